/*
 * Shows a tappable card with a title, an instruction and a letter that is displayed twice, all
 * taken from the fragment arguments. onCreateView reads the three strings and inflates the layout.
 * onActivityCreated then writes them into the text views and makes each tap on the card call
 * animateCardRight. When that rotation ends, CardAnimationListener empties the texts, swaps in the
 * covered background and rotates the card back, reaching the views through the same findCachedView
 * map that onDestroyView clears.
 */
package turkey.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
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

public final class TurkeyFragment extends Fragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed; clearing the map makes the
        // next view's lookups find fresh instances.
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

        // Arguments are read before onActivityCreated uses the fields; with no arguments all three
        // fields stay null.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.instructionTitle = arguments.getString("instructionTitle");
            this.instruction = arguments.getString("instruction");
            this.instructionLetter = arguments.getString("instructionLetter");
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_turkey_fragment, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026agment, container, false)");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModel viewModel = ViewModelProviders.of(this).get(CardViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th\u2026ardViewModel::class.java)");
        // The view exists by now, so these lookups fill the cache that CardAnimationListener later
        // reads from.
        TextView message = (TextView) this.findCachedView(ViewIds.message);
        Intrinsics.checkExpressionValueIsNotNull(message, "message");
        message.setText(this.instruction);
        TextView message_title = (TextView) this.findCachedView(ViewIds.message_title);
        Intrinsics.checkExpressionValueIsNotNull(message_title, "message_title");
        message_title.setText(this.instructionTitle);
        // The same letter goes into both message_letter and message_letter_reverse.
        TextView message_letter = (TextView) this.findCachedView(ViewIds.message_letter);
        Intrinsics.checkExpressionValueIsNotNull(message_letter, "message_letter");
        message_letter.setText(this.instructionLetter);
        TextView message_letter_reverse = (TextView) this.findCachedView(ViewIds.message_letter_reverse);
        Intrinsics.checkExpressionValueIsNotNull(message_letter_reverse, "message_letter_reverse");
        message_letter_reverse.setText(this.instructionLetter);
        // The texts are set only here, once; the animation listener clears them after the first
        // flip.
        LinearLayout turkey_card = (LinearLayout) this.findCachedView(ViewIds.turkey_card);
        // Every tap calls animateCardRight, which starts a new rotation with its own listener.
        turkey_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {animateCardRight(TurkeyFragment.this);
            }
        });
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

    // Flips the card; the listener covers it and rotates it back when done.
    public static final void animateCardRight(TurkeyFragment fragment) {
        // A new animation object is loaded on each call, so each flip carries its own listener.
        Animation animationToRight = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.rotation_to_right);
        // The listener is set before startAnimation so its onAnimationEnd runs when this rotation
        // ends and starts the reset.
        animationToRight.setAnimationListener(new CardAnimationListener(fragment));
        ((LinearLayout) fragment.findCachedView(ViewIds.turkey_card)).startAnimation(animationToRight);
    }

    public TurkeyFragment() {}
    public String instructionTitle;
    public String instruction;
    public String instructionLetter;
    public HashMap viewCache;
    public static final TurkeyFragment.Companion companion = new TurkeyFragment.Companion((DefaultConstructorMarker) null);
    public static final class Companion {
        /**
         * Returns a fragment without arguments, so the three text fields stay null unless
         * arguments are set before onCreateView runs.
         */
        public final TurkeyFragment newInstance() { return new TurkeyFragment(); }
        public Companion(DefaultConstructorMarker marker) {}
    }
}
