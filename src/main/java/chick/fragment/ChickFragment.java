/*
 * Shows one card's title and instruction, both taken from the fragment arguments, and slides them
 * in once the view is ready. onCreateView stores the two strings from the arguments and inflates
 * the layout. onActivityCreated runs after it, writes the strings into the two text views and
 * starts the slide animation on both. Views are fetched through findCachedView, and onDestroyView
 * clears its map so that a recreated view is looked up afresh.
 */
package chick.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.ViewIds;

import com.dortetix.drinkinggame.R;
import com.dortetix.drinkinggame.ui.chickmode.CardViewModel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ChickFragment extends Fragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed; clearing the map makes
        // findCachedView look them up again in the next view instead of returning the old
        // instances.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            // The check throws for a null inflater, so nothing below runs without one.
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }
        // Arguments are read here, before onActivityCreated uses the fields; with no arguments
        // both fields stay null.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.instruction = arguments.getString("instruction");
            this.instructionTitle = arguments.getString("instructionTitle");
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_chick_fragment, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026agment, container, false)");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModel viewModel = ViewModelProviders.of(this).get(CardViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026ardViewModel::class.java)");
        // By now getView() returns the inflated view, so the lookup can find the text view; a null
        // result would make the next check throw.
        TextView message = (TextView) this.findCachedView(ViewIds.message);
        Intrinsics.checkExpressionValueIsNotNull(message, "message");
        message.setText(this.instruction);
        TextView message_title = (TextView) this.findCachedView(ViewIds.message_title);
        Intrinsics.checkExpressionValueIsNotNull(message_title, "message_title");
        message_title.setText(this.instructionTitle);
        // One Animation object is loaded and started on both text views, so the title and the
        // message slide together.
        Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide);
        ((TextView) this.findCachedView(ViewIds.message)).startAnimation(animation);
        ((TextView) this.findCachedView(ViewIds.message_title)).startAnimation(animation);
    }

    /**
     * Looks a view up in getView() once and caches it by id. It returns null, and caches nothing,
     * while getView() is null. A null lookup result is cached as null, so it is looked up again on
     * the next call.
     */
    public View findCachedView(int id) {
        // The map is created on first use, so it can be null until the first lookup.
        if (this.viewCache == null) { this.viewCache = new HashMap<>(); }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) { return null; }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public ChickFragment() {}
    public String instruction;
    public String instructionTitle;
    public HashMap viewCache;
    public static final ChickFragment.Companion companion = new ChickFragment.Companion((DefaultConstructorMarker) null);
    public static final class Companion {
        /**
         * Returns a fragment without arguments, so instruction and instructionTitle stay null
         * unless arguments are set before onCreateView runs.
         */
        public final ChickFragment newInstance() { return new ChickFragment(); }
        public Companion(DefaultConstructorMarker marker) {}
    }
}
