/*
 * Shows a list of products under a single header view, in either a grid or a list row layout.
 * getItemCount adds one slot for the header, and useFooter turns the load-more footer off. Each
 * product row shows its name and brand, and an exclusive badge while its exclusive-till time is
 * still ahead. It also shows the price, the struck-through earlier price with a discount
 * percentage when that price is higher, and one image. setHeaderView must be called before the
 * header row is created, because onCreateHeaderViewHolder wraps whatever view the field holds at
 * that moment. A row tap passes the product's colour group to the OnProductClickListener.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.uilib.glide.GlideAssist;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.widgets.AjioCircularImageView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.R;
import com.vallelia.ajio.adapter.LoadMoreProductListAdapter;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.widgets.HeaderRecyclerViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class CaspuleProductListGridCAdapter extends HeaderRecyclerViewAdapter<RecyclerView.t> {
    /**
     * Put in front of every image path taken from product data, so a path "p/1.jpg" becomes the
     * base URL followed by "/p/1.jpg".
     */
    private static final String URL_PREFIX_BASE_URL = HTTPConstants.BASE_URL + "/";
    private final Activity mContext;
    private final LayoutInflater mInflater;
    /**
     * Held by reference, not copied, and read again on every bind, so a caller that changes this
     * list must notify the adapter. A null list counts as zero products.
     */
    private List<Product> objects;
    private LoadMoreProductListAdapter.OnProductClickListener onProductClickListener;
    /**
     * Selects the row layout in onCreateBasicItemViewHolder and the image margins in
     * onBindBasicItemView. The ViewHolder constructor also reads it.
     */
    private boolean isGridLayout;
    private View headerView;
    private handleClosetAdd closetAdd;
    private boolean outfitType = true;

    public interface LoadMoreListener {
        boolean hasLoadMore();

        void loadmore();

        boolean isLoading();
    }
    public interface handleClosetAdd {
        void addToCloset(String colorGroup, int position);
    }
    public CaspuleProductListGridCAdapter(Activity context,
                                          LoadMoreProductListAdapter.OnProductClickListener onProductClickListener,
                                          int columns,
                                          List<Product> objects) {
        super();
        this.mContext = context;
        this.objects = objects;
        this.onProductClickListener = onProductClickListener;

        this.mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // default value
        isGridLayout = true;
    }

    /**
     * Stores the mode and asks the RecyclerView to rebind every row, so the image margins follow
     * the new mode.
     */
    public void setGridLayout(final boolean isGridLayout) {
        this.isGridLayout = isGridLayout;
        this.notifyDataSetChanged();
    }

    @Override
    public boolean useHeader() {
        return true;
    }

    @Override
    public boolean useFooter() {
        return false;
    }

    @Override
    public int getBasicItemCount() {
        return objects != null ? objects.size() : 0;
    }

    @Override
    public int getBasicItemType(int position) {
        return position;
    }

    /**
     * Product count plus one for the header. The footer adds nothing while useFooter returns
     * false, so 10 products give 11 rows.
     */
    @Override
    public int getItemCount() {
        int count = getBasicItemCount();
        if (useHeader()) {
            count++;
        }
        return useFooter() ? count + 1 : count;
    }

    /**
     * Wraps the view given to setHeaderView; nothing here inflates a header.
     */
    @Override
    public RecyclerView.t onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(headerView);
    }

    /**
     * Inflates the load-more row, although getItemCount leaves no slot for a footer while
     * useFooter is false.
     */
    @Override
    public RecyclerView.t onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.load_more_layout, parent, false);
        return new LoadMoreViewHolder(view);
    }

    /**
     * Picks the row layout from isGridLayout as it stands when the holder is created.
     */
    @Override
    public RecyclerView.t onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (isGridLayout) {
            view = mInflater.inflate(R.layout.product_list_layout_row_gridview, parent, false);
        } else {
            view = mInflater.inflate(R.layout.product_list_layout_row, parent, false);

        }
        return new ViewHolder(view, onProductClickListener);
    }

    @Override
    public void onBindHeaderView(RecyclerView.t holder, final int position) {
    }

    @Override
    public void onBindBasicItemView(RecyclerView.t holder, int position) {


        ViewHolder hold = (ViewHolder) holder;
        Product mModel = objects.get(position);
        // The colour group is stored on the holder, and the click handler later sends it to the
        // listener as the item code.
        String prodCode = mModel.getFnlColorVariantData().getColorGroup();
        hold.setItemCode(prodCode);
        hold.name.setText(mModel.getName());
        hold.brandName.setText(mModel.getFnlColorVariantData().getBrandName());

        String exclusiveTill = mModel.getFnlColorVariantData().getExclusiveTill();
        Date currentDate = null;
        Date exclusiveTillDate = null;
        // The pattern has no zone, so the time is read in the device's default zone, as in
        // "2030-01-01T10:00:00". When parsing fails, both dates stay null and the badge is hidden
        // below.
        if(exclusiveTill!=null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                exclusiveTillDate = sdf.parse(exclusiveTill);
                currentDate = new Date();

            } catch (ParseException e) {
                Log.getStackTraceString(e);
            }
        }
        // The badge shows only while now is strictly before exclusiveTill; an equal or past time
        // hides it. Every branch sets the visibility, so a rebound holder never keeps the badge
        // from an earlier product.
        if(exclusiveTillDate!=null && currentDate!=null) {
            if (currentDate.compareTo(exclusiveTillDate) < 0)
                hold.exclusive.setVisibility(View.VISIBLE);
            else
                hold.exclusive.setVisibility(View.GONE);
        }else{
            hold.exclusive.setVisibility(View.GONE);
        }
        if (mModel.getPrice() != null) {
            hold.price.setText("Rs. " + Utils.getCorrectedNumber(mModel.getPrice().getFormattedValue()));
            hold.price.setVisibility(View.VISIBLE);
            Price price = mModel.getPrice();
            Price wasPriceData = mModel.getWasPriceData();
            // The discount text appears only when the earlier price is strictly higher. An equal
            // or lower earlier price hides oldPrice.
            if(wasPriceData!=null && Float.parseFloat(wasPriceData.getValue()) > Float.parseFloat(price.getValue())) {
                String origPrice = mModel.getPrice().getValue();
                String wasPrice = wasPriceData.getValue();
                float priceFactorDifferenceValue = Float.parseFloat(origPrice);
                float priceFactorDifferenceWas = Float.parseFloat(wasPrice);
                // Discount is (was - now) / was * 100. For was 2000 and now 1500 that gives 500 /
                // 2000 * 100 = 25.0. The string "25.0" goes through Utils.getCorrectedNumber, and
                // then "%" is appended.
                String priceFactorDifference = Utils.getCorrectedNumber(Float.toString((priceFactorDifferenceWas - priceFactorDifferenceValue) / priceFactorDifferenceWas * 100F)) + "%";
                String formattedWasValue = "Rs. " + Utils.getCorrectedNumber(wasPriceData.getValue());
                String demo1 = formattedWasValue + " (" + priceFactorDifference + " off)";
                // SPANNABLE makes getText return a Spannable, which the cast on the next line
                // needs.
                hold.oldPrice.setText(demo1, TextView.BufferType.SPANNABLE);
                Spannable spannable = (Spannable) hold.oldPrice.getText();
                // Strikes through "Rs. " and the earlier price. The end index reaches one
                // character further, into the space before the bracket.
                spannable.setSpan(new StrikethroughSpan(), 0, formattedWasValue.length()+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Colours the whole text, including the "(x% off)" part.
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#B09975")), 0, demo1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hold.oldPrice.setVisibility(View.VISIBLE);
            }else{
                hold.oldPrice.setVisibility(View.GONE);
            }

        } else {
            // Without a price, both price views are hidden, so a reused holder shows no stale
            // amounts.
            hold.price.setVisibility(View.GONE);
            hold.oldPrice.setVisibility(View.GONE);
        }
        hold.productImage.setVisibility(View.VISIBLE);
        // Products marked TOGGLE_ON_PRODUCT or TOGGLE_OFF_PRODUCT, in any case, show the colour
        // variant's outfit picture. All other products use their own image list.
        if(mModel.getFnlProductData().getToggleOn().equalsIgnoreCase("TOGGLE_ON_PRODUCT") || mModel.getFnlProductData().getToggleOn().equalsIgnoreCase("TOGGLE_OFF_PRODUCT")){
            String imageURL = URL_PREFIX_BASE_URL + mModel.getFnlColorVariantData().getOutfitPictureURL();
            GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(mContext, imageURL, hold.productImage, null, Utils.dpToPx(48), Utils.dpToPx(60));
            hold.productImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }else {
            final List<ProductImage> images = mModel.getImages();
            if (images != null && !images.isEmpty()) {
                String imageURL = null;
                // Uses the first image whose format is "mobileProductListingImage", and falls back
                // to the first image in the list. A null or empty list loads nothing.
                for (final ProductImage image : images) {
                    if (image.getFormat().equalsIgnoreCase("mobileProductListingImage")) {
                        imageURL = URL_PREFIX_BASE_URL + image.getUrl();
                        break;
                    }
                }
                if (imageURL == null) {
                    imageURL = URL_PREFIX_BASE_URL + images.get(0).getUrl();
                }
                RelativeLayout.LayoutParams imgLayoutParams = (RelativeLayout.LayoutParams) hold.productImage.getLayoutParams();
                // Grid rows get only a 10dp bottom margin; list rows also get 20dp on each side.
                // This is set on every bind because a holder may be reused.
                if (isGridLayout) {
                    imgLayoutParams.setMargins(0, 0, 0, Utils.dpToPx(10));
                } else {
                    imgLayoutParams.setMargins(Utils.dpToPx(20), 0, Utils.dpToPx(20), Utils.dpToPx(10));
                }
                hold.productImage.setLayoutParams(imgLayoutParams);

                GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(mContext, imageURL, hold.productImage, null, Utils.dpToPx(48), Utils.dpToPx(60));
                hold.productImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
    }

    @Override
    public void onBindFooterView(RecyclerView.t holder, int position) {
    }

    /**
     * Finds the row's views once and sends this row's colour group to the product listener when
     * the row is tapped.
     */
    class ViewHolder extends RecyclerView.t implements View.OnClickListener {
        public RelativeLayout parentLayout = null;
        public ImageView productImage = null;
        public AjioTextView brandName = null;
        public AjioTextView exclusive = null;
        public AjioTextView name = null;
        public TextView price = null;
        public TextView oldPrice = null;
        public AjioCircularImageView closetButton;
        private LoadMoreProductListAdapter.OnProductClickListener onProductClickListener;
        private String itemCode;

        public ViewHolder(View itemView, LoadMoreProductListAdapter.OnProductClickListener onProductClickListener) {
            super(itemView);
            itemView.setOnClickListener(this);
            // parent_layout is looked up only for the list layout, so in grid mode parentLayout
            // stays null.
            if (!isGridLayout)
                parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
            this.onProductClickListener = onProductClickListener;
            productImage = (ImageView) itemView.findViewById(R.id.img_product);
            brandName = (AjioTextView) itemView.findViewById(R.id.item_brand);
            exclusive = (AjioTextView) itemView.findViewById(R.id.item_exclusive);
            name = (AjioTextView) itemView.findViewById(R.id.item_name);
            price = (TextView) itemView.findViewById(R.id.item_price);
            oldPrice = (TextView) itemView.findViewById(R.id.item_old_price);
            closetButton = (AjioCircularImageView) itemView.findViewById(R.id.save_to_list_circle);
            // The save-to-closet button is hidden on every row this adapter creates.
            closetButton.setVisibility(View.GONE);
        }

        public void setItemCode(String str) {
            this.itemCode = str;
        }

        @Override
        public void onClick(View v) {
            // With no listener, taps are ignored.
            if(this.onProductClickListener!=null) {
                onProductClickListener.onItemClicked(itemCode);
            }
        }
    }

    static class HeaderViewHolder extends RecyclerView.t {
        public HeaderViewHolder(View v) {
            super(v);
        }
    }

    static class LoadMoreViewHolder extends RecyclerView.t {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Must be called before the RecyclerView creates the header row.
     */
    public void setHeaderView(View headerView){
        this.headerView = headerView;
    }
}
