/*
 * Shows a bundle offer as list rows, one per bundle product, plus a footer that sums up the price.
 * Each row reads and writes the selected flag and selected size stored on its Product. The check
 * box and the size dialog change those values and then call notifyDataSetChanged. That rebind runs
 * the footer again, and the footer reprices everything from the Encapsule: the primary product,
 * the bundle list, the in-cart flag and the bundle discount. When the header is in use it shows
 * the primary product as a row, so setHeaderView must be called before the header holder is
 * created.
 */
package com.vallelia.ajio.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.uilib.glide.GlideAssist;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.widgets.AjioCheckBox;
import com.drarorel.uilib.widgets.AjioTextView;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.R;
import com.vallelia.ajio.data.SizeMap;
import com.vallelia.ajio.services.data.Capsule.Encapsule;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.FeatureData;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.widgets.HeaderRecyclerViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 *
 * Adapter class for RecyclerView to render bundle offer items
 */

public class BundleOffersRecyclerViewAdapter extends HeaderRecyclerViewAdapter<RecyclerView.t> {


    /**
     * Held as an Activity, not a plain Context, because getScreenWidth needs its window manager.
     * It also serves resources, inflation, image loading and the button views built in the size
     * dialog.
     */
    private final Activity mContext;
    private final LayoutInflater mInflater;
    /**
     * Set in the constructor from encapsule.getBundleProducts(). Item binding indexes this field,
     * while the footer calls getBundleProducts() again on every bind.
     */
    private List<Product> objects;
    /**
     * Starts as true from the constructor. It picks the image margins on every bind, but a
     * ViewHolder reads it only once, at creation, to decide whether to look up parent_layout.
     */
    private boolean isGridLayout;
    /**
     * Handed to every ViewHolder, which reports the item code of the tapped row to it.
     */
    private OnProductClickListener onProductClickListener;

    private handleClosetAdd closetAdd;
    private boolean outfitType = true;
    /**
     * Overwritten by every getSizeFormat call with the raw value it found, or with "" when none
     * was found.
     */
    private String sizeFormat = "";

    /**
     * Wrapped by onCreateHeaderViewHolder; it stays null until setHeaderView is called.
     */
    private View headerView;

    /**
     * Source of the primary product, the bundle list, the in-cart flag and the bundle discount
     * that the rows and the footer read.
     */
    Encapsule encapsule;

    /**
     * Prefix put in front of the relative image paths: the base URL plus a slash.
     */
    private static final String URL_PREFIX_BASE_URL = HTTPConstants.BASE_URL + "/";
    private static final String[] OPTIONS = {"BASIC", "CATEGORIES", "CLASSIFICATION", "DESCRIPTION", "GALLERY", "PRICE", "PROMOTIONS", "REVIEW", "STOCK", "VARIANT_FULL"};

    /**
     * Provides View implementation for displaying bundle offer items
     */
      class ViewHolder extends RecyclerView.t implements View.OnClickListener {

          private OnProductClickListener onProductClickListener;
          /**
           * Replaced on every bind through setItemCode, so a recycled holder reports the product
           * it currently shows, not the one it was created for.
           */
          private String itemCode;

          /**
           * Stays null when the holder was created while isGridLayout was true.
           */
          public RelativeLayout parentLayout = null;
          public ImageView productImage = null;
          public AjioTextView brandName = null;
          public AjioTextView exclusive  = null;
          public AjioTextView name  = null;
          public TextView price  = null;
          public AjioTextView oldPrice  = null;
          public AjioTextView discountpercentView  = null;
          public RelativeLayout originalpricelayout;
          public AjioCheckBox bundleItemSelector;
          public AjioTextView itemAddedInBagLabel;
          public AjioTextView bundleitemselectsizelabel;
          public AjioTextView bundleitemsizeeditView;
          public AjioTextView bundleitemsize;
          public RelativeLayout selectedsizelayout;

        /**
         * The whole row view gets this holder as its click listener, so a tap anywhere on the row
         * that is not handled by a child goes to onClick.
         */
        public ViewHolder(View view, OnProductClickListener onProductClickListener) {
            super(view);

            view.setOnClickListener(this);
            // Read at creation time only; a later setGridLayout call does not change holders that
            // already exist.
            if (!isGridLayout) {
                parentLayout = (RelativeLayout) view.findViewById(R.id.parent_layout);
            }
              this.onProductClickListener = onProductClickListener;
              originalpricelayout = (RelativeLayout)view.findViewById(R.id.originalpricelayout);
            productImage = (ImageView) view.findViewById(R.id.img_product);
            brandName = (AjioTextView)view.findViewById(R.id.item_brand);
            exclusive = (AjioTextView)view.findViewById(R.id.item_exclusive);
            name = (AjioTextView)view.findViewById(R.id.item_name);
            price  = (TextView)view.findViewById(R.id.item_price);
              oldPrice =  (AjioTextView)view.findViewById(R.id.item_old_price);
              discountpercentView =  (AjioTextView)view.findViewById(R.id.item_discountpercent);
              bundleItemSelector = (AjioCheckBox)view.findViewById(R.id.cb_bundleitemselector);
              itemAddedInBagLabel = (AjioTextView)view.findViewById(R.id.tv_itemaddedinbag_indicator);
              bundleitemselectsizelabel = (AjioTextView)view.findViewById(R.id.tv_bundleitemselectsizelabel);
              bundleitemsizeeditView = (AjioTextView)view.findViewById(R.id.tv_bundleitemsizeedit);
              bundleitemsize = (AjioTextView)view.findViewById(R.id.tv_bundleitemsize);
              selectedsizelayout = (RelativeLayout) view.findViewById(R.id.selectedsizelayout);

          }

          @Override
            public void onClick(View v) {
                // Does nothing without a listener. Before the first bind it passes a null item
                // code.
                if (onProductClickListener != null) {
                    onProductClickListener.onItemClicked(itemCode);
                }
            }

            /**
             * Called from displayBundleItemDetails with the product code each time the holder is
             * bound.
             */
            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }
    }

    /**
     * Holds the price summary views of the footer row. updateFooterView fills them on every footer
     * bind.
     */
    static class FooterViewHolder extends RecyclerView.t {
        AjioTextView totalpricevalueView;
        AjioTextView originalpricevalueView;
        AjioTextView discountpercentvalueView;
        AjioTextView primaryproductnameView;
        AjioTextView primaryproductoriginalpriceView;
        AjioTextView primaryproductfinalpriceView;
        AjioTextView discountvalueView;
        LinearLayout selectedbundleitemspricelayout;
        RelativeLayout comboofferdiscountlayout;
        RelativeLayout primaryproductpricelayout;
        LinearLayout totalpricelayout;


        public FooterViewHolder(View view) {
            super(view);
            totalpricevalueView = (AjioTextView)view.findViewById(R.id.tv_totalpricevalue);
            originalpricevalueView = (AjioTextView)view.findViewById(R.id.tv_originalpricevalue);
            discountpercentvalueView = (AjioTextView)view.findViewById(R.id.tv_discountpercentvalue);
            primaryproductnameView = (AjioTextView)view.findViewById(R.id.tv_primaryproductname);
            primaryproductoriginalpriceView = (AjioTextView)view.findViewById(R.id.tv_primaryproductoriginalprice);
            primaryproductfinalpriceView = (AjioTextView)view.findViewById(R.id.tv_primaryproductfinalprice);
            discountvalueView = (AjioTextView)view.findViewById(R.id.tv_discountvalue);
            selectedbundleitemspricelayout = (LinearLayout) view.findViewById(R.id.selectedbundleitemspricelayout);
            comboofferdiscountlayout = (RelativeLayout) view.findViewById(R.id.comboofferdiscountlayout);
            primaryproductpricelayout = (RelativeLayout) view.findViewById(R.id.primaryproductpricelayout);
            totalpricelayout = (LinearLayout) view.findViewById(R.id.totalpricelayout);
        }


    }

    /**
     * Wraps a view without looking up any of its children.
     */
    static class HeaderViewHolder extends RecyclerView.t {

        public HeaderViewHolder(View view) {
            super(view);
        }
    }
    /**
     * Fills one row from a product. For the primary product the check box is disabled and the
     * selection comes from the cart: if the primary product is already in the cart it is unchecked
     * and marked not selected, so the totals leave it out. Otherwise it is forced to checked and
     * selected. For a bundle product the check box mirrors product.isSelected() and writes changes
     * back to it.
     */
    private void displayBundleItemDetails(final ViewHolder viewHolder, final Product product, boolean isPrimaryProduct) {
        if (isPrimaryProduct) {
            viewHolder.bundleItemSelector.setEnabled(false);
            // Writing the selection onto the product matters because updateFooterView and
            // updateTotalPrice read the product, not the check box.
            if (encapsule.isPrimaryProductInCart()) {
                viewHolder.itemAddedInBagLabel.setVisibility(View.VISIBLE);
                viewHolder.bundleItemSelector.setChecked(false);
                product.setSelected(false);
            } else {
                viewHolder.itemAddedInBagLabel.setVisibility(View.GONE);
                viewHolder.bundleItemSelector.setChecked(true);
                product.setSelected(true);
            }

        } else {
            // Bundle products can be toggled freely. The listener set below replaces whatever
            // listener an earlier bind left on this recycled check box.
            viewHolder.bundleItemSelector.setEnabled(true);
            viewHolder.bundleItemSelector.setChecked(product.isSelected());
            viewHolder.bundleItemSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    product.setSelected(isChecked);
                    if (!isChecked) {
                        // Unchecking also clears the stored size, so when the row is checked again
                        // it goes back to showing the "select size" label.
                        product.setSelectedSize("");
                    }
                    // Rebinds every row and the footer, so the totals are worked out again with
                    // the new selection.
                    notifyDataSetChanged();
                }
            });
        }

        // underline the label Select size & edit size
        SpannableString labelString = new SpannableString(viewHolder.bundleitemselectsizelabel.getText().toString());
        // The span covers the whole label text, and the label is rewrapped on every bind.
        labelString.setSpan(new UnderlineSpan(), 0, viewHolder.bundleitemselectsizelabel.getText().toString().length(), 0);
        viewHolder.bundleitemselectsizelabel.setText(labelString);

        SpannableString editString = new SpannableString(viewHolder.bundleitemsizeeditView.getText().toString());
        editString.setSpan(new UnderlineSpan(), 0, viewHolder.bundleitemsizeeditView.getText().toString().length(), 0);
        viewHolder.bundleitemsizeeditView.setText(editString);

        // Both the label and the edit link open the same size dialog. They pass this holder's size
        // views so the dialog can update this row at once when a size is tapped.
        viewHolder.bundleitemselectsizelabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleProductSizeDetails(mContext, viewHolder.bundleitemsize, viewHolder.selectedsizelayout, product, viewHolder.bundleitemselectsizelabel);
            }
        });

        viewHolder.bundleitemsizeeditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleProductSizeDetails(mContext, viewHolder.bundleitemsize, viewHolder.selectedsizelayout, product, viewHolder.bundleitemselectsizelabel);
            }
        });

        // A non-empty stored size shows the size block and hides the "select size" label. A null
        // or empty size does the reverse and clears the size text, so a recycled row does not keep
        // the old size.
        if (product.getSelectedSize() != null && !product.getSelectedSize().isEmpty()) {
            viewHolder.selectedsizelayout.setVisibility(View.VISIBLE);
            viewHolder.bundleitemselectsizelabel.setVisibility(View.GONE);
            viewHolder.bundleitemsize.setText(product.getSelectedSize());
        } else {
            viewHolder.selectedsizelayout.setVisibility(View.GONE);
            viewHolder.bundleitemselectsizelabel.setVisibility(View.VISIBLE);
            viewHolder.bundleitemsize.setText("");
        }

        viewHolder.setItemCode(product.getCode());
        viewHolder.name.setText(product.getName());
        // The brand comes from the color variant data; without that data the brand text is empty.
        viewHolder.brandName.setText(product.getFnlColorVariantData() != null ? product.getFnlColorVariantData().getBrandName() : "");
        String exclusiveTillStr = product.getFnlColorVariantData() != null ? product.getFnlColorVariantData().getExclusiveTill() : null;
        SimpleDateFormat inputFormat;
        // The pattern has no zone, so SimpleDateFormat reads the value in the device's default
        // time zone.
        inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date exclusiveDate = null;
        Date now = null;
        // Parsing runs only when an exclusive-till string exists; both dates stay null otherwise.
        try {
            if (null != exclusiveTillStr) {
                exclusiveDate = inputFormat.parse(exclusiveTillStr);
                now = new Date();
            }

        } catch (ParseException e) {
            // The exception is only turned into a string. exclusiveDate stays null, so the badge
            // below is hidden.
            Log.getStackTraceString(e);

        }

        // The exclusive badge shows only while the current time is strictly before the parsed
        // date. A missing or unparseable date hides it.
        if (null != exclusiveDate && null != now && now.compareTo(exclusiveDate) < 0) {
            viewHolder.exclusive.setVisibility(View.VISIBLE);
        } else {
            viewHolder.exclusive.setVisibility(View.GONE);
        }

        if (product.getPrice() != null) {
            // The struck-through price block is hidden first and shown again only when a real
            // discount is found below.
            viewHolder.originalpricelayout.setVisibility(View.GONE);
            Price price = product.getPrice();

            Price wasPriceData = null;
            // The "was" price comes from the first variant option when the product has one;
            // otherwise it comes from the product itself.
            if (product.getVariantOptions() != null && product.getVariantOptions().size() > 0) {
                wasPriceData = product.getVariantOptions().get(0).getWasPriceData();
            } else {
                wasPriceData = product.getWasPriceData();
            }

            String formattedPrice = (price == null) ? "Rs 0.0" : price.getFormattedValue();
            // The amount to pay is the formatted price run through Utils.numberUniversalRule
            // before it is shown.
            String actualPriceToPay = Utils.numberUniversalRule(formattedPrice);
            // A discount counts only when both raw values exist and the was value, read as a
            // float, is strictly greater than the current one. Equal prices take the plain branch.
            if (wasPriceData != null && price != null && wasPriceData.getValue() != null && price.getValue() != null && Float.valueOf(wasPriceData.getValue()).compareTo(Float.valueOf(price.getValue())) > 0) {
                float actualPrice = Float.parseFloat(product.getPrice().getValue());
                float offerPrice = Float.parseFloat(wasPriceData.getValue());
                // offerPrice holds the was price. For was "1000" and price "750": (1000 - 750) /
                // 1000 * 100 = 25, so the row shows the current price, a struck "1000" and "(25%
                // off)".
                float discountPercentage = (offerPrice - actualPrice) / offerPrice * 100;
                // Math.round rounds to the nearest whole number, so 33.33 shows as "33%".
                String discountPercentageInText = Math.round(discountPercentage) + "%";
                String priceToCompareWithActualPrice = wasPriceData.getValue();
                priceToCompareWithActualPrice = Utils.numberUniversalRule(priceToCompareWithActualPrice);
                String fullPrice = actualPriceToPay + " " + priceToCompareWithActualPrice + " (" + discountPercentageInText + " off)";
                viewHolder.price.setText(Utils.numberUniversalRule(formattedPrice));
                viewHolder.originalpricelayout.setVisibility(View.VISIBLE);
                viewHolder.oldPrice.setVisibility(View.VISIBLE);
                viewHolder.discountpercentView.setVisibility(View.VISIBLE);
                viewHolder.oldPrice.setText(priceToCompareWithActualPrice);
                viewHolder.discountpercentView.setText("(" + discountPercentageInText + " off)");

            } else {
                // Without a discount only the current price is filled in. The old price block
                // stays hidden from the earlier step.
                String fullPrice = actualPriceToPay;
                viewHolder.price.setText(Utils.numberUniversalRule(fullPrice));
            }

            // The strikethrough covers whatever text the old-price view holds now and is applied
            // again on every bind.
            SpannableString spannable = new SpannableString(viewHolder.oldPrice.getText().toString());
            spannable.setSpan(new StrikethroughSpan(), 0, viewHolder.oldPrice.getText().toString().length(), 0);
            viewHolder.oldPrice.setText(spannable);

        } else {
            // With no price at all the price text is hidden.
            viewHolder.price.setVisibility(View.GONE);
        }

        viewHolder.productImage.setVisibility(View.VISIBLE);
        String oultfitPictureURL = product.getFnlColorVariantData() != null ? product.getFnlColorVariantData().getOutfitPictureURL() : null;

        // The outfit picture is used first. In grid mode the image gets only a 10dp bottom margin;
        // in list mode it gets 20dp left and right plus 10dp bottom.
        if (product.getFnlColorVariantData() != null && product.getFnlColorVariantData().getOutfitPictureURL() != null) {
            String imageURL = URL_PREFIX_BASE_URL + product.getFnlColorVariantData().getOutfitPictureURL();


            RelativeLayout.LayoutParams relParam = (RelativeLayout.LayoutParams) viewHolder.productImage.getLayoutParams();
            if (isGridLayout) {
                relParam.setMargins(0, 0, 0, Utils.dpToPx(10));
            } else {
                relParam.setMargins(Utils.dpToPx(20), 0, Utils.dpToPx(20), Utils.dpToPx(10));
            }
            viewHolder.productImage.setLayoutParams(relParam);
            // Loads the full URL into the row image with the helper, passing 48dp and 60dp
            // converted to pixels. FIT_XY then stretches the result to fill the view.
            GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(mContext, imageURL, viewHolder.productImage, null, Utils.dpToPx(48), Utils.dpToPx(60));
            viewHolder.productImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            // Fallback when there is no outfit picture: the first image whose format is
            // "mobileProductListingImage", ignoring case, or else the first image in the list.
            // With no images nothing is loaded.
            List<ProductImage> images = product.getImages();
            if (images != null && !images.isEmpty()) {
                String imageURL = null;
                for (ProductImage img : images) {
                    if (img.getFormat().equalsIgnoreCase("mobileProductListingImage")) {
                        imageURL = URL_PREFIX_BASE_URL + img.getUrl();
                        break;
                    }
                }
                if (null == imageURL) {
                    imageURL = URL_PREFIX_BASE_URL + (images.get(0).getUrl());
                }


                RelativeLayout.LayoutParams relParam = (RelativeLayout.LayoutParams) viewHolder.productImage.getLayoutParams();
                if (isGridLayout) {
                    relParam.setMargins(0, 0, 0, Utils.dpToPx(10));
                } else {
                    relParam.setMargins(Utils.dpToPx(20), 0, Utils.dpToPx(20), Utils.dpToPx(10));
                }
                viewHolder.productImage.setLayoutParams(relParam);
                GlideAssist.getInstance().loadSrcImageWithRecyleImageViewWithScaling(mContext, imageURL, viewHolder.productImage, null, Utils.dpToPx(48), Utils.dpToPx(60));
                viewHolder.productImage.setScaleType(ImageView.ScaleType.FIT_XY);
            }

        }
    }

    /**
     * Looks through the product's feature data for an entry named "Size Format", ignoring case,
     * and takes the first value of that entry. The loop does not stop at a match, so the last
     * matching entry wins. The result is the size_format string with the value put in, or "" when
     * nothing matched.
     */
    private String getSizeFormat(Product selectedProduct) {
        // Reset on every call, so a product without the feature never gets the previous product's
        // format.
        sizeFormat = "";
        List<FeatureData> featureData = selectedProduct.getFeatureData();
        if (featureData != null) {
            for (FeatureData datum : featureData) {
                if (datum.getName().equalsIgnoreCase("Size Format")) {
                    sizeFormat = datum.getFeatureValues().get(0).getValue();
                }
            }
        }
        // The empty case returns "" so callers can always append the result to a size text.
        return sizeFormat.isEmpty() ? "" : String.format(mContext.getResources().getString(R.string.size_format), sizeFormat);
    }

    /**
     * Fills the size dialog with one button per available size and wires the selection back to the
     * product and to the row that opened the dialog. Sizes come first from the base option whose
     * variant type is "FnlSizeVariant". Only if that adds no buttons are the product's variant
     * options used. If neither source has a "size" qualifier, the whole size area is hidden.
     */
    private void setSizeInfo(Dialog dialog, Product mProduct, AjioTextView selectedsizeinfoView, RelativeLayout selectedsizelayout, AjioTextView bundleitemselectsizelabel) {
        // One-element arrays let all the button listeners built below share, and change, the
        // currently highlighted button and the selected flag for this dialog.
        final TextView[] prevSelectedButton = new TextView[1];
        final boolean[] isSizeSelected = {false};
        RelativeLayout parentLayout;
        ImageView cancel;
        HorizontalScrollView horizontalScrollView;
        ImageButton prev;
        ImageButton next;
        // The cancel icon dismisses the dialog without touching the product. A size choice is
        // already stored on the product the moment its button is tapped.
        cancel = (ImageView) dialog.findViewById(R.id.iv_cancelsizeselection);

        parentLayout = (RelativeLayout) dialog.findViewById(R.id.size_parent_layout);
        horizontalScrollView = (HorizontalScrollView) dialog.findViewById(R.id.size_scroll_view);
        prev = (ImageButton) dialog.findViewById(R.id.prev_size);
        next = (ImageButton) dialog.findViewById(R.id.next_size);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        int stockCount = -1;

        if (mProduct.getStock() != null) {
            stockCount = mProduct.getStock().getStockLevel();
        }

        // Every size button is added to this row, which sits inside the horizontal scroll view.
        final LinearLayout sizeButtons = (LinearLayout) dialog.findViewById(R.id.size_buttons_layout);

        // Runs once after the first layout pass, because it removes itself first. The arrow
        // buttons appear only when the button row is wider than the screen. For example, at 2.0
        // density, twelve 40dp buttons with 10dp margins come to 12 * 100px = 1200px, which is
        // more than a 1080px screen, so the arrows show.
        sizeButtons.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // check if width of layout exceed screen width
                sizeButtons.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (sizeButtons.getWidth() > getScreenWidth()) {
                    prev.setVisibility(View.VISIBLE);
                    next.setVisibility(View.VISIBLE);
                } else {
                    prev.setVisibility(View.GONE);
                    next.setVisibility(View.GONE);
                }
            }
        });

        prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each arrow tap scrolls by 100 pixels, not dp, so one step covers less of the row
                // on dense screens.
                horizontalScrollView.scrollBy(-100, 0);
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                horizontalScrollView.scrollBy(100, 0);
            }
        });

        // Stays true until a button is actually added by either source; it decides the fallback
        // and whether the area is hidden.
        boolean noSizeSpecificListingAvailable = true;

        for (final ProductOption option : mProduct.getBaseOptions()) {
            // The variant type must match "FnlSizeVariant" exactly, case included.
            // option.getSelected() is the item that was already chosen; its code is compared with
            // each item's code to decide which button starts highlighted.
            if (option.getVariantType().equals("FnlSizeVariant")) {
                ProductOptionItem qualifier = option.getSelected();
                // The button row is cleared for each matching option, so if several options match,
                // only the last one's buttons remain.
                sizeButtons.removeAllViews();
                int optionSize = option.getOptions().size();
                final boolean[] isStockNA = new boolean[optionSize];

                int i = 0;
                for (final ProductOptionItem optionsCode : option.getOptions()) {
                    final List<ProductOptionVariant> variantOptionList = optionsCode.getVariantOptionQualifiers();

                    final TextView myView = new TextView(mContext);
                    int stockLevel = optionsCode.getStock().getStockLevel();
                    // An item counts as in stock only when its stock level is above zero.
                    boolean inStock = stockLevel > 0;
                    isStockNA[i++] = !inStock;

                    int buttonSize = Utils.dpToPx(40);


                    // The tag carries the item code; the click handler reads it back as the
                    // selected product size code.
                    myView.setTag(optionsCode.getCode());
                    myView.setGravity(Gravity.CENTER);
                    myView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                    boolean isFinalSize = false;
                    if (qualifier != null) {
                        isFinalSize = qualifier.getCode().equals(optionsCode.getCode());
                    }

                    // A button is configured and added only for a qualifier named "size", ignoring
                    // case. Items without one produce no button.
                    for (int j = 0; j < variantOptionList.size(); j++) {
                        final ProductOptionVariant optionVariant = variantOptionList.get(j);
                        if (optionVariant.getQualifier().equalsIgnoreCase("size")) {
                            final String buttonText = optionVariant.getValue().trim();

                            myView.setText(buttonText);
                            myView.setTextColor(mContext.getResources().getColor(R.color.blue));
                            final LinearLayout.LayoutParams layoutParam;

                            // Out-of-stock buttons are disabled, so taps never reach the listener
                            // set below, even though setting a listener makes a view clickable
                            // again.
                            if (!inStock) { // Stock not available
                                myView.setClickable(false);
                                myView.setEnabled(false);

                                // Labels longer than three characters get the wide drawable and
                                // wrap-content size. Shorter ones get a fixed 40dp square, so "XL"
                                // is square while "FREE SIZE" wraps.
                                if (buttonText.length() > 3) {
                                    myView.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size);
                                    layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                } else {
                                    myView.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable);
                                    layoutParam = new LinearLayout.LayoutParams(buttonSize, buttonSize);
                                }

                            } else { // In stock
                                if (buttonText.length() > 3) {
                                    myView.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
                                    layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                } else {
                                    myView.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
                                    layoutParam = new LinearLayout.LayoutParams(buttonSize, buttonSize);

                                }

                            }

                            // The preselected size swaps to the highlighted drawable and white
                            // text and becomes the button to reset when another is tapped. This
                            // branch does not write the size onto the product.
                            if (isFinalSize) {
                                if (buttonText.length() > 3) {
                                    myView.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
                                } else {
                                    myView.setBackgroundResource(R.drawable.selected_size_shape_drawable);
                                }
                                myView.setTextColor(mContext.getResources().getColor(R.color.white));
                                isSizeSelected[0] = true;
                                prevSelectedButton[0] = myView;
                            }

                            // Every button gets a 10dp left margin.
                            UiUtils.setLeftMargin(layoutParam, Utils.dpToPx(10));
                            // Final copies of the parameters are captured by the click listener
                            // below.
                            final AjioTextView finalSelectedsizeinfoView = selectedsizeinfoView;
                            final RelativeLayout finalSelectedsizelayout = selectedsizelayout;
                            final AjioTextView finalBundleitemselectsizelabel = bundleitemselectsizelabel;
                            myView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Clicking the size that is already highlighted does nothing
                                    // once a size has been stored for the product.
                                    if (prevSelectedButton[0] != myView || mProduct.getSelectedSize() == null || mProduct.getSelectedSize().isEmpty()) {
                                        // The tapped button is highlighted with the drawable that
                                        // matches its label width.
                                        if (buttonText.length() > 3) {
                                            myView.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
                                        } else {
                                            myView.setBackgroundResource(R.drawable.selected_size_shape_drawable);
                                        }

                                        myView.setTextColor(mContext.getResources().getColor(R.color.white));

                                        // no size may have been preselected
                                        if (prevSelectedButton[0] != null && prevSelectedButton[0] != myView) {
                                            if (prevSelectedButton[0].getText().toString().length() > 3) {
                                                prevSelectedButton[0].setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
                                            } else {
                                                prevSelectedButton[0].setBackgroundResource(R.drawable.disselected_size_shape_drawable);
                                            }
                                            prevSelectedButton[0].setTextColor(mContext.getResources().getColor(R.color.blue));
                                        }

                                        // The tapped button becomes the one that the next tap in
                                        // this dialog will reset.
                                        prevSelectedButton[0] = myView;
                                        isSizeSelected[0] = true;

                                        // The stored text is the size_info string with the raw
                                        // value put in. If SizeMap has an entry for the trimmed
                                        // text, that entry replaces it. The size format suffix
                                        // from getSizeFormat is added last. With no mapping and no
                                        // size format, the result is just the size_info text.
                                        String sizeString = String.format(mContext.getResources().getString(R.string.size_info), optionVariant.getValue());
                                        String sizeMapString = (SizeMap.getSize(sizeString.trim()) != null) ? SizeMap.getSize(sizeString.trim()) : sizeString;
                                        sizeMapString += getSizeFormat(mProduct);
                                        mProduct.setSelectedSize(sizeMapString);

                                        // Stores the tapped item's code, read back from the tag
                                        // set when the button was built.
                                        mProduct.setSelectedProductSizeCode((String) v.getTag());

                                        // The row's views are updated directly so the change shows
                                        // at once. The dialog is not dismissed here; it stays open
                                        // until the cancel icon is tapped.
                                        if (mProduct.getSelectedSize() != null && !mProduct.getSelectedSize().isEmpty()) {
                                            finalSelectedsizelayout.setVisibility(View.VISIBLE);
                                            finalBundleitemselectsizelabel.setVisibility(View.GONE);
                                            finalSelectedsizeinfoView.setText(mProduct.getSelectedSize());
                                        } else {
                                            finalSelectedsizelayout.setVisibility(View.GONE);
                                            finalBundleitemselectsizelabel.setVisibility(View.VISIBLE);
                                            finalSelectedsizeinfoView.setText("");
                                        }

                                        // Rebinds every row and the footer, so the row's size
                                        // block is redrawn from the product as well.
                                        notifyDataSetChanged();
                                    }

                                }
                            });
                            // Added with the layout params chosen above, and the empty-flag is
                            // cleared so the fallback is skipped.
                            sizeButtons.addView(myView, layoutParam);
                            noSizeSpecificListingAvailable = false;
                        }
                    }
                }
            }

        }

        // Fallback source: when no base option gave a size button, each variant option with a
        // "size" qualifier gets a button.
        if (noSizeSpecificListingAvailable && mProduct.getVariantOptions() != null) {

            sizeButtons.removeAllViews();
            final boolean[] isStockNA = new boolean[mProduct.getVariantOptions().size()];

            int idx = 0;

            // Each variant option is an item whose code becomes the button tag and whose stock
            // decides whether the button is enabled.
            for (final ProductOptionItem optionsCode : mProduct.getVariantOptions()) {
                for (final ProductOptionVariant option : optionsCode.getVariantOptionQualifiers()) {
                    if (option.getQualifier().equalsIgnoreCase("size")) {
                        final TextView myView = new TextView(mContext);
                        // As above, a stock level above zero means the size can be chosen.
                        final int stockLevel = optionsCode.getStock().getStockLevel();
                        final boolean inStock = stockLevel > 0;
                        isStockNA[idx++] = !inStock;

                        final String buttonText = option.getValue().trim();
                        int buttonSize = Utils.dpToPx(40);
                        boolean isFinalSize = false;
                        // Auto-selection applies only when the product has exactly one variant
                        // option and its label is a one-size style value. Spaces are removed
                        // before most comparisons, so "Free Size" becomes "FreeSize" and matches
                        // "FREESIZE". "FS" and "OS" are compared as they stand, ignoring case.
                        if (mProduct.getVariantOptions().size() == 1) {
                            isFinalSize = buttonText.equalsIgnoreCase("FS") || buttonText.replace(" ", "").equalsIgnoreCase("ONESIZE") ||
                                    buttonText.replace(" ", "").equalsIgnoreCase("FULLSIZE") || buttonText.replace(" ", "").equalsIgnoreCase("ONESI") ||
                                    buttonText.equalsIgnoreCase("OS") || buttonText.replace(" ", "").equalsIgnoreCase("FREESIZE") ||
                                    buttonText.replace(" ", "").equalsIgnoreCase("128gb") || buttonText.replace(" ", "").equalsIgnoreCase("32gb") ||
                                    buttonText.replace(" ", "").equalsIgnoreCase("4gb") || buttonText.replace(" ", "").equalsIgnoreCase("256gb");
                        }

                        LinearLayout.LayoutParams layoutParam = null;

                        // Same width and enabled rules as the first source: out of stock means
                        // disabled, and labels longer than three characters use wrap-content,
                        // shorter ones a 40dp square.
                        if (!inStock) {
                            myView.setClickable(false);
                            myView.setEnabled(false);

                            if (buttonText.length() > 3) {
                                myView.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable_one_size);
                                layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                            } else {
                                myView.setBackgroundResource(R.drawable.size_selectable_stock_not_available_drawable);
                                layoutParam = new LinearLayout.LayoutParams(buttonSize, buttonSize);

                            }
                        } else {
                            if (buttonText.length() > 3) {
                                myView.setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
                                layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            } else {
                                myView.setBackgroundResource(R.drawable.disselected_size_shape_drawable);
                                layoutParam = new LinearLayout.LayoutParams(buttonSize, buttonSize);
                            }
                        }

                        myView.setTag(optionsCode.getCode());
                        myView.setGravity(Gravity.CENTER);
                        myView.setText(buttonText);

                        myView.setTextColor(mContext.getResources().getColor(R.color.blue));

                        // A preselected single size is highlighted like a chosen one.
                        if (isFinalSize) {
                            if (buttonText.length() > 3) {
                                myView.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
                            } else {
                                myView.setBackgroundResource(R.drawable.selected_size_shape_drawable);
                            }
                            myView.setTextColor(mContext.getResources().getColor(R.color.white));
                            isSizeSelected[0] = true;
                            prevSelectedButton[0] = myView;
                            // Unlike the first source, the preselected size here also sets the
                            // product code to this variant's code. The selected size stays empty,
                            // so the guard in the click listener still lets a tap on this button
                            // store the size.
                            mProduct.setCode((String) myView.getTag());
                        }

                        // Margin and text size are set after the backgrounds here, which gives the
                        // same result as the first source.
                        UiUtils.setLeftMargin(layoutParam, Utils.dpToPx(10));
                        myView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        final AjioTextView finalSelectedsizeinfoView = selectedsizeinfoView;
                        final RelativeLayout finalSelectedsizelayout = selectedsizelayout;
                        final AjioTextView finalBundleitemselectsizelabel = bundleitemselectsizelabel;
                        myView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same guard as the first source: a tap on the already highlighted
                                // button does nothing once a size is stored for the product.
                                if (prevSelectedButton[0] != myView || mProduct.getSelectedSize() == null || mProduct.getSelectedSize().isEmpty()) {
                                    if (buttonText.length() > 3) {
                                        myView.setBackgroundResource(R.drawable.selected_size_shape_drawable_one_size);
                                    } else {
                                        myView.setBackgroundResource(R.drawable.selected_size_shape_drawable);
                                    }
                                    myView.setTextColor(mContext.getResources().getColor(R.color.white));
                                    // With no earlier selection, or when this button was already
                                    // highlighted, it becomes the selected one without any other
                                    // button to reset.
                                    if (prevSelectedButton[0] == null || prevSelectedButton[0] == myView) {
                                        prevSelectedButton[0] = myView;

                                    } else {
                                        if (prevSelectedButton[0].getText().toString().length() > 3) {
                                            prevSelectedButton[0].setBackgroundResource(R.drawable.disselected_size_shape_drawable_one_size);
                                        } else {
                                            prevSelectedButton[0].setBackgroundResource(R.drawable.disselected_size_shape_drawable);
                                        }
                                        prevSelectedButton[0].setTextColor(mContext.getResources().getColor(R.color.blue));
                                        prevSelectedButton[0] = myView;

                                    }
                                    // The selected flag is shared with every other button in this
                                    // dialog through the one-element array.
                                    isSizeSelected[0] = true;

                                    // Same size text rules as the first source, using this
                                    // qualifier's value: size_info text, SizeMap replacement if
                                    // one exists, then the size format suffix.
                                    String sizeString = String.format(mContext.getResources().getString(R.string.size_info), option.getValue());
                                    String sizeMapString = (SizeMap.getSize(sizeString.trim()) != null) ? SizeMap.getSize(sizeString.trim()) : sizeString;
                                    sizeMapString += getSizeFormat(mProduct);
                                    mProduct.setSelectedSize(sizeMapString);
                                    // The code comes from this button's tag, the variant option
                                    // code.
                                    mProduct.setSelectedProductSizeCode((String) v.getTag());

                                    // The opening row is updated at once; notifyDataSetChanged
                                    // then rebinds every row and the footer with the new size.
                                    if (mProduct.getSelectedSize() != null && !mProduct.getSelectedSize().isEmpty()) {
                                        finalSelectedsizelayout.setVisibility(View.VISIBLE);
                                        finalBundleitemselectsizelabel.setVisibility(View.GONE);
                                        finalSelectedsizeinfoView.setText(mProduct.getSelectedSize());
                                    } else {
                                        finalSelectedsizelayout.setVisibility(View.GONE);
                                        finalBundleitemselectsizelabel.setVisibility(View.VISIBLE);
                                        finalSelectedsizeinfoView.setText("");
                                    }

                                    notifyDataSetChanged();
                                }

                            }
                        });
                        sizeButtons.addView(myView, layoutParam);
                        noSizeSpecificListingAvailable = false;
                    }
                }
            }
        }

        // With no button from either source, the button row, its scroll view and its parent are
        // hidden, leaving the dialog with little more than the cancel icon.
        if (noSizeSpecificListingAvailable) {
            sizeButtons.setVisibility(View.GONE);
            horizontalScrollView.setVisibility(View.GONE);
            parentLayout.setVisibility(View.GONE);

        } else {
            sizeButtons.setVisibility(View.VISIBLE);
            horizontalScrollView.setVisibility(View.VISIBLE);
            parentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the default display width in pixels through the activity's window manager. The
     * layout listener compares the button row against it.
     */
    public int getScreenWidth() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        return screenWidth;
    }

    /**
     * Opens an untitled dialog with the size layout. setSizeInfo fills it before show(), so the
     * buttons already exist for the first layout pass that the width listener waits for. The
     * Context parameter is used only for the Dialog; setSizeInfo builds its buttons from the
     * adapter's activity field.
     */
    public void handleProductSizeDetails(Context mContext, AjioTextView selectedsizeinfoView, RelativeLayout selectedsizelayout, Product product, AjioTextView bundleitemselectsizelabel) {

        Dialog selectSizeDialog = new Dialog(mContext);
        selectSizeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        selectSizeDialog.setContentView(R.layout.product_size_layout);
        setSizeInfo(selectSizeDialog,
                product,
                selectedsizeinfoView, selectedsizelayout, bundleitemselectsizelabel);
        selectSizeDialog.show();
        // A tap outside the dialog no longer closes it.
        selectSizeDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Reprices the footer from the Encapsule on every bind. It decides whether the combo discount
     * applies, stores the primary product's final price, lists the selected bundle items, shows or
     * hides the primary and total rows by cart state, and finally calls updateTotalPrice, which
     * reads the final price stored here.
     */
    private void updateFooterView(FooterViewHolder footerViewholder) {

        // The primary product name is always filled in, even when its price row is hidden below.
        footerViewholder.primaryproductnameView.setText(encapsule.getPrimaryProduct().getName());

        boolean isBundleItemSelected = false;
        // Stops at the first selected bundle product; one selected item is enough to turn on the
        // discount.
        for (int i = 0; i < encapsule.getBundleProducts().size(); i++) {
            Product product = encapsule.getBundleProducts().get(i);
            if (product.isSelected()) {
                isBundleItemSelected = true;
                break;
            }
        }



        // With a bundle item selected, the discount is applied to the primary product. Its
        // original price is shown struck through, and its final price is the price value minus the
        // bundle discount. For a price of 1999 and a discount of 300 the final price is 1699. The
        // discount row itself shows only when the primary product is not already in the cart.
        if (isBundleItemSelected) {
            if (!encapsule.isPrimaryProductInCart()) {
                footerViewholder.comboofferdiscountlayout.setVisibility(View.VISIBLE);
            } else {
                footerViewholder.comboofferdiscountlayout.setVisibility(View.GONE);
            }
            footerViewholder.discountvalueView.setText("-Rs. " + Utils.getCorrectedNumber("" + encapsule.getBundleDiscount()));
            footerViewholder.primaryproductoriginalpriceView.setVisibility(View.VISIBLE);
            footerViewholder.primaryproductoriginalpriceView.setText("Rs. " + Utils.getCorrectedNumber(encapsule.getPrimaryProduct().getPrice().getFormattedValue()));
            // OR-ing the strike flag keeps whatever paint flags the view already had.
            footerViewholder.primaryproductoriginalpriceView.setPaintFlags(footerViewholder.primaryproductoriginalpriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The raw price value must parse as a number, or parseDouble throws. The result is
            // stored on the primary product through setFinalPrice for updateTotalPrice to read.
            final double priceOfPrimaryProduct = Double.parseDouble(encapsule.getPrimaryProduct().getPrice().getValue());
            final double snapDeal = priceOfPrimaryProduct - encapsule.getBundleDiscount();
            encapsule.getPrimaryProduct().setFinalPrice(snapDeal);
            footerViewholder.primaryproductfinalpriceView.setText("Rs. " + Utils.getCorrectedNumber(String.valueOf(snapDeal)));
            footerViewholder.originalpricevalueView.setVisibility(View.VISIBLE);
            footerViewholder.discountpercentvalueView.setVisibility(View.VISIBLE);

        } else {
            // With no bundle item selected there is no discount, and the primary product's final
            // price is simply its price value.
            footerViewholder.comboofferdiscountlayout.setVisibility(View.GONE);
            footerViewholder.primaryproductoriginalpriceView.setVisibility(View.GONE);
            footerViewholder.primaryproductfinalpriceView.setText("Rs. " + Utils.getCorrectedNumber(encapsule.getPrimaryProduct().getPrice().getFormattedValue()));
            encapsule.getPrimaryProduct().setFinalPrice(Double.parseDouble(encapsule.getPrimaryProduct().getPrice().getValue()));
            footerViewholder.originalpricevalueView.setVisibility(View.GONE);
            footerViewholder.discountpercentvalueView.setVisibility(View.GONE);
        }

        // Showing selected bundle items
        footerViewholder.selectedbundleitemspricelayout.removeAllViews();
        footerViewholder.selectedbundleitemspricelayout.setVisibility(View.GONE);
        for (int i = 0; i < encapsule.getBundleProducts().size(); i++) {
            Product product = encapsule.getBundleProducts().get(i);
            if (product.isSelected()) {
                footerViewholder.selectedbundleitemspricelayout.setVisibility(View.VISIBLE);
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.bundle_selected_items_layout, null);
                footerViewholder.selectedbundleitemspricelayout.addView(itemView);
                AjioTextView itemNameView = (AjioTextView) itemView.findViewById(R.id.tv_itemname);
                AjioTextView itemPriceView = (AjioTextView) itemView.findViewById(R.id.tv_itemprice);
                itemNameView.setText(product.getName());
                // Each row shows the item's own formatted price, prefixed with "Rs.".
                itemPriceView.setText("Rs. " + Utils.getCorrectedNumber(product.getPrice().getFormattedValue()));
            }
        }

        // Show the price of primary product only if primary product is not in cart
        if (!encapsule.isPrimaryProductInCart()) {
            footerViewholder.primaryproductpricelayout.setVisibility(View.VISIBLE);
            footerViewholder.totalpricelayout.setVisibility(View.VISIBLE);
        } else {
            // When the primary product is in the cart its price row is hidden, and the total is
            // shown only if some bundle item is selected.
            footerViewholder.primaryproductpricelayout.setVisibility(View.GONE);
            if (isBundleItemSelected) {
                footerViewholder.totalpricelayout.setVisibility(View.VISIBLE);
            } else {
                footerViewholder.totalpricelayout.setVisibility(View.GONE);
            }
        }

        // Calculate total price

        updateTotalPrice(footerViewholder.totalpricevalueView, footerViewholder.discountpercentvalueView, footerViewholder.originalpricevalueView);
    }

    /**
     * Computes two sums and the percentage between them. The final price adds the current price of
     * every selected bundle product, plus the primary product's stored final price when it is not
     * in the cart. For selected items at 500 and 700 and a primary final price of 1699, the total
     * is 2899.
     */
    private void updateTotalPrice(AjioTextView totalpricevalueView, AjioTextView discountpercentvalueView, AjioTextView originalpricevalueView) {
        // Calculate Final Price
        double finalPrice = 0L;
        for (int i = 0; i < encapsule.getBundleProducts().size(); i++) {
            Product itemProduct = encapsule.getBundleProducts().get(i);
            if (itemProduct.isSelected()) {
                finalPrice = finalPrice + Double.parseDouble(itemProduct.getPrice().getValue());
            }
        }

        // Uses the final price stored by updateFooterView, so this must run after it on the same
        // bind.
        if (!encapsule.isPrimaryProductInCart()) {
            finalPrice = finalPrice + encapsule.getPrimaryProduct().getFinalPrice();
        }

        totalpricevalueView.setText("Rs. " + Utils.getCorrectedNumber(String.valueOf(finalPrice)));

        // Calculate Original price;

        double originalPrice = 0L;
        // The original price of each selected item is the was price of its first variant when
        // there is one, otherwise its current price. An empty variant list is treated like a null
        // one.
        for (int i = 0; i < encapsule.getBundleProducts().size(); i++) {
            Product itemProduct = encapsule.getBundleProducts().get(i);
            if (itemProduct.isSelected()) {
                if (itemProduct.getVariantOptions() != null && !itemProduct.getVariantOptions().isEmpty() && itemProduct.getVariantOptions().get(0).getWasPriceData() != null) {
                    originalPrice = originalPrice + Double.parseDouble(itemProduct.getVariantOptions().get(0).getWasPriceData().getValue());
                } else {
                    originalPrice = originalPrice + Double.parseDouble(itemProduct.getPrice().getValue());
                }
            }
        }

        // For the primary product the larger of its first variant's was price and its current
        // price is used. A was price below the current price therefore never lowers the original
        // total.
        double originalPriceOfPrimaryProduct = 0L;
        if (encapsule.getPrimaryProduct().getVariantOptions() != null && !encapsule.getPrimaryProduct().getVariantOptions().isEmpty() && encapsule.getPrimaryProduct().getVariantOptions().get(0).getWasPriceData() != null) {
            double wasPrime = Double.valueOf(encapsule.getPrimaryProduct().getVariantOptions().get(0).getWasPriceData().getValue());
            originalPriceOfPrimaryProduct = wasPrime > Double.parseDouble(encapsule.getPrimaryProduct().getPrice().getValue()) ? wasPrime : Double.parseDouble(encapsule.getPrimaryProduct().getPrice().getValue());
        } else {
            originalPriceOfPrimaryProduct = Double.parseDouble(encapsule.getPrimaryProduct().getPrice().getValue());
        }

        // The primary product's original price counts only when it is not already in the cart,
        // matching the final price sum.
        if (!encapsule.isPrimaryProductInCart()) {
            originalPrice = originalPrice + originalPriceOfPrimaryProduct;
        }

        // For an original total of 4199 (800 + 900 + 2499) and a final total of 2899: (4199 -
        // 2899) / 4199 * 100 = 30.96, which rounds to 31. When nothing counts, both sums are 0,
        // the division gives NaN, and Math.round(NaN) is 0, so the text reads "(0% off)".
        int discountPercentage = (int) Math.round((originalPrice - finalPrice) / originalPrice * 100);
        String discountPercentageInText = String.valueOf(discountPercentage) + "%";
        discountpercentvalueView.setText("(" + discountPercentageInText + " off)");


        // The original total is shown without the "Rs." prefix, then wrapped in a strikethrough
        // span that covers the whole text.
        originalpricevalueView.setText(Utils.getCorrectedNumber(String.valueOf(originalPrice)));


        SpannableString spannable = new SpannableString(originalpricevalueView.getText().toString());
        spannable.setSpan(new StrikethroughSpan(), 0, originalpricevalueView.getText().toString().length(), 0);
        originalpricevalueView.setText(spannable);
    }


    /**
     * Keeps the activity and Encapsule, takes the bundle list from the Encapsule, gets the layout
     * inflater from the system service and starts in grid mode.
     */
    @SuppressWarnings("unchecked")
    public BundleOffersRecyclerViewAdapter(Activity context,
                                           OnProductClickListener productClickListener, Encapsule encapsule) {
        mContext = context;
        this.encapsule = encapsule;
        this.objects = encapsule.getBundleProducts();
        this.onProductClickListener = productClickListener;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isGridLayout = true;
    }


    /**
     * The header is built from the view passed to setHeaderView, as a row ViewHolder, so
     * onBindHeaderView can cast it and bind the primary product.
     */
    @Override
    public RecyclerView.t onCreateHeaderViewHolder(final ViewGroup parent, int viewType) {

        return new ViewHolder(headerView, onProductClickListener);
    }

    /**
     * Every bundle row uses the same row layout, inflated without attaching to the parent, as
     * RecyclerView expects.
     */
    @Override
    public RecyclerView.t onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        View v = null;


        v = mInflater.inflate(R.layout.bundleoffers_list_layout_row_itemview, parent, false);


        return new ViewHolder(v, onProductClickListener);
    }

    /**
     * The footer is inflated from the footer layout; its fields are looked up once in
     * FooterViewHolder.
     */
    @Override
    public RecyclerView.t onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        v = mInflater.inflate(R.layout.bundleoffer_list_footer, parent, false);
        return new FooterViewHolder(v);
    }


    /**
     * The position is used directly as an index into objects.
     */
    @Override
    public void onBindBasicItemView(final RecyclerView.t t, int position) {
        Product product = (Product) objects.get(position);
        ViewHolder viewholder = (ViewHolder) t;
        displayBundleItemDetails(viewholder, product, false);
    }

    /**
     * The header row binds the primary product with the primary flag set, which locks its check
     * box to the cart state.
     */
    @Override
    public void onBindHeaderView(final RecyclerView.t holder, int position) {
        displayBundleItemDetails((ViewHolder) holder, encapsule.getPrimaryProduct(), true);
    }

    /**
     * The footer is repriced on every bind, including each notifyDataSetChanged after a check box
     * or size change.
     */
    @Override
    public void onBindFooterView(final RecyclerView.t t, int position) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) t;
        updateFooterView(footerViewHolder);
    }

    /**
     * Returns the position itself as the item type, so every position reports a different type
     * value.
     */
    @Override
    public int getBasicItemType(int position) {
        return position;
    }

    @Override
    public int getBasicItemCount() {
        // A null bundle list counts as no rows.
        return (objects != null ? objects.size() : 0);
    }

    @Override
    public boolean useHeader() {
        // The header row is turned off, so getItemCount does not count it.
        return false;
    }

    @Override
    public boolean useFooter() {
        // The footer row is always present and counted.
        return true;
    }

    public interface LoadMoreListener {
        boolean hasLoadMore();

        boolean isLoading();

        void loadmore();
    }




    /**
     * Rebinds all rows so the image margins follow the new mode. Holders that already exist keep
     * the parent_layout lookup they did at creation.
     */
    public void setGridLayout(boolean isGridLayout) {
        this.isGridLayout = isGridLayout;
        notifyDataSetChanged();
    }

    /**
     * Receives the item code of the row that was tapped.
     */
    public interface OnProductClickListener {
        public void onItemClicked(String productCode);
    }

    public interface handleClosetAdd {
        public void addToCloset(String products, int status);
    }
    /**
     * Must be set before the header holder is created, because onCreateHeaderViewHolder wraps this
     * view.
     */
    public void setHeaderView(View header) {
        this.headerView = header;
    }

    /**
     * Adds one for each enabled header and footer to the bundle product count. With 3 bundle
     * products, no header and a footer, the count is 4.
     */
    @Override
    public int getItemCount() {
        int count = getBasicItemCount();
        if (useHeader()) {
            count++;
        }

        if (useFooter()) {
            count++;
        }
        return count;
    }


}
