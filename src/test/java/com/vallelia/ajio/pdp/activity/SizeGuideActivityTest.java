/*
 * Loads product 460101001 through the product page's view model, polling the main looper until its
 * LiveData holds an answer, then starts the size guide activity with that product in its intent
 * and checks the row of size buttons. The order matters: the product has to be loaded before the
 * intent is built, because the activity gets it only from the extras.
 */
package com.vallelia.ajio.pdp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.data.repo.PDPRepo;
import com.vallelia.ajio.pdp.data.PDPViewModel;
import com.vallelia.ajio.pdp.fragment.SizeGuideFragment;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.utility.Constants;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The size guide, opened with the product that the product page loaded (its KEY_PRODUCT extra): a button for
 * each size, and a size out of stock in the stand-in's data (460101001's L) cannot be chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class SizeGuideActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theSizeGuideShowsEachSizeAndAnOutOfStockSizeCannotBeChosen() {
        PDPViewModel loader = new PDPViewModel(new PDPRepo());
        loader.getProductDetails("460101001", Constants.OPTIONS);
        // Polls in 100 ms steps of main-looper time for at most 5 seconds of wall time. If no
        // answer comes, the loop just ends and the getValue().getData() below throws instead of
        // hanging.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && loader.getProductDetailsObservable().getValue() == null; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Product product = loader.getProductDetailsObservable().getValue().getData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SizeGuideActivity.class)
                .putExtra(SizeGuideFragment.KEY_PRODUCT, product).putExtra(SizeGuideFragment.KEY_SIZE_FORMAT, "");
        SizeGuideActivity activity = Robolectric.buildActivity(SizeGuideActivity.class, intent).setup().get();
        // Idling after setup runs the work posted during creation, so the size row is filled
        // before the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();

        LinearLayout sizes = activity.findViewById(R.id.size_buttons_layout);
        assertEquals(4, sizes.getChildCount());
        String[] names = {"S", "M", "L", "XL"};
        for (int i = 0; i < names.length; i++) {
            TextView button = (TextView) sizes.getChildAt(i);
            assertEquals(names[i], button.getText().toString());
            // The size name is the failure message, so a failing size is named. Every size but L
            // must be enabled, and L must be disabled.
            assertEquals(names[i], !"L".equals(names[i]), button.isEnabled());
        }
        // Index 1 is M. Clicking it selects it, and a selected button's text turns white.
        sizes.getChildAt(1).performClick();
        assertEquals(activity.getColor(R.color.white), ((TextView) sizes.getChildAt(1)).getCurrentTextColor());
    }
}
