/*
 * Shows the user's coupon point balance and the login, help, terms and FAQ links of a coupon
 * promotion. setData picks one of two states from the shared UserInformation instance. An online
 * user sees the balance points and promotion points in one label, in two typefaces, with no login
 * link. Anyone else sees a fixed message and the login link. Each link forwards its click to the
 * OnClickCouponListener field, which is read only when the click happens, so the listener just has
 * to be set before the first tap.
 */
package com.vallelia.ajio.home.eosspromotion.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.home.eosspromotion.IComponentView;
import com.vallelia.ajio.home.eosspromotion.OnClickCouponListener;
import com.vallelia.ajio.services.data.CouponPromotion.CouponPromotion;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

public class CouponsPointsComponentView extends FrameLayout implements IComponentView, View.OnClickListener {

    public AjioTextView pointsLabel;
    public OnClickCouponListener couponListener;
    public LinearLayout loginLink;
    /**
     * Taken once, when the view is created, from the application context rather than from the
     * view's own context.
     */
    public final UserInformation userInformation = UserInformation.getInstance(AJIOApplication.getContext());
    public AjioTextView helpView,termsView,faqView;

    public CouponsPointsComponentView(final Context context) {
        super(context);
        inflateView(context);
    }

    public CouponsPointsComponentView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    public CouponsPointsComponentView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView(context);
    }

    public final void inflateView(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.coupons_promotion_points_view, this, true);
        pointsLabel = view.findViewById(R.id.points_label);
        loginLink = view.findViewById(R.id.login_link);
        helpView=view.findViewById(R.id.coupon_bonanza_help);
        termsView=view.findViewById(R.id.coupon_bonanza_tc);
        faqView=view.findViewById(R.id.coupon_bonanza_faq);
    }

    @Override
    public void setData(CouponPromotion response) {
        // The online check runs on every setData call, so calling it again after a login change
        // switches the view between the two states.
        if(userInformation.isUserOnline()) {
            pointsLabel.setText(UiUtils.getString(R.string.coupons_promotion_points, response.getBalancePoints(),
                    response.getEossPoints()));
            loginLink.setVisibility(GONE);
            //show balance points and total points in different typefaces
            Typeface typeFaceName = Utility.getTypeFace(AJIOApplication.getContext(), 3);
            Typeface typeFaceNo = Utility.getTypeFace(AJIOApplication.getContext(), 5);
            String displayString = UiUtils.getString(R.string.coupons_promotion_points, response.getBalancePoints(),
                    response.getEossPoints());
            SpannableString spannableStringCal = new SpannableString(displayString);
            // The slash splits the formatted text. Characters before it get the first typeface and
            // characters after it get the second; the slash itself gets neither span. If the text
            // reads 120/500, then 120 takes typeface 3 and 500 takes typeface 5.
            int index = displayString.indexOf('/');
             spannableStringCal.setSpan(new AjioCustomTypefaceSpan("", typeFaceName), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringCal.setSpan(new AjioCustomTypefaceSpan("", typeFaceNo), index + 1, displayString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Replaces the plain text set above with the styled version.
            pointsLabel.setText(spannableStringCal);
        }
        else{
            Typeface typeFaceName = Utility.getTypeFace(AJIOApplication.getContext(), 3);
            pointsLabel.setText(UiUtils.getString(R.string.coupons_promotion_points_anonymousmessage));
            pointsLabel.setTypeface(typeFaceName);
            loginLink.setVisibility(VISIBLE);
        }
        // The listeners are attached after both branches, so the links respond in either state.
        // The login link is hidden for online users, so its handler fires only for everyone else.
        loginLink.setOnClickListener(view -> couponListener.onLoginRequestClicked());
        helpView.setOnClickListener(view -> couponListener.onHelpClicked());
        termsView.setOnClickListener(view -> couponListener.onTncRequestClicked());
        faqView.setOnClickListener(view -> couponListener.onFaqRequestClicked());


    }

    @Override
    public void setOnClickCouponListener(OnClickCouponListener couponListener) {
        this.couponListener = couponListener;
    }


    @Override
    public void onClick(View v) {

    }
}
