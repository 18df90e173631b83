/*
 * Shows one card per PlayerEntry, inflated from activity_player_n_cards_layout. Binding writes the
 * player's name, then picks an image by position modulo 50 and a card colour by position modulo
 * 20, so images repeat every 50 rows and colours every 20, and the two cycles line up again every
 * 100 rows. Remainder 0 takes the default branch in both switches, giving logo01 and color01. The
 * player list is stored by reference, and its size drives getItemCount.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortetix.drinkinggame.R;

import kotlin.jvm.internal.Intrinsics;

import player.storage.PlayerEntry;

import java.util.ArrayList;

public final class PlayerCardAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final ArrayList<PlayerEntry> players;
    public final Context context;

    public PlayerCardAdapter(ArrayList<PlayerEntry> players, Context context) {
        if (players == null) {
            Intrinsics.checkNotNullParameter(players, "items");
            throw null;
        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.players = players;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder viewHolder, int position) {
        // A null holder throws through checkNotNullParameter before anything is bound.
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            throw null;
        }
        TextView playerNameView = viewHolder.nameView;
        // Throws if the row layout had no name view, so a name is never silently skipped.
        Intrinsics.checkExpressionValueIsNotNull(playerNameView, "holder.name");
        PlayerEntry playerEntry = this.players.get(position);
        // A null entry at this position would throw a NullPointerException when its name is read.
        playerNameView.setText(playerEntry.name);

        // Remainder r from 1 to 49 shows logo number r + 1; position 0 gives remainder 0 and
        // logo01, position 7 gives logo08, and position 57 wraps to remainder 7 and logo08 again.
        // Every branch sets an image, so a recycled holder never keeps the previous row's image.
        switch (position % 50) {
            // Remainder 1, reached by positions 1, 51 and 101, shows logo02.
            case 1:
                ImageView imageView = viewHolder.imageView;
                // A layout without the image view leaves the field null; the case then sets
                // nothing and leaves the switch.
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.logo02);
                    break;
                }
                break;
            // Remainder 2, for positions 2 and 52, shows logo03.
            case 2:
                ImageView imageView2 = viewHolder.imageView;
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.logo03);
                    break;
                }
                break;
            // Remainder 3, for positions 3 and 53, shows logo04.
            case 3:
                ImageView imageView3 = viewHolder.imageView;
                if (imageView3 != null) {
                    imageView3.setImageResource(R.drawable.logo04);
                    break;
                }
                break;
            // Positions 4 and 54 leave remainder 4 and get logo05.
            case 4:
                ImageView imageView4 = viewHolder.imageView;
                if (imageView4 != null) {
                    imageView4.setImageResource(R.drawable.logo05);
                    break;
                }
                break;
            // Positions 5 and 55 leave remainder 5 and get logo06.
            case 5:
                ImageView imageView5 = viewHolder.imageView;
                if (imageView5 != null) {
                    imageView5.setImageResource(R.drawable.logo06);
                    break;
                }
                break;
            // Remainder 6, for example position 106, selects logo07.
            case 6:
                ImageView imageView6 = viewHolder.imageView;
                if (imageView6 != null) {
                    imageView6.setImageResource(R.drawable.logo07);
                    break;
                }
                break;
            // Remainder 7, for example positions 7 and 57, selects logo08.
            case 7:
                ImageView imageView7 = viewHolder.imageView;
                if (imageView7 != null) {
                    imageView7.setImageResource(R.drawable.logo08);
                    break;
                }
                break;
            // Remainder 8, for example position 58, selects logo09.
            case 8:
                ImageView imageView8 = viewHolder.imageView;
                if (imageView8 != null) {
                    imageView8.setImageResource(R.drawable.logo09);
                    break;
                }
                break;
            // Remainder 9, for example position 9 or 159, selects logo10.
            case 9:
                ImageView imageView9 = viewHolder.imageView;
                if (imageView9 != null) {
                    imageView9.setImageResource(R.drawable.logo10);
                    break;
                }
                break;
            // Remainder 10, for example positions 10 and 60, selects logo11.
            case 10:
                ImageView imageView10 = viewHolder.imageView;
                if (imageView10 != null) {
                    imageView10.setImageResource(R.drawable.logo11);
                    break;
                }
                break;
            // Position 11 or 61 gives remainder 11 and logo12.
            case 11:
                ImageView imageView11 = viewHolder.imageView;
                if (imageView11 != null) {
                    imageView11.setImageResource(R.drawable.logo12);
                    break;
                }
                break;
            // Position 12 or 62 gives remainder 12 and logo13.
            case 12:
                ImageView imageView12 = viewHolder.imageView;
                if (imageView12 != null) {
                    imageView12.setImageResource(R.drawable.logo13);
                    break;
                }
                break;
            // Position 13 or 63 gives remainder 13 and logo14.
            case 13:
                ImageView imageView13 = viewHolder.imageView;
                if (imageView13 != null) {
                    imageView13.setImageResource(R.drawable.logo14);
                    break;
                }
                break;
            // Position 14 or 64 gives remainder 14 and logo15.
            case 14:
                ImageView imageView14 = viewHolder.imageView;
                if (imageView14 != null) {
                    imageView14.setImageResource(R.drawable.logo15);
                    break;
                }
                break;
            // Position 15 or 65 gives remainder 15 and logo16.
            case 15:
                ImageView imageView15 = viewHolder.imageView;
                if (imageView15 != null) {
                    imageView15.setImageResource(R.drawable.logo16);
                    break;
                }
                break;
            // Remainder 16: position 66 is 50 plus 16, so it shows logo17 like position 16.
            case 16:
                ImageView imageView16 = viewHolder.imageView;
                if (imageView16 != null) {
                    imageView16.setImageResource(R.drawable.logo17);
                    break;
                }
                break;
            // Remainder 17: position 67 is 50 plus 17, so it shows logo18 like position 17.
            case 17:
                ImageView imageView17 = viewHolder.imageView;
                if (imageView17 != null) {
                    imageView17.setImageResource(R.drawable.logo18);
                    break;
                }
                break;
            // Remainder 18 shows logo19, for example at position 118.
            case 18:
                ImageView imageView18 = viewHolder.imageView;
                if (imageView18 != null) {
                    imageView18.setImageResource(R.drawable.logo19);
                    break;
                }
                break;
            // Remainder 19 shows logo20, for example at positions 19 and 69.
            case 19:
                ImageView imageView19 = viewHolder.imageView;
                if (imageView19 != null) {
                    imageView19.setImageResource(R.drawable.logo20);
                    break;
                }
                break;
            // Remainder 20 shows logo21; position 20 also lands on remainder 0 of the colour
            // cycle, so it pairs logo21 with color01.
            case 20:
                ImageView imageView20 = viewHolder.imageView;
                if (imageView20 != null) {
                    imageView20.setImageResource(R.drawable.logo21);
                    break;
                }
                break;
            // Remainder 21 shows logo22; position 21 pairs it with color02, since 21 modulo 20 is
            // 1.
            case 21:
                ImageView imageView21 = viewHolder.imageView;
                if (imageView21 != null) {
                    imageView21.setImageResource(R.drawable.logo22);
                    break;
                }
                break;
            // Remainder 22 shows logo23; position 72 pairs it with color13, since 72 modulo 20 is
            // 12.
            case 22:
                ImageView imageView22 = viewHolder.imageView;
                if (imageView22 != null) {
                    imageView22.setImageResource(R.drawable.logo23);
                    break;
                }
                break;
            // Remainder 23 shows logo24; position 23 pairs it with color04.
            case 23:
                ImageView imageView23 = viewHolder.imageView;
                if (imageView23 != null) {
                    imageView23.setImageResource(R.drawable.logo24);
                    break;
                }
                break;
            // Remainder 24 shows logo25; position 74 pairs it with color15, since 74 modulo 20 is
            // 14.
            case 24:
                ImageView imageView24 = viewHolder.imageView;
                if (imageView24 != null) {
                    imageView24.setImageResource(R.drawable.logo25);
                    break;
                }
                break;
            // Remainder 25, the middle of the cycle, shows logo26, for example at positions 25 and
            // 75.
            case 25:
                ImageView imageView25 = viewHolder.imageView;
                if (imageView25 != null) {
                    imageView25.setImageResource(R.drawable.logo26);
                    break;
                }
                break;
            // Remainder 26 shows logo27, for example at position 26.
            case 26:
                ImageView imageView26 = viewHolder.imageView;
                if (imageView26 != null) {
                    imageView26.setImageResource(R.drawable.logo27);
                    break;
                }
                break;
            // Remainder 27 shows logo28, for example at position 77.
            case 27:
                ImageView imageView27 = viewHolder.imageView;
                if (imageView27 != null) {
                    imageView27.setImageResource(R.drawable.logo28);
                    break;
                }
                break;
            // Remainder 28 shows logo29, for example at position 128.
            case 28:
                ImageView imageView28 = viewHolder.imageView;
                if (imageView28 != null) {
                    imageView28.setImageResource(R.drawable.logo29);
                    break;
                }
                break;
            // Remainder 29 shows logo30, for example at position 79.
            case 29:
                ImageView imageView29 = viewHolder.imageView;
                if (imageView29 != null) {
                    imageView29.setImageResource(R.drawable.logo30);
                    break;
                }
                break;
            // Remainder 30 shows logo31; position 30 pairs it with color11, since 30 modulo 20 is
            // 10.
            case 30:
                ImageView imageView30 = viewHolder.imageView;
                if (imageView30 != null) {
                    imageView30.setImageResource(R.drawable.logo31);
                    break;
                }
                break;
            // Remainder 31 shows logo32, for example at positions 31 and 81.
            case 31:
                ImageView imageView31 = viewHolder.imageView;
                if (imageView31 != null) {
                    imageView31.setImageResource(R.drawable.logo32);
                    break;
                }
                break;
            // Remainder 32 shows logo33, for example at position 82.
            case 32:
                ImageView imageView32 = viewHolder.imageView;
                if (imageView32 != null) {
                    imageView32.setImageResource(R.drawable.logo33);
                    break;
                }
                break;
            // Remainder 33 shows logo34, for example at position 33.
            case 33:
                ImageView imageView33 = viewHolder.imageView;
                if (imageView33 != null) {
                    imageView33.setImageResource(R.drawable.logo34);
                    break;
                }
                break;
            // Remainder 34 shows logo35, for example at position 84.
            case 34:
                ImageView imageView34 = viewHolder.imageView;
                if (imageView34 != null) {
                    imageView34.setImageResource(R.drawable.logo35);
                    break;
                }
                break;
            // Remainder 35 shows logo36, for example at position 35.
            case 35:
                ImageView imageView35 = viewHolder.imageView;
                if (imageView35 != null) {
                    imageView35.setImageResource(R.drawable.logo36);
                    break;
                }
                break;
            // Remainder 36 shows logo37, for example at position 86.
            case 36:
                ImageView imageView36 = viewHolder.imageView;
                if (imageView36 != null) {
                    imageView36.setImageResource(R.drawable.logo37);
                    break;
                }
                break;
            // Remainder 37 shows logo38, for example at position 137.
            case 37:
                ImageView imageView37 = viewHolder.imageView;
                if (imageView37 != null) {
                    imageView37.setImageResource(R.drawable.logo38);
                    break;
                }
                break;
            // Remainder 38 shows logo39, for example at position 88.
            case 38:
                ImageView imageView38 = viewHolder.imageView;
                if (imageView38 != null) {
                    imageView38.setImageResource(R.drawable.logo39);
                    break;
                }
                break;
            // Remainder 39 shows logo40, for example at position 39.
            case 39:
                ImageView imageView39 = viewHolder.imageView;
                if (imageView39 != null) {
                    imageView39.setImageResource(R.drawable.logo40);
                    break;
                }
                break;
            // Remainder 40 shows logo41; position 40 is a multiple of 20, so its card gets color01
            // from the colour default branch.
            case 40:
                ImageView imageView40 = viewHolder.imageView;
                if (imageView40 != null) {
                    imageView40.setImageResource(R.drawable.logo41);
                    break;
                }
                break;
            // Remainder 41 shows logo42, for example at position 91.
            case 41:
                ImageView imageView41 = viewHolder.imageView;
                if (imageView41 != null) {
                    imageView41.setImageResource(R.drawable.logo42);
                    break;
                }
                break;
            // Remainder 42 shows logo43, for example at position 42.
            case 42:
                ImageView imageView42 = viewHolder.imageView;
                if (imageView42 != null) {
                    imageView42.setImageResource(R.drawable.logo43);
                    break;
                }
                break;
            // Remainder 43 shows logo44, for example at position 93.
            case 43:
                ImageView imageView43 = viewHolder.imageView;
                if (imageView43 != null) {
                    imageView43.setImageResource(R.drawable.logo44);
                    break;
                }
                break;
            // Remainder 44 shows logo45, for example at position 144.
            case 44:
                ImageView imageView44 = viewHolder.imageView;
                if (imageView44 != null) {
                    imageView44.setImageResource(R.drawable.logo45);
                    break;
                }
                break;
            // Remainder 45 shows logo46, for example at position 95.
            case 45:
                ImageView imageView45 = viewHolder.imageView;
                if (imageView45 != null) {
                    imageView45.setImageResource(R.drawable.logo46);
                    break;
                }
                break;
            // Remainder 46 shows logo47, for example at position 46.
            case 46:
                ImageView imageView46 = viewHolder.imageView;
                if (imageView46 != null) {
                    imageView46.setImageResource(R.drawable.logo47);
                    break;
                }
                break;
            // Remainder 47 shows logo48, for example at position 97.
            case 47:
                ImageView imageView47 = viewHolder.imageView;
                if (imageView47 != null) {
                    imageView47.setImageResource(R.drawable.logo48);
                    break;
                }
                break;
            // Remainder 48 shows logo49, for example at position 98.
            case 48:
                ImageView imageView48 = viewHolder.imageView;
                if (imageView48 != null) {
                    imageView48.setImageResource(R.drawable.logo49);
                    break;
                }
                break;
            // Remainder 49, the last before the cycle restarts, shows logo50; the next position,
            // 50, is remainder 0 again.
            case 49:
                ImageView imageView49 = viewHolder.imageView;
                if (imageView49 != null) {
                    imageView49.setImageResource(R.drawable.logo50);
                    break;
                }
                break;
            // Remainder 0 lands here, so positions 0, 50 and 100 all show logo01.
            default:
                ImageView imageView50 = viewHolder.imageView;
                if (imageView50 != null) {
                    imageView50.setImageResource(R.drawable.logo01);
                    break;
                }
                break;
        }

        // The adapter's context supplies the resources that the colour ids are resolved against.
        Context context = this.context;
        // Remainder r from 1 to 19 picks colour number r + 1 and remainder 0 picks color01;
        // position 45 gives remainder 5 and color06. Like the image switch, every branch sets a
        // colour, so recycled cards are always recoloured.
        switch (position % 20) {
            // Remainder 1, for example positions 1 and 21, colours the card with color02.
            case 1:
                CardView cardView1 = viewHolder.cardView;
                if (cardView1 != null) {
                    // Resources.getColor with a theme argument exists from API level 23; a null
                    // theme resolves the colour without theme attributes.
                    cardView1.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color02, null));
                    break;
                }
                break;
            // Remainder 2, for example position 42, uses color03.
            case 2:
                CardView cardView2 = viewHolder.cardView;
                if (cardView2 != null) {
                    cardView2.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color03, null));
                    break;
                }
                break;
            // Remainder 3, for example position 63, uses color04.
            case 3:
                CardView cardView3 = viewHolder.cardView;
                if (cardView3 != null) {
                    cardView3.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color04, null));
                    break;
                }
                break;
            // Remainder 4, for example position 24, uses color05.
            case 4:
                CardView cardView4 = viewHolder.cardView;
                if (cardView4 != null) {
                    cardView4.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color05, null));
                    break;
                }
                break;
            // Remainder 5, for example position 45, uses color06.
            case 5:
                CardView cardView5 = viewHolder.cardView;
                if (cardView5 != null) {
                    cardView5.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color06, null));
                    break;
                }
                break;
            // Remainder 6, for example position 86, uses color07.
            case 6:
                CardView cardView6 = viewHolder.cardView;
                if (cardView6 != null) {
                    cardView6.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color07, null));
                    break;
                }
                break;
            // Remainder 7, for example position 27, uses color08.
            case 7:
                CardView cardView7 = viewHolder.cardView;
                if (cardView7 != null) {
                    cardView7.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color08, null));
                    break;
                }
                break;
            // Remainder 8, for example position 48, uses color09.
            case 8:
                CardView cardView8 = viewHolder.cardView;
                if (cardView8 != null) {
                    cardView8.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color09, null));
                    break;
                }
                break;
            // Remainder 9, for example position 69, uses color10.
            case 9:
                CardView cardView9 = viewHolder.cardView;
                if (cardView9 != null) {
                    cardView9.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color10, null));
                    break;
                }
                break;
            // Remainder 10, for example position 30, uses color11.
            case 10:
                CardView cardView10 = viewHolder.cardView;
                if (cardView10 != null) {
                    cardView10.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color11, null));
                    break;
                }
                break;
            // Remainder 11, for example position 51, uses color12; that row also shows logo02.
            case 11:
                CardView cardView11 = viewHolder.cardView;
                if (cardView11 != null) {
                    cardView11.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color12, null));
                    break;
                }
                break;
            // Remainder 12, for example position 32, uses color13.
            case 12:
                CardView cardView12 = viewHolder.cardView;
                if (cardView12 != null) {
                    cardView12.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color13, null));
                    break;
                }
                break;
            // Remainder 13, for example position 73, uses color14.
            case 13:
                CardView cardView13 = viewHolder.cardView;
                if (cardView13 != null) {
                    cardView13.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color14, null));
                    break;
                }
                break;
            // Remainder 14, for example position 34, uses color15.
            case 14:
                CardView cardView14 = viewHolder.cardView;
                if (cardView14 != null) {
                    cardView14.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color15, null));
                    break;
                }
                break;
            // Remainder 15, for example position 55, uses color16.
            case 15:
                CardView cardView15 = viewHolder.cardView;
                if (cardView15 != null) {
                    cardView15.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color16, null));
                    break;
                }
                break;
            // Remainder 16, for example position 76, uses color17.
            case 16:
                CardView cardView16 = viewHolder.cardView;
                if (cardView16 != null) {
                    cardView16.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color17, null));
                    break;
                }
                break;
            // Remainder 17, for example position 37, uses color18.
            case 17:
                CardView cardView17 = viewHolder.cardView;
                if (cardView17 != null) {
                    cardView17.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color18, null));
                    break;
                }
                break;
            // Remainder 18, for example position 58, uses color19.
            case 18:
                CardView cardView18 = viewHolder.cardView;
                if (cardView18 != null) {
                    cardView18.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color19, null));
                    break;
                }
                break;
            // Remainder 19, the last of the colour cycle, uses color20; position 99 lands here and
            // also shows logo50.
            case 19:
                CardView cardView19 = viewHolder.cardView;
                if (cardView19 != null) {
                    cardView19.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color20, null));
                    break;
                }
                break;
            // Remainder 0 lands here, so positions 0, 20, 40 and 60 all get color01.
            default:
                CardView cardView21 = viewHolder.cardView;
                // A missing card view leaves the row with the background colour from its layout.
                if (cardView21 != null) {
                    cardView21.setCardBackgroundColor(
                            context.getResources().getColor(R.color.color01, null));
                    break;
                }
                break;
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            // The parent is passed only for layout params; attachToRoot is false because
            // RecyclerView attaches the row itself.
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.activity_player_n_cards_layout, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "LayoutInflater.from(cont…ds_layout, parent, false)");
            return new ItemViewHolder(inflate);
        }
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        throw null;
    }

    @Override
    public int getItemCount() {
        // The row count follows the player list's current size, so callers must notify the adapter
        // after changing that list.
        return this.players.size();
    }


}
