/*
 * Shows a list of Product objects as rows of similar items. The integer shared preference
 * "pdpSimilarProductListType" chooses between a horizontal row layout and a regular one.
 * onBindViewHolder hands each row to setProductData, which fills in the brand, name, price,
 * struck-through old price, exclusive badge, product image and promotion image. Each holder stores
 * its position and color-group code at bind time, and its click handler uses them to fetch the
 * product and pass it to the hosting fragment. Images load through Glide, bound to the fragment,
 * and the product image is cleared when a row is recycled.
 */
package com.vallelia.ajio.view.pdp;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimilarProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Fragment mFragment;
    private List<Product> mProductList;
    private OnProductClickListener mOnProductClickListener;
    /**
     * Holds the base URL plus a trailing slash, computed once in the constructor; setProductData
     * appends the promotion image path to it.
     */
    private String URL_PREFIX_BASE_URL;
    private boolean isGridLayout = true;
    /**
     * Not read here except to pass it unchanged to onItemClicked, so the listener can tell which
     * list the click came from.
     */
    private String mListType = "";

    public SimilarProductListAdapter(Fragment fragment, List<Product> productList, String listType) {
        mFragment = fragment;
        mListType = listType;
        URL_PREFIX_BASE_URL = UrlHelper.getBaseUrl() + "/";
        mProductList = productList;
        // The listener is set only when the fragment implements OnProductClickListener; otherwise
        // it stays null and both click paths in ProductViewHolder do nothing.
        if (fragment instanceof OnProductClickListener) {
            this.mOnProductClickListener = (OnProductClickListener)fragment;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productHolder = (ProductViewHolder) holder;
        setProductData(productHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        // A value of 0 selects the horizontal row and any other value the regular row.
        // setProductData reads the same key to decide padding, so both methods must agree on its
        // meaning.
        if(AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "pdpSimilarProductListType") == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.similar_product_list_layout_horizontal_row, parent, false);
        } else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.similar_product_list_layout_row, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder){
        if (holder instanceof ProductViewHolder) {
                ProductViewHolder viewHolder = (ProductViewHolder) holder;
                // Cancels or clears any Glide load into the product image so a recycled row does
                // not show, or later receive, the previous product's image.
                Glide.with(mFragment).clear(viewHolder.productImv);
        }
    }
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id belongs to a slot in the list rather than to a
        // particular product.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mProductList != null ? mProductList.size() : 0;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout mainLayout;
        private AjioTextView nameTv = null;
        private AjioTextView brandNameTv = null;
        private AjioTextView itemName = null;
        private TextView priceTv = null;
        private TextView oldPriceTv;
        private AjioAspectRatioImageView productImv = null;
        private AjioTextView exclusiveTv;
        private String itemCode;
        private AjioCircularImageView closetButton;
        /**
         * Set on every bind by setProductData; onClick reads it to find the product instead of
         * asking the RecyclerView for the current position.
         */
        private int position;
        private AjioCircularImageView closetBtn;
        private ImageView promoImage;

        private ProductViewHolder(View itemView) {
            super(itemView);
            mainLayout = (RelativeLayout) itemView.findViewById(R.id.row_similar_product);
            productImv = (AjioAspectRatioImageView) itemView.findViewById(R.id.img_product);
            brandNameTv = (AjioTextView) itemView.findViewById(R.id.item_brand);
            itemName = (AjioTextView) itemView.findViewById(R.id.item_name);
            priceTv = (TextView) itemView.findViewById(R.id.item_price);
            oldPriceTv = (TextView) itemView.findViewById(R.id.item_old_price);
            promoImage = (ImageView) itemView.findViewById(R.id.img_promo);
            exclusiveTv = (AjioTextView) itemView.findViewById(R.id.item_exclusive);
            closetBtn = (AjioCircularImageView) itemView.findViewById(R.id.save_to_list_circle);

            // The save-to-list button is optional because one of the two row layouts may lack it;
            // productImv is assumed to exist in both.
            if (closetBtn != null) {
                closetBtn.setVisibility(View.VISIBLE);
                closetBtn.setOnClickListener(this);
            }
            productImv.setOnClickListener(this);
        }

        private void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.save_to_list_circle:
                    // The size check stops a position stored at bind time from indexing past the
                    // end of a list that has since shrunk.
                    if (mOnProductClickListener != null && mProductList != null && position < mProductList.size())
                        mOnProductClickListener.addToCloset(mProductList.get(position), itemCode, 1);
                    break;
                default:
                    if (mOnProductClickListener != null && mProductList != null && position < mProductList.size()) {
                        Product product = mProductList.get(position);
                        // Overwrites the product's code in the shared list with the color-group
                        // code before passing it on, so later reads of this product see that code.
                        product.setCode(itemCode);
                        mOnProductClickListener.onItemClicked(product, position, mListType);
                        Map<String, String> eventAttributes = new HashMap<String, String>();
                        eventAttributes.put("Event", "WidgetClick");
                        eventAttributes.put("PageType", "Product");
                        // PageId is the code itself when it contains an underscore, otherwise the
                        // base product; for example, a code "A_1" is sent as is, while a code "A1"
                        // sends getBaseProduct().
                        eventAttributes.put("PageId", product.getCode().contains("_") ? product.getCode() : product.getBaseProduct());
                        eventAttributes.put("WidgetId", "similar items");
                        eventAttributes.put("WidgetName", product.getName());
                        eventAttributes.put("ProductId", itemCode);
                        eventAttributes.put("ProductPosition",  String.valueOf(position));
                        if (product.getPrice() != null && !TextUtils.isEmpty(product.getPrice().getValue()))
                            eventAttributes.put("Price", product.getPrice().getValue());
                        // The discount string is reduced to its percentage value by DataGrinchUtil
                        // before tracking.
                        if (product.getDiscountPercent() != null && !TextUtils.isEmpty(product.getDiscountPercent()))
                            eventAttributes.put("Discount", DataGrinchUtil.getOnlyPercentageValue(product.getDiscountPercent()));
                        DataGrinchUtil.pushCustomEvent(eventAttributes);
                    }
                    break;
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Parses a local date-time with no zone, using the default time zone. Returns null for null
     * input or for text that does not match the pattern, logging the parse failure in that case.
     */
    private Date parseExclusiveTillDate(String dateTime) {
        if (dateTime != null) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateTime);
            } catch (ParseException e) {
                AppUtils.logExceptionInFabric(e);
                Log.getStackTraceString(e);
            }
        }
        return null;
    }

    private void setProductData(final ProductViewHolder productViewHolder, final int position) {
        final Product product = mProductList.get(position);

        // Returns without binding anything when the product or its color variant data is missing.
        if (product == null || product.getFnlColorVariantData() == null)
            return;

        if(AJIOApplication.getSharedPreferenceInteger(AJIOApplication.getContext(), "pdpSimilarProductListType") == 0) {
            // Only in the horizontal layout: the first item gets 16dp of left padding and every
            // later item gets 6dp, so the row starts with a wider margin.
            if(position == 0)
                productViewHolder.mainLayout.setPadding(Utility.dpToPx(16),0,0,0);
            else
                productViewHolder.mainLayout.setPadding(Utility.dpToPx(6),0,0,0);
        }

        // The color group becomes the item code that both click paths send to the listener.
        productViewHolder.setItemCode(product.getFnlColorVariantData().getColorGroup());

        productViewHolder.setPosition(position);

        if (productViewHolder.exclusiveTv != null) {
            Date exclusiveTillDate = parseExclusiveTillDate(product.getFnlColorVariantData().getExclusiveTill());
            // The badge shows only while the current time is before the exclusive-till date; a
            // null, unparseable or past date hides it.
            if (exclusiveTillDate != null && new Date().compareTo(exclusiveTillDate) < 0) {
                productViewHolder.exclusiveTv.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.exclusiveTv.setVisibility(View.GONE);
            }
        }
        productViewHolder.brandNameTv.setText(product.getFnlColorVariantData().getBrandName());
        if (productViewHolder.itemName != null)
            productViewHolder.itemName.setText(product.getName());


        if (product.getPrice() != null) {
            productViewHolder.priceTv.setVisibility(View.VISIBLE);
            String correctedNumber = Utility.getCorrectedNumber(product.getPrice().getFormattedValue());
            productViewHolder.priceTv.setText("\u20b9" + correctedNumber);
            Price price = product.getWasPriceData();
            // Both values must be numeric strings for Float.valueOf. The old price shows only when
            // the was-price is strictly greater: a was-price of 1999 against a price of 1499 shows
            // it, while equal values hide it.
            if (price != null && Float.valueOf(price.getValue()).compareTo(Float.valueOf(product.getPrice().getValue())) > 0) {
                String mrpValue = "\u20b9" + Utility.getCorrectedNumber(price.getValue());
                // The text is the MRP followed by the discount percent in parentheses.
                Spannable discountPriceText = new SpannableString(mrpValue +
                        " (" + product.getDiscountPercent() + ")");
                // The strikethrough covers the MRP part up to mrpValue.length(). The color span
                // runs from there to the end, covering the " (discount)" suffix.
                discountPriceText.setSpan(new StrikethroughSpan(), 0, mrpValue.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                discountPriceText.setSpan(new ForegroundColorSpan(Color.parseColor("#B09975")), mrpValue.length(), discountPriceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                productViewHolder.oldPriceTv.setText(discountPriceText);
                productViewHolder.oldPriceTv.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.oldPriceTv.setVisibility(View.GONE);
            }
        } else {
            productViewHolder.priceTv.setVisibility(View.GONE);
            productViewHolder.oldPriceTv.setVisibility(View.GONE);
        }

        setProductImage(productViewHolder.productImv, product);

        if (product.getFnlColorVariantData().isAllPromotions()) {
            // The promotion image path comes from UiUtils and is appended to the base-URL prefix
            // built in the constructor.
            String imageUrl = URL_PREFIX_BASE_URL + UiUtils.getPromotionImageURL(1001);
            productViewHolder.promoImage.setVisibility(View.VISIBLE);

            GlideAssist.getInstance().loadSrcImage(mFragment, imageUrl, productViewHolder.promoImage);
        } else {
            productViewHolder.promoImage.setVisibility(View.GONE);
        }
    }

    /**
     * Prefers the first image whose format equals "mobileProductListingImage", ignoring case, and
     * otherwise uses the first image. The URL goes through UrlHelper.getImageUrl, and nothing
     * loads when no URL is found or it is empty.
     */
    private void setProductImage(ImageView productImv, Product product) {

        String productImageUrl = null;

        if (product.getImages() != null) {
            for (ProductImage productImage : product.getImages()) {
                if ("mobileProductListingImage".equalsIgnoreCase(productImage.getFormat())) {
                    productImageUrl = productImage.getUrl();
                    break;
                }
            }
            // Fall back to the first image when no listing-format image is present
            if (productImageUrl == null && !product.getImages().isEmpty()) {
                productImageUrl = product.getImages().get(0).getUrl();
            }
        }

        if (!TextUtils.isEmpty(productImageUrl)) {
            GlideAssist.getInstance().loadSrcImageWithRecyleDrawable(mFragment, UrlHelper.getImageUrl(productImageUrl), productImv, null);
        }

    }

    /**
     * Implemented by the hosting fragment to receive row clicks and save-to-list requests.
     */
    public interface OnProductClickListener {
        void onItemClicked(Product product, int position, String listType);

        /**
         * This adapter always passes 1 as type.
         */
        void addToCloset(Product product, String itemCode, int type);
    }
}
