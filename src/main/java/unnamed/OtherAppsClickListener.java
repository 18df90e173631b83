/*
 * Handles clicks on an OtherAppsActivity screen, with the branch chosen by the kind fixed at
 * construction. Kinds 0 to 5 pass a fixed package-name string to OtherAppsActivity.openApp, 6
 * composes an email, 7 shares a text link through a chooser, and 8 builds and shows a rating
 * dialog in code from the activity's RateDialog. Every branch casts target to OtherAppsActivity,
 * and an unknown kind throws a NullPointerException.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortetix.drinkinggame.R;
import com.dortetix.drinkinggame.activities.OtherAppsActivity;

import rate.dialog.RateDialog;
import rate.dialog.RateNowListener;

public final class OtherAppsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.kind) {
            // Cases 0 to 5 differ only in the package-name string passed to openApp, so adding
            // another app means adding a new kind value with its own string.
            case 0:
                OtherAppsActivity.openApp((OtherAppsActivity) this.target, "exampledev.genericMemory");
                return;
            case 1:
                OtherAppsActivity.openApp((OtherAppsActivity) this.target, "dortetix.lovetest");
                return;
            case 2:
                OtherAppsActivity.openApp((OtherAppsActivity) this.target, "dortetix.canzoniere");
                return;
            case 3:
                OtherAppsActivity.openApp((OtherAppsActivity) this.target, "com.barzellettiere.barzellette");
                return;
            case 4:
                OtherAppsActivity.openApp((OtherAppsActivity) this.target, "dortetix.barzellettesocial");
                return;
            case 5:
                OtherAppsActivity.openApp((OtherAppsActivity) this.target, "goodtimeapps.aforismi");
                return;
            case 6:
                // ACTION_SENDTO with a bare mailto: URI limits the handlers to apps that accept
                // mail; the recipient and subject both come from string resources.
                intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                // EXTRA_EMAIL expects a String array, so the single address from resources is
                // wrapped in a one-element array.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{((OtherAppsActivity) this.target).getString(R.string.email_gtsa)});
                intent.putExtra(Intent.EXTRA_SUBJECT, ((OtherAppsActivity) this.target).getString(R.string.email_subject));
                ((OtherAppsActivity) this.target).startActivity(intent);
                return;
            case 7:
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, ((OtherAppsActivity) this.target).getString(R.string.sharing_link));
                OtherAppsActivity otherAppsActivity = (OtherAppsActivity) this.target;
                // Intent.createChooser makes the system picker appear on every share, with its
                // title taken from sharing_title.
                otherAppsActivity.startActivity(Intent.createChooser(intent, otherAppsActivity.getString(R.string.sharing_title)));
                return;
            case 8:
                OtherAppsActivity otherAppsActivity2 = (OtherAppsActivity) this.target;
                RateDialog rateDialog = otherAppsActivity2.rateDialog;
                // Called with the activity before any of title, message or okText is read from the
                // rate dialog below.
                rateDialog.loadStrings(otherAppsActivity2);
                Dialog dialog = new Dialog(otherAppsActivity2);
                dialog.setTitle(rateDialog.title);
                // The dialog content is a vertical layout on a white background that holds the
                // message text and one confirm button, and it is built in code rather than from a
                // layout resource.
                LinearLayout linearLayout = new LinearLayout(otherAppsActivity2);
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.setBackgroundColor(ContextCompat.getColor(otherAppsActivity2, R.color.white));
                TextView textView = new TextView(otherAppsActivity2);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setText(rateDialog.message);
                // setTextSize(float) works in scaled pixels, while setPadding here and on the
                // button takes raw pixels, so the padding does not scale with screen density.
                textView.setTextSize(23.0f);
                textView.setTextColor(ContextCompat.getColor(otherAppsActivity2, R.color.black));
                textView.setPadding(30, 30, 30, 30);
                linearLayout.addView(textView);
                Button button = new Button(otherAppsActivity2);
                button.setText(rateDialog.okText);
                button.setPadding(60, 30, 60, 30);
                button.setBackgroundColor(Color.TRANSPARENT);
                button.setTextColor(Color.BLACK);
                // RateNowListener is given the rate dialog, the activity and this Dialog.
                button.setOnClickListener(new RateNowListener(rateDialog, otherAppsActivity2, dialog));
                linearLayout.addView(button);
                dialog.setContentView(linearLayout);
                dialog.show();
                return;
            default:
                throw null;
        }
    }

    public OtherAppsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
