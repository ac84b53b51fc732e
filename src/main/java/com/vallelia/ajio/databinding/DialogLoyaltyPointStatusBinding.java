/*
 * Wraps the dialog_loyalty_point_status layout so callers reach its close icon, title, message and
 * two buttons through typed fields instead of repeated lookups. The inflate methods build the view
 * tree and pass its root to bind. bind finds each required child by id and builds the binding only
 * when all five are present. Otherwise it throws a NullPointerException that names the first id it
 * could not find.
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

public final class DialogLoyaltyPointStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AjioTextView btnCancel;

    @NonNull
    public final AjioTextView btnOk;

    @NonNull
    public final ImageView imvClose;

    @NonNull
    public final AjioTextView tvMessage;

    @NonNull
    public final AjioTextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked every view for null.
     */
    private DialogLoyaltyPointStatusBinding(@NonNull LinearLayout rootView, @NonNull AjioTextView btnCancel,
            @NonNull AjioTextView btnOk, @NonNull ImageView imvClose, @NonNull AjioTextView tvMessage,
            @NonNull AjioTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.imvClose = imvClose;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoyaltyPointStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes from the XML have no parent to resolve
        // against when the view is inflated.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoyaltyPointStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is never attached during inflation, so the returned view is the layout root
        // rather than the parent. The parent is still passed so that layout params are built for
        // it. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_loyalty_point_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoyaltyPointStatusBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view leaves the block with that id for the error.
        int id;
        // A break skips the constructor and falls through to the error path below. For example, if
        // tv_message is absent, id still holds R.id.tv_message at that point.
        missingId: {
            id = R.id.btn_cancel;
            AjioTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            AjioTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.imv_close;
            ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
            if (imvClose == null) {
                break missingId;
            }

            id = R.id.tv_message;
            AjioTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AjioTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast expects the layout's root element to be a LinearLayout.
            return new DialogLoyaltyPointStatusBinding((LinearLayout) rootView, btnCancel, btnOk, imvClose,
                    tvMessage, tvTitle);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
