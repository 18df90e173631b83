/*
 * Handles the never button of RateDialog: it stores dontshowagain as true and then dismisses the
 * dialog.
 */
package rate.dialog;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

public final class NeverShowAgainListener implements View.OnClickListener {

    public NeverShowAgainListener(SharedPreferences.Editor editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor = this.editor;
        // commit writes at once, so the next showIfNeeded call sees the flag; with a null editor
        // the dialog is only dismissed.
        if (editor != null) {
            editor.putBoolean("dontshowagain", true);
            this.editor.commit();
        }

        this.dialog.dismiss();
    }

    public final SharedPreferences.Editor editor;
    public final Dialog dialog;

}
