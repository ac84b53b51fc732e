/*
 * Abstract RecyclerView holder that keeps its item view in a field and an activity reference.
 * Subclasses bind their row content in setData.
 */
package com.vallelia.ajio.myaccount.jioprime.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class JioInfoBaseViewHolder extends RecyclerView.ViewHolder {

    public Activity mActivity;
    public View view;

    public JioInfoBaseViewHolder(View itemView) {
        super(itemView);
        this.view = itemView;
    }

    public abstract void setData();
}
