/*
 * Shows a user's saved closet products in a RecyclerView with up to three row kinds: an optional
 * price-drop header at position 0, product cards, and a load-more footer at the end. getItemCount
 * adds one row for the header and one for the footer, so getData and getAbsolutePosition shift
 * adapter positions back by one when the header is counted. Each product bind reads savedData to
 * decide on a price-drop badge and builds price, stock, image and exclusivity state from the
 * Product. The setters for savedData, listImages and the price-drop flag change state that is read
 * only on the next bind, so rows show the change only after they are rebound. Clicks go to
 * OnProductClickListener, and binding the footer asks the scroll listener for the next page.
 */
package com.vallelia.ajio.view.closet;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.customviews.widgets.AjioCircularImageView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.onscrolllistener.RecyclerViewScrollListener;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductFnlColorVariantData;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.Stock;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ClosetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    public final OnProductClickListener mOnProductClickListener;
    /**
     * Product list held by reference; its size drives row counts, and useHeader and useFooter call
     * size() on it with no null check.
     */
    private List<Product> objects;
    private final LayoutInflater mInflater;
    private RecyclerViewScrollListener mLoadMoreListener;
    /**
     * Maps a product code to a saved price string; setProductData parses it with Float.valueOf
     * against the current price.
     */
    private HashMap<String, String> savedData = new HashMap<>();
    /**
     * Image URLs given to the header's PriceDropClosetAdapter each time the header is bound.
     */
    private ArrayList<String> listImages = new ArrayList<>();
    /**
     * Minimum drop, read once from the shared preference "price_drop_min_value"; a drop must be
     * strictly greater than this to show the badge.
     */
    private long mPriceDropValue;
    /**
     * When true, and the list is not empty, a header row is counted at position 0 and every
     * product row shifts down by one.
     */
    private boolean mIsPriceDropped = false;

    /**
     * Callbacks for the host; removedItemPosition receives a list index with the header offset
     * already removed.
     */
    public interface OnProductClickListener {
        void onItemClicked(Product product);

        void removedItemPosition(int position);

        void addToBag(Product product);

        void removePriceDropView();
    }

    public ClosetListAdapter(Context context, List<Product> objects, OnProductClickListener onProductClickListener, RecyclerViewScrollListener recyclerViewScrollListener) {
        this.mContext = context;
        this.objects = objects;
        this.mOnProductClickListener = onProductClickListener;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mLoadMoreListener = recyclerViewScrollListener;
        mPriceDropValue = AJIOApplication.getSharedPreferenceLong(mContext, "price_drop_min_value");
    }

    /**
     * Turns an adapter position into a list index; with the header shown, adapter position 3 maps
     * to list index 2.
     */
    private int getAbsolutePosition(int position) {
        return (useHeader() ? position - 1 : position);
    }

    /**
     * Uses the same header shift as getAbsolutePosition, so both must agree on useHeader at bind
     * time.
     */
    private Product getData(int position) {
        return (useHeader() ? objects.get(position - 1) : objects.get(position));
    }

    // View types: 1 = price drop header, 2 = product item, 3 = load-more footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        switch (viewType) {
            case 2:
                itemView = mInflater.inflate(R.layout.product_list_layout_row_gridview, parent, false);
                return new ViewHolder(itemView, mOnProductClickListener);
            case 3:
                itemView = mInflater.inflate(R.layout.productlistfooter, parent, false);
                return new LoadMoreViewHolder(itemView);
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pricedrop_layout, parent, false);
                return new MergedOOSProductsViewHolder(itemView, mOnProductClickListener);
            // getItemViewType can return -1, which falls through to here and gets a product card
            // holder.
            default:
                itemView = mInflater.inflate(R.layout.product_list_layout_row_gridview, parent, false);
                return new ViewHolder(itemView, mOnProductClickListener);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Any type other than 1, 2 or 3 is created but left unbound.
        switch (getItemViewType(position)) {
            case 1:
                // The header content is filled in only while the flag is set; otherwise the row
                // keeps whatever it last showed.
                if(mIsPriceDropped) {
                    ((MergedOOSProductsViewHolder) holder).displayMergeOOSProducts(null);
                }
                break;
            case 2: {
                setProductData(holder, position);
                break;
            }
            case 3: {
                setFooterView((LoadMoreViewHolder) holder);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 10 products with more pages and the flag set gives 10 + 1 footer + 1 header =
        // 12 rows.
        int count = 0;
        if (objects == null) {
            count = 0;
        } else {
            count = objects.size();
        }

        if (useFooter())
            count++;
        if (useHeader()) {
            count++;
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {

        // Checked before the footer test, so position 0 is always the header while the flag is
        // set.
        if (position == 0 && mIsPriceDropped) {
            return 1;
        }

        // With 12 rows and a footer, position 11 is the footer; with no footer this test is
        // skipped for every position.
        if (position >= getItemCount() - 1 && useFooter())
            return 3;

        // Positions past the product count, which can only arise when no footer is counted, return
        // -1.
        if (position > objects.size()) {
            return -1;
        }

        return 2;
    }

    /**
     * Every view is set in both branches of each check because holders are recycled, and a value
     * left unset would keep the last product's state.
     */
    private void setProductData(final RecyclerView.ViewHolder baseHolder, final int position) {
        final ViewHolder holder = (ViewHolder) baseHolder;
        // getData applies the header shift, so position here is the adapter position, not the list
        // index.
        final Product product = getData(position);

        holder.setProduct(product);

        holder.name.setText(product.getName());

        // The brand from the colour variant data wins; otherwise the product's own brand is used,
        // and the text is cleared when neither exists.
        if (product.getFnlColorVariantData() != null && product.getFnlColorVariantData().getBrandName() != null) {
            holder.brandName.setText(product.getFnlColorVariantData().getBrandName());
        } else if (product.getBrandName() != null) {
            holder.brandName.setText(product.getBrandName());
        } else {
            holder.brandName.setText(null);
        }

        // Example: saved "1999" and current "1499" give a drop of 500, shown rounded as 500 if it
        // exceeds mPriceDropValue; with a threshold of 500 the badge stays hidden.
        if(UiUtils.isClosetPriceDropEnable() && product.getPrice() != null && savedData.containsKey(product.getCode())) {
            float currentPrice = Float.valueOf(product.getPrice().getValue());
            float savedPrice = Float.valueOf(savedData.get(product.getCode()));
            float pricedropPrice = savedPrice - currentPrice;
            if (pricedropPrice > 0 && pricedropPrice > mPriceDropValue) {
                holder.llPricedropText.setText(UiUtils.getString(R.string.price_drop_formatted,Math.round(pricedropPrice)));
                holder.llPricedrop.setVisibility(View.VISIBLE);
            }else {
                holder.llPricedrop.setVisibility(View.GONE);
            }
        }else {
            holder.llPricedrop.setVisibility(View.GONE);
        }

        String exclusiveTill = null;
        if(product.getFnlColorVariantData() != null){
            exclusiveTill = product.getFnlColorVariantData().getExclusiveTill();
        }
        Date mDate = null;
        Date exclusiveDate = null;
        // exclusiveTill is parsed as local date and time; a parse failure is logged and leaves
        // exclusiveDate null, which hides the badge.
        if(null != exclusiveTill){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                exclusiveDate = sdf.parse(exclusiveTill);
                // Set only after a successful parse, so a non-null exclusiveDate always comes with
                // a non-null mDate below.
                mDate = new Date();
            } catch (ParseException e) {
                AppUtils.logExceptionInFabric(e);
                Log.getStackTraceString(e);
            }
        }
        // The exclusive badge shows only while the current time is before the exclusivity end.
        if (exclusiveDate != null && mDate.compareTo(exclusiveDate) < 0) {
            holder.exclusive.setVisibility(View.VISIBLE);
        } else {
            holder.exclusive.setVisibility(View.GONE);
        }

        if (product.getPrice() != null) {
            holder.price.setVisibility(View.VISIBLE);
            holder.price.setText(Utility.numberUniversalRule(product.getPrice().getFormattedValue()));
            Price currentPrice = product.getPrice();
            Price wasPrice = null;
            List<ProductOptionItem> optionItemList = product.getVariantOptions();
            // The was-price comes only from the first variant option; later variants are not
            // consulted.
            if (optionItemList != null && optionItemList.size() > 0)
                wasPrice = optionItemList.get(0).getWasPriceData();

            // The old price line shows only when the was-price is strictly higher than the current
            // price.
            if (wasPrice != null && Float.valueOf(wasPrice.getValue()).compareTo(Float.valueOf(currentPrice.getValue())) > 0) {

                float nowPrice = Float.parseFloat(product.getPrice().getValue());
                float wasP = Float.parseFloat(wasPrice.getValue());
                // Example: was 2000 and now 1500 give (500 / 2000) * 100 = 25, which
                // Float.toString turns into "25.0" before getCorrectedNumber formats it.
                String priceOff = Utility.getCorrectedNumber(Float.toString(Math.round(((wasP - nowPrice) / wasP) * 100)));
                priceOff = priceOff + "%";
                String wasPriceStr = String.format("₹%s", Utility.getCorrectedNumber(wasPrice.getValue()));
                // Builds "₹<was>  (<pct>% off)" with two spaces; the span offsets below rely on
                // this exact layout.
                String saleprice = wasPriceStr + "  " + "(" + priceOff + " off" + ")";

                // BufferType.SPANNABLE makes getText return a Spannable, which the cast on the
                // next line needs.
                holder.oldPrice.setText(saleprice, TextView.BufferType.SPANNABLE);
                Spannable spannable = (Spannable) holder.oldPrice.getText();

                // Strikes through only the rupee amount; the colour span starts after the first
                // space and runs to the end of the bracketed discount.
                spannable.setSpan(new StrikethroughSpan(), 0, wasPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#B09975")), wasPriceStr.length() + 1, saleprice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.oldPrice.setVisibility(View.VISIBLE);
            } else {
                holder.oldPrice.setVisibility(View.GONE);
            }
        } else {
            holder.price.setVisibility(View.GONE);
            holder.oldPrice.setVisibility(View.GONE);
        }

        holder.productImage.setVisibility(View.VISIBLE);

        // Rebound on every bind so the listener captures this row's product and position; the
        // dialog receives the list index, not the adapter position.
        holder.deleteWishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogForDeletingProduct(product, getAbsolutePosition(position));
            }
        });


        List<ProductImage> productImageList = product.getImages();
        boolean hasProductImage = false;
        // Loads the first image whose format is "product" through GlideAssist, with a 10dp bottom
        // margin; if none matches, the placeholder is shown.
        if (productImageList != null) {

            for (ProductImage image : productImageList) {

                if (!TextUtils.isEmpty(image.getFormat()) && image.getFormat().equals("product")) {
                    String url = image.getUrl();

                    hasProductImage = true;
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.productImage.getLayoutParams();
                    lp.setMargins(0, 0, 0, Utility.dpToPx(10));
                    holder.productImage.setLayoutParams(lp);
                    GlideAssist.getInstance().loadCapsuleDrawable(mContext,UrlHelper.getImageUrl(url), holder.productImage);
                    break;

                }
            }
            if (!hasProductImage) {
                holder.productImage.setImageResource(R.drawable.product_cell_placeholder);
            }

            // Promotions are checked only when an image list exists; a product with no image list
            // always hides the offer tag.
            if (product.getPotentialPromotions() != null && product.getPotentialPromotions().size() > 0) {
                holder.offerTv.setVisibility(View.VISIBLE);
            } else {
                holder.offerTv.setVisibility(View.GONE);
            }

        } else {
            holder.productImage.setImageResource(R.drawable.product_cell_placeholder);
            holder.offerTv.setVisibility(View.GONE);
        }

        // A product with variants is out of stock unless one variant has stock left
        boolean isProductOOS = false;
        List<ProductOptionItem> productOptionItems = product.getVariantOptions();
        // A product with no variant options is never treated as out of stock; a variant with a
        // null Stock counts as having none.
        if (productOptionItems != null && productOptionItems.size() > 0) {
            isProductOOS = true;
            for (ProductOptionItem productOptionItem : productOptionItems) {
                Stock stock = productOptionItem.getStock();
                if (stock != null && stock.getStockLevel() > 0) {
                    isProductOOS = false;
                    break;
                }
            }
        }

        if (isProductOOS) {
            holder.outOfStockLayout.setVisibility(View.VISIBLE);
            holder.outOfStockParent.setVisibility(View.VISIBLE);
        } else {
            holder.outOfStockLayout.setVisibility(View.GONE);
            holder.outOfStockParent.setVisibility(View.GONE);
        }

        // An out-of-stock row gets an empty listener, which replaces one left by a previous bind
        // of the recycled holder.
        if (!isProductOOS) {
            holder.addToBag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.addToCart(product);
                }
            });
        } else {
            holder.addToBag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // The save-to-closet control is hidden for every product card.
        holder.saveToCloset.setVisibility(View.GONE);
    }

    /**
     * On Yes it reports the list index to the listener and then removes the product by code; the
     * listener must be a ClosetFragment or the cast throws ClassCastException.
     */
    private void showDialogForDeletingProduct(final Product product, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(R.string.alert_msg_for_closet)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mOnProductClickListener.removedItemPosition((position));
                        ((ClosetFragment)mOnProductClickListener).removeProductFromCloset(product.getCode());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Both footer views start hidden so a recycled footer never keeps stale state, and each footer
     * bind asks for the next page.
     */
    private void setFooterView(LoadMoreViewHolder footer) {
        footer.progressLayout.setVisibility(View.GONE);
        footer.staytunedMessageTv.setVisibility(View.GONE);

        if (mLoadMoreListener != null) {

            mLoadMoreListener.onLoadMore();

            footer.progressLayout.setVisibility(View.VISIBLE);
            // On the last page the spinner is replaced by the stay-tuned message.
            if (mLoadMoreListener.isLastPage()) {
                footer.progressLayout.setVisibility(View.GONE);
                footer.staytunedMessageTv.setVisibility(View.VISIBLE);
            } else {
                footer.staytunedMessageTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A footer is counted only for a non-empty list with more pages; mLoadMoreListener must be
     * non-null whenever the list is non-empty.
     */
    private boolean useFooter() {
        return (objects.size() != 0 && !mLoadMoreListener.isLastPage());
    }

    /**
     * Needs both a non-empty list and the price-drop flag; getItemViewType checks only the flag
     * for position 0.
     */
    private boolean useHeader() {
        return (objects.size() != 0 && ismIsPriceDropped());
    }

    /**
     * Footer holder with a progress frame and a stay-tuned message.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout progressLayout;
        private AjioTextView staytunedMessageTv;

        private LoadMoreViewHolder(View itemView) {
            super(itemView);
            staytunedMessageTv = (AjioTextView) itemView.findViewById(R.id.tv_productliststaytunedmessage);
            progressLayout = (FrameLayout) itemView.findViewById(R.id.filter_framelayout_hybris);
        }
    }

    /**
     * Product card holder; a tap anywhere on the card reports the product most recently stored by
     * setProduct.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView addToBag = null;
        public ImageView deleteWishlist = null;
        public AjioAspectRatioImageView productImage = null;
        public TextView brandName = null;
        public TextView name = null;
        public TextView price = null;
        public TextView colors = null;
        public AjioTextView exclusive = null;
        public TextView oldPrice;

        public AjioTextView outOfStockLayout;
        public LinearLayout outOfStockParent;
        private AjioCircularImageView saveToCloset;
        private OnProductClickListener onProductClickListener;
        private Product product;
        private TextView offerTv;

        public LinearLayout llPricedrop;
        public AjioTextView llPricedropText;

        public ViewHolder(View itemView, final OnProductClickListener onProductClickListener) {
            super(itemView);

            this.onProductClickListener = onProductClickListener;
            addToBag = (ImageView) itemView.findViewById(R.id.add_to_bag);
            // The add-to-bag and delete controls are forced visible when the card is created.
            addToBag.setVisibility(View.VISIBLE);

            deleteWishlist = (ImageView) itemView.findViewById(R.id.delete_closet_item);
            deleteWishlist.setVisibility(View.VISIBLE);
            productImage = (AjioAspectRatioImageView) itemView.findViewById(R.id.img_product);
            brandName = (AjioTextView) itemView.findViewById(R.id.item_brand);
            name = (TextView) itemView.findViewById(R.id.item_name);
            oldPrice = (TextView) itemView.findViewById(R.id.item_old_price);
            price = (TextView) itemView.findViewById(R.id.item_price);
            outOfStockLayout = (AjioTextView) itemView.findViewById(R.id.out_of_stock);
            outOfStockParent = (LinearLayout) itemView.findViewById(R.id.out_of_stock_parent);

            itemView.setOnClickListener(this);

            offerTv = (TextView) itemView.findViewById(R.id.offer_tv);
            saveToCloset = (AjioCircularImageView) itemView.findViewById(R.id.save_to_list_circle);
            exclusive = (AjioTextView) itemView.findViewById(R.id.item_exclusive);

            llPricedrop = (LinearLayout) itemView.findViewById(R.id.row_closet_product_layout_pricedrop);
            llPricedropText = (AjioTextView) itemView.findViewById(R.id.row_closet_product_tv_price_drop);

        }

        @Override
        public void onClick(View v) {
            // Does nothing if the holder was created without a listener.
            if (this.onProductClickListener != null)
                this.onProductClickListener.onItemClicked(this.product);
        }

        public void addToCart(Product product) {
            if (this.onProductClickListener != null)
                this.onProductClickListener.addToBag(product);
        }

        /**
         * Must be called during bind, before any click, or onClick reports null or the previous
         * product.
         */
        public void setProduct(Product product) {
            this.product = product;
        }
    }

    public ArrayList<String> getListImages() {
        return listImages;
    }

    /**
     * Replaces the list reference; the header picks it up the next time it is bound.
     */
    public void setListImages(ArrayList<String> listImages) {
        this.listImages = listImages;
    }

    /**
     * Header holder that shows price-drop text and a horizontal list of products inside the closet
     * list.
     */
    public class MergedOOSProductsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView typeView;
        private TextView mergeOOSLabelView;
        private TextView mergeOOSMessageView;
        private int mViewType;
        private RecyclerView productsListView;

        Fragment fragment = null;

        public MergedOOSProductsViewHolder(View view, OnProductClickListener onProductClickListener) {
            super(view);

            typeView = (ImageView) view.findViewById(R.id.iv_type_indicator);
            mergeOOSLabelView = (TextView) view.findViewById(R.id.tv_merge_oos_label);
            mergeOOSMessageView = (TextView) view.findViewById(R.id.tv_merge_oos_message);
            view.findViewById(R.id.iv_close).setOnClickListener(this);
            productsListView = (RecyclerView) view.findViewById(R.id.merge_oos_product_list);

            // The nested list gets a horizontal layout manager only when the listener is a
            // Fragment; otherwise no layout manager is set.
            if(onProductClickListener instanceof Fragment) {
                fragment = ((Fragment) onProductClickListener);
            }
            if(fragment != null) {
                productsListView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                productsListView.setHasFixedSize(true);
            }

        }

        /**
         * Sets the price-drop icon and text, then attaches a new PriceDropClosetAdapter built from
         * the fragment and the current image list on each call.
         */
        private void displayMergeOOSProducts(ArrayList<CartEntry> products) {
            typeView.setImageDrawable(UiUtils.getDrawable(R.drawable.ajio_price_drop));
            mergeOOSLabelView.setText(UiUtils.getString(R.string.pricedrop_closet));
            mergeOOSMessageView.setText(UiUtils.getString(R.string.pricedrop_closet_message));
            PriceDropClosetAdapter adapter = new PriceDropClosetAdapter(fragment,getListImages());
            productsListView.setAdapter(adapter);
        }

        @Override
        public void onClick(View v) {
            // The close button asks the host to remove the price-drop header.
            if (v.getId() == R.id.iv_close)
                mOnProductClickListener.removePriceDropView();
        }

        /**
         * Returns early unless data is a Cart; a view type other than 3, 4 or 5 changes nothing.
         */
        public void setData(Object data, boolean isNodata, int updateviewType) {
            Cart cart = null;
            if (data instanceof Cart) {
                cart = (Cart) data;
            }
            if (cart == null) {
                return;
            }

            mViewType = updateviewType;

            // 3 = merged entries, 4 = out-of-stock entries, 5 = low-stock entries
            switch (mViewType) {
                case 5:
                    displayMergeOOSProducts(cart.getLowStockCartEntries());
                    break;
                case 3:
                    displayMergeOOSProducts(cart.getMergedCartEntries());
                    break;
                case 4:
                    displayMergeOOSProducts(cart.getOosCartEntries());
                    break;
            }
        }
    }

    /**
     * Returns the live map, so changes made through it are read on the next bind.
     */
    public HashMap<String, String> getSavedData() {
        return savedData;
    }

    public void setSavedData(HashMap<String, String> savedData) {
        this.savedData = savedData;
    }

    public boolean ismIsPriceDropped() {
        return mIsPriceDropped;
    }

    /**
     * Changes the row count and the meaning of every position, so the adapter must be notified and
     * rebound after calling this.
     */
    public void setmIsPriceDropped(boolean mIsPriceDropped) {
        this.mIsPriceDropped = mIsPriceDropped;
    }
}
