package com.vallelia.ajio.view.listener;

/** A screen that handles the back key itself; true when it consumed the press. */
public interface OnBackClickListener {
    boolean onBackClick();
}
