/*
 * Adapts the retry-payment screen's list into RecyclerView rows, working like
 * PaymentRecylerAdapter but with UIRetryPaymentComponent entries and a RetryPaymentView callback.
 * Each entry's integer type serves as the row's view type, and onCreateViewHolder turns it into
 * one layout plus holder. Binding only calls setData on the holder. A null list is tolerated when
 * counting, which keeps RecyclerView from ever asking for a type or a holder.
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
import com.vallelia.ajio.ondemand.payments.view.viewholders.OrderSummaryViewHolder;
import com.vallelia.ajio.ondemand.payments.view.viewholders.PaymentAddressViewHolder;
import com.vallelia.ajio.ondemand.payments.view.viewholders.PaymentFailedTopViewHolder;
import com.vallelia.ajio.ondemand.payments.view.viewholders.PaymentSelectionTitleHolder;
import com.vallelia.ajio.ondemand.payments.view.viewholders.RetryPaymentViewHolder;
import com.vallelia.ajio.ondemand.payments.view.viewholders.RetryRedeemViewHolder;
import com.vallelia.ajio.ondemand.payments.viewmodel.PaymentViewModel;

import java.util.ArrayList;

public class RetryPaymentAdapter extends RecyclerView.Adapter<BasePaymentHolder> {

        /**
         * Held by reference rather than copied, and may be null.
         */
        private ArrayList<Object> mUiItemsList;
        private RetryPaymentView paymentView;
        private Activity mActivity;
        private PaymentViewModel mPaymentViewModel;
        public RetryPaymentAdapter(ArrayList<Object> uiItemsList, RetryPaymentView paymentView, Activity activity, PaymentViewModel paymentViewModel) {
            mActivity = activity;
            mUiItemsList = uiItemsList;
            this.paymentView = paymentView;
            this.mActivity = activity;
            this.mPaymentViewModel = paymentViewModel;
        }

        @Override
        public int getItemCount() {
            // With a null list the count is zero, so RecyclerView never calls getItemViewType or
            // onCreateViewHolder, both of which would otherwise fail on the null list.
            return mUiItemsList == null ? 0 : mUiItemsList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every entry must be a UIRetryPaymentComponent, or this cast throws
            // ClassCastException.
            return ((UIRetryPaymentComponent) mUiItemsList.get(position)).getType();
        }

        @Override
        public void onBindViewHolder(BasePaymentHolder holder, int position) {
            holder.setData();
        }

        // viewType is the type of the UIRetryPaymentComponent at the item's position
        @Override
        public BasePaymentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type numbers match PaymentRecylerAdapter except 0, which here is the failed-payment
            // header and there is the offer callout. Types 1 and 4 reuse the same layouts but with
            // retry holders.
            if (viewType == 0) {
                View layout = mActivity.getLayoutInflater().inflate(R.layout.payment_failed_whathappensnext, null);
                return new PaymentFailedTopViewHolder(layout, paymentView, mActivity);
            }
            if (viewType == 4) {
                View layout = mActivity.getLayoutInflater().inflate(R.layout.payment_option_holder_layout, null);
                return new RetryPaymentViewHolder(layout, paymentView, mActivity);
            }
            if (viewType == 5) {
                View layout = mActivity.getLayoutInflater().inflate(R.layout.new_payment_screen_order_summary, null);
                ((AjioToggleButton) layout.findViewById(R.id.order_summary_header)).setTypeface(ResourcesCompat.getFont(AJIOApplication.getContext(), R.font.lora_bold));
                return new OrderSummaryViewHolder(layout, paymentView, mActivity);
            }
            if (viewType == 1) {
                View layout = mActivity.getLayoutInflater().inflate(R.layout.payment_screen_credit_redeem_layout, null);
                return new RetryRedeemViewHolder(layout, paymentView, mActivity, mPaymentViewModel);
            }
            if (viewType == 3) {
                View layout = mActivity.getLayoutInflater().inflate(R.layout.payment_selection_label, null);
                // The label comes from the first type-3 entry found by findFirstOfType, so every
                // type-3 row shows that entry's name. The result is non-null only while the list
                // still holds a type-3 entry.
                return new PaymentSelectionTitleHolder(layout, mActivity, findFirstOfType(viewType).getName(), viewType, paymentView, mPaymentViewModel);
            }
            if (viewType == 6) {
                View layout = mActivity.getLayoutInflater().inflate(R.layout.new_payment_address_layout, null);
                ((AjioToggleButton) layout.findViewById(R.id.delivery_address_header)).setTypeface(ResourcesCompat.getFont(AJIOApplication.getContext(), R.font.lora_bold));
                return new PaymentAddressViewHolder(layout, paymentView, mActivity);
            }
            if (viewType == 7) {
                View layout = mActivity.getLayoutInflater().inflate(R.layout.ajio_payment_terms_layout, null);
                return new AjioTermsViewHolder(mActivity, layout);
            }
            if (viewType == 2) {
                View layout = mActivity.getLayoutInflater().inflate(R.layout.jio_prime_layout, null);
                // The prime flag is read from the retry view when the holder is created.
                return new JioNoPrimeViewHolder(layout, paymentView, paymentView.isPrimeEnabled(), mActivity);
            }
            // Any type not handled above returns null.
            return null;
        }

        /**
         * Returns the earliest entry whose type matches, scanning in list order, or null when none
         * does. It expects a non-null list made only of UIRetryPaymentComponent entries.
         */
        private UIRetryPaymentComponent findFirstOfType(int viewType) {
            for (Object item : mUiItemsList) {
                UIRetryPaymentComponent component = (UIRetryPaymentComponent) item;
                if (component.getType() == viewType) {
                    return component;
                }
            }
            return null;
        }
    }
