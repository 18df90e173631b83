/*
 * Gives code in the app package one place to read the layout view ids of the
 * com.dortetix.drinkinggame resources. Each field copies the generated R.id value of the same name
 * when the class is initialised, so it always equals that id and needs no setup or call order. A
 * renamed or removed id in the layouts fails compilation here rather than at a view lookup.
 */
package app;

import com.dortetix.drinkinggame.R;

/**
 * The view ids that the screens look up, each the R.id of the same name.
 */
public final class ViewIds {
    /**
     * Every field is a plain copy with no logic, so adding a view id means adding one line that
     * reads the matching R.id entry.
     */
    public static final int backgroundCard = R.id.backgroundCard;
    public static final int bottle = R.id.bottle;
    public static final int card_title_turn = R.id.card_title_turn;
    public static final int card_view = R.id.card_view;
    public static final int container = R.id.container;
    public static final int counterbutton = R.id.counterbutton;
    public static final int determinateBar = R.id.determinateBar;
    public static final int donebutton = R.id.donebutton;
    public static final int down = R.id.down;
    public static final int email_icon = R.id.email_icon;
    public static final int go_button = R.id.go_button;
    public static final int ig_icon = R.id.ig_icon;
    public static final int imgPlayer = R.id.imgPlayer;
    public static final int message = R.id.message;
    public static final int message_letter = R.id.message_letter;
    public static final int message_letter_reverse = R.id.message_letter_reverse;
    public static final int message_title = R.id.message_title;
    /**
     * The mode1 group covers the first mode card, with its clickable view, its title text and its
     * description text.
     */
    public static final int mode1 = R.id.mode1;
    public static final int mode1_des = R.id.mode1_des;
    public static final int mode1_title = R.id.mode1_title;
    public static final int namePlayer = R.id.namePlayer;
    public static final int ok = R.id.ok;
    /**
     * Only these six option buttons are listed here, numbered with gaps, so any other option
     * button id has to be read from R directly.
     */
    public static final int optionButton1 = R.id.optionButton1;
    public static final int optionButton3 = R.id.optionButton3;
    public static final int optionButton4 = R.id.optionButton4;
    public static final int optionButton6 = R.id.optionButton6;
    public static final int optionButton7 = R.id.optionButton7;
    public static final int optionButton8 = R.id.optionButton8;
    public static final int other_app_icon = R.id.other_app_icon;
    public static final int player_recycler_view = R.id.player_recycler_view;
    public static final int players_textview = R.id.players_textview;
    public static final int progress_bar = R.id.progress_bar;
    public static final int rate_us_icon = R.id.rate_us_icon;
    public static final int reset = R.id.reset;
    public static final int rv_pic_list = R.id.rv_pic_list;
    public static final int settings_icon = R.id.settings_icon;
    public static final int share_this_app_icon = R.id.share_this_app_icon;
    public static final int textView = R.id.textView;
    public static final int turkey_card = R.id.turkey_card;
    public static final int tv_pic_item = R.id.tv_pic_item;
    public static final int tv_pic_iv = R.id.tv_pic_iv;
    public static final int up = R.id.up;
    /**
     * The last field; the list is kept in alphabetical order of the id names.
     */
    public static final int user_icon = R.id.user_icon;
}
