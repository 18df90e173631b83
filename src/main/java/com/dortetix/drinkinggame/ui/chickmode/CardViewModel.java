package com.dortetix.drinkinggame.ui.chickmode;

import android.arch.lifecycle.ViewModel;

/**
 * The card fragments' view model. It holds no state of its own.
 */
public final class CardViewModel extends ViewModel {
}
