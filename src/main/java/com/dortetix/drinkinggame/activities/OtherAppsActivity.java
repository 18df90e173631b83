/*
 * Shows a list of other apps plus email, share and rate buttons, and opens Play Store pages.
 * onCreate sets the layout and gives nine views their own OtherAppsClickListener, numbered 0 to 8.
 * It then asks rateDialog to show itself if needed. openApp forwards to openPlayStore, which sends
 * a view intent for the store page. View lookups go through findCachedViewById and its lazily
 * built map.
 */
package com.dortetix.drinkinggame.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;

import com.dortetix.drinkinggame.R;

import android.support.v7.app.AppCompatActivity;

import app.ViewIds;
import rate.dialog.RateDialog;

import unnamed.OtherAppsClickListener;

import java.util.HashMap;

public final class OtherAppsActivity extends AppCompatActivity {
    /**
     * Created along with the activity and consulted once at the end of each onCreate.
     */
    public RateDialog rateDialog = new RateDialog();
    public HashMap viewCache;

    /**
     * Static entry point that only forwards to openPlayStore on the given activity.
     */
    public static final void openApp(OtherAppsActivity activity, String appName) {
        activity.openPlayStore(appName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_other_apps);
        ((CardView) this.findCachedViewById(ViewIds.optionButton1)).setOnClickListener(new OtherAppsClickListener(0, this));
        ((CardView) this.findCachedViewById(ViewIds.optionButton3)).setOnClickListener(new OtherAppsClickListener(1, this));
        ((CardView) this.findCachedViewById(ViewIds.optionButton4)).setOnClickListener(new OtherAppsClickListener(2, this));
        ((CardView) this.findCachedViewById(ViewIds.optionButton6)).setOnClickListener(new OtherAppsClickListener(3, this));
        ((CardView) this.findCachedViewById(ViewIds.optionButton7)).setOnClickListener(new OtherAppsClickListener(4, this));
        ((CardView) this.findCachedViewById(ViewIds.optionButton8)).setOnClickListener(new OtherAppsClickListener(5, this));
        ((ImageButton) this.findCachedViewById(ViewIds.email_icon)).setOnClickListener(new OtherAppsClickListener(6, this));
        ((ImageButton) this.findCachedViewById(ViewIds.share_this_app_icon)).setOnClickListener(new OtherAppsClickListener(7, this));
        ((ImageButton) this.findCachedViewById(ViewIds.rate_us_icon)).setOnClickListener(new OtherAppsClickListener(8, this));
        // Runs after all nine listeners are attached, so the buttons are wired before the dialog
        // is asked to show.
        this.rateDialog.showIfNeeded(this);
    }

    /**
     * appName is appended as-is to the id query parameter. Pinning the package to
     * com.android.vending sends the intent only to the Play Store app; with no such app installed,
     * the same link goes to any app that opens it, such as a browser.
     */
    public final void openPlayStore(String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appName);
        intent.setData(uri);
        intent.setPackage("com.android.vending");
        try {
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Clearing the package lifts the restriction to the Play Store app; if no app at all
            // handles the link, this second startActivity throws ActivityNotFoundException out of
            // the method.
            intent.setPackage(null);
            this.startActivity(intent);
        }
    }

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
