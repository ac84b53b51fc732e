/*
 * Maps the gift balance sheet's inflated views onto six typed fields: inflate builds the tree and
 * calls bind, while bind can also take a tree made elsewhere. bind looks up each id in a fixed
 * order and throws on the first one absent, so a returned binding always has every field set; the
 * fields are final and never reassigned.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;

/**
 * The gift card balance sheet (row_aw_ajio_gift_balance_bottom_sheet): the balance, its expiry, the
 * error line and the add-to-wallet button with its progress.
 */
public final class RowAwAjioGiftBalanceBottomSheetBinding implements ViewBinding {
    /**
     * Typed LinearLayout because bind casts the given view to it; a root of another class fails
     * there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeDialog;

    @NonNull
    public final TextView agGiftCardBalance;

    @NonNull
    public final TextView agGiftCardExpireDate;

    @NonNull
    public final TextView agErrorMessage;

    @NonNull
    public final TextView agAddToWallet;

    @NonNull
    public final ProgressBar agGiftCardProgressBar;

    /**
     * Private: only bind builds instances, after every argument has passed its null check.
     */
    private RowAwAjioGiftBalanceBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeDialog, @NonNull TextView agGiftCardBalance, @NonNull TextView agGiftCardExpireDate, @NonNull TextView agErrorMessage, @NonNull TextView agAddToWallet, @NonNull ProgressBar agGiftCardProgressBar) {
        this.rootView = rootView;
        this.closeDialog = closeDialog;
        this.agGiftCardBalance = agGiftCardBalance;
        this.agGiftCardExpireDate = agGiftCardExpireDate;
        this.agErrorMessage = agErrorMessage;
        this.agAddToWallet = agAddToWallet;
        this.agGiftCardProgressBar = agGiftCardProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout_ attributes on the root are dropped until it is placed in
     * a container.
     */
    @NonNull
    public static RowAwAjioGiftBalanceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowAwAjioGiftBalanceBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so the returned root is the layout's own view rather than
        // parent; when attaching, parent must be non-null because addView is then called on it,
        // and the view is added before bind checks its ids.
        View root = inflater.inflate(R.layout.row_aw_ajio_gift_balance_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first id the view does not hold. */
    @NonNull
    public static RowAwAjioGiftBalanceBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // The same id variable serves every lookup, so the message built on failure names the id
        // that just failed, in package:type/entry form from getResourceName.
        id = R.id.closeDialog;
        // findChildViewById searches below rootView, not rootView itself; a found view of another
        // class throws ClassCastException on this assignment.
        ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
        if (closeDialog == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.agGiftCardBalance;
        TextView agGiftCardBalance = ViewBindings.findChildViewById(rootView, id);
        if (agGiftCardBalance == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.agGiftCardExpireDate;
        TextView agGiftCardExpireDate = ViewBindings.findChildViewById(rootView, id);
        if (agGiftCardExpireDate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.agErrorMessage;
        TextView agErrorMessage = ViewBindings.findChildViewById(rootView, id);
        if (agErrorMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.agAddToWallet;
        TextView agAddToWallet = ViewBindings.findChildViewById(rootView, id);
        if (agAddToWallet == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // Example: a layout holding the first five ids but not agGiftCardProgressBar passes every
        // check above and throws here, with a message ending in id/agGiftCardProgressBar.
        id = R.id.agGiftCardProgressBar;
        ProgressBar agGiftCardProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (agGiftCardProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new RowAwAjioGiftBalanceBottomSheetBinding((LinearLayout) rootView, closeDialog, agGiftCardBalance, agGiftCardExpireDate, agErrorMessage, agAddToWallet, agGiftCardProgressBar);
    }
}
