/*
 * Plays chick-mode rounds from the player-names screen and checks each card's text, category
 * colour, player, seat icon, counter and progress bar. startRound reaches the round through the
 * names screen's go button, and assertShowsCard rereads the single card fragment after the main
 * looper has run. The WordDeck tests build decks from fixed word arrays so that sizes, wrapping
 * and rebuilding can be counted exactly. A round keeps one deck, read through activity.deck, and
 * both the counter and the progress bar are measured against its shuffled length.
 */
package com.dortetix.drinkinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.game.deck.WordDeck;

import com.dortetix.drinkinggame.activities.chickmode.ChickModeActivity;
import com.dortetix.drinkinggame.activities.chickmode.PlayerNamesActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A chick-mode round and the deck and card rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class ChickModeTest {
    /**
     * Indexed by category tag 0 to 5, in the same order as the rule_category titles.
     */
    static final int[] CATEGORY_COLOURS = {R.color.modecolor01, R.color.modecolor02, R.color.modecolor03,
            R.color.modecolor04, R.color.modecolor05, R.color.modecolor06};

    /**
     * The names screen starts at two players, so the up button is pressed players - 2 times; for
     * players = 3 that is one press.
     */
    static ChickModeActivity startRound(int players) {
        PlayerNamesActivity names = PlayersTest.openPlayers();
        for (int i = 2; i < players; i++) {
            names.findViewById(R.id.up).performClick();
        }
        names.findViewById(R.id.go_button).performClick();
        // The go button's intent carries the chosen player count into the round.
        Intent started = shadowOf(names).getNextStartedActivity();
        return AppFlowTest.open(ChickModeActivity.class, started);
    }

    static String text(ChickModeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int background(ChickModeActivity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.backgroundCard).getBackground()).getColor();
    }

    static int seatIcon(ChickModeActivity activity) {
        return shadowOf(((ImageButton) activity.findViewById(R.id.user_icon)).getDrawable()).getCreatedFromResId();
    }

    static void assertShowsCard(ChickModeActivity activity, String player, int logo, int drawn) {
        // Card fragments are swapped through the main looper, so it is idled before the views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(text(activity, R.id.message).length() > 0);
        List<String> titles = Arrays.asList(activity.getResources().getStringArray(R.array.rule_category));
        // Finds the category from the shown title; a title missing from rule_category gives -1 and
        // the colour lookup then throws.
        int category = titles.indexOf(text(activity, R.id.message_title));
        assertEquals(activity.getColor(CATEGORY_COLOURS[category]), background(activity));
        assertEquals(activity.getString(R.string.card_title, player), text(activity, R.id.card_title_turn));
        assertEquals(logo, seatIcon(activity));
        // The progress is measured against the length of this round's deck.
        int total = activity.deck.getShuffled().length;
        assertEquals(String.valueOf(drawn), ((Button) activity.findViewById(R.id.counterbutton)).getText().toString());
        // The integer cast truncates; for example, card 1 of 36 gives 2.77, which is shown as 2.
        assertEquals((int) (drawn * 100.0 / total), ((ProgressBar) activity.findViewById(R.id.determinateBar)).getProgress());
    }

    @Test
    public void doneAndCardTapShowTheNextCardForTheNextPlayer() {
        // Turns rotate through the players in seat order and wrap back to Player 1 after Player 3,
        // with the seat icon following the same order.
        ChickModeActivity activity = startRound(3);
        assertShowsCard(activity, "Player 1", R.drawable.logo01, 1);
        activity.findViewById(R.id.donebutton).performClick();
        assertShowsCard(activity, "Player 2", R.drawable.logo02, 2);
        activity.findViewById(R.id.container).performClick();
        assertShowsCard(activity, "Player 3", R.drawable.logo03, 3);
        activity.findViewById(R.id.donebutton).performClick();
        assertShowsCard(activity, "Player 1", R.drawable.logo01, 4);
    }

    @Test
    public void recreatedRoundDealsAFreshDeckAndGoesOn() {
        // Rebuilds the activity from the round's own intent and recreates it, after which the
        // round must start again from card 1.
        ChickModeActivity activity = Robolectric.buildActivity(ChickModeActivity.class, startRound(2).getIntent()).setup().recreate().get();
        assertShowsCard(activity, "Player 1", R.drawable.logo01, 1);
        activity.findViewById(R.id.donebutton).performClick();
        assertShowsCard(activity, "Player 2", R.drawable.logo02, 2);
    }

    @Test
    public void categoryTagPicksTitleAndColourWithAFallback() {
        ChickModeActivity activity = startRound(2);
        String[] titles = activity.getResources().getStringArray(R.array.rule_category);
        // Tags "0" to "5" each give their own title and colour.
        for (int tag = 0; tag < 6; tag++) {
            assertEquals(titles[tag], activity.applyCategoryColor(String.valueOf(tag)));
            assertEquals(activity.getColor(CATEGORY_COLOURS[tag]), background(activity));
        }
        // An unknown tag such as "9" falls back to the first title but uses color07 for the
        // background.
        assertEquals(titles[0], activity.applyCategoryColor("9"));
        assertEquals(activity.getColor(R.color.color07), background(activity));
    }

    static WordDeck deck(int players, int baseCards) {
        // Every player is named "p"; only the count of players matters to the deck size.
        WordDeck deck = new WordDeck(new ArrayList<>(Collections.nCopies(players, "p")));
        // The word arrays are set directly before prepareDeck, so that method must not be called
        // before these assignments.
        deck.rules = Collections.nCopies(baseCards, "base").toArray(new String[0]);
        deck.miniGames = new String[]{"v0", "v1", "v2"};
        deck.crowd = new String[]{"a"};
        deck.virus = new String[]{"n"};
        deck.quests = new String[]{"p"};
        deck.votes = new String[]{"x"};
        deck.drinks = new String[]{"d"};
        deck.prepareDeck();
        return deck;
    }

    @Test
    public void deckSizeFollowsThePlayerCount() {
        // Each pair holds a player count and the number of cards added to the four base rules; for
        // example, 3 players should give 4 + 36 = 40 cards.
        int[][] sizes = {{2, 32}, {3, 36}, {7, 55}, {10, 63}, {13, 65}, {15, 67}, {20, 70}, {30, 81}};
        for (int[] size : sizes) {
            assertEquals("players " + size[0], 4 + size[1], deck(size[0], 4).getShuffled().length);
        }
    }

    @Test
    public void appendRandomWrapsRoundTheWords() {
        WordDeck deck = deck(2, 0);
        // Clears the deck so that only the appended words are counted.
        deck.setShuffled(new String[0]);
        deck.appendRandom(deck.miniGames, 7);
        List<String> added = Arrays.asList(deck.getShuffled());
        assertEquals(7, added.size());
        for (int i = 1; i < 7; i++) {
            // Reads the digit after "v"; each word must be the one after the previous, wrapping
            // from v2 to v0.
            int previous = added.get(i - 1).charAt(1) - '0';
            assertEquals("v" + (previous + 1) % 3, added.get(i));
        }
    }

    @Test
    public void usedUpDeckIsRebuiltAndProgressCountsFromAFullDeck() {
        WordDeck deck = deck(2, 1);
        String[] first = deck.getShuffled();
        int size = first.length;
        // A fresh deck reports (size, size), and one draw gives (1, size).
        assertEquals(new Pair<>(size, size), deck.progress());
        deck.nextWord();
        assertEquals(new Pair<>(1, size), deck.progress());
        for (int i = 1; i < size; i++) {
            deck.nextWord();
        }
        // After size draws the deck is replaced by a new array of the same length, and the
        // progress starts over.
        assertNotSame(first, deck.getShuffled());
        assertEquals(size, deck.getShuffled().length);
        assertEquals(new Pair<>(size, size), deck.progress());
        deck.nextWord();
        assertEquals(new Pair<>(1, size), deck.progress());
    }
}
