/*
 * Drives a RecyclerView of product listing rows: an optional offer banner at position 0, product
 * cards, up to two horizontal size-filter banners placed among the products, and a load-more
 * footer at the end. getItemCount works out the row total and the banner count, and
 * getItemViewType and adjustPosition then read that count to map adapter positions to indices in
 * the product list, so all three must agree on the banner slots: 2 and 17 without an offer, 3 and
 * 18 with one. setPLPSizeFacet decides from remote-config thresholds and facet counts whether the
 * banners appear at all. Product rows show price, discount, exclusivity and image, and push one
 * analytics impression per product. Taps go to the fragment, which is cast to ProductListFragment
 * and supplies offer presence and offer text.
 */
package com.vallelia.ajio.view.plp;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener;
import com.vallelia.ajio.services.data.Facet;
import com.vallelia.ajio.services.data.FacetValue;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.LoggingUtils;
import com.vallelia.ajio.utility.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Several methods cast mFragment to ProductListFragment, so the fragment passed in must be one.
 * The product list is held by reference, not copied, so growth made by the caller shows up once
 * the adapter is notified.
 */
public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    public static final int TYPE_OFFER = 1;
    public static final int TYPE_PRODUCT = 2;
    public static final int TYPE_FOOTER = 3;
    public static final int TYPE_SIZE_FILTER = 4;
    private RecyclerViewScrollListener mLoadMoreListener;
    private Fragment mFragment;
    private List<Product> mProductList;
    /**
     * Stays null unless the fragment implements the interface; the row click handlers then do
     * nothing.
     */
    private OnProductClickListener mOnProductClickListener;
    private boolean outfitType;
    private String URL_PREFIX_BASE_URL;
    private boolean isGridLayout;
    private Facet mSizeFacet;
    /**
     * Size values that passed the thresholds in setPLPSizeFacet; null whenever the size banner is
     * off.
     */
    private ArrayList<FacetValue> mSizeFacetValues;
    /**
     * When true, getItemCount adds banner rows and onBindViewHolder shifts product positions
     * through adjustPosition.
     */
    private boolean isPLPVisualSizeFilter=false;
    private PLPSizeFilterAdapter mSizeAdapter;
    /**
     * Set to 0, 1 or 2 by getItemCount and read by getItemViewType, so getItemCount must have run
     * for the current list before view types are asked for; RecyclerView does this in that order.
     */
    private int mSizeFilterBannerCount=0;
    private PLPSizeFilterAdapter.OnSizeToggle mOnSizeToggle;
    /**
     * Per-value count threshold computed in setPLPSizeFacet and handed on to PLPSizeFilterAdapter.
     */
    private int mMinTotalReqd=0;
    /**
     * Whether the offer-price strip on product cards may show; read once from remote config when
     * the adapter is built.
     */
    private boolean mIsOfferPriceEnabled=false;
    /**
     * loadMoreListener may be null; the footer then shows neither the spinner nor the end message.
     */
    public ProductListAdapter(Fragment fragment, List<Product> productList, boolean isGridLayout, RecyclerViewScrollListener loadMoreListener,
                              boolean outfitType) {
        this.mFragment = fragment;
        this.mProductList = productList;
        this.outfitType = outfitType;
        this.isGridLayout = isGridLayout;
        this.URL_PREFIX_BASE_URL = UrlHelper.getBaseUrl() + "/";
        this.mSizeFacetValues=null;
        this.mIsOfferPriceEnabled=AJIOApplication.getContext().getFirebaseRemoteConfig().d("android_plp_offer");
        // The click listener is taken from the fragment only if the fragment implements it; there
        // is no setter for it.
        if (fragment instanceof OnProductClickListener) {
            mOnProductClickListener = (OnProductClickListener) fragment;
        }
        mLoadMoreListener = loadMoreListener;


    }

    /**
     * Turns the size banner on only when the facet and its value list are present, there are more
     * than 3 values, the remote-config flag is on, and more than 3 values survive both thresholds.
     * Every other path clears the list and turns the flag off. No notify call is made here, so the
     * row layout changes only after the adapter is refreshed.
     */
    public void setPLPSizeFacet(Facet mSizeFacet, ArrayList<FacetValue> mSizeFacetArray, int total) {
        isPLPVisualSizeFilter=AJIOApplication.getContext().getFirebaseRemoteConfig().d("android_plp_visual_size_filter");
        // The remote-config flag is re-read on every call, so a later call can switch the banner
        // off even when earlier facets qualified.
        if(null!=mSizeFacet&&null!=mSizeFacetArray&&mSizeFacetArray.size()>3&&isPLPVisualSizeFilter)
        {
            // The division runs first in integer arithmetic: total 250 with a 10 percent setting
            // gives (250/100)*10 = 2*10 = 20, while any total under 100 gives a threshold of 0.
            mMinTotalReqd=(total/100)*
                    (int)AJIOApplication.getContext().getFirebaseRemoteConfig().b("android_plp_visual_size_filter_min_percent");
            LoggingUtils.d("PLPAdapter","Min Items:"+mMinTotalReqd);
            // Second threshold, an absolute item count; a size value must beat both.
            int mMinimumItemCount=(int)AJIOApplication.getContext().getFirebaseRemoteConfig().b("android_plp_visual_size_filter_min_item_count");
            mSizeFacetValues=new ArrayList<FacetValue>();
            for(FacetValue value:mSizeFacetArray)
            {
                // Both comparisons are strict: with thresholds 20 and 5, a value with count 20 is
                // dropped and one with count 21 is kept.
                if(value.getCount()>mMinTotalReqd&&value.getCount()>mMinimumItemCount)
                {
                    mSizeFacetValues.add(value);
                    LoggingUtils.d("PLPAdapter","Adding Size Filter Item:"+value.getDisplayName());
                }

            }
            // Success returns early here, keeping the list and leaving isPLPVisualSizeFilter true;
            // every other path falls through to the reset below.
            if(mSizeFacetValues.size()>3)
            {
                this.mSizeFacet=mSizeFacet;
                return;

            }
            else
            {
                this.mSizeFacet=null;
                if(null!=mSizeFacetValues) {
                    mSizeFacetValues.clear();
                }
            }
        }
        else
        {
            this.mSizeFacet=null;
            if(null!=mSizeFacetValues) {
                mSizeFacetValues.clear();
            }
        }
        // Common reset for all failing paths, which turns the banner rows off in getItemCount and
        // getItemViewType.
        mSizeFacetValues=null;
        isPLPVisualSizeFilter=false;

    }
    /**
     * Layout with an offer: 0 offer, 1-2 products, 3 banner, 4-17 products, 18 banner, then
     * products and a footer. Without an offer each banner slot moves up by one, to 2 and 17.
     * Example without an offer, 20 products and two banners: positions 0-1 and 3-16 and 18-21 are
     * products (21 = 20-1+2), and 22 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if(((ProductListFragment) mFragment).isOfferPresent()){
            if(position==0) {
                return TYPE_OFFER;
            }else if(isPLPVisualSizeFilter&&(position==3&&mSizeFilterBannerCount>0||position==18&&mSizeFilterBannerCount==2)) {
                return TYPE_SIZE_FILTER;
            }else if(position > 0 && position <= mProductList.size() - 1 +
                mSizeFilterBannerCount){
                return TYPE_PRODUCT;
            }else{
                return TYPE_FOOTER;
            }
        }else{
            // The same banner rules as the offer branch, one position earlier because there is no
            // offer row at the top.
            if(isPLPVisualSizeFilter&&(position==2&&mSizeFilterBannerCount>0||position==17&&mSizeFilterBannerCount==2)) {
                LoggingUtils.d("PLPAdapter",position+":size filter");
                return TYPE_SIZE_FILTER;
            }else if(null != mProductList && position <= mProductList.size() - 1+mSizeFilterBannerCount){
                LoggingUtils.d("PLPAdapter",position+":product");
                return TYPE_PRODUCT;
            }else{
                LoggingUtils.d("PLPAdapter",position+":footer");
                return TYPE_FOOTER;
            }
        }
    }

    /**
     * Each view type inflates its own layout. The default case builds a product row, but
     * getItemViewType only ever returns the four known codes.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1;
        switch (viewType) {
            case TYPE_OFFER:
                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.plp_offer_layout, parent, false);
                return new ProductListAdapter.OfferViewHolder(v1);
            case TYPE_PRODUCT:
                v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_layout_row_gridview, parent, false);
                return new ProductViewHolder(v1);
            case TYPE_FOOTER:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.productlistfooter, parent, false);
                return new LoadMoreViewHolder(view);
            // The context is passed in so the size holder can build its horizontal layout manager
            // and scroller.
            case TYPE_SIZE_FILTER:
                View mSizeFilterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_plp_size_filter, parent, false);

                return new SizeFilterViewHolder(mSizeFilterView, parent.getContext());
            default:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_list_layout_row_gridview, parent, false);
                return new ProductViewHolder(v);
        }
    }

    /**
     * The view type is recomputed from the position instead of read from the holder, so
     * mSizeFilterBannerCount must still match the state used when the holder was created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_OFFER:
                 ((OfferViewHolder) holder).setData();
                break;
            case TYPE_PRODUCT:
                ProductViewHolder viewHolder = (ProductViewHolder) holder;
                // The adapter position becomes a product list index only while banners are on;
                // otherwise they are the same number.
                if(isPLPVisualSizeFilter) {
                    position=adjustPosition(position);
                }
                    setProductData(viewHolder, position);
                break;
            case TYPE_SIZE_FILTER:
                SizeFilterViewHolder sv= (SizeFilterViewHolder)holder;
                sv.setData();
                break;
            case TYPE_FOOTER:
                LoadMoreViewHolder footerViewHolder = (LoadMoreViewHolder) holder;
                setFooterView(footerViewHolder);
                break;
        }
    }

    /**
     * The id is the row slot, not anything about the product, so a product that moves to another
     * position gets a different id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One extra row is always counted for the footer. With an offer, the offer row takes position
     * 0 and the product at position p is read from index p, so the offer adds no extra row. As a
     * side effect, this method sets mSizeFilterBannerCount.
     */
    @Override
    public int getItemCount() {
        // With no list, only the footer row exists.
        if (null == mProductList)
            return 1;
        int total = mProductList.size() + 1;
        if(isPLPVisualSizeFilter) {
            int actualSize=mProductList.size();
            // Example with an offer and 20 products: 20 is more than 3 and at least 18, so total =
            // 21 + 2 = 23 and the count is 2. With 10 products the total is 12 and the count is 1.
            if(((ProductListFragment) mFragment).isOfferPresent()) {
                if (actualSize > 3) {
                    if (actualSize > 3) {
                        total++; mSizeFilterBannerCount = 1;
                    }
                    // The second banner needs products to reach past position 18, where it is
                    // placed.
                    if (actualSize >= 18) {
                        total++;mSizeFilterBannerCount = 2;
                    }

                }
                else
                    mSizeFilterBannerCount=0;
            }
            else {
                // Without an offer the thresholds drop by one, matching banner slots 2 and 17.
                if (actualSize > 2) {
                    if (actualSize > 2) {
                        total++;
                        mSizeFilterBannerCount = 1;
                        LoggingUtils.d("PLPAdapter", "Size > 2:" + total+"ActualSize:"+actualSize);
                    }
                    // Example: 17 products give total 18 + 2 = 20, with banners at 2 and 17 and
                    // products at 18 and 19.
                    if (actualSize >= 17) {
                        total++;
                        mSizeFilterBannerCount = 2;
                        LoggingUtils.d("PLPAdapter", "Size >= 17:" + total+"ActualSize:"+actualSize);
                    }

                }
                else
                    mSizeFilterBannerCount=0;

            }
        }
        else
        {
            mSizeFilterBannerCount=0;
        }
        LoggingUtils.d("PLPAdapter","Item Count:"+total);

        return total;
    }

    /**
     * No notify call is made here; the new margins apply only to rows bound after this change.
     */
    public void setGridLayout(boolean isGridLayout) {
        this.isGridLayout = isGridLayout;
    }

    /**
     * Notifies because the outfit flag changes which image URL every row loads.
     */
    public void setOutfitType(boolean outfitType) {
        this.outfitType = outfitType;
        notifyDataSetChanged();
    }

    /**
     * Returns null for a null string or one that does not match the pattern, and the caller then
     * hides the exclusive badge. SimpleDateFormat parses in the device's default time zone.
     */
    private Date parseExclusiveTillDate(String dateString) {
        if (dateString != null) {
            try {
                // A new formatter is made on each call; SimpleDateFormat instances hold parse
                // state and are not meant to be shared across threads.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                return sdf.parse(dateString);
            } catch (ParseException e) {
                AppUtils.logExceptionInFabric(e);
                Log.getStackTraceString(e);
            }
        }
        return null;
    }

    /**
     * Clearing the Glide request for the image cancels any pending load, so a slow image cannot
     * land in a row that has been reused for another product.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productHolder = (ProductViewHolder) holder;

            Glide.with(mFragment).clear(productHolder.productImv);
        }
    }

    /**
     * Three outcomes: no listener shows nothing, a listener that is not on its last page shows the
     * progress spinner, and the last page shows the end message instead.
     */
    private void setFooterView(LoadMoreViewHolder footerViewHolder) {
        footerViewHolder.progressLayout.setVisibility(View.GONE);
        footerViewHolder.staytunedMessageTv.setVisibility(View.GONE);

        if (mLoadMoreListener != null) {
            footerViewHolder.progressLayout.setVisibility(View.VISIBLE);

            if (mLoadMoreListener.isLastPage()) {
                footerViewHolder.progressLayout.setVisibility(View.GONE);
                footerViewHolder.staytunedMessageTv.setVisibility(View.VISIBLE);
            } else {
                footerViewHolder.staytunedMessageTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Converts an adapter position to a product list index by subtracting the banners above it.
     * Without an offer: positions 3-16 lose 1 and positions above 17 lose 2, so 18 maps to 16 and
     * 21 to 19. Only product positions arrive here, so the banner slots themselves are never
     * converted.
     */
    private int adjustPosition(int position) {
        LoggingUtils.d("PLPAdapter","149: Position:"+position);
        if(((ProductListFragment) mFragment).isOfferPresent()) {
            // The offer case shifts one slot later because its banners sit at 3 and 18.
            if (position > 3&&position < 18) {
                LoggingUtils.d("PLPAdapter","#152");
                position--;
            }else if(position>18){
                LoggingUtils.d("PLPAdapter","#156");
                position -= 2;
            }
        }else{
            if (position > 2&&position < 17) {
                LoggingUtils.d("PLPAdapter","#162");
                position--;
            }else if(position>17){
                LoggingUtils.d("PLPAdapter","#166");
                position -= 2;
            }
        }
        LoggingUtils.d("PLPAdapter","168: Position:"+position);
        return position;
    }

    /**
     * position is already a product list index. It is stored on the holder for clicks and used as
     * the impression position, so analytics sees list indices, not adapter rows.
     */
    private void setProductData(ProductViewHolder viewHolder, int position) {
        Product product = mProductList.get(position);
        // Rows whose product is null or has no colour-variant data are left with whatever the
        // recycled holder showed before.
        if (product != null && product.getFnlColorVariantData() != null) {
            viewHolder.setItemCode(product.getFnlColorVariantData().getColorGroup());
            viewHolder.setProductPosition(position);
            viewHolder.nameTv.setText(product.getName());
            viewHolder.brandNameTv.setText(product.getFnlColorVariantData().getBrandName());

            // The badge shows only while the current time is strictly before the parsed date.
            Date exclusiveTillDate = parseExclusiveTillDate(product.getFnlColorVariantData().getExclusiveTill());
            if (exclusiveTillDate != null && new Date().compareTo(exclusiveTillDate) < 0) {
                viewHolder.exclusiveTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.exclusiveTv.setVisibility(View.GONE);
            }
            // Raw, unformatted price value sent with the impression; it stays empty when the
            // product has no price.
            String price="";
            if (product.getPrice() != null) {
                viewHolder.priceTv.setVisibility(View.VISIBLE);
                String correctedFormattedValue = Utility.getCorrectedNumber(product.getPrice().getFormattedValue());
                price=product.getPrice().getValue();
                viewHolder.priceTv.setText("\u20b9" + correctedFormattedValue);
                Price wasPriceData = product.getWasPriceData();
                // The struck-through old price shows only when it is present and strictly greater
                // than the current price, so equal prices show no discount.
                if (wasPriceData != null && !TextUtils.isEmpty(wasPriceData.getValue()) && Float.valueOf(wasPriceData.getValue()).compareTo(Float.valueOf(product.getPrice().getValue())) > 0) {
                    float price_new = Float.parseFloat(product.getPrice().getValue());
                    float wasPriceValue = Float.parseFloat(wasPriceData.getValue());
                    // Percentage off, taken from the old price: was 2000 and now 1500 gives
                    // (500/2000)*100 = 25.0, which goes through Utility.getCorrectedNumber before
                    // the % sign is added.
                    float discountNum = ((wasPriceValue - price_new) / wasPriceValue) * 100;
                    String discount = Utility.getCorrectedNumber(Float.toString(discountNum)) + "%";
                    String correctedWasPriceFormattedValue = "\u20b9" + Utility.getCorrectedNumber(wasPriceData.getValue());
                    String finalString = correctedWasPriceFormattedValue + " (" + discount + " off)";
                    // The SPANNABLE buffer type makes getText return a Spannable, which the next
                    // line's cast relies on.
                    viewHolder.oldPriceTv.setText(finalString, TextView.BufferType.SPANNABLE);
                    Spannable spannable = (Spannable) viewHolder.oldPriceTv.getText();
                    StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                    ForegroundColorSpan colorSpawn = new ForegroundColorSpan(Color.parseColor("#B09975"));
                    // Only the rupee-prefixed old price is struck through, from 0 up to its
                    // length.
                    spannable.setSpan(
                            STRIKE_THROUGH_SPAN, 0, correctedWasPriceFormattedValue.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The colour span covers the rest, the " (… off)" text, starting where the
                    // struck-through part ends.
                    spannable.setSpan(
                            colorSpawn, correctedWasPriceFormattedValue.length(), spannable.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.oldPriceTv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.oldPriceTv.setVisibility(View.GONE);
                }
            } else {
                viewHolder.priceTv.setVisibility(View.GONE);
            }

            // The offer price shows only when the product carries one and the remote-config flag
            // read in the constructor is on.
            if (product.getOfferPrice() != null&&mIsOfferPriceEnabled) {
                String correctedFormattedValue = Utility.getCorrectedNumber(product.getOfferPrice().getFormattedValue());
                viewHolder.offerPrice.setText("\u20b9" + correctedFormattedValue);
                viewHolder.layoutOffer.setVisibility(View.VISIBLE);
            } else {
                viewHolder.layoutOffer.setVisibility(View.GONE);
            }

            setProductImage(viewHolder.productImv, product);
            if (product.getFnlColorVariantData().isAllPromotions()) {
                viewHolder.offerTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.offerTv.setVisibility(View.GONE);
            }

            // The flag is kept on the product object and set before pushing, so rebinding the same
            // product after scrolling sends no second impression.
            if(!product.isPushedToDataLayer())
            {
                product.setPushedToDataLayer(true);
                String id=product.getCode();
                // The impression id is the colour group when it is non-empty, otherwise the
                // product code.
                if(null!=product.getFnlColorVariantData()&&
                        !TextUtils.isEmpty(product.getFnlColorVariantData().getColorGroup()))
                    id=product.getFnlColorVariantData().getColorGroup();

                // The position argument here is the product list index that this method received.
                GAEcommerceUtil.pushProductImpressionData(product.getName(),id,price,
                        product.getFnlColorVariantData().getBrandName(),product.getVariantType(),
                        GTMUtil.getScreenName(),position);

            }
        }
    }

    /**
     * In outfit mode the outfit picture is used and the margins are not touched. Otherwise the
     * first image whose format matches mobileProductListingImage (ignoring case) is chosen, with
     * the first image as fallback.
     */
    private void setProductImage(ImageView productImageview, Product product) {
        String productUrl = null;
        // The outfit URL comes straight from the colour-variant data, with no check on the image
        // list.
        if (outfitType) {
            productUrl = product.getFnlColorVariantData().getOutfitPictureURL();
        } else {
            if (product.getImages() != null && product.getImages().size() > 0) {

                // The loop stops at the first matching format, so a later duplicate format is
                // ignored.
                for (ProductImage productImage : product.getImages()) {
                    if ("mobileProductListingImage".equalsIgnoreCase(productImage.getFormat())) {
                        productUrl = productImage.getUrl();
                        break;
                    }
                }
                // Fallback when no image has the listing format.
                if (productUrl == null) {
                    productUrl = product.getImages().get(0).getUrl();
                }

                // The cast needs the image's parent to be a RelativeLayout. List mode adds 20dp on
                // both sides and grid mode none, with a 10dp bottom margin in both.
                RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) productImageview.getLayoutParams();
                if (!isGridLayout) {
                    imgParams.setMargins(Utility.dpToPx(20), 0, Utility.dpToPx(20), Utility.dpToPx(10));
                } else {
                    imgParams.setMargins(0,0, 0, Utility.dpToPx(10));
                }

                productImageview.setLayoutParams(imgParams);
            }
        }

        // Loading goes through GlideAssist with the fragment, which ties the request to the
        // fragment's lifecycle; onViewRecycled clears the same view.
        GlideAssist.getInstance().loadPlpDrawable(mFragment, UrlHelper.getImageUrl(productUrl), productImageview);
    }

    /**
     * Must be set before any size banner binds, because SizeFilterViewHolder.setData calls the
     * listener without a null check.
     */
    public void setPLPItemOnSizeToggle(PLPSizeFilterAdapter.OnSizeToggle mOnToggleListener) {
            mOnSizeToggle = mOnToggleListener;
    }


    /**
     * Implemented by the hosting fragment and picked up in the constructor.
     */
    public interface OnProductClickListener {
        /**
         * price is the text shown in the price view, including the rupee sign. discountPerc
         * receives was-price minus price, so was 2000 and price 1500 give 500.
         */
        void onItemClicked(String itemCode, int position, Product selectedProduct, String price, float discountPerc);

        /**
         * The adapter always passes 1 as flag.
         */
        void addToCloset(Product product, String itemCode, int flag);
    }

    /**
     * One click handler serves both the closet button and the whole row, told apart by view id.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AjioTextView nameTv = null;
        private AjioTextView exclusiveTv = null;
        private AjioTextView brandNameTv = null;
        private AjioTextView priceTv = null;
        private AjioAspectRatioImageView productImv = null;
        private String itemCode;
        private AjioTextView oldPriceTv;
        private TextView offerTv;
        /**
         * The product list index set at bind time; clicks read mProductList with it directly.
         */
        private int productPosition;
        private View layoutOffer;
        private AjioTextView offerPrice;
        private AjioCircularImageView closetButton;

        /**
         * The closet button is made visible and clickable for every row when the holder is built.
         */
        private ProductViewHolder(View view) {
            super(view);
            productImv = (AjioAspectRatioImageView) view.findViewById(R.id.img_product);
            brandNameTv = (AjioTextView) view.findViewById(R.id.item_brand);
            exclusiveTv = (AjioTextView) view.findViewById(R.id.item_exclusive);
            nameTv = (AjioTextView) view.findViewById(R.id.item_name);
            priceTv = (AjioTextView) view.findViewById(R.id.item_price);
            oldPriceTv = (AjioTextView) view.findViewById(R.id.item_old_price);
            closetButton = (AjioCircularImageView) view.findViewById(R.id.save_to_list_circle);
            closetButton.setVisibility(View.VISIBLE);
            closetButton.setOnClickListener(this);
            
            view.setOnClickListener(this);
            offerTv = (TextView) view.findViewById(R.id.offer_tv);
            layoutOffer = view.findViewById(R.id.layout_offer_price);
            offerPrice = (AjioTextView) view.findViewById(R.id.row_tv_offer_price);
        }

        private void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        private int getProductPosition() {
            return productPosition;
        }

        private void setProductPosition(int productPosition) {
            this.productPosition = productPosition;
        }

        /**
         * Clicks use the index stored by the last bind, not the holder's current adapter position.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Saving to the closet is skipped when the stored index is past the end of the
                // list.
                case R.id.save_to_list_circle:
                    if (mOnProductClickListener != null) {
                        int productPosition = getProductPosition();
                        if (mProductList != null && productPosition < mProductList.size())
                            mOnProductClickListener.addToCloset(mProductList.get(productPosition), itemCode, 1);
                    }
                    break;
                // A missing or empty price or was-price counts as 0 in the difference.
                default:
                    if (mOnProductClickListener != null) {
                        int productPosition = getProductPosition();
                        float price_new = 0, wasPriceValue = 0;
                        if (mProductList.get(productPosition).getWasPriceData() != null)
                            wasPriceValue = (mProductList.get(productPosition).getWasPriceData().getValue() != null && !TextUtils.isEmpty(mProductList.get(productPosition).getWasPriceData().getValue())) ? Float.valueOf(mProductList.get(productPosition).getWasPriceData().getValue()) : 0;
                        if (mProductList.get(productPosition).getPrice() != null)
                            price_new = (mProductList.get(productPosition).getPrice().getValue() != null && !TextUtils.isEmpty(mProductList.get(productPosition).getPrice().getValue())) ? Float.valueOf(mProductList.get(productPosition).getPrice().getValue()) : 0;
                        // The difference is in currency units: was 2000, now 1500 gives 500; with
                        // no was-price and price 1500 it gives -1500.
                        float discount = wasPriceValue - price_new;
                        // The bounds check guards only this call; the price reads above it use the
                        // index without one.
                        if (mProductList != null && productPosition < mProductList.size())
                            mOnProductClickListener.onItemClicked(itemCode, productPosition, mProductList.get(productPosition), priceTv.getText().toString(), discount);
                    }
                    break;
            }

        }
    }

    /**
     * Its content is built once per holder: setData fills it on the first bind and marks it with a
     * tag so later binds do nothing.
     */
    class OfferViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private LinearLayout mainOfferLayout;
        private View couponView;
        private View simpleTextView;
        private AjioTextView offerText;
        private AjioTextView infoText;

        /**
         * Both candidate views are inflated with no parent here; setData attaches at most one of
         * them to the offer layout.
         */
        private OfferViewHolder(View view) {
            super(view);
            this.view = view;

            mainOfferLayout = (LinearLayout) this.view.findViewById(R.id.offer_layout);
            // Inflated with the application context, not the parent's, so theme attributes come
            // from the application.
            couponView = LayoutInflater.from(AJIOApplication.getContext()).inflate(R.layout.plp_top_coupon_offer_layout, null);
            simpleTextView = LayoutInflater.from(AJIOApplication.getContext()).inflate(R.layout.plp_top_simple_text, null);
            offerText = (AjioTextView) couponView.findViewById(R.id.offer_text);
            infoText = (AjioTextView) simpleTextView.findViewById(R.id.offer_text);
        }

        /**
         * Offer text wins over info text. When both are empty the layout is hidden and the tag
         * stays null, so the next bind tries again.
         */
        public void setData() {
            // The tag guard matters because adding couponView or simpleTextView a second time
            // would throw, since a view can have only one parent.
            if(mainOfferLayout.getTag()==null) {
                mainOfferLayout.setVisibility(View.VISIBLE);
                final String coupon = ((ProductListFragment)mFragment).getCouponText();
                String offername = ((ProductListFragment)mFragment).getOfferText();
                String info = ((ProductListFragment)mFragment).getInfoText();
                boolean isOfferShown = false;
                if (!TextUtils.isEmpty(offername)) {
                    isOfferShown = true;
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    if (!TextUtils.isEmpty(coupon)) {
                        // Example: coupon SAVE10 gives "USE CODE SAVE10/" followed by the offer
                        // name, and the bold span runs from index 9 to 15.
                        String s = "USE CODE " + coupon + "/" + offername;

                        ssb.append(s);

                        // indexOf finds the first place the coupon text appears in the built
                        // string.
                        ssb.setSpan(new StyleSpan(Typeface.BOLD), s.indexOf(coupon), s.indexOf(coupon) + coupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    } else {
                        ssb.append(offername);
                    }
                    offerText.setText(ssb);
                    // The tag is the marker checked at the top of setData; its value is not read
                    // back anywhere.
                    mainOfferLayout.setTag(ssb);
                    mainOfferLayout.addView(couponView);
                    // The coupon text is captured as a final local, so a tap copies the coupon
                    // shown when this row was built.
                    couponView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(coupon)) {
                                ClipboardManager clipboard = (ClipboardManager) mFragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("coupon label", coupon);
                                // If either the clipboard service or the clip is missing, nothing
                                // is copied and no toast is shown.
                                if (clipboard == null || clip == null) return;
                                clipboard.setPrimaryClip(clip);
                                Toast.makeText(AJIOApplication.getContext(), "Coupon copied", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else if (!TextUtils.isEmpty(info)) {
                    // Info text is shown only when there is no offer name; it has no click action.
                    isOfferShown = true;
                    infoText.setText(info);
                    mainOfferLayout.setTag(info);
                    mainOfferLayout.addView(simpleTextView);
                }
                // Visibility is set once more here so a bind that finds no text hides the layout
                // it made visible above.
                if (isOfferShown) {
                    mainOfferLayout.setVisibility(View.VISIBLE);
                 } else {
                    mainOfferLayout.setVisibility(View.GONE);
                 }
            }

        }
    }

    /**
     * Footer row; setFooterView switches between its spinner and its end-of-list message.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private AjioTextView staytunedMessageTv;
        private FrameLayout progressLayout;

        /**
         * The padding is set once here, not on each bind.
         */
        private LoadMoreViewHolder(View view) {
            super(view);
            staytunedMessageTv = (AjioTextView) view.findViewById(R.id.tv_productliststaytunedmessage);
            //bottom padding for footer
            staytunedMessageTv.setPadding(0, 0, 0, Utility.dpToPx(65));
            progressLayout = (FrameLayout) view.findViewById(R.id.filter_framelayout_hybris);
        }

    }
     /**
      * Hosts a horizontal list of size choices. Both banner rows share the single adapter-level
      * PLPSizeFilterAdapter.
      */
     class SizeFilterViewHolder extends RecyclerView.ViewHolder{
        private View view;
        private LinearLayout mainLayout;
        private RecyclerView rvSize;
        private RecyclerView.SmoothScroller smoothScroller;
        private ImageView ivNext, ivPrev;
        /**
         * Adds spacing only to the right of the last size item, so it does not sit flush against
         * the list's end.
         */
        public class SizeSpaceDecoration
                extends RecyclerView.ItemDecoration {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {

                // The last item is the one at the child adapter's count minus one; every other
                // item gets no offset.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = Utility.dpToPx(12);
                }
            }
        }
        /**
         * Layout manager, fixed size and decoration are set up once per holder, not on each bind.
         */
        private SizeFilterViewHolder(View view, Context context) {
                            super(view);
                            this.view = view;
                            mainLayout = (LinearLayout) this.view.findViewById(R.id.lpsf_layout_complete);
                            rvSize = (RecyclerView) view.findViewById(R.id.lpsf_rv_size);
                            rvSize.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                            rvSize.setHasFixedSize(true);
                            SizeFilterViewHolder.SizeSpaceDecoration space = new SizeFilterViewHolder.SizeSpaceDecoration();
                            rvSize.addItemDecoration(space);
                            smoothScroller = new LinearSmoothScroller(context) {
                                @Override
                                public int getHorizontalSnapPreference() {
                                    return LinearSmoothScroller.SNAP_TO_START;
                                }
                            };
                        }

        /**
         * The filter adapter is created on the first bind and refreshed with the current facet
         * state after that, then attached to this holder's list.
         */
        public void setData() {
                                    // Called before the adapter is built or refreshed, on the
                                    // listener set through setPLPItemOnSizeToggle.
                                    mOnSizeToggle.prepareFilterData();
                                    // mSizeAdapter is an adapter-level field, so every banner row
                                    // reuses one instance and a refresh changes what both rows
                                    // show.
                                    if (null == mSizeAdapter) {
                                        mSizeAdapter = new PLPSizeFilterAdapter(mSizeFacet, mSizeFacetValues, mOnSizeToggle, mMinTotalReqd);
                                    } else {
                                        mSizeAdapter.refreshData(mSizeFacet, mSizeFacetValues, mOnSizeToggle, mMinTotalReqd);
                                        mSizeAdapter.notifyDataSetChanged();
                                    }

                                    // Setting the adapter again on a reused holder makes its list
                                    // rebind from the refreshed data.
                                    rvSize.setAdapter(mSizeAdapter);
                                }


                    }
}
