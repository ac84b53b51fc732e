/*
 * Renders a list of cart promotions in a RecyclerView, one row per CartPromotion, with a title, a
 * subtitle badge or link, and a divider. onBindViewHolder picks one of two styles: entries that
 * are applied or are coupon codes get a status badge (best price, applied or not applicable), and
 * all others get an optional link built from the promotion's details URL. The link's target
 * travels as a CartPromotionClick stored in the subtitle view's tag. The adapter itself is every
 * subtitle's click listener and forwards that tag to the OnCartClickListener, and the two
 * typefaces loaded in the constructor are swapped between title and subtitle depending on the
 * style.
 */
package com.vallelia.ajio.view.cart.cartlist;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.managers.FontsManager;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.vallelia.ajio.services.data.Cart.CartPromotionClick;
import com.vallelia.ajio.utility.UiUtils;

import java.util.List;

public class CartPromotionAdapter extends RecyclerView.Adapter<CartPromotionAdapter.PromotionViewHolder> implements View.OnClickListener {

    private List<CartPromotion> mCartPromotionList = null;
    private OnCartClickListener mOnCartClickListener = null;
    private String mVoucherMessage = null;
    /**
     * Loaded once in the constructor and reused on every bind; the coupon style puts semi-bold on
     * the title and regular on the subtitle, and the promotion style does the reverse.
     */
    private Typeface mSspSemiBold = null, mSspRegular = null;

    public CartPromotionAdapter(@NonNull final OnCartClickListener onCartClickListener,
                                @Nullable final List<CartPromotion> cartPromotionList,
                                @Nullable final String voucherMessage) {
        mOnCartClickListener = onCartClickListener;
        mCartPromotionList = cartPromotionList;
        mVoucherMessage = voucherMessage;
        mSspSemiBold = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 11);
        mSspRegular = FontsManager.getInstance().getTypefaceWithFont(AJIOApplication.getContext(), 5);
    }

    @Override
    public PromotionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cart_promotion, parent, false);
        PromotionViewHolder holder = new PromotionViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never indexes into a null list.
        if (mCartPromotionList == null) {
            return 0;
        }
        return mCartPromotionList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PromotionViewHolder holder, int position) {
        CartPromotion cartPromotion = mCartPromotionList.get(position);
        // A null entry returns before any view is touched, so the recycled holder keeps whatever
        // it showed for its previous row.
        if (cartPromotion == null) {
            return;
        }
        // Either flag routes the entry to the coupon style; only entries with neither flag get the
        // promotion link style.
        if (mCartPromotionList.get(position).isApplied() || mCartPromotionList.get(position).isCouponCode()) {
            setCouponData(holder, cartPromotion);
        } else {
            setPromotionData(holder, cartPromotion);
        }

        // The first row has no divider; every other row shows one. Both branches set visibility
        // because holders are recycled between positions.
        if(position==0){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    // Set Coupon Data
    private void setCouponData(@NonNull final PromotionViewHolder holder, @NonNull final CartPromotion cartPromotion) {
        // Coupon-code entries, and any entry whose description is empty, show the promotion's code
        // instead of the description, and the title is empty when there is no promotion. Example:
        // a coupon with the description "Flat 10%" still shows its code.
        String title = cartPromotion.getDescription();
        if (cartPromotion.isCouponCode() || TextUtils.isEmpty(title)) {
            if (cartPromotion.getPromotion() != null) {
                title = cartPromotion.getPromotion().getCode();
            } else {
                title = "";
            }
        }
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        holder.subTitleTv.setVisibility(View.VISIBLE);
        // Clears any CartPromotionClick left by a promotion-style bind of this recycled holder, so
        // onClick ignores taps on the badge.
        holder.subTitleTv.setTag(null);
        holder.titleTv.setTypeface(mSspSemiBold);
        holder.subTitleTv.setTypeface(mSspRegular);
        holder.titleTv.setText(TextUtils.isEmpty(title) ? "" : title);
        if (cartPromotion.isApplied()) {
            // The best-price badge needs all three conditions: applied, a coupon code, and a
            // voucher message containing "best price" in any letter case. It uses 8sp text,
            // against 12sp for the other badges.
            if (cartPromotion.isCouponCode() && !TextUtils.isEmpty(mVoucherMessage) && mVoucherMessage.toLowerCase().contains("best price")) {
                //#1AFAE27C
                holder.subTitleTv.setBackgroundColor(Color.parseColor("#1Afae27c"));
                holder.subTitleTv.setTextColor(Color.parseColor("#b3781b")); //#b3781b
                holder.subTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f);
                holder.subTitleTv.setText(UiUtils.getString(R.string.Product_at_best_price));
            } else {
                holder.subTitleTv.setBackgroundColor(UiUtils.getColor(R.color.applied_bg_opacity_10));
                holder.subTitleTv.setTextColor(Color.parseColor("#13a03b")); //#13a03b
                holder.subTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                holder.subTitleTv.setText(UiUtils.getString(R.string.applied));
            }
        } else {
            // Entries reaching this branch are unapplied coupon codes, since onBindViewHolder only
            // sends applied or coupon-code entries to this method.
            holder.subTitleTv.setBackgroundColor(Color.parseColor("#33edb6b6")); //#edb6b6
            holder.subTitleTv.setTextColor(Color.parseColor("#d53939")); //#d53939
            holder.subTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            holder.subTitleTv.setText(UiUtils.getString(R.string.not_applicable));
        }
    }

    // Set Promotion Data
    private void setPromotionData(@NonNull final PromotionViewHolder holder, @NonNull final CartPromotion cartPromotion) {
        if (!TextUtils.isEmpty(cartPromotion.getDescription())) {
            holder.titleTv.setText(cartPromotion.getDescription());
        } else {
            holder.titleTv.setText("");
        }
        holder.titleTv.setTypeface(mSspRegular);
        holder.subTitleTv.setTypeface(mSspSemiBold);
        holder.subTitleTv.setBackgroundColor(UiUtils.getColor(R.color.white));
        holder.subTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        holder.subTitleTv.setTextColor(Color.parseColor("#176d93"));

        // A missing promotion yields an empty type and URL, which hides the link below.
        String promotionType = cartPromotion.getPromotion() != null ? cartPromotion.getPromotion().getPromotionType() : "";
        String detailsUrl = cartPromotion.getPromotion() != null ? cartPromotion.getPromotion().getDetailsURL() : "";
        if (!TextUtils.isEmpty(detailsUrl)) {
            holder.subTitleTv.setVisibility(View.VISIBLE);
            // A non-empty promotion type labels the link "add product", otherwise "view product";
            // either way the tag carries the details URL and the same label for the click
            // listener.
            if (!TextUtils.isEmpty(promotionType)) {
                holder.subTitleTv.setTag(new CartPromotionClick(detailsUrl, UiUtils.getString(R.string.add_product), "Offer Link"));
                holder.subTitleTv.setText(UiUtils.getString(R.string.add_product));
            } else {
                holder.subTitleTv.setTag(new CartPromotionClick(detailsUrl, UiUtils.getString(R.string.view_product), "Offer Link"));
                holder.subTitleTv.setText(UiUtils.getString(R.string.view_product));
            }
        } else {
            holder.subTitleTv.setTag(null);
            // INVISIBLE rather than GONE keeps the subtitle's space in the row layout.
            holder.subTitleTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.row_cart_promotion_tv_subtitle:
                // Only subtitles whose tag holds a CartPromotionClick reach the listener;
                // coupon-style and link-less rows have a null tag.
                if (v.getTag() instanceof CartPromotionClick && mOnCartClickListener != null) {
                    mOnCartClickListener.onCartPromotionClick((CartPromotionClick) v.getTag());
                }
                break;
        }
    }

    public class PromotionViewHolder extends RecyclerView.ViewHolder {
        private AjioTextView titleTv = null;
        private AjioTextView subTitleTv = null;
        private View divider;

        private PromotionViewHolder(final View v) {
            super(v);
            titleTv = (AjioTextView) v.findViewById(R.id.row_cart_promotion_tv_title);
            subTitleTv = (AjioTextView) v.findViewById(R.id.row_cart_promotion_tv_subtitle);
            divider = v.findViewById(R.id.row_cart_promotion_divider);
            // The listener is attached once per holder; what a tap does is decided on each bind
            // through the subtitle's tag.
            subTitleTv.setOnClickListener(CartPromotionAdapter.this);
        }
    }
}
