/*
 * Adapts a list of payment-screen entries into RecyclerView rows. Each entry is cast to
 * UIPaymentComponent, and its integer type is both the row's view type and the key
 * onCreateViewHolder uses to choose a layout and holder class. Binding does no work per position:
 * it only asks the holder to refresh itself through setData. Every holder created shares the
 * PaymentView callback, Activity and PaymentViewModel the adapter was built with.
 */
package com.vallelia.ajio.ondemand.payments.view;

import android.app.Activity;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioToggleButton;
import com.vallelia.ajio.ondemand.payments.view.viewholders.AjioTermsViewHolder;
import com.vallelia.ajio.ondemand.payments.view.viewholders.BasePaymentHolder;
import com.vallelia.ajio.ondemand.payments.view.viewholders.JioNoPrimeViewHolder;
import com.vallelia.ajio.ondemand.payments.view.viewholders.OfferCalloutViewHolder;
import com.vallelia.ajio.ondemand.payments.view.viewholders.OrderSummaryViewHolder;
import com.vallelia.ajio.ondemand.payments.view.viewholders.PaymentAddressViewHolder;
import com.vallelia.ajio.ondemand.payments.view.viewholders.PaymentSelectionTitleHolder;
import com.vallelia.ajio.ondemand.payments.view.viewholders.RedeemViewHolder;
import com.vallelia.ajio.ondemand.payments.view.viewholders.TopPaymentViewHolder;
import com.vallelia.ajio.ondemand.payments.viewmodel.PaymentViewModel;

import java.util.ArrayList;

public class PaymentRecylerAdapter extends RecyclerView.Adapter<BasePaymentHolder> {

    /**
     * The constructor replaces this empty list with the caller's own list object, so later edits
     * the caller makes to that list are what getItemCount and getItemViewType see.
     */
    private ArrayList<Object> mUiItemsList = new ArrayList<>();
    private PaymentView paymentView;
    private Activity mActivity;
    private boolean isPrime = false;
    private PaymentViewModel mPaymentViewModel;
    PaymentRecylerAdapter(ArrayList<Object> uiItemsList, PaymentView paymentView, Activity activity, boolean isPrime, PaymentViewModel paymentViewModel) {
        mUiItemsList = uiItemsList;
        this.paymentView = paymentView;
        this.mActivity = activity;
        this.isPrime = isPrime;
        this.mPaymentViewModel = paymentViewModel;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here; unlike RetryPaymentAdapter there is no null check.
        return mUiItemsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry must be a UIPaymentComponent, or this cast throws ClassCastException.
        return ((UIPaymentComponent) mUiItemsList.get(position)).getType();
    }

    // Returns the first list entry whose type matches, or null when there is none.
    private UIPaymentComponent findComponentOfType(int type) {
        // Scans in list order, so the earliest entry of the requested type wins.
        for (Object item : mUiItemsList) {
            if (((UIPaymentComponent) item).getType() == type) {
                return (UIPaymentComponent) item;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BasePaymentHolder holder, int position) {
        // The position is not passed on; what the row shows is decided inside holder.setData.
        holder.setData();
    }

    // viewType is the type of the UIPaymentComponent at the item's position
    @Override
    public BasePaymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to one layout and holder: 0 offer callout, 1 redeem, 2 prime, 3
        // selection title, 4 payment options, 5 order summary, 6 address, 7 terms.
        if (viewType == 4) {
            View layout = mActivity.getLayoutInflater().inflate(R.layout.payment_option_holder_layout, null);
            return new TopPaymentViewHolder(layout, paymentView, mActivity);
        }
        if (viewType == 1) {
            View layout = mActivity.getLayoutInflater().inflate(R.layout.payment_screen_credit_redeem_layout, null);
            return new RedeemViewHolder(layout, paymentView, mActivity, mPaymentViewModel);
        }
        if (viewType == 5) {
            View layout = mActivity.getLayoutInflater().inflate(R.layout.new_payment_screen_order_summary, null);
            ((AjioToggleButton) layout.findViewById(R.id.order_summary_header)).setTypeface(ResourcesCompat.getFont(AJIOApplication.getContext(), R.font.lora_bold));
            return new OrderSummaryViewHolder(layout, paymentView, mActivity);
        }
        if (viewType == 6) {
            View layout = mActivity.getLayoutInflater().inflate(R.layout.new_payment_address_layout, null);
            ((AjioToggleButton) layout.findViewById(R.id.delivery_address_header)).setTypeface(ResourcesCompat.getFont(AJIOApplication.getContext(), R.font.lora_bold));
            return new PaymentAddressViewHolder(layout, paymentView, mActivity);
        }
        if (viewType == 3) {
            View layout = mActivity.getLayoutInflater().inflate(R.layout.payment_selection_label, null);
            // The label text comes from the first type-3 entry in the list, so if the list holds
            // two type-3 entries named A and B, both rows show A. Because viewType was read from
            // an entry in this list, the lookup finds one unless the list changed in between.
            return new PaymentSelectionTitleHolder(layout, mActivity, findComponentOfType(viewType).getName(), viewType, paymentView, mPaymentViewModel);
        }

        if (viewType == 2) {
            View layout = mActivity.getLayoutInflater().inflate(R.layout.jio_prime_layout, null);
            // The prime flag is read from paymentView when the holder is created, not from the
            // isPrime field.
            return new JioNoPrimeViewHolder(layout, paymentView, paymentView.isPrimeEnabled(), mActivity);
        }
        if (viewType == 7) {
            View layout = mActivity.getLayoutInflater().inflate(R.layout.ajio_payment_terms_layout, null);
            return new AjioTermsViewHolder(mActivity, layout);
        }
        if (viewType == 0) {
            View layout = mActivity.getLayoutInflater().inflate(R.layout.payment_offer_callout, null);
            return new OfferCalloutViewHolder(layout, mActivity);
        }
        // Any other type returns null, so entries must carry only the types handled above.
        return null;
    }
}
