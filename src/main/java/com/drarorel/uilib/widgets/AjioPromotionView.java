/*
 * Lists cart promotions as rows inside an inflated root layout. setAppliedView adds a row per
 * promotion, with its description and an offer-tag image loaded from the base URL.
 * setPotentialView adds rows with the image hidden and, when a promotion has a details URL, a
 * clickable "Click Here" tail that passes that URL to the listener. Both record the promotion's
 * terms link, which setOtherView turns into one bold label that opens a terms page. Call
 * setListener before potential rows can be clicked, call setOtherView after the row methods, and
 * call removeChildView to start over.
 */
package com.drarorel.uilib.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarorel.uilib.AjioPromotionClickListener;
import com.drarorel.uilib.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.calvitro.mobile.model.cart.Carts;
import com.calvitro.mobile.utility.HTTPConstants;
import com.calvitro.mobile.utility.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class AjioPromotionView extends LinearLayout {
    /**
     * Set in init from the context's inflater service and used to inflate each promotion row.
     */
    private LayoutInflater inflater = null;
    Context context;
    LinearLayout ajio_promotion_view_layout;
    /**
     * Image shown on every applied-promotion row; the same URL is used for all rows.
     */
    String url = HTTPConstants.BASE_URL
            + "/_ui/mobile/common/images/offer-tag-filled.png";
    /**
     * Holds the terms link of the last promotion that had one. It carries over between calls until
     * a later promotion replaces it or removeChildView clears it.
     */
    String termsLink = null;
    /**
     * Receives the details URL when a "Click Here" span is tapped; it is used only at click time.
     */
    AjioPromotionClickListener listener;

    public AjioPromotionView(Context context) {
        super(context);
        init(context, null);
    }

    public AjioPromotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AjioPromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public AjioPromotionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Parses a JSON string into Carts; it does not touch the view.
     */
    public Carts getCartObject(String json) {
        return JsonUtils.fromJson(json, Carts.class);
    }

    /**
     * Inflates the container layout into this view and keeps its root_layout child, to which every
     * row and label is added.
     */
    public void init(Context context, AttributeSet attrs) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.ajio_promotion_view_layout, this, true);
        this.ajio_promotion_view_layout = (LinearLayout) findViewById(R.id.root_layout);
    }

    /**
     * Clears the rows and terms label and forgets the terms link, so the next setOtherView adds
     * nothing until a promotion supplies a new link.
     */
    public void removeChildView() {
        ajio_promotion_view_layout.removeAllViews();
        termsLink = null;
    }

    /**
     * Rows are appended, so calling this again without removeChildView keeps the earlier rows.
     */
    public void setAppliedView(List<CartPromotion> promotions) {
        View view;
        TextView description;
        List<String> couldFiredMessage=new ArrayList<>();
        ImageView promotionImage;
        for (CartPromotion promotion : promotions) {
            // Inflating with no parent drops the row layout's root layout attributes; addView then
            // gives the row the container's default layout params.
            view = inflater
                    .inflate(R.layout.ajio_promotion_view_child_layout, null);
            ajio_promotion_view_layout.addView(view);
            description = (TextView) view.findViewById(R.id.description);
            description.setText(promotion.getDescription());
            if(promotion.getPromotion() != null && promotion.getPromotion().getCouldFiredMessages()!=null)
                couldFiredMessage.addAll(promotion.getPromotion().getCouldFiredMessages());
            promotionImage = (ImageView) view.findViewById(R.id.promotion_image);
            // Loaded asynchronously through the image helper into this row's ImageView.
            GlideAssist.getInstance().loadSrcImage(context, url, promotionImage);
            if (promotion.getPromotion() != null
                    && promotion.getPromotion().getTermsLink() != null) {
                termsLink = promotion.getPromotion().getTermsLink();
            }
        }
    }

    /**
     * Splits the stored link on '|': "Terms|/terms" gives the label "Terms" and, on click, an
     * intent whose "URL" extra is the base URL followed by "/terms". Without a '|', the whole
     * string is the label and a click does nothing. Each call adds another label.
     */
    public void setOtherView() {
        if (termsLink != null) {
            StringTokenizer st = new StringTokenizer(termsLink, "|");
            final String firstToken = st.nextToken();
            // terms link is "label|relative url"; the url part may be missing
            final String termsUrl = st.hasMoreTokens() ? st.nextToken() : null;

            // Created in code rather than inflated, so it gets default layout params when added to
            // the container.
            TextView textView = new TextView(context);
            textView.setText(firstToken);
            textView.setTextColor(Color.BLACK);
            textView.setTypeface(null, Typeface.BOLD);
            ajio_promotion_view_layout.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (termsUrl != null) {
                        Intent termsConditionsIntent = new Intent();
                        termsConditionsIntent
                                .setAction("android.intent.action.TERMSCONDITION");
                        termsConditionsIntent.putExtra("URL", HTTPConstants.BASE_URL
                                + termsUrl);
                        context.startActivity(termsConditionsIntent);
                    }
                }
            });
        }
    }

    public void setListener(AjioPromotionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Appends one row per promotion, like setAppliedView, but hides the image on every row.
     */
    public void setPotentialView(List<CartPromotion> promotions) {
        View view;
        TextView description;
        ImageView promotionImage;
        for (CartPromotion promotion : promotions) {
            view = inflater
                    .inflate(R.layout.ajio_promotion_view_child_layout, null);
            ajio_promotion_view_layout.addView(view);
            description = (TextView) view.findViewById(R.id.description);
            description.setText(promotion.getDescription());
            if (promotion.getPromotion() != null && promotion.getPromotion().getDetailsURL() != null) {
                // This local url shadows the image URL field and is captured by the span for use
                // at click time.
                final String url = promotion.getPromotion().getDetailsURL();
                // Nothing separates the description from the tail. For "Flat 10% off" (12 chars),
                // s is 22 chars long and both spans cover indices 12 to 22, exactly "Click Here".
                String s = promotion.getDescription() + "Click Here";
                SpannableString ss = new SpannableString(s);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {
                        listener.OnClick(url);
                    }
                };
                ss.setSpan(clickableSpan, s.length() - "Click Here".length(),
                        s.length(), 0);
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(
                        R.color.ajio_color)), s.length() - "Click Here".length(),
                        s.length(), 0);
                description.setText(ss);
                // ClickableSpan receives taps only when the TextView has a link movement method,
                // so without it the tail would only look like a link.
                description.setMovementMethod(LinkMovementMethod.getInstance());
            }
            promotionImage = (ImageView) view.findViewById(R.id.promotion_image);
            // Potential promotions show no offer tag; the row's image is collapsed so it takes no
            // space.
            promotionImage.setVisibility(View.GONE);
            if (promotion.getPromotion() != null
                    && promotion.getPromotion().getTermsLink() != null) {
                termsLink = promotion.getPromotion().getTermsLink();
            }
        }
    }
}
