/*
 * Binds the payment wallet row layout, whose root view is itself the expandable panel, so callers
 * get typed access to its UPI list, wallet content container and expand toggle. Both inflate
 * overloads lead to bind, which casts the root and looks up the three children by id. The root is
 * stored twice: as the private rootView returned by getRoot and as the public
 * expandablePaymentWallet field. If any child is absent, binding fails with an exception naming
 * the missing id's resource.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomExpandablePanel;
import com.vallelia.ajio.customviews.widgets.PENonScrollableListView;
import com.vallelia.ajio.customviews.widgets.PEToggleButton;

/**
 * This class wraps the customized expandable view holding the UPI list and
 * the wallet content.
 */
public final class PesdkRowPaymentWalletBinding implements ViewBinding {
    @NonNull
    private final AjioCustomExpandablePanel rootView;

    @NonNull
    public final AjioCustomExpandablePanel expandablePaymentWallet;

    @NonNull
    public final PENonScrollableListView listUpi;

    @NonNull
    public final RelativeLayout walletContentContainer;

    @NonNull
    public final PEToggleButton walletToggleExpand;

    /**
     * Used only by bind once every required child has been found, so no field is ever null.
     */
    private PesdkRowPaymentWalletBinding(@NonNull AjioCustomExpandablePanel rootView,
                                         @NonNull AjioCustomExpandablePanel expandablePaymentWallet,
                                         @NonNull PENonScrollableListView listUpi,
                                         @NonNull RelativeLayout walletContentContainer,
                                         @NonNull PEToggleButton walletToggleExpand) {
        this.rootView = rootView;
        this.expandablePaymentWallet = expandablePaymentWallet;
        this.listUpi = listUpi;
        this.walletContentContainer = walletContentContainer;
        this.walletToggleExpand = walletToggleExpand;
    }

    @Override
    @NonNull
    public AjioCustomExpandablePanel getRoot() {
        return rootView;
    }

    @NonNull
    public static PesdkRowPaymentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PesdkRowPaymentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params suited to it, and attaching is
        // left to the next step; attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.pesdk_row_payment_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PesdkRowPaymentWalletBinding bind(@NonNull View rootView) {
        // The layout's root must be an AjioCustomExpandablePanel, or this cast throws
        // ClassCastException.
        AjioCustomExpandablePanel expandablePaymentWallet = (AjioCustomExpandablePanel) rootView;
        int id;
        // Each lookup sets id before searching, so breaking out of this block leaves id holding
        // the first required child that was not found.
        missingId:
        {
            id = R.id.list_upi;
            PENonScrollableListView listUpi = (PENonScrollableListView) ViewBindings.findChildViewById(rootView, id);
            if (listUpi != null) {
                id = R.id.wallet_contentContainer;
                RelativeLayout walletContentContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (walletContentContainer != null) {
                    id = R.id.wallet_toggle_expand;
                    PEToggleButton walletToggleExpand = (PEToggleButton) ViewBindings.findChildViewById(rootView, id);
                    if (walletToggleExpand != null) {
                        // rootView is passed twice, as the getRoot value and as
                        // expandablePaymentWallet, so both refer to the same panel.
                        return new PesdkRowPaymentWalletBinding((AjioCustomExpandablePanel) rootView, expandablePaymentWallet, listUpi, walletContentContainer, walletToggleExpand);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Turns the numeric id into its resource name so the error message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
