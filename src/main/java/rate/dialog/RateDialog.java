/*
 * Decides on each call whether to ask the user to rate the app, using counters kept in the
 * apprater preferences. Unless the never flag is stored, every call adds one to the launch count
 * and records the first-launch time if none is stored yet. When both the count and the time since
 * the first launch reach their limits, it builds a dialog in code with three buttons: open the
 * store page, dismiss, or set the never flag. The counters are written with apply at the end,
 * whether or not the dialog was shown.
 */
package rate.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;

import com.dortetix.drinkinggame.R;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialog {

    public final void showIfNeeded(Context mContext) {
        if (mContext == null) {
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            throw null;
        }

        SharedPreferences sharedPreferences = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once dontshowagain is true, as NeverShowAgainListener sets it, the method returns
        // without counting or showing anything.
        if (!sharedPreferences.getBoolean("dontshowagain", false)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            long launchCount = sharedPreferences.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launchCount);
            long firstLaunchDate = sharedPreferences.getLong("date_firstlaunch", 0);
            long now;

            // A value of 0 means no first launch is stored yet, so the first call records the
            // current time and uses it right away.
            if (firstLaunchDate == 0L) {
                now = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", now);
                firstLaunchDate = now;
            }

            // With launchesUntilPrompt at 2, the first call (count 1) never shows the dialog; from
            // the second call on, the time check decides.
            if (launchCount >= this.launchesUntilPrompt) {
                // The 24L makes the product a long: daysUntilPrompt 1 gives 86,400,000 ms, so the
                // dialog appears only once at least a day has passed since the first recorded
                // launch.
                if (System.currentTimeMillis() >= firstLaunchDate + this.daysUntilPrompt * 24L * 60L * 60L * 1000L) {
                    // The text fields are filled only here, so they stay null until the first time
                    // the dialog is built.
                    this.loadStrings(mContext);
                    Dialog dialog = new Dialog(mContext);
                    dialog.setTitle(this.title);
                    LinearLayout layout = new LinearLayout(mContext);
                    layout.setOrientation(LinearLayout.VERTICAL);
                    layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    TextView messageView = new TextView(mContext);
                    messageView.setText(this.message);
                    messageView.setTextSize(23.0F);
                    messageView.setGravity(Gravity.CENTER_HORIZONTAL);
                    messageView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    messageView.setPadding(30, 30, 30, 30);
                    layout.addView(messageView);
                    Button rateButton = new Button(mContext);
                    rateButton.setText(this.okText);
                    rateButton.setPadding(60, 30, 60, 30);
                    rateButton.setBackgroundColor(Color.TRANSPARENT);
                    rateButton.setTextColor(Color.BLACK);
                    rateButton.setOnClickListener(new RateNowDismissListener(this, mContext, dialog));
                    layout.addView(rateButton);
                    Button cancelButton = new Button(mContext);
                    cancelButton.setPadding(60, 30, 60, 30);
                    cancelButton.setBackgroundColor(Color.TRANSPARENT);
                    cancelButton.setTextColor(Color.BLACK);
                    cancelButton.setText(this.cancelText);
                    cancelButton.setOnClickListener(new DismissDialogListener(dialog));
                    layout.addView(cancelButton);
                    Button neverButton = new Button(mContext);
                    neverButton.setPadding(60, 30, 60, 30);
                    neverButton.setBackgroundColor(Color.TRANSPARENT);
                    neverButton.setTextColor(Color.BLACK);
                    neverButton.setText(this.noText);
                    // This button gets the same editor that is applied below; its click adds the
                    // flag and commits after the counts were already applied.
                    neverButton.setOnClickListener(new NeverShowAgainListener(editor, dialog));
                    layout.addView(neverButton);
                    dialog.setContentView(layout);
                    dialog.show();
                }
            }

            // Runs whether or not the dialog was shown, so the new count and the first-launch time
            // are saved on every call that gets past the flag check.
            editor.apply();
        }
    }

    public final void loadStrings(Context context) {
        this.title = context.getString(R.string.rate_dialog_title);
        this.message = context.getString(R.string.rate_dialog_message);
        this.okText = context.getString(R.string.rate_dialog_ok);
        this.cancelText = context.getString(R.string.rate_dialog_cancel);
        this.noText = context.getString(R.string.rate_dialog_no);
    }

    public String title;
    public String message;
    public String okText;
    public String cancelText;
    public String noText;
    /**
     * The rate listeners read this to build the market URI for the store page.
     */
    public final String packageName = "com.example.drinkinggame";
    public final int daysUntilPrompt = 1;
    public final int launchesUntilPrompt = 2;
}
