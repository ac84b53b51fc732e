/*
 * Shows up to a given number of products from an Encapsule as "shop the look" rows, each with the
 * outfit image, brand, price, a struck-through MRP, a promo badge and an optional add-to-bundle
 * button. The constructor copies usable products into its own list and reads the bundle-offer flag
 * once; nothing changes that list later. Binding first resets every field of a recycled row, then
 * fills it, and stores the row's position and colour group on the holder for the click handler.
 * Clicks reach the owning fragment only when it implements OnShopTheLookClickListener; image taps
 * also push an analytics event, and bundle taps also update state on the fragment as a
 * ProductDetailsFragment.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductFnlColorVariantData;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopTheLookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Product> mProductList;

    private Fragment mFragment;

    private String URL_PREFIX_BASE_URL;

    private OnShopTheLookClickListener mOnShopTheLookClickListener;
    private Encapsule mEncapsule;
    private boolean mIsBundleOfferEnabled = false;

    /**
     * Keeps only non-null products that have colour-variant data, in their original order, and
     * stops at shopTheLookViewSize. For example, with a size of 3 and products [A, null, B, C
     * without variant data, D], the list becomes [A, B, D]. A null encapsule or product list gives
     * an empty list with bundle offers off.
     */
    public ShopTheLookAdapter(Fragment fragmentContext, Encapsule encapsule, int shopTheLookViewSize) {
        this.mFragment = fragmentContext;
        // The base URL is used as is, so getPromotionImageURL's result is appended to it without
        // an added separator.
        URL_PREFIX_BASE_URL = UrlHelper.getBaseUrl();// This URL Prefix to be added to all URLs which are received
        mProductList = new ArrayList<>();
        mEncapsule = encapsule;

        if (mEncapsule != null) {
            if (mEncapsule.getProducts() != null) {
                for (int i = 0; mProductList.size() < shopTheLookViewSize && i < mEncapsule.getProducts().size(); i++) {
                    if (mEncapsule.getProducts().get(i) != null && mEncapsule.getProducts().get(i).getFnlColorVariantData() != null) {
                        mProductList.add(mEncapsule.getProducts().get(i));
                    }
                }
            }
            mIsBundleOfferEnabled = mEncapsule.isBundleOfferEnabled();
        }

        // No setter exists for this listener, so when the fragment does not implement the
        // interface every click is ignored.
        if (mFragment instanceof OnShopTheLookClickListener) {
            mOnShopTheLookClickListener = (OnShopTheLookClickListener) mFragment;
        }
    }

    @Override
    public int getItemCount() {
        return mProductList != null ? mProductList.size() : 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View cellView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_shop_the_look, parent, false);
        return new ProductViewHolder(cellView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder customViewHolder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) customViewHolder;
        setShopTheLookData(viewHolder, position);
    }

    class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout mainLayout;
        ImageView promoImage;
        ImageView itemImage;
        TextView itemBrand;
        TextView priceTv;
        TextView oldPriceTv;
        AjioTextView tv_addbundle;
        int position;
        String productCode;
        String productColorGroup;

        /**
         * The image and the bundle button share this holder as their click listener and are told
         * apart by view id in onClick.
         */
        private ProductViewHolder(View view) {
            super(view);
            mainLayout = (RelativeLayout)view.findViewById(R.id.row_shop_the_look);
            oldPriceTv = (TextView) view.findViewById(R.id.capsule_item_old_price);
            promoImage = (ImageView) view.findViewById(R.id.row_stl_imv_promo);
            itemImage = (ImageView) view.findViewById(R.id.capsule_image);
            itemBrand = (TextView) view.findViewById(R.id.capsule_item_brand_name);
            priceTv = (TextView) view.findViewById(R.id.capsule_item_price);
            tv_addbundle = (AjioTextView) view.findViewById(R.id.tv_addbundle);
            itemImage.setOnClickListener(this);
            tv_addbundle.setOnClickListener(this);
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

            if (mOnShopTheLookClickListener == null) {
                return;
            }

            switch (view.getId()) {
                case R.id.capsule_image:
                    // Rows whose colour group is empty do not react to clicks.
                    if (TextUtils.isEmpty(productColorGroup)) {
                        return;
                    }
                    if (mOnShopTheLookClickListener != null) {
                        // The colour group is passed as the first argument, which the interface
                        // calls imageURL.
                        mOnShopTheLookClickListener.onShopTheLookItemClick(productColorGroup, mProductList.get(position), position);
                        Product product = mProductList.get(position);
                        Map<String, String> firebaseProductClickMap = new HashMap<>();
                        firebaseProductClickMap.put("Event", "WidgetClick");
                        firebaseProductClickMap.put("WidgetId", "ShopTheLook");
                        firebaseProductClickMap.put("WidgetName", product.getName());
                        firebaseProductClickMap.put("PageType", "Product");
                        // PageId is the product code when it contains "_", otherwise the base
                        // product; for example a code "X_1" is sent as is, while a code "X" sends
                        // getBaseProduct().
                        firebaseProductClickMap.put("PageId", product.getCode().contains("_") ? product.getCode() : product.getBaseProduct());
                        firebaseProductClickMap.put("ProductId", product.getCode());
                        firebaseProductClickMap.put("ProductPosition", String.valueOf(position));
                        // Unlike the other fields, Price is left out of the event entirely when
                        // the product has no price.
                        if (product.getPrice() != null) {
                            firebaseProductClickMap.put("Price", product.getPrice().getValue());
                        }
                        firebaseProductClickMap.put("Discount", DataGrinchUtil.getOnlyPercentageValue(product.getDiscountPercent()));
                        DataGrinchUtil.pushCustomEvent(firebaseProductClickMap);

                    }
                    return;
                case R.id.tv_addbundle:
                    if (mEncapsule == null) {
                        return;
                    }
                    if (mOnShopTheLookClickListener != null) {
                        mOnShopTheLookClickListener.onAddToBundleClick(mEncapsule);
                    }
                    // The fragment is cast to ProductDetailsFragment, so this branch needs the
                    // adapter to be owned by one. isBundleClicked is set after the listener has
                    // run and is true only when the shop-the-look dialog exists and is showing at
                    // that moment.
                    ProductDetailsFragment pdpFragment = (ProductDetailsFragment) mFragment;
                    pdpFragment.isBundleClicked = ((ProductDetailsFragment) mFragment).shopTheLookDialog != null && ((ProductDetailsFragment) mFragment).shopTheLookDialog.isShowing();
                    return;
                default:
                    break;
            }

        }
    }

    /**
     * The first row gets no left padding and every later row gets 6dp.
     */
    private void setShopTheLookData(final ProductViewHolder holder, int position) {

        if (position == 0) {
            holder.mainLayout.setPadding(0, 0, 0, 0);
        } else{
            holder.mainLayout.setPadding(Utility.dpToPx(6), 0, 0, 0);
        }
        Product product = mProductList.get(position);
        ProductFnlColorVariantData colorVariant = product.getFnlColorVariantData();
        String previousImageURL = null;

        // promoImage is used without a null check, so the row layout must contain it.
        if (colorVariant.isAllPromotions()) {
            String promoUrl = URL_PREFIX_BASE_URL + UiUtils.getPromotionImageURL(1001);
            holder.promoImage.setVisibility(View.VISIBLE);
            GlideAssist.getInstance().loadSrcImage(mFragment, promoUrl, holder.promoImage);
        } else {
            holder.promoImage.setVisibility(View.GONE);
        }

        // Position and colour group are stored before the reset and fill, so the click handler
        // sees current values even for rows that stay cleared.
        holder.setProductColorGroup(colorVariant.getColorGroup());
        holder.setPosition(position);
        // Every visible field is reset first, so any row that leaves the branches below early,
        // such as one with no colour group or no outfit picture, shows as empty rather than as a
        // recycled product.
        holder.itemImage.setImageDrawable(null);
        holder.itemBrand.setText(null);
        holder.priceTv.setVisibility(View.GONE);
        holder.oldPriceTv.setVisibility(View.GONE);
        holder.tv_addbundle.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(colorVariant.getColorGroup())) {

            // Set Image of The Look
            previousImageURL = colorVariant.getOutfitPictureURL();
            // With no outfit picture, the image, brand, price and bundle button all stay
            // cleared.
            if (previousImageURL != null) {
                GlideAssist.getInstance().loadSrcImage(mFragment, UrlHelper.getImageUrl(previousImageURL), holder.itemImage);

                // Set Product Brand Name
                holder.itemBrand.setText(colorVariant.getBrandName());

                // Set Price and MRP
                if (product.getPrice() != null) {
                    holder.priceTv.setVisibility(View.VISIBLE);

                    String strPrice = Utility.getCorrectedNumber(product.getPrice().getFormattedValue());
                    strPrice = '\u20B9' + strPrice;
                    holder.priceTv.setText(strPrice);

                    Price priceMRP = product.getWasPriceData();
                    // The MRP line appears only when the MRP parses as a float strictly greater
                    // than the selling price; equal or lower MRPs keep it hidden.
                    if (priceMRP != null && Float.valueOf(priceMRP.getValue()).compareTo(Float.valueOf(product.getPrice().getValue())) > 0) {

                        String sprice = '\u20B9' + Utility.getCorrectedNumber(priceMRP.getValue());
                        String discountvale = product.getDiscountPercent();
                        Spannable spantext = new SpannableString(sprice + " (" + discountvale + ")");
                        spantext.setSpan(new StrikethroughSpan(), 0, sprice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spantext.setSpan(new ForegroundColorSpan(Color.parseColor("#B09975")), sprice.length(), spantext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.oldPriceTv.setText(spantext);
                        holder.oldPriceTv.setVisibility(View.VISIBLE);

                    } else
                        holder.oldPriceTv.setVisibility(View.GONE);

                } else
                    holder.priceTv.setVisibility(View.GONE);
                    // Runs whenever an outfit picture exists, whether or not the product has a
                    // price, because the preceding else covers only the single priceTv line. The
                    // button needs both the encapsule's bundle flag and the product's own flag.
                    if (mIsBundleOfferEnabled && product.isBundleOfferApplicable()) {
                        holder.tv_addbundle.setVisibility(View.VISIBLE);
                    } else
                        holder.tv_addbundle.setVisibility(View.GONE);

            }
        }
    }

    /**
     * onShopTheLookItemClick receives the row's colour group as its first argument;
     * onAddToBundleClick receives the whole Encapsule the adapter was built from.
     */
    public interface OnShopTheLookClickListener {
        void onShopTheLookItemClick(String imageURL, Product product, int position);
        void onAddToBundleClick(Encapsule encapsule);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions; the product list does not change after construction.
        return position;
    }
}
