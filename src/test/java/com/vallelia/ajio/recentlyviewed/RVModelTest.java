package com.vallelia.ajio.recentlyviewed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.services.data.Product.Product;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Recently viewed, as the product page keeps it: each viewed product stored, then read back latest first with its details. */
@RunWith(RobolectricTestRunner.class)
public class RVModelTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void viewedProductsComeBackLatestFirstWithTheirDetails() throws InterruptedException {
        SignIn.asGuest();
        RVModel rv = new RVModel(new RVRepo(RuntimeEnvironment.getApplication()));
        rv.addRecentlyViewed("460102001", 1499f, false);
        Thread.sleep(5);
        rv.addRecentlyViewed("460102002", 1799f, false);
        // the inserts run on the IO threads: read again until both are in, latest first (another test's view of one of
        // them may stand in the table until its insert lands; a late answer of the first may follow)
        String[] both = new String[1];
        SignIn.idleUntil(() -> {
            String read = rv.observeFetchRecentlyViewed().getValue();
            rv.getRecentlyViewedProducts();
            both[0] = read;
            return read != null && read.startsWith("460102002,460102001");
        });
        String ids = both[0];
        assertTrue(ids, ids.startsWith("460102002,460102001"));

        rv.fetchRecentlyViewedProductInfo(ids);
        SignIn.idleUntil(() -> rv.getRecentlyViewedProductsObservable().getValue() != null);
        List<String> names = new ArrayList<>();
        for (Product p : rv.getRecentlyViewedProductsObservable().getValue().getData().getProducts()) {
            names.add(p.getName());
        }
        assertEquals(List.of("Straight Fit Jeans", "Skinny Fit Jeans"), names.subList(0, 2));
    }
}
