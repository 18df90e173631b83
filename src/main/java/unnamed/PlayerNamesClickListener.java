/*
 * Handles two buttons on PlayerNamesActivity, chosen by kind: 0 starts the game through
 * PlayerNamesActivity.launchChickMode, and 1 resets the roster to two default players. The reset
 * updates the in-memory list, the RecyclerView, playerCount, the stored player_list set and
 * playerStore, in that order. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dortetix.drinkinggame.R;
import app.ViewIds;
import com.dortetix.drinkinggame.activities.chickmode.PlayerNamesActivity;

import kotlin.jvm.internal.Intrinsics;

import player.storage.PlayerEntry;

public final class PlayerNamesClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayerNamesActivity.launchChickMode((PlayerNamesActivity) this.target);
                return;
            case 1:
                PlayerNamesActivity playerNamesActivity = (PlayerNamesActivity) this.target;
                playerNamesActivity.players.clear();
                // The reset names end in " 1" and " 2", following the same numbering the add
                // button continues from, so the next player added afterwards gets " 3".
                PlayerEntry playerEntry = new PlayerEntry(playerNamesActivity.getResources().getString(R.string.default_player) + " 1");
                PlayerEntry playerEntry2 = new PlayerEntry(playerNamesActivity.getResources().getString(R.string.default_player) + " 2");
                playerNamesActivity.players.add(playerEntry);
                playerNamesActivity.players.add(playerEntry2);
                RecyclerView recyclerView = (RecyclerView) playerNamesActivity.findCachedViewById(ViewIds.player_recycler_view);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "player_recycler_view");
                recyclerView.getAdapter().notifyDataSetChanged();
                // playerCount is taken from the list size, which is 2 here, rather than set to a
                // literal, so it matches the list after the reset.
                playerNamesActivity.playerCount = playerNamesActivity.players.size();
                playerNamesActivity.updatePlayerCount();
                SharedPreferences sharedPreferences = playerNamesActivity.getSharedPreferences("com.dortetix.drinkinggame.data", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // putStringSet with null removes the player_list key, clearing the stored set
                    // before playerStore writes the two defaults; apply saves asynchronously.
                    edit.putStringSet("player_list", null);
                    edit.apply();
                    playerNamesActivity.playerStore.savePlayers(playerNamesActivity.players, playerNamesActivity);
                    return;
                }
                // A null result from getSharedPreferences is treated as an error and thrown as a
                // NullPointerException through the Kotlin helper.
                Intrinsics.throwNpe();
                throw null;
            default:
                throw null;
        }
    }

    public PlayerNamesClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
