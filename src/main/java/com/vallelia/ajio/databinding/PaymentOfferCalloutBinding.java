/*
 * Wraps the inflated payment_offer_callout layout, rooted at a LinearLayout, and exposes its
 * container, header and body text views and a separator view as typed fields. The inflate
 * overloads inflate the layout and hand the result to bind, which can also take a view inflated
 * elsewhere. bind looks children up in a fixed order and throws naming the first missing id, so
 * every field of a constructed binding is set.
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

public final class PaymentOfferCalloutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AjioTextView offerHeader;

    @NonNull
    public final AjioTextView offerText;

    /**
     * Not a child lookup: bind passes the root itself, so this is the same LinearLayout as
     * rootView.
     */
    @NonNull
    public final LinearLayout parent;

    /**
     * Typed as plain View, so any view class carrying the separator id satisfies bind.
     */
    @NonNull
    public final View separator;

    private PaymentOfferCalloutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull AjioTextView offerHeader,
            @NonNull AjioTextView offerText, @NonNull LinearLayout parent,
            @NonNull View separator) {
        this.rootView = rootView;
        this.container = container;
        this.offerHeader = offerHeader;
        this.offerText = offerText;
        this.parent = parent;
        this.separator = separator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentOfferCalloutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root's layout params are not resolved and the view
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentOfferCalloutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the view is added by hand afterwards,
        // which requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.payment_offer_callout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentOfferCalloutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            // Order of checks is container, offer_header, offer_text, then separator; the first
            // missing one is the id named in the exception.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.offer_header;
            AjioTextView offerHeader = ViewBindings.findChildViewById(rootView, id);
            if (offerHeader == null) {
                break missingId;
            }

            id = R.id.offer_text;
            AjioTextView offerText = ViewBindings.findChildViewById(rootView, id);
            if (offerText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, before the
            // separator is even checked.
            LinearLayout parent = (LinearLayout) rootView;

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            return new PaymentOfferCalloutBinding((LinearLayout) rootView, container, offerHeader,
                    offerText, parent, separator);
        }
        // getResourceName converts the id stored before the failed lookup into a readable
        // package:type/name string.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
