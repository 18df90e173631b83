/*
 * Saves and loads player names in one private preferences file, one name per key, from
 * player_list0 to player_list49. savePlayers first clears all 50 slots, then writes the names in
 * list order starting at slot 0. loadPlayers reads the slots in order and skips any slot that is
 * empty.
 */
package player.storage;

import android.content.Context;
import android.content.SharedPreferences;


import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlayerStorage {

    public final void savePlayers(ArrayList<PlayerEntry> stringstopass, Context context) {
        if (stringstopass == null) {
            Intrinsics.checkNotNullParameter(stringstopass, "stringstopass");
            throw null;
        }

        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        int nextIndex = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.dortetix.drinkinggame.data", Context.MODE_PRIVATE);
        if (sharedPreferences == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Clear every player slot before writing the new list.
        int index;
        // Putting null removes the key, which clears names left by a longer earlier list: saving 3
        // players after 5 removes player_list3 and player_list4.
        for(index = 0; index <= 49; ++index) {
            editor.putString("player_list" + index, null);
        }

        editor.apply();
        Iterator<PlayerEntry> iterator = stringstopass.iterator();

        while (iterator.hasNext()) {
            PlayerEntry entry = iterator.next();
            // nextIndex starts at 0, so the first entry goes to player_list0 and the second to
            // player_list1.
            index = nextIndex++;
            String key = "player_list" + index;
            editor.putString(key, entry.name);
        }

        editor.apply();
    }

    public final ArrayList<PlayerEntry> loadPlayers(Context context) {
        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("com.dortetix.drinkinggame.data", Context.MODE_PRIVATE);
            ArrayList<PlayerEntry> players = new ArrayList<>();

            // Only slots 0 to 49 are read, in order, so the list comes back in the order it was
            // saved, with empty slots skipped.
            for(int index = 0; index <= 49; ++index) {
                String name = sharedPreferences.getString("player_list" + index, null);
                if (name != null) {
                    players.add(new PlayerEntry(name));
                }
            }

            return players;
        } else {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
    }
}
