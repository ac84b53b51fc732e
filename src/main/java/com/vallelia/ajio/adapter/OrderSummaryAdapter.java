/*
 * Renders each order line item as a list row, showing its image, name, price with any discount,
 * color, size, quantity, promotions, status, subtotal and bundle marker. The adapter mode picks
 * which entry to display: in ORDER_CONSIGNED the row shows the item's nested order entry, and in
 * ORDER_UNCONSIGNED it shows the item itself. The cancellation mode and the list of cancelled
 * entry numbers, both passed in by the caller, decide whether a row reads as pending cancellation.
 * In unconsigned mode a row can open a cancel-reason screen for the current order number. A popup
 * with a dial link opens from a row's return text, and only one popup is tracked at a time.
 */
package com.vallelia.ajio.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarorel.uilib.utils.Utils;
import com.drarorel.uilib.widgets.AjioPromotionView;
import com.drarorel.uilib.widgets.AjioTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.calvitro.mobile.utility.HTTPConstants;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.MyAccountActivity;
import com.vallelia.ajio.controller.CancelReasonFragment;
import com.vallelia.ajio.fragment.BaseFragment;
import com.vallelia.ajio.fragment.OrderListItemDetailFragment;
import com.vallelia.ajio.fragment.OrderListItemDetailFragment.CANCEL_ORDER;
import com.vallelia.ajio.fragment.myaccount.OnOrderSummaryClickListener;
import com.vallelia.ajio.fragment.myaccount.ProductSelectedListener;
import com.vallelia.ajio.services.data.Price;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductImage;
import com.vallelia.ajio.services.data.Product.ProductOption;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The InflateParams suppression covers the return popup layout, which is inflated with a null
 * parent because a PopupWindow, not a list row, hosts it.
 */
@SuppressLint("InflateParams")
public class OrderSummaryAdapter extends ArrayAdapter<CartEntry> {

    /**
     * Held as an Activity, not a plain Context, because the dial intent starts an activity from it
     * and the cancel click casts it to MyAccountActivity.
     */
    private final Activity mContext;

    private final List<CartEntry> items;

    OrderListItemDetailFragment orderListItemDetailFragment;
    private final LayoutInflater mInflater;

    private int cartEntryNumber;

    private ProductSelectedListener productSelectedListener;
    /**
     * One popup shared by all rows; each return click replaces it, so the dismiss button and the
     * detach listener only reach the latest one.
     */
    private PopupWindow popupWindowReturnLayout;

    /**
     * Maps a status display string to a drawable resource id, with -1 meaning the status has no
     * icon.
     */
    StatusHelper statusHelper;

    /**
     * Compared against CANCEL_ORDER.CANCEL in getView; the constructor and setCancelledOrderNo
     * overwrite this default.
     */
    private CANCEL_ORDER currentCancellationMode = CANCEL_ORDER.DETAIL;
    OrderAdapterMode currentMode = OrderAdapterMode.NORMAL;

    private int productQuantityValue = 1;

    private String status = null;
    private String orderNo = null;

    /**
     * Entry numbers the caller has sent for cancellation; getView checks membership with contains
     * on each bind.
     */
    private List<Integer> cancelledEntries = new ArrayList<>();

    interface ProductDetailsListener {
        void onProductClick();
    }

    private final BaseFragment mFragment = null;

    public OrderSummaryAdapter(Activity context, ProductSelectedListener productSelectedListener,
                               List<CartEntry> itemsArrayList, OrderAdapterMode currentMode,
                               List<Integer> cancelledEntries, CANCEL_ORDER cancellationMode) {
        super(context, R.layout.order_summary_list_layout, itemsArrayList);
        items = itemsArrayList;
        mContext = context;
        this.productSelectedListener = productSelectedListener;
        statusHelper = new StatusHelper();
        mInflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.currentMode = currentMode;
        // The caller's list is kept by reference, so later changes to it show up the next time a
        // row is bound.
        this.cancelledEntries = cancelledEntries;
        this.currentCancellationMode = cancellationMode;
    }

    /**
     * Read by the cancel button at click time, not bind time, so a setOrderNo call after binding
     * still reaches the cancel screen.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Changes only rows bound afterwards; rows already on screen keep their status text until
     * getView runs for them again.
     */
    public void setCancelledOrderNo(CANCEL_ORDER isCancelled) {
        currentCancellationMode = isCancelled;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }





    /**
     * No row is selectable as a list item; clicks are handled by listeners on views inside each
     * row.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }






    /**
     * Caches a row's child views so a recycled row is rebound without repeated findViewById calls;
     * it is stored as the row view's tag.
     */
    class ViewHolder {

        ImageView imageProduct;

        AjioTextView itemName;
        TextView current_status;

        TextView itemActualCost;

        TextView itemDiscountPrice;

        TextView subTotalTitle;

        TextView subTotalValue;

        TextView sizeValue;

        TextView colorValue;

        TextView quantityValue;

        AjioTextView comboofferlabel;

        RelativeLayout data_layout;

        LinearLayout order_summary_field_2;

        AjioTextView cancelButton;

        TextView returnCall;

        TextView returnText;

        AjioPromotionView promotionView;
    }

    /**
     * Runs once per inflated row. It wires the return-text popup and a detach hook that closes the
     * popup when the row leaves the window.
     */
    private ViewHolder createViewHolder(View rowView) {
        ViewHolder holder = new ViewHolder();
        holder.data_layout = rowView.findViewById(R.id.data_layout);
        holder.imageProduct = rowView.findViewById(R.id.img_product);
        holder.itemName = rowView.findViewById(R.id.item_name);
        holder.current_status = rowView.findViewById(R.id.current_status);
        holder.itemActualCost = rowView.findViewById(R.id.item_actual_cost);
        holder.itemDiscountPrice = rowView.findViewById(R.id.item_discount_price);
        holder.colorValue = rowView.findViewById(R.id.color);
        holder.sizeValue = rowView.findViewById(R.id.size);
        holder.quantityValue = rowView.findViewById(R.id.quantity);
        holder.order_summary_field_2 = rowView.findViewById(R.id.order_summary_field_2);
        holder.cancelButton = rowView.findViewById(R.id.cancel_order_button);
        holder.returnCall = (TextView) rowView.findViewById(R.id.return_call);
        holder.promotionView = rowView.findViewById(R.id.order_promotion_view);
        holder.subTotalValue = rowView.findViewById(R.id.item_subtotal_cost);
        holder.subTotalTitle = rowView.findViewById(R.id.item_subtotal_title);
        holder.comboofferlabel = rowView.findViewById(R.id.tv_comboofferlabel);
        holder.returnText = rowView.findViewById(R.id.return_text);

        // The click listener closes over this holder, so it places the popup under the return text
        // of the row it was created for, even after recycling.
        CustomHolder returnClickListener = new CustomHolder() {
            @Override
            public void onClick(View view) {

                final View myView = View.inflate(mContext, R.layout.return_bar_layout, null);
                final AjioTextView callText = myView.findViewById(R.id.return_call);
                SpannableString mSpannableString = new SpannableString("Call 1-800-5550-100 returns");
                String productsReturnedNbr = "18005550100";

                // The phone number part of the text dials the returns line
                mSpannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + productsReturnedNbr));
                        mContext.startActivity(intent);
                    }
                }, 5, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                callText.setText(mSpannableString);
                // LinkMovementMethod is what makes the ClickableSpan respond to taps; without it
                // the text would show but not dial.
                callText.setMovementMethod(LinkMovementMethod.getInstance());

                final ImageView cross = myView.findViewById(R.id.return_cross);

                popupWindowReturnLayout = new PopupWindow(myView, ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Outside touch plus a transparent background drawable let a tap outside the popup
                // close it.
                popupWindowReturnLayout.setOutsideTouchable(true);
                popupWindowReturnLayout.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final int[] location = new int[2];
                // The position is read at click time, and the popup is then shown at that x and at
                // y plus the text's height, so it sits just below the return text.
                holder.returnText.getLocationInWindow(location);

                final Handler handler = new Handler();
                // Showing is posted 100 ms later on a Handler instead of being called right away
                // inside the click.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        popupWindowReturnLayout
                                .showAtLocation(holder.returnText, Gravity.NO_GRAVITY, location[0],
                                        location[1] + holder.returnText.getHeight());
                    }
                }, 100);

                cross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (popupWindowReturnLayout.isShowing()) {
                            popupWindowReturnLayout.dismiss();
                        }
                    }
                });

            }
        };

        holder.returnText.setOnClickListener(returnClickListener);
        rowView.setTag(holder);
        rowView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The null check covers rows detached before any return click has created a popup.
                if (popupWindowReturnLayout != null && popupWindowReturnLayout.isShowing()) {
                    popupWindowReturnLayout.dismiss();
                }
            }
        });

        return holder;
    }

    /**
     * Scans base options whose variant type matches the color option string and, within the
     * selected variant's qualifiers, keeps the value of the last qualifier named as the color. It
     * shows an empty string when there is no product, no options or no match.
     */
    private void setColorValue(ViewHolder holder, CartEntry cartEntry) {
        String colorVariantValue = "";
        List<ProductOption> baseOptions = cartEntry.getProduct() != null ? cartEntry.getProduct().getBaseOptions() : null;
        if (baseOptions != null) {
            for (ProductOption baseOpt : baseOptions) {
                if (baseOpt.getVariantType().equals(mContext.getResources().getString(R.string.color_variant_option))) {
                    for (ProductOptionVariant productOptionVariant : baseOpt.getSelected().getVariantOptionQualifiers()) {
                        colorVariantValue = (productOptionVariant.getName().equals(mContext.getResources().getString(R.string.color_variant_name))) ? productOptionVariant.getValue() : colorVariantValue;
                    }
                }
            }
        }
        holder.colorValue.setText(colorVariantValue);
    }

    /**
     * The discount percentage is (was - actual) / was * 100, rounded. For a base price of 800 and
     * a was price of 1000 this gives 200 / 1000 * 100 = 20, so the text reads the was price
     * followed by "(20% off)". Both values go through Float.parseFloat, so a non-numeric value
     * throws NumberFormatException.
     */
    private void setPriceInfo(ViewHolder holder, CartEntry cartEntry) {
        Price actualLocalPrice = cartEntry.getBasePrice();
        Price wasPriceData = cartEntry.getProduct() != null ? cartEntry.getProduct().getWasPriceData() : null;
        String productActualPrice = actualLocalPrice != null ? actualLocalPrice.getFormattedValue() : "Rs 0.0";
        holder.itemActualCost.setText(productActualPrice);
        int percentageDiscount;
        float actualPrice = Float.parseFloat((actualLocalPrice != null) ? actualLocalPrice.getValue() : "0.0");
        float wasPrice = Float.parseFloat((wasPriceData != null) ? wasPriceData.getValue() : "0.0");
        float discountRate = wasPrice - actualPrice;
        // With a was price of 0 and an actual price of 0 the result is NaN, which rounds to 0;
        // with an actual price above 0 it is negative infinity, which rounds to a negative int.
        // Either way the discount line is hidden.
        float cost = (discountRate / wasPrice) * 100;
        percentageDiscount = Math.round(cost);
        String percentage = String.valueOf(percentageDiscount) + "%";
        String wasFormattedPrice = wasPriceData != null ? wasPriceData.getFormattedValue() : "";
        String itemDiscountPrice = wasFormattedPrice + " (";
        if (actualLocalPrice != null) {
            actualLocalPrice.getFormattedValue();
        }
        String discountPrice = itemDiscountPrice + percentage + " off)";
        // SPANNABLE buffer type is required so getText can be cast to Spannable below to attach
        // spans.
        holder.itemDiscountPrice.setText(discountPrice, TextView.BufferType.SPANNABLE);
        holder.itemDiscountPrice.setVisibility(View.VISIBLE);
        if (percentageDiscount <= 0) {
            holder.itemDiscountPrice.setVisibility(View.GONE);
        }
        Spannable itemDiscountPriceSpan = (Spannable) holder.itemDiscountPrice.getText();
        // The strikethrough covers the formatted was price plus the following space; the color
        // span then tints the whole line, including the percentage.
        itemDiscountPriceSpan.setSpan(new StrikethroughSpan(), 0, wasFormattedPrice.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemDiscountPriceSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#B09975")), 0, itemDiscountPriceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Works like setColorValue but for size, and it skips null qualifiers or qualifiers with null
     * names. The final value is trimmed.
     */
    private void setSizeValue(ViewHolder holder, CartEntry cartEntry) {
        String sizeVariantValue = "";
        List<ProductOption> baseOptions = cartEntry.getProduct() != null ? cartEntry.getProduct().getBaseOptions() : null;
        if (baseOptions != null) {
            for (ProductOption baseOpt : baseOptions) {
                if (baseOpt.getVariantType().equals(mContext.getResources().getString(R.string.size_variant_option))) {
                    for (ProductOptionVariant productOptionVariant : baseOpt.getSelected().getVariantOptionQualifiers()) {
                        sizeVariantValue = productOptionVariant != null && productOptionVariant.getName() != null &&
                                productOptionVariant.getName().equals(mContext.getResources().getString(R.string.size_variant_name)) ? productOptionVariant.getValue() : sizeVariantValue;
                    }
                }
            }
        }
        holder.sizeValue.setText(sizeVariantValue.trim());
    }

    /**
     * Rebinds every view on each call and sets each visibility both ways, so a recycled row
     * doesn't keep state from its previous item.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View rowView, ViewGroup parent) {

        Object object = items.get(position);
        // A null item fails this check, so the row is returned as passed in, without binding.
        if (object instanceof CartEntry) {

            CartEntry cartEntry = (CartEntry) object;
            CartEntry cartEntryCopy = null;

            // Consigned mode displays the nested order entry, and unconsigned mode displays the
            // item itself. Quantity, entry number and status below still come from the outer item
            // in consigned mode.
            if (currentMode == OrderAdapterMode.ORDER_CONSIGNED) {
                cartEntryCopy = cartEntry.getOrderEntry();
            } else if (currentMode == OrderAdapterMode.ORDER_UNCONSIGNED) {
                cartEntryCopy = cartEntry;
            }

            ViewHolder holder;

            // A convert view without a tag has no holder yet, so it is inflated fresh like a
            // missing view.
            if (rowView == null || rowView.getTag() == null) {

                rowView = mInflater.inflate(R.layout.order_summary_list_layout, parent, false);
                holder = createViewHolder(rowView);

            } else {
                holder = (ViewHolder) rowView.getTag();
            }

            Product product = cartEntryCopy.getProduct();

            if (product != null) {
                // Clearing cancels any Glide load still bound to this recycled ImageView before
                // the placeholder is set, so an old image can't land on the new item.
                Glide.clear(holder.imageProduct);
                holder.imageProduct.setImageResource(R.drawable.item_dummy_noimg);
                if ((cartEntryCopy.getProduct().getImages()) != null) {
                    // Each image that is a PRIMARY cartIcon starts a load into the same view, so a
                    // later match replaces an earlier one.
                    for (ProductImage image : cartEntryCopy.getProduct().getImages()) {
                        if (image.getFormat().equalsIgnoreCase("cartIcon")
                                && image.getImageType().equalsIgnoreCase("PRIMARY")) {
                            Glide.with(mContext).load(HTTPConstants.BASE_URL + image.getUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                    .skipMemoryCache(true)
                                    .placeholder(R.drawable.item_dummy_loading_text)
                                    .into(holder.imageProduct);
                        }
                    }
                }
                // The whole data area and the image both open the product by code through the same
                // listener type.
                holder.data_layout.setOnClickListener(new OnOrderSummaryClickListener(product.getCode(),
                        productSelectedListener));
                holder.imageProduct.setOnClickListener(new OnOrderSummaryClickListener(product.getCode(),
                        productSelectedListener));

            } else {
                holder.imageProduct.setImageResource(R.drawable.item_dummy_noimg);
                holder.data_layout.setOnClickListener(null);
                holder.imageProduct.setOnClickListener(null);
            }

            holder.itemName.setText(product != null ? product.getName() : "");
            cartEntryCopy.getEntryNumber();
            setPriceInfo(holder, cartEntryCopy);
            setColorValue(holder, cartEntryCopy);
            setSizeValue(holder, cartEntryCopy);
            if (currentMode == OrderAdapterMode.ORDER_CONSIGNED) {
                // Consigned rows show the outer item's quantity, not the nested entry's.
                holder.quantityValue.setText(String.valueOf(cartEntry.getQuantity()));
            } else {
                holder.quantityValue.setText(String.valueOf(cartEntryCopy.getQuantity()));
            }
            // The promotion view is shown when applied or potential promotions exist. Applied ones
            // are copied into a new list before being passed on, and old child views are removed
            // first so rebinding doesn't stack them.
            if (((cartEntryCopy.getCartAppliedPromotionInfoList() != null
                    && cartEntryCopy.getCartAppliedPromotionInfoList().size() > 0))
                    || (cartEntryCopy.getCartPotentialPromotionInfoList() != null
                    && cartEntryCopy.getCartPotentialPromotionInfoList().size() > 0)) {
                holder.promotionView.removeChildView();
                if (cartEntryCopy.getCartAppliedPromotionInfoList() != null
                        && cartEntryCopy.getCartAppliedPromotionInfoList().size() > 0) {
                    holder.promotionView.setAppliedView(new ArrayList<>(cartEntryCopy.getCartAppliedPromotionInfoList()));
                }
                holder.promotionView.setOtherView();
                holder.promotionView.setVisibility(View.VISIBLE);
            } else {
                holder.promotionView.setVisibility(View.GONE);
                holder.promotionView.removeChildView();
            }
            // This local status shadows the field of the same name; it stays null unless the entry
            // has a status, which keeps the cancel button hidden.
            String status = null;
            boolean consignmentStatusNull = cartEntryCopy.getEntryStatus() == null;
            // Pending cancellation takes priority over the entry's own status. The entry number is
            // taken from the same entry the mode displays in unconsigned mode, and from the outer
            // item otherwise.
            if (currentCancellationMode == CANCEL_ORDER.CANCEL &&
                    (cancelledEntries.contains((currentMode == OrderAdapterMode.ORDER_UNCONSIGNED) ? cartEntryCopy.getEntryNumber() : cartEntry.getEntryNumber()))) {
                holder.current_status.setText("PROCESSING CANCELLATION");
                holder.current_status.setVisibility(View.VISIBLE);
                holder.cancelButton.setVisibility(View.GONE);
                holder.current_status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (!consignmentStatusNull) {
                if (currentMode == OrderAdapterMode.ORDER_UNCONSIGNED) {
                    status = cartEntryCopy.getEntryStatusDisplay();
                } else {
                    status = cartEntry.getEntryStatusDisplay();
                }
                holder.current_status.setText(status);
                holder.current_status.setVisibility(View.VISIBLE);
                holder.current_status.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // A status without a mapped icon returns -1, so the row keeps the plain text with
                // its compound drawables cleared above.
                int resource = statusHelper.getStatusDrawableResource(status);
                if (resource != -1) {
                    Drawable drawableRight = statusHelper.getStatusDrawableObject(holder.current_status.getContext(), resource);
                    if (drawableRight != null) {
                        holder.current_status.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                        holder.current_status.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.current_status.setVisibility(View.GONE);
                holder.returnText.setVisibility(View.GONE);
            }

            holder.order_summary_field_2.setVisibility(View.VISIBLE);
            if (currentMode == OrderAdapterMode.ORDER_UNCONSIGNED) {
                // Status matching ignores case; only CREATED, INPROGRESS and CONFIRMED show the
                // cancel button.
                if (status != null && (status.equalsIgnoreCase("CREATED") || status.equalsIgnoreCase("INPROGRESS")
                        || status.equalsIgnoreCase("CONFIRMED"))
                        ) {
                    holder.cancelButton.setVisibility(View.VISIBLE);
                } else {
                    holder.cancelButton.setVisibility(View.GONE);
                }
                // The entry is serialized to JSON at bind time, so the cancel screen gets a
                // snapshot of the entry as it was when the row was bound.
                final String cartEntryString = JsonUtils.toJson(cartEntryCopy);
                holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GTMUtil.pushButtonTapEvent("Show Cancellation Screen", "Cancel Item Button", "Order Details Screen");
                        CancelReasonFragment cancelReason = CancelReasonFragment.newInstance(cartEntryString, getOrderNo());
                        ((MyAccountActivity) mContext).addFragment(cancelReason, "cancel_order_tag");
                    }
                });
            }

            if (cartEntryCopy.getTotalPrice() != null) {

                // The total is parsed as a double after Utils.getNumber, and a total of zero or
                // less shows the free label instead of a formatted price.
                double subTotalInDouble = Double.valueOf(Utils.getNumber(cartEntryCopy.getTotalPrice().getValue()));
                if (subTotalInDouble > 0) {
                    holder.subTotalValue.setText(cartEntryCopy.getTotalPrice().getFormattedValue());
                } else {
                    holder.subTotalValue.setText(mContext.getResources().getString(R.string.order_text_free));
                }
                holder.subTotalTitle.setText(mContext.getResources().getString(R.string.sub_total));
                holder.subTotalTitle.setVisibility(View.VISIBLE);
                holder.subTotalValue.setVisibility(View.VISIBLE);

            } else {
                holder.subTotalTitle.setVisibility(View.GONE);
                holder.subTotalValue.setVisibility(View.GONE);
            }

            // If bundle offer is applicable, show bundle offer label
            if (cartEntryCopy.isBundleOfferApplicable()) {
                // Bundle rows get a grey background with the combo label, and other rows are reset
                // to white, because recycled rows keep their old background.
                rowView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f1f1f1));
                holder.comboofferlabel.setVisibility(View.VISIBLE);
            } else {
                rowView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.comboofferlabel.setVisibility(View.GONE);
            }
        }
        return rowView;
    }

    /**
     * Marks the return-text click listener built in createViewHolder; it declares nothing beyond
     * View.OnClickListener.
     */
    public abstract class CustomHolder implements View.OnClickListener {}
}
