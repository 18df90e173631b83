/*
 * Dialog click listener whose onClick ignores both arguments and does nothing; the single static
 * INSTANCE can be shared by any dialog that needs a non-null listener.
 */
package app.activity.dialog;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    public NoOpDialogClickListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
