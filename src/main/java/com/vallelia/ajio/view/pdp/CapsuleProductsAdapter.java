/*
 * Binds a capsule's products to a RecyclerView, followed by one extra load-more cell that opens
 * the full capsule in the owning ProductDetailsFragment. Product rows show brand, a rupee price, a
 * struck-through old price with the discount when it exceeds the current price, an image chosen by
 * the product's toggle state, and an optional promotion badge. Tapping a product image passes the
 * product to the fragment's click listener and pushes an analytics event keyed by the capsule id
 * and title. Both clicks cast the stored fragment to ProductDetailsFragment, and Glide requests
 * are cleared as product rows are recycled.
 */
package com.vallelia.ajio.view.pdp;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CapsuleProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Product rows use this type; LOAD_MORE_VIEW marks the single position equal to the list size.
     */
    private static final int PRODUCT_VIEW = 0;
    private static final int LOAD_MORE_VIEW = 1;
    private Fragment mFragment;
    private List<Product> mProductList;
    private OnProductClickListenerCapsulePDP mOnProductClickListener;
    private String mListType = "";
    private String capsuleId;
    private String capsuleTitle;

    /**
     * The click listener is taken from the fragment only when it implements the interface;
     * otherwise image taps do nothing. The product list is kept by reference.
     */
    public CapsuleProductsAdapter(Fragment fragment, List<Product> data, String listType, String capsuleId, String title) {
        mFragment = fragment;
        mProductList = data;
        mListType = listType;
        this.capsuleId = capsuleId;
        this.capsuleTitle = title;
        if (fragment instanceof OnProductClickListenerCapsulePDP) {
            mOnProductClickListener = (OnProductClickListenerCapsulePDP) fragment;
        }
    }

    /**
     * Position 0 means the list has no products, so the button gets no padding; otherwise it gets
     * 6dp before it and 16dp after it.
     */
    private void setLoadMoreData(ProductCapsuleLoadMoreAdapter holder, int position) {
        if (position != 0) {
            holder.loadMoreParent.setPadding(Utility.dpToPx(6), 0, Utility.dpToPx(16), 0);
        } else {
            holder.loadMoreParent.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Binds nothing when the product or its colour-variant data is null; the holder keeps whatever
     * it last showed.
     */
    private void setProductData(ProductViewHolder holder, int position) {

        Product currentProduct = mProductList.get(position);
        if (currentProduct != null && currentProduct.getFnlColorVariantData() != null) {

            // The first row sits flush; each later row gets a 6dp left gap from its neighbour.
            if (position != 0) {
                holder.mainLayout.setPadding(Utility.dpToPx(6), 0, 0, 0);
            } else {
                holder.mainLayout.setPadding(0, 0, 0, 0);
            }
            // The colour group and position stored here are what the image click later uses to
            // find the product and set its code.
            holder.setItemCode(currentProduct.getFnlColorVariantData().getColorGroup());
            holder.setPosition(position);

            holder.brandNameTv.setText(currentProduct.getFnlColorVariantData().getBrandName());

            if (currentProduct.getPrice() != null) {
                holder.priceTv.setVisibility(View.VISIBLE);


                String price = Utility.getCorrectedNumber(currentProduct.getPrice().getFormattedValue());

                String rupeeSign = "\u20b9";
                holder.priceTv.setText(rupeeSign.concat(String.valueOf(price)));


                Price wasPrice = currentProduct.getWasPriceData();
                if (wasPrice != null) {
                    // Values are parsed as floats so the comparison is numeric: a was price of
                    // 1999 against a price of 1499 shows the old price, while an equal or lower
                    // was price hides it.
                    Float compareWasPrice = Float.valueOf(wasPrice.getValue());
                    Float compareOriginalPrice = Float.valueOf(currentProduct.getPrice().getValue());
                    if (compareWasPrice.compareTo(compareOriginalPrice) > 0) {


                        String was_price = rupeeSign + Utility.getCorrectedNumber(wasPrice.getValue());
                        // If was_price has 5 characters, the strikethrough covers indices 0 to 4,
                        // and the colour span starts at 6, skipping the space, so it covers only
                        // the bracketed discount.
                        String discount = was_price + " (" + currentProduct.getDiscountPercent() + ")";

                        Spannable spannable = new SpannableString(discount);
                        spannable.setSpan(new StrikethroughSpan(), 0, was_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#B09975")), was_price.length() + 1, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.oldPriceTv.setText(spannable);
                        holder.oldPriceTv.setVisibility(View.VISIBLE);
                    } else {
                        holder.oldPriceTv.setVisibility(View.GONE);
                    }
                } else {
                    holder.oldPriceTv.setVisibility(View.GONE);
                }
            } else {
                holder.priceTv.setVisibility(View.GONE);
            }
            setProductImage(holder.productImv, currentProduct);

            // The badge is hidden explicitly in the other branch so a recycled row does not keep a
            // badge from an earlier product.
            if (currentProduct.getFnlColorVariantData().isAllPromotions()) {
                String promotionUrl = UrlHelper.getCompleteUrl(UiUtils.getPromotionImageURL(1001));

                holder.promoImage.setVisibility(View.VISIBLE);
                GlideAssist.getInstance().loadSrcImage(mFragment, promotionUrl, holder.promoImage);
            } else {
                holder.promoImage.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Products whose toggle value is TOGGLE_ON_PRODUCT or TOGGLE_OFF_PRODUCT use the colour
     * variant's outfit picture. Others prefer the image whose format is mobileProductListingImage,
     * then fall back to the first image. Nothing is loaded when there are no images or the URL is
     * empty.
     */
    private void setProductImage(ImageView imageView, Product currentProduct) {
        String imageURL = null;
        if (currentProduct.getFnlProductData().getToggleOn().equalsIgnoreCase("TOGGLE_OFF_PRODUCT") || currentProduct.getFnlProductData().getToggleOn().equalsIgnoreCase("TOGGLE_ON_PRODUCT")) {
            String str = UrlHelper.getImageUrl(currentProduct.getFnlColorVariantData().getOutfitPictureURL());
            GlideAssist.getInstance().loadSrcImageWithRecyleDrawable(mFragment, str, imageView, null);
        } else {
            if (currentProduct.getImages() != null && !currentProduct.getImages().isEmpty()) {
                for (ProductImage image : currentProduct.getImages()) {
                    if ("mobileProductListingImage".equalsIgnoreCase(image.getFormat())) {
                        imageURL = image.getUrl();
                        break;
                    }
                }
                if (imageURL == null) {
                    imageURL = currentProduct.getImages().get(0).getUrl();
                }
            }
            if (!TextUtils.isEmpty(imageURL)) {
                String str = UrlHelper.getImageUrl(imageURL);
                GlideAssist.getInstance().loadSrcImageWithRecyleDrawable(mFragment, str, imageView, null);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Adds one slot for the load-more cell: 3 products give 4 items, with position 3 as
        // load-more. A null list gives 0, so it shows no load-more cell either.
        return mProductList != null ? mProductList.size() + 1 : 0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size is the load-more cell; every lower position is a
        // product.
        if (position == mProductList.size())
            return LOAD_MORE_VIEW;
        else
            return PRODUCT_VIEW;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case PRODUCT_VIEW:
                setProductData((ProductViewHolder) holder, position);
                break;
            case LOAD_MORE_VIEW:
                setLoadMoreData((ProductCapsuleLoadMoreAdapter) holder, position);
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_VIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdp_load_more_capsule_button, parent, false);
            return new ProductCapsuleLoadMoreAdapter(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shop_the_look, parent, false);
            return new ProductViewHolder(view);
        }

    }

    /**
     * Clearing the Glide request stops a recycled row from receiving a late image for its previous
     * product.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            Glide.with(mFragment).clear(productViewHolder.productImv);
        }
    }

    /**
     * Implemented by the fragment passed to the constructor to receive product taps.
     */
    public interface OnProductClickListenerCapsulePDP {
        void onItemClicked(Product product, int position, String listType);
    }

    /**
     * Holder for the load-more cell; its button asks the ProductDetailsFragment to open this
     * capsule, passing an empty second argument.
     */
    class ProductCapsuleLoadMoreAdapter extends RecyclerView.ViewHolder {

        private LinearLayout loadMoreParent;

        private AjioTextView loadMoreButton;

        private ProductCapsuleLoadMoreAdapter(View view) {
            super(view);
            loadMoreParent = itemView.findViewById(R.id.capsule_load_layout_more);
            loadMoreButton = view.findViewById(R.id.capsule_tv_load_more);

            loadMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ProductDetailsFragment) mFragment).navigateToParticularCapsule(capsuleId, "");
                }
            });
        }
    }

    /**
     * Keeps the position and item code from the last bind so the image click can find and tag the
     * product.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;
        RelativeLayout mainLayout;
        private String itemCode;
        private AjioTextView brandNameTv = null;
        private TextView priceTv = null;
        private TextView oldPriceTv;
        private AjioAspectRatioImageView productImv = null;
        private ImageView promoImage;

        private ProductViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.row_shop_the_look);
            productImv = itemView.findViewById(R.id.capsule_image);
            brandNameTv = itemView.findViewById(R.id.capsule_item_brand_name);
            priceTv = itemView.findViewById(R.id.capsule_item_price);
            oldPriceTv = itemView.findViewById(R.id.capsule_item_old_price);
            promoImage = itemView.findViewById(R.id.row_stl_imv_promo);
            productImv.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        private void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        @Override
        public void onClick(View v) {

            // Before the product is handed to the listener, its code is replaced with the colour
            // group stored at bind time.
            switch (v.getId()) {
                case R.id.capsule_image:
                    if (mOnProductClickListener != null) {
                        Product product = mProductList.get(position);
                        product.setCode(itemCode);
                        mOnProductClickListener.onItemClicked(product, position, mListType);
                        Map<String, String> keyValueDataLayer = new HashMap<>();
                        keyValueDataLayer.put("Event", "WidgetClick");
                        keyValueDataLayer.put("PageType", "Product");

                        // PageId is the viewed product's code when that code contains an
                        // underscore, otherwise its base product.
                        keyValueDataLayer.put("PageId", ((ProductDetailsFragment) mFragment).getPDPViewModel().getProduct().getCode().contains("_")
                                ? ((ProductDetailsFragment) mFragment).getPDPViewModel().getProduct().getCode() : ((ProductDetailsFragment) mFragment).getPDPViewModel().getProduct().getBaseProduct());

                        keyValueDataLayer.put("WidgetId", "ShopTheCapsule");
                        keyValueDataLayer.put("WidgetName", capsuleTitle);
                        // ProductId carries the capsule id, not the tapped product's code;
                        // ProductPosition is the tapped row's index.
                        keyValueDataLayer.put("ProductId", capsuleId);
                        keyValueDataLayer.put("ProductPosition", String.valueOf(position));
                        // Price is added only when the product has one; Discount is always sent.
                        if (product.getPrice() != null) {
                            keyValueDataLayer.put("Price", product.getPrice().getValue());
                        }
                        keyValueDataLayer.put("Discount", DataGrinchUtil.getOnlyPercentageValue(product.getDiscountPercent()));
                        DataGrinchUtil.pushCustomEvent(keyValueDataLayer);
                    }
                    break;

            }
        }
    }
}
