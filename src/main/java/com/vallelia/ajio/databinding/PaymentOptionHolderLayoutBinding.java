/*
 * Wraps the inflated payment_option_holder_layout, rooted at a FrameLayout, exposing three option
 * rows for banking, cod and paytm as nested SelectOptionLayoutBinding objects alongside banking
 * terms controls, dividers, a disable view and the paytm container. Both inflate overloads inflate
 * the layout and delegate to bind, which also accepts a view inflated elsewhere. bind performs ten
 * id lookups in a fixed order, binding each option row as soon as it is found, and throws naming
 * the first missing id. A constructed binding therefore holds every field non-null.
 */
package com.vallelia.ajio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioTextView;

public final class PaymentOptionHolderLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A nested binding rather than a view; the row's own view is reached through this binding's
     * root.
     */
    @NonNull
    public final SelectOptionLayoutBinding banking;

    @NonNull
    public final AjioCheckBox bankingAgreementCheckbox;

    @NonNull
    public final LinearLayout bankingTermsLayout;

    @NonNull
    public final AjioTextView bankingWarningText;

    @NonNull
    public final SelectOptionLayoutBinding cod;

    @NonNull
    public final View codDivider;

    /**
     * Plain View, so any view class with the disable_view id satisfies the lookup.
     */
    @NonNull
    public final View disableView;

    @NonNull
    public final SelectOptionLayoutBinding paytm;

    @NonNull
    public final View paytmDivider;

    @NonNull
    public final LinearLayout paytmLayout;

    private PaymentOptionHolderLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull SelectOptionLayoutBinding banking,
            @NonNull AjioCheckBox bankingAgreementCheckbox,
            @NonNull LinearLayout bankingTermsLayout, @NonNull AjioTextView bankingWarningText,
            @NonNull SelectOptionLayoutBinding cod, @NonNull View codDivider,
            @NonNull View disableView, @NonNull SelectOptionLayoutBinding paytm,
            @NonNull View paytmDivider, @NonNull LinearLayout paytmLayout) {
        this.rootView = rootView;
        this.banking = banking;
        this.bankingAgreementCheckbox = bankingAgreementCheckbox;
        this.bankingTermsLayout = bankingTermsLayout;
        this.bankingWarningText = bankingWarningText;
        this.cod = cod;
        this.codDivider = codDivider;
        this.disableView = disableView;
        this.paytm = paytm;
        this.paytmDivider = paytmDivider;
        this.paytmLayout = paytmLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentOptionHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, leaving root layout params unresolved and the view
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentOptionHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; addView is called here instead, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.payment_option_holder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentOptionHolderLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            // Lookup order is banking, banking_agreement_checkbox, banking_terms_layout,
            // banking_warning_text, cod, cod_divider, disable_view, paytm, paytm_divider,
            // paytm_layout; for example, if cod and paytm are both absent, only cod is named.
            id = R.id.banking;
            View banking = ViewBindings.findChildViewById(rootView, id);
            if (banking == null) {
                break missingId;
            }
            // The row is bound immediately after it is found, before the next id is looked up, so
            // anything this call throws surfaces ahead of the later checks.
            SelectOptionLayoutBinding binding_banking = SelectOptionLayoutBinding.bind(banking);

            id = R.id.banking_agreement_checkbox;
            AjioCheckBox bankingAgreementCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (bankingAgreementCheckbox == null) {
                break missingId;
            }

            id = R.id.banking_terms_layout;
            LinearLayout bankingTermsLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankingTermsLayout == null) {
                break missingId;
            }

            id = R.id.banking_warning_text;
            AjioTextView bankingWarningText = ViewBindings.findChildViewById(rootView, id);
            if (bankingWarningText == null) {
                break missingId;
            }

            id = R.id.cod;
            View cod = ViewBindings.findChildViewById(rootView, id);
            if (cod == null) {
                break missingId;
            }
            // Same pattern as banking: the cod row gets its own nested binding from the found
            // view.
            SelectOptionLayoutBinding binding_cod = SelectOptionLayoutBinding.bind(cod);

            id = R.id.cod_divider;
            View codDivider = ViewBindings.findChildViewById(rootView, id);
            if (codDivider == null) {
                break missingId;
            }

            id = R.id.disable_view;
            View disableView = ViewBindings.findChildViewById(rootView, id);
            if (disableView == null) {
                break missingId;
            }

            id = R.id.paytm;
            View paytm = ViewBindings.findChildViewById(rootView, id);
            if (paytm == null) {
                break missingId;
            }
            // The paytm row is bound from its found view; paytm_layout is a separate LinearLayout
            // looked up below.
            SelectOptionLayoutBinding binding_paytm = SelectOptionLayoutBinding.bind(paytm);

            id = R.id.paytm_divider;
            View paytmDivider = ViewBindings.findChildViewById(rootView, id);
            if (paytmDivider == null) {
                break missingId;
            }

            id = R.id.paytm_layout;
            LinearLayout paytmLayout = ViewBindings.findChildViewById(rootView, id);
            if (paytmLayout == null) {
                break missingId;
            }

            // The FrameLayout cast comes only after every child was found, so a root of another
            // type with all children present fails here with ClassCastException.
            return new PaymentOptionHolderLayoutBinding((FrameLayout) rootView, binding_banking,
                    bankingAgreementCheckbox, bankingTermsLayout, bankingWarningText, binding_cod,
                    codDivider, disableView, binding_paytm, paytmDivider, paytmLayout);
        }
        // Reached only through a break; the id holds the value set just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
