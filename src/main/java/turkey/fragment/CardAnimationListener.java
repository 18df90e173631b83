/*
 * Resets the turkey card after its rotation to the right ends. It empties the title, instruction
 * and both letter views, switches the card to the covered background and starts the rotation back
 * to the left. TurkeyFragment.animateCardRight attaches it, and it reaches each view through that
 * fragment's findCachedView, so the fragment's view must still exist when the animation ends.
 */
package turkey.fragment;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ViewIds;

import com.dortetix.drinkinggame.R;

import kotlin.jvm.internal.Intrinsics;

public final class CardAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationEnd(Animation animation) {
        // Each lookup returns null once the fragment's view is gone, and the checks below then
        // throw.
        TextView message = (TextView) this.fragment.findCachedView(ViewIds.message);
        Intrinsics.checkExpressionValueIsNotNull(message, "message");
        message.setText("");
        TextView message_title = (TextView) this.fragment.findCachedView(ViewIds.message_title);
        Intrinsics.checkExpressionValueIsNotNull(message_title, "message_title");
        message_title.setText("");
        TextView message_letter = (TextView) this.fragment.findCachedView(ViewIds.message_letter);
        Intrinsics.checkExpressionValueIsNotNull(message_letter, "message_letter");
        message_letter.setText("");
        TextView message_letter_reverse = (TextView) this.fragment.findCachedView(ViewIds.message_letter_reverse);
        Intrinsics.checkExpressionValueIsNotNull(message_letter_reverse, "message_letter_reverse");
        message_letter_reverse.setText("");
        LinearLayout turkey_card = (LinearLayout) this.fragment.findCachedView(ViewIds.turkey_card);
        // The background is swapped before the left rotation starts, so the card turns back
        // already covered.
        turkey_card.setBackgroundResource(R.drawable.turkey_card_covered);
        // The left rotation gets no listener, so the cycle stops after it until the next tap.
        Animation animationToLeft = AnimationUtils.loadAnimation(this.fragment.getContext(), R.anim.rotation_to_left);
        ((LinearLayout) this.fragment.findCachedView(ViewIds.turkey_card)).startAnimation(animationToLeft);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public CardAnimationListener(TurkeyFragment fragment) {
        this.fragment = fragment;
    }

    public final TurkeyFragment fragment;
}
