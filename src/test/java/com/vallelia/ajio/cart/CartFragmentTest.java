package com.vallelia.ajio.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.MutableLiveData;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.cartlist.adapter.ProductSizeListAdapter;
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment;
import com.vallelia.ajio.cart.cartlist.util.CartListGiftWrapDialog;
import com.vallelia.ajio.cart.quickview.fragment.refresh.QuickCartViewFragmentRefresh;
import com.vallelia.ajio.closet.fragment.NewClosetFragment;
import com.vallelia.ajio.closet.fragment.SimilarItemsErrorBottomSheetFragment;
import com.vallelia.ajio.cart.cartlist.offersandcoupons.fragment.NewApplyCouponFragmentRefresh;
import com.vallelia.ajio.data.repo.CartRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductOptionItem;
import com.vallelia.ajio.services.data.Product.ProductOptionVariant;
import com.vallelia.ajio.services.data.Product.ProductsList;
import com.vallelia.ajio.web.CustomWebViewActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bag: the bag tab opens a user's bag after a sign-in, each line with its size; the cart link opens the signed-in user's bag from the servers' stand-in, with the wallet points it earns (and their know-more page); removing a line or applying a coupon re-totals it; a line moved to the wish list leaves it, and the empty bag's wish-list strip opens the wish list; a product's image opens the quick view, which back leaves; gift wrap joins the total. */
@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    private static NewCartListFragment bagIn(FragmentManager fm) {
        return ShopSession.shown(fm, NewCartListFragment.class);
    }

    /** The bag as the server keeps it, asked for again once each answer that is not yet settled is in (at most ~5 s). */
    private static Cart serverBag(java.util.function.Predicate<Cart> settled) {
        MutableLiveData<DataCallback<Cart>> cart = new MutableLiveData<>();
        new CartRepo().getCartData(cart);
        SignIn.idleUntil(() -> {
            if (cart.getValue() != null && !settled.test(cart.getValue().getData())) {
                cart.setValue(null);
                new CartRepo().getCartData(cart);
            }
            return cart.getValue() != null;
        });
        return cart.getValue().getData();
    }

    @Test
    public void theBagShowsItsLinesAndTotalAndRemovingALineRetotalsIt() throws Exception {
        ShopSession.signIn("kiran@example.com", "kiran-pass");
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        DeepLinkResolver.getInstance().setPageLink(home, "https://www.shop.example/cart", false);
        // c-2004: Checked Casual Shirt (1,099) and Embroidered A-Line Kurta (1,199): 2,298 to pay, free delivery.
        String shown = ShopSession.waitFor(home, "Checked Casual Shirt", "₹1,099", "₹2,298");
        assertTrue(shown, shown.contains("Checked Casual Shirt") && shown.contains("₹1,099"));
        NewCartListFragment bag = bagIn(home.getSupportFragmentManager());
        assertNotNull(bag);
        assertTrue(bag.priceTv.getText().toString(), bag.priceTv.getText().toString().contains("2,298"));
        // the wallet points the bag earns: 5% of its 2,298 (over the 1,500 minimum), in the row after the lines' total
        // (the points come by their own request: the row may be added after a scroll)
        for (long end = System.currentTimeMillis() + 15000; !shown.contains("114.9") && System.currentTimeMillis() < end; ) {
            bag.cartRv.scrollToPosition(4);
            shown = ShopSession.waitFor(home, "114.9");
        }
        assertTrue(shown, shown.contains("Ajioearn: 114.9"));
        // its know more opens the page that tells how the points are earned (data.json's ajioCashEarn)
        bag.cartRv.findViewById(R.id.knowMore).performClick();
        String url = shadowOf(home).getNextStartedActivity().getStringExtra(CustomWebViewActivity.EXTRA_URL);
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(page, page.contains("A bag of Rs. 1500 or more, less delivery, earns 5% of what is paid as wallet points."));
        }
        // the bag's last row, the quality-assured note
        bag.cartRv.scrollToPosition(bag.cartRv.getAdapter().getItemCount() - 1);
        shown = ShopSession.waitFor(home, "100% Handpicked");
        assertTrue(shown, shown.contains("Assured Quality  |  100% Handpicked"));
        bag.cartRv.scrollToPosition(0);
        ShopSession.waitFor(home, "Checked Casual Shirt");

        // The shirt's row's remove opens the remove sheet, whose "Delete" hands the line to the bag; the kurta alone is
        // 1,199 to pay.
        bag.cartRv.findViewById(R.id.cart_item_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.fragment.app.DialogFragment) bag.getParentFragment().getChildFragmentManager().findFragmentByTag("Delete Dialog"))
                .requireDialog().findViewById(R.id.cart_item_delete).performClick();
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
                && !bag.priceTv.getText().toString().contains("1,199"); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(bag.priceTv.getText().toString(), bag.priceTv.getText().toString().contains("1,199"));
        shown = ShopSession.waitFor(home, "Embroidered A-Line Kurta");
        assertTrue(shown, shown.contains("Embroidered A-Line Kurta") && shown.contains("₹1,199"));
        assertFalse(shown, shown.contains("Checked Casual Shirt"));
    }

    @Test
    public void afterASignInTheBagTabShowsTheUsersBag() {
        // Asha signs in through the app, which keeps no cart id from the sign-in: the bag asks the stand-in for her cart
        // (c-2001: 799 + 2 x 649 = 2,097), unread before
        SignIn.asAsha();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        View tab = SignIn.withText(home.getWindow().getDecorView(), "Bag");
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        String shown = ShopSession.waitFor(home, "Netplay - Slim Fit Oxford Shirt", "₹2,097.00");
        assertTrue(shown, shown.contains("Netplay - Slim Fit Oxford Shirt") && shown.contains("₹2,097.00"));
        assertTrue(shown, shown.contains("Bag count multiple title refresh: 3")); // her 3 units, titled as the cart arrives
        // each line's size (the shirt's M, then, scrolled, the kurta's S), and no control above the bag that takes no tap
        assertTrue(shown, shown.contains("Slim Fit Oxford Shirt | M") && !shown.contains("Cancel"));
        bagIn(home.getSupportFragmentManager()).cartRv.scrollToPosition(2);
        shown = ShopSession.waitFor(home, "Printed Straight Kurta | S");
        assertTrue(shown, shown.contains("Printed Straight Kurta | S"));
    }

    @Test
    public void theQuantitySheetChangesALinesQuantityAndTheBagRetotals() throws Exception {
        // Asha's bag (c-2001): 799 + 2 x 649 = 2,097; one kurta less is 1,448, and one more again 2,097
        ShopSession.signIn();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        DeepLinkResolver.getInstance().setPageLink(home, "https://www.shop.example/cart", false);
        ShopSession.waitFor(home, "Printed Straight Kurta");
        NewCartListFragment bag = bagIn(home.getSupportFragmentManager());
        for (int[] step : new int[][] {{R.id.decrement_product_button, 1448}, {R.id.increment_product_button, 2097}}) {
            bag.showDialog(bag.getCart().getEntries().get(1), "S", 3);
            shadowOf(Looper.getMainLooper()).idle();
            android.app.Dialog sheet = ((androidx.fragment.app.DialogFragment) bag.getParentFragment().getChildFragmentManager()
                    .findFragmentByTag("Quantity Update Dialog")).requireDialog();
            sheet.findViewById(step[0]).performClick();
            sheet.findViewById(R.id.btn_update).performClick();
            String total = String.format("%,d", step[1]);
            SignIn.idleUntil(() -> bag.priceTv.getText().toString().contains(total));
            assertTrue(bag.priceTv.getText().toString(), bag.priceTv.getText().toString().contains(total));
        }
    }

    @Test
    public void theSizeSheetListsTheProductsSizesAndMovesTheLineToThePickedOne() throws Exception {
        // Asha's kurta (c-2001, size S): to M and back to S; the kurta's sizes are S, M and L
        ShopSession.signIn();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        DeepLinkResolver.getInstance().setPageLink(home, "https://www.shop.example/cart", false);
        ShopSession.waitFor(home, "Printed Straight Kurta");
        NewCartListFragment bag = bagIn(home.getSupportFragmentManager());
        for (String size : new String[] {"M", "S"}) {
            bag.showDialog(bag.getCart().getEntries().get(1), null, 1);
            FragmentManager fm = bag.getParentFragment().getChildFragmentManager();
            SignIn.idleUntil(() -> fm.findFragmentByTag("Size Update Dialog") != null);
            android.app.Dialog sheet = ((androidx.fragment.app.DialogFragment) fm.findFragmentByTag("Size Update Dialog")).requireDialog();
            List<String> sizes = SignIn.texts(sheet.findViewById(R.id.product_detail_size_rv));
            assertEquals(List.of("S", "M", "L"), sizes);
            ((androidx.recyclerview.widget.RecyclerView) sheet.findViewById(R.id.product_detail_size_rv)).getChildAt(sizes.indexOf(size)).performClick();
            sheet.findViewById(R.id.btn_update).performClick();
            SignIn.idleUntil(() -> bag.getCart().getEntries().get(1).getProduct().getCode().endsWith("_" + size));
            assertEquals("460201001_" + size, bag.getCart().getEntries().get(1).getProduct().getCode());
        }
        // the shirt's size L is out of stock: the bag says so and the line keeps its size
        bag.showDialog(bag.getCart().getEntries().get(0), null, 1);
        FragmentManager fm = bag.getParentFragment().getChildFragmentManager();
        SignIn.idleUntil(() -> fm.findFragmentByTag("Size Update Dialog") != null);
        android.app.Dialog sheet = ((androidx.fragment.app.DialogFragment) fm.findFragmentByTag("Size Update Dialog")).requireDialog();
        ((androidx.recyclerview.widget.RecyclerView) sheet.findViewById(R.id.product_detail_size_rv)).getChildAt(2).performClick();
        Cart before = bag.getCart();
        sheet.findViewById(R.id.btn_update).performClick();
        androidx.lifecycle.LiveData<DataCallback<com.vallelia.ajio.services.data.Cart.UpdateCartEntry>> update = bag.getCartViewModel().getUpdateItemCountForProductObservable();
        // refused, the bag is asked for again
        SignIn.idleUntil(() -> update.getValue().getStatus() == DataCallback.FAILURE && bag.getCart() != before);
        assertEquals("Only 0 left in this size", update.getValue().getError().getErrorMessage().getMessage());
        assertEquals("460101001_M", bag.getCart().getEntries().get(0).getProduct().getCode());
    }

    /** A closet strip's size list, whose adapter is made without a product, shows each size. */
    @Test
    public void aSizeListWithoutAProductShowsItsSizes() {
        ProductOptionVariant m = new ProductOptionVariant();
        m.setValue("M");
        ProductSizeListAdapter sizes = new ProductSizeListAdapter(List.of(new ProductOptionItem()), null, null);
        sizes.setVariantOptions(List.of(m));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        RecyclerView.ViewHolder row = sizes.createViewHolder(list, 0);
        sizes.bindViewHolder(row, 0);
        assertEquals("M", ((TextView) row.itemView.findViewById(R.id.closet_size_item_tv)).getText().toString());
    }

    /** The similar-items error sheet, recreated by the system (through its fragment factory, with its arguments), shows its product again. */
    @Test
    public void theSimilarItemsErrorSheetRecreatedShowsItsProduct() {
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        Product shirt = new Product();
        shirt.setBrandName("Aurelia");
        shirt.setName("Slim Fit Oxford Shirt");
        SimilarItemsErrorBottomSheetFragment sheet = new SimilarItemsErrorBottomSheetFragment(shirt, true);
        FragmentManager fm = home.getSupportFragmentManager();
        DialogFragment again = (DialogFragment) fm.getFragmentFactory().instantiate(home.getClassLoader(), SimilarItemsErrorBottomSheetFragment.class.getName());
        again.setArguments(sheet.getArguments());
        again.showNow(fm, "similar");
        assertEquals("Aurelia Slim Fit Oxford Shirt", ((TextView) again.requireView().findViewById(R.id.productBrandName)).getText().toString());
        assertEquals(home.getString(R.string.retry), ((TextView) again.requireView().findViewById(R.id.okayBtn)).getText().toString());
    }

    /** A tap on the view, as a finger there reaches it: the view or its nearest clickable ancestor. */
    private static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @Test
    public void aCouponIsAppliedFromItsRowAndAnUnknownCodeTypedIsRefused() throws Exception {
        ShopSession.signIn("dev@example.com", "dev-pass");
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        DeepLinkResolver.getInstance().setPageLink(home, "https://www.shop.example/cart", false);
        ShopSession.waitFor(home, "Floral Fit and Flare Dress");
        NewCartListFragment bag = bagIn(home.getSupportFragmentManager());
        // Dev's bag (c-2005) without a coupon: 1,399 + 349 = 1,748 to pay
        assertTrue(bag.priceTv.getText().toString(), bag.priceTv.getText().toString().contains("1,748"));
        // the bag's Apply coupon row, below its lines, opens the coupon page
        bag.cartRv.scrollToPosition(bag.cartRv.getAdapter().getItemCount() - 1);
        ShopSession.waitFor(home, "Apply coupon");
        tap(SignIn.withText(bag.cartRv, "Apply coupon"));
        SignIn.idleUntil(() -> ShopSession.shown(home.getSupportFragmentManager(), NewApplyCouponFragmentRefresh.class) != null);
        View page = ShopSession.shown(home.getSupportFragmentManager(), NewApplyCouponFragmentRefresh.class).requireView();
        ShopSession.waitFor(home, "SAVE10");

        // a code typed into the page's field and applied: the server's refusal shows under it
        ((EditText) page.findViewById(R.id.coupon_box)).setText("NOSUCH");
        tap(SignIn.withText(page, "Apply coupon"));
        String shown = ShopSession.waitFor(home, "Invalid coupon code");
        assertTrue(shown, shown.contains("Invalid coupon code"));

        // SAVE10's row's apply control: 10% (174) off, 1,574 to pay (the list, under the page's toolbar, field and alert,
        // scrolled to it)
        androidx.recyclerview.widget.RecyclerView coupons = (androidx.recyclerview.widget.RecyclerView)
                ((android.view.ViewGroup) ((android.view.ViewGroup) page.findViewById(R.id.cart_coupon_contentframe)).getChildAt(0)).getChildAt(2);
        for (int i = 0; i < 10 && SignIn.withText(page, "SAVE10") == null; i++) {
            coupons.scrollBy(0, 40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View row = SignIn.withText(page, "SAVE10");
        while (row.findViewById(R.id.verifyApplyCouponTv) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.verifyApplyCouponTv));
        SignIn.idleUntil(() -> bag.priceTv.getText().toString().contains("1,574"));
        assertTrue(bag.priceTv.getText().toString(), bag.priceTv.getText().toString().contains("1,574"));
    }

    @Test
    public void aLineMovedToTheWishlistLeavesTheBagForTheWishlist() throws Exception {
        // Leela's bag (c-2008): one Checked Casual Shirt; her wish list is empty
        ShopSession.signIn("leela@example.com", "leela-pass");
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        DeepLinkResolver.getInstance().setPageLink(home, "https://www.shop.example/cart", false);
        ShopSession.waitFor(home, "Checked Casual Shirt");
        NewCartListFragment bag = bagIn(home.getSupportFragmentManager());
        bag.addToCloset(bag.getCart().getEntries().get(0));
        Cart cart = serverBag(c -> c.getEntries().isEmpty());
        assertTrue(cart.getEntries().isEmpty());
        // the empty bag lists the wish list, which now holds the shirt
        List<String> saved = new ArrayList<>();
        SignIn.idleUntil(() -> {
            saved.clear();
            ProductsList wishlist = bag.getCartClosetSvm().getClosetProductList();
            if (wishlist != null && wishlist.getProducts() != null) {
                wishlist.getProducts().forEach(p -> saved.add(p.getName()));
            }
            return saved.contains("Checked Casual Shirt");
        });
        assertTrue(saved.toString(), saved.contains("Checked Casual Shirt"));
        // the empty bag's wish-list strip opens the wish list, in the bag's place
        SignIn.idleUntil(() -> bag.requireView().findViewById(R.id.iv_closet_product) != null);
        tap(bag.requireView().findViewById(R.id.iv_closet_product));
        SignIn.idleUntil(() -> ShopSession.shown(home.getSupportFragmentManager(), NewClosetFragment.class) != null);
        assertNotNull(ShopSession.shown(home.getSupportFragmentManager(), NewClosetFragment.class));
    }

    @Test
    public void aProductImageOpensTheBagsQuickViewAndBackTheBag() throws Exception {
        ShopSession.signIn("dev@example.com", "dev-pass");
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        tap(SignIn.withText(home.getWindow().getDecorView(), "Bag"));
        ShopSession.waitFor(home, "Floral Fit and Flare Dress");
        NewCartListFragment bag = bagIn(home.getSupportFragmentManager());
        tap(bag.cartRv.findViewById(R.id.row_cart_product_imv_product));
        // the quick view (cart/quickview_list) opens in the bag's place, Dev's products in it
        SignIn.idleUntil(() -> ShopSession.shown(home.getSupportFragmentManager(), QuickCartViewFragmentRefresh.class) != null);
        String shown = ShopSession.waitFor(home, "Quick view", "Floral Fit and Flare Dress");
        assertNotNull(shown, ShopSession.shown(home.getSupportFragmentManager(), QuickCartViewFragmentRefresh.class));
        assertTrue(shown, shown.contains("Floral Fit and Flare Dress") && shown.contains("₹1399"));
        // back: the bag again (its total), once
        home.onBackPressed();
        shown = ShopSession.waitFor(home, "₹1,748.00");
        assertNull(ShopSession.shown(home.getSupportFragmentManager(), QuickCartViewFragmentRefresh.class));
        assertTrue(shown, shown.contains("₹1,748.00") && !shown.contains("Quick view"));
    }

    @Test
    public void theGiftWrapDialogWrapsTheBagAndItsChargeJoinsTheTotal() throws Exception {
        // Meera's bag (c-2003): one Slim Fit Oxford Shirt, 799 + 99 delivery
        ShopSession.signIn("meera@example.com", "meera-pass");
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        DeepLinkResolver.getInstance().setPageLink(home, "https://www.shop.example/cart", false);
        ShopSession.waitFor(home, "Slim Fit Oxford Shirt");
        CartListGiftWrapDialog dialog = new CartListGiftWrapDialog(home, bagIn(home.getSupportFragmentManager()));
        dialog.show();
        ((EditText) dialog.findViewById(R.id.recipient)).setText("Anu");
        ((EditText) dialog.findViewById(R.id.own_name)).setText("Meera");
        dialog.findViewById(R.id.update).performClick();
        assertFalse(dialog.isShowing());
        // the data's 49 gift-wrap charge joins the bag's 898
        Cart cart = serverBag(c -> c.getGiftWrapCharges().getValue().startsWith("49"));
        assertEquals("947.0", cart.getTotalPrice().getValue());
    }
}
