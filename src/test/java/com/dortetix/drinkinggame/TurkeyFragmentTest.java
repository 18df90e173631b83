package com.dortetix.drinkinggame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import turkey.fragment.TurkeyFragment;

/**
 * The turkey card, hosted as any activity would host it.
 */
@RunWith(RobolectricTestRunner.class)
public class TurkeyFragmentTest {

    static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void cardShowsItsArgumentsAndATapFlipsItCovered() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TurkeyFragment fragment = TurkeyFragment.companion.newInstance();
        Bundle arguments = new Bundle();
        arguments.putString("instructionTitle", "Title");
        arguments.putString("instruction", "Do it");
        arguments.putString("instructionLetter", "K");
        fragment.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        View card = fragment.getView().findViewById(R.id.turkey_card);
        assertEquals("Title", text(card, R.id.message_title));
        assertEquals("Do it", text(card, R.id.message));
        assertEquals("K", text(card, R.id.message_letter));
        assertEquals("K", text(card, R.id.message_letter_reverse));

        card.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int id : new int[]{R.id.message_title, R.id.message, R.id.message_letter, R.id.message_letter_reverse}) {
            assertEquals("", text(card, id));
        }
        assertEquals(R.drawable.turkey_card_covered, shadowOf(card.getBackground()).getCreatedFromResId());
    }
}
