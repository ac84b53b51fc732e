package com.vallelia.ajio.myaccount.order.exchangereturn;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.databinding.ExchangeFragmentProductLayoutBinding;
import com.vallelia.ajio.myaccount.order.cancel.CancelReasonsAdapter;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * What the exchange and return screens of one item share: the item with its ordered size, the
 * quantity picked (up to a limit), the reason and sub-reason picked, and the alerts. It tells the
 * host's done button whether the choice is complete.
 */
public class ExchangeReturnCommonView {

    /** The host's done button. */
    public interface DoneButtonActivator {
        void doneActivated(boolean activated);
    }

    /** The screen that uses this view. */
    public interface QuantityUpdateCallback {
        boolean isSizeSelected();

        void resetView();

        void updateQuantity(int quantity);
    }

    private final boolean isReturn;
    private final DoneButtonActivator doneButtonActivator;
    private QuantityUpdateCallback callback;
    private Activity activity;
    private CartEntry cartEntry;
    private String productSizeName = "";
    private int productQuantity;
    private int subReasonCount;
    private Spinner reasonsSpinner;

    /**
     * A return needs no size; without [doneButtonActivator] the activity given to
     * setDoneButtonActivation is told, when it is one.
     */
    public ExchangeReturnCommonView(boolean isReturn, DoneButtonActivator doneButtonActivator) {
        this.isReturn = isReturn;
        this.doneButtonActivator = doneButtonActivator;
    }

    public void setProductView(CartEntry cartEntry, Product product, View view) {
        this.cartEntry = cartEntry;
        productSizeName = UiUtils.getCartEntrySize(cartEntry);
        ExchangeFragmentProductLayoutBinding binding = ExchangeFragmentProductLayoutBinding.bind(view);
        binding.itemName.setText(product.getName());
        binding.size.setText(productSizeName);
        binding.quantity.setText(String.valueOf(cartEntry.getQuantity()));
        if (cartEntry.getTotalPrice() != null) {
            binding.itemActualCost.setText(cartEntry.getTotalPrice().getFormattedValue());
        }
    }

    /** The size the item was ordered in. */
    public String getProductSizeName() {
        return productSizeName;
    }

    public int getProductQuantityValue() {
        return productQuantity;
    }

    /** The quantity, when there is none to pick (a single unit). */
    public void setQuantityLevel(int quantity, QuantityUpdateCallback callback, Boolean isSelected) {
        this.callback = callback;
        productQuantity = quantity;
        callback.updateQuantity(quantity);
    }

    /**
     * Offers 1 to [limit] in the layout's quantity picker, keeping the quantity picked while the
     * limit allows it, else the limit.
     */
    public void setQuantityLayout(View layout, int limit, QuantityUpdateCallback callback, Boolean isSelected) {
        this.callback = callback;
        List<String> quantities = new ArrayList<>();
        for (int i = 1; i <= limit; i++) {
            quantities.add(String.valueOf(i));
        }
        productQuantity = productQuantity > 0 && productQuantity <= limit ? productQuantity : Math.max(limit, 0);
        Spinner quantitySpinner = layout.findViewById(R.id.return_item_quantity_drop_down);
        quantitySpinner.setAdapter(new CancelReasonsAdapter(layout.getContext(), R.layout.cancel_reason_spinner_layout, quantities));
        if (productQuantity > 0) {
            quantitySpinner.setSelection(productQuantity - 1);
        }
        quantitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                productQuantity = position + 1;
                callback.updateQuantity(productQuantity);
                setDoneButtonActivation(activity);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fills the reasons (the first is the placeholder) and, for the reason picked, its
     * sub-reasons. An item chosen before ([isSelected]) keeps its own reason, else the one given
     * (the return's, when the screen came from it).
     */
    public void initCancelReasonsOptions(ArrayList<String> reasons, List subReasons, CartEntry cartEntry, Activity activity,
                                         View reasonView, Boolean isSelected, NestedScrollView scrollView, String reason, String subReason) {
        this.cartEntry = cartEntry;
        this.activity = activity;
        boolean keepOwn = Boolean.TRUE.equals(isSelected);
        String wantedSubReason = keepOwn ? cartEntry.getSubReason() : subReason;
        reasonsSpinner = reasonView.findViewById(R.id.cancel_reasons_drop_down);
        Spinner subReasonsSpinner = reasonView.findViewById(R.id.cancel_subreasons_drop_down);
        reasonsSpinner.setAdapter(new CancelReasonsAdapter(activity, R.layout.cancel_reason_spinner_layout, reasons));
        reasonsSpinner.setSelection(Math.max(reasons.indexOf(keepOwn ? cartEntry.getReason() : reason), 0));
        reasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedReason = position > 0 ? reasons.get(position) : null;
                cartEntry.setReason(selectedReason);
                cartEntry.setReasonIndex(position);
                ArrayList<String> subReasonList = new ArrayList<>();
                subReasonList.add("Select Sub Reason");
                if (subReasons != null && selectedReason != null) {
                    for (Object item : subReasons) {
                        ReturnOrderItemDetails.ExchangeReturnSubReasons sub = (ReturnOrderItemDetails.ExchangeReturnSubReasons) item;
                        if (sub.getKey().getValue().equalsIgnoreCase(selectedReason)) {
                            for (String value : Pattern.compile(Pattern.quote("|")).split(sub.getValue())) {
                                subReasonList.add(value.trim());
                            }
                        }
                    }
                }
                subReasonCount = subReasonList.size() - 1;
                if (subReasonCount == 0) {
                    cartEntry.setSubReason(null);
                }
                subReasonsSpinner.setAdapter(new CancelReasonsAdapter(activity, R.layout.cancel_reason_spinner_layout, subReasonList));
                subReasonsSpinner.setSelection(Math.max(subReasonList.indexOf(wantedSubReason), 0));
                subReasonsSpinner.setVisibility(subReasonCount > 0 ? View.VISIBLE : View.GONE);
                setDoneButtonActivation(activity);
                // The sub-reasons come into view below the reason picked.
                scrollView.post(() -> scrollView.smoothScrollTo(0, reasonView.getBottom()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        subReasonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cartEntry.setSubReason(position > 0 ? (String) parent.getItemAtPosition(position) : null);
                cartEntry.setSubreasonIndex(cartEntry.getReasonIndex() + "_" + position);
                setDoneButtonActivation(activity);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Done is on once a quantity and a reason (and its sub-reason, where it has some) are picked
     * and, for an exchange, a size.
     */
    public void setDoneButtonActivation(Activity activity) {
        DoneButtonActivator activator = doneButtonActivator != null ? doneButtonActivator
                : activity instanceof DoneButtonActivator ? (DoneButtonActivator) activity : null;
        if (activator == null) {
            return;
        }
        boolean complete = productQuantity > 0 && cartEntry != null && cartEntry.getReason() != null
                && (subReasonCount == 0 || cartEntry.getSubReason() != null)
                && (isReturn || (callback != null && callback.isSizeSelected()));
        activator.doneActivated(complete);
    }

    public void setAlertView(View alertView, String text, int visibility) {
        if (alertView instanceof TextView) {
            ((TextView) alertView).setText(text);
        }
        alertView.setVisibility(visibility);
    }

    /** The reason and sub-reason picked are cleared. */
    public void resetView() {
        if (reasonsSpinner != null) {
            reasonsSpinner.setSelection(0);
        }
        if (cartEntry != null) {
            cartEntry.setReason(null);
            cartEntry.setSubReason(null);
        }
    }
}
