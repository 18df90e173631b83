package app.util.text.helper;

/**
 * Text helpers shared by the player store, the card deck and the rate listeners.
 */
public final class TextTransformer {

    /**
     * Joins both values as text, e.g. ("player_list", 3) gives "player_list3".
     */
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }

    /**
     * Starts a builder holding the given text, for the caller to append to.
     */
    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
