/*
 * Shows the mode menu by wiring four tappable views to click listeners and filling the first mode
 * card's title and description from string-array resources. Views are fetched through
 * findCachedViewById, which keeps each one in a lazily built map.
 */
package com.dortetix.drinkinggame.activities;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dortetix.drinkinggame.R;

import android.support.v7.app.AppCompatActivity;

import app.ViewIds;

import unnamed.ModeMenuClickListener;

import java.util.HashMap;

public final class ModeActivity extends AppCompatActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the layout is set, each of the four views gets its own ModeMenuClickListener,
        // built with a distinct number from 0 to 3 and this activity.
        this.setContentView(R.layout.activity_mode);
        ((ImageButton) this.findCachedViewById(ViewIds.other_app_icon)).setOnClickListener(new ModeMenuClickListener(0, this));
        ((ImageButton) this.findCachedViewById(ViewIds.settings_icon)).setOnClickListener(new ModeMenuClickListener(1, this));
        ((CardView) this.findCachedViewById(ViewIds.mode1)).setOnClickListener(new ModeMenuClickListener(2, this));
        ((ImageButton) this.findCachedViewById(ViewIds.ig_icon)).setOnClickListener(new ModeMenuClickListener(3, this));
        // Only element 0 of each array is read, so both arrays need at least one entry or the
        // indexing throws ArrayIndexOutOfBoundsException.
        String[] titleMode1 = this.getResources().getStringArray(R.array.modes_title);
        String[] descriptionMode1 = this.getResources().getStringArray(R.array.modes_message);
        TextView textView = (TextView) this.findCachedViewById(ViewIds.mode1_title);
        textView.setText(titleMode1[0]);
        textView = (TextView) this.findCachedViewById(ViewIds.mode1_des);
        textView.setText(descriptionMode1[0]);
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
