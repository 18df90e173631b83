/*
 * Shows one picture card per URL. Rows are inflated from activity_ig_pic_item, and binding pairs
 * the URL and the comment at the same index, setting the comment text and loading the image with
 * Picasso. Both lists are stored by reference, so later changes to them appear on the next bind.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortetix.drinkinggame.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PictureAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final ArrayList<String> comments;
    public final ArrayList<String> pictureUrls;
    public final Context context;

    public PictureAdapter(ArrayList<String> pictureUrls, ArrayList<String> comments, Context context) {
        if (pictureUrls == null) {
            Intrinsics.checkNotNullParameter(pictureUrls, "itemsPic");
            throw null;
        }
        if (comments == null) {
            Intrinsics.checkNotNullParameter(comments, "itemsComment");
            throw null;
        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.pictureUrls = pictureUrls;
        this.comments = comments;
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.activity_ig_pic_item, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…_pic_item, parent, false)");
            return new ItemViewHolder(inflate);
        }
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        throw null;
    }

    @Override
    public int getItemCount() {
        // The count comes from the URL list alone, so the comment list needs at least as many
        // entries or binding throws IndexOutOfBoundsException.
        return this.pictureUrls.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        if (itemViewHolder != null) {
            TextView textView = itemViewHolder.pictureTextView;
            Intrinsics.checkExpressionValueIsNotNull(textView, "holder.tvPicItem");
            textView.setText(this.comments.get(position));
            RequestCreator request = Picasso.get().load(this.pictureUrls.get(position));

            // Picasso scales the image to 500 by 500 pixels and crops from the centre; centerCrop
            // needs a target size, which resize supplies.
            request.resize(500, 500);
            request.centerCrop();
            // No callback is passed, so load success or failure is not reported.
            request.into(itemViewHolder.pictureImageView, null);
            return;
        }
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        throw null;
    }
}
