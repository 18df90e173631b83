/*
 * Routes a click to ChickModeActivity.requestNextCard, passing the activity and the Bundle given
 * at construction; kinds 0 and 1 make the same call, and any other kind throws a
 * NullPointerException through throw null.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.dortetix.drinkinggame.activities.chickmode.ChickModeActivity;

public final class ChickModeClickListener implements android.view.View.OnClickListener {

    public final Object extra;
    public final Object target;
    public final int kind;

    public ChickModeClickListener(final int kind, final Object target, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(final View view) {
        // For both valid kinds, target must be a ChickModeActivity and extra a Bundle or null, or
        // the cast throws ClassCastException when the view is clicked.
        switch (kind) {
        case 0:
            ChickModeActivity.requestNextCard((ChickModeActivity) target, (Bundle) extra);
            return;
        case 1:
            ChickModeActivity.requestNextCard((ChickModeActivity) target, (Bundle) extra);
            return;
        default:
            throw null;
        }
    }
}
