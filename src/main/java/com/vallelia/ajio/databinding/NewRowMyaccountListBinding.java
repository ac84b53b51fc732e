/*
 * Binds one my-account list row: bind looks up four required child views under a RelativeLayout
 * root, keeps them in public final fields, and throws if any is missing. The inflate overloads
 * inflate the row layout, optionally add it to a parent, and then hand the new root to bind, so
 * every instance passes the same lookups.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class NewRowMyaccountListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AjioTextView featureName;

    @NonNull
    public final LinearLayout featureNameParent;

    @NonNull
    public final ImageView ivAjioChevronRightAccount;

    @NonNull
    public final AjioTextView tvNewTag;

    private NewRowMyaccountListBinding(@NonNull RelativeLayout rootView, @NonNull AjioTextView featureName,
            @NonNull LinearLayout featureNameParent, @NonNull ImageView ivAjioChevronRightAccount,
            @NonNull AjioTextView tvNewTag) {
        this.rootView = rootView;
        this.featureName = featureName;
        this.featureNameParent = featureNameParent;
        this.ivAjioChevronRightAccount = ivAjioChevronRightAccount;
        this.tvNewTag = tvNewTag;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewRowMyaccountListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewRowMyaccountListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated row rather than the parent,
        // which is what bind needs, while parent still supplies layout params. When attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.new_row_myaccount_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewRowMyaccountListBinding bind(@NonNull View rootView) {
        // On the first missing child view, break out and report its id.
        int id;
        // id is written before each lookup, so after a break it still names the failed view. The
        // code after the block runs only on a break, because the normal path returns from inside
        // it.
        missingId: {
            id = R.id.feature_name;
            AjioTextView featureName = ViewBindings.findChildViewById(rootView, id);
            if (featureName == null) {
                break missingId;
            }

            id = R.id.feature_name_parent;
            LinearLayout featureNameParent = ViewBindings.findChildViewById(rootView, id);
            if (featureNameParent == null) {
                break missingId;
            }

            id = R.id.iv_ajio_chevron_right_account;
            ImageView ivAjioChevronRightAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivAjioChevronRightAccount == null) {
                break missingId;
            }

            id = R.id.tv_new_tag;
            AjioTextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
            if (tvNewTag == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound root is not a RelativeLayout.
            return new NewRowMyaccountListBinding((RelativeLayout) rootView, featureName, featureNameParent,
                    ivAjioChevronRightAccount, tvNewTag);
        }
        // For example, if feature_name is found but feature_name_parent is not, the break leaves
        // id at R.id.feature_name_parent, and the message ends with that view's full resource
        // name. The chevron and tag lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
