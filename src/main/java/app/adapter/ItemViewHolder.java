/*
 * RecyclerView view holder that looks up five child views once, at construction, so adapters reuse
 * these references on every bind instead of searching the view tree again.
 */
package app.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final TextView nameView;
    public final ImageView imageView;
    public final TextView pictureTextView;
    public final ImageView pictureImageView;

    public ItemViewHolder(View view) {
        super(view);
        // A null row view fails through checkNotNullParameter before any lookup; an id missing
        // from the inflated layout leaves its field null, which is why PlayerCardAdapter
        // null-checks imageView and cardView.
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        nameView = (TextView) view.findViewById(ViewIds.namePlayer);
        imageView = (ImageView) view.findViewById(ViewIds.imgPlayer);
        cardView = (CardView) view.findViewById(ViewIds.card_view);
        pictureTextView = (TextView) view.findViewById(ViewIds.tv_pic_item);
        pictureImageView = (ImageView) view.findViewById(ViewIds.tv_pic_iv);
    }
}
