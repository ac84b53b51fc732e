/*
 * Binds wishlist products into grid rows for a RecyclerView: name, brand, price with a
 * struck-through earlier price and discount, an exclusive badge, a product image, a promotion
 * image and an out-of-stock overlay. onCreateViewHolder inflates the row and builds a ViewHolder
 * that reports row taps to the OnProductClickListener. onBindViewHolder then fills that holder
 * from the product at its position and wires the add and delete buttons. Deleting goes through a
 * confirmation dialog whose yes button reports the removed position to the listener and asks the
 * WishlistController to remove the product code. Each bind that finds a product image also appends
 * its file name to keyList, which callers read through getKeyList.
 */
package com.vallelia.ajio.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.uilib.glide.GlideAssist;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.drarorel.uilib.widgets.AjioCircularImageView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.calvitro.mobile.data.WebService;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.R;
import com.vallelia.ajio.controller.WishlistController;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.Stock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.iu;

public class ClosetListAdapter extends RecyclerView.a<RecyclerView.t> {
    /**
     * Ends with a slash, so image and promotion URLs are built by appending the server's relative
     * path.
     */
    private static final String URL_PREFIX_BASE_URL = HTTPConstants.BASE_URL + "/";
    private final Context mContext;
    public final OnProductClickListener mOnProductClickListener;
    private List<Product> objects;
    private final LayoutInflater mInflater;
    private WishlistController controller;
    /**
     * Grows by one entry for each bind that finds a product image. Nothing here clears it, so
     * binding the same row again appends its key again.
     */
    private List<String> keyList = new ArrayList<>();
    /**
     * Shared across binds but set back to true before each stock check, so it only describes the
     * product bound last.
     */
    private boolean isAllSizeOutOfStock = true;

    public ClosetListAdapter(Context context, List<Product> objects,
                             OnProductClickListener listener, WishlistController controller) {
        this.mContext = context;
        this.objects = objects;
        this.mOnProductClickListener = listener;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.controller = controller;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return (objects == null) ? 0 : objects.size();
    }

    public List<String> getKeyList() {
        return keyList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.t holder, final int position) {
        final ViewHolder localHolder = (ViewHolder) holder;


        final Product product = objects.get(position);
        // Stored first so a tap on the row reports this product's code, not the code of an earlier
        // product bound to the recycled holder.
        localHolder.setProduct(product);
        localHolder.name.setText(product.getName());
        localHolder.brandName.setText(product.getFnlColorVariantData().getBrandName());

        //Exclusive Logic
        Date exclusiveTillDate = null, currentDate = null;
        SimpleDateFormat simpleDateFormat;

        String exclusiveTill = product.getFnlColorVariantData().getExclusiveTill();

        // The badge shows only while the current time is before exclusiveTill, parsed in the
        // default time zone as yyyy-MM-dd'T'HH:mm:ss. A null or unparsable value leaves both dates
        // null, so the badge is hidden.
        if (exclusiveTill != null) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                exclusiveTillDate = simpleDateFormat.parse(exclusiveTill);
                currentDate = new Date();
            } catch (ParseException exception) {
                Log.getStackTraceString(exception);
            }
        }

        if ((exclusiveTillDate != null && currentDate != null) && (currentDate.compareTo(exclusiveTillDate) < 0)) {
            localHolder.exclusive.setVisibility(View.VISIBLE);
        } else {
            localHolder.exclusive.setVisibility(View.GONE);
        }

        // With no price, both price lines are hidden. Otherwise the current price is shown, and
        // the was price of the first variant, if any, decides the old price line.
        if (product.getPrice() != null) {
            localHolder.price.setVisibility(View.VISIBLE);
            localHolder.price.setText(Utils.numberUniversalRule(product.getPrice().getFormattedValue()));
            //setup for old price
            Price price = product.getPrice(), oldPrice = null;

            List<ProductOptionItem> list = product.getVariantOptions();
            if (list != null && list.size() > 0) {
                ProductOptionItem item = list.get(0);
                oldPrice = item.getWasPriceData();
            }
            if (price != null) {
                price.getFormattedValue();
            }

            // The old price line appears only when the was price, parsed as a float, is strictly
            // greater than the current price; equal prices hide it.
            if (oldPrice != null && (Float.valueOf(oldPrice.getValue()).compareTo(Float.valueOf(price.getValue())) > 0)) {
                float oldPriceFloat = Float.parseFloat(product.getPrice().getValue());
                float newPriceFloat = Float.parseFloat(oldPrice.getValue());
                // Here oldPriceFloat holds the current price and newPriceFloat the was price, so
                // the result is (was - current) / was * 100. With was 1000 and current 750 it is
                // 25.0, and rounding keeps 25.0.
                float percentFloat = ((newPriceFloat - oldPriceFloat) / newPriceFloat) * 100;
                float percentFloatRounded = (float) Math.round(percentFloat);
                String percent = Float.toString(percentFloatRounded);
                String percentageOff = Utils.getCorrectedNumber(percent) + "%";

                String priceLocal = price.getFormattedValue();
                // The old price text is "Rs. " with the corrected was price, then " (" plus the
                // discount and " off)".
                priceLocal = "Rs. " + Utils.getCorrectedNumber(oldPrice.getValue());

                String oldPriceS = priceLocal;
                oldPriceS = oldPriceS + " (" + percentageOff + " off)";
                // The SPANNABLE buffer type makes getText return a Spannable, which the cast on
                // the next line relies on.
                localHolder.oldPrice.setText(oldPriceS, TextView.BufferType.SPANNABLE);
                Spannable spannableString = (Spannable) localHolder.oldPrice.getText();
                StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
                // The strike covers the price text plus one more character, the space before the
                // bracket, leaving the discount unstruck. The next span tints the whole text.
                spannableString.setSpan(STRIKE_THROUGH_SPAN, 0, priceLocal.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan fcsBlue = new ForegroundColorSpan(Color.parseColor("#B09975"));
                spannableString.setSpan(fcsBlue, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                localHolder.oldPrice.setVisibility(View.VISIBLE);
            } else {
                localHolder.oldPrice.setVisibility(View.GONE);
            }

        } else {
            localHolder.price.setVisibility(View.GONE);
            localHolder.oldPrice.setVisibility(View.GONE);
        }
        localHolder.productImage.setVisibility(View.VISIBLE);

        // The listener captures this bind's position, which the yes button later reports as the
        // removed position.
        localHolder.deleteWishlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogForDeletingProduct(product, position);
            }
        });

        boolean imageFound = false;
        List<ProductImage> images = product.getImages();
        if (images != null) {
            // Only the first image whose format is product is used. Its file name after the last
            // slash goes into keyList, and it is loaded scaled to 48 by 60 dp with a 10 dp bottom
            // margin.
            for (ProductImage image : images) {

                if (!image.getFormat().equals("product")) {
                    continue;
                }
                imageFound = true;
                String url = URL_PREFIX_BASE_URL + image.getUrl();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) localHolder.productImage.getLayoutParams();
                params.setMargins(0, 0, 0, Utils.dpToPx(10));
                localHolder.productImage.setLayoutParams(params);
                keyList.add(url.substring(url.lastIndexOf('/') + 1));
                GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(mContext, url, localHolder.productImage, null, Utils.dpToPx(48), Utils.dpToPx(60));

                localHolder.productImage.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            }

            // With images present but none in product format the placeholder drawable is shown, as
            // it is when there is no image list at all.
            if (!imageFound) {
                localHolder.productImage.setImageResource(R.drawable.product_cell_placeholder);
            }

            // Any potential promotion shows one fixed picture, built from
            // WebService.getPromotionImageURL with the argument 1001. The promotion image is only
            // considered when the product has an image list; otherwise it is hidden.
            if (product.getPotentialPromotions() != null && product.getPotentialPromotions().size() > 0) {
                String promoURl = URL_PREFIX_BASE_URL + WebService.getPromotionImageURL(1001);
                localHolder.promoImage.setVisibility(View.VISIBLE);
                GlideAssist.getInstance().loadSrcImage(mContext, promoURl, localHolder.promoImage);
            } else {
                localHolder.promoImage.setVisibility(View.GONE);
            }
        } else {
            localHolder.productImage.setImageResource(R.drawable.product_cell_placeholder);
            localHolder.promoImage.setVisibility(View.GONE);
        }

        /*saveToList and addToBag or outOfStock*/
        isAllSizeOutOfStock = true;
        List<ProductOptionItem> list = product.getVariantOptions();
        if (list != null) {
            for (ProductOptionItem item : list) {
                Stock stockObj = item.getStock();
                if (stockObj != null && stockObj.getStockLevel() > 0) {
                    isAllSizeOutOfStock = false;
                    break;
                }
            }
        }

        if (isAllSizeOutOfStock) {
            localHolder.outOfStockLayout.setVisibility(View.VISIBLE);
            localHolder.outOfStockParent.setVisibility(View.VISIBLE);
        } else {
            localHolder.outOfStockLayout.setVisibility(View.GONE);
            localHolder.outOfStockParent.setVisibility(View.GONE);
        }

        // Out-of-stock rows still get a listener that does nothing, replacing the add action a
        // recycled holder may carry from an in-stock product.
        if (!isAllSizeOutOfStock) {
            localHolder.addToBag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    localHolder.addToCart(product);
                }
            });
        } else {
            localHolder.addToBag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // The save-to-closet button is hidden on every bind in this list.
        localHolder.saveToCloset.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.t onCreateViewHolder(ViewGroup parent, int vt) {
        View view = mInflater.inflate(R.layout.product_list_layout_row_gridview,
                parent, false);
        ViewHolder viewHolder = new ViewHolder(view, mOnProductClickListener);
        return viewHolder;
    }

    public void showDialogForDeletingProduct(final Product product, final int position) {
        // The builder's fields are filled directly: h from alert_msg_for_closet, i and j with the
        // yes label and its listener, and k and l with the cancel label and its listener. Then b()
        // is called on it.
        iu.a builder = new iu.a(mContext);

        builder.a.h = builder.a.a.getText(R.string.alert_msg_for_closet);

        DialogInterface.OnClickListener positiveButtonLisner = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Reports the position captured at bind time before asking the controller to
                // remove the product by its code.
                mOnProductClickListener.removedItemPosition(position);
                controller.removeProductFromWishlist(product.getCode());
            }
        };

        builder.a.i = builder.a.a.getText(R.string.yes);
        builder.a.j = positiveButtonLisner;


        DialogInterface.OnClickListener negativeButtonLisner = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        };


        builder.a.k = builder.a.a.getText(R.string.cancel);
        builder.a.l = negativeButtonLisner;
        builder.b();
    }

    /**
     * Row taps pass the product code, the add button passes the product, and the dialog's yes
     * button passes the bound position.
     */
    public interface OnProductClickListener {
        void onItemClicked(String code);

        void addToBag(Product product);

        void removedItemPosition(int position);
    }

    class ViewHolder extends RecyclerView.t implements View.OnClickListener {
        public ImageView addToBag = null;
        public ImageView deleteWishlist = null;
        public AjioAspectRatioImageView productImage = null;
        public TextView brandName = null;
        public TextView name = null;
        public TextView price = null;
        public TextView colors = null;
        public AjioTextView exclusive = null;
        public TextView oldPrice = null;
        public AjioTextView outOfStockLayout;
        public LinearLayout outOfStockParent;
        private ImageView promoImage;
        private AjioCircularImageView saveToCloset;
        private Product product;
        private OnProductClickListener onProductClickListener;

        /**
         * The add and delete buttons are made visible and the colors line hidden once, at
         * creation, since no bind changes them.
         */
        public ViewHolder(View view, OnProductClickListener onProductClickListener) {
            super(view);
            this.onProductClickListener = onProductClickListener;

            addToBag = (ImageView) view.findViewById(R.id.add_to_bag);
            addToBag.setVisibility(View.VISIBLE);
            deleteWishlist = (ImageView) view.findViewById(R.id.delete_closet_item);
            deleteWishlist.setVisibility(View.VISIBLE);
            productImage = (AjioAspectRatioImageView) view.findViewById(R.id.img_product);
            brandName = (AjioTextView) view.findViewById(R.id.item_brand);
            name = (TextView) view.findViewById(R.id.item_name);

            colors = (TextView) view.findViewById(R.id.item_colors);
            colors.setVisibility(View.GONE);

            oldPrice = (TextView) view.findViewById(R.id.item_old_price);
            price = (TextView) view.findViewById(R.id.item_price);
            outOfStockLayout = (AjioTextView) view.findViewById(R.id.out_of_stock);
            outOfStockParent = (LinearLayout) view.findViewById(R.id.out_of_stock_parent);
            view.setOnClickListener(this);
            promoImage = (ImageView) view.findViewById(R.id.img_promo);
            saveToCloset = (AjioCircularImageView) view.findViewById(R.id.save_to_list_circle);
            exclusive = (AjioTextView) view.findViewById(R.id.item_exclusive);
        }

        /**
         * Does nothing when no listener was given.
         */
        public void addToCart(Product product) {
            if (onProductClickListener != null)
                onProductClickListener.addToBag(product);
        }

        @Override
        public void onClick(View v) {
            if (onProductClickListener != null)
                onProductClickListener.onItemClicked(product.getCode());
        }

        public void setProduct(Product product) {
            this.product = product;
        }
    }
}
