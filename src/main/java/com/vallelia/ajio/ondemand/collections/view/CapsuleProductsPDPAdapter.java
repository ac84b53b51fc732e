/*
 * Shows a capsule's products as a row of cards on a product details screen, followed by one
 * load-more card at the end. Each product card shows brand, price, a struck-through former price
 * with the product's discount text, a promotion badge and an image loaded through GlideAssist. The
 * image is cleared with Glide when the holder is recycled. Taps on a product image go to the
 * hosting fragment if it implements OnProductClickListenerCapsulePDP, and then push a click event
 * carrying the capsule id and title. Taps on load more ask the fragment to open the capsule. Both
 * click paths cast the fragment to ProductDetailsFragment, so the adapter needs that host.
 */
package com.vallelia.ajio.ondemand.collections.view;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.vallelia.ajio.view.pdp.ProductDetailsFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CapsuleProductsPDPAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every position before the end is a product card, and the one extra last position is the
     * load-more card.
     */
    private static final int PRODUCT_VIEW = 0;
    private static final int LOAD_MORE_VIEW = 1;
    /**
     * Set only when the fragment implements the interface; otherwise product taps do nothing,
     * including the analytics event.
     */
    private OnProductClickListenerCapsulePDP mOnProductClickListener;
    private List<Product> mProductList;
    private Fragment mFragment;
    /**
     * Passed back unchanged to the click listener.
     */
    private String mListType = "";
    /**
     * Used both as the analytics ProductId and as the target of the load-more navigation.
     */
    private String capsuleId;
    private String capsuleTitle;

    public CapsuleProductsPDPAdapter(Fragment fragment, List<Product> data, String listType, String storyId, String title) {
        mFragment = fragment;
        mProductList = data;
        mListType = listType;
        capsuleId = storyId;
        capsuleTitle = title;

        if (fragment instanceof OnProductClickListenerCapsulePDP) {
            mOnProductClickListener = (OnProductClickListenerCapsulePDP) fragment;
        }
    }

    /**
     * The load-more card sits at index size, so position 0 means the product list is empty and the
     * card gets no padding; otherwise it gets 6dp on the left and 16dp on the right.
     */
    private void setLoadMoreData(ProductCapsuleLoadMoreAdapter viewHolder, int position) {

        if (position != 0) {
            viewHolder.loadMoreParent.setPadding(Utility.dpToPx(6), 0, Utility.dpToPx(16), 0);
        } else {
            viewHolder.loadMoreParent.setPadding(0, 0, 0, 0);
        }

    }

    private void setProductData(ProductViewHolder viewHolder, int position) {
        Product product = mProductList.get(position);
        // INVISIBLE rather than GONE keeps the card's space in the row, so a missing product or
        // variant leaves a blank slot.
        if (product == null || product.getFnlColorVariantData() == null) {
            viewHolder.mainLayout.setVisibility(View.INVISIBLE);
            return;
        }
        viewHolder.mainLayout.setVisibility(View.VISIBLE);



        // The first card sits flush, and each later card gets a 6dp left gap.
        if (position != 0) {
            viewHolder.mainLayout.setPadding(Utility.dpToPx(6), 0, 0, 0);
        } else {
            viewHolder.mainLayout.setPadding(0, 0, 0, 0);
        }

        viewHolder.setItemCode(product.getFnlColorVariantData().getColorGroup());
        viewHolder.setPosition(position);
        viewHolder.brandNameTv.setText(product.getFnlColorVariantData().getBrandName());

        if (product.getPrice() != null) {
            viewHolder.priceTv.setVisibility(View.VISIBLE);
            String val = Utility.getCorrectedNumber(product.getPrice().getFormattedValue());
            viewHolder.priceTv.setText("\u20b9"+ String.valueOf(val));

            Price wasPrice = product.getWasPriceData();

            // The former price appears only when it is strictly greater than the current price;
            // unlike the list adapter, the bracketed text is getDiscountPercent as supplied, not
            // computed here.
            if(wasPrice != null && Float.valueOf(wasPrice.getValue()).compareTo(Float.valueOf(product.getPrice().getValue())) > 0) {
                String mrpText = "\u20b9" + Utility.getCorrectedNumber(wasPrice.getValue());
                String textData = mrpText + " (" + product.getDiscountPercent() + ")";
                Spannable spannable = new SpannableString(textData);
                // The strike covers the rupee sign and amount, and the colour span starts one past
                // it to skip the space; e.g. a five-character mrpText is struck from 0 to 5 and
                // coloured from 6 to the end.
                spannable.setSpan(new StrikethroughSpan(), 0, mrpText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#B09975")), mrpText.length() + 1, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.oldPriceTv.setText(spannable);
                viewHolder.oldPriceTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.oldPriceTv.setVisibility(View.GONE);
            }
        } else {
            viewHolder.priceTv.setVisibility(View.GONE);
            viewHolder.oldPriceTv.setVisibility(View.GONE);
        }

        setProductImage(viewHolder.productImv, product);

        // The badge image is fetched only for products flagged with all promotions; the others
        // hide it.
        if (product.getFnlColorVariantData().isAllPromotions()) {

            String promoUrlStr = UiUtils.getPromotionImageURL(1001);
            String promoUrl = UrlHelper.getCompleteUrl(promoUrlStr);
            viewHolder.promoImage.setVisibility(View.VISIBLE);
            GlideAssist.getInstance().loadSrcImage(mFragment, promoUrl, viewHolder.promoImage);
        } else {
            viewHolder.promoImage.setVisibility(View.GONE);
        }

    }

    private void setProductImage(final ImageView productImv, Product currentProduct) {
        // Either toggle value selects the outfit picture; other products use the first mobile
        // listing image, or else the first image.
        if (currentProduct.getFnlProductData().getToggleOn().equalsIgnoreCase("TOGGLE_OFF_PRODUCT") ||
                currentProduct.getFnlProductData().getToggleOn().equalsIgnoreCase("TOGGLE_ON_PRODUCT")) {
            String outfitUrl = UrlHelper.getImageUrl(currentProduct.getFnlColorVariantData().getOutfitPictureURL());
            GlideAssist.getInstance().loadSrcImageWithRecyleDrawable(mFragment, outfitUrl, productImv, null);
        } else {
            String mProductURL = null;
            if (currentProduct.getImages() != null) {
                for (ProductImage obj : currentProduct.getImages()) {
                    if ("mobileProductListingImage".equalsIgnoreCase(obj.getFormat())) {
                        mProductURL = obj.getUrl();
                        break;
                    }
                }
                if (mProductURL == null && !currentProduct.getImages().isEmpty()) {
                    mProductURL = currentProduct.getImages().get(0).getUrl();
                }
            }

            // With no usable URL, no load is started for the image view.
            if (!TextUtils.isEmpty(mProductURL)) {
                String completeUrl = UrlHelper.getImageUrl(mProductURL);
                GlideAssist.getInstance().loadSrcImageWithRecyleDrawable(mFragment, completeUrl, productImv, null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one position for the load-more card, e.g. 4 products give 5 items; a null list
        // gives 0, so no load-more card either.
        return mProductList != null ? mProductList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // The position just past the last product is the load-more card.
        if (position == mProductList.size()) {
            return LOAD_MORE_VIEW;
        }

        return PRODUCT_VIEW;
    }

    @Override
    public long getItemId(int position) {
        return position;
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
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {

            case LOAD_MORE_VIEW:
                // The load-more card uses its own layout; any other type falls through to a
                // product card.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pdp_load_more_capsule_button, parent, false);
                viewHolder = new ProductCapsuleLoadMoreAdapter(view);
                break;
            case PRODUCT_VIEW:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.similar_product_list_layout_row, parent, false);
                viewHolder = new ProductViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if(holder instanceof ProductViewHolder) {
            ProductViewHolder productVH = (ProductViewHolder) holder;
            // Cancels any pending Glide load and clears the image, so a reused holder does not
            // show the previous product's picture.
            Glide.with(mFragment).clear(productVH.productImv);
        }
    }

    public interface OnProductClickListenerCapsulePDP {
        void onItemClicked(Product product, int position, String listType);
    }


    /**
     * Non-static, so clicks can read mProductList, the listener and the capsule fields.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AjioTextView brandNameTv = null;
        private TextView priceTv = null;
        private TextView oldPriceTv;
        private AjioAspectRatioImageView productImv = null;
        private ImageView promoImage;
        private int position;
        private String itemCode;
        RelativeLayout mainLayout;

        private ProductViewHolder(View v) {
            super(v);
            mainLayout = (RelativeLayout) v.findViewById(R.id.row_similar_product);
            productImv = (AjioAspectRatioImageView) v.findViewById(R.id.img_product);
            brandNameTv = (AjioTextView) v.findViewById(R.id.item_brand);
            priceTv = (TextView) v.findViewById(R.id.item_price);
            oldPriceTv = (TextView) v.findViewById(R.id.item_old_price);
            promoImage = (ImageView) v.findViewById(R.id.img_promo);

            // Only the product image is clickable, not the whole card.
            productImv.setOnClickListener(this);
        }

        private void setItemCode(String code) {
            itemCode = code;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

            }

            // Replaces the product's code with its colour group before notifying the listener, as
            // the list adapter does.
            if (mOnProductClickListener != null) {
                Product product = mProductList.get(position);
                product.setCode(itemCode);
                mOnProductClickListener.onItemClicked(product, position, mListType);

                Map<String, String> params = new HashMap<>();
                params.put("Event", "WidgetClick");
                params.put("PageType", "Product");
                // PageId is the details product's code when it contains an underscore, otherwise
                // its base product; this requires mFragment to be a ProductDetailsFragment.
                params.put("PageId", ((ProductDetailsFragment) mFragment).getPDPViewModel().getProduct().getCode().contains("_") ? ((ProductDetailsFragment) mFragment).getPDPViewModel().getProduct().getCode() : ((ProductDetailsFragment) mFragment).getPDPViewModel().getProduct().getBaseProduct());                params.put("WidgetId", "ShopTheCapsule");
                params.put("WidgetName",capsuleTitle);
                params.put("ProductId",capsuleId);
                params.put("ProductPosition", String.valueOf(position));
                // Price falls back to an empty string when absent, and the discount text goes
                // through getOnlyPercentageValue before the event is pushed.
                params.put("Price", product.getPrice() != null ? product.getPrice().getValue() : "");
                params.put("Discount",DataGrinchUtil.getOnlyPercentageValue(product.getDiscountPercent()));
                DataGrinchUtil.pushCustomEvent(params);
            }
        }
    }

    class ProductCapsuleLoadMoreAdapter extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView), so itemView is already set when this
         * lookup runs.
         */
        private LinearLayout loadMoreParent = (LinearLayout) itemView.findViewById(R.id.capsule_load_layout_more);

        private AjioTextView loadMoreButton;

        private ProductCapsuleLoadMoreAdapter(View itemView) {
            super(itemView);
            loadMoreButton = (AjioTextView) itemView.findViewById(R.id.capsule_tv_load_more);
            // Opens the capsule by its id with an empty second argument, which requires the host
            // to be a ProductDetailsFragment.
            loadMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ProductDetailsFragment)mFragment).navigateToParticularCapsule(capsuleId, "");
                }
            });
        }

    }

}
