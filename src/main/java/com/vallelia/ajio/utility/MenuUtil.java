package com.vallelia.ajio.utility;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import com.vallelia.ajio.R;

public class MenuUtil {

    /**
     * When the activity is null or finishing, nothing is inflated and the menu stays as it was
     * passed in.
     */
    public static void onCreateOptionsMenu(Menu menu, Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.getMenuInflater().inflate(R.menu.action_bar_menu, menu);
            menu.findItem(R.id.search);
        }
    }

    /**
     * Returns true only for the cart item and takes no action itself.
     */
    public static boolean onOptionsItemSelected(MenuItem item, Activity activity) {
        return item.getItemId() == R.id.cart;
    }

    /**
     * Whether the bag is empty, as the old screens' controllers last set it after a bag call.
     */
    private static boolean cartEmpty;

    public static void setCartEmpty(boolean isCartEmpty) {
        cartEmpty = isCartEmpty;
    }
}
