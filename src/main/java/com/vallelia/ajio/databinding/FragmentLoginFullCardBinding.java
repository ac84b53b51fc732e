/*
 * Wraps the full-screen login card layout in typed references. inflate builds the tree from
 * R.layout.fragment_login_full_card and passes it to bind. bind looks up the scroll container, the
 * mobile field, its error text, the terms text and an empty view, in that order. Any missing view
 * jumps out of a labelled block to a single throw, which names the id that failed.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

/**
 * Binding for fragment_login_full_card: the full-screen login card with its mobile field and error line.
 */
public final class FragmentLoginFullCardBinding implements ViewBinding {
    /**
     * Public, unlike the other bindings' private root. getRoot returns the same object, so both
     * give the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ScrollView scrollRootView;

    @NonNull
    public final EditText mobileEt;

    @NonNull
    public final TextView mobileEtError;

    @NonNull
    public final TextView loginTermsConditionsTv;

    @NonNull
    public final TextView emptyViewLogin;

    private FragmentLoginFullCardBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView scrollRootView, @NonNull EditText mobileEt, @NonNull TextView mobileEtError, @NonNull TextView loginTermsConditionsTv, @NonNull TextView emptyViewLogin) {
        this.rootView = rootView;
        this.scrollRootView = scrollRootView;
        this.mobileEt = mobileEt;
        this.mobileEtError = mobileEtError;
        this.loginTermsConditionsTv = loginTermsConditionsTv;
        this.emptyViewLogin = emptyViewLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginFullCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginFullCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below when requested, so bind
        // always gets the inflated root.
        View root = inflater.inflate(R.layout.fragment_login_full_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginFullCardBinding bind(@NonNull View rootView) {
        int id;
        // The label lets every failed lookup share one error path. A break skips the return at the
        // end of the block and lands on the throw below, where id still names the lookup that
        // failed.
        missingId: {
            id = R.id.scroll_root_view;
            ScrollView scrollRootView = ViewBindings.findChildViewById(rootView, id);
            if (scrollRootView == null) {
                // Leaves the block with id still set to R.id.scroll_root_view, so the message
                // names that view.
                break missingId;
            }

            id = R.id.mobile_et;
            EditText mobileEt = ViewBindings.findChildViewById(rootView, id);
            if (mobileEt == null) {
                break missingId;
            }

            id = R.id.mobile_et_error;
            TextView mobileEtError = ViewBindings.findChildViewById(rootView, id);
            if (mobileEtError == null) {
                break missingId;
            }

            id = R.id.login_terms_conditions_tv;
            TextView loginTermsConditionsTv = ViewBindings.findChildViewById(rootView, id);
            if (loginTermsConditionsTv == null) {
                break missingId;
            }

            id = R.id.empty_view_login;
            TextView emptyViewLogin = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewLogin == null) {
                break missingId;
            }

            // Runs only when no break fired, so all five views are non-null here. The root must be
            // a ConstraintLayout for the cast.
            return new FragmentLoginFullCardBinding((ConstraintLayout) rootView, scrollRootView, mobileEt, mobileEtError, loginTermsConditionsTv, emptyViewLogin);
        }
        // Reached only by a break. The local missingId shares its name with the block label, but
        // Java keeps labels and variables in separate namespaces, so there is no clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
