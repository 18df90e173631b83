/*
 * Runs one round of the card game for the player names passed in by intent. onCreate tags every
 * card string from the resource arrays with a trailing category digit, hands the arrays to a
 * WordDeck and shows the first card. showNextCard then repeats that for each further card. Each
 * card goes through the same three steps: applyCategoryColor turns the digit into a background
 * color and a title, a new ChickFragment replaces the container, and showCardTitle and
 * updateCounter refresh the player header and the progress views. View lookups go through
 * findCachedViewById, which keeps found views in a per-activity map.
 */
package com.dortetix.drinkinggame.activities.chickmode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortetix.drinkinggame.R;

import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import app.ViewIds;
import chick.fragment.ChickFragment;
import app.game.deck.WordDeck;
import unnamed.ChickModeClickListener;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen that deals the cards; deck, turnCount and players are shared by onCreate, showNextCard
 * and showCardTitle.
 */
public final class ChickModeActivity extends AppCompatActivity {

    public WordDeck deck;
    public int turnCount;
    /**
     * Raw map from view id to View, created lazily by findCachedViewById.
     */
    public HashMap viewCache;
    /**
     * Replaced with a fresh instance for every card shown.
     */
    public ChickFragment fragment = new ChickFragment();
    /**
     * Player names from the launching intent; its size sets how many header icons are cycled
     * through.
     */
    public ArrayList<String> players = new ArrayList<>();

    /**
     * The button shows score.first, and the bar shows score.first as a percentage of score.second.
     */
    public final void updateCounter(Pair<Integer, Integer> score) {
        Button counterButton = (Button) findCachedViewById(ViewIds.counterbutton);
        counterButton.setText(String.valueOf(score.getFirst().intValue()));

        // Doubles keep the ratio from truncating: 3 of 12 gives 25, where int division would give
        // 0. A score.second of 0 makes the ratio Infinity or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0.
        double value = score.getFirst().intValue();
        // Both values are read as ints before widening, so a null first or second element throws
        // when unboxed.
        double max = score.getSecond().intValue();

        ProgressBar determinateBar = (ProgressBar) findCachedViewById(ViewIds.determinateBar);
        determinateBar.setProgress((int) (value / max * 100));
    }

    /**
     * The title is formatted into the card_title string, while the icon comes from turnCount
     * alone. Because turnCount counts every call, the icon cycles through players.size() images:
     * with 3 players and turnCount 4 the remainder is 1, giving logo02. An empty player list makes
     * the modulo throw ArithmeticException.
     */
    public final void showCardTitle(String title) {
        String text = getString(R.string.card_title, title);

        TextView cardTitleTurn = (TextView) findCachedViewById(ViewIds.card_title_turn);
        cardTitleTurn.setText(text);
        int imageResource;
        switch (turnCount % players.size()) {
            case 0: imageResource = R.drawable.logo01; break;
            case 1: imageResource = R.drawable.logo02; break;
            case 2: imageResource = R.drawable.logo03; break;
            case 3: imageResource = R.drawable.logo04; break;
            case 4: imageResource = R.drawable.logo05; break;
            case 5: imageResource = R.drawable.logo06; break;
            case 6: imageResource = R.drawable.logo07; break;
            case 7: imageResource = R.drawable.logo08; break;
            case 8: imageResource = R.drawable.logo09; break;
            case 9: imageResource = R.drawable.logo10; break;
            case 10: imageResource = R.drawable.logo11; break;
            case 11: imageResource = R.drawable.logo12; break;
            case 12: imageResource = R.drawable.logo13; break;
            case 13: imageResource = R.drawable.logo14; break;
            case 14: imageResource = R.drawable.logo15; break;
            case 15: imageResource = R.drawable.logo16; break;
            case 16: imageResource = R.drawable.logo17; break;
            case 17: imageResource = R.drawable.logo18; break;
            case 18: imageResource = R.drawable.logo19; break;
            case 19: imageResource = R.drawable.logo20; break;
            case 20: imageResource = R.drawable.logo21; break;
            case 21: imageResource = R.drawable.logo22; break;
            case 22: imageResource = R.drawable.logo23; break;
            case 23: imageResource = R.drawable.logo24; break;
            case 24: imageResource = R.drawable.logo25; break;
            case 25: imageResource = R.drawable.logo26; break;
            case 26: imageResource = R.drawable.logo27; break;
            case 27: imageResource = R.drawable.logo28; break;
            case 28: imageResource = R.drawable.logo29; break;
            case 29: imageResource = R.drawable.logo30; break;
            case 30: imageResource = R.drawable.logo31; break;
            case 31: imageResource = R.drawable.logo32; break;
            case 32: imageResource = R.drawable.logo33; break;
            case 33: imageResource = R.drawable.logo34; break;
            case 34: imageResource = R.drawable.logo35; break;
            case 35: imageResource = R.drawable.logo36; break;
            case 36: imageResource = R.drawable.logo37; break;
            case 37: imageResource = R.drawable.logo38; break;
            case 38: imageResource = R.drawable.logo39; break;
            case 39: imageResource = R.drawable.logo40; break;
            case 40: imageResource = R.drawable.logo41; break;
            case 41: imageResource = R.drawable.logo42; break;
            case 42: imageResource = R.drawable.logo43; break;
            case 43: imageResource = R.drawable.logo44; break;
            case 44: imageResource = R.drawable.logo45; break;
            case 45: imageResource = R.drawable.logo46; break;
            case 46: imageResource = R.drawable.logo47; break;
            case 47: imageResource = R.drawable.logo48; break;
            case 48: imageResource = R.drawable.logo49; break;
            // Remainders 0 to 48 each map to their own logo; a remainder of 49 or more lands here
            // on logo50.
            default: imageResource = R.drawable.logo50; break;
        }
        ((ImageButton) findCachedViewById(ViewIds.user_icon)).setImageResource(imageResource);
        // Incremented after the icon is chosen, so the first call uses remainder 0.
        turnCount++;

        // One Animation instance is started on both the title and the icon, so they slide
        // together.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide);
        ((TextView) findCachedViewById(ViewIds.card_title_turn)).startAnimation(animation);
        ((ImageButton) findCachedViewById(ViewIds.user_icon)).startAnimation(animation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chick);

        Intent intent = getIntent();
        // Reads the "players" extra that PlayerNamesActivity.startChickMode puts on the intent; an
        // intent without extras throws here.
        players = intent.getExtras().getStringArrayList("players");
        deck = new WordDeck(players);

        // Nothing of the round is saved, so every create, a recreated activity included, loads the
        // card arrays and shows the first card of a fresh deck.
        fragment = ChickFragment.companion.newInstance();
        // Carries the first card to the fragment as "instruction" and "instructionTitle", the same
        // keys showNextCard uses.
        Bundle bundle = new Bundle();

        String[] cards = getResources().getStringArray(R.array.rule_cards);
        String[] miniGames = getResources().getStringArray(R.array.rule_cards_minigame);
        String[] crowd = getResources().getStringArray(R.array.rule_cards_crowd);
        String[] virus = getResources().getStringArray(R.array.rule_cards_virus);
        String[] quests = getResources().getStringArray(R.array.rule_cards_quests);
        String[] votes = getResources().getStringArray(R.array.rule_cards_vote);
        String[] drink = getResources().getStringArray(R.array.rule_cards_drink);

        // Every card gets its category digit appended as the last character
        deck.rules = cards;
        for (int i = 0; i < deck.rules.length; i++) {
            deck.rules[i] = deck.rules[i] + "0";
        }
        deck.miniGames = miniGames;
        for (int i = 0; i < deck.miniGames.length; i++) {
            deck.miniGames[i] = deck.miniGames[i] + "1";
        }
        deck.crowd = crowd;
        for (int i = 0; i < deck.crowd.length; i++) {
            deck.crowd[i] = deck.crowd[i] + "2";
        }
        deck.virus = virus;
        for (int i = 0; i < deck.virus.length; i++) {
            deck.virus[i] = deck.virus[i] + "3";
        }
        deck.quests = quests;
        for (int i = 0; i < deck.quests.length; i++) {
            deck.quests[i] = deck.quests[i] + "4";
        }
        deck.votes = votes;
        for (int i = 0; i < deck.votes.length; i++) {
            deck.votes[i] = deck.votes[i] + "5";
        }
        deck.drinks = drink;
        for (int i = 0; i < deck.drinks.length; i++) {
            deck.drinks[i] = deck.drinks[i] + "0";
        }
        // Called only after all seven arrays are assigned.
        deck.prepareDeck();

        String card = deck.nextWord();
        // Splits off the trailing digit added above: for a card "Drink twice3" the instruction is
        // "Drink twice" and the category is "3".
        String instruction = card.substring(0, card.length() - 1);
        String category = card.substring(card.length() - 1);
        bundle.putString("instruction", instruction);
        bundle.putString("instructionTitle", applyCategoryColor(category));
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();

        // Runs after the fragment transaction so the header and counter match the card just dealt.
        showCardTitle(this.deck.nextPlayer());
        updateCounter(this.deck.progress());

        ((Button) findCachedViewById(ViewIds.donebutton)).setOnClickListener(new ChickModeClickListener(0, this, null));
        ((FrameLayout) findCachedViewById(ViewIds.container)).setOnClickListener(new ChickModeClickListener(1, this, null));
    }

    /**
     * Static entry point used to request the next card; it passes the bundle through unchanged.
     */
    public static final void requestNextCard(ChickModeActivity activity, Bundle bundle) {
        activity.showNextCard(bundle);
    }

    /**
     * Maps a category digit to a color and a title and paints the card background as a side
     * effect. Digits "0" to "5" pick modecolor01 to modecolor06 and rule_category entries 0 to 5,
     * so that array needs at least six entries. Any other string gets color07 with the first
     * title.
     */
    public final String applyCategoryColor(String category) {
        String[] arrayCategory = getResources().getStringArray(R.array.rule_category);
        int color;
        String title;
        switch (category) {
            case "0":
                color = R.color.modecolor01;
                title = arrayCategory[0];
                break;
            case "1":
                color = R.color.modecolor02;
                title = arrayCategory[1];
                break;
            case "2":
                color = R.color.modecolor03;
                title = arrayCategory[2];
                break;
            case "3":
                color = R.color.modecolor04;
                title = arrayCategory[3];
                break;
            case "4":
                color = R.color.modecolor05;
                title = arrayCategory[4];
                break;
            case "5":
                color = R.color.modecolor06;
                title = arrayCategory[5];
                break;
            default:
                color = R.color.color07;
                title = arrayCategory[0];
                break;
        }
        ((RelativeLayout) findCachedViewById(ViewIds.backgroundCard)).setBackgroundColor(ContextCompat.getColor(this, color));
        return title;
    }

    /**
     * Deals one card only when the bundle is null; a non-null bundle leaves the screen unchanged.
     * It uses the same steps as onCreate: take the next word, split off the digit, replace the
     * fragment, then update the header and counter.
     */
    public final void showNextCard(Bundle savedInstanceState) {
        if (savedInstanceState == null) {

            fragment = ChickFragment.companion.newInstance();
            Bundle arguments = new Bundle();


            String card = deck.nextWord();
            String instruction = card.substring(0, card.length() - 1);
            String category = card.substring(card.length() - 1);
            arguments.putString("instruction", instruction);
            arguments.putString("instructionTitle", applyCategoryColor(category));
            fragment.setArguments(arguments);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commit();

            showCardTitle(this.deck.nextPlayer());
            updateCounter(this.deck.progress());
        }
    }

    /**
     * Keys are autoboxed ints. A null lookup result is stored but reads back as missing, so that
     * id is searched again on the next call.
     */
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
}
