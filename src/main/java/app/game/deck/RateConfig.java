/*
 * Holds a single public, mutable int value and has no other logic.
 */
package app.game.deck;

public final class RateConfig {

    public int value;

}
