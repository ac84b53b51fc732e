/*
 * Binds a list of BannerInfo offers to list_row_offer rows for PaymentOfferBottomSheetFragment.
 * Each row shows the offer description, a "You save Rs" line and the logo, which PEGlideAssist
 * loads. When an offer has a terms URL, " T&C" is added to the end of the description. Only that
 * added part is coloured, given a custom font and made clickable. A click calls back into the
 * owning fragment's showStaticLink, which opens the terms screen.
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

import payment.ril.com.PaymentApplication;
import payment.ril.com.model.BannerInfo;
import payment.ril.com.network.PEGlideAssist;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.FontsManager;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.widget.PECustomTypefaceSpan;
import payment.ril.com.widget.PETextView;

import unnamed.StringHelper;

public class OfferListAdapter extends RecyclerView.Adapter<OfferListAdapter.OfferViewHolder> {

    /**
     * The list is kept as given, not copied, so changes to it appear on the next bind; null is
     * allowed and counts as empty.
     */
    public List<BannerInfo> data;
    public LayoutInflater inflater;
    /**
     * The fragment that receives T&C clicks, through showStaticLink.
     */
    public PaymentOfferBottomSheetFragment fragment;

    public OfferListAdapter(Context context, List<BannerInfo> data, PaymentOfferBottomSheetFragment paymentOfferBottomSheetFragment) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = data;
        this.fragment = paymentOfferBottomSheetFragment;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called with it.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(final OfferViewHolder holder, int position) {

        final BannerInfo info = data.get(position);
        final String desc = info.getDescription();
        if (!TextUtils.isEmpty(info.getTncUrl())) {
            // The spans cover only the suffix. For a description of "10% off" (length 7), name has
            // length 11, so every span below covers [7, 11), which is " T&C" with its leading
            // space.
            String name = StringHelper.concat(desc, " T&C");
            SpannableString styledText = new SpannableString(name);

            styledText.setSpan(new ForegroundColorSpan(PeUiUtils.getColor(R.color.color_176d93)), desc.length(), name.length(), 0);
            // The font id 7 is passed to FontsManager as it is.
            Typeface CreditCardTypeface = FontsManager.getInstance().getTypefaceWithFont(PaymentApplication.getContext(), 7);
            // With SPAN_EXCLUSIVE_INCLUSIVE, text later added at the end of the suffix would also
            // take this typeface.
            styledText.setSpan(new PECustomTypefaceSpan("", CreditCardTypeface), desc.length(), name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    fragment.showStaticLink(info.getTncUrl());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The base method is not called, so the default link colour and underline are
                    // not applied. The suffix keeps the colour from the ForegroundColorSpan and
                    // has no underline.
                    ds.setUnderlineText(false);
                }
            };

            styledText.setSpan(clickableSpan, desc.length(), name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A ClickableSpan gets taps only when the TextView has LinkMovementMethod set.
            holder.desc.setMovementMethod(LinkMovementMethod.getInstance());
            holder.desc.setText(styledText);
        } else {
            holder.desc.setText(desc);
        }
        // The offer amount is added through %s, so an amount printing as 50 shows "You save Rs
        // 50".
        holder.value.setText(String.format("You save Rs %s", info.getOfferAmount()));
        PEGlideAssist.getInstance().loadimage(info.getLogo(), holder.image);
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_row_offer, parent, false);
        return new OfferViewHolder(view);
    }


    /**
     * Finds the logo, description and savings views once per row so that each bind can reuse them.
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
