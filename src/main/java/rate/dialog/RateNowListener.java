package rate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.text.helper.TextTransformer;

/**
 * Click handler that opens the market details page for rateDialog.packageName and then dismisses
 * the dialog.
 */
public final class RateNowListener implements View.OnClickListener {

    public RateNowListener(RateDialog rateDialog, Context context, Dialog dialog) {
        this.rateDialog = rateDialog;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The activity is started before the dismiss, so dismiss runs only if startActivity
        // returns.
        this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(TextTransformer.builder("market://details?id=").append(this.rateDialog.packageName).toString())));
        this.dialog.dismiss();
    }

    public final RateDialog rateDialog;
    public final Context context;
    public final Dialog dialog;

}
