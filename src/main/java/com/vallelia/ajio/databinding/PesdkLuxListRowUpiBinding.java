/*
 * Binds one UPI list row, keeping typed references to its UPI icon, loyalty card info view,
 * proceed text, spacer and UPI label. Inflation always ends in bind, which resolves each child
 * beneath the root in a fixed order and builds the binding only when all are present; otherwise it
 * throws with the resource name of the first view not found. A root that is not a LinearLayout
 * fails with a ClassCastException, and peCardDetailParent is that same root.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.PesdkLoyaltyCardInfoView;

public final class PesdkLuxListRowUpiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgUpi;

    @NonNull
    public final PesdkLoyaltyCardInfoView layoutLoyaltyCardInfo;

    @NonNull
    public final LinearLayout peCardDetailParent;

    @NonNull
    public final AjioTextView proceedBtnTxt;

    @NonNull
    public final View space;

    @NonNull
    public final AjioTextView tvUpi;

    /**
     * Reached only from bind, once each lookup has succeeded.
     */
    private PesdkLuxListRowUpiBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgUpi,
            @NonNull PesdkLoyaltyCardInfoView layoutLoyaltyCardInfo,
            @NonNull LinearLayout peCardDetailParent, @NonNull AjioTextView proceedBtnTxt,
            @NonNull View space, @NonNull AjioTextView tvUpi) {
        this.rootView = rootView;
        this.imgUpi = imgUpi;
        this.layoutLoyaltyCardInfo = layoutLoyaltyCardInfo;
        this.peCardDetailParent = peCardDetailParent;
        this.proceedBtnTxt = proceedBtnTxt;
        this.space = space;
        this.tvUpi = tvUpi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PesdkLuxListRowUpiBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: a null parent means no layout params come from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PesdkLuxListRowUpiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so adding the view is done explicitly below; attachToParent
        // true with a null parent cannot be used.
        View root = inflater.inflate(R.layout.pesdk_lux_list_row_upi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PesdkLuxListRowUpiBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so the failure path can report which view is missing.
        int id;
        // Breaking out of this labeled block is the single failure path; the constructor call at
        // its end is reached only when no lookup returned null.
        missingId: {
            id = R.id.img_upi;
            ImageView imgUpi = ViewBindings.findChildViewById(rootView, id);
            if (imgUpi == null) {
                break missingId;
            }

            id = R.id.layout_loyaltyCardInfo;
            PesdkLoyaltyCardInfoView layoutLoyaltyCardInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoyaltyCardInfo == null) {
                break missingId;
            }

            // No lookup is done for this field; the row root doubles as the card detail parent.
            LinearLayout peCardDetailParent = (LinearLayout) rootView;

            id = R.id.proceed_btn_txt;
            AjioTextView proceedBtnTxt = ViewBindings.findChildViewById(rootView, id);
            if (proceedBtnTxt == null) {
                break missingId;
            }

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_upi;
            AjioTextView tvUpi = ViewBindings.findChildViewById(rootView, id);
            if (tvUpi == null) {
                break missingId;
            }

            return new PesdkLuxListRowUpiBinding((LinearLayout) rootView, imgUpi,
                    layoutLoyaltyCardInfo, peCardDetailParent, proceedBtnTxt, space, tvUpi);
        }
        // Here id holds the last id tried, e.g. R.id.tv_upi when every earlier view was found but
        // tv_upi was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
