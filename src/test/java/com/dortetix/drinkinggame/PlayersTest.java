package com.dortetix.drinkinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortetix.drinkinggame.activities.chickmode.ChickModeActivity;
import com.dortetix.drinkinggame.activities.chickmode.PlayerNamesActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import player.storage.PlayerEntry;
import player.storage.PlayerStorage;

/**
 * The player list: loading, adding and removing, renaming, reset and the start of a round.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    static PlayerNamesActivity openPlayers() {
        return AppFlowTest.open(PlayerNamesActivity.class, AppFlowTest.click(AppFlowTest.openModeMenu(), R.id.mode1));
    }

    static List<String> names(List<PlayerEntry> players) {
        List<String> names = new ArrayList<>();
        for (PlayerEntry player : players) {
            names.add(player.name);
        }
        return names;
    }

    static List<String> saved(PlayerNamesActivity activity) {
        return names(new PlayerStorage().loadPlayers(activity));
    }

    static String label(PlayerNamesActivity activity) {
        return ((TextView) activity.findViewById(R.id.players_textview)).getText().toString();
    }

    static View card(PlayerNamesActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.player_recycler_view);
        AppFlowTest.layOut(list, 4000, 400);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int logo(View card) {
        return shadowOf(((ImageView) card.findViewById(R.id.imgPlayer)).getDrawable()).getCreatedFromResId();
    }

    static void touch(PlayerNamesActivity activity, int position, int action) {
        View card = card(activity, position);
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, card.getLeft() + 10, card.getTop() + 10, 0);
        activity.findViewById(R.id.player_recycler_view).dispatchTouchEvent(event);
    }

    static AlertDialog tapToRename(PlayerNamesActivity activity, int position) {
        touch(activity, position, MotionEvent.ACTION_DOWN);
        touch(activity, position, MotionEvent.ACTION_UP);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void rename(AlertDialog dialog, String text, int button) {
        EditText input = (EditText) AppFlowTest.find(dialog.getWindow().getDecorView(), view -> view instanceof EditText);
        input.setText(text);
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listLoadsDefaultsAndShowsOneColouredCardPerPlayer() {
        PlayerNamesActivity activity = openPlayers();
        assertEquals(Arrays.asList("Player 1", "Player 2"), names(activity.players));
        assertEquals(activity.getString(R.string.players, 2), label(activity));
        View first = card(activity, 0);
        assertEquals("Player 1", ((TextView) first.findViewById(R.id.namePlayer)).getText().toString());
        assertEquals(R.drawable.logo01, logo(first));
        assertEquals(R.drawable.logo02, logo(card(activity, 1)));
        assertEquals(activity.getColor(R.color.color01), ((CardView) first).getCardBackgroundColor().getDefaultColor());
        assertEquals(activity.getColor(R.color.color02), ((CardView) card(activity, 1)).getCardBackgroundColor().getDefaultColor());

        new PlayerStorage().savePlayers(new ArrayList<>(Arrays.asList(new PlayerEntry("Ann"), new PlayerEntry("Bob"), new PlayerEntry("Cy"))), activity);
        PlayerNamesActivity again = openPlayers();
        assertEquals(Arrays.asList("Ann", "Bob", "Cy"), names(again.players));
        assertEquals(again.getString(R.string.players, 3), label(again));
    }

    @Test
    public void upAndDownKeepBetweenTwoAndFiftyPlayersAndSave() {
        PlayerNamesActivity activity = openPlayers();
        activity.findViewById(R.id.up).performClick();
        assertEquals(Arrays.asList("Player 1", "Player 2", "Player 3"), saved(activity));
        assertEquals(activity.getString(R.string.players, 3), label(activity));
        activity.findViewById(R.id.down).performClick();
        activity.findViewById(R.id.down).performClick();
        assertEquals(Arrays.asList("Player 1", "Player 2"), saved(activity));
        assertEquals(activity.getString(R.string.players, 2), label(activity));
        for (int i = 0; i < 60; i++) {
            activity.findViewById(R.id.up).performClick();
        }
        assertEquals(50, activity.players.size());
        assertEquals("Player 50", saved(activity).get(49));
        assertEquals(activity.getString(R.string.players, 50), label(activity));
    }

    @Test
    public void tapOrLongPressRenamesWithCaseJoinedLinesAndBlankKeeps() {
        PlayerNamesActivity activity = openPlayers();
        AlertDialog dialog = tapToRename(activity, 1);
        assertTrue(dialog.isShowing());
        rename(dialog, "aNN\nLEE", DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Player 1", "Ann lee"), names(activity.players));
        assertEquals(Arrays.asList("Player 1", "Ann lee"), saved(activity));

        rename(tapToRename(activity, 0), "   ", DialogInterface.BUTTON_POSITIVE);
        rename(tapToRename(activity, 0), "Bob", DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Arrays.asList("Player 1", "Ann lee"), saved(activity));

        AlertDialog capped = tapToRename(activity, 0);
        rename(capped, "abcdefghijklmnopqrst", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Abcdefghijklmno", activity.players.get(0).name);

        ShadowDialog.reset();
        touch(activity, 1, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void resetPutsBackTwoDefaultPlayers() {
        PlayerNamesActivity activity = openPlayers();
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.up).performClick();
        }
        activity.findViewById(R.id.reset).performClick();
        assertEquals(Arrays.asList("Player 1", "Player 2"), names(activity.players));
        assertEquals(Arrays.asList("Player 1", "Player 2"), saved(activity));
        assertEquals(activity.getString(R.string.players, 2), label(activity));
    }

    @Test
    public void goSavesAndStartsTheRoundWithNamesInOrder() {
        PlayerNamesActivity activity = openPlayers();
        activity.players.get(0).name = "Zed";
        activity.findViewById(R.id.go_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChickModeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Arrays.asList("Zed", "Player 2"), started.getStringArrayListExtra("players"));
        assertEquals(Arrays.asList("Zed", "Player 2"), saved(activity));
    }

    @Test
    public void storageKeepsSlotOrderAtMostFiftyAndNoStaleNames() {
        PlayerNamesActivity activity = openPlayers();
        PlayerStorage storage = new PlayerStorage();
        ArrayList<PlayerEntry> many = new ArrayList<>();
        for (int i = 0; i < 55; i++) {
            many.add(new PlayerEntry("P" + i));
        }
        storage.savePlayers(many, activity);
        List<String> loaded = saved(activity);
        assertEquals(50, loaded.size());
        assertEquals("P0", loaded.get(0));
        assertEquals("P49", loaded.get(49));
        storage.savePlayers(new ArrayList<>(Arrays.asList(new PlayerEntry("B"), new PlayerEntry("A"))), activity);
        assertEquals(Arrays.asList("B", "A"), saved(activity));
        assertFalse(activity.getSharedPreferences("com.dortetix.drinkinggame.data", 0).contains("player_list2"));
    }
}
