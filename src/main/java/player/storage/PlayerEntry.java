package player.storage;

import h.i.c.h_2;

public final class PlayerEntry {

    /**
     * Wraps one player name. A null name never produces an entry.
     */
    public PlayerEntry(String s) {
        if (s != null) {
            this.name = "";
            this.name = s;
        } else {
            h_2.a("s");
            throw null;
        }
    }

    public String name;
}
