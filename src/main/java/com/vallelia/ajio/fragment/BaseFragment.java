/*
 * Base support Fragment that builds the shared options menu and gives its closet and cart entries
 * custom action views with a count badge. onCreateOptionsMenu stores the Menu so that
 * showCartItems can later toggle search, cart and closet. updateOptionsMenu asks the activity to
 * rebuild the menu, which runs onCreateOptionsMenu again and reloads both counts.
 */
package com.vallelia.ajio.fragment;

import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.drarorel.uilib.widgets.AjioCircularTextView;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.MenuUtil;

import unnamed.gk;

public abstract class BaseFragment extends Fragment {

    /**
     * The last menu that was built. It stays null until onCreateOptionsMenu runs, so showCartItems
     * does nothing before then.
     */
    private Menu menus;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Skips the setup when the fragment is detached or the activity is closing, because
        // MenuUtil and both count lookups need the activity and its application context.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        MenuUtil.onCreateOptionsMenu(menu, getActivity());
        this.menus = menu;

        final MenuItem itemCart = menu.findItem(R.id.closet);
        gk.b(itemCart, R.layout.wishlist_menu_item_layout);

        View actionView = itemCart.getActionView();
        actionView.findViewById(R.id.icon);
        final AjioCircularTextView noViewAdded = (AjioCircularTextView) actionView.findViewById(R.id.count);

        final int itemNo = AJIOApplication.getWishlistCount(getActivity().getApplicationContext());
        // A count of 0 hides the badge with INVISIBLE, which keeps its space in the layout. A
        // count of 3, for example, shows the text "3".
        if (itemNo == 0) {
            noViewAdded.setVisibility(View.INVISIBLE);
        } else {
            noViewAdded.setVisibility(View.VISIBLE);
            noViewAdded.setText(String.valueOf(itemNo));
        }
        // Taps on a custom action view do not reach the menu selection callbacks by themselves.
        // The click is therefore forwarded to the activity as if the closet item had been
        // selected.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the activity again because a tap can arrive after the fragment has been
                // detached or while the activity is finishing.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getActivity().onOptionsItemSelected(itemCart);
            }
        });

        final MenuItem final_itemCart = menu.findItem(R.id.cart);
        gk.b(final_itemCart, R.layout.cart_menu_item_layout);

        View final_actionView = final_itemCart.getActionView();
        final_actionView.findViewById(R.id.icon);
        final AjioCircularTextView final_noViewAdded = (AjioCircularTextView) final_actionView.findViewById(R.id.count);

        // Same badge rule as the closet entry, using the cart count.
        final int final_itemNo = AJIOApplication.getCartCount(getActivity().getApplicationContext());
        if (final_itemNo == 0) {
            final_noViewAdded.setVisibility(View.INVISIBLE);
        } else {
            final_noViewAdded.setVisibility(View.VISIBLE);
            final_noViewAdded.setText(String.valueOf(final_itemNo));
        }
        final_actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                getActivity().onOptionsItemSelected(final_itemCart);
            }
        });
    }

    /**
     * Each flag sets the visibility of one item on the stored menu.
     */
    public void showCartItems(boolean isSearch, boolean isShowCart, boolean isShowWishlist) {
        if (menus != null) {
            menus.findItem(R.id.search).setVisible(isSearch);
            menus.findItem(R.id.cart).setVisible(isShowCart);
            menus.findItem(R.id.closet).setVisible(isShowWishlist);
        }
    }

    public void updateOptionsMenu() {
        // Invalidating the menu needs a live activity, so the call is skipped when there is none
        // or it is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().invalidateOptionsMenu();
    }

}
