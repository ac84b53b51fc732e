/*
 * Fills the last row of the coupon promotion list with an inflated spacer layout. It implements
 * the component interface so the adapter can create and bind it like the other rows. setData
 * ignores the promotion, and nothing in the layout is looked up or wired to a click.
 */
package com.vallelia.ajio.view.home.eosspromotion;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;

public class CouponsSpaceView extends FrameLayout implements View.OnClickListener, IComponentView {

    private AjioTextView mEossPoints, mCouponBonanzaTC, mCouponBonanzaHelp;
    private LinearLayout loginLinkll;
    private Context mContext;
    private int mImageWidth;
    private int mImageHeight;
    private RecyclerView listview;
    private CouponPromotion mCouponPromotion;
    private OnClickCouponListener OnClickCouponListener;

    public CouponsSpaceView(Context context) {
        super(context);
        initLayout(context);
    }

    public CouponsSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public CouponsSpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * Shared by all three constructors. Inflating with this frame as root attaches the spacer
     * layout's views directly to this view.
     */
    private void initLayout(Context context) {
        mContext = context;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(R.layout.coupons_promotion_space_view, this, true);

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Left empty because the spacer shows no promotion data, though its holder still calls it on
     * every bind.
     */
    @Override
    public void setData(CouponPromotion mCouponsData) {}

    public void setOnClickCouponListener(OnClickCouponListener onClickCouponListener) {
        this.OnClickCouponListener = onClickCouponListener;
    }

}
