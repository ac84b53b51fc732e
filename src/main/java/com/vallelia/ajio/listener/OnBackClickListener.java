package com.vallelia.ajio.listener;

/**
 * A screen part (usually a fragment) that handles the back press itself: returns true when it
 * has, so the host does not go back as well.
 */
public interface OnBackClickListener {
    boolean onBackClick();
}
