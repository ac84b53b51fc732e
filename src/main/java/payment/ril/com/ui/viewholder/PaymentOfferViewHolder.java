/*
 * Binds the offers row. setOfferData sorts the banners by priority, shows the first one's logo and
 * description, and shows a count of the rest. A tappable coloured " T&C" suffix opens the banner's
 * terms URL through listener.showStaticlink, and the count text opens the full offers view.
 */
package payment.ril.com.ui.viewholder;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import payment.ril.com.PaymentApplication;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.listener.ClickListener;
import payment.ril.com.model.BannerInfo;
import payment.ril.com.network.PEGlideAssist;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.FontsManager;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.widget.PEAspectRatioImageView;
import payment.ril.com.widget.PECustomTypefaceSpan;
import payment.ril.com.widget.PETextView;

import unnamed.StringHelper;

public class PaymentOfferViewHolder extends BasePaymentViewHolder {

    public final PETextView moreOfferTv;
    public final PETextView offerDetailTv;
    public PEAspectRatioImageView bankLogo;
    public ClickListener listener;
    public BannerInfo topBanner;

    public PaymentOfferViewHolder(View itemView, ClickListener clickListener) {
        super(itemView);
        bankLogo = itemView.findViewById(R.id.row_offer_tv_bank_logo);
        offerDetailTv = itemView.findViewById(R.id.row_offer_tv_offer_detail);
        moreOfferTv = itemView.findViewById(R.id.row_offer_tv_more_offer);
        listener = clickListener;
    }

    public void setBankLogo(String url) {
        PEGlideAssist.getInstance().loadimage(url, bankLogo);

    }

    public void setMoreOfferText(String text) {
        setText(moreOfferTv, text);
    }

    /**
     * A null or empty list returns early and leaves the previous texts untouched.
     */
    public void setOfferData(List<BannerInfo> banners) {
        if (banners == null || banners.size() == 0) {
            return;
        }
        // This sorts the caller's list in place, lowest priority value first. For example,
        // priorities 3, 1, 2 become 1, 2, 3, and the priority-1 banner is shown.
        Collections.sort(banners, new Comparator<BannerInfo>() {
            @Override
            public int compare(BannerInfo bannerInfo, BannerInfo t1) {
                return bannerInfo.getPriority() - t1.getPriority();
            }
        });
        topBanner = banners.get(0);
        int size = banners.size();
        if (size > 1) {
            // With four banners the text reads "3 more".
            moreOfferTv.setText(String.format("%s more", size - 1));
            moreOfferTv.setVisibility(View.VISIBLE);
        } else {
            moreOfferTv.setVisibility(View.GONE);
        }
        // The count is already set by now, so a null top banner still leaves the more text
        // showing.
        if (topBanner == null) return;

        setBankLogo(topBanner.getLogo());
        String desc = topBanner.getDescription();

        // The colour, font and click spans all run from desc.length() to the end, covering exactly
        // the appended " T&C".
        if (!TextUtils.isEmpty(topBanner.getTncUrl())) {
            String str = StringHelper.concat(desc, " T&C");
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(PeUiUtils.getColor(R.color.color_176d93)),
                    desc.length(), str.length(),
                    0);
            Typeface myTypeface = FontsManager.getInstance().getTypefaceWithFont(PaymentApplication.getContext(), 7);
            spannableString.setSpan(new PECustomTypefaceSpan("", myTypeface), desc.length(), str.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // Underlining is turned off so the link shows only through its colour and font.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    listener.showStaticlink(topBanner.getTncUrl());

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            // Set the span, with desired start and end character index
            spannableString.setSpan(clickableSpan, desc.length(), str.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
            offerDetailTv.setMovementMethod(LinkMovementMethod.getInstance());
            offerDetailTv.setText(spannableString);

        } else {
            offerDetailTv.setText(desc);
        }

        // The listener is reassigned on every bind; it is only set when banners are present.
        moreOfferTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentAnalyticsManager.INSTANCE.sendEvent("View more selected in banners section ", "Banners_viewmore ");
                listener.showOffersView();
            }
        });

        // The impression event fires on every bind with a non-empty list.
        PaymentAnalyticsManager.INSTANCE.sendlogBannerImpressionEvent("Offer banners displayed", "offercommunication");
    }

    public void setOfferDetailText(String text) {
        setText(offerDetailTv, text);
    }

    @Override
    public void setdata() {
        super.setdata();
    }
}
