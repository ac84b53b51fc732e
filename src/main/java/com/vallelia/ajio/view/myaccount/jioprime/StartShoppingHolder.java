/*
 * A minimal RecyclerView view holder that keeps a reference to the item view it wraps; calling
 * setData leaves the view unchanged.
 */
package com.vallelia.ajio.view.myaccount.jioprime;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vallelia.ajio.customviews.widgets.AjioButton;

public class StartShoppingHolder extends RecyclerView.ViewHolder {

    private View view;
    private AjioButton startButton;


    public StartShoppingHolder(View view) {
        super(view);
        this.view = view;
    }

    public void setData() {
    }
}
