/*
 * Wraps an inflated row_exchange_confirm_address layout and exposes its title and info text views
 * as typed fields. Callers either inflate through one of the two overloads or bind an existing
 * view. bind looks up both children, info first, and then either returns a new binding over the
 * LinearLayout root or throws a NullPointerException naming the first absent id.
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

public final class RowExchangeConfirmAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AjioTextView exchangeConfirmTvInfo;

    @NonNull
    public final AjioTextView exchangeConfirmTvTitle;

    /**
     * The constructor is private, so instances exist only after bind has checked that both views
     * are present.
     */
    private RowExchangeConfirmAddressBinding(@NonNull LinearLayout rootView,
            @NonNull AjioTextView exchangeConfirmTvInfo,
            @NonNull AjioTextView exchangeConfirmTvTitle) {
        this.rootView = rootView;
        this.exchangeConfirmTvInfo = exchangeConfirmTvInfo;
        this.exchangeConfirmTvTitle = exchangeConfirmTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowExchangeConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // A shortcut for inflating detached, with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowExchangeConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, inflate returns the root view itself; a parent, if given, only
        // supplies its layout params.
        View root = inflater.inflate(R.layout.row_exchange_confirm_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowExchangeConfirmAddressBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id to report it.
        int id;
        missingId: {
            // Info is looked up before title, so if both are absent the message names
            // exchange_confirm_tv_info.
            id = R.id.exchange_confirm_tv_info;
            AjioTextView exchangeConfirmTvInfo = ViewBindings.findChildViewById(rootView, id);
            if (exchangeConfirmTvInfo == null) {
                break missingId;
            }

            id = R.id.exchange_confirm_tv_title;
            AjioTextView exchangeConfirmTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (exchangeConfirmTvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new RowExchangeConfirmAddressBinding((LinearLayout) rootView,
                    exchangeConfirmTvInfo, exchangeConfirmTvTitle);
        }
        // The id left in the variable by the failed lookup is turned into its full resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
