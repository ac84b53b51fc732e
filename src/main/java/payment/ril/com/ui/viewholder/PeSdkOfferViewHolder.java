/*
 * Binds a row of payment offer banners: it sorts the given banners by priority, shows the first
 * banner's bank logo and description, and sums up the rest as a "+ N More offers" text. When the
 * top banner has a terms URL, a styled, clickable " T&C" suffix is added that asks the
 * ClickListener to open that URL. Tapping the more-offers text asks the listener to open the full
 * offers view. Luxury mode, read from the shared InstanceData singleton, switches colors and
 * underlining, and analytics events record the impression and the more-offers tap.
 */
package payment.ril.com.ui.viewholder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentApplication;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.listener.ClickListener;
import payment.ril.com.model.BannerInfo;
import payment.ril.com.network.PEGlideAssist;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.FontsManager;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.widget.PECustomTypefaceSpan;
import payment.ril.com.widget.PETextView;

import unnamed.StringHelper;

public class PeSdkOfferViewHolder extends BasePaymentViewHolder {

    public final PETextView offerDetailTv;
    public final PETextView moreOfferTv;
    public ImageView bankLogo;
    public Context mContext;
    public ClickListener listener;
    /**
     * Set by setOfferData to the first banner after sorting; the T&C tap handler reads this field
     * when tapped, so it follows the latest bind.
     */
    public BannerInfo topBanner;
    public List<BannerInfo> banners;
    /**
     * Number of banners in the last non-empty bind; all but the first are counted in the
     * more-offers text.
     */
    public int size;


    /**
     * Looks up the three row views once and keeps the listener that T&C and more-offers taps are
     * sent to.
     */
    public PeSdkOfferViewHolder(final View view, final ClickListener listener) {
        super(view);
        bankLogo = (ImageView) view.findViewById(R.id.row_offer_imv_bank_logo);
        offerDetailTv = (PETextView) view.findViewById(R.id.row_offer_tv_offer_detail);
        moreOfferTv = (PETextView) view.findViewById(R.id.row_offer_tv_more_offer);
        mContext = view.getContext();
        this.listener = listener;
    }

    /**
     * Does nothing; this row is bound through setOfferData instead.
     */
    @Override
    public void setdata() {

    }

    public void setBankLogo(final String url) {
        PEGlideAssist.getInstance().loadimage(url, bankLogo);
    }

    /**
     * A null or empty list only replaces the banners field and leaves every view as the previous
     * bind set it.
     */
    public void setOfferData(List<BannerInfo> currentOfferList) {
        banners = currentOfferList;
        if (banners == null || banners.size() == 0) {
            return;
        }
        // Lowest priority value first
        Collections.sort(banners, new Comparator<BannerInfo>() {
            @Override
            public int compare(BannerInfo lhs, BannerInfo rhs) {
                return lhs.getPriority() - rhs.getPriority();
            }
        });
        this.topBanner = banners.get(0);
        size = banners.size();
        if (size > 1) {
            if (InstanceData.getmInstance().isLuxury()) {
                moreOfferTv.underlineText();
            }
            // With three banners this reads "+ 2 More offers", since the top banner is shown
            // directly in the row.
            moreOfferTv.setText(String.format("+ %s More offers", size - 1));
            moreOfferTv.setVisibility(View.VISIBLE);
        } else {
            moreOfferTv.setVisibility(View.GONE);
        }

        // Guards against a null first element; the more-offers text has already been set by this
        // point.
        if (topBanner == null) {
            return;
        }

        setBankLogo(topBanner.getLogo());

        String description = topBanner.getDescription();
        if (!TextUtils.isEmpty(topBanner.getTncUrl())) {
            // With the description "Flat 10% off" (12 chars) the result is "Flat 10% off T&C" (16
            // chars), so every span below covers indices 12 to 16, which is only the " T&C"
            // suffix.
            String descWithLink = StringHelper.concat(description, " T&C");
            SpannableString spanStr = new SpannableString(descWithLink);
            if (InstanceData.getmInstance().isLuxury()) {
                ForegroundColorSpan tncColorConfig = new ForegroundColorSpan(PeUiUtils.getColor(R.color.pesdk_lux_color_3));
                spanStr.setSpan(tncColorConfig, description.length(), descWithLink.length(), 0);
            } else {
                ForegroundColorSpan tncColorConfig = new ForegroundColorSpan(PeUiUtils.getColor(R.color.pesdk_color_3));
                spanStr.setSpan(tncColorConfig, description.length(), descWithLink.length(), 0);
            }
            // Font index 7 from FontsManager is applied to the suffix only, not to the
            // description.
            Typeface spanFonts = FontsManager.getInstance().getTypefaceWithFont(PaymentApplication.getContext(), 7);
            PECustomTypefaceSpan spanField = new PECustomTypefaceSpan("", spanFonts);
            spanStr.setSpan(spanField, description.length(), descWithLink.length(), android.text.Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    listener.showStaticlink(topBanner.getTncUrl());
                }

                // Super is not called, so the default link color is not applied and the color span
                // set above stays in effect; only underlining depends on luxury mode.
                @Override
                public void updateDrawState(TextPaint ds) {
                    if (InstanceData.getmInstance().isLuxury()) {
                        ds.setUnderlineText(true);
                    } else {
                        ds.setUnderlineText(false);
                    }

                }
            };

            spanStr.setSpan(clickableSpan, description.length(),
                    descWithLink.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is needed for the ClickableSpan to receive taps on the suffix.
            offerDetailTv.setMovementMethod(LinkMovementMethod.getInstance());
            offerDetailTv.setText(spanStr);
        } else {
            offerDetailTv.setText(description);
        }

        // The tap handler is set on every bind that gets this far, even when the text is hidden
        // because there is only one banner.
        moreOfferTv.setOnClickListener(v -> {
            PaymentAnalyticsManager.INSTANCE.sendEvent("View more selected in banners section ", "Banners_viewmore ");

            listener.showOffersView();
        });
        // Sent once for each bind that reaches here, that is, a non-empty list whose first banner
        // is not null.
        PaymentAnalyticsManager.INSTANCE.sendlogBannerImpressionEvent("Offer banners displayed", "offercommunication");


    }
}
