/*
 * Binds the child views of the pesdk_emi_row layout to typed fields so callers can use them
 * without repeated lookups. Instances come only from bind or inflate. Inflate builds the view tree
 * from the layout and passes it to bind, which looks up each required child by ID and hands them
 * all to the private constructor. A missing child makes bind throw rather than return a partial
 * binding, and getRoot returns the outer LinearLayout the binding was made from.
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

/**
 * Every field is final and set once by the constructor, so a binding keeps referring to the views
 * found when it was made.
 */
public final class PesdkEmiRowBinding implements ViewBinding {

    /**
     * This is the same object as the view passed to bind, cast to LinearLayout, and getRoot
     * exposes it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AjioTextView emiMessage;

    @NonNull
    public final AjioTextView emiNotAvailable;

    @NonNull
    public final LinearLayout emiProceedButton;

    @NonNull
    public final AjioTextView emiProceedButtonTv;

    @NonNull
    public final RelativeLayout emiTextRow;

    @NonNull
    public final ImageView itemBankImg;

    @NonNull
    public final AjioTextView itemBankName;

    @NonNull
    public final LinearLayout selectEmiLayout;

    private PesdkEmiRowBinding(@NonNull LinearLayout rootView, @NonNull AjioTextView emiMessage,
                               @NonNull AjioTextView emiNotAvailable, @NonNull LinearLayout emiProceedButton,
                               @NonNull AjioTextView emiProceedButtonTv, @NonNull RelativeLayout emiTextRow,
                               @NonNull ImageView itemBankImg, @NonNull AjioTextView itemBankName,
                               @NonNull LinearLayout selectEmiLayout) {
        this.rootView = rootView;
        this.emiMessage = emiMessage;
        this.emiNotAvailable = emiNotAvailable;
        this.emiProceedButton = emiProceedButton;
        this.emiProceedButtonTv = emiProceedButtonTv;
        this.emiTextRow = emiTextRow;
        this.itemBankImg = itemBankImg;
        this.itemBankName = itemBankName;
        this.selectEmiLayout = selectEmiLayout;
    }

    @NonNull
    public static PesdkEmiRowBinding bind(@NonNull View view) {
        // Holds the ID currently being looked up, so a missing view can be reported by name
        int id = R.id.emi_message;
        // The lookups run in a fixed order and stop at the first missing view, so id still holds
        // that view's ID when control falls through to the error below.
        AjioTextView message = ViewBindings.findChildViewById(view, id);
        if (message != null) {
            id = R.id.emi_not_available;
            AjioTextView emiNotAvailable = ViewBindings.findChildViewById(view, id);
            if (emiNotAvailable != null) {
                id = R.id.emi_proceed_button;
                LinearLayout emiProceedButton = ViewBindings.findChildViewById(view, id);
                if (emiProceedButton != null) {
                    id = R.id.emi_proceed_button_tv;
                    AjioTextView emiProceedButtonTv = ViewBindings.findChildViewById(view, id);
                    if (emiProceedButtonTv != null) {
                        id = R.id.emi_text_row;
                        RelativeLayout emiTextRow = ViewBindings.findChildViewById(view, id);
                        if (emiTextRow != null) {
                            id = R.id.item_bank_img;
                            ImageView itemBankImg = ViewBindings.findChildViewById(view, id);
                            if (itemBankImg != null) {
                                id = R.id.item_bank_name;
                                AjioTextView itemBankName = ViewBindings.findChildViewById(view, id);
                                if (itemBankName != null) {
                                    id = R.id.select_emi_layout;
                                    LinearLayout selectEmiLayout = ViewBindings.findChildViewById(view, id);
                                    if (selectEmiLayout != null) {
                                        // The cast requires the bound view itself to be a
                                        // LinearLayout; any other root type fails here with a
                                        // ClassCastException.
                                        return new PesdkEmiRowBinding((LinearLayout) view, message, emiNotAvailable, emiProceedButton, emiProceedButtonTv, emiTextRow, itemBankImg, itemBankName, selectEmiLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. For example, if emi_text_row is
        // absent, id is R.id.emi_text_row, and getResourceName puts its full resource name in the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static PesdkEmiRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the layout root gets no parameters from a container and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static PesdkEmiRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards makes inflate return
        // the row itself rather than the parent, so bind receives the layout root. When
        // attachToParent is true, parent must be non-null.
        View view = inflater.inflate(R.layout.pesdk_emi_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
