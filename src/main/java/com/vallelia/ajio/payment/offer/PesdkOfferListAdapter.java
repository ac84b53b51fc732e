/*
 * Binds a list of offer banners into RecyclerView rows, each with a logo and description text.
 * When a banner has a terms URL, the description gains a styled, tappable T&C suffix handled by
 * PesdkOfferTncSpan, plus spoken text and, under TalkBack, a whole-row click listener. Row layout
 * depends on a LuxeUtil flag checked as each holder is created.
 */
package com.vallelia.ajio.payment.offer;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan;
import com.vallelia.ajio.customviews.widgets.managers.FontsManager;
import com.vallelia.ajio.services.data.Payment.BannerInfo;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.LuxeUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.glide.AjioImageLoader;

import java.util.List;

import unnamed.MultiActionClickListener2;
import unnamed.PesdkOfferTncSpan;
import unnamed.PesdkOfferViewHolder;

public class PesdkOfferListAdapter extends RecyclerView.Adapter<PesdkOfferViewHolder> {
    public final PesdkOfferBsFragment fragment;
    /**
     * Raw list in which every element must be a BannerInfo, since onBindViewHolder casts it and
     * throws ClassCastException otherwise; a null list gives zero rows.
     */
    public final List items;
    public final LayoutInflater inflater;

    public PesdkOfferListAdapter(Context context, List items, final PesdkOfferBsFragment fragment) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(@NonNull final PesdkOfferViewHolder holder, int position) {
        BannerInfo bannerInfo = (BannerInfo) items.get(position);
        String offerText = bannerInfo.getDescription();
        // Example: description "Flat 10% off" (12 chars) becomes "Flat 10% off T&C" (16 chars),
        // and the three spans below all cover 12 to 16, the four-character suffix.
        if (!TextUtils.isEmpty(bannerInfo.getTncUrl())) {
            String tnc = " T&C";
            // Built before the suffix is appended, so spoken text holds the description once,
            // followed by the localized terms string rather than the raw suffix.
            String offerTextTncTalkBack = offerText + ", " + UiUtils.getString(R.string.acc_terms_and_condition);
            offerText += tnc;
            SpannableString spannableString = new SpannableString(offerText);
            spannableString.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.pesdk_color_3)), offerText.length() - tnc.length(), offerText.length(), 0);
            Typeface typeface = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 10);
            spannableString.setSpan(new AjioCustomTypefaceSpan("", typeface), offerText.length() - tnc.length(), offerText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            PesdkOfferTncSpan pesdkOfferTncSpan = new PesdkOfferTncSpan(this, bannerInfo);
            spannableString.setSpan(pesdkOfferTncSpan, offerText.length() - tnc.length(), offerText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // LinkMovementMethod delivers taps inside the text to its clickable spans.
            holder.descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
            holder.descriptionView.setText(spannableString);
            holder.descriptionView.setContentDescription(offerTextTncTalkBack);
            if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
                holder.descriptionView.setOnClickListener(new MultiActionClickListener2(this, bannerInfo, 3));
            }
        } else {
            // Holders are recycled, so the spoken text and click listener left by an earlier T&C
            // row are cleared here.
            holder.descriptionView.setText(offerText);
            holder.descriptionView.setContentDescription(null);
            holder.descriptionView.setOnClickListener(null);
        }
        AjioImageLoader.getInstance().loadImage(bannerInfo.getLogo(), holder.logoView);
    }

    @NonNull
    @Override
    public PesdkOfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; LuxeUtil is read at creation time, so holders already built keep
        // their layout if the flag changes.
        View layout = LuxeUtil.isAfterCartLuxEnabled() ? inflater.inflate(R.layout.pesdk_lux_list_row_offer, parent, false)
                : inflater.inflate(R.layout.pesdk_list_row_offer, parent, false);
        return new PesdkOfferViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

}
