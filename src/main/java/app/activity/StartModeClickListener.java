/*
 * Click handler that opens ModeActivity from the WarningActivity it was built with; each click
 * starts a new activity through that stored activity's startActivity.
 */
package app.activity;

import android.content.Intent;
import android.view.View;

import com.dortetix.drinkinggame.activities.ModeActivity;
import com.dortetix.drinkinggame.activities.WarningActivity;

public final class StartModeClickListener implements View.OnClickListener {
    public final WarningActivity activity;

    public StartModeClickListener(WarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ModeActivity.class);
        this.activity.startActivity(intent);
    }
}
