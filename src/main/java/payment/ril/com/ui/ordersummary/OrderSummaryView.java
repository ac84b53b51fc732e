/*
 * A compound LinearLayout that inflates the order-summary row layout into itself and exposes its
 * rows and text views as public fields for callers to fill. Every constructor funnels into init,
 * so the fields are bound whether the view is created in code or from XML. The class has no
 * formatting or visibility logic of its own, and amtPaid and isPayThroughCreditOptionEnabled are
 * neither read nor written here.
 */
package payment.ril.com.ui.ordersummary;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import payment.ril.com.paymentsdk.R;

public class OrderSummaryView extends LinearLayout {

    /**
     * Unlike the bottom-sheet fragment, this view also binds the order-summary label, and it has
     * no bank offer or loyalty fields.
     */
    public TextView orderSummaryLabelView, bagTotalTv, promoTv, couponTv, gstTv, creditLabel, creditTv, giftWrapTv, deliveryTv, totalTv, savingTv;
    public View rowPromo, rowCoupon, rowCredit, rowGst, rowGiftWrap, rowSaving;
    public View rowActualAmtpaid;
    public TextView actualAmtPaid;
    /**
     * Starts at zero and keeps whatever value callers assign, since nothing in this class updates
     * it.
     */
    public float amtPaid = 0.0f;
    public boolean isPayThroughCreditOptionEnabled;

    public OrderSummaryView(Context context) {
        super(context);
        init(context);
    }

    public OrderSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the TargetApi
     * marker.
     */
    @TargetApi(21)
    public OrderSummaryView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as parent and attachToRoot true adds the layout's views to this
        // LinearLayout and returns this view itself, which is why the cast holds. The lookups
        // below then search the newly added children.
        LinearLayout mainLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pe_row_ordersummary_layout, this, true);

        orderSummaryLabelView = (TextView) mainLayout.findViewById(R.id.tv_ordersummary_label);
        rowGst = mainLayout.findViewById(R.id.row_cart_summary_layout_gst);
        rowCredit = mainLayout.findViewById(R.id.row_cart_summary_layout_credit);
        rowPromo = mainLayout.findViewById(R.id.row_cart_summary_layout_promo_saving);
        rowSaving = mainLayout.findViewById(R.id.row_cart_summary_layout_bag_saving);
        rowCoupon = mainLayout.findViewById(R.id.row_cart_summary_layout_coupon_saving);
        rowGiftWrap = mainLayout.findViewById(R.id.row_cart_summary_layout_giftwrap);
        rowActualAmtpaid = mainLayout.findViewById(R.id.row_cart_summary_layout_actual_paid);
        bagTotalTv = (TextView) mainLayout.findViewById(R.id.row_cart_summary_tv_bag_total);
        promoTv = (TextView) mainLayout.findViewById(R.id.row_cart_summary_tv_promo_saving);
        savingTv = (TextView) mainLayout.findViewById(R.id.row_cart_summary_tv_bag_saving);
        couponTv = (TextView) mainLayout.findViewById(R.id.row_cart_summary_tv_coupon_saving);
        gstTv = (TextView) mainLayout.findViewById(R.id.row_cart_summary_tv_gst);
        creditLabel = (TextView) mainLayout.findViewById(R.id.credit_text);
        creditTv = (TextView) mainLayout.findViewById(R.id.row_cart_summary_tv_credit);
        giftWrapTv = (TextView) mainLayout.findViewById(R.id.row_cart_summary_tv_giftwrap);
        deliveryTv = (TextView) mainLayout.findViewById(R.id.row_cart_summary_tv_delivery);
        totalTv = (TextView) mainLayout.findViewById(R.id.row_cart_summary_tv_total);
        actualAmtPaid = (TextView) mainLayout.findViewById(R.id.row_cart_summary_tv_actual);
    }



}
