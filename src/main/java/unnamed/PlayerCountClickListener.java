/*
 * Adds or removes a player on a PlayerNamesActivity screen: kind 0 appends an entry with a default
 * name, and kind 1 drops the last entry. Each branch updates the activity's playerCount, its
 * players list, the saved copy through playerStore and the RecyclerView, in that order, and then
 * scrolls the list to its last row. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dortetix.drinkinggame.R;
import app.ViewIds;
import com.dortetix.drinkinggame.activities.chickmode.PlayerNamesActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import player.storage.PlayerEntry;

public final class PlayerCountClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayerNamesActivity playerNamesActivity = (PlayerNamesActivity) this.target;
                // Adding stops once the list holds maxPlayers entries; this guard reads
                // players.size() rather than playerCount, so the two are expected to agree.
                if (playerNamesActivity.players.size() < playerNamesActivity.maxPlayers) {
                    playerNamesActivity.playerCount++;
                    playerNamesActivity.updatePlayerCount();
                    // The new name is the default_player string followed by the next position:
                    // with three players present, size() + 1 gives 4, so the entry ends in " 4".
                    playerNamesActivity.players.add(new PlayerEntry(playerNamesActivity.getResources().getString(R.string.default_player) + " " + (playerNamesActivity.players.size() + 1)));
                    // Saved straight after the change, before the adapter is told to redraw.
                    playerNamesActivity.playerStore.savePlayers(playerNamesActivity.players, playerNamesActivity);
                    RecyclerView recyclerView = (RecyclerView) playerNamesActivity.findCachedViewById(ViewIds.player_recycler_view);
                    // Kotlin's checkExpressionValueIsNotNull throws if the cached view lookup
                    // returned null, so a missing recycler view fails here with the view name in
                    // the message.
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "player_recycler_view");
                    recyclerView.getAdapter().notifyDataSetChanged();
                    RecyclerView recyclerView2 = (RecyclerView) playerNamesActivity.findCachedViewById(ViewIds.player_recycler_view);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "player_recycler_view");
                    RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
                    RecyclerView recyclerView3 = (RecyclerView) playerNamesActivity.findCachedViewById(ViewIds.player_recycler_view);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "player_recycler_view");
                    RecyclerView.Adapter adapter = recyclerView3.getAdapter();
                    Intrinsics.checkExpressionValueIsNotNull(adapter, "player_recycler_view.adapter");
                    // Scrolls to index itemCount - 1, the last row, so the entry just added comes
                    // into view; with five rows that is position 4.
                    layoutManager.scrollToPosition(adapter.getItemCount() - 1);
                    return;
                }
                return;
            case 1:
                PlayerNamesActivity playerNamesActivity3 = (PlayerNamesActivity) this.target;
                // Removing stops once playerCount reaches 2, the same two-player minimum that the
                // reset in PlayerNamesClickListener restores.
                if (playerNamesActivity3.playerCount > 2) {
                    playerNamesActivity3.playerCount--;
                    playerNamesActivity3.updatePlayerCount();
                    ArrayList<PlayerEntry> arrayList = playerNamesActivity3.players;
                    // Only the last entry is dropped, and earlier players keep their positions and
                    // names; with four players, the fourth is removed.
                    arrayList.remove(arrayList.size() - 1);
                    playerNamesActivity3.playerStore.savePlayers(playerNamesActivity3.players, playerNamesActivity3);
                    RecyclerView recyclerView4 = (RecyclerView) playerNamesActivity3.findCachedViewById(ViewIds.player_recycler_view);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView4, "player_recycler_view");
                    recyclerView4.getAdapter().notifyDataSetChanged();
                    RecyclerView recyclerView5 = (RecyclerView) playerNamesActivity3.findCachedViewById(ViewIds.player_recycler_view);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView5, "player_recycler_view");
                    RecyclerView.LayoutManager layoutManager2 = recyclerView5.getLayoutManager();
                    RecyclerView recyclerView6 = (RecyclerView) playerNamesActivity3.findCachedViewById(ViewIds.player_recycler_view);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView6, "player_recycler_view");
                    RecyclerView.Adapter adapter2 = recyclerView6.getAdapter();
                    Intrinsics.checkExpressionValueIsNotNull(adapter2, "player_recycler_view.adapter");
                    // After a removal the scroll target is the new last row, for example position
                    // 2 when three rows remain.
                    layoutManager2.scrollToPosition(adapter2.getItemCount() - 1);
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public PlayerCountClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
