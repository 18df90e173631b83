/*
 * Opens one of four screens from a ModeActivity menu: the kind given to the constructor picks the
 * destination, and each click builds an explicit Intent from target and starts it. Kind 0 opens
 * OtherAppsActivity, 1 SettingsActivity, 2 PlayerNamesActivity and 3 InstagramActivity; any other
 * kind throws a NullPointerException through throw null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dortetix.drinkinggame.activities.InstagramActivity;
import com.dortetix.drinkinggame.activities.ModeActivity;
import com.dortetix.drinkinggame.activities.OtherAppsActivity;
import com.dortetix.drinkinggame.activities.SettingsActivity;
import com.dortetix.drinkinggame.activities.chickmode.PlayerNamesActivity;

public final class ModeMenuClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a ModeActivity for every valid kind, because each branch casts it and uses it as
     * both the Intent context and the launcher.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.kind) {
            case 0:
                ModeActivity modeActivity = (ModeActivity) this.target;
                intent = new Intent(modeActivity, OtherAppsActivity.class);
                modeActivity.startActivity(intent);
                return;
            case 1:
                ModeActivity modeActivity2 = (ModeActivity) this.target;
                intent = new Intent(modeActivity2, SettingsActivity.class);
                modeActivity2.startActivity(intent);
                return;
            case 2:
                ModeActivity modeActivity3 = (ModeActivity) this.target;
                intent = new Intent(modeActivity3, PlayerNamesActivity.class);
                modeActivity3.startActivity(intent);
                return;
            case 3:
                ModeActivity modeActivity4 = (ModeActivity) this.target;
                intent = new Intent(modeActivity4, InstagramActivity.class);
                modeActivity4.startActivity(intent);
                return;
            default:
                throw null;
        }
    }

    /**
     * Kind is not checked here, so an out-of-range value only fails when the view is clicked.
     */
    public ModeMenuClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
