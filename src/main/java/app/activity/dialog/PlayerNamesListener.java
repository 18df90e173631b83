/*
 * Implements ItemLongPressListener and keeps the PlayerNamesActivity passed in; the class declares
 * nothing beyond that field and its constructor.
 */
package app.activity.dialog;

import com.dortetix.drinkinggame.activities.chickmode.PlayerNamesActivity;

public final class PlayerNamesListener implements PlayerNamesActivity.ItemLongPressListener {
    public final PlayerNamesActivity activity;

    public PlayerNamesListener(PlayerNamesActivity activity) {
        this.activity = activity;
    }

}
