/*
 * Opens the other-apps screen from the mode menu and checks the intents its cards and icons start,
 * plus the rate dialog and its saved counters. openOtherApps resets the recorded dialogs each
 * time, so getLatestDialog only sees a prompt from that opening. The rate rules are driven through
 * the apprater preferences: launch_count, date_firstlaunch and dontshowagain. Tests move the
 * first-launch time back to decide whether the next opening prompts, and press clicks a dialog
 * button by its label and returns the intent it started.
 */
package com.dortetix.drinkinggame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;

import com.dortetix.drinkinggame.activities.OtherAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The other-apps screen, its store, mail, share and rate actions, and the rate prompt's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherAppsTest {
    /**
     * The store address that the rate button is expected to open.
     */
    static final String MARKET = "market://details?id=com.example.drinkinggame";

    static OtherAppsActivity openOtherApps() {
        // Clears the dialogs recorded by earlier openings so that a null really means this opening
        // showed no prompt.
        ShadowDialog.reset();
        return AppFlowTest.open(OtherAppsActivity.class, AppFlowTest.click(AppFlowTest.openModeMenu(), R.id.other_app_icon));
    }

    /** Clicks the shown dialog's button and returns what it started. */
    static Intent press(OtherAppsActivity activity, int text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String label = activity.getString(text);
        // Finds the button by its label; if no button matches, find returns null and the click
        // throws.
        AppFlowTest.find(dialog.getWindow().getDecorView(), view -> view instanceof Button && ((Button) view).getText().toString().equals(label)).performClick();
        // Every button is expected to close the dialog.
        assertFalse(dialog.isShowing());
        // Read from the application rather than the activity.
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void cardsOpenStorePagesAndIconsMailShareAndRate() {
        OtherAppsActivity activity = openOtherApps();
        int[] cards = {R.id.optionButton1, R.id.optionButton3, R.id.optionButton4, R.id.optionButton6, R.id.optionButton7, R.id.optionButton8};
        String[] apps = {"exampledev.genericMemory", "dortetix.lovetest", "dortetix.canzoniere", "com.barzellettiere.barzellette", "dortetix.barzellettesocial", "goodtimeapps.aforismi"};
        for (int i = 0; i < cards.length; i++) {
            // Each card must open a view intent for its app's page, aimed at the store package.
            Intent store = AppFlowTest.click(activity, cards[i]);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=" + apps[i], store.getDataString());
            assertEquals("com.android.vending", store.getPackage());
        }

        Intent mail = AppFlowTest.click(activity, R.id.email_icon);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{activity.getString(R.string.email_gtsa)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(activity.getString(R.string.email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent chooser = AppFlowTest.click(activity, R.id.share_this_app_icon);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.sharing_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.sharing_link), share.getStringExtra(Intent.EXTRA_TEXT));

        // The rate icon starts nothing itself; it shows the dialog that the next line presses.
        assertNull(AppFlowTest.click(activity, R.id.rate_us_icon));
        assertEquals(MARKET, press(activity, R.string.rate_dialog_ok).getDataString());
    }

    @Test
    public void ratePromptWaitsForASecondLaunchADayLaterAndNeverStopsIt() {
        // Two openings give a launch count of 2, but too little time has passed for a prompt.
        openOtherApps();
        OtherAppsActivity first = openOtherApps();
        assertNull(ShadowDialog.getLatestDialog());
        SharedPreferences rater = first.getSharedPreferences("apprater", 0);
        assertEquals(2, rater.getLong("launch_count", 0));
        long firstLaunch = rater.getLong("date_firstlaunch", 0);
        assertTrue(firstLaunch > 0);

        // One minute short of a day since the first launch is still too early.
        rater.edit().putLong("date_firstlaunch", firstLaunch - 86_400_000L + 60_000L).apply();
        openOtherApps();
        assertNull(ShadowDialog.getLatestDialog());

        // Exactly a day since the first launch is enough for the prompt.
        rater.edit().putLong("date_firstlaunch", firstLaunch - 86_400_000L).apply();
        OtherAppsActivity prompted = openOtherApps();
        // Cancel leaves dontshowagain unset, so the following opening prompts again.
        press(prompted, R.string.rate_dialog_cancel);
        assertFalse(rater.getBoolean("dontshowagain", false));

        assertEquals(MARKET, press(openOtherApps(), R.string.rate_dialog_ok).getDataString());

        // The refuse button sets dontshowagain; after that, openings neither prompt nor raise
        // launch_count.
        press(openOtherApps(), R.string.rate_dialog_no);
        assertTrue(rater.getBoolean("dontshowagain", false));
        long launches = rater.getLong("launch_count", 0);
        openOtherApps();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(launches, rater.getLong("launch_count", 0));
    }

    @Test
    public void firstLaunchNeverPromptsEvenADayLate() {
        OtherAppsActivity activity = openOtherApps();
        SharedPreferences rater = activity.getSharedPreferences("apprater", 0);
        // With the count back to 0 and a first launch long past, the next opening brings the count
        // to 1 and shows no prompt, and the one after brings it to 2 and prompts.
        rater.edit().putLong("launch_count", 0).putLong("date_firstlaunch", 1L).apply();
        openOtherApps();
        assertNull(ShadowDialog.getLatestDialog());
        openOtherApps();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
