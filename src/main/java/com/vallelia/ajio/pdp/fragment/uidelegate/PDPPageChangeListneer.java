/*
 * Reports product image swipes. Each page selection pushes a scroll event with the swipe direction
 * and product details, plus a ProductSwipe event when a product is loaded. The last selected index
 * is kept so the next swipe's direction can be found.
 */
package com.vallelia.ajio.pdp.fragment.uidelegate;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.vallelia.ajio.analytics.AnalyticsData;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.pdp.data.PDPViewModel;

import java.util.HashMap;

public class PDPPageChangeListneer implements ViewPager.OnPageChangeListener {

    public int oldstate;
    public PDPViewModel pdpViewModel;

    public PDPPageChangeListneer(final PDPViewModel pdpViewModel, final ViewPager productImageViewPager) {
        this.pdpViewModel = pdpViewModel;
        // Starts from the pager's current item so that the direction of the first swipe is
        // correct.
        this.oldstate = productImageViewPager.getCurrentItem();
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        Bundle bundle = new Bundle();
        if (pdpViewModel.getProduct() != null) {
            bundle.putString("Product_Vertical", pdpViewModel.getProduct().getVerticalColor());
            bundle.putString("Product_Brick", pdpViewModel.getProduct().getBrickCategory());
            bundle.putString("productName", pdpViewModel.getProduct().getName());
            bundle.putString("outofstock", !pdpViewModel.isStockAvailable() ? "Out Of Stock" : "In Stock");
        }
        // A lower new index means LEFT, for example 3 to 2; any other move, including the same
        // index, reports RIGHT.
        AnalyticsManager.getInstance().getGtmEvents().pushScrollEvent("Image action", oldstate > position ? "LEFT" : "RIGHT", "pdp screen",
                new AnalyticsData.Builder().bundle(bundle).build());
        //ProductSwipe
        if (pdpViewModel.getProduct() != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("Event", "ProductSwipe");
            map.put("PageId", pdpViewModel.getProduct().getCode().contains("_") ? pdpViewModel.getProduct().getCode() : pdpViewModel.getProduct().getBaseProduct());
            map.put("PageType", "Product");
            AnalyticsManager.getInstance().getDg().pushCustomEvent(map);
        }

        // Updated last so the comparison above uses the previous page.
        oldstate = position;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }
}
