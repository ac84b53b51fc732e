/*
 * Wraps the delete account success layout. inflate loads the layout and passes the view to bind,
 * which finds three text views by id and stores them with the root as public final fields. The
 * lookups run in a fixed order and stop at the first missing view, throwing a NullPointerException
 * that names its resource, so no partly filled binding is returned.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

import unnamed.RootViewBinding;
import unnamed.ViewFinder;

public final class DeleteAccountSucessFragmentBinding implements RootViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AjioTextView tvDeleteAccount;
    @NonNull
    public final AjioTextView tvMessage;
    @NonNull
    public final AjioTextView tvTitle;

    private DeleteAccountSucessFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AjioTextView tvDeleteAccount, @NonNull AjioTextView tvMessage, @NonNull AjioTextView tvTitle) {
        this.rootView = rootView;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteAccountSucessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteAccountSucessFragmentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Attaching is done separately after inflation, so root may be null only when attachToRoot
        // is false.
        View view = inflater.inflate(R.layout.delete_account_sucess_fragment, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DeleteAccountSucessFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the error,
        // with id still set to the lookup that failed.
        missingId: {
            id = R.id.tv_delete_account;
            AjioTextView tvDeleteAccount = (AjioTextView) ViewFinder.find(id, rootView);
            if (tvDeleteAccount == null) {
                break missingId;
            }

            id = R.id.tv_message;
            AjioTextView tvMessage = (AjioTextView) ViewFinder.find(id, rootView);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AjioTextView tvTitle = (AjioTextView) ViewFinder.find(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all three views are found; a root of
            // another type raises ClassCastException here.
            return new DeleteAccountSucessFragmentBinding((ConstraintLayout) rootView, tvDeleteAccount,
                    tvMessage, tvTitle);
        }
        // If tv_message is missing, tv_delete_account has already been found and tv_title is never
        // looked up, so the message names tv_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
