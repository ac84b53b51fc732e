/*
 * Binds a list of products into RecyclerView rows that show an image, brand, price, a
 * struck-through MRP with discount text, an optional promo badge, an exclusive tag and a
 * price-drop amount. onCreateViewHolder picks one of two layouts from mIsCardUi, and
 * setRecentlyViewed fills the row and stores its position, colour group and page product code on
 * the holder so the holder's click handler can find the product again. A tap on the image goes to
 * an OnRecentlyViewedClickListener when one is set, otherwise to an OnComponentClickListener, and
 * either path pushes a WidgetClick analytics event. setCardUi and isPriceDropReqd are read at
 * create and bind time, so they should be set before rows are laid out. Price-drop display also
 * needs the colour-group price map from the four-argument constructor or the two-argument setData.
 */
package com.vallelia.ajio.view.pdp;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductFnlColorVariantData;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.home.landingpage.LandingItemInfo;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecentlyViewedListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Product> mRecentlyViewed;

    private Context mContext;

    private String URL_PREFIX_BASE_URL;

    private OnRecentlyViewedClickListener mOnProductClickListener;

    private OnComponentClickListener mOnComponentClickListener;
    /**
     * Maps a colour group to an earlier price string that bind compares against the product's
     * current price; it is set only by the four-argument constructor or setData(list, map), and it
     * must be non-null whenever mIsPriceDropReqd is true because bind calls containsKey on it.
     */
    private HashMap<String, String> mRecentlyViewedProdPrice;

    private Boolean mIsCardUi = false;
    private Boolean mIsPriceDropReqd = false;
    /**
     * Smallest drop, in the same units as the prices, that makes the price-drop label visible; it
     * is read once from shared preferences in the constructor, so later changes to that preference
     * are not seen by this adapter.
     */
    private long mPriceDropValue = -1;

    private String mTitle = "";
    private String productCode;



    /**
     * Chains to the three-argument constructor with an empty product code, so click events from
     * adapters built this way carry "" as PageId.
     */
    public RecentlyViewedListAdapter(Context context, List<Product> recentlyViewedList, HashMap<String, String> recentlyViewedProdPrice, String title) {
        this(context, recentlyViewedList, "");
        mRecentlyViewedProdPrice = recentlyViewedProdPrice;
        mTitle = title;
    }

    /**
     * productCode is the code of the page hosting the list; it is copied into every holder at bind
     * and sent as PageId in click events. The click listener is taken from the context only when
     * the context implements the interface, and setOnRecentlyViewedClickListener can replace it
     * later.
     */
    public RecentlyViewedListAdapter(Context context, List<Product> recentlyViewedList,String productCode) {
        this.mContext = context;
        mRecentlyViewed = recentlyViewedList;
        // This URL Prefix to be added to all URLs which are received
        URL_PREFIX_BASE_URL = UrlHelper.getBaseUrl() + "/";
        if (mContext instanceof OnRecentlyViewedClickListener) {
            mOnProductClickListener = (OnRecentlyViewedClickListener) mContext;
        }
        mPriceDropValue = AJIOApplication.getSharedPreferenceLong(mContext, "price_drop_min_value");
        this.productCode = productCode;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return mRecentlyViewed != null ? mRecentlyViewed.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View cellView;
        // The layout is fixed when the holder is created, while the padding rules in
        // setRecentlyViewed read mIsCardUi again at every bind.
        if (mIsCardUi) {
            cellView = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.layout_recently_viewed, parent, false);
        } else {
            cellView = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.row_shop_the_look, parent, false);
        }
        return new RecentlyViewedHolder(cellView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder customViewHolder, int position) {
        RecentlyViewedHolder rvHolder = (RecentlyViewedHolder) customViewHolder;
        setRecentlyViewed(rvHolder, position);
    }

    public void setOnRecentlyViewedClickListener(OnRecentlyViewedClickListener onProductClickListener) {
        mOnProductClickListener = onProductClickListener;
    }

    public void setCardUi(Boolean isCardUi) {
        mIsCardUi = isCardUi;
    }

    /**
     * Read on every bind; only while it is true does bind look up the price map and set the
     * price-drop layout's visibility.
     */
    public void isPriceDropReqd(Boolean isPriceDropReqd) {
        mIsPriceDropReqd = isPriceDropReqd;
    }

    /**
     * The previous list is cleared before the new one is stored, so passing in the list object
     * this adapter already holds leaves it empty. No notify call is made here; the caller has to
     * refresh the RecyclerView.
     */
    public void setData(List<Product> recentlyViewedProducts) {
        if (mRecentlyViewed != null) {
            mRecentlyViewed.clear();
        }
        mRecentlyViewed = recentlyViewedProducts;
    }
    /**
     * Replaces the products first and the price map second, so both come from the same call before
     * the next bind.
     */
    public void setData(List<Product> recentlyViewedProducts,HashMap<String, String> recentlyViewedProdPrices) {
        setData(recentlyViewedProducts);
        mRecentlyViewedProdPrice = recentlyViewedProdPrices;
    }
    /**
     * Ids are simply positions, so an item's id changes when items before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position and productColorGroup are written on every bind.
     */
    class RecentlyViewedHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        View mainLayout;
        ImageView promoImage;
        ImageView itemImage;
        TextView itemBrand;
        TextView priceTv;
        TextView oldPriceTv;
        int position;
        String productCode;
        String productColorGroup;
        /**
         * Image path last loaded into itemImage for this row, or null once the row has been
         * cleared for an empty colour group.
         */
        public String previousImageURL;
        AjioTextView tvPriceDrop;
        View layoutPriceDrop;
        AjioTextView tvExclusive;

        /**
         * Only itemImage gets the click listener, so the rest of the row does not respond to taps.
         * Views a layout lacks come back null from findViewById; bind checks promoImage and
         * tvExclusive for null before using them.
         */
        private RecentlyViewedHolder(View view) {
            super(view);
            mainLayout = view.findViewById(R.id.row_shop_the_look);
            oldPriceTv = (TextView) view.findViewById(R.id.capsule_item_old_price);
            promoImage = (ImageView) view.findViewById(R.id.row_stl_imv_promo);
            itemImage = (ImageView) view.findViewById(R.id.capsule_image);
            itemBrand = (TextView) view.findViewById(R.id.capsule_item_brand_name);
            priceTv = (TextView) view.findViewById(R.id.capsule_item_price);

            itemImage.setOnClickListener(this);
            layoutPriceDrop = (View) view.findViewById(R.id.lrv_layout_price_drop);
            tvPriceDrop = (AjioTextView) view.findViewById(R.id.lrv_tv_price_drop_value);
            tvExclusive = (AjioTextView) view.findViewById(R.id.lrv_tv_exclusive);

        }

        public void setPosition(int position) {
            this.position = position;
        }

        private void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductColorGroup(String productColorGroup) {
            this.productColorGroup = productColorGroup;
        }

        @Override
        public void onClick(View view) {

            // Uses the position stored at the last bind.
            Product rvProduct = mRecentlyViewed.get(position);

            // The OnRecentlyViewedClickListener takes priority; the component listener is used
            // only when it is null, and with neither set the tap does nothing after the list
            // lookup. The colour group is passed as the first argument, which the interface calls
            // imageURL.
            if (mOnProductClickListener != null) {
                mOnProductClickListener.onRecentlyViewedItemClick(productColorGroup, rvProduct, position);
                Map<String, String> firebaseProductClickMap = new HashMap<>();
                firebaseProductClickMap.put("Event", "WidgetClick");
                firebaseProductClickMap.put("PageType", "Product");
                firebaseProductClickMap.put("PageId", productCode);
                firebaseProductClickMap.put("WidgetId", "RecentlyViewed");
                firebaseProductClickMap.put("WidgetName", rvProduct.getName());
                firebaseProductClickMap.put("ProductId", rvProduct.getCode());
                firebaseProductClickMap.put("ProductPosition", String.valueOf(position));
                // A product without a price puts a null Price entry in the event map.
                firebaseProductClickMap.put("Price", rvProduct.getPrice() != null ? rvProduct.getPrice().getValue() : null);
                firebaseProductClickMap.put("Discount", DataGrinchUtil.getOnlyPercentageValue(rvProduct.getDiscountPercent()));
                DataGrinchUtil.pushCustomEvent(firebaseProductClickMap);
            } else if (mOnComponentClickListener != null) {
                GTMUtil.pushButtonTapEvent("Recently Viewed/Product_click/" + position, rvProduct.getName(), GTMUtil.getScreenName());
                // The landing item points at the product details page for the product's colour
                // group and carries the title from the four-argument constructor, or "" for the
                // other constructor.
                LandingItemInfo mItemInfo = new LandingItemInfo("productdetailspage", rvProduct.getFnlColorVariantData().getColorGroup(),
                        position, null, mTitle, false, -1, null, "recently_viewed");
                mOnComponentClickListener.onComponentClick(mItemInfo);
                Map<String, String> firebaseProductClickMap = new HashMap<>();
                firebaseProductClickMap.put("Event", "WidgetClick");
                firebaseProductClickMap.put("WidgetId", "RecentlyViewed");
                firebaseProductClickMap.put("PageType", "Product");
                firebaseProductClickMap.put("PageId", productCode);
                firebaseProductClickMap.put("WidgetName", rvProduct.getName());
                firebaseProductClickMap.put("ProductId", rvProduct.getCode());
                firebaseProductClickMap.put("ProductPosition", String.valueOf(position));
                firebaseProductClickMap.put("Price", rvProduct.getPrice() != null ? rvProduct.getPrice().getValue() : null);
                firebaseProductClickMap.put("Discount", DataGrinchUtil.getOnlyPercentageValue(rvProduct.getDiscountPercent()));
                DataGrinchUtil.pushCustomEvent(firebaseProductClickMap);
            }
        }
    }

    /**
     * Left padding differs for the first row: 8dp for the first card and 2dp for the rest in the
     * card layout, 0 for the first row and 6dp for the rest in the list layout.
     */
    private void setRecentlyViewed(final RecentlyViewedHolder holder, int position) {

        if (mIsCardUi) {
            if (position == 0) {
                holder.mainLayout.setPadding(Utility.dpToPx(8), 0, 0, 0);
            } else {
                holder.mainLayout.setPadding(Utility.dpToPx(2), 0, 0, 0);
            }
        }else {
            if (position == 0) {
                holder.mainLayout.setPadding(0, 0, 0, 0);
            } else {
                holder.mainLayout.setPadding(Utility.dpToPx(6), 0, 0, 0);
            }
        }
        Product recentlyViewedProduct = mRecentlyViewed.get(position);
        ProductFnlColorVariantData colorVariant = recentlyViewedProduct.getFnlColorVariantData();
        String previousImageURL = null;

        if (holder.promoImage != null) {
            // Pushed on every bind of a layout that has the promo view, so scrolling a row back
            // into view pushes it again.
            GTMUtil.pushScrollPercentageEvent("Recently Viewed_impression", "Recently Viewed_impression",GTMUtil.getScreenName());
            if (colorVariant.isAllPromotions()) {
                // URL_PREFIX_BASE_URL already ends with "/", so the promotion path is appended
                // directly to it.
                String promoUrl = URL_PREFIX_BASE_URL + UiUtils.getPromotionImageURL(1001);
                holder.promoImage.setVisibility(View.VISIBLE);
                GlideAssist.getInstance().loadSrcImage(mContext, promoUrl, holder.promoImage);
            } else {
                holder.promoImage.setVisibility(View.GONE);
            }
        }

        if(holder.tvExclusive != null) {
            // The tag shows only when the date parses and the current time is before it; a null or
            // unparsable date hides it.
            Date exclusiveTillDate = parseExclusiveTillDate(colorVariant.getExclusiveTill());
            if(exclusiveTillDate !=null && new Date().compareTo(exclusiveTillDate) < 0){
                holder.tvExclusive.setVisibility(View.VISIBLE);
            }else{
                holder.tvExclusive.setVisibility(View.GONE);
            }
        }

        // Written before the colour-group check, so even a cleared row holds a current position
        // and colour group for onClick.
        holder.setProductColorGroup(colorVariant.getColorGroup());
        holder.setPosition(position);
        holder.setProductCode(productCode);
        // When the colour group is empty, the image, brand and price are cleared.
        if (!TextUtils.isEmpty(colorVariant.getColorGroup())) {

            String colorGroup = colorVariant.getColorGroup();

            // Set Product Image
            previousImageURL = getMobileProductListingImage(recentlyViewedProduct.getImages());
            if (previousImageURL == null) {
                previousImageURL = colorVariant.getOutfitPictureURL();
            }
            GlideAssist.getInstance().loadSrcImage(mContext, UrlHelper.getImageUrl(previousImageURL), holder.itemImage);
            holder.previousImageURL = previousImageURL;

            // Set Product Brand Name
            holder.itemBrand.setText(colorVariant.getBrandName());

            // Set Price and MRP
            if (recentlyViewedProduct.getPrice() != null) {
                Price price = recentlyViewedProduct.getPrice();
                holder.priceTv.setVisibility(View.VISIBLE);

                String strPrice = Utility.getCorrectedNumber(price.getFormattedValue());
                strPrice = '\u20B9' + strPrice;
                holder.priceTv.setText(strPrice);

                Price priceMRP = recentlyViewedProduct.getWasPriceData();
                // Both prices are compared as Float values parsed from their getValue strings.
                Float intPrice = Float.valueOf(price.getValue());
                // The MRP line shows only when the MRP is strictly greater than the selling price;
                // for example an MRP of "1999" against a price of "1499" shows "₹" plus the
                // corrected MRP, struck through, followed by the discount text in parentheses in
                // the accent colour.
                if (priceMRP != null && Float.valueOf(priceMRP.getValue()).compareTo(intPrice) > 0) {

                    String sprice = '\u20B9' + Utility.getCorrectedNumber(priceMRP.getValue());
                    String discountvale = recentlyViewedProduct.getDiscountPercent();
                    Spannable spantext = new SpannableString(sprice + " (" + discountvale + ")");
                    // The strikethrough covers only the MRP text, and the colour span starts right
                    // after it, so it covers the space and the bracketed discount.
                    spantext.setSpan(new StrikethroughSpan(), 0, sprice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spantext.setSpan(new ForegroundColorSpan(Color.parseColor("#B09975")), sprice.length(), spantext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.oldPriceTv.setText(spantext);
                    holder.oldPriceTv.setVisibility(View.VISIBLE);

                } else {
                    // The card layout uses INVISIBLE so the MRP line keeps its space, while the
                    // list layout uses GONE and removes it.
                    if(mIsCardUi) {
                        holder.oldPriceTv.setVisibility(View.INVISIBLE);
                    }else{
                        holder.oldPriceTv.setVisibility(View.GONE);
                    }
                }
                if (mIsPriceDropReqd) {
                    // With no stored price for this colour group, or a stored price not above the
                    // current one, the label is hidden. For example, a stored 1500, a current 1350
                    // and a threshold of 100 give a drop of 150, which is shown; a threshold of
                    // 200 would hide it.
                    if (mRecentlyViewedProdPrice.containsKey(colorGroup)) {
                        Float currentProductPrice = Float.valueOf(mRecentlyViewedProdPrice.get(colorGroup));
                        if (currentProductPrice.compareTo(intPrice) > 0) {
                            float priceDrop = currentProductPrice - intPrice;
                            if (priceDrop >= mPriceDropValue) {
                                holder.layoutPriceDrop.setVisibility(View.VISIBLE);
                                // The label text is String.valueOf of the float difference, passed
                                // through getCorrectedNumber and prefixed with the rupee sign.
                                holder.tvPriceDrop.setText('\u20B9' + Utility.getCorrectedNumber(String.valueOf(currentProductPrice - intPrice)));
                            } else {
                                holder.layoutPriceDrop.setVisibility(View.GONE);
                            }
                        } else {
                            holder.layoutPriceDrop.setVisibility(View.GONE);
                        }
                    } else {
                        holder.layoutPriceDrop.setVisibility(View.GONE);
                    }
                }

            } else {
                holder.priceTv.setVisibility(View.GONE);
                if(mIsCardUi) {
                    holder.oldPriceTv.setVisibility(View.INVISIBLE);
                }else{
                    holder.oldPriceTv.setVisibility(View.GONE);
                }
            }
        } else {
            // Clears every field that the filled branch writes, because holders are recycled and
            // would otherwise show the previous product.
            holder.previousImageURL = null;
            holder.itemImage.setImageDrawable(null);
            holder.itemBrand.setText("");
            holder.priceTv.setVisibility(View.GONE);
            if(mIsCardUi) {
                holder.oldPriceTv.setVisibility(View.INVISIBLE);
            }else{
                holder.oldPriceTv.setVisibility(View.GONE);
            }
            if (mIsPriceDropReqd) {
                holder.layoutPriceDrop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null for positions at or beyond the end of the list instead of letting List.get
     * throw.
     */
    public Product getItemAtPosition(int position) {
        if (position < mRecentlyViewed.size()) {
            return mRecentlyViewed.get(position);
        }
        return null;
    }


    /**
     * Checks the images in order and returns the URL of the first one whose format matches
     * case-insensitively; a null list or no match returns null, which sends the caller to its
     * fallback.
     */
    private String getMobileProductListingImage(List<ProductImage> imageList) {

        String mobileProductListingImage = null;
        if (imageList != null) {
            for (ProductImage image : imageList) {
                if (image.getFormat() != null && image.getFormat().equalsIgnoreCase("mobileProductListingImage")) {
                    return image.getUrl();
                }
            }
        }
        return mobileProductListingImage;
    }

    /**
     * Implementations receive the row's colour group as the first argument, the product and the
     * adapter position.
     */
    public interface OnRecentlyViewedClickListener {
        void onRecentlyViewedItemClick(String imageURL, Product recentlyViewedProduct, int position);
    }

    /**
     * This listener is consulted only when no OnRecentlyViewedClickListener is set.
     */
    public void setComponentClickListener(OnComponentClickListener onItemClickListener) {
        mOnComponentClickListener = onItemClickListener;
    }
    /**
     * Parses a local date-time with no time zone, such as "2020-05-01T10:00:00"; null input
     * returns null, and a ParseException is logged and also yields null.
     */
    private Date parseExclusiveTillDate(String exclusiveTillDate) {

        if (exclusiveTillDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date lastDate = null;
            try {
                lastDate = sdf.parse(exclusiveTillDate);
                return lastDate;
            } catch (ParseException e) {
                AppUtils.logExceptionInFabric(e);
                Log.getStackTraceString(e);
                return lastDate;
            }
        }
        return null;
    }
}
