/*
 * Abstract RecyclerView row holder that keeps its item view and leaves filling that view to each
 * subclass's setData.
 */
package com.vallelia.ajio.view.myaccount.jioprime;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class JioInfoBaseViewHolder extends RecyclerView.ViewHolder {

    protected Activity mActivity;
    private   View     view;

    public JioInfoBaseViewHolder( View itemView) {
        super(itemView);
        view = itemView;

    }

    public abstract void setData();

}
