/*
 * Wraps the login bottom-sheet layout in typed references. inflate builds the tree from
 * R.layout.fragment_login_half_card and passes it to bind. bind looks up the mobile field and its
 * error text, the cash info and terms texts, the two social icons, the "or" text and the two
 * dividers, in that order. Each failed lookup breaks out of a labelled block to one shared throw
 * that names the missing id. The binding is built only when all nine are found, with the root cast
 * to ConstraintLayout.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

/**
 * Binding for fragment_login_half_card: the login bottom sheet with its mobile field, social buttons and referral cash line.
 */
public final class FragmentLoginHalfCardBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText mobileEt;

    @NonNull
    public final TextView mobileEtError;

    @NonNull
    public final TextView loginAjioCashInfo;

    @NonNull
    public final TextView loginTermsConditionsTv;

    @NonNull
    public final ImageView loginFbIv;

    @NonNull
    public final ImageView loginGoogleIv;

    @NonNull
    public final TextView loginOrView;

    @NonNull
    public final View dividerStart;

    @NonNull
    public final View dividerEnd;

    private FragmentLoginHalfCardBinding(@NonNull ConstraintLayout rootView, @NonNull EditText mobileEt, @NonNull TextView mobileEtError, @NonNull TextView loginAjioCashInfo, @NonNull TextView loginTermsConditionsTv, @NonNull ImageView loginFbIv, @NonNull ImageView loginGoogleIv, @NonNull TextView loginOrView, @NonNull View dividerStart, @NonNull View dividerEnd) {
        this.rootView = rootView;
        this.mobileEt = mobileEt;
        this.mobileEtError = mobileEtError;
        this.loginAjioCashInfo = loginAjioCashInfo;
        this.loginTermsConditionsTv = loginTermsConditionsTv;
        this.loginFbIv = loginFbIv;
        this.loginGoogleIv = loginGoogleIv;
        this.loginOrView = loginOrView;
        this.dividerStart = dividerStart;
        this.dividerEnd = dividerEnd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginHalfCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root is not attached and has no container-based
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginHalfCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params. The separate addView below
        // attaches it, so the view passed to bind is the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.fragment_login_half_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginHalfCardBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that fails breaks out of this block. The statement after it then turns the
        // current value of id into the error message, so a single throw covers all nine checks.
        missingId: {
            id = R.id.mobile_et;
            EditText mobileEt = ViewBindings.findChildViewById(rootView, id);
            if (mobileEt == null) {
                // Leaves with id equal to R.id.mobile_et; because the checks run in order, none of
                // the later views are searched.
                break missingId;
            }

            id = R.id.mobile_et_error;
            TextView mobileEtError = ViewBindings.findChildViewById(rootView, id);
            if (mobileEtError == null) {
                break missingId;
            }

            id = R.id.login_ajio_cash_info;
            TextView loginAjioCashInfo = ViewBindings.findChildViewById(rootView, id);
            if (loginAjioCashInfo == null) {
                break missingId;
            }

            id = R.id.login_terms_conditions_tv;
            TextView loginTermsConditionsTv = ViewBindings.findChildViewById(rootView, id);
            if (loginTermsConditionsTv == null) {
                break missingId;
            }

            // Each view here is assigned to a concrete widget type, so a view with this id but
            // another class fails with ClassCastException, not through the missing-id path.
            id = R.id.login_fb_iv;
            ImageView loginFbIv = ViewBindings.findChildViewById(rootView, id);
            if (loginFbIv == null) {
                break missingId;
            }

            id = R.id.login_google_iv;
            ImageView loginGoogleIv = ViewBindings.findChildViewById(rootView, id);
            if (loginGoogleIv == null) {
                break missingId;
            }

            id = R.id.login_or_view;
            TextView loginOrView = ViewBindings.findChildViewById(rootView, id);
            if (loginOrView == null) {
                break missingId;
            }

            // Typed as plain View, so any widget class with this id is accepted.
            id = R.id.divider_start;
            View dividerStart = ViewBindings.findChildViewById(rootView, id);
            if (dividerStart == null) {
                break missingId;
            }

            id = R.id.divider_end;
            View dividerEnd = ViewBindings.findChildViewById(rootView, id);
            if (dividerEnd == null) {
                break missingId;
            }

            // Reached only if none of the nine breaks fired. The cast requires the layout's top
            // element to be a ConstraintLayout.
            return new FragmentLoginHalfCardBinding((ConstraintLayout) rootView, mobileEt, mobileEtError, loginAjioCashInfo, loginTermsConditionsTv, loginFbIv, loginGoogleIv, loginOrView, dividerStart, dividerEnd);
        }
        // Runs only after a break. id still holds the failed lookup's id, and getResourceName
        // turns it into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
