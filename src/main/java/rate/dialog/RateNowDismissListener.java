/*
 * Handles the rate button of RateDialog: on click it opens the store details page for the dialog's
 * packageName with an ACTION_VIEW intent on a market URI, then dismisses the dialog.
 */
package rate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


public final class RateNowDismissListener implements View.OnClickListener {

    public RateNowDismissListener(RateDialog rateDialog, Context context, Dialog dialog) {
        this.rateDialog = rateDialog;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The store page is requested before dismiss, so the dialog closes only after
        // startActivity returns.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + rateDialog.packageName)));
        this.dialog.dismiss();
    }

    public final RateDialog rateDialog;
    public final Context context;
    public final Dialog dialog;

}
