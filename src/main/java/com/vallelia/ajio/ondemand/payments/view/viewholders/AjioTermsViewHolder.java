/*
 * Payment list row that keeps only its item view; the activity argument is dropped and setData
 * binds nothing.
 */
package com.vallelia.ajio.ondemand.payments.view.viewholders;

import android.app.Activity;
import android.view.View;

public class AjioTermsViewHolder extends BasePaymentHolder {

    public AjioTermsViewHolder(Activity activity, View view) {
        super(view);
    }

    @Override
    public void setData() {

    }
}
