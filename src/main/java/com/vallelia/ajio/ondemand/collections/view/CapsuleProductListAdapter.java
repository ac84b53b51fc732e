/*
 * Binds a list of Product objects into product cards for a RecyclerView, with an optional header
 * row and an optional load-more footer whose slots are managed by the HeaderRecyclerViewAdapter
 * base. Each card shows brand, name, price, a struck-through former price with a computed
 * discount, an exclusive badge and an offer label, and loads either an outfit picture or a listing
 * image through GlideAssist. Binding also records a one-time impression per product for analytics.
 * A tap hands the product back through the click listener after overwriting its code with the
 * colour group. Cards come from the grid row layout in both modes; when grid mode is off their
 * width is fixed.
 */
package com.vallelia.ajio.ondemand.collections.view;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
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

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.HeaderRecyclerViewAdapter;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CapsuleProductListAdapter extends HeaderRecyclerViewAdapter<RecyclerView.ViewHolder> {
    private final Activity mContext;
    private final LayoutInflater mInflater;
    /**
     * Passed to every item ViewHolder at creation; when it is null, taps on cards are ignored.
     */
    private LoadMoreProductListAdapter.OnProductClickListener onProductClickListener;
    /**
     * Read by position both in binding and in clicks; the caller's list is stored as given, and
     * its Product objects are modified here (position, pushed flag, code).
     */
    private List<Product> objects;
    /**
     * When false, each inflated card is given a fixed width of 150dp in
     * onCreateBasicItemViewHolder.
     */
    private boolean isGridLayout;
    private boolean useHeader;
    private boolean useFooter;
    /**
     * Supplied through setHeaderView and handed unchanged to HeaderViewHolder, so it must be set
     * before the header row is created when useHeader is true, because RecyclerView.ViewHolder
     * rejects a null item view.
     */
    private View headerView;

    public CapsuleProductListAdapter(Activity context, LoadMoreProductListAdapter.OnProductClickListener onProductClickListener, List<Product> objects, boolean isGridLayout, boolean useHeader, boolean useFooter) {
        this.mContext = context;
        this.objects = objects;
        this.onProductClickListener = onProductClickListener;
        mInflater = (LayoutInflater) this.mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        this.isGridLayout = isGridLayout;
        this.useHeader = useHeader;
        this.useFooter = useFooter;
    }

    @Override
    public boolean useHeader() {
        return useHeader;
    }

    @Override
    public boolean useFooter() {
        return useFooter;
    }

    /**
     * Counts the products plus one slot for each enabled extra row, e.g. 10 products with header
     * and footer give 12; a null list counts as 0 products.
     */
    @Override
    public int getItemCount() {
        int baseItemCount = getBasicItemCount();
        if (useHeader()) {
            baseItemCount++;
        }
        if (useFooter()) {
            baseItemCount++;
        }
        return baseItemCount;
    }

    /**
     * Returns the position itself as the type, so each product position reports a distinct view
     * type.
     */
    @Override
    public int getBasicItemType(int position) {
        return position;
    }

    @Override
    public void onBindBasicItemView(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder productViewHolder = (ViewHolder) viewHolder;
        // position is used directly as an index into objects and is also stored on the Product and
        // on the holder, so clicks and the impression push see the same index.
        Product item = objects.get(position);
        item.setPosition(position);

        // The colour group is kept on the holder so onClick can write it back as the product code.
        productViewHolder.setItemCode(item.getFnlColorVariantData().getColorGroup());
        productViewHolder.name.setText(item.getName());
        productViewHolder.productPosition = position;

        productViewHolder.brandName.setText(item.getFnlColorVariantData().getBrandName());
        // exclusiveTill is parsed in the default time zone, and the badge shows only while the
        // current time is before it; a null or unparseable value leaves strDate null and hides the
        // badge.
        String time = item.getFnlColorVariantData().getExclusiveTill();
        Date strDate = null;
        Date currentTime = null;
        if (time != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                strDate = sdf.parse(time);
                currentTime = new Date();
            } catch (ParseException e) {
                AppUtils.logExceptionInFabric(e);
                Log.getStackTraceString(e);
            }
        }
        // currentTime is assigned in the same try block as strDate, so it is non-null whenever
        // strDate is.
        if (strDate != null && currentTime.compareTo(strDate) < 0) {
            productViewHolder.exclusive.setVisibility(View.VISIBLE);
        } else {
            productViewHolder.exclusive.setVisibility(View.GONE);
        }
        if (item.getFnlColorVariantData().isAllPromotions()) {
            productViewHolder.offerTv.setVisibility(View.VISIBLE);
        } else {
            productViewHolder.offerTv.setVisibility(View.GONE);
        }
        // Without a price, both the price and the former price lines are hidden.
        if (null != item.getPrice()) {
            productViewHolder.price.setText("\u20b9" + Utility.getCorrectedNumber(item.getPrice().getFormattedValue()));
            productViewHolder.price.setVisibility(View.VISIBLE);
            Price finalPrice = item.getPrice();
            Price wasPrice = item.getWasPriceData();
            // The former price is shown only when it is strictly greater than the current one;
            // both values are parsed as floats, so a non-numeric value throws
            // NumberFormatException.
            if(wasPrice != null && Float.parseFloat(wasPrice.getValue()) > Float.parseFloat(finalPrice.getValue())) {
                float priceVal = Float.parseFloat(item.getPrice().getValue());
                float wasPriceVal = Float.parseFloat(wasPrice.getValue());
                // Discount is the drop relative to the former price, e.g. was 2000 and now 1500
                // gives (500 / 2000) * 100 = 25.0, which Float.toString renders as "25.0" before
                // getCorrectedNumber is applied.
                float percentageVal = ((wasPriceVal - priceVal) / wasPriceVal) * 100;
                String percentageValue = Utility.getCorrectedNumber(Float.toString(percentageVal)) + "%";

                String mrpText = "\u20b9" + Utility.getCorrectedNumber(wasPrice.getValue());
                String textData = mrpText + " (" + percentageValue + " off)";
                // Setting the text with BufferType.SPANNABLE lets getText be cast to Spannable so
                // spans can be added in place.
                productViewHolder.oldPrice.setText(textData, TextView.BufferType.SPANNABLE);
                Spannable spannable = (Spannable) productViewHolder.oldPrice.getText();
                // The strike covers only the rupee sign and amount, and the colour span starts one
                // past it to skip the space; e.g. for a mrpText of five characters the strike
                // covers 0 to 5 and the colour runs from 6 to the end over the bracketed discount.
                spannable.setSpan(new StrikethroughSpan(), 0, mrpText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#B09975")), mrpText.length() + 1, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                productViewHolder.oldPrice.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.oldPrice.setVisibility(View.GONE);
            }

        } else {
            productViewHolder.price.setVisibility(View.GONE);
            productViewHolder.oldPrice.setVisibility(View.GONE);
        }

        productViewHolder.productImage.setVisibility(View.VISIBLE);
        // Products whose toggle value matches either toggle constant use the outfit picture
        // instead of their product images.
        if (item.getFnlProductData().getToggleOn().equalsIgnoreCase("TOGGLE_OFF_PRODUCT") ||
                item.getFnlProductData().getToggleOn().equalsIgnoreCase("TOGGLE_ON_PRODUCT")) {
            String outfitUrl = UrlHelper.getImageUrl(item.getFnlColorVariantData().getOutfitPictureURL());
            GlideAssist.getInstance().loadCapsuleDrawable(mContext, outfitUrl, productViewHolder.productImage);
            productViewHolder.productImage.setScaleType(ImageView.ScaleType.FIT_XY);

        } else {
            List<ProductImage> images = item.getImages();
            if (images != null && !images.isEmpty()) {
                String url = null;

                // Prefers the first image whose format is the mobile listing format and falls back
                // to the first image; with a null or empty list no image load is started.
                for (ProductImage image : images) {
                    if ("mobileProductListingImage".equalsIgnoreCase(image.getFormat())) {
                        url = image.getUrl();
                        break;
                    }
                }
                if (url == null) {
                    url = images.get(0).getUrl();
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) productViewHolder.productImage.getLayoutParams();
                // Adds a 10dp bottom margin to the image in this branch only; the outfit branch
                // leaves the layout params as they are.
                params.setMargins(0, 0, 0, Utility.dpToPx(10));
                productViewHolder.productImage.setLayoutParams(params);

                GlideAssist.getInstance().loadCapsuleDrawable(mContext, UrlHelper.getImageUrl(url), productViewHolder.productImage);
                productViewHolder.productImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }

        }

        // The pushed flag lives on the Product, so each product object sends one impression
        // however often it is rebound.
        if (!item.isPushedToDataLayer()) {
            item.setPushedToDataLayer(true);
            String price = "";
            if (item.getPrice() != null) {
                price = item.getPrice().getValue();
            }
            String productCode = item.getCode();
            String productId = productCode;
            // The analytics id prefers a non-empty colour group and falls back to the product
            // code; the price is sent as an empty string when absent.
            if (item.getFnlColorVariantData() != null && !TextUtils.isEmpty(item.getFnlColorVariantData().getColorGroup())) {
                productId = item.getFnlColorVariantData().getColorGroup();
            }

            GAEcommerceUtil.pushProductImpressionData(item.getName(), productId, price, item.getFnlColorVariantData().getBrandName(), item.getVariantType(), GTMUtil.getScreenName(), position);

        }
    }

    @Override
    public void onBindHeaderView(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public void onBindFooterView(RecyclerView.ViewHolder viewHolder, int position) {
    }

    @Override
    public int getBasicItemCount() {
        return objects != null ? objects.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {

        // Both modes inflate the grid row layout; only the width differs.
        View view = mInflater.inflate(R.layout.product_list_layout_row_gridview, parent, false);
        if (!isGridLayout) {

            // Converts 150dp to pixels with rounding, e.g. density 2.0 gives 300.5, which the int
            // cast truncates to 300.
            int width = (int) (150 * mContext.getResources().getDisplayMetrics().density + 0.5f);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
        ViewHolder viewHolder = new ViewHolder(view, onProductClickListener);
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(headerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {

        // Footer row inflated from the load-more layout; onBindFooterView leaves it unchanged.
        View view = mInflater.inflate(R.layout.load_more_layout, parent, false);

        LoadMoreViewHolder viewHolder = new LoadMoreViewHolder(view);
        return viewHolder;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * Non-static, so onClick can read the adapter's objects list.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView productImage = null;
        public AjioTextView brandName = null;
        public AjioTextView exclusive = null;
        public AjioTextView name = null;
        public TextView price = null;
        public TextView oldPrice = null;
        public AjioCircularImageView closetButton;
        public int productPosition;
        private TextView offerTv;
        private String itemCode;
        private LoadMoreProductListAdapter.OnProductClickListener onProductClickListener;

        public ViewHolder(View itemView, LoadMoreProductListAdapter.OnProductClickListener onProductClickListener) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.onProductClickListener = onProductClickListener;
            offerTv = (TextView) itemView.findViewById(R.id.offer_tv);
            productImage = (ImageView) itemView.findViewById(R.id.img_product);
            brandName = (AjioTextView) itemView.findViewById(R.id.item_brand);
            exclusive = (AjioTextView) itemView.findViewById(R.id.item_exclusive);
            name = (AjioTextView) itemView.findViewById(R.id.item_name);
            price = (TextView) itemView.findViewById(R.id.item_price);
            oldPrice = (TextView) itemView.findViewById(R.id.item_old_price);
            closetButton = (AjioCircularImageView) itemView.findViewById(R.id.save_to_list_circle);
            // The save button that exists in the row layout is hidden for every card in this list.
            closetButton.setVisibility(View.GONE);
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        @Override
        public void onClick(View v) {
            if (onProductClickListener != null) {
                // Uses the position recorded at bind time and replaces the product's code with the
                // colour group, so the listener receives the colour-group code.
                Product product = objects.get(productPosition);
                product.setCode(itemCode);
                onProductClickListener.onItemClicked(product);
            }
        }

    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}
