/*
 * Holds one player's name; the constructor throws for a null name, so name always starts non-null.
 */
package player.storage;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerEntry {

    public PlayerEntry(String s) {
        if (s != null) {
            this.name = "";
            this.name = s;
        } else {
            Intrinsics.checkNotNullParameter(s, "s");
            throw null;
        }
    }

    public String name;
}
