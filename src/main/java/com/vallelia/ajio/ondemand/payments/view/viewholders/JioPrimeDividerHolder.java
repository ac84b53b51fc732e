/*
 * Row holder that stores its item view and activity and binds nothing in setData; it derives from
 * JioInfoBaseViewHolder rather than BasePaymentHolder.
 */
package com.vallelia.ajio.ondemand.payments.view.viewholders;

import android.app.Activity;
import android.view.View;

import com.vallelia.ajio.view.myaccount.jioprime.JioInfoBaseViewHolder;

public class JioPrimeDividerHolder extends JioInfoBaseViewHolder {
    private View view;
    private Activity mActivity;

    public JioPrimeDividerHolder(View view, Activity mActivity) {
        super(view);
        this.view = view;
        this.mActivity = mActivity;
    }

    @Override
    public void setData() {

    }
}
