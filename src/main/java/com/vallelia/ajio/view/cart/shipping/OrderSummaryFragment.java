/*
 * Shows a cart's order summary in a fragment: newInstance stores the cart in the arguments,
 * onCreate reads it back into mCart, onCreateView inflates the layout, and onViewCreated passes
 * the cart to the summary widget. If the arguments are missing or hold no cart, mCart stays null
 * and the layout is shown without being configured.
 */
package com.vallelia.ajio.view.cart.shipping;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioOrderSummaryView;
import com.vallelia.ajio.services.data.Cart.Cart;

public class OrderSummaryFragment extends Fragment {

    public static final String TAG = OrderSummaryFragment.class.getSimpleName();

    private Cart mCart;

    /**
     * Expects the inflated layout to contain the order summary widget, and is only reached after
     * onViewCreated has checked that mCart is not null.
     */
    private void initView(View view) {
        AjioOrderSummaryView orderSummaryView = view.findViewById(R.id.order_summary_layout);
        orderSummaryView.configure(mCart);
    }

    public static OrderSummaryFragment newInstance(Cart cart) {
        OrderSummaryFragment fr = new OrderSummaryFragment();
        // The cart is kept in the fragment's arguments so it comes back when the fragment is recreated.
        Bundle args = new Bundle();
        args.putSerializable("cart", cart);
        fr.setArguments(args);
        return fr;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment is built through its plain constructor,
        // mCart stays null.
        if (getArguments() != null)
            mCart = (Cart) getArguments().getSerializable("cart");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mCart != null)
            initView(view);
    }

}
