/*
 * On click it opens the store details page for the RateDialog's packageName with an ACTION_VIEW
 * market intent, then dismisses the given dialog, as RateNowDismissListener does.
 */
package rate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


public final class RateNowListener implements View.OnClickListener {

    public RateNowListener(RateDialog rateDialog, Context context, Dialog dialog) {
        this.rateDialog = rateDialog;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The package name is read from the RateDialog instance at click time, not copied in the
        // constructor.
        this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.rateDialog.packageName)));
        this.dialog.dismiss();
    }

    public final RateDialog rateDialog;
    public final Context context;
    public final Dialog dialog;

}
