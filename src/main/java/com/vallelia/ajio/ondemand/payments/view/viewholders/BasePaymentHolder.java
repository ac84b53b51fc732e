/*
 * Base for the payment list row holders: subclasses pass their item view up to
 * RecyclerView.ViewHolder here and fill it in setData when the list binds them.
 */
package com.vallelia.ajio.ondemand.payments.view.viewholders;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BasePaymentHolder extends RecyclerView.ViewHolder{

    /**
     * Not set by this constructor; subclasses that use it assign it in their own constructors.
     */
    protected Activity mActivity;

    public BasePaymentHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData();
}
