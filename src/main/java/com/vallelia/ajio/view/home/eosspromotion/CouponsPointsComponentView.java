/*
 * Shows the user's points line and the login, help, terms and FAQ links at the top of the coupon
 * promotion list. initLayout inflates the layout into this frame and keeps the four text views and
 * the login row. setData fills the points text according to whether the user is online. It also
 * wires each of the four links to send a fixed request string to the coupon listener. The listener
 * is read only when a link is clicked, so it may be set before or after setData.
 */
package com.vallelia.ajio.view.home.eosspromotion;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

public class CouponsPointsComponentView extends FrameLayout implements View.OnClickListener, IComponentView {

    /**
     * Looked up once in initLayout and used by setData, so any layout change must keep these ids.
     */
    private AjioTextView mEossPoints, mCouponBonanzaTC, mCouponBonanzaFAQ, mCouponBonanzaHelp;
    private LinearLayout loginLinkll;
    private Context mContext;
    private int mImageWidth;
    private int mImageHeight;
    private RecyclerView listview;
    private CouponPromotion mCouponPromotion = new CouponPromotion();
    private OnClickCouponListener OnClickCouponListener;

    public CouponsPointsComponentView(Context context) {
        super(context);
        initLayout(context);
    }

    public CouponsPointsComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public CouponsPointsComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * Called from every constructor, so each way of building the view ends with the same children.
     * Inflating with this frame as root attaches the layout's views as children of this view.
     */
    private void initLayout(Context context) {
        mContext = context;
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.coupons_promotion_points_view, this, true);
        mEossPoints = (AjioTextView) view.findViewById(R.id.points_label);
        loginLinkll = (LinearLayout) view.findViewById(R.id.login_link);
        mCouponBonanzaHelp = (AjioTextView) view.findViewById(R.id.coupon_bonanza_help);
        mCouponBonanzaTC = (AjioTextView) view.findViewById(R.id.coupon_bonanza_tc);
        mCouponBonanzaFAQ = (AjioTextView) view.findViewById(R.id.coupon_bonanza_faq);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setData(CouponPromotion mCouponsData) {

        this.mCouponPromotion = mCouponsData;
        // Online users see their points with the login row hidden. Offline users see the anonymous
        // message in the book face with the login row shown.
        if (AJIOApplication.getContentServiceHelper().isUserOnline()) {
            mEossPoints.setText(UiUtils.getString(R.string.coupons_promotion_points, mCouponPromotion.getBalancePoints(), mCouponPromotion.getEossPoints()));

                loginLinkll.setVisibility(View.GONE);
            Typeface fontBook = Utility.getTypeFace(AJIOApplication.getContext(), 3);
            Typeface fontBold = Utility.getTypeFace(AJIOApplication.getContext(), 5);
            // The same formatted points text is built again so it can be split into two typefaces
            // at the first '/'.
            String s=UiUtils.getString(R.string.coupons_promotion_points, mCouponPromotion.getBalancePoints(), mCouponPromotion.getEossPoints());
            SpannableString content = new SpannableString(s);
            // Index of the first '/', used as the end of the first span and, plus one, as the
            // start of the second, so the slash itself gets neither span. For seven-character text
            // with the slash at index 3, characters 0 to 2 get the book face and 4 to 6 the bold
            // face. The split relies on the formatted text holding a '/'.
            int stringLength=s.indexOf('/');
            content.setSpan(new AjioCustomTypefaceSpan("", fontBook), 0, stringLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new AjioCustomTypefaceSpan("", fontBold), stringLength+1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mEossPoints.setText(content);

        } else {
            Typeface fontBook = Utility.getTypeFace(AJIOApplication.getContext(), 3);
            mEossPoints.setText(UiUtils.getString(R.string.coupons_promotion_points_anonymousmessage));
            mEossPoints.setTypeface(fontBook);
            loginLinkll.setVisibility(View.VISIBLE);
        }
        // Each link sends its own fixed request string through the listener field as it stands at
        // click time. The listeners are set again on every setData call, replacing the previous
        // ones.
        loginLinkll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickCouponListener.onStaticLinkClick("COUPON_DISCOUNT_LOGIN_REQUEST");
            }
        });
        mCouponBonanzaHelp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickCouponListener.onStaticLinkClick("COUPON_DISCOUNT_HELP_REQUEST");
            }
        });
        mCouponBonanzaTC.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickCouponListener.onStaticLinkClick("COUPON_DISCOUNT_TC_REQUEST");
            }
        });
        mCouponBonanzaFAQ.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OnClickCouponListener.onStaticLinkClick("COUPON_DISCOUNT_FAQ_REQUEST");
            }
        });

    }

    public void setOnClickCouponListener(OnClickCouponListener onClickCouponListener) {
        this.OnClickCouponListener = onClickCouponListener;
    }

}
