/*
 * Builds the return screen for a single order entry. On view creation it reads the entry and the
 * reason lists from the host activity's intent. It then passes the entry and its product to an
 * ExchangeReturnCommonView through its product, quantity and reason setup calls. The fragment is
 * that view's quantity callback and writes each chosen quantity back into the entry, while
 * done-button and reset requests are forwarded to the view. onAttach must run before onCreateView,
 * because every intent extra is read through the activity it stores.
 */
package com.vallelia.ajio.view.myaccount.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails;
import com.vallelia.ajio.services.data.Product.Product;

import java.util.ArrayList;
import java.util.List;

public class ReturnFragment extends Fragment implements ExchangeReturnCommonView.QuantityUpdateCallback{

    /**
     * Entry taken from the RETURN_ITEMS_CONSIGNMENT_ENTRY extra; it stays null until
     * initEntryProduct runs in onCreateView.
     */
    private CartEntry cartEntry;
    private Product mProduct;
    private Activity mActivity = null;
    private ExchangeReturnCommonView commonView;

    /**
     * Changes nothing when no activity is attached, and leaves mProduct null when the extra is
     * missing.
     */
    private void initEntryProduct() {
        if(mActivity != null) {
            cartEntry = (CartEntry) mActivity.getIntent().getSerializableExtra("RETURN_ITEMS_CONSIGNMENT_ENTRY");
            if (cartEntry != null)
                mProduct = cartEntry.getProduct();
        }
    }

    public static ReturnFragment newInstance() {
        return new ReturnFragment();
    }

    /**
     * Does nothing until onCreateView has created commonView.
     */
    public void checkDoneButton() {
        if(commonView != null)
            commonView.setDoneButtonActivation(mActivity);
    }

    /**
     * Always true, so the quantity callback never treats size as unchosen on this screen.
     */
    @Override
    public boolean isSizeSelected() {
        return true;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored so that the intent extras can be read from it later.
        mActivity = getActivity();
    }

    @Override
    public void updateQuantity(int quantity) {
        // Kept apart from the entry's own quantity, which onCreateView uses to choose the quantity
        // layout.
        cartEntry.setReturnEditedQuantity(quantity);
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        View root = inflator.inflate(R.layout.return_fragment_layout, null);

        NestedScrollView nestedScrollView = (NestedScrollView) root.findViewById(R.id.return_scroll);

        // Must come before the commonView setup, since cartEntry and mProduct are both passed to
        // it.
        initEntryProduct();
        commonView = new ExchangeReturnCommonView(true);

        final View externalProductLayout = root.findViewById(R.id.product_return);
        commonView.setProductView(cartEntry, mActivity, mProduct, externalProductLayout);

        LinearLayout quantityAvailable = (LinearLayout)root.findViewById(R.id.quantity_ll);

        // A quantity of 0 or 1 hides the quantity row and only sets the level; 3, for example,
        // shows the row and builds the picker in exchange_return_quantity_layout.
        if (cartEntry.getQuantity()<=1){
            quantityAvailable.setVisibility(View.GONE);
            commonView.setQuantityLevel(cartEntry.getQuantity(), this, cartEntry.getIsReturnItem());
        }else {
            final View quantityLayout = root.findViewById(R.id.exchange_return_quantity_layout);
            quantityAvailable.setVisibility(View.VISIBLE);
            commonView.setQuantityLayout(quantityLayout, cartEntry.getQuantity(), this, cartEntry.getIsReturnItem());
        }

        final View returnReasonsLayout = root.findViewById(R.id.return_reasons);
        Intent intent = mActivity.getIntent();

        List<String> reasons = new ArrayList<>();
        // The placeholder takes position 0, so the real reasons start at position 1.
        reasons.add("Select Reason");
        // Requires the RETURN_ITEMS_REASONS extra, because addAll of a null list throws
        // NullPointerException.
        reasons.addAll(intent.getStringArrayListExtra("RETURN_ITEMS_REASONS"));
        List<ReturnOrderItemDetails.ExchangeReturnSubReasons> subreasons = (List<ReturnOrderItemDetails.ExchangeReturnSubReasons>) intent.getSerializableExtra("RETURN_ITEMS_SUBREASONS");

        commonView.initCancelReasonsOptions(reasons, subreasons, cartEntry, mActivity, returnReasonsLayout, cartEntry.getIsReturnItem(),nestedScrollView);

        return root;
    }

    @Override
    public void resetView(){
        // Expects onCreateView to have run, since commonView is created there.
        commonView.resetView();
    }
}
