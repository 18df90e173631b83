/*
 * Hosts the app settings as a header list loaded from a resource, with two preference fragments
 * that each load their own XML screen. isValidFragment limits which fragment classes may be shown
 * by name. Both fragments send the toolbar home button to a new SettingsActivity. The settings
 * theme is applied before the base onCreate runs.
 */
package com.dortetix.drinkinggame.activities;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.view.MenuItem;

import com.dortetix.drinkinggame.R;

import app.activity.AppCompatPreferenceActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class SettingsActivity extends AppCompatPreferenceActivity {
    @Override
    public boolean isValidFragment(String fragmentName) {
        // Android calls this for each fragment name it is asked to show and refuses the name when
        // this returns false. Intrinsics.areEqual compares with equals and tolerates null, so a
        // null name yields false.
        return Intrinsics.areEqual(PreferenceFragment.class.getName(), fragmentName) || Intrinsics.areEqual(GeneralPreferenceFragment.class.getName(), fragmentName) || Intrinsics.areEqual(AboutUsFragment.class.getName(), fragmentName);
    }

    @Override
    @TargetApi(11)
    public void onBuildHeaders(List<PreferenceActivity.Header> target) {
        this.loadHeadersFromResource(R.xml.pref_headers, target);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, because views built there would not pick
        // up a later setTheme.
        this.setTheme(R.style.SettingsTheme);
        super.onCreate(savedInstanceState);
    }

    @TargetApi(11)
    public static final class AboutUsFragment extends PreferenceFragment {
        public HashMap viewCache;

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            boolean handled = true;
            // The toolbar's up arrow arrives as android.R.id.home; it starts SettingsActivity and
            // reports the item as handled, while every other item goes to the base class.
            if (item.getItemId() == android.R.id.home) {
                this.startActivity(new Intent(this.getActivity(), SettingsActivity.class));
            } else {
                handled = super.onOptionsItemSelected(item);
            }

            return handled;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.addPreferencesFromResource(R.xml.pref_about_us);
            // Without this, the fragment's onOptionsItemSelected is not called, so the home
            // handling above would not run.
            this.setHasOptionsMenu(true);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            this.clearViewCache();
        }

        /**
         * The null check lets this run even when the map was never created.
         */
        public void clearViewCache() {
            HashMap cache = this.viewCache;
            if (cache != null) {
                cache.clear();
            }

        }
    }

    @TargetApi(11)
    public static final class GeneralPreferenceFragment extends PreferenceFragment {
        public HashMap viewCache;

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            boolean handled = true;
            if (item.getItemId() == android.R.id.home) {
                this.startActivity(new Intent(this.getActivity(), SettingsActivity.class));
            } else {
                handled = super.onOptionsItemSelected(item);
            }

            return handled;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Same flow as AboutUsFragment, with pref_general as the screen.
            this.addPreferencesFromResource(R.xml.pref_general);
            this.setHasOptionsMenu(true);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            this.clearViewCache();
        }

        public void clearViewCache() {
            HashMap cache = this.viewCache;
            if (cache != null) {
                cache.clear();
            }

        }
    }
}
