/*
 * Wraps the inflated payment_failed_whathappensnext layout, whose root is a LinearLayout, and
 * keeps typed references to its three text views so callers never look them up by id. Both inflate
 * overloads end in bind, and a view inflated elsewhere can be passed to bind directly. bind
 * resolves every child once and throws naming the first missing id, so a constructed binding has
 * every field set.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class PaymentFailedWhathappensnextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AjioTextView item1;

    @NonNull
    public final AjioTextView item2;

    @NonNull
    public final AjioTextView orderIdFailedMsg;

    /**
     * Same object as rootView: bind passes the root for both constructor arguments, so no child
     * lookup is made for it.
     */
    @NonNull
    public final LinearLayout whathappensNextPanelPayment;

    private PaymentFailedWhathappensnextBinding(@NonNull LinearLayout rootView,
            @NonNull AjioTextView item1,
            @NonNull AjioTextView item2,
            @NonNull AjioTextView orderIdFailedMsg,
            @NonNull LinearLayout whathappensNextPanelPayment) {
        this.rootView = rootView;
        this.item1 = item1;
        this.item2 = item2;
        this.orderIdFailedMsg = orderIdFailedMsg;
        this.whathappensNextPanelPayment = whathappensNextPanelPayment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentFailedWhathappensnextBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout's root params are not resolved against any container and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentFailedWhathappensnextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets parent supply layout params only; attaching is done here
        // instead. When attachToParent is true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.payment_failed_whathappensnext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentFailedWhathappensnextBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // The checks stop at the first miss, so if item_1 and item_2 are both absent only item_1
        // is reported.
        missingId: {
            id = R.id.item_1;
            AjioTextView item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.item_2;
            AjioTextView item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.order_id_failed_msg;
            AjioTextView orderIdFailedMsg = ViewBindings.findChildViewById(rootView, id);
            if (orderIdFailedMsg == null) {
                break missingId;
            }

            // The root is cast rather than searched, so a root that is not a LinearLayout fails
            // with ClassCastException instead of the NullPointerException below.
            LinearLayout whathappensNextPanelPayment = (LinearLayout) rootView;

            return new PaymentFailedWhathappensnextBinding((LinearLayout) rootView, item1, item2,
                    orderIdFailedMsg, whathappensNextPanelPayment);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
