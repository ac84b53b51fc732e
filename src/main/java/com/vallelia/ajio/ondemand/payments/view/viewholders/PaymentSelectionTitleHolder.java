/*
 * Binds a title row in a payment selection list and shows or hides a "Balance payable" line under
 * it. The constructor caches the row's views along with the shared payment view and view model.
 * setData reads redeem mode, balance and credit figures from those on each bind and picks one of
 * four visibility outcomes for the balance line. Two animation listeners then set the line's final
 * visibility when its show or hide animation ends.
 */
package com.vallelia.ajio.ondemand.payments.view.viewholders;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.ondemand.payments.view.BasePaymentView;
import com.vallelia.ajio.ondemand.payments.view.RedeemMode;
import com.vallelia.ajio.ondemand.payments.viewmodel.PaymentViewModel;
import com.vallelia.ajio.utility.UiUtils;

public class PaymentSelectionTitleHolder extends BasePaymentHolder {

    private Activity mActivity;
    private String title;
    private PaymentViewModel mPaymentViewModel;
    private AjioTextView titleView;
    private AjioTextView balanceAmountView;
    private View view;
    private LinearLayout parentLayout;
    private int viewType;
    private BasePaymentView paymentView;



    /**
     * Keeps the balance line visible when the pop-out animation ends; the show branch has already
     * made it visible before starting the animation.
     */
    Animation.AnimationListener visibleAnimation = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            balanceAmountView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Sets GONE only when the pop-in animation ends, so the line stays on screen while it animates
     * out.
     */
    Animation.AnimationListener invisibleAnimation = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            balanceAmountView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * paymentView and viewModel are kept as references and read again on every setData call; type
     * is compared with 3 there to choose a white background.
     */
    public PaymentSelectionTitleHolder(View itemView, Activity activity, String title, int type, BasePaymentView paymentView, PaymentViewModel viewModel) {
        super(itemView);
        view = itemView;
        mActivity = activity;
        this.title = title;
        viewType = type;
        this.paymentView = paymentView;
        mPaymentViewModel = viewModel;

        parentLayout = itemView.findViewById(R.id.parent_balance);
        titleView = itemView.findViewById(R.id.title);
        balanceAmountView = itemView.findViewById(R.id.balance_amount);
        balanceAmountView.setTag(title);
    }


    @Override
    public void setData() {
        // A null or empty title hides the whole row instead of binding it.
        if (!TextUtils.isEmpty(title)) {
            if (viewType == 3 || viewType == 3) {
                parentLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
            }
            // Both animations are loaded again on each bind, each with its own listener attached.
            Animation  anim = AnimationUtils.loadAnimation(mActivity, R.anim.payment_balance_pop_out_anim);
            anim.setAnimationListener(visibleAnimation);

            Animation  hideAnim = AnimationUtils.loadAnimation(mActivity, R.anim.payment_balance_pop_in_anim);
            hideAnim.setAnimationListener(invisibleAnimation);

            // Branch order decides the outcome: with nothing redeemed the line is hidden at once;
            // a balance of zero or less animates out only if the line is showing; a balance of 250
            // with credits above zero from either source shows and animates in the formatted
            // amount; any other case, such as 250 with no credits, hides it.
            if(paymentView.getRedeemMode() == RedeemMode.NONE_REDEEMED){
                balanceAmountView.setVisibility(View.GONE);
            } else if(paymentView.getBalanceAmount() <= 0 && balanceAmountView.getVisibility() == View.VISIBLE){
                balanceAmountView.startAnimation(hideAnim);
            } else if(paymentView.getBalanceAmount() > 0 && (mPaymentViewModel.getAvailableCreditsData() > 0 || paymentView.getAvailableJioCredit() > 0) ){
                balanceAmountView.setVisibility(View.VISIBLE);
                balanceAmountView.startAnimation(anim);
                balanceAmountView.setText("Balance payable: " + UiUtils.getRsSymbolFormattedString(paymentView.getBalanceAmount()));
            } else {
                balanceAmountView.setVisibility(View.GONE);
            }
            titleView.setText(title);
        } else
            view.setVisibility(View.GONE);
        balanceAmountView.setTag(null);
    }


}
