/*
 * A holder built on JioInfoBaseViewHolder that stores its item view and host activity; its setData
 * override leaves the view as inflated.
 */
package com.vallelia.ajio.view.myaccount.jioprime;

import android.app.Activity;
import android.view.View;

public class StartShoppingViewHolder extends JioInfoBaseViewHolder {

    private View view;
    private Activity mActivity;

    public StartShoppingViewHolder(View view, Activity mActivity) {
        super(view);
        this.view = view;
        this.mActivity = mActivity;
    }

    @Override
    public void setData() {
    }
}
