/*
 * Renders the rows of a payment-screen cart list whose items are cart entries, cart promotions or
 * cart modifications. getView picks a branch by each item's runtime type, reuses or inflates a
 * cart_row layout with its ViewHolder, and fills it through the shared helpers for price, colour,
 * size and voucher text. The mode chosen in the constructor decides which action controls are
 * shown and whether tapping a row opens the product page. Because rows are recycled, the branches
 * reset much of the visibility, alpha, background and click state that another kind of row may
 * have left behind. Links tapped inside a row's promotion view come back to the adapter through
 * OnClick.
 */
package com.vallelia.ajio.ondemand.payments.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.AjioPromotionClickListener;
import com.vallelia.ajio.customviews.widgets.AjioPromotionView;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Cart.CartItem;
import com.calvitro.mobile.model.cart.CartModification;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductFnlColorVariantData;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.StatusHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.WebLinkUiUtils;
import com.vallelia.ajio.view.cart.cartlist.CartAdapterMode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Implements AjioPromotionClickListener so that promotion views inside the rows can hand tapped
 * links back to this adapter.
 */
public class CartAdapter extends ArrayAdapter<CartItem> implements
        AjioPromotionClickListener {

    /**
     * Selects the getView branch: NORMAL rows open the product page on tap, while
     * ORDER_CONFIRMATION hides the edit, remove and save controls. Only the field initialiser and
     * the constructor assign it.
     */
    private CartAdapterMode currentMode = CartAdapterMode.NORMAL;

    private final static int ITEM_ADDEDTO_CLOSET = 0;

    private final static int ITEM_ALREADY_IN_CLOSET = 1;
    // ------------------------------------------------------------------------------------------------------------
    // CONSTANTS
    // ------------------------------------------------------------------------------------------------------------

    private int productQuantityValue = 1;

    final static private int MIN_QUANTITY_VALUE = 1;

    final static private int MAX_QUANTITY_VALUE = 10;

    // ------------------------------------------------------------------------------------------------------------
    // MEMBERS
    // ------------------------------------------------------------------------------------------------------------

    private List<CartItem> items;

    /**
     * Host activity, used to open a product page, to finish itself right after that, and as the
     * context for opening promotion links.
     */
    private PaymentActivity mActivity;

    /**
     * Obtained once from the activity and used to inflate cart_row for every row that has no
     * reusable view.
     */
    private final LayoutInflater mInflater;

    /**
     * Passes 0 as the layout resource to ArrayAdapter because getView inflates cart_row itself. A
     * true isOrderConfirmation switches currentMode to ORDER_CONFIRMATION; otherwise it stays
     * NORMAL.
     */
    public CartAdapter(final PaymentActivity activity, final List<CartItem> items, boolean isOrderConfirmation) {

        super(activity, 0, items);
        // Kept as a field because getView reads items and the list size straight from this list
        // rather than through getItem.
        this.items = items;
        mActivity = activity;
        mInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (isOrderConfirmation)
            currentMode = CartAdapterMode.ORDER_CONFIRMATION;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position turns off the list's own item selection; NORMAL rows
        // get a click listener of their own in getView instead.
        return false;
    }

    /**
     * Create the Voucher String along with the line Separator for Display
     */
    private String appendVoucher(String voucher) {
        // Splits on ':' and appends the platform line separator after every token, the last one
        // included, so "A:B" gives A, newline, B, newline, and callers trim the trailing
        // separator. StringTokenizer skips empty tokens, so "A::B" also gives two lines, and a
        // null voucher throws, which is why callers check for null first.
        StringBuilder voucherBuilder = new StringBuilder();
        StringTokenizer token = new StringTokenizer(voucher, ":");
        while (token.hasMoreTokens()) {
            voucherBuilder.append(token.nextToken());
            voucherBuilder.append(System.getProperty("line.separator"));
        }
        return voucherBuilder.toString();
    }

    // ------------------------------------------------------------------------------------------------------------
    // METHODES
    // ------------------------------------------------------------------------------------------------------------
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final CartEntry cartEntry;
        // Items are told apart by runtime type; an item that is none of CartEntry, CartPromotion
        // or CartModification leaves convertView as passed and returns it, which may be null.
        final Object entry = items.get(position);
        if (entry instanceof CartEntry) {

            cartEntry = (CartEntry) entry;

            final ViewHolder viewHolder;
            // A recycled view is reused only if it carries a ViewHolder tag; otherwise cart_row is
            // inflated and createViewHolder binds the holder and sets the tag.
            if (convertView != null && convertView.getTag() != null) {
                viewHolder = (ViewHolder) convertView.getTag();
            } else {

                convertView = mInflater.inflate(R.layout.cart_row, parent,
                        false);
                viewHolder = createViewHolder(convertView);
            }
            // Reset because a recycled row last used for the final CartModification may have had
            // its divider hidden.
            viewHolder.divider.setVisibility(View.VISIBLE);

            // The brand prefix is added only outside ORDER_CONFIRMATION, where the name shows
            // alone; with no product, the name is empty and the placeholder image is shown.
            String brand = "";
            if (cartEntry.getProduct() != null) {
                if (currentMode == CartAdapterMode.ORDER_CONFIRMATION) {
                    if (cartEntry.getProduct() != null
                            && cartEntry.getProduct().getOrderConfirmImage() != null
                            && cartEntry.getProduct().getOrderConfirmImage().getUrl() != null) {
                        // ORDER_CONFIRMATION uses the product's order-confirmation image and other
                        // modes use its thumbnail; either way the URL goes through UrlHelper
                        // before Glide loads it into the row.
                        String parsedUrl = UrlHelper.getImageUrl(cartEntry.getProduct().getOrderConfirmImage().getUrl());
                        GlideAssist.getInstance().loadSrcImage(AJIOApplication.getContext(), parsedUrl, viewHolder.imageProduct);
                    }
                } else {
                    if (cartEntry.getProduct().getThumbnail() != null
                            && cartEntry.getProduct() != null
                            && cartEntry.getProduct().getThumbnail() != null) {
                        String parsedUrl = UrlHelper.getImageUrl(cartEntry.getProduct().getThumbnail());
                        GlideAssist.getInstance().loadSrcImage(AJIOApplication.getContext(), parsedUrl, viewHolder.imageProduct);
                    }
                    brand = cartEntry.getProduct().getBrandName() + "-";
                }
            } else {
                viewHolder.imageProduct
                        .setImageResource(R.drawable.item_dummy_noimg);
            }

            // For brand X and name Shirt outside ORDER_CONFIRMATION this shows "X-Shirt".
            viewHolder.itemName.setText(brand + (cartEntry.getProduct() != null ? cartEntry.getProduct().getName() : ""));

            setPriceInfo(viewHolder, cartEntry, entry);

            setColorValue(viewHolder, cartEntry);

            setSizeValue(viewHolder, cartEntry);

            viewHolder.quantityValue.setText(String.valueOf(cartEntry.getQuantity()));

            // Shown by default here and hidden again below for ORDER_CONFIRMATION, so a recycled
            // modification row, which hides them, gets them back.
            viewHolder.editLayout.setVisibility(View.VISIBLE);
            viewHolder.removeLayout.setVisibility(View.VISIBLE);
            viewHolder.saveForLater.setVisibility(View.VISIBLE);

            ProductFnlColorVariantData fnlColor = cartEntry.getProduct() != null ? cartEntry.getProduct().getFnlColorVariantData() : null;

            // The exclusive badge appears only when the product's colour variant data has an
            // exclusive-till value.
            if (fnlColor != null
                    && fnlColor.getExclusiveTill() != null) {
                viewHolder.exclusiveLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.exclusiveLayout.setVisibility(View.GONE);
            }

            // The promotion view is rebuilt from scratch: old children are removed before the
            // applied and potential promotions are added, each passed as a new ArrayList copy. The
            // adapter registers itself so that link taps reach OnClick.
            if ((cartEntry.getCartAppliedPromotionInfoList() != null && cartEntry.getCartAppliedPromotionInfoList().size() > 0)
                    || (cartEntry.getCartPotentialPromotionInfoList() != null && cartEntry.getCartPotentialPromotionInfoList().size() > 0)) {
                viewHolder.promotionView.removeChildView();
                if (cartEntry.getCartAppliedPromotionInfoList() != null && cartEntry.getCartAppliedPromotionInfoList().size() > 0) {
                    viewHolder.promotionView.setAppliedView(new ArrayList<>(cartEntry.getCartAppliedPromotionInfoList()));
                }
                if (cartEntry.getCartPotentialPromotionInfoList() != null && cartEntry.getCartPotentialPromotionInfoList().size() > 0) {
                    viewHolder.promotionView.setPotentialView(AJIOApplication.getContext(), new ArrayList<>(cartEntry.getCartPotentialPromotionInfoList()));
                }
                viewHolder.promotionView.setListener(this);
                viewHolder.promotionView.setVisibility(View.VISIBLE);
            } else {
                // Children are cleared even when the view is hidden, so a recycled row keeps no
                // stale promotions.
                viewHolder.promotionView.setVisibility(View.GONE);
                viewHolder.promotionView.removeChildView();
            }

            setVoucherDisconuAndMessage(cartEntry, viewHolder.voucherMessage);

            // INVISIBLE rather than GONE keeps the space of these controls in the layout; any
            // additional promotional message goes into order_summary_field_1.
            if (currentMode == CartAdapterMode.ORDER_CONFIRMATION) {

                viewHolder.basic_button_bottom_layout
                        .setVisibility(View.GONE);
                viewHolder.removeLayout.setVisibility(View.INVISIBLE);
                viewHolder.editLayout.setVisibility(View.INVISIBLE);
                viewHolder.saveForLater.setVisibility(View.INVISIBLE);
                viewHolder.bottom_divider.setVisibility(View.INVISIBLE);

                String promotei = cartEntry.getAdditionalPromotionalMessage();
                if (promotei != null)
                    viewHolder.order_summary_field_1.setText(promotei);

            } else if (currentMode == CartAdapterMode.MY_ORDER_SUMMARY) {

                // The status text is set whenever a status is present, but the view is made
                // visible only when StatusHelper maps the status to a non-zero drawable resource
                // and returns a drawable for it.
                if (cartEntry.getEntryStatus() != null) {
                    viewHolder.current_status.setText(cartEntry.getEntryStatus());
                    int statusDrawableResource = StatusHelper.getStatusDrawableResource(cartEntry.getEntryStatus());
                    if (statusDrawableResource != 0) {
                        Drawable drawable = StatusHelper.getStatusDrawableObject(statusDrawableResource);
                        if (drawable != null) {
                            viewHolder.current_status.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            viewHolder.current_status.setVisibility(View.VISIBLE);
                        }
                    }
                }

                viewHolder.gift_wrap_applied.setVisibility(View.GONE);
                viewHolder.write_a_feedback.setVisibility(View.GONE);
                viewHolder.return_item.setVisibility(View.GONE);
                viewHolder.order_delivered_date.setVisibility(View.GONE);
                viewHolder.bottom_divider.setVisibility(View.GONE);

                viewHolder.basic_button_bottom_layout
                        .setVisibility(View.GONE);
                viewHolder.editLayout.setVisibility(View.GONE);

                viewHolder.order_summary_field_1.setVisibility(View.GONE);

                viewHolder.order_summary_field_2.setVisibility(View.VISIBLE);

                String promotei = cartEntry.getAdditionalPromotionalMessage();
                if (promotei != null)
                    viewHolder.order_summary_field_1.setText(promotei);
                else
                    viewHolder.order_summary_field_1.setVisibility(View.GONE);

                viewHolder.cart_item_message_2.setText(cartEntry
                        .getEntryStatusMessage());

            } else if (currentMode == CartAdapterMode.NORMAL) {
                // Setting the listener on every bind replaces any listener left from an earlier
                // item. On tap, a product with a base product has its code overwritten on the same
                // Product object, the tap is logged with that code, and the activity opens the
                // product page and then finishes.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Product selectedProduct = cartEntry.getProduct();
                        if (selectedProduct == null)
                            return;
                        if (selectedProduct.getBaseProduct() != null)
                            selectedProduct.setCode(selectedProduct
                                    .getBaseProduct());

                        GTMUtil.pushButtonTapEvent("Product Click",
                                selectedProduct.getCode(), GTMUtil.getScreenName());
                        mActivity.openProductPage(selectedProduct);
                        mActivity.finish();
                    }
                });
            }

            // status 1 marks an out-of-stock entry
            if (cartEntry.getStatus() == 1)
                viewHolder.oosMsg.setVisibility(View.VISIBLE);
            else
                viewHolder.oosMsg.setVisibility(View.GONE);

            // CartEntry rows clear the out-of-stock overlay and restore full opacity, undoing the
            // dimmed look a CartModification row sets on the same recycled view.
            viewHolder.oosMsgOnImage.setVisibility(View.GONE);
            viewHolder.parentrow.setAlpha(1.0f);

            // Bundle-offer entries get a grey background and the combo label; other entries are
            // reset to white so a recycled row loses the grey.
            if (cartEntry.isBundleOfferApplicable()) {
                convertView.setBackgroundColor(UiUtils.getColor(R.color.color_f1f1f1));
                viewHolder.comboofferlabel.setVisibility(View.VISIBLE);
            } else {
                convertView.setBackgroundColor(UiUtils.getColor(R.color.white));
                viewHolder.comboofferlabel.setVisibility(View.GONE);
            }

        } else if (entry instanceof CartPromotion) {

            // Promotion rows fill only the summary field and the voucher message of the cart_row
            // layout.
            final CartPromotion cartPromotion = (CartPromotion) entry;

            ViewHolder viewHolder;
            if (convertView != null && convertView.getTag() != null) {

                viewHolder = (ViewHolder) convertView.getTag();
            } else {

                convertView = mInflater.inflate(R.layout.cart_row, parent, false);
                viewHolder = createViewHolder(convertView);
            }

            // A null promotion string hides the summary field.
            final String promotionString = Cart.generatePromotionString(cartPromotion);

            if (promotionString != null)
                viewHolder.order_summary_field_1.setText(promotionString);
            else
                viewHolder.order_summary_field_1.setVisibility(View.GONE);

            if (cartPromotion.getVoucherMessages() != null) {
                // Here the voucher string is split into lines by appendVoucher and shown
                // untrimmed, whereas setVoucherDisconuAndMessage trims it.
                String voucherString = appendVoucher(cartPromotion.getVoucherMessages());
                viewHolder.voucherMessage.setText(voucherString);
                viewHolder.voucherMessage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.voucherMessage.setVisibility(View.GONE);
            }

            viewHolder.promotionView.setVisibility(View.GONE);
            viewHolder.promotionView.removeChildView();
            // Cleared so that a recycled NORMAL row does not keep opening a product page.
            convertView.setOnClickListener(null);

        } else if (entry instanceof CartModification) {

            final CartModification cartModification = (CartModification) entry;

            ViewHolder viewHolder;
            if (convertView != null && convertView.getTag() != null) {

                viewHolder = (ViewHolder) convertView.getTag();
            } else {

                convertView = mInflater.inflate(R.layout.cart_row, parent, false);
                viewHolder = createViewHolder(convertView);
            }
            // Only this branch hides the divider, and only for the last list position.
            if (position == (items.size() - 1)) {
                viewHolder.divider.setVisibility(View.GONE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }

            // The modified entry supplies product, price, colour and size, while the quantity
            // shown is the amount added, which comes from the modification itself.
            final CartEntry cartEntryModified = cartModification.getEntry();

            // The image comes from the product's URL here rather than its thumbnail, with the
            // launcher icon when there is no product.
            if (cartEntryModified.getProduct() != null) {
                if (cartEntryModified.getProduct() != null
                        && cartEntryModified.getProduct().getUrl() != null) {
                    String parsedUrl = UrlHelper.getImageUrl(cartEntryModified.getProduct().getUrl());
                    GlideAssist.getInstance().loadSrcImage(AJIOApplication.getContext(), parsedUrl, viewHolder.imageProduct);
                }
            } else {
                viewHolder.imageProduct.setImageResource(R.drawable.ic_launcher);
            }

            String brand = cartEntryModified.getProduct() != null ? cartEntryModified.getProduct().getBrandName() + "-" : "";

            // Modification rows show no edit, remove or save controls.
            viewHolder.editLayout.setVisibility(View.GONE);
            viewHolder.removeLayout.setVisibility(View.GONE);
            viewHolder.saveForLater.setVisibility(View.GONE);

            viewHolder.itemName
                    .setText(brand + (cartEntryModified.getProduct() != null ? cartEntryModified.getProduct().getName() : ""));

            // Passing the modification as the third argument makes setPriceInfo take its
            // modification branch.
            setPriceInfo(viewHolder, cartEntryModified, entry);

            setColorValue(viewHolder, cartEntryModified);

            setSizeValue(viewHolder, cartEntryModified);

            // Underlines the whole text of the edit view; the cast needs that TextView to hold a
            // Spannable.
            Spannable spanString = (Spannable) viewHolder.edit.getText();
            spanString.setSpan(new UnderlineSpan(), 0, spanString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Modification rows are not clickable, and a listener left from a recycled NORMAL row
            // is removed.
            convertView.setOnClickListener(null);
            viewHolder.quantityValue.setText(String
                    .valueOf(cartModification.getQuantityAdded()));
            viewHolder.oosMsg.setVisibility(View.GONE);

            // The overlay together with 0.3 alpha dims the whole row; CartEntry binding reverses
            // both.
            viewHolder.oosMsgOnImage.setVisibility(View.VISIBLE);
            viewHolder.parentrow.setAlpha(0.3f);

            setVoucherDisconuAndMessage(cartModification.getEntry(), viewHolder.voucherMessage);
            viewHolder.promotionView.setVisibility(View.GONE);
            viewHolder.promotionView.removeChildView();
        }
        return convertView;
    }

    /**
     * Called by a row's promotion view with the tapped link; logs an Offer Link tap and hands the
     * link to WebLinkUiUtils along with the activity.
     */
    @Override
    public void OnClick(String link) {
        GTMUtil.pushButtonTapEvent("Offer Link", "Click Here", GTMUtil.getScreenName());
        WebLinkUiUtils.getInstance().setPageLink(mActivity, link);
    }

    /**
     * Sets the price, discount and sub-total views for the given entry
     */

    private void setPriceInfo(final ViewHolder viewHolder, final CartEntry cartEntry, final Object obj) {

        // For a modification, the product's formatted was-price is the only price shown and the
        // discount and subtotal are hidden; with no product or was-price, the cost text is empty.
        if (obj instanceof CartModification) {

            final Price modWasPrice = cartEntry.getProduct() != null ? cartEntry.getProduct().getWasPriceData() : null;
            viewHolder.itemActualCost.setText(modWasPrice != null ? Utility
                    .numberUniversalRule(modWasPrice.getDisplayformattedValue()) : "");

            viewHolder.itemDiscountPrice.setVisibility(View.GONE);
            viewHolder.subTotalTitle.setVisibility(View.GONE);
            viewHolder.subTotalValue.setVisibility(View.GONE);

        } else {

            final Price basePrice = cartEntry.getBasePrice();
            final Price wasPrice = cartEntry.getProduct() != null ? cartEntry.getProduct().getWasPriceData() : null;

            // The defaults let parsing go on when prices are missing: Float.parseFloat accepts
            // "0.0f" as 0. A value string that is not a number makes parseFloat throw.
            String actualCost = "Rs 0.0";
            if (basePrice != null)
                actualCost = basePrice.getFormattedValue();

            viewHolder.itemActualCost.setText(Utility.numberUniversalRule(actualCost));

            String baseValueStr = "0.0f";

            float baseValue = 0;

            if (basePrice != null)
                baseValueStr = basePrice.getValue();

            baseValue = Float.parseFloat(baseValueStr);

            String basewasValueStr = "0.0f";

            float baseWasValue = 0;

            if (wasPrice != null)
                basewasValueStr = wasPrice.getValue();

            baseWasValue = Float.parseFloat(basewasValueStr);

            // Percentage off is (was minus base) divided by was, times 100, rounded. For base 750
            // and was 1000: 250 / 1000 * 100 = 25, shown as the was-price text plus " (25% off)".
            // With was 0, the float division gives NaN or negative infinity, which round to 0 or
            // Integer.MIN_VALUE, so the check below hides the line.
            float difValue = baseWasValue - baseValue;

            float diff = difValue / baseWasValue;
            diff = diff * 100;
            int roundDiff = Math.round(diff);

            String percentageOff = String.valueOf(roundDiff) + "%";

            String actualDisCost = "\u20b90.0";

            if (wasPrice != null)
                actualDisCost = wasPrice.getFormattedValue();

            String actualDisCostText = actualDisCost + " (" + percentageOff + " off)";

            viewHolder.itemDiscountPrice.setText(actualDisCostText,
                    TextView.BufferType.SPANNABLE);

            // The strike-through covers only the was-price text, and the colour span starts one
            // past it to skip the space, so only "(25% off)" is coloured. The cast relies on
            // setText with BufferType.SPANNABLE.
            if (roundDiff <= 0) {
                viewHolder.itemDiscountPrice.setVisibility(View.GONE);
            } else {
                viewHolder.itemDiscountPrice.setVisibility(View.VISIBLE);

                Spannable spanString = (Spannable) viewHolder.itemDiscountPrice
                        .getText();
                spanString.setSpan(new StrikethroughSpan(), 0,
                        actualDisCost.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanString
                        .setSpan(
                                new ForegroundColorSpan(Color
                                        .parseColor("#B09975")),
                                actualDisCost.length() + 1,
                                spanString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            // A total whose number is not above zero, 0 included, shows the free label; a null
            // total hides both subtotal views.
            if (cartEntry.getTotalPrice() != null) {

                if (!(Utility.getNumber(cartEntry.getTotalPrice().getValue()) > 0)) {
                    viewHolder.subTotalValue.setText(UiUtils.getString(R.string.order_text_free));
                } else {
                    viewHolder.subTotalValue.setText(cartEntry.getTotalPrice().getFormattedValue());
                }

                viewHolder.subTotalTitle.setText(UiUtils.getString(R.string.sub_total));
                viewHolder.subTotalTitle.setVisibility(View.VISIBLE);
                viewHolder.subTotalValue.setVisibility(View.VISIBLE);
            } else {
                viewHolder.subTotalTitle.setVisibility(View.GONE);
                viewHolder.subTotalValue.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Shows the product's vertical colour, or an empty string when the entry, the product or the
     * colour is missing.
     */
    private void setColorValue(final ViewHolder viewHolder, final CartEntry cartEntry) {

        String colorText = "";

        if (cartEntry != null && cartEntry.getProduct() != null && cartEntry.getProduct().getVerticalColor() != null)
            colorText = cartEntry.getProduct().getVerticalColor();

        viewHolder.colorValue.setText(TextUtils.isEmpty(colorText) ? "" : colorText);

    }

    /**
     * Scans base options whose variant type equals the size_variant_option string and, within each
     * selected option, picks the qualifiers named by size_variant_name and
     * brand_size_variant_qualifier; if several match, the last one wins. The size is trimmed, and
     * a brand size of " 32 " is shown as "(32)"; with no brand size, its view is cleared and
     * hidden.
     */
    private void setSizeValue(final ViewHolder viewHolder, final CartEntry cartEntry) {

        List<ProductOption> productOptions = cartEntry.getProduct() != null ? cartEntry.getProduct().getBaseOptions() : null;

        String sizeText = "";
        String brandSizeText = "";

        if (productOptions != null)
            for (final ProductOption option : productOptions)
                if (UiUtils.getString(R.string.size_variant_option).equals(option.getVariantType()))
                    for (final ProductOptionVariant variant : option.getSelected().getVariantOptionQualifiers()) {
                        if (variant != null
                                && UiUtils.getString(R.string.size_variant_name).equals(variant.getName()))
                            sizeText = variant.getValue();
                        if (variant != null
                                && UiUtils.getString(R.string.brand_size_variant_qualifier).equals(variant.getName()))
                            brandSizeText = variant.getValue();
                    }

        viewHolder.sizeValue.setText(TextUtils.isEmpty(sizeText) ? "" : sizeText.trim());

        if (!TextUtils.isEmpty(brandSizeText)) {
            String brandSizeTextTemp = "(" + brandSizeText.trim() + ")";
            viewHolder.brandSizeValue.setText(brandSizeTextTemp);
            viewHolder.brandSizeValue.setVisibility(View.VISIBLE);
        } else {
            viewHolder.brandSizeValue.setText("");
            viewHolder.brandSizeValue.setVisibility(View.GONE);
        }

    }

    /**
     * Used to set the Voucher Discount and the Voucher Message
     */
    private void setVoucherDisconuAndMessage(CartEntry cartEntrys, TextView textView) {

        // Does nothing when the entry or the target view is null.
        if (cartEntrys == null || textView == null)
            return;

        String discountAndMessage = null;

        // The discount text is built only for a non-empty amount that parses above zero; a
        // non-numeric amount makes Double.valueOf throw. The "#.##" format keeps at most two
        // decimals and drops trailing zeros, so 150.0 shows as 150 and 99.5 as 99.5.
        if (cartEntrys.getVoucherPromoAmt() != null && cartEntrys.getVoucherPromoAmt().length() > 0
                && Double.valueOf(cartEntrys.getVoucherPromoAmt()).compareTo(0.0) > 0) {

            double promoAmt = Double.valueOf(cartEntrys.getVoucherPromoAmt());

            if (cartEntrys.getVoucherPromoAmt() != null) {

                String value = UiUtils.getString(R.string.coupon_discount_value,
                        new DecimalFormat("#.##").format(promoAmt));

                discountAndMessage = value;
            }
        }

        // With a discount, the trimmed voucher lines are wrapped in the coupon_max_allowed string
        // and appended after a space; without one, the trimmed lines are shown alone.
        if (cartEntrys.getVoucherMessages() != null && cartEntrys.getVoucherMessages().length() > 0) {

            String voucherMessage = appendVoucher(cartEntrys.getVoucherMessages());

            if (discountAndMessage != null)
                discountAndMessage = discountAndMessage + " " + UiUtils.getString(R.string.coupon_max_allowed, voucherMessage.trim());
            else
                discountAndMessage = voucherMessage.trim();
        }

        // The view is hidden when neither the discount nor the messages produced text.
        if (discountAndMessage != null && discountAndMessage.length() > 0) {
            textView.setText(discountAndMessage);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    // ------------------------------------------------------------------------------------------------------------
    // INNER CLASS
    // ------------------------------------------------------------------------------------------------------------

    class ViewHolder {
        /**
         * Holds the child views of one cart_row, looked up once by createViewHolder so that
         * rebinding a recycled row needs no further findViewById calls.
         */
        ImageView imageProduct;
        TextView order_summary_field_1, order_delivered_date, write_a_feedback, return_item, gift_wrap_applied, oosMsg, current_status, subTotalTitle, subTotalValue;
        AjioTextView comboofferlabel;
        TextView oosMsgOnImage;
        TextView itemName, itemActualCost, itemDiscountPrice, colorValue,
                sizeValue, brandSizeValue, quantityValue, edit, voucherMessage;
        FrameLayout exclusiveLayout;
        LinearLayout removeLayout, editLayout, order_summary_field_2,
                saveForLater;
        TextView cart_item_message_2;
        View bottom_divider, divider;
        RelativeLayout basic_button_bottom_layout, parentrow;
        AjioPromotionView promotionView;
    }

    /**
     * Looks up every child view once for a freshly inflated cart_row and stores the holder as the
     * view's tag, which is what getView checks before reusing a recycled row.
     */
    private ViewHolder createViewHolder(View convertView) {

        final ViewHolder viewHolder;
        viewHolder = new ViewHolder();

        viewHolder.parentrow = (RelativeLayout) convertView.findViewById(R.id.cart_row_parent);
        viewHolder.comboofferlabel = (AjioTextView) convertView.findViewById(R.id.tv_comboofferlabel);
        viewHolder.oosMsg = (TextView) convertView.findViewById(R.id.item_low_stock);
        viewHolder.imageProduct = (ImageView) convertView.findViewById(R.id.img_product);
        viewHolder.itemName = (TextView) convertView.findViewById(R.id.item_name);
        viewHolder.current_status = (TextView) convertView.findViewById(R.id.current_status);
        viewHolder.gift_wrap_applied = (TextView) convertView.findViewById(R.id.gift_wrap_applied);
        viewHolder.write_a_feedback = (TextView) convertView.findViewById(R.id.write_a_feedback);
        viewHolder.return_item = (TextView) convertView.findViewById(R.id.return_item);
        viewHolder.order_delivered_date = (TextView) convertView.findViewById(R.id.order_delivered_date);
        viewHolder.order_summary_field_1 = (TextView) convertView.findViewById(R.id.order_summary_field_1);
        viewHolder.itemActualCost = (TextView) convertView.findViewById(R.id.item_actual_cost);
        viewHolder.itemDiscountPrice = (TextView) convertView.findViewById(R.id.item_discount_price);
        viewHolder.colorValue = (TextView) convertView.findViewById(R.id.color);
        viewHolder.sizeValue = (TextView) convertView.findViewById(R.id.size);
        viewHolder.brandSizeValue = (TextView) convertView.findViewById(R.id.uni_size);
        viewHolder.quantityValue = (TextView) convertView.findViewById(R.id.quantity);
        viewHolder.edit = (TextView) convertView.findViewById(R.id.edit);
        viewHolder.bottom_divider = (View) convertView.findViewById(R.id.bottom_divider);
        viewHolder.removeLayout = (LinearLayout) convertView.findViewById(R.id.remove_layout);
        viewHolder.editLayout = (LinearLayout) convertView.findViewById(R.id.edit_layout);
        viewHolder.saveForLater = (LinearLayout) convertView.findViewById(R.id.save_for_later_layout);
        viewHolder.cart_item_message_2 = (TextView) convertView.findViewById(R.id.cart_item_message_2);
        viewHolder.divider = (View) convertView.findViewById(R.id.divider);
        viewHolder.oosMsgOnImage = (TextView) convertView.findViewById(R.id.out_of_stock);
        viewHolder.exclusiveLayout = (FrameLayout) convertView.findViewById(R.id.exclusive_layout);
        viewHolder.basic_button_bottom_layout = (RelativeLayout) convertView
                .findViewById(R.id.basic_button_bottom_layout);
        viewHolder.order_summary_field_2 = (LinearLayout) convertView
                .findViewById(R.id.order_summary_field_2);

        viewHolder.voucherMessage = (TextView) convertView
                .findViewById(R.id.voucher_message_text);
        viewHolder.promotionView = (AjioPromotionView) convertView.findViewById(R.id.promotion_view);
        viewHolder.subTotalValue = (TextView) convertView.findViewById(R.id.item_subtotal_cost);
        viewHolder.subTotalTitle = (TextView) convertView.findViewById(R.id.item_subtotal_title);
        convertView.setTag(viewHolder);
        return viewHolder;
    }

}
