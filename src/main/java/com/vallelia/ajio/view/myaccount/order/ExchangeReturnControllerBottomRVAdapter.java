/*
 * Binds a list of return or exchange requests into rows of a RecyclerView, one row per outer
 * CartEntry whose inner order entry supplies the product, flags and prices. onBindViewHolder hands
 * each entry to initOrderItems, which fills the image, request label, and either the chosen size
 * or the price block, then wires the reset and edit controls. Those controls pass the outer entry
 * back to the listener given to the constructor, so the screen that owns the adapter decides what
 * happens next. Prices are formatted by setPriceInfo, which derives a discount percentage from the
 * base and was prices.
 */
package com.vallelia.ajio.view.myaccount.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.myaccount.order.OnAdapterChangeListner;

import java.util.ArrayList;
import java.util.List;

public class ExchangeReturnControllerBottomRVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the list passed to the constructor, which replaces this initial empty list, so outside
     * changes to that list show up after the adapter is notified.
     */
    ArrayList<CartEntry> data = new ArrayList<>();
    private final Activity mContext;
    private final LayoutInflater mInflater;

    private OnAdapterChangeListner mOnAdapterChangeListner;


    /**
     * The activity is kept both for inflating rows and as the context for image loading, so the
     * adapter should not outlive it.
     */
    public ExchangeReturnControllerBottomRVAdapter(Activity context, OnAdapterChangeListner mOnAdapterChangeListner, ArrayList<CartEntry> listData) {
        this.mContext = context;
        this.data = listData;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mOnAdapterChangeListner = mOnAdapterChangeListner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.exchange_return_controller_bottomlist_row_new, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The cast works because onCreateViewHolder only ever creates this adapter's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CartEntry parentcartEntry = data.get(position);
        CartEntry cartEntry = parentcartEntry.getOrderEntry();
        initOrderItems(viewHolder, parentcartEntry, position);
    }


    @Override
    public int getItemCount() {
        // A null list from the constructor gives an empty view instead of an exception.
        if (data == null) {
            return 0;
        }
        return data.size();
    }


    /**
     * The outer entry is what the callbacks receive, while the nested order entry from
     * getOrderEntry supplies everything displayed, so it must not be null.
     */
    private void initOrderItems(ViewHolder viewHolder, final CartEntry ParentcartEntry, int position) {
        final CartEntry cartEntry = ParentcartEntry.getOrderEntry();
        if (cartEntry.getProduct() != null) {
            // The placeholder is set before any load, so a recycled row never keeps the previous
            // product's picture while the new one loads or when no image matches.
            viewHolder.productImageView.setImageResource(R.drawable.item_dummy_noimg);
            if (cartEntry.getProduct().getImages() != null) {
                for (ProductImage image : cartEntry.getProduct().getImages()) {
                    // Every image whose format is cartIcon and type is PRIMARY starts a load into
                    // the same view, so with several matches the last request issued is the one
                    // meant to remain.
                    if (image.getFormat().equalsIgnoreCase("cartIcon") &&
                            image.getImageType().equalsIgnoreCase("PRIMARY")) {
                        GlideAssist.getInstance().loadSrcImage(mContext, UrlHelper.getImageUrl(image.getUrl()), viewHolder.productImageView);
                    }
                }
            }
        } else {
            viewHolder.productImageView.setImageResource(R.drawable.item_dummy_noimg);
        }
        // Exchange rows show the newly chosen size and hide both price views, while return rows do
        // the opposite, so each branch sets the visibility of all three views because a recycled
        // row may hold the other layout.
        if (cartEntry.isExchangeItem()) {
            viewHolder.returnType.setText("Exchange Request");
            viewHolder.exchangeSize.setText("Size:"+(cartEntry.getProduct() != null ? cartEntry.getProduct().getSelectedSize() : ""));
            viewHolder.exchangeSize.setVisibility(View.VISIBLE);
            viewHolder.itemActualCost.setVisibility(View.GONE);
            viewHolder.itemOriginalCost.setVisibility(View.GONE);
        }else{
            viewHolder.returnType.setText("Return Request");
            // The original price view is made visible here, but setPriceInfo may hide it again
            // when there is no positive discount.
            viewHolder.itemActualCost.setVisibility(View.VISIBLE);
            viewHolder.itemOriginalCost.setVisibility(View.VISIBLE);
            setPriceInfo(viewHolder, cartEntry);
            viewHolder.exchangeSize.setVisibility(View.GONE);

        }

        // A fresh listener is attached on each bind, replacing the one from the row's previous
        // entry.
        viewHolder.resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAdapterChangeListner.onCheckListener(ParentcartEntry);

            }
        });
        viewHolder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second argument encodes the request kind for the listener: 1 for an
                // exchange, 0 for a return.
                mOnAdapterChangeListner.onReturnExchangeCall(ParentcartEntry,cartEntry.isExchangeItem() ? 1 : 0);

            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        AjioCircularImageView selectedIconView;
        AjioAspectRatioImageView productImageView;
        AjioTextView resetView;
        AjioTextView editView;
        AjioTextView  returnType;
        AjioTextView  exchangeSize;
        AjioTextView  itemActualCost;
        AjioTextView  itemOriginalCost;
        public ViewHolder(View view) {
            super(view);
            selectedIconView = (AjioCircularImageView) view.findViewById(R.id.selected_icon_exchange);
            productImageView = (AjioAspectRatioImageView) view.findViewById(R.id.img_product);
            resetView = view.findViewById(R.id.reset_view);
            editView = view.findViewById(R.id.edit_view);
            returnType =  view.findViewById(R.id.return_type_name);
            exchangeSize =  view.findViewById(R.id.exchange_size);
            itemActualCost =  view.findViewById(R.id.item_actual_cost);
            itemOriginalCost =  view.findViewById(R.id.item_original_price);
        }
    }

    /**
     * Scans the base options for the colour variant type, then its selected qualifiers for the
     * colour name, and shows the last matching value, or an empty string when nothing matches. The
     * product must be non-null.
     */
    private void setColorValue(TextView productColor, CartEntry cartEntry) {
        String colorValue = "";
        List<ProductOption> options = cartEntry.getProduct().getBaseOptions();
        if (options != null) {
            for (ProductOption option : options) {
                if (option.getVariantType()!=null && option.getVariantType().equals(UiUtils.getString(R.string.color_variant_option))) {

                    for (ProductOptionVariant variant : option.getSelected().getVariantOptionQualifiers()) {
                        if (variant.getName().equals(UiUtils.getString(R.string.color_variant_name))) {
                            colorValue = variant.getValue();
                        }
                    }
                }
            }
        }

        productColor.setText(colorValue);
    }
    /**
     * Same search as setColorValue but for size, skipping null qualifiers or names and trimming
     * the value before display.
     */
    private void setSizeValue(TextView productSize,  CartEntry cartEntry) {
        String sizeValue = "";
        List<ProductOption> options = cartEntry.getProduct().getBaseOptions();
        if (options != null) {
            for (ProductOption option : options) {
                if (option.getVariantType()!=null && option.getVariantType().equals(UiUtils.getString(R.string.size_variant_option))) {
                    for (ProductOptionVariant variant : option.getSelected().getVariantOptionQualifiers()) {
                        if ((variant != null) && (variant.getName()!=null) && variant.getName().equals(UiUtils.getString(R.string.size_variant_name))) {
                            sizeValue = variant.getValue();
                        }
                    }
                }
            }
        }

        productSize.setText(sizeValue.trim());
    }


    /**
     * Missing prices fall back to zero, and Float.parseFloat accepts the trailing f in "0.0f".
     */
    private void setPriceInfo(ViewHolder holder, CartEntry cartEntry) {
        Price basePrice = cartEntry.getBasePrice();
        Price wasPriceData = cartEntry.getProduct() != null ? cartEntry.getProduct().getWasPriceData() : null;
        String actualPrice =  basePrice != null ? basePrice.getFormattedValue()  : "0.0";
        holder.itemActualCost.setText(Utility.numberUniversalRule(actualPrice));
        float bp = Float.parseFloat(basePrice != null ? basePrice.getValue() : "0.0f");
        float wp = Float.parseFloat(wasPriceData != null ? wasPriceData.getValue() : "0.0f");
        // Example: base 750 and was price 1000 give (250 / 1000) * 100 = 25, shown as "25%". If
        // the was price is 0 the result is NaN or infinite, which rounds to 0 or a negative value,
        // so the row below is hidden.
        float discountOffPercentage = ((wp - bp) / wp) * 100;
        int discountOff = Math.round(discountOffPercentage);
        String offPct = String.valueOf(discountOff) + "%";
        String originalPriceFormatted = wasPriceData != null ? wasPriceData.getFormattedValue() : "";
        String originalPriceDisplay = originalPriceFormatted + " (" + offPct + " off)";
        // SPANNABLE makes getText return a Spannable, which the cast below depends on.
        holder.itemOriginalCost.setText(originalPriceDisplay, TextView.BufferType.SPANNABLE);
        // A zero or negative discount, including a was price lower than the base price, hides the
        // original price entirely.
        if (discountOff <= 0) {
            holder.itemOriginalCost.setVisibility(View.GONE);
        } else {
            holder.itemOriginalCost.setVisibility(View.VISIBLE);
            // Strike through the original price and tint the discount part
            Spannable mrpSpann = (Spannable) holder.itemOriginalCost.getText();
            // The strikethrough covers only the formatted was price. The colour span starts one
            // character later to skip the separating space, so for "X (25% off)" only "(25% off)"
            // is tinted.
            mrpSpann.setSpan(new StrikethroughSpan(), 0, originalPriceFormatted.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mrpSpann.setSpan(new ForegroundColorSpan(Color.parseColor("#B09975")), (originalPriceFormatted.length() + 1), mrpSpann.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

    }

    /**
     * Accepts return item details but currently does nothing with them, so calling it does not
     * change what is displayed.
     */
    public void setReturnOrderItemDetails(ReturnOrderItemDetails returnOrderItemDetails){
    }


}
