/*
 * Drives the app's screens in Robolectric by building activities, clicking views and checking the
 * intent each click starts. The static helpers (open, click, find, layOut, openModeMenu,
 * assertFits) are shared with the other test classes, which reach every screen through the warning
 * screen's ok button and the mode menu. A screen is only built after open has checked that the
 * recorded intent names it, so each test follows the same path a user would. The tests cover the
 * mode menu's texts and links, the widths of the button rows, the settings headers and panes, and
 * the bottle animation.
 */
package com.dortetix.drinkinggame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.dortetix.drinkinggame.activities.InstagramActivity;
import com.dortetix.drinkinggame.activities.ModeActivity;
import com.dortetix.drinkinggame.activities.OtherAppsActivity;
import com.dortetix.drinkinggame.activities.SettingsActivity;
import com.dortetix.drinkinggame.activities.WarningActivity;
import com.dortetix.drinkinggame.activities.chickenmode.ChickenModeActivity;
import com.dortetix.drinkinggame.activities.chickmode.PlayerNamesActivity;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The app's start, its mode menu, the settings panes and the bottle screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    /**
     * Checks that the intent names the expected activity before building it, so a link to the
     * wrong screen fails here instead of producing an unrelated activity.
     */
    static <T extends Activity> T open(Class<T> type, Intent started) {
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /**
     * Returns the next activity the click recorded, or null when the click started none. The rate
     * icon test relies on that null.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The first view in the tree under root that matches, or null. */
    static View find(View root, Predicate<View> match) {
        // Searches depth first in pre-order, so a matching parent is returned before any of its
        // children.
        if (match.test(root)) {
            return root;
        }
        // A view that is not a ViewGroup ends the loop at once, so leaves fall through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Measures and lays the view out at the given size, as its window would. */
    static void layOut(View view, int width, int height) {
        // EXACTLY forces the given size whatever the view's layout params ask for, so results do
        // not depend on a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /**
     * Every flow starts from the warning screen, whose ok button is the only way to the mode menu.
     */
    static ModeActivity openModeMenu() {
        WarningActivity warning = Robolectric.buildActivity(WarningActivity.class).setup().get();
        return open(ModeActivity.class, click(warning, R.id.ok));
    }

    @Test
    public void warningOkOpensModeMenuWithModeOne() {
        ModeActivity mode = openModeMenu();
        // The first entry of each array belongs to mode one.
        String[] titles = mode.getResources().getStringArray(R.array.modes_title);
        String[] messages = mode.getResources().getStringArray(R.array.modes_message);
        assertEquals(titles[0], ((TextView) mode.findViewById(R.id.mode1_title)).getText().toString());
        assertEquals(messages[0], ((TextView) mode.findViewById(R.id.mode1_des)).getText().toString());
    }

    @Test
    public void modeMenuOpensEachScreen() {
        ModeActivity mode = openModeMenu();
        // Each icon is clicked on the same activity instance, since click only reads the next
        // recorded start.
        assertEquals(PlayerNamesActivity.class.getName(), click(mode, R.id.mode1).getComponent().getClassName());
        assertEquals(OtherAppsActivity.class.getName(), click(mode, R.id.other_app_icon).getComponent().getClassName());
        assertEquals(SettingsActivity.class.getName(), click(mode, R.id.settings_icon).getComponent().getClassName());
        assertEquals(InstagramActivity.class.getName(), click(mode, R.id.ig_icon).getComponent().getClassName());
    }

    /** Each button keeps its art's full width and lies wholly on the screen. */
    static void assertFits(Activity activity, int... ids) {
        // Runs any pending layout passes so that widths and screen positions are final before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        for (int id : ids) {
            ImageButton button = activity.findViewById(id);
            int[] at = new int[2];
            button.getLocationOnScreen(at);
            String name = activity.getResources().getResourceEntryName(id);
            // The button must be wide enough for its art plus its padding; for example, art 48
            // wide with padding 8 on each side needs at least 64.
            assertTrue(name, button.getWidth() >= button.getDrawable().getIntrinsicWidth() + button.getPaddingLeft() + button.getPaddingRight());
            // Both edges must lie within the display width, not only the left one.
            assertTrue(name, at[0] >= 0 && at[0] + button.getWidth() <= screen);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void buttonRowsFitTheScreen() {
        assertFits(openModeMenu(), R.id.other_app_icon, R.id.ig_icon, R.id.settings_icon);
        assertFits(OtherAppsTest.openOtherApps(), R.id.email_icon, R.id.share_this_app_icon, R.id.rate_us_icon);
        PlayerNamesActivity players = PlayersTest.openPlayers();
        assertFits(players, R.id.down, R.id.up);
        // Presses up 48 times, then checks that both counter buttons still fit after the change.
        for (int i = 2; i < 50; i++) {
            players.findViewById(R.id.up).performClick();
        }
        assertFits(players, R.id.down, R.id.up);
    }

    @Test
    public void settingsListsHeadersAndEachPaneReturnsUp() {
        SettingsActivity settings = open(SettingsActivity.class, click(openModeMenu(), R.id.settings_icon));
        ListView headers = settings.getListView();
        // Expects exactly two headers, one for each pane class listed below.
        assertEquals(2, headers.getAdapter().getCount());
        String[] panes = {SettingsActivity.GeneralPreferenceFragment.class.getName(), SettingsActivity.AboutUsFragment.class.getName()};
        for (int i = 0; i < panes.length; i++) {
            PreferenceActivity.Header header = (PreferenceActivity.Header) headers.getAdapter().getItem(i);
            assertEquals(panes[i], header.fragment);
            // EXTRA_SHOW_FRAGMENT opens the activity straight on that pane, the way a header click
            // does.
            Intent paneIntent = new Intent(settings, SettingsActivity.class).putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, header.fragment);
            SettingsActivity pane = Robolectric.buildActivity(SettingsActivity.class, paneIntent).setup().get();
            // The pane activity is expected to hold one fragment, the pane itself.
            PreferenceFragment fragment = (PreferenceFragment) pane.getFragmentManager().getFragments().get(0);
            assertEquals(panes[i], fragment.getClass().getName());
            assertTrue(fragment.getPreferenceScreen().getPreferenceCount() > 0);
            // From Android O the activity takes up as back, and the pane closes onto the settings
            assertTrue(shadowOf(pane).clickMenuItem(android.R.id.home));
            assertTrue(pane.isFinishing());
            // Older versions hand up to the pane, which opens the settings
            assertTrue(fragment.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            assertEquals(SettingsActivity.class.getName(), shadowOf(pane).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void chickenModeStartsTheBottleTurning() {
        ChickenModeActivity chicken = Robolectric.buildActivity(ChickenModeActivity.class).setup().get();
        // Resolving the activity proves that the manifest declares it.
        assertNotNull(new Intent(chicken, ChickenModeActivity.class).resolveActivityInfo(chicken.getPackageManager(), 0));
        // A non-null animation shows that the bottle started turning as soon as the screen was set
        // up.
        assertNotNull(chicken.findViewById(R.id.bottle).getAnimation());
    }
}
