/*
 * Lets a PreferenceActivity use the AppCompat support library by forwarding content-view setup,
 * lifecycle callbacks, the title, menu inflation and menu invalidation to an AppCompatDelegate.
 * Every override reaches the delegate through getDelegate, which builds it from the lazy holder on
 * the first call, normally inside onCreate. onCreate installs the view factory and feeds the
 * delegate before super runs, while the other lifecycle overrides call super first and then the
 * delegate. The static block records a reflected reference to the delegate property alongside the
 * lazy field.
 */
package app.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class AppCompatPreferenceActivity extends PreferenceActivity {
    /**
     * Holds the reflected "delegate" property. The static block fills it once.
     */
    public static final KProperty[] delegatedProperties;
    /**
     * The lazy holder builds the delegate at most once, even if it is first read from several
     * threads.
     */
    public final Lazy lazyDelegate;

    /**
     * Only sets up the lazy holder; no delegate exists until getDelegate is first called.
     */
    public AppCompatPreferenceActivity() {
        // Creates the AppCompat delegate on first access
        final class DelegateInitializer extends Lambda<AppCompatDelegate> implements Function0<AppCompatDelegate> {
            DelegateInitializer() {
                super(0);
            }

            @Override
            public AppCompatDelegate invoke() {
                // Binds the delegate to this activity instance, so each activity gets its own
                // delegate.
                return AppCompatDelegate.create(AppCompatPreferenceActivity.this, null);
            }
        }
        // The lazy holder synchronizes on itself.
        lazyDelegate = LazyKt.lazy(new DelegateInitializer());
    }

    @Override // android.app.Activity
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        // Kotlin's checkNotNullParameter throws a NullPointerException naming the parameter when
        // it is null, so the throw statements after it are not reached; a null view or null params
        // fails before the delegate is touched.
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else if (layoutParams != null) {
            getDelegate().addContentView(view, layoutParams);
        } else {
            Intrinsics.checkNotNullParameter(layoutParams, "params");
            throw null;
        }
    }

    @Override // android.app.Activity, android.content.ComponentCallbacks
    public void onConfigurationChanged(Configuration configuration) {
        if (configuration != null) {
            // Both the framework activity and the delegate must see the change, and the delegate
            // is told second.
            super.onConfigurationChanged(configuration);
            getDelegate().onConfigurationChanged(configuration);
            return;
        }
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        throw null;
    }

    @Override // android.app.Activity
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        getDelegate().onPostCreate(bundle);
    }

    @Override // android.app.Activity
    public void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
        // The action bar can be null here, so show/hide animation is only enabled when a bar exists.
        ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setShowHideAnimationEnabled(true);
        }
    }

    @Override // android.app.Activity
    public void onTitleChanged(CharSequence charSequence, int color) {
        if (charSequence != null) {
            super.onTitleChanged(charSequence, color);
            // The title is copied into the delegate so the AppCompat action bar shows the same
            // text as the framework title.
            getDelegate().setTitle(charSequence);
            return;
        }
        Intrinsics.checkNotNullParameter(charSequence, "title");
        throw null;
    }

    @Override // android.app.Activity
    public void setContentView(View view) {
        if (view != null) {
            // Content goes only to the delegate, not to super, so the delegate places it inside
            // its own decor layout.
            getDelegate().setContentView(view);
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
    }

    @Override // android.app.Activity
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        } else if (layoutParams != null) {
            getDelegate().setContentView(view, layoutParams);
        } else {
            Intrinsics.checkNotNullParameter(layoutParams, "params");
            throw null;
        }
    }

    public final AppCompatDelegate getDelegate() {
        // Reading the lazy value runs DelegateInitializer on the first call and returns that same
        // instance afterwards.
        return (AppCompatDelegate) this.lazyDelegate.getValue();
    }

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        // The third argument is the JVM signature of getDelegate, tying the reflected property
        // named delegate to that getter.
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppCompatPreferenceActivity.class), "delegate", "getDelegate()Landroid/support/v7/app/AppCompatDelegate;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        delegatedProperties = kPropertyArr;
    }

    @Override // android.app.Activity
    public MenuInflater getMenuInflater() {
        MenuInflater menuInflater = getDelegate().getMenuInflater();
        // Throws if the delegate hands back a null inflater, so callers never receive null.
        Intrinsics.checkExpressionValueIsNotNull(menuInflater, "delegate.menuInflater");
        return menuInflater;
    }

    @Override // android.app.Activity
    public void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // installViewFactory has to run before super.onCreate and before any content is inflated,
        // otherwise AppCompat cannot swap in its own widget versions during inflation.
        getDelegate().installViewFactory();
        getDelegate().onCreate(bundle);
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        // Teardown runs in the reverse order of onCreate: the framework activity first, then the
        // delegate.
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override // android.app.Activity
    public void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }
}
