package com.vallelia.ajio.listener;

/**
 * An activity that passes the back press to the fragments that asked for it: each registered
 * listener is asked first, and the activity handles the press only when none consumed it.
 */
public interface BackButtonHandlerInterface {

    void addBackClickListener(OnBackClickListener onBackClickListener);

    void removeBackClickListener(OnBackClickListener onBackClickListener);
}
