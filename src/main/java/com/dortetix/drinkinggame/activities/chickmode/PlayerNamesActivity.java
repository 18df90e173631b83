/*
 * Lets the players set up the list of names before a chick-mode round. onCreate loads stored
 * players, falls back to two default names and shows them in a horizontal RecyclerView.
 * RecyclerTouchListener turns a tap or a long press on a card into showRenameDialog for that
 * position. Renames are written into the shared players list, and the adapter is refreshed.
 * startChickMode saves the list through PlayerStorage and starts ChickModeActivity with the names
 * under the "players" extra.
 */
package com.dortetix.drinkinggame.activities.chickmode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dortetix.drinkinggame.R;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.ViewIds;
import app.activity.dialog.NameInputListener;
import app.activity.dialog.NoOpDialogClickListener;
import app.activity.dialog.PlayerNamesListener;
import app.adapter.PlayerCardAdapter;
import player.storage.PlayerEntry;
import player.storage.PlayerStorage;
import unnamed.PlayerCountClickListener;
import unnamed.PlayerNamesClickListener;

/**
 * The same players list is given to the adapter, so edits to its entries show after a refresh.
 */
public final class PlayerNamesActivity extends AppCompatActivity {

    public HashMap viewCache;
    public ArrayList<PlayerEntry> players = new ArrayList<>();
    /**
     * Starts at 2 so the label shows a count before stored players are loaded.
     */
    public int playerCount = 2;
    public PlayerStorage playerStore = new PlayerStorage();
    public final int maxPlayers;

    /**
     * Empty text leaves the name unchanged, but the adapter is refreshed in both cases.
     */
    public final void renamePlayer(String text, int index, ArrayList<PlayerEntry> players) {
        if (text.length() > 0) {
            players.get(index).name = text;
        }
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.player_recycler_view);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * The hint shows the current name, and LengthFilter caps input at 15 characters. OK hands the
     * EditText and position to NameInputListener; Cancel does nothing.
     */
    public final void showRenameDialog(int position) {
        EditText input = new EditText(this);
        input.setHint(players.get(position).name);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.rename_player));
        String message = getString(R.string.change_name_of, players.get(position).name);
        builder.setMessage(message);
        NameInputListener positiveListener = new NameInputListener(this, input, position);
        builder.setPositiveButton("OK", positiveListener);
        NoOpDialogClickListener negativeListener = NoOpDialogClickListener.INSTANCE;
        builder.setNegativeButton("Cancel", negativeListener);
        AlertDialog dialog = builder.create();
        // Adds 200 px on the left and right and 20 px on the top and bottom around the input.
        dialog.setView(input, 200, 20, 200, 20);
        dialog.show();
    }

    /**
     * Names are copied in list order, which becomes the player order passed to ChickModeActivity.
     */
    public final void startChickMode() {
        ArrayList<String> playerNames = new ArrayList<>();
        for (PlayerEntry player : players) {
            playerNames.add(player.name);
        }
        // Players are saved before the next screen starts, so the next onCreate reloads this list.
        playerStore.savePlayers(players, this);
        Intent intent = new Intent(this, ChickModeActivity.class);
        intent.putStringArrayListExtra("players", playerNames);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_player_n);

        // Shows the initial count of 2 before loading; the call below replaces it with the real
        // size.
        updatePlayerCount();

        ((ImageButton) findCachedViewById(ViewIds.up)).setOnClickListener(new PlayerCountClickListener(0, this));
        ((ImageButton) findCachedViewById(ViewIds.down)).setOnClickListener(new PlayerCountClickListener(1, this));

        for (PlayerEntry entry : playerStore.loadPlayers(this)) {
            players.add(entry);
        }
        // With nothing stored, two players are created from the default_player string plus " 1"
        // and " 2".
        if (players.size() == 0) {
            players.add(new PlayerEntry(getResources().getString(R.string.default_player) + " 1"));
            players.add(new PlayerEntry(getResources().getString(R.string.default_player) + " 2"));
        }
        playerCount = players.size();
        updatePlayerCount();

        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.player_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        RecyclerView adapterView = (RecyclerView) findCachedViewById(ViewIds.player_recycler_view);
        adapterView.setAdapter(new PlayerCardAdapter(players, this));

        RecyclerView.LayoutManager layoutManager = ((RecyclerView) findCachedViewById(ViewIds.player_recycler_view)).getLayoutManager();
        RecyclerView.Adapter adapter = ((RecyclerView) findCachedViewById(ViewIds.player_recycler_view)).getAdapter();
        // Scrolls to the last card; the list holds at least two players here, so the index is
        // never negative.
        layoutManager.scrollToPosition(adapter.getItemCount() - 1);

        RecyclerView touchView = (RecyclerView) findCachedViewById(ViewIds.player_recycler_view);
        Context applicationContext = getApplicationContext();
        RecyclerView targetView = (RecyclerView) findCachedViewById(ViewIds.player_recycler_view);
        PlayerNamesListener longPressListener = new PlayerNamesListener(this);
        // Passes the activity as the long-press target, which RecyclerTouchListener casts back to
        // PlayerNamesListener.
        touchView.addOnItemTouchListener(new PlayerNamesActivity.RecyclerTouchListener(applicationContext, targetView, longPressListener));

        ((Button) findCachedViewById(ViewIds.go_button)).setOnClickListener(new PlayerNamesClickListener(0, this));
        ((TextView) findCachedViewById(ViewIds.reset)).setOnClickListener(new PlayerNamesClickListener(1, this));
    }

    public PlayerNamesActivity() {
        // maxPlayers is set once here and never changes.
        maxPlayers = 50;
    }

    public static final void launchChickMode(PlayerNamesActivity activity) {
        activity.startChickMode();
    }

    public static final void openRenameDialog(PlayerNamesActivity activity, int position) {
        activity.showRenameDialog(position);
    }

    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Formats playerCount into the players string and shows it in the count label.
     */
    public final void updatePlayerCount() {
        String message = getString(R.string.players, Integer.valueOf(playerCount));
        TextView playersTextView = (TextView) findCachedViewById(ViewIds.players_textview);
        playersTextView.setText(message);
    }

    /**
     * Marker type with no methods; RecyclerTouchListener casts it to PlayerNamesListener to reach
     * the activity.
     */
    public interface ItemLongPressListener {}

    /**
     * Opens the rename dialog for the card under a gesture. A long press goes through onLongPress.
     * A tap also triggers it: onSingleTapUp returns true, which makes the detector report the
     * event in onInterceptTouchEvent.
     */
    public static final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        public final PlayerNamesActivity.ItemLongPressListener listener;
        public final GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, RecyclerView recyclerView, PlayerNamesActivity.ItemLongPressListener listener) {
            this.listener = listener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        PlayerNamesActivity.ItemLongPressListener longPressListener = RecyclerTouchListener.this.listener;
                        if (longPressListener != null) {
                            int position = recyclerView.getChildAdapterPosition(child);
                            // The position comes from getChildAdapterPosition at the moment of the
                            // press, so it follows the adapter's current order.
                            PlayerNamesActivity.openRenameDialog(((PlayerNamesListener) longPressListener).activity, position);
                        }
                    }
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Only touches over a child card are considered.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
                PlayerNamesActivity.ItemLongPressListener longPressListener = listener;
                int position = rv.getChildAdapterPosition(child);
                PlayerNamesActivity.openRenameDialog(((PlayerNamesListener) longPressListener).activity, position);
            }
            // Returning false leaves the event with the RecyclerView, so scrolling still works
            // after the dialog is opened.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {}

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
    }
}
