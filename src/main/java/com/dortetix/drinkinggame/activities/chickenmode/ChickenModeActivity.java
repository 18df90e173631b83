/*
 * Shows the chicken mode screen and starts the rotation animation from resources on the bottle
 * image as soon as the activity is created. The image is fetched through findCachedViewById, a map
 * keyed by id that is filled on the first lookup.
 */
package com.dortetix.drinkinggame.activities.chickenmode;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.dortetix.drinkinggame.R;

import android.support.v7.app.AppCompatActivity;

import app.ViewIds;

import java.util.HashMap;

public final class ChickenModeActivity extends AppCompatActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_chicken_mode);
        // A new Animation is loaded on every onCreate, so when a configuration change recreates
        // the activity the spin starts again from the beginning.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotation);
        ((ImageView) this.findCachedViewById(ViewIds.bottle)).startAnimation(animation);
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
