/*
 * Binds the offer banners to rows for PesdkOfferBsFragment, with the look driven by InstanceData
 * flags. The luxury flag picks the row layout and makes the T&C link underlined in the luxury
 * colour. The revamp flag adds a custom typeface to that link. A terms URL makes " T&C" follow the
 * description as a clickable suffix. A click on it calls back into the fragment's showStaticLink.
 * Savings are shown with the ₹ sign, and a null list gives no rows.
 */
package payment.ril.com.ui.offer;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentApplication;
import payment.ril.com.model.BannerInfo;
import payment.ril.com.network.PEGlideAssist;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.FontsManager;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.widget.PECustomTypefaceSpan;
import payment.ril.com.widget.PETextView;

import unnamed.StringHelper;

public class PesdkOfferListAdapter extends RecyclerView.Adapter<PesdkOfferListAdapter.OfferViewHolder> {

    /**
     * Kept by reference from the fragment; null means no rows.
     */
    public List<BannerInfo> data;
    public LayoutInflater inflater;
    /**
     * Receives T&C clicks through showStaticLink.
     */
    public PesdkOfferBsFragment fragment;

    public PesdkOfferListAdapter(Context context, List<BannerInfo> data, PesdkOfferBsFragment paymentOfferBottomSheetFragment) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = data;
        this.fragment = paymentOfferBottomSheetFragment;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never indexes into it.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(final OfferViewHolder holder, int position) {

        final BannerInfo info = data.get(position);
        final String desc = info.getDescription();
        if (!TextUtils.isEmpty(info.getTncUrl())) {
            // For a description of "Flat 5%" (length 7), name has length 11, and each span covers
            // [7, 11): the " T&C" suffix only.
            String name = StringHelper.concat(desc, " T&C");
            SpannableString styledText = new SpannableString(name);

            styledText.setSpan(new ForegroundColorSpan(PeUiUtils.getColor(R.color.pesdk_color_3)), desc.length(), name.length(), 0);
            // The flags are read at every bind, so rows bound after a flag changes pick up the new
            // styling.
            if (InstanceData.getmInstance().isRevamp()) {
                // The font id 8 is passed to FontsManager as it is, and only in revamp mode.
                Typeface CreditCardTypeface = FontsManager.getInstance().getTypefaceWithFont(PaymentApplication.getContext(), 8);
                styledText.setSpan(new PECustomTypefaceSpan("", CreditCardTypeface), desc.length(), name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    fragment.showStaticLink(info.getTncUrl());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The base method is not called, so the library's default link colour never
                    // applies. In luxury mode the link gets pesdk_lux_color_3 with an underline;
                    // otherwise only the underline is turned off.
                    if (InstanceData.getmInstance().isLuxury()) {
                        ds.setColor(PeUiUtils.getColor(R.color.pesdk_lux_color_3));
                        ds.setUnderlineText(true);
                    } else {
                        ds.setUnderlineText(false);
                    }
                }
            };

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the tap area from growing if text is added at either
            // edge.
            styledText.setSpan(clickableSpan, desc.length(), name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, taps never reach the ClickableSpan.
            holder.desc.setMovementMethod(LinkMovementMethod.getInstance());
            holder.desc.setText(styledText);
        } else {
            holder.desc.setText(desc);
        }
        // The amount goes in through %s, so a value printing as 120 shows "You save ₹120".
        holder.value.setText(String.format("You save ₹%s", info.getOfferAmount()));
        PEGlideAssist.getInstance().loadimage(info.getLogo(), holder.image);
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Both row layouts must define img_offer, tv_offer_desc and offer_text_subvalue, because
        // the view holder looks up those ids whichever layout is used.
        if (InstanceData.getmInstance().isLuxury()) {
            view = inflater.inflate(R.layout.pesdk_lux_list_row_offer, parent, false);
        } else {
            view = inflater.inflate(R.layout.pesdk_list_row_offer, parent, false);
        }
        return new OfferViewHolder(view);
    }


    /**
     * Caches a row's three views, so binding does no lookups.
     */
    public static class OfferViewHolder extends RecyclerView.ViewHolder {

        public PETextView desc;
        public PETextView value;
        public ImageView image;

        public OfferViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_offer);
            desc = (PETextView) itemView.findViewById(R.id.tv_offer_desc);
            value = (PETextView) itemView.findViewById(R.id.offer_text_subvalue);
        }
    }
}
