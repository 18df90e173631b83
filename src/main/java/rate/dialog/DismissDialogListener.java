/*
 * A click listener that only dismisses the dialog it was given and leaves the stored counters
 * untouched.
 */
package rate.dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public final Dialog dialog;

}
