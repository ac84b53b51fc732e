package com.vallelia.ajio.myaccount.order.exchangereturn;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Cart.CartEntry;

/**
 * The revamped item part of the exchange and return screens: the quantity the user picks (stepped
 * by the plus and minus buttons), the item and size chosen, and the comments box an item row opens
 * from its "add comments" button.
 */
public class ExchangeReturnCommonViewRevamp {

    /** Told the new quantity each time the user steps it. */
    public interface QuantityUpdateCallback {
        void updateQuantity(int quantity);
    }

    /** An item row: its comments box and the count of characters typed in it. */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        private final EditText commentsView;
        private final TextView tvTotalChars;

        public ChildViewHolder(View itemView) {
            super(itemView);
            commentsView = itemView.findViewById(R.id.return_item_comments_box);
            tvTotalChars = itemView.findViewById(R.id.exchange_return_comments_label);
        }

        public EditText getCommentsView() {
            return commentsView;
        }

        public TextView getTvTotalChars() {
            return tvTotalChars;
        }
    }

    /** The quantity picked; it starts at one item. */
    public int exchangeQuantity = 1;
    public CartEntry selectedItem;
    public String selectedSize;

    private final View commentsButton;
    private final View commentsLabel;
    private final TextView quantityView;

    public ExchangeReturnCommonViewRevamp(View root) {
        commentsButton = root.findViewById(R.id.exchange_return_comments_btn);
        commentsLabel = root.findViewById(R.id.exchange_return_comments_label);
        quantityView = root.findViewById(R.id.row_order_confirm_tv_quantity);
    }

    /** Shows the "add comments" button with [buttonVisibility] and the comments part with [commentsVisibility]. */
    public static void setViewsVisibility(ExchangeReturnCommonViewRevamp view, int buttonVisibility, int commentsVisibility) {
        if (view.commentsButton != null) {
            view.commentsButton.setVisibility(buttonVisibility);
        }
        if (view.commentsLabel != null) {
            view.commentsLabel.setVisibility(commentsVisibility);
        }
    }

    /**
     * Records the item and size the quantity now applies to, and shows the quantity; a quantity
     * above what the item holds comes back to the item's quantity.
     */
    public void updateQuantityState(CartEntry item, String size) {
        selectedItem = item;
        selectedSize = size;
        if (item != null && item.getQuantity() != null && item.getQuantity() > 0 && exchangeQuantity > item.getQuantity()) {
            exchangeQuantity = item.getQuantity().intValue();
        }
        if (quantityView != null) {
            quantityView.setText(String.valueOf(exchangeQuantity));
        }
    }
}
