/*
 * Builds list rows for a cart from a mixed list of cart entries, promotions and cart
 * modifications, all drawn with the single cart_row layout. getView picks a branch by each item's
 * runtime type and reuses the ViewHolder stored on a recycled row's tag. It hands price, colour
 * and size text to helper methods. Row actions go to the CartController or the hosting activity:
 * remove, change quantity, save for later, open the product page and tap a promotion. Remove and
 * quantity change first pass through a dialog. A mode field set by the constructor decides which
 * image is loaded and which controls stay visible, and order status strings map case-insensitively
 * to icon resources.
 */
package com.vallelia.ajio.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.uilib.AjioPromotionClickListener;
import com.drarorel.uilib.glide.GlideAssist;
import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.validators.FormValidator;
import com.drarorel.uilib.validators.ValdiationTypes;
import com.drarorel.uilib.widgets.AjioPromotionView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.calvitro.mobile.model.cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.calvitro.mobile.model.cart.CartItem;
import com.calvitro.mobile.model.cart.CartModification;
import com.vallelia.ajio.services.data.Cart.CartPromotion;
import com.calvitro.mobile.utility.HTTPConstants;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.controller.CartController;
import com.vallelia.ajio.fragment.BaseFragment;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.ProductFnlColorVariantData;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class CartAdapter extends ArrayAdapter<CartItem> implements AjioPromotionClickListener {
    /**
     * Set by the constructors to NORMAL, or to ORDER_CONFIRMATION when asked. getView reads it for
     * every row to choose the image source and the visible controls. Only the NORMAL branch
     * attaches a row click that opens the product page.
     */
    CartAdapterMode currentMode = CartAdapterMode.NORMAL;
    /**
     * Prefix for relative image paths. getView joins it with order-confirm image paths and
     * modification product URLs, while NORMAL-mode thumbnails are used as given.
     */
    private static final String URL_PREFIX_BASE_URL = HTTPConstants.BASE_URL + "/";
    /**
     * The same list reference handed to ArrayAdapter, so getView and getCount read exactly what
     * the superclass holds.
     */
    private final List<CartItem> items;
    private final CartController controller;
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * Inclusive bounds for the quantity dialog: the minus button is disabled at 1 or below and the
     * plus button at 10 or above.
     */
    private static final int MIN_QUANTITY_VALUE = 1;
    private static final int MAX_QUANTITY_VALUE = 10;
    /**
     * Working quantity of the open edit dialog. setUpdateDialog reseeds it from the entry each
     * time, the plus and minus listeners change it, and the update button sends it. As a single
     * adapter field it holds only one dialog's value at a time.
     */
    private int productQuantityValue = MIN_QUANTITY_VALUE;
    private FormValidator formValidator;
    private String status = null;

    private final BaseFragment mFragment = null;

    /**
     * Creates an adapter in NORMAL mode with every row using cart_row. The inflater is taken from
     * the given context once and reused by getView for each new row.
     */
    public CartAdapter(Context context, List<CartItem> list, CartController controller) {
        super(context, R.layout.cart_row, list);
        this.items = list;
        this.mContext = context;
        this.controller = controller;
        this.formValidator = new FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR);
        this.mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        currentMode = CartAdapterMode.NORMAL;
    }

    /**
     * Same setup as the three-argument constructor, but a true flag switches rows to
     * ORDER_CONFIRMATION mode. That mode hides the edit, remove and save-for-later actions and
     * loads the order-confirm image.
     */
    public CartAdapter(Context context, List<CartItem> list, CartController controller, boolean isFromOrderConfirm) {
        super(context, R.layout.cart_row, list);
        this.items = list;
        this.mContext = context;
        this.controller = controller;
        this.formValidator = new FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR);
        this.mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (isFromOrderConfirm) {
            this.currentMode = CartAdapterMode.ORDER_CONFIRMATION;
        } else {
            currentMode = CartAdapterMode.NORMAL;
        }
    }

    /**
     * Delegates to the context constructor with the fragment's context, so this adapter starts in
     * NORMAL mode and does not keep the fragment.
     */
    public CartAdapter(BaseFragment mFragment, List<CartItem> items, CartController controller) {
        this(mFragment.getContext(), items, controller);
    }

    /**
     * Splits a colon-separated voucher string and ends each piece with the system line separator.
     * StringTokenizer drops empty pieces, so "A::B" becomes "A", newline, "B", newline. An empty
     * message gives an empty string.
     */
    private String appendVoucher(String message) {
        String msg = "";
        StringTokenizer tokenizer = new StringTokenizer(message, ":");
        while (tokenizer.hasMoreTokens()) {
            msg += tokenizer.nextToken() + System.getProperty("line.separator");
        }
        return msg;
    }

    /**
     * Returning false for every position makes the list treat rows as non-selectable. Interaction
     * relies on the listeners getView sets on the row view and its action layouts.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    /**
     * Looks up every child of cart_row once and stores the holder as the view's tag, which is how
     * getView recognises a reusable row. All three item kinds share this layout, so a recycled row
     * may carry settings from another kind. Each getView branch therefore resets the visibilities
     * and alpha it relies on.
     */
    private ViewHolder createViewHolder(View v) {
        ViewHolder holder = new ViewHolder();
        holder.parentrow = v.findViewById(R.id.cart_row_parent);
        holder.comboofferlabel = v.findViewById(R.id.tv_comboofferlabel);
        holder.oosMsg = v.findViewById(R.id.item_low_stock);
        holder.imageProduct = v.findViewById(R.id.img_product);
        holder.itemName = v.findViewById(R.id.item_name);
        holder.current_status = v.findViewById(R.id.current_status);
        holder.gift_wrap_applied = v.findViewById(R.id.gift_wrap_applied);
        holder.write_a_feedback = v.findViewById(R.id.write_a_feedback);
        holder.return_item = v.findViewById(R.id.return_item);
        holder.order_delivered_date = v.findViewById(R.id.order_delivered_date);
        holder.order_summary_field_1 = v.findViewById(R.id.order_summary_field_1);
        holder.itemActualCost = v.findViewById(R.id.item_actual_cost);
        holder.itemDiscountPrice = v.findViewById(R.id.item_discount_price);
        holder.colorValue = v.findViewById(R.id.color);
        holder.sizeValue = v.findViewById(R.id.size);
        holder.quantityValue = v.findViewById(R.id.quantity);
        holder.edit = v.findViewById(R.id.edit);
        holder.bottom_divider = v.findViewById(R.id.bottom_divider);
        holder.removeLayout = v.findViewById(R.id.remove_layout);
        holder.editLayout = v.findViewById(R.id.edit_layout);
        holder.saveForLater = v.findViewById(R.id.save_for_later_layout);
        holder.cart_item_message_2 = v.findViewById(R.id.cart_item_message_2);
        holder.divider = v.findViewById(R.id.divider);
        holder.oosMsgOnImage = v.findViewById(R.id.out_of_stock);
        holder.exclusiveLayout = v.findViewById(R.id.exclusive_layout);
        holder.basic_button_bottom_layout = v.findViewById(R.id.basic_button_bottom_layout);
        holder.order_summary_field_2 = v.findViewById(R.id.order_summary_field_2);
        holder.voucherMessage = v.findViewById(R.id.voucher_message_text);
        holder.promotionView = v.findViewById(R.id.promotion_view);
        holder.subTotalValue = v.findViewById(R.id.item_subtotal_cost);
        holder.subTotalTitle = v.findViewById(R.id.item_subtotal_title);
        v.setTag(holder);
        return holder;
    }

    /**
     * Status labels paired with codes. Forward order progress runs from 0 (confirmed) up to 13
     * (delivered), while cancellation, return and refund states take negative codes from -1 to
     * -11.
     */
    private final Statuses CONFIRMED = new Statuses("confirmed", 0);
    private final Statuses IN_PROGRESS = new Statuses("in progress", 1);
    private final Statuses CREATED = new Statuses("created", 2);
    private final Statuses PARTIALLY_PACKED = new Statuses("partially packed", 3);
    private final Statuses PACKED = new Statuses("packed", 4);
    private final Statuses PARTIALLY_SHIPPED = new Statuses("partially shipped", 5);
    private final Statuses SHIPPED = new Statuses("shipped", 6);

    private final Statuses SHIPPMENT_IN_TRANSIT = new Statuses("shippment in-transit", 7);
    private final Statuses SHIPPMENT_DELAYED = new Statuses("shippment delayed", 8);
    private final Statuses PARTIALLY_CANCELLED = new Statuses("partially cancelled", -1);
    private final Statuses CANCELLED = new Statuses("cancelled", -2);
    private final Statuses DELIVERY_RESCHEDULED = new Statuses("delivery rescheduled", 9);
    private final Statuses DELIVERY_ATTEMPTED = new Statuses("delivery attempted", 10);
    private final Statuses OUT_FOR_DELIVERY = new Statuses("out for delivery", 11);
    private final Statuses PARTIALLY_DELIVERED = new Statuses("partially delivered", 12);
    private final Statuses DELIVERED = new Statuses("delivered", 13);
    private final Statuses PARTIAL_RETURN_REJECTED = new Statuses("partial return rejected", -3);
    private final Statuses RETURN_REJECTED = new Statuses("return rejected", -4);
    private final Statuses PARTIALLY_RETURN_ACCEPTED = new Statuses("partially return accepted", -5);
    private final Statuses RETURN_ACCEPTED = new Statuses("return accepted", -6);
    private final Statuses RETURN_CANCELLED = new Statuses("return cancelled", -7);
    private final Statuses RETURN_INITATED = new Statuses("return initated", -8);
    private final Statuses RETURN_IN_PROCESS = new Statuses("return in process", -9);
    private final Statuses REFUND_INTIATED = new Statuses("refund intiated", -10);
    private final Statuses REFUND_REQUEST_DECLINED = new Statuses("refund request declined", -11);

    /**
     * Holds a status label and its code. As a non-static inner class, each instance belongs to an
     * adapter, and every adapter builds its own copy of the table above.
     */
    public class Statuses {
        public String text;
        public int code;

        public Statuses(String text, int code) {
            this.text = text;
            this.code = code;
        }
    }

    /**
     * Compares the string case-insensitively against each Statuses label in turn and returns the
     * first match's code. A string matching no label returns 0, the same value as confirmed. A
     * null status throws NullPointerException at the first comparison.
     */
    private int getStatusCode(String status) {

        int code = 0;

        if (status.equalsIgnoreCase(CONFIRMED.text)) {
            code = CONFIRMED.code;
        } else if (status.equalsIgnoreCase(IN_PROGRESS.text)) {
            code = IN_PROGRESS.code;
        } else if (status.equalsIgnoreCase(CREATED.text)) {
            code = CREATED.code;
        } else if (status.equalsIgnoreCase(PARTIALLY_PACKED.text)) {
            code = PARTIALLY_PACKED.code;
        } else if (status.equalsIgnoreCase(PACKED.text)) {
            code = PACKED.code;
        } else if (status.equalsIgnoreCase(PARTIALLY_SHIPPED.text)) {
            code = PARTIALLY_SHIPPED.code;
        } else if (status.equalsIgnoreCase(SHIPPED.text)) {
            code = SHIPPED.code;
        } else if (status.equalsIgnoreCase(CANCELLED.text)) {
            code = CANCELLED.code;
        } else if (status.equalsIgnoreCase(PARTIALLY_CANCELLED.text)) {
            code = PARTIALLY_CANCELLED.code;
        } else if (status.equalsIgnoreCase(DELIVERED.text)) {
            code = DELIVERED.code;
        } else if (status.equalsIgnoreCase(PARTIALLY_DELIVERED.text)) {
            code = PARTIALLY_DELIVERED.code;
        } else if (status.equalsIgnoreCase(PARTIALLY_RETURN_ACCEPTED.text)) {
            code = PARTIALLY_RETURN_ACCEPTED.code;
        } else if (status.equalsIgnoreCase(RETURN_ACCEPTED.text)) {
            code = RETURN_ACCEPTED.code;
        } else if (status.equalsIgnoreCase(OUT_FOR_DELIVERY.text)) {
            code = OUT_FOR_DELIVERY.code;
        } else if (status.equalsIgnoreCase(PARTIAL_RETURN_REJECTED.text)) {
            code = PARTIAL_RETURN_REJECTED.code;
        } else if (status.equalsIgnoreCase(RETURN_REJECTED.text)) {
            code = RETURN_REJECTED.code;
        } else if (status.equalsIgnoreCase(RETURN_INITATED.text)) {
            code = RETURN_INITATED.code;
        } else if (status.equalsIgnoreCase(RETURN_CANCELLED.text)) {
            code = RETURN_CANCELLED.code;
        } else if (status.equalsIgnoreCase(RETURN_IN_PROCESS.text)) {
            code = RETURN_IN_PROCESS.code;
        } else if (status.equalsIgnoreCase(REFUND_INTIATED.text)) {
            code = REFUND_INTIATED.code;
        } else if (status.equalsIgnoreCase(REFUND_REQUEST_DECLINED.text)) {
            code = REFUND_REQUEST_DECLINED.code;
        } else if (status.equalsIgnoreCase(SHIPPMENT_DELAYED.text)) {
            code = SHIPPMENT_DELAYED.code;
        } else if (status.equalsIgnoreCase(SHIPPMENT_IN_TRANSIT.text)) {
            code = SHIPPMENT_IN_TRANSIT.code;
        } else if (status.equalsIgnoreCase(DELIVERY_ATTEMPTED.text)) {
            code = DELIVERY_ATTEMPTED.code;
        } else if (status.equalsIgnoreCase(DELIVERY_RESCHEDULED.text)) {
            code = DELIVERY_RESCHEDULED.code;
        }
        return code;
    }

    /**
     * For a CartModification, shows only the product's was-price and hides the discount and
     * subtotal. Otherwise the entry's base price is the main price, and the was-price is shown
     * struck through with the rounded percentage saved. For example, base 1500 and was 2000 give a
     * discount of 500, and 500 / 2000 * 100 = 25, so the line reads the was-price followed by "
     * (25% off)".
     */
    private void setPriceInfo(ViewHolder holder, CartEntry entry, Object obj) {
        if (obj instanceof CartModification) {
            holder.itemActualCost
                    .setText(entry.getProduct() != null ? entry.getProduct().getWasPriceData().getDisplayformattedValue() : "");
            holder.itemDiscountPrice.setVisibility(View.GONE);
            holder.subTotalTitle.setVisibility(View.GONE);
            holder.subTotalValue.setVisibility(View.GONE);
        } else {
            Price wasPrice = null;
            String actualPrice = "";
            Price itemsPrice = entry.getBasePrice();
            wasPrice = entry.getProduct() != null ? entry.getProduct().getWasPriceData() : null;
            // A missing base price shows a fixed fallback string here and counts as a numeric 0
            // below.
            actualPrice = itemsPrice != null ? itemsPrice.getFormattedValue() : "Rs 0.0";
            holder.itemActualCost.setText(actualPrice);

            // Float.parseFloat accepts a trailing f, so the fallback "0.0f" parses to 0.
            final float price = Float.parseFloat(itemsPrice != null ? itemsPrice.getValue() : "0.0f");
            final float wasValue = Float.parseFloat(wasPrice != null ? wasPrice.getValue() : "0.0f");

            final float discount = wasValue - price;

            // With no was-price, wasValue is 0. A zero price gives 0/0, which is NaN, and
            // Math.round returns 0. A positive price gives negative infinity, which rounds to
            // Integer.MIN_VALUE. Both land in the hidden case below.
            final int discountInPercentage = Math.round(discount / wasValue * 100);

            final String perDis = String.valueOf(discountInPercentage) + "%";

            final String standardPrice = wasPrice != null ? wasPrice.getFormattedValue() : "Rs. 0.0";
            if (itemsPrice != null) {
                itemsPrice.getFormattedValue();
            }

            String disOffText = standardPrice + " (" + perDis + " off)";

            // The SPANNABLE buffer type is what allows getText to be cast to Spannable for the
            // strikethrough below.
            holder.itemDiscountPrice.setText(disOffText, TextView.BufferType.SPANNABLE);
            holder.itemDiscountPrice.setVisibility(View.VISIBLE);

            // Zero or negative savings hide the discount line, for example when the base price is
            // at or above the was-price.
            if (discountInPercentage <= 0) {
                holder.itemDiscountPrice.setVisibility(View.GONE);
            }
            Spannable spannableContent = (Spannable) holder.itemDiscountPrice.getText();

            StrikethroughSpan strikeThroughSpan = new StrikethroughSpan();
            // The strike covers only the was-price characters, from 0 to its length, and leaves
            // the " (N% off)" suffix plain.
            spannableContent
                    .setSpan(strikeThroughSpan, 0, standardPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (entry.getTotalPrice() != null) {
                // Utils.getNumber on the total's value chooses between the formatted total and the
                // free label, so a zero total reads as free.
                if (Utils.getNumber(entry.getTotalPrice().getValue()) > 0)
                    holder.subTotalValue.setText(entry.getTotalPrice().getFormattedValue());
                else {
                    holder.subTotalValue.setText(mContext.getResources().getString(R.string.order_text_free));
                }
                holder.subTotalTitle.setText(mContext.getResources().getString(R.string.sub_total));
                holder.subTotalTitle.setVisibility(View.VISIBLE);
                holder.subTotalValue.setVisibility(View.VISIBLE);
            } else {
                // Without a total, both subtotal views are hidden, which also clears whatever a
                // recycled row showed.
                holder.subTotalTitle.setVisibility(View.GONE);
                holder.subTotalValue.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks for confirmation before removal. Only the positive button calls controller.deleteEntry
     * with the row position; cancel just dismisses.
     */
    private void setDeleteDialog(final CartEntry entry, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(R.string.delete_cart_msg)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        controller.deleteEntry(position, false);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog dialog = builder.create();
        // The dialog must be shown before getButton, because AlertDialog creates its buttons
        // during show and returns null before that. The colours are then applied to the live
        // buttons.
        dialog.show();
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positive.setBackgroundColor(mContext.getResources().getColor(R.color.selecteddark));
        positive.setTextColor(mContext.getResources().getColor(R.color.white));
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negative.setBackgroundColor(mContext.getResources().getColor(R.color.light_grey));
    }

    /**
     * Searches the product's base options for the one whose variant type equals the colour option
     * string. It then scans that option's selected qualifiers for the one named with the colour
     * name string, and the last match wins. Without a product, options or a match, an empty string
     * is set, which also clears text left on a recycled row.
     */
    private void setColorValue(ViewHolder holder, CartEntry cartEntry, Object o) {
        String colorValue = "";
        List<ProductOption> baseOptions = cartEntry.getProduct() != null ? cartEntry.getProduct().getBaseOptions() : null;
        if (baseOptions != null) {
            for (ProductOption option : baseOptions) {
                if (option.getVariantType().equals(mContext.getResources().getString(R.string.color_variant_option))) {
                    List<ProductOptionVariant> variantOptions = option.getSelected().getVariantOptionQualifiers();
                    for (ProductOptionVariant variantOption : variantOptions) {
                        if (variantOption.getName().equals(mContext.getResources().getString(R.string.color_variant_name))) {
                            colorValue = variantOption.getValue();
                        }
                    }
                }
            }
        }
        holder.colorValue.setText(colorValue);
    }

    /**
     * Same search as setColorValue, using the size option and size name strings. Here null
     * qualifiers and null names are skipped, and the value is trimmed before display, so " M "
     * shows as "M".
     */
    private void setSizeValue(ViewHolder holder, CartEntry cartEntry, Object o) {
        String sizeValue = "";
        List<ProductOption> baseOptions = cartEntry.getProduct() != null ? cartEntry.getProduct().getBaseOptions() : null;
        if (baseOptions != null) {
            for (ProductOption option : baseOptions) {
                if (option.getVariantType().equals(mContext.getResources().getString(R.string.size_variant_option))) {
                    List<ProductOptionVariant> variantOptions = option.getSelected().getVariantOptionQualifiers();
                    for (ProductOptionVariant variantOption : variantOptions) {
                        if (variantOption != null && variantOption.getName() != null && variantOption.getName().equals(mContext.getResources().getString(R.string.size_variant_name))) {
                            sizeValue = variantOption.getValue();
                        }
                    }
                }
            }
        }
        holder.sizeValue.setText(sizeValue.trim());
    }

    /**
     * Opens a quantity editor seeded from the entry's current quantity. The plus and minus buttons
     * move productQuantityValue between 1 and 10, and cancel closes with no effect. Update sends
     * the entry number and the new quantity to controller.updateCart, then closes.
     */
    private void setUpdateDialog(final CartEntry cartEntry) {
        View dialogView = LayoutInflater.from(mContext)
                .inflate(R.layout.edit_dialog_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        final TextView quantity = dialogView.findViewById(R.id.quantity);
        final ImageView inc = dialogView.findViewById(R.id.increment_product_button);
        final ImageView dec = dialogView.findViewById(R.id.decrement_product_button);
        productQuantityValue = cartEntry.getQuantity();
        quantity.setText(String.valueOf(productQuantityValue));
        // The starting button state follows the bounds: a quantity of 1 starts with minus
        // disabled, and 10 starts with plus disabled.
        if(productQuantityValue <= MIN_QUANTITY_VALUE){
            dec.setEnabled(false);
        }

        if(productQuantityValue >= MAX_QUANTITY_VALUE){
            inc.setEnabled(false);
        }

        dec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping down from 2 gives 1, which is not above the minimum, so minus is
                // disabled. From any higher value the count stays above 1, so plus is re-enabled.
                --productQuantityValue;
                quantity.setText(String.valueOf(productQuantityValue));
                if(productQuantityValue > MIN_QUANTITY_VALUE){
                    inc.setEnabled(true);
                    inc.setClickable(true);
                }else{
                    dec.setEnabled(false);
                    dec.setClickable(false);
                }
                // Each tap is also reported as a button-tap analytics event for the bag screen.
                GTMUtil.pushButtonTapEvent("Decrease Quantity","Quantity Button","Bag Screen");
            }
        });

        inc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping up from 9 gives 10, which reaches the maximum, so plus is disabled.
                // Below that, minus is re-enabled because the value has moved off the bottom
                // bound.
                ++productQuantityValue;
                quantity.setText(String.valueOf(productQuantityValue));
                if(productQuantityValue < MAX_QUANTITY_VALUE){
                    dec.setClickable(true);
                    dec.setEnabled(true);
                }else{
                    inc.setEnabled(false);
                    inc.setClickable(false);
                }
                GTMUtil.pushButtonTapEvent("Increase Quantity","Quantity Button","Bag Screen");
            }
        });

        Button cancel = dialogView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        Button update = dialogView.findViewById(R.id.update);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever the shared field holds at tap time, which is the result of every
                // tap since this dialog opened.
                controller.updateCart(cartEntry.getEntryNumber(), productQuantityValue);
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Chooses a rendering by the runtime type of the item at position. A CartEntry becomes a full
     * row, a CartPromotion a text-only row and a CartModification a dimmed row. Each branch reuses
     * the tagged holder of convertView when there is one, and otherwise inflates cart_row and
     * builds a new holder.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder = null;

        final Object obj = items.get(position);
        if (obj instanceof CartEntry) {
            final CartEntry cartEntry = ((CartEntry) obj);
            if (v != null && v.getTag() != null) {
                holder = (ViewHolder) v.getTag();
            } else {
                v = mInflater.inflate(R.layout.cart_row, parent, false);
                holder = createViewHolder(v);
            }
            holder.divider.setVisibility(View.VISIBLE);
            if (cartEntry.getProduct() != null) {
                // Order confirmation loads the order-confirm image as a path under the base URL;
                // other modes load the thumbnail string as given.
                if (currentMode == CartAdapterMode.ORDER_CONFIRMATION) {
                    if (cartEntry != null && cartEntry.getProduct() != null &&
                            cartEntry.getProduct().getOrderConfirmImage() != null &&
                            cartEntry.getProduct().getOrderConfirmImage().getUrl() != null) {
                        String imgUrl = URL_PREFIX_BASE_URL + cartEntry.getProduct().getOrderConfirmImage().getUrl();
                        GlideAssist.getInstance().loadSrcImage(mContext, imgUrl, holder.imageProduct);
                    }
                } else {
                    if (cartEntry.getProduct().getThumbnail() != null && cartEntry != null && cartEntry.getProduct() != null &&
                            cartEntry.getProduct().getThumbnail() != null) {
                        String imgUrl = cartEntry.getProduct().getThumbnail();
                        GlideAssist.getInstance().loadSrcImage(mContext, imgUrl, holder.imageProduct);
                    }
                }
            } else {
                // An entry with no product shows the placeholder drawable instead.
                holder.imageProduct.setImageResource(R.drawable.item_dummy_noimg);
            }

            holder.itemName.setText(cartEntry.getProduct() != null ? cartEntry.getProduct().getName() : "");

            cartEntry.getEntryNumber();

            setPriceInfo(holder, cartEntry, obj);
            setColorValue(holder, cartEntry, obj);
            setSizeValue(holder, cartEntry, obj);
            holder.quantityValue.setText(String.valueOf(cartEntry.getQuantity()));
            holder.editLayout.setVisibility(View.VISIBLE);
            holder.removeLayout.setVisibility(View.VISIBLE);
            holder.saveForLater.setVisibility(View.VISIBLE);
            final ProductFnlColorVariantData fnlColorVariantData = cartEntry.getProduct() != null ? cartEntry.getProduct().getFnlColorVariantData() : null;
            if (fnlColorVariantData != null && fnlColorVariantData.getExclusiveTill() != null) {
                holder.exclusiveLayout.setVisibility(View.VISIBLE);
            } else {
                holder.exclusiveLayout.setVisibility(View.GONE);
            }
            // The promotion view is cleared before children are added, so a recycled row does not
            // stack old promotions. The applied and potential lists are copied into new
            // ArrayLists. This adapter is registered as the listener, so a promotion tap reaches
            // OnClick below.
            if ((cartEntry.getCartAppliedPromotionInfoList() != null && cartEntry.getCartAppliedPromotionInfoList().size() > 0) ||
                    (cartEntry.getCartPotentialPromotionInfoList() != null && cartEntry.getCartPotentialPromotionInfoList().size() > 0)) {
                holder.promotionView.removeChildView();
                if (cartEntry.getCartAppliedPromotionInfoList() != null && cartEntry.getCartAppliedPromotionInfoList().size() > 0)
                    holder.promotionView.setAppliedView(new ArrayList<>(cartEntry.getCartAppliedPromotionInfoList()));
                if (cartEntry.getCartPotentialPromotionInfoList() != null && cartEntry.getCartPotentialPromotionInfoList().size() > 0)
                    holder.promotionView.setPotentialView(new ArrayList<>(cartEntry.getCartPotentialPromotionInfoList()));
                holder.promotionView.setOtherView();
                holder.promotionView.setListener(this);
                holder.promotionView.setVisibility(View.VISIBLE);
            } else {
                holder.promotionView.setVisibility(View.GONE);
                holder.promotionView.removeChildView();
            }
            // appendVoucher rewrites the voucher text with one piece per line.
            if (cartEntry.getVoucherMessages() != null) {
                String msg = appendVoucher(cartEntry.getVoucherMessages());
                holder.voucherMessage.setText(msg);
                holder.voucherMessage.setVisibility(View.VISIBLE);
            } else {
                holder.voucherMessage.setVisibility(View.GONE);
            }

            // Listeners are reattached on every bind, so they capture this row's entry and
            // position rather than those of the item the recycled view showed before.
            holder.removeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDeleteDialog(cartEntry, position);
                }
            });
            holder.editLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setUpdateDialog(cartEntry);
                }
            });
            holder.saveForLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs a product on the entry, since its code is passed to the controller
                    // together with the position.
                    controller.saveForLater(cartEntry.getProduct().getCode(), position);
                }
            });
            // Order confirmation hides the actions with INVISIBLE, which keeps their space in the
            // layout. It shows the entry's additional promotional message in the first summary
            // field when there is one.
            if (currentMode == CartAdapterMode.ORDER_CONFIRMATION) {
                holder.basic_button_bottom_layout.setVisibility(View.GONE);
                holder.removeLayout.setVisibility(View.INVISIBLE);
                holder.editLayout.setVisibility(View.INVISIBLE);
                holder.saveForLater.setVisibility(View.INVISIBLE);
                holder.bottom_divider.setVisibility(View.INVISIBLE);
                String orderVoucherMessage = cartEntry.getAdditionalPromotionalMessage();
                if (orderVoucherMessage != null) {
                    holder.order_summary_field_1.setText(orderVoucherMessage);
                }

            } else if (currentMode == CartAdapterMode.MY_ORDER_SUMMARY) {
                // Order-summary mode shows the status text with an icon from
                // getStatusDrawableResource. A status with no mapping (0) or no resolved drawable
                // leaves the status view as it was. It then hides the gift, feedback, return,
                // delivery-date and action views and puts the status message in the second message
                // line.
                if (cartEntry.getEntryStatus() != null) {
                    holder.current_status.setText(cartEntry.getEntryStatus());
                    int statusDrawable = getStatusDrawableResource(cartEntry.getEntryStatus());
                    if (statusDrawable != 0) {
                        final Drawable statusDrawableObject = getStatusDrawableObject(statusDrawable);

                        if (statusDrawableObject != null) {
                            holder.current_status.setCompoundDrawablesWithIntrinsicBounds(statusDrawableObject, null, null, null);
                            holder.current_status.setVisibility(View.VISIBLE);
                        }
                    }
                }
                holder.gift_wrap_applied.setVisibility(View.GONE);
                holder.write_a_feedback.setVisibility(View.GONE);
                holder.return_item.setVisibility(View.GONE);
                holder.order_delivered_date.setVisibility(View.GONE);
                holder.bottom_divider.setVisibility(View.GONE);
                holder.basic_button_bottom_layout.setVisibility(View.GONE);
                holder.editLayout.setVisibility(View.GONE);
                holder.order_summary_field_1.setVisibility(View.GONE);
                holder.order_summary_field_2.setVisibility(View.VISIBLE);
                String orderVoucherMessage = cartEntry.getAdditionalPromotionalMessage();
                if (orderVoucherMessage != null) {
                    holder.order_summary_field_1.setText(orderVoucherMessage);
                } else {
                    holder.order_summary_field_1.setVisibility(View.GONE);
                }
                holder.cart_item_message_2.setText(cartEntry.getEntryStatusMessage());
            } else if (currentMode == CartAdapterMode.NORMAL) {
                // In NORMAL mode the whole row opens the product page. This needs the context to
                // be a BaseActivity for the cast and the entry to have a product.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity)mContext).openProductPage(cartEntry.getProduct().getCode());
                    }
                });
            }
            // An entry status of 1 shows the low-stock message. The on-image out-of-stock label
            // and full opacity are reset here because a recycled row may come from a
            // CartModification, which sets both.
            if (((CartEntry) obj).getStatus() == 1) {
                holder.oosMsg.setVisibility(View.VISIBLE);
            } else {
                holder.oosMsg.setVisibility(View.GONE);
            }
            holder.oosMsgOnImage.setVisibility(View.GONE);
            holder.parentrow.setAlpha(1.0f);

            // Bundle-offer entries get a grey background and the combo label. The other branch
            // restores white explicitly, since the background stays on recycled rows.
            if(cartEntry.isBundleOfferApplicable()){
                v.setBackgroundColor(mContext.getResources().getColor(R.color.color_f1f1f1));
                holder.comboofferlabel.setVisibility(View.VISIBLE);
            } else {
                v.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.comboofferlabel.setVisibility(View.GONE);
            }

        } else if (obj instanceof CartPromotion) {
            final CartPromotion promotion = ((CartPromotion) obj);
            if (v != null && v.getTag() != null) {
                holder = (ViewHolder) v.getTag();
            } else {
                v = mInflater.inflate(R.layout.cart_row, parent, false);
                holder = createViewHolder(v);
            }

            // Promotion rows have no product, so the row click and the image are cleared, and the
            // rest of the row is reset to the plain state.
            v.setOnClickListener(null);
            holder.parentrow.setAlpha(1.0f);
            holder.oosMsgOnImage.setVisibility(View.GONE);
            holder.divider.setVisibility(View.VISIBLE);
            holder.imageProduct.setImageDrawable(null);
            // The promotion text comes from Cart.generatePromotionString, and a null text hides
            // the first summary field.
            String promotionMsg = Cart.generatePromotionString(promotion);
            Html.fromHtml(promotionMsg);
            if (promotionMsg != null) {
                holder.order_summary_field_1.setText(promotionMsg);
            } else {
                holder.order_summary_field_1.setVisibility(View.GONE);
            }
            if (promotion.getVoucherMessages() != null) {
                String msg = appendVoucher(promotion.getVoucherMessages());
                holder.voucherMessage.setText(msg);
                holder.voucherMessage.setVisibility(View.VISIBLE);
            } else {
                holder.voucherMessage.setVisibility(View.GONE);
            }
            holder.promotionView.setVisibility(View.GONE);
            holder.promotionView.removeChildView();
        } else if (obj instanceof CartModification) {
            final CartModification modification = (CartModification) obj;
            if (v != null && v.getTag() != null) {
                holder = (ViewHolder) v.getTag();
            } else {
                v = mInflater.inflate(R.layout.cart_row, parent, false);
                holder = createViewHolder(v);
            }
            // The divider is hidden only under the last item in the list.
            if (position == items.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            // Modification rows show the modified entry, loading its product URL as a path under
            // the base URL. They show the quantity added rather than the entry quantity, hide all
            // action layouts, and are dimmed to 0.3 alpha with the out-of-stock label over the
            // image.
            final CartEntry entry = ((CartModification) obj).getEntry();

            if (entry.getProduct() != null) {
                if (entry != null && entry.getProduct() != null && entry.getProduct().getUrl() != null) {
                    String imgUrl = URL_PREFIX_BASE_URL + entry.getProduct().getUrl();
                    GlideAssist.getInstance().loadSrcImage(mContext, imgUrl, holder.imageProduct);
                }
            } else {
                holder.imageProduct.setImageResource(R.drawable.ic_launcher);
            }

            holder.editLayout.setVisibility(View.GONE);
            holder.removeLayout.setVisibility(View.GONE);
            holder.saveForLater.setVisibility(View.GONE);
            holder.itemName.setText(entry.getProduct() != null ? entry.getProduct().getName() : "");
            entry.getEntryNumber();

            setPriceInfo(holder, entry, obj);
            setColorValue(holder, entry, obj);
            setSizeValue(holder, entry, obj);
            // Underlines the whole edit label. The cast needs the label's text to already be
            // Spannable.
            Spannable editText = ((Spannable) holder.edit.getText());
            UnderlineSpan underlineEdit = new UnderlineSpan();
            editText.setSpan(underlineEdit, 0, editText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            v.setOnClickListener(null);
            holder.quantityValue.setText(String.valueOf(((CartModification) obj).getQuantityAdded()));
            holder.oosMsg.setVisibility(View.GONE);
            holder.oosMsgOnImage.setVisibility(View.VISIBLE);
            holder.parentrow.setAlpha(0.3f);

            if (modification.getVoucherMessages() != null) {
                String msg = appendVoucher(modification.getVoucherMessages());
                holder.voucherMessage.setText(msg);
                holder.voucherMessage.setVisibility(View.VISIBLE);
            } else {
                holder.voucherMessage.setVisibility(View.GONE);
            }
            holder.promotionView.setVisibility(View.GONE);
            holder.promotionView.removeChildView();
        }
        return v;
    }

    /**
     * References to the cart_row children, filled once by createViewHolder and read back from the
     * row's tag. One holder type serves all three item kinds.
     */
    class ViewHolder {
        RelativeLayout parentrow, basic_button_bottom_layout;
        ImageView imageProduct;
        TextView oosMsg, oosMsgOnImage, itemName, colorValue, sizeValue, quantityValue, edit, cart_item_message_2;
        LinearLayout removeLayout, editLayout, saveForLater, order_summary_field_2;
        View bottom_divider, divider;
        FrameLayout exclusiveLayout;
        TextView current_status, gift_wrap_applied, write_a_feedback, return_item, order_delivered_date, order_summary_field_1;
        TextView itemActualCost, itemDiscountPrice;
        TextView voucherMessage;
        AjioPromotionView promotionView;
        TextView subTotalTitle, subTotalValue;
        AjioTextView comboofferlabel;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows rather than failing.
        return items != null ? items.size() : 0;
    }

    /**
     * Returns the status string stored by setStatus, which starts as null.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Resolves a drawable id through Context.getDrawable above API level 22, and through the
     * Resources.getDrawable overload without a theme on older versions.
     */
    private Drawable getStatusDrawableObject(final int drawableId) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            return getContext().getDrawable(drawableId);
        } else {
            return getContext().getResources().getDrawable(drawableId);
        }
    }

    /**
     * Maps a status string, ignoring case, to its icon, grouping related states. Confirmed, in
     * progress and created share one icon. Shipped, partially shipped, out for delivery,
     * in-transit and delayed all use the shipped icon, and "Partially Packed" gives the packed
     * icon. An unknown status yields 0, which getView treats as no icon; a null status throws at
     * the first comparison.
     */
    private int getStatusDrawableResource(String status) {
        return status.equalsIgnoreCase(CONFIRMED.text) ?
                R.drawable.confirmed : status.equalsIgnoreCase(IN_PROGRESS.text) ? R.drawable.confirmed :
                status.equalsIgnoreCase(CREATED.text) ? R.drawable.confirmed :
                        status.equalsIgnoreCase(PARTIALLY_PACKED.text) ? R.drawable.packed
                                : status.equalsIgnoreCase(PACKED.text) ? R.drawable.packed
                                : status.equalsIgnoreCase(PARTIALLY_SHIPPED.text) ? R.drawable.shipped
                                : status.equalsIgnoreCase(SHIPPED.text) ? R.drawable.shipped
                                : status.equalsIgnoreCase(CANCELLED.text) ? R.drawable.cancelled
                                : status.equalsIgnoreCase(PARTIALLY_CANCELLED.text) ? R.drawable.cancelled
                                : status.equalsIgnoreCase(DELIVERED.text) ? R.drawable.delivered
                                : status.equalsIgnoreCase(PARTIALLY_DELIVERED.text) ? R.drawable.delivered
                                : status.equalsIgnoreCase(PARTIALLY_RETURN_ACCEPTED.text) ? R.drawable.return_product
                                : status.equalsIgnoreCase(RETURN_ACCEPTED.text) ? R.drawable.return_product
                                : status.equalsIgnoreCase(OUT_FOR_DELIVERY.text) ? R.drawable.shipped
                                : status.equalsIgnoreCase(PARTIAL_RETURN_REJECTED.text) ? R.drawable.return_rejected
                                : status.equalsIgnoreCase(RETURN_REJECTED.text) ? R.drawable.return_rejected
                                : status.equalsIgnoreCase(RETURN_INITATED.text) ? R.drawable.return_product
                                : status.equalsIgnoreCase(RETURN_CANCELLED.text) ? R.drawable.return_rejected
                                : status.equalsIgnoreCase(RETURN_IN_PROCESS.text) ? R.drawable.return_inprocess
                                : status.equalsIgnoreCase(REFUND_INTIATED.text) ? R.drawable.refund_intiated
                                : status.equalsIgnoreCase(REFUND_REQUEST_DECLINED.text) ? R.drawable.refund_intiated
                                : status.equalsIgnoreCase(SHIPPMENT_DELAYED.text) ? R.drawable.shipped
                                : status.equalsIgnoreCase(SHIPPMENT_IN_TRANSIT.text) ? R.drawable.shipped
                                : status.equalsIgnoreCase(DELIVERY_ATTEMPTED.text) ? R.drawable.delivery_attempted
                                : status.equalsIgnoreCase(DELIVERY_RESCHEDULED.text) ? R.drawable.delivery_attempted
                                : 0;
    }

    /**
     * Callback from the AjioPromotionView registered in getView. Passes the tapped promotion's
     * code to controller.getPromotionData.
     */
    @Override
    public void OnClick(String code) {
        controller.getPromotionData(code);
    }
}
