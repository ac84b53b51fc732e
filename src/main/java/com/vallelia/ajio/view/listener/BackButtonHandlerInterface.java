package com.vallelia.ajio.view.listener;

/**
 * An activity that offers the back key to its screens first: each screen that registers is asked
 * in turn before the activity handles the key itself.
 */
public interface BackButtonHandlerInterface {

    void addBackClickListener(OnBackClickListener onBackClickListener);

    void removeBackClickListener(OnBackClickListener onBackClickListener);
}
