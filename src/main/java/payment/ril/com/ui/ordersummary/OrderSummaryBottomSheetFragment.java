/*
 * Fills a bottom-sheet dialog with an order's price breakdown, which newInstance passes in as a
 * serialized OrderSummary under the "ordersummary" argument key. In onCreate the dialog style is
 * chosen from the revamp and luxury flags, and onCreateView inflates one of three layouts.
 * onViewCreated then calls initView, which binds every row and text field and hands the stored
 * summary to configureOrder. configureOrder writes formatted amounts into those bound views and
 * shows or hides each optional row, so it depends on initView having bound them first. The public
 * view fields are the only state these steps share.
 */
package payment.ril.com.ui.ordersummary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import payment.ril.com.InstanceData;
import payment.ril.com.model.OrderSummary;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.PeUiUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class OrderSummaryBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Row containers that configureOrder switches between VISIBLE and GONE; initView binds them by
     * ids that must exist in whichever layout onCreateView inflated.
     */
    public View rowPromo, rowCoupon, rowCredit, rowGst, rowGiftWrap, rowSaving;
    /**
     * Value text views; each receives a currency string from PeUiUtils or, for delivery, the
     * literal "Free".
     */
    public TextView bagTotalTv, promoTv, couponTv, gstTv, creditLabel, creditTv, giftWrapTv, deliveryTv, totalTv, savingTv;
    public View rowActualAmtpaid;
    public TextView actualAmtPaid;
    /**
     * Bank offer and loyalty views; configureOrder makes their rows visible only when an amount is
     * positive and never hides them itself.
     */
    public TextView loyaltyTv, bankOfferTV;
    public View rowbankOffer, rowLoyalty;


    /**
     * Each amount is compared with zero. Positive values are shown, with discounts and deductions
     * prefixed by a minus sign. A zero or negative input either hides its row, prints a formatted
     * zero, or for delivery prints "Free".
     */
    private void configureOrder(final OrderSummary orderSummary) {

        // A null summary leaves every view exactly as the layout inflated it.
        if (orderSummary != null) {
            float bagPrice = 0.0f;
            float bagSaving = 0.0f;
            float promoSaving = 0.0f;
            float couponSaving = 0.0f;
            float gstCharge = 0.0f;
            float giftWrapCharge = 0.0f;
            float delivery = 0.0f;
            float total;
            float credit = 0.0f;
            float ajioCredit = 0f;

            // The bag total row is never hidden; a zero or negative bag total prints as a
            // formatted zero instead of the raw number.
            if ((bagPrice = orderSummary.getBagTotal()) > 0)
                bagTotalTv.setText(PeUiUtils.getRsSymbolFormattedString(bagPrice));
            else
                bagTotalTv.setText(PeUiUtils.getRsSymbolFormattedString(0.0f));


            // A bag saving of 120.0 shows as "-" followed by the formatted 120 amount; a saving of
            // zero or below hides the row.
            if ((bagSaving = orderSummary.getBagSaving()) > 0) {
                savingTv.setText(String.format("-%s", PeUiUtils.getRsSymbolFormattedString(bagSaving)));
                rowSaving.setVisibility(View.VISIBLE);
            } else {
                savingTv.setText(PeUiUtils.getRsSymbolFormattedString(0.0f));
                rowSaving.setVisibility(View.GONE);

            }

            if ((promoSaving = orderSummary.getPromoDiscount()) > 0) {
                rowPromo.setVisibility(View.VISIBLE);
                promoTv.setText(String.format("-%s", PeUiUtils.getRsSymbolFormattedString(promoSaving)));
            } else {
                rowPromo.setVisibility(View.GONE);
            }

            if ((couponSaving = orderSummary.getCouponDiscount()) > 0) {
                rowCoupon.setVisibility(View.VISIBLE);
                couponTv.setText(String.format("-%s", PeUiUtils.getRsSymbolFormattedString(couponSaving)));
            } else {
                rowCoupon.setVisibility(View.GONE);
            }


            if ((giftWrapCharge = orderSummary.getGiftCharge()) > 0) {
                rowGiftWrap.setVisibility(View.VISIBLE);
                giftWrapTv.setText(PeUiUtils.getRsSymbolFormattedString(giftWrapCharge));
            } else {
                rowGiftWrap.setVisibility(View.GONE);
            }

            if ((gstCharge = orderSummary.getAdditionalTax()) > 0) {
                gstTv.setText(PeUiUtils.getRsSymbolFormattedString(gstCharge));
                rowGst.setVisibility(View.VISIBLE);
            } else {
                gstTv.setText(PeUiUtils.getRsSymbolFormattedString(0.0f));
                rowGst.setVisibility(View.GONE);
            }

            // Zero or negative shipping shows the text "Free" instead of an amount; the delivery
            // row itself is never hidden.
            if ((delivery = orderSummary.getShippingCharges()) > 0) {
                deliveryTv.setText(PeUiUtils.getRsSymbolFormattedString(delivery));
            } else {
                deliveryTv.setText("Free");
            }

            // Like the bag total, the order total is always shown, with zero or negative values
            // printed as a formatted zero.
            if ((total = orderSummary.getOrderTotal()) > 0)
                totalTv.setText(PeUiUtils.getRsSymbolFormattedString(total));
            else
                totalTv.setText(PeUiUtils.getRsSymbolFormattedString(0.0f));

            // Sum of wallet, bank offer and loyalty amounts deducted from the order total
            float creditSaving = 0;
            // The wallet amount is the only deduction that also rewrites the credit label text;
            // like the other two deductions, its row is shown only when the amount is positive.
            if ((credit = orderSummary.getAjioCash()) > 0) {
                creditLabel.setText("AJIO Wallet");
                creditTv.setText(String.format("-%s", PeUiUtils.getRsSymbolFormattedString(credit)));
                rowCredit.setVisibility(View.VISIBLE);
                creditSaving = creditSaving + credit;
            }

            // ajioCredit is reused, first for the bank offer and then for loyalty points; each
            // value is added to creditSaving before it is overwritten, so the sum keeps both.
            if ((ajioCredit = orderSummary.getBankOfferAmt()) > 0) {
                bankOfferTV.setText(String.format("-%s", PeUiUtils.getRsSymbolFormattedString(ajioCredit)));
                creditSaving += ajioCredit;
                rowbankOffer.setVisibility(View.VISIBLE);
            }

            if ((ajioCredit = orderSummary.getLoyaltyPoint()) > 0) {
                loyaltyTv.setText(String.format("-%s", PeUiUtils.getRsSymbolFormattedString(ajioCredit)));
                creditSaving += ajioCredit;
                rowLoyalty.setVisibility(View.VISIBLE);
            }
            // With deductions present and a positive order total, the paid amount is the total
            // minus the deductions. For example, total 1000, wallet 200, bank offer 50 and loyalty
            // 0 give creditSaving 250 and a paid amount of 750. The result is not clamped, so
            // deductions larger than the total give a negative figure.
            if (creditSaving > 0) {
                // If there are deductions but the total is zero or below, the paid row keeps
                // whatever visibility the layout gave it.
                if (orderSummary.getOrderTotal() > 0) {
                    float amtPaid = orderSummary.getOrderTotal() - creditSaving;
                    actualAmtPaid.setText(PeUiUtils.getRsSymbolFormattedString(amtPaid));
                    rowActualAmtpaid.setVisibility(View.VISIBLE);
                }
            }else {
                creditTv.setText(PeUiUtils.getRsSymbolFormattedString(0.0f));
                rowCredit.setVisibility(View.GONE);
                rowActualAmtpaid.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Binds every view field and then populates the fields from the arguments; binding must come
     * first because configureOrder writes straight into these fields.
     */
    private void initView(View view) {
        // The close control is looked up only in revamp or luxury mode; dismissAllowingStateLoss
        // lets the sheet close even after the host's state has been saved.
        if (InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury())
            view.findViewById(R.id.cod_popup_close).setOnClickListener(v -> {
                dismissAllowingStateLoss();
            });
        rowGst = view.findViewById(R.id.row_cart_summary_layout_gst);
        rowCredit = view.findViewById(R.id.row_cart_summary_layout_credit);
        rowPromo = view.findViewById(R.id.row_cart_summary_layout_promo_saving);
        rowSaving = view.findViewById(R.id.row_cart_summary_layout_bag_saving);
        rowCoupon = view.findViewById(R.id.row_cart_summary_layout_coupon_saving);
        rowGiftWrap = view.findViewById(R.id.row_cart_summary_layout_giftwrap);
        rowActualAmtpaid = view.findViewById(R.id.row_cart_summary_layout_actual_paid);
        bagTotalTv = (TextView) view.findViewById(R.id.row_cart_summary_tv_bag_total);
        promoTv = (TextView) view.findViewById(R.id.row_cart_summary_tv_promo_saving);
        savingTv = (TextView) view.findViewById(R.id.row_cart_summary_tv_bag_saving);
        couponTv = (TextView) view.findViewById(R.id.row_cart_summary_tv_coupon_saving);
        gstTv = (TextView) view.findViewById(R.id.row_cart_summary_tv_gst);
        creditLabel = (TextView) view.findViewById(R.id.credit_text);
        creditTv = (TextView) view.findViewById(R.id.row_cart_summary_tv_credit);
        giftWrapTv = (TextView) view.findViewById(R.id.row_cart_summary_tv_giftwrap);
        deliveryTv = (TextView) view.findViewById(R.id.row_cart_summary_tv_delivery);
        totalTv = (TextView) view.findViewById(R.id.row_cart_summary_tv_total);
        actualAmtPaid = (TextView) view.findViewById(R.id.row_cart_summary_tv_actual);
        rowbankOffer = view.findViewById(R.id.row_payment_summary_layout_bankOffer);
        bankOfferTV = (TextView) view.findViewById(R.id.row_payment_summary_tv_bankOffer);

        rowLoyalty = view.findViewById(R.id.row_payment_summary_layout_loyalty);
        loyaltyTv = (TextView) view.findViewById(R.id.row_payment_summary_tv_loyalty);
        // Without arguments the views stay bound but unpopulated; the key must match the one
        // newInstance writes.
        if (getArguments() != null)
            configureOrder((OrderSummary) getArguments().getSerializable("ordersummary"));

    }

    /**
     * Stores the summary in the fragment's arguments so it survives re-creation by the framework;
     * a null summary is stored as is and later skipped by configureOrder.
     */
    public static OrderSummaryBottomSheetFragment newInstance(OrderSummary orderSummary) {
        Bundle args = new Bundle();
        args.putSerializable("ordersummary", orderSummary);
        OrderSummaryBottomSheetFragment fragment = new OrderSummaryBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Applies the DialogAnimation window animation once the dialog exists; the dialog and its
     * window are both null-checked before use.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
    }

    /**
     * Revamp and luxury modes both use the MobileBottomSheetFragment style; other modes keep the
     * default dialog style.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury())
            setStyle(STYLE_NORMAL, R.style.MobileBottomSheetFragment);
    }

    /**
     * Luxury is tested before revamp, so when both flags are set the luxury layout wins. Otherwise
     * the plain row layout, the same one OrderSummaryView uses, is inflated.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (InstanceData.getmInstance().isLuxury())
            return inflater.inflate(R.layout.pesdk_lux_ordersummary_layout, container, false);
        else if (InstanceData.getmInstance().isRevamp())
            return inflater.inflate(R.layout.pesdk_ordersummary_layout, container, false);

        else
            return inflater.inflate(R.layout.pe_row_ordersummary_layout, container, false);
    }


    /**
     * Binding and population run here, after onCreateView has returned the inflated layout that
     * findViewById searches.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }
}
