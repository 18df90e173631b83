/*
 * Shows a warning screen whose ok button is handled by a StartModeClickListener built with this
 * activity. The button is found through findCachedViewById, which keeps views in a map keyed by id
 * and built on first use.
 */
package com.dortetix.drinkinggame.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dortetix.drinkinggame.R;

import android.support.v7.app.AppCompatActivity;

import app.ViewIds;

import app.activity.StartModeClickListener;

import java.util.HashMap;

public final class WarningActivity extends AppCompatActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_warning);
        ((Button) this.findCachedViewById(ViewIds.ok)).setOnClickListener(new StartModeClickListener(this));
    }

    /**
     * Returns the stored view when there is one; otherwise it calls findViewById and stores the
     * result, so later lookups skip the search of the view tree.
     */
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
