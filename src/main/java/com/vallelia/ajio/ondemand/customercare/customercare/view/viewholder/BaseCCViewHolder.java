/*
 * Base class for the customer-care list rows, holding the click listener that subclasses report
 * taps to. Each subclass fills its own views in setData. loadImage takes the Fragment it needs for
 * image loading from that same listener and keeps it in mFragment after the first successful call.
 * setOrderStatus turns a raw status string into label text plus an optional leading icon.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.viewholder;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.ondemand.customercare.customercare.view.common.OnCCClickListener;
import com.vallelia.ajio.utility.StatusHelper;

public abstract class BaseCCViewHolder extends RecyclerView.ViewHolder {

    OnCCClickListener mOnCCClickListener;
    private Fragment mFragment;

    BaseCCViewHolder(View view, OnCCClickListener onCCClickListener) {

        super(view);
        this.mOnCCClickListener = onCCClickListener;
    }

    public abstract void setData(Object object, int position);


    /**
     * If the listener is not a Fragment, the method returns before touching the ImageView, so the
     * view keeps whatever it last showed. A null or empty URL shows the placeholder drawable
     * instead of loading anything.
     */
    void loadImage(String url, ImageView iv) {

        if (mFragment == null) {

            if (!(mOnCCClickListener instanceof Fragment)) return;

            mFragment = (Fragment) mOnCCClickListener;
        }

        if (!TextUtils.isEmpty(url))
            GlideAssist.getInstance().loadSrcImage(mFragment.getContext(), url, iv);
        else
            iv.setImageResource(R.drawable.item_dummy_noimg);
    }

    void setOrderStatus(String orderStatus, TextView tv) {

        if (tv == null)
            return;
        // Underscores become spaces, e.g. "IN_TRANSIT" shows as "IN TRANSIT".
        if (!TextUtils.isEmpty(orderStatus)) {

            tv.setText(orderStatus.replaceAll("_", " "));
            // Clears the icon set by an earlier binding of this recycled view, so a status without
            // its own icon shows none.
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv.setVisibility(View.VISIBLE);
            int res = StatusHelper.getStatusDrawableResource(orderStatus);
            // -1 marks a status with no icon resource, and then the text is shown without one.
            if (res != -1) {
                Drawable drawable = StatusHelper.getStatusDrawableObject(res);
                if (drawable != null) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // INVISIBLE rather than GONE, so the row keeps the label's space when there is no
            // status.
            tv.setVisibility(View.INVISIBLE);
        }
    }

}
