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

/**
 * Shows the bottle image and starts it rotating as soon as the screen is created.
 */
public final class ChickenModeActivity extends AppCompatActivity {
    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_chicken_mode);
        // The animation is loaded in every onCreate, so a recreated activity restarts the rotation
        // from the beginning.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotation);
        ((ImageView) this._$_findCachedViewById(ViewIds.bottle)).startAnimation(animation);
    }

    /**
     * A null lookup is cached but treated as a miss, so it is repeated on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
