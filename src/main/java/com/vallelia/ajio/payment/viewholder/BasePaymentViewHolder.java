/*
 * Base for the payment list's view holders. It stores the adapter position and offers empty hooks
 * for subclasses to override.
 */
package com.vallelia.ajio.payment.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

abstract public class BasePaymentViewHolder extends RecyclerView.ViewHolder {

    public int position;

    public BasePaymentViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void refreshView() {

    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a null string shows as blank text rather than
     * failing.
     */
    public void setText(TextView textView, String mText) {
        if (TextUtils.isEmpty(mText)) {
            textView.setText("");
        } else {
            textView.setText(mText);
        }
    }

    public void recyle() {

    }

    public void setdata() {

    }


}
