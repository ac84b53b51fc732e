/*
 * Shows closet products as rows in a RecyclerView, each with an image, brand, name, price with a
 * struck-through earlier price and discount, stock state, and an add-to-bag control backed by a
 * nested two-column size grid. setClosetData rebinds a recycled ClosetViewHolder from the product
 * list, resetting margins, the size adapter and the add-to-bag look every time. Add to bag takes
 * two taps: the first reveals the size grid, and the second sends the product and the selected
 * variant to the ClosetItemClickListener. A tap elsewhere on the row asks the listener to open the
 * product. prevSizeLayout is shared by all holders, so opening one row's size grid hides the one
 * opened before.
 */
package com.vallelia.ajio.view.cart.cartlist;

import android.graphics.Color;
import androidx.fragment.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioAspectRatioImageView;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.Stock;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

import java.util.List;

class CartViewClosetListAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Product> products;
    private ClosetItemClickListener closetItemClickListener;
    private Fragment mFragment;
    /**
     * Size grid of the row whose add-to-bag was tapped last. It is shared across all holders so
     * that opening a grid in another row can hide this one.
     */
    private View prevSizeLayout;

    public CartViewClosetListAdaptor(Fragment fragment, ClosetItemClickListener closetItemClickListener, List<Product> product) {
        this.products = product;
        this.closetItemClickListener = closetItemClickListener;
        this.mFragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (products == null) {
            return 0;
        }
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.closet_list_from_cart_layout, parent, false);
        ClosetViewHolder closetViewHolder = new ClosetViewHolder(itemView, closetItemClickListener);
        return closetViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ClosetViewHolder instances, so this check passes for
        // every holder it made.
        if (holder instanceof ClosetViewHolder) {
            ((ClosetViewHolder) holder).setClosetData(position);
        }
    }

    /**
     * Keeps the given list reference and rebinds every row, with no per-item change notification.
     */
    public void updateClosetData(List<Product> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    class ClosetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View rowView;
        public AjioAspectRatioImageView productImage = null;
        public TextView price = null, oldPrice, brandName, name;
        View sizeLayout, outOfStock;
        public View addToBag;
        TextView addToBagTv;
        ImageView addToBagImgId;
        private ClosetItemClickListener closetItemClickListener;
        RecyclerView sizeList;
        private Product product;
        /**
         * Margins the inflated row had at creation. They are restored on each bind of a row that
         * is not last, so the last row's margins do not persist after recycling.
         */
        private final int defaultLeftMargin, defaultTopMargin, defaultRightMargin, defaultBottomMargin;

        ClosetViewHolder(View itemView, ClosetItemClickListener closetItemClickListener) {
            super(itemView);
            rowView = itemView;
            // The cast relies on the row carrying RecyclerView.LayoutParams, which inflating with
            // the RecyclerView as parent and attachToRoot false provides.
            RecyclerView.LayoutParams defaultParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            defaultLeftMargin = defaultParams.leftMargin;
            defaultTopMargin = defaultParams.topMargin;
            defaultRightMargin = defaultParams.rightMargin;
            defaultBottomMargin = defaultParams.bottomMargin;
            this.closetItemClickListener = closetItemClickListener;
            productImage = itemView.findViewById(R.id.closet_product_img);
            brandName = itemView.findViewById(R.id.closet_item_brand_name);
            name = itemView.findViewById(R.id.closet_item_product_name);
            price = itemView.findViewById(R.id.closet_item_price);
            oldPrice = itemView.findViewById(R.id.closet_item_old_price);

            sizeList = itemView.findViewById(R.id.closet_size_rv);
            sizeLayout = itemView.findViewById(R.id.size_layout);
            addToBag = itemView.findViewById(R.id.closet_add_to_bag_layout);
            addToBagTv = itemView.findViewById(R.id.closet_add_to_bag_text);
            addToBagImgId = itemView.findViewById(R.id.closet_add_to_bag_img_id);
            outOfStock = itemView.findViewById(R.id.halfcard_closet_out_of_stock_parent);
            sizeList.setLayoutManager(new GridLayoutManager(rowView.getContext(), 2));
            addToBag.setOnClickListener(this);
            // onClick recognises the row tap by the id closet_row_id, so the inflated row's root
            // view must carry that id.
            this.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.closet_add_to_bag_layout:
                    handleAddToBag(v);
                    break;

                case R.id.closet_row_id:
                    handlePDPView();
                    break;
            }

        }

        private void handleAddToBag(View v) {
            // Hides the grid of a different row before remembering this one, so switching rows
            // leaves only this row's grid open.
            if (prevSizeLayout != sizeLayout) {
                if (prevSizeLayout != null) {
                    prevSizeLayout.setVisibility(View.GONE);
                }

                prevSizeLayout = sizeLayout;
            }
            // Second tap: the grid is already open, so a size must be chosen. Without one, a toast
            // asks for it and nothing is sent.
            if (sizeLayout.getVisibility() == View.VISIBLE) {
                // The cast holds because setClosetData installs a ProductSizeListAdaptor on
                // sizeList on every bind.
                ProductSizeListAdaptor productSizeListAdaptor = (ProductSizeListAdaptor) sizeList.getAdapter();
                if (!productSizeListAdaptor.isSizeSelected()) {
                    Toast.makeText(v.getContext(), "Please select any size", Toast.LENGTH_LONG).show();
                    return;
                }
                if (closetItemClickListener != null) {
                    closetItemClickListener.addToBag(product, productSizeListAdaptor.getSelectedOptionVariant());
                }
            } else {
                // First tap only reveals the grid and logs an analytics tap, labelled as coming
                // from an empty cart when the cart count is zero.
                sizeLayout.setVisibility(View.VISIBLE);
                if(AJIOApplication.getCartCount(AJIOApplication.getContext())==0) {
                    GTMUtil.pushButtonTapEvent("Closet Button/Empty Cart", "Add to Bag", GTMUtil.getScreenName());
                }else {
                    GTMUtil.pushButtonTapEvent("Closet Button", "Add to Bag", GTMUtil.getScreenName());
                }
            }
        }

        private void handlePDPView() {
            if (closetItemClickListener != null) {
                closetItemClickListener.onItemSelected(product);
            }
        }

        private void setProductImage(ImageView imageView, Product product) {
            // Looks for the first image whose format is "product", in any letter case. With a null
            // list or an empty URL, no load is started and the view is left as it was.
            List<ProductImage> images = product.getImages();
            String url = null;
            if (images != null) {
                for (ProductImage productImage : product.getImages()) {
                    if ("product".equalsIgnoreCase(productImage.getFormat())) {
                        url = productImage.getUrl();
                        break;
                    }
                }

                // Fall back to the first image when none has the product format
                if (url == null && !images.isEmpty()) {
                    url = product.getImages().get(0).getUrl();
                }
            }

            if (!TextUtils.isEmpty(url)) {
                GlideAssist.getInstance().loadPlpDrawable(mFragment, UrlHelper.getImageUrl(url), imageView);
            }
        }

        // Returns false as soon as any variant has stock left
        boolean isAvailable() {
            // Also true when the product has no variant list, or when every variant has null stock
            // or a stock level of zero or less. setClosetData shows the out-of-stock view whenever
            // this returns true.
            List<ProductOptionItem> productOptionItems = product.getVariantOptions();
            if (productOptionItems != null) {
                for (ProductOptionItem productOptionItem : productOptionItems) {
                    Stock s1 = productOptionItem.getStock();

                    if (s1 != null && s1.getStockLevel() > 0) {

                        return false;
                    }
                }
                return true;
            }
            return true;
        }

        void setClosetData(int position) {
            Product product = products.get(position);
            this.product = product;
            // The last row gets 10dp side margins and no vertical margin; all other rows get back
            // the margins captured in the constructor.
            if (position == getItemCount() - 1) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rowView.getLayoutParams();
                layoutParams.setMargins(Utility.dpToPx(10), 0, Utility.dpToPx(10), 0);
                rowView.setLayoutParams(layoutParams);
            } else {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rowView.getLayoutParams();
                layoutParams.setMargins(defaultLeftMargin, defaultTopMargin, defaultRightMargin, defaultBottomMargin);
                rowView.setLayoutParams(layoutParams);
            }
            // A new size adapter on every bind drops any size picked for this holder's previous
            // product, and hiding the grid makes the next add-to-bag tap open it again.
            ProductSizeListAdaptor productSizeListAdaptor = new ProductSizeListAdaptor(product.getVariantOptions(), closetItemClickListener);
            sizeList.setAdapter(productSizeListAdaptor);
            sizeLayout.setVisibility(View.GONE);
            name.setText(product.getName());
            if (product.getFnlColorVariantData() != null) {
                brandName.setText(product.getFnlColorVariantData().getBrandName());
                brandName.setVisibility(View.VISIBLE);
            } else {
                brandName.setVisibility(View.GONE);
            }
            // Products already in the cart get a disabled, white "added to bag" control, while the
            // out-of-stock view still follows isAvailable.
            if (product.isAddedToCart()) {
                addToBag.setEnabled(false);
                addToBag.setBackgroundColor(UiUtils.getColor(R.color.white));
                addToBagTv.setText(UiUtils.getString(R.string.added_to_bag));
                addToBagTv.setTextColor(UiUtils.getColor(R.color.color_39b54a));
                addToBagImgId.setBackgroundResource(R.drawable.ic_addedtobag);

                if(isAvailable()){
                    outOfStock.setVisibility(View.VISIBLE);
                } else {
                    outOfStock.setVisibility(View.GONE);
                }
            } else {
                // For products not in the cart, the control is enabled only when some variant has
                // stock, that is, when isAvailable returns false.
                if(isAvailable()){
                    outOfStock.setVisibility(View.VISIBLE);
                    addToBag.setEnabled(false);
                } else {
                    outOfStock.setVisibility(View.GONE);
                    addToBag.setEnabled(true);
                }
                addToBag.setBackgroundColor(UiUtils.getColor(R.color.golden));
                addToBagTv.setText(UiUtils.getString(R.string.addtobag));
                addToBagTv.setTextColor(UiUtils.getColor(R.color.white));
                addToBagImgId.setBackgroundResource(R.drawable.ic_bag_white);
            }
            if (product.getPrice() != null) {
                price.setText(Utility.numberUniversalRule(product.getPrice().getFormattedValue()));
                price.setVisibility(View.VISIBLE);

                Price productPrice = product.getPrice();
                Price wasPriceData = null;

                // The earlier price comes from the first variant only.
                List<ProductOptionItem> variantOptions = product.getVariantOptions();
                if (variantOptions != null && variantOptions.size() > 0) {
                    wasPriceData = variantOptions.get(0).getWasPriceData();
                }

                // The earlier price is shown only when it is greater than the current price; both
                // values are parsed as floats from their strings.
                if (wasPriceData != null && (Float.valueOf(wasPriceData.getValue())).compareTo(Float.valueOf(productPrice.getValue())) > 0) {
                    float CurrentPrice = Float.parseFloat(product.getPrice().getValue());
                    float wasPrice = Float.parseFloat(wasPriceData.getValue());
                    float priceDiff = wasPrice - CurrentPrice;
                    // Discount as a rounded percentage of the earlier price. Example: was 1000 and
                    // now 750 gives a difference of 250, and 250/1000*100 = 25, which becomes
                    // "25.0". That string is passed through Utility.getCorrectedNumber and then
                    // "%" is appended.
                    String discount = Float.toString((float) Math.round((priceDiff / wasPrice) * 100));
                    discount = Utility.getCorrectedNumber(discount) + "%";

                    String fstString = "₹" + Utility.getCorrectedNumber(wasPriceData.getValue());
                    String combinedString = fstString + "  (" + discount + " off)";
                    // The SPANNABLE buffer type makes getText return a Spannable on which the
                    // spans below can be set.
                    oldPrice.setText(combinedString, TextView.BufferType.SPANNABLE);
                    Spannable spann = (Spannable) oldPrice.getText();
                    // The strikethrough covers only the ₹ amount. The colour span starts one
                    // character past its end, so it covers the second space and the bracketed
                    // discount.
                    spann.setSpan(new StrikethroughSpan(), 0, fstString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spann.setSpan(new ForegroundColorSpan(Color.parseColor("#B09975")), fstString.length() + 1, spann.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    oldPrice.setVisibility(View.VISIBLE);
                } else {
                    oldPrice.setVisibility(View.GONE);
                }
            } else {
                price.setVisibility(View.GONE);
            }
            setProductImage(productImage, product);
        }
    }
}
