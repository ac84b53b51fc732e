/*
 * Shows products in a RecyclerView, with a footer row that pages in more items. Rows are read from
 * the list given to the constructor, and every position in it is cast to Product. Binding a row
 * fills in name, brand, exclusivity, prices, image and promo badge. It also sends one impression
 * event per Product object to GAEcommerceUtil. Binding the footer calls LoadMoreListener.loadmore
 * when no load is running, then shows a spinner or, on the last page, a "stay tuned" message. Row
 * taps pass the variant's colour group code to OnProductClickListener. Closet taps pass it to
 * handleClosetAdd, or open the login dialog if the user is logged out.
 */
package com.vallelia.ajio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.uilib.glide.GlideAssist;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.drarorel.uilib.widgets.AjioCircularImageView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.calvitro.mobile.data.WebService;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.HomeActivity;
import com.vallelia.ajio.fragment.ProductListFragment;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductFnlColorVariantData;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.widgets.HeaderRecyclerViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LoadMoreProductListAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Image and promo paths from the product data are relative, so each is appended to the base
     * URL plus a slash.
     */
    private static final String URL_PREFIX_BASE_URL = HTTPConstants.BASE_URL + "/";
    private final Context mContext;
    public final OnProductClickListener mOnProductClickListener;
    /**
     * The caller's list is stored by reference, and setModel clears and refills that same object,
     * so the caller sees the changes too.
     */
    private List<Object> objects;
    private final ProductListFragment mProductListFragment;
    private final LayoutInflater mInflater;
    private final LoadMoreListener mloadMoreListener;
    /**
     * Holds the most recently inflated footer row; it stays null until onCreateFooterViewHolder
     * runs, and show/hideFooterProgressView act on it.
     */
    private View loadMoreViewHolderRowView;
    /**
     * Read when a row holder is built (parent_layout lookup) and on every bind (image margins).
     * Changing it does not rebind existing rows.
     */
    private boolean isGridLayout;
    /**
     * True uses the variant's single outfit picture; false picks from the product's image list.
     */
    private boolean outfitType = true;
    private handleClosetAdd closetAdd;

    public LoadMoreProductListAdapter(Context context, ProductListFragment fragment, List<Object> products,
                                      OnProductClickListener productClickListener, LoadMoreListener loadMoreListener, boolean isGrid, boolean outfitType, handleClosetAdd closetAdd) {
        mContext = context;
        objects = products;
        mProductListFragment = fragment;
        mOnProductClickListener = productClickListener;
        // Rows are inflated through the application context's inflater, not the context passed in.
        mInflater = (LayoutInflater) AJIOApplication.getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        mloadMoreListener = loadMoreListener;
        this.outfitType = outfitType;
        isGridLayout = isGrid;
        this.closetAdd = closetAdd;

    }

    @Override
    public int getBasicItemCount() {
        // A null list counts as zero rows instead of throwing.
        return (objects != null) ? objects.size() : 0;
    }

    @Override
    public boolean useHeader() {
        return false;
    }

    @Override
    public boolean useFooter() {
        // The footer is always counted, so even an empty list has one row, and binding it can
        // start a load.
        return true;
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder viewHolder, int position) {
        ((LoadMoreViewHolder) viewHolder).progressbarLayout.setVisibility(View.GONE);
        ((LoadMoreViewHolder) viewHolder).staytunedMessageView.setVisibility(View.GONE);

        // With no listener the footer stays blank. With a load already running only the spinner
        // shows, so repeated binds during a load do not fire duplicate requests.
        if (mloadMoreListener == null || mloadMoreListener.isLoading()) {
            // During a load the spinner shows unless the listener already reports the last page.
            if (mloadMoreListener != null && !mloadMoreListener.isLastPage()) {
                ((LoadMoreViewHolder) viewHolder).progressbarLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Each footer bind while idle starts the next page, so scrolling the footer into view
            // is what triggers paging.
            mloadMoreListener.loadmore();
            ((LoadMoreViewHolder) viewHolder).progressbarLayout.setVisibility(View.VISIBLE);

            // isLastPage is checked right after loadmore, so the last page swaps the spinner for
            // the stay-tuned message.
            if (mloadMoreListener.isLastPage()) {
                ((LoadMoreViewHolder) viewHolder).progressbarLayout.setVisibility(View.GONE);
                ((LoadMoreViewHolder) viewHolder).staytunedMessageView.setVisibility(View.VISIBLE);

            } else {
                ((LoadMoreViewHolder) viewHolder).staytunedMessageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder viewHolder, final int position) {
        // Relies on every non-footer position holding a Product; any other object type throws
        // ClassCastException here.
        ViewHolder holder1 = (ViewHolder) viewHolder;

        final Product product = (Product) objects.get(position);
        String productName = product.getName();
        // These defaults stay when the product has no price, so the impression event then gets an
        // empty price string.
        String correctedPrice = "0";
        String price = "";


        if (product.getPrice() != null) {
            correctedPrice = Utils.getCorrectedNumber(product.getPrice().getFormattedValue());
            price = product.getPrice().getValue();
        }

        // The flag lives on the Product object, so scrolling back or rebinding does not resend the
        // event. New objects passed in through setModel will send it again.
        if (product != null && !product.isPushedToDataLayer()) {
            ((Product) objects.get(position)).setPushedToDataLayer(true);
            GAEcommerceUtil.pushProductImpressionData(productName, product.getCode(), price,
                    product.getFnlColorVariantData().getBrandName(),
                    product.getVariantType(),
                    product.getFnlColorVariantData().getColorGroup(),
                    mProductListFragment.getProductListTitle(), position);
        }

        // The colour group code becomes the item code that both click paths pass on.
        holder1.setItemCode(product.getFnlColorVariantData().getColorGroup());
        holder1.name.setText(productName);
        holder1.brandName.setText(product.getFnlColorVariantData().getBrandName());

        //To set the exclusivity text if the product is exclusive and exclusivity period is still active
        boolean toBeExclusive = false;
        if (product.getFnlColorVariantData().getExclusiveTill() != null) {
            // The pattern has no zone, so the text is read in the device's default time zone. If
            // parsing fails, exclusivedate stays null and the badge is hidden.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date exclusivedate = null;
            Date today = null;
            try {
                exclusivedate = (Date) formatter.parse(product.getFnlColorVariantData().getExclusiveTill());
                today = new Date();
            } catch (ParseException e) {

                Log.getStackTraceString(e);
            }

            if (exclusivedate != null && today != null) {
                // Strictly before: at the exact end instant the product is no longer shown as
                // exclusive.
                if (today.compareTo(exclusivedate) < 0) {
                    // exclusivedate is greater
                    toBeExclusive = true;
                }
            }
        }

        // Both branches set visibility because holders are recycled and would otherwise keep a
        // previous row's badge.
        if (toBeExclusive) {
            holder1.exclusive.setVisibility(View.VISIBLE);
        } else {
            holder1.exclusive.setVisibility(View.GONE);
        }

        // =============================================== Price and promotions =======================================================
        if (product.getPrice() != null) {
            holder1.price.setText("Rs. " + correctedPrice);
            holder1.price.setVisibility(View.VISIBLE);
            Price priceData = product.getPrice();
            Price oldPriceData = product.getWasPriceData();
            // Old price and discount appear only when the was-price is strictly greater than the
            // current price. Both values must parse as floats, or NumberFormatException is thrown.
            if (product.getPrice() != null && oldPriceData != null && Float.valueOf(oldPriceData.getValue()).compareTo(Float.valueOf(priceData.getValue())) > 0) {
                Float price1 = Float.parseFloat(product.getPrice().getValue());
                Float oldprice = Float.parseFloat(oldPriceData.getValue());
                // Example: old 2000, current 1500 gives (500 / 2000) * 100 = 25.0. Float.toString
                // yields "25.0", which Utils.getCorrectedNumber formats before "%" is added.
                Float discountPercentage = ((oldprice - price1) / oldprice) * 100;
                String discountPercentageFormat = Utils.getCorrectedNumber(Float
                        .toString(discountPercentage)) + "%";
                priceData.getFormattedValue();

                String oldPriceUpdatedText = "Rs. " + Utils.getCorrectedNumber(oldPriceData.getValue());
                // Resulting text is "Rs. <old price> (<discount>% off)".
                String oldPriceText = oldPriceUpdatedText + " (" + discountPercentageFormat + " off)";

                // BufferType.SPANNABLE makes getText return a Spannable, which the cast on the
                // next line depends on.
                holder1.oldPrice.setText(oldPriceText, TextView.BufferType.SPANNABLE);

                Spannable spannable = (Spannable) holder1.oldPrice.getText();
                // The strike-through runs one character past the old price, covering the space
                // before the bracket; the colour span covers the whole text.
                spannable.setSpan(new StrikethroughSpan(), 0, oldPriceUpdatedText.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#B09975")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                holder1.oldPrice.setVisibility(View.VISIBLE);

            } else {

                // Hidden here and in the no-price branch so a recycled row does not show a stale
                // old price.
                holder1.oldPrice.setVisibility(View.GONE);
            }
        } else {
            holder1.price.setVisibility(View.GONE);
            holder1.oldPrice.setVisibility(View.GONE);
        }

        // =============================================== Product Image ==================================================================================================================================================
        holder1.productImage.setVisibility(View.VISIBLE);
        // Outfit mode leaves the image margins alone, so a recycled holder keeps whatever margins
        // an earlier list-mode bind set.
        if (outfitType) {
            String productImageUrl = URL_PREFIX_BASE_URL + product.getFnlColorVariantData().getOutfitPictureURL();
            GlideAssist.getInstance().loadSrcImageWithRecyleDrawable(mContext, productImageUrl, holder1.productImage,null);
            holder1.productImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            List<ProductImage> productImages = product.getImages();
            if (productImages != null && !productImages.isEmpty()) {
                String productImageUrl = null;
                for (final ProductImage image : productImages) {
                    // The first image in mobileProductListingImage format is used. If there is
                    // none, the first image is used. An empty list is skipped above.
                    if (image.getFormat().equalsIgnoreCase("mobileProductListingImage")) {
                        productImageUrl = image.getUrl();
                        productImageUrl = URL_PREFIX_BASE_URL + productImageUrl;
                        break;
                    }
                }

                if (productImageUrl == null) {
                    productImageUrl = productImages.get(0).getUrl();
                    productImageUrl = URL_PREFIX_BASE_URL + productImageUrl;
                }
                RelativeLayout.LayoutParams rr = (RelativeLayout.LayoutParams) holder1.productImage.getLayoutParams();
                // Grid rows get only a 10dp bottom margin; list rows also get 20dp on the left and
                // right.
                if (isGridLayout) {
                    rr.setMargins(0, 0, 0, Utils.dpToPx(10));
                } else {
                    rr.setMargins(Utils.dpToPx(20), 0, Utils.dpToPx(20), Utils.dpToPx(10));
                }

                holder1.productImage.setLayoutParams(rr);
                GlideAssist.getInstance().loadSrcImageWithRecyleDrawable(mContext, productImageUrl, holder1.productImage,null);
                holder1.productImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }

        // ========================================================== Promotions Assets =============================================================================================================
        ProductFnlColorVariantData fnlColorVariantData = product.getFnlColorVariantData();
        // Shown only when every promotion flag is set on the variant; hidden otherwise so recycled
        // rows lose the badge.
        if (fnlColorVariantData != null && fnlColorVariantData.isAllPromotions()) {
            String promotionImageUrl = URL_PREFIX_BASE_URL + WebService.getPromotionImageURL(1001);
            holder1.promoImage.setVisibility(View.VISIBLE);
            GlideAssist.getInstance().loadSrcImage(mContext, promotionImageUrl, holder1.promoImage);
        } else {
            holder1.promoImage.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // No header holder is built; useHeader returns false, so getItemCount never counts a
        // header row.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The latest footer view is kept so show/hideFooterProgressView can toggle it from outside
        // a bind.
        loadMoreViewHolderRowView = mInflater.inflate(
                R.layout.productlistfooter, parent,
                false);
        return new LoadMoreViewHolder(loadMoreViewHolderRowView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        View contactView;
        // Grid and list modes share one row layout and differ only in the margins set during
        // binding.
        contactView = mInflater.inflate(R.layout.product_list_layout_row_gridview, parent, false);
        return new ViewHolder(contactView, mOnProductClickListener);
    }

    @Override
    public int getBasicItemType(int position) {
        // The view type is the position itself, so no two positions share a type value.
        return position;
    }

    @Override
    public int getItemCount() {
        // Example: 10 products give 11 rows, the footer being the last one.
        int itemCount = getBasicItemCount();
        if (useHeader()) {
            itemCount++;
        }
        if (useFooter()) {
            itemCount++;
        }
        return itemCount;
    }

    /**
     * Inner, not static, because clicks and construction read the adapter's mContext, closetAdd
     * and isGridLayout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout parentLayout = null;
        public AjioAspectRatioImageView productImage = null;
        public AjioTextView brandName = null;
        public AjioTextView exclusive = null;
        public AjioTextView name = null;
        public TextView price = null;
        public TextView oldPrice;
        public AjioCircularImageView closetButton;
        /**
         * Updated on each bind through setItemCode, so a click always reports the row currently
         * shown.
         */
        private String itemCode;
        private OnProductClickListener onProductClickListener;
        private ImageView promoImage;

        public ViewHolder(View itemView, OnProductClickListener productClickListener) {
            super(itemView);
            onProductClickListener = productClickListener;
            // parent_layout is looked up only in list mode, so parentLayout stays null for holders
            // built in grid mode.
            if (!isGridLayout) {
                parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
            }
            productImage = (AjioAspectRatioImageView) itemView.findViewById(R.id.img_product);
            brandName = (AjioTextView) itemView.findViewById(R.id.item_brand);
            exclusive = (AjioTextView) itemView.findViewById(R.id.item_exclusive);
            name = (AjioTextView) itemView.findViewById(R.id.item_name);
            price = (TextView) itemView.findViewById(R.id.item_price);
            oldPrice = (TextView) itemView.findViewById(R.id.item_old_price);
            closetButton = (AjioCircularImageView) itemView.findViewById(R.id.save_to_list_circle);
            closetButton.setVisibility(View.VISIBLE);
            // Both the closet button and the whole row route to onClick, which tells them apart by
            // view id.
            closetButton.setOnClickListener(this);
            itemView.setOnClickListener(this);

            promoImage = (ImageView) itemView.findViewById(R.id.img_promo);
        }

        private void navigateToLoginScreen(BaseActivity.REQUESTTYPE userclosetcache) {
            ((HomeActivity) mContext).showLoginDialog(userclosetcache);
        }

        @Override
        public void onClick(View v) {
            // Closet taps from a logged-out user open the login dialog with CLOSET_REQUEST.
            // Logged-in users add one unit, and nothing happens if no closet handler was given.
            if (v.getId() == R.id.save_to_list_circle) {
                if (!AJIOApplication.isUserLoggedIn(mContext)) {
                    navigateToLoginScreen(BaseActivity.REQUESTTYPE.CLOSET_REQUEST);
                } else {
                    if (closetAdd != null) {
                        closetAdd.addToCloset(itemCode, 1);
                    }
                }
            } else {
                // Any other tap on the row reports the item code to the product click listener, if
                // one is set.
                if (onProductClickListener != null)
                    onProductClickListener.onItemClicked(itemCode);
            }
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }
    }

    /**
     * Toggles the whole footer row, not just its spinner. This does nothing before the footer has
     * been inflated.
     */
    public void showFooterProgressView() {
        if (loadMoreViewHolderRowView != null) {
            loadMoreViewHolderRowView.setVisibility(View.VISIBLE);
        }
    }

    public void hideFooterProgressView() {
        if (loadMoreViewHolderRowView != null) {
            loadMoreViewHolderRowView.setVisibility(View.GONE);
        }
    }

    /**
     * No notify call is made here, so the caller must refresh the view. data must not be the list
     * already held, since clearing first would leave it empty.
     */
    public void setModel(List<Object> data) {
        this.objects.clear();
        this.objects.addAll(data);
    }


    public void setOutfitType(boolean outfitType) {
        this.outfitType = outfitType;
        // Changing the image source rebinds every visible row, unlike setGridLayout, which
        // triggers no refresh.
        notifyDataSetChanged();
    }

    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private AjioTextView staytunedMessageView;
        private FrameLayout progressbarLayout;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);

            staytunedMessageView = (AjioTextView) itemView
                    .findViewById(R.id.tv_productliststaytunedmessage);
            progressbarLayout = (FrameLayout) itemView.findViewById(R.id.filter_framelayout_hybris);

        }
    }

    public void setGridLayout(boolean isGridLayout) {
        this.isGridLayout = isGridLayout;
    }

    /**
     * The footer uses isLoading to avoid starting a load twice, isLastPage to choose the
     * stay-tuned message, and loadmore to fetch.
     */
    public interface LoadMoreListener {
        boolean isLoading();

        boolean isLastPage();

        void loadmore();

        boolean hasLoadMore();
    }

    public interface OnProductClickListener {
        void onItemClicked(String productCode);
    }

    /**
     * Receives the row's colour group code and a quantity; this adapter always passes 1.
     */
    public interface handleClosetAdd {
        void addToCloset(String currentSku, int quantity);
    }
}
