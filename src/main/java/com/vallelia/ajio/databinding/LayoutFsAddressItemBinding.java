/*
 * Wraps an inflated address-item row in an object whose fields hold its views, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each required child by id in a fixed order and calls the private constructor
 * only when every lookup succeeds. The first absent child stops the search and raises a
 * NullPointerException naming that id. The root LinearLayout is stored twice, as rootView and as
 * lfaiLayoutAddress.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;

public final class LayoutFsAddressItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind stores the same LinearLayout object here and in lfaiLayoutAddress.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AjioCheckBox cbAddressSelected;

    @NonNull
    public final TextView errorServiceability;

    @NonNull
    public final LinearLayout layoutLandmark;

    /**
     * Not looked up by id: bind assigns the root view itself, so this view can never be the one
     * reported missing.
     */
    @NonNull
    public final LinearLayout lfaiLayoutAddress;

    @NonNull
    public final LinearLayout mobileNumberDetails;

    @NonNull
    public final TextView mobileNumberTitle;

    @NonNull
    public final TextView rowAddressLblLandmark;

    @NonNull
    public final TextView tvAddressLine;

    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvDefaultAddress;

    @NonNull
    public final TextView tvLandmark;

    @NonNull
    public final TextView tvMobileNumber;

    /**
     * Private, so bind is the only way to get an instance, and every field is non-null once it is
     * built.
     */
    private LayoutFsAddressItemBinding(@NonNull LinearLayout rootView,
            @NonNull AjioCheckBox cbAddressSelected, @NonNull TextView errorServiceability,
            @NonNull LinearLayout layoutLandmark, @NonNull LinearLayout lfaiLayoutAddress,
            @NonNull LinearLayout mobileNumberDetails, @NonNull TextView mobileNumberTitle,
            @NonNull TextView rowAddressLblLandmark, @NonNull TextView tvAddressLine,
             @NonNull TextView tvCustomerName, @NonNull TextView tvDefaultAddress,
             @NonNull TextView tvLandmark, @NonNull TextView tvMobileNumber) {
        this.rootView = rootView;
        this.cbAddressSelected = cbAddressSelected;
        this.errorServiceability = errorServiceability;
        this.layoutLandmark = layoutLandmark;
        this.lfaiLayoutAddress = lfaiLayoutAddress;
        this.mobileNumberDetails = mobileNumberDetails;
        this.mobileNumberTitle = mobileNumberTitle;
        this.rowAddressLblLandmark = rowAddressLblLandmark;
        this.tvAddressLine = tvAddressLine;
        this.tvCustomerName = tvCustomerName;
        this.tvDefaultAddress = tvDefaultAddress;
        this.tvLandmark = tvLandmark;
        this.tvMobileNumber = tvMobileNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
     * itself.
     */
    @NonNull
    public static LayoutFsAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFsAddressItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params for the
        // root from the parent while leaving attachment to the next step, so bind always receives
        // the row's own root rather than the parent.
        View root = inflater.inflate(R.layout.layout_fs_address_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFsAddressItemBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Any break leaves this block and falls through to the throw below; leaving it by return
        // means every view was found.
        missingId: {
            id = R.id.cbAddressSelected;
            // findChildViewById searches the root's descendants and yields null when no view has
            // the id, which is the signal checked next.
            AjioCheckBox cbAddressSelected = ViewBindings.findChildViewById(rootView, id);
            if (cbAddressSelected == null) {
                break missingId;
            }

            id = R.id.errorServiceability;
            TextView errorServiceability = ViewBindings.findChildViewById(rootView, id);
            if (errorServiceability == null) {
                break missingId;
            }

            id = R.id.layout_landmark;
            LinearLayout layoutLandmark = ViewBindings.findChildViewById(rootView, id);
            if (layoutLandmark == null) {
                break missingId;
            }

            // The cast throws ClassCastException, not the missing-view error, if the root is not a
            // LinearLayout.
            LinearLayout lfaiLayoutAddress = (LinearLayout) rootView;

            id = R.id.mobile_number_details;
            LinearLayout mobileNumberDetails = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberDetails == null) {
                break missingId;
            }

            id = R.id.mobile_number_title;
            TextView mobileNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (mobileNumberTitle == null) {
                break missingId;
            }

            id = R.id.row_address_lbl_landmark;
            TextView rowAddressLblLandmark = ViewBindings.findChildViewById(rootView, id);
            if (rowAddressLblLandmark == null) {
                break missingId;
            }

            id = R.id.tvAddressLine;
            TextView tvAddressLine = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressLine == null) {
                break missingId;
            }

            id = R.id.tvCustomerName;
            TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }

            id = R.id.tvDefaultAddress;
            TextView tvDefaultAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDefaultAddress == null) {
                break missingId;
            }

            id = R.id.tvLandmark;
            TextView tvLandmark = ViewBindings.findChildViewById(rootView, id);
            if (tvLandmark == null) {
                break missingId;
            }

            id = R.id.tvMobileNumber;
            TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvMobileNumber == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned non-null views.
            return new LayoutFsAddressItemBinding((LinearLayout) rootView, cbAddressSelected,
                    errorServiceability, layoutLandmark, lfaiLayoutAddress, mobileNumberDetails,
                    mobileNumberTitle, rowAddressLblLandmark, tvAddressLine, tvCustomerName,
                    tvDefaultAddress, tvLandmark, tvMobileNumber);
        }
        // getResourceName turns the numeric id into its full resource name, so if only tvLandmark
        // were absent the message would end with the name of R.id.tvLandmark rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
