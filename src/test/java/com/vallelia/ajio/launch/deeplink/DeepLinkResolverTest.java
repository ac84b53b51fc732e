/*
 * Starts home once per test, either as a guest or as a signed-in test user, then delivers each
 * link by sending home a new intent with the link wrapped under deeplinkData and idling the main
 * looper. One helper reads the fragment now in home's content container, and another pops the next
 * activity start recorded for the app. Guests are sent to sign-in for the wishlist and orders.
 * Signed-in tests wait for each page's served content before asserting.
 */
package com.vallelia.ajio.launch.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.CartFragment;
import com.vallelia.ajio.closet.fragment.NewClosetFragment;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.home.category.revamp.LuxBrandFragment;
import com.vallelia.ajio.home.category.revamp.compose.fragment.AjioCategoryFragment;
import com.vallelia.ajio.home.eosspromotion.fragment.CouponPromotionFragment;
import com.vallelia.ajio.login.activity.ResetPasswordActivity;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.ajiocash.fragment.AjioCashFragmentRefresh;
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment;
import com.vallelia.ajio.myaccount.order.fragment.OrderListFragment;
import com.vallelia.ajio.myaccount.order.fragment.OrderListItemDetailFragment;
import com.vallelia.ajio.payment.activity.TermsAndConditionActivity;
import com.vallelia.ajio.pdp.PDPExtras;
import com.vallelia.ajio.pdprefresh.fragments.NewProductDetailsFragment;
import com.vallelia.ajio.plp.PLPExtras;
import com.vallelia.ajio.plp.fragment.ProductListFragment;
import com.vallelia.ajio.referral.fragment.ReferralFragment;
import com.vallelia.ajio.web.CustomWebViewActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The link handlers: a link that reaches home (as the splash hands it on, "deeplinkData") opens the
 * page its handler names, in home's content or as its own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkResolverTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by each test before open, shown or openHome's loop use it.
     */
    private ActivityController<AjioHomeActivity> home;

    private void open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // newIntent hands the running home a fresh intent, as onNewIntent, with the link wrapped
        // the way the splash passes it.
        home.newIntent(new Intent(app, AjioHomeActivity.class).putExtra("deeplinkData", view));
        // Half a second of looper time lets home resolve the link and commit the page's fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private Fragment shown() {
        // Home's own accessor for the fragment holding its tab content; the assertion fails fast
        // when home has not built it yet.
        Fragment parent = home.get().getParentFragment();
        assertNotNull("home has its tab's parent fragment", parent);
        // The page a link opened is whatever fragment now sits in the home_content container.
        return parent.getChildFragmentManager().findFragmentById(R.id.home_content);
    }

    private Intent started() {
        // Each call removes the start it returns, so two calls give two different starts.
        return shadowOf(app).getNextStartedActivity();
    }

    private void openHome() {
        com.vallelia.ajio.myaccount.SignIn.asGuest();
        home = Robolectric.buildActivity(AjioHomeActivity.class).setup();
        // A fixed two seconds of looper time for home's own start-up work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Calling started() until it returns null discards every start so far, so later calls see
        // only what a link opened.
        while (started() != null) {
            // what home opened on its own
        }
    }

    @Test
    public void eachLinkOpensThePageItsHandlerNames() {
        openHome();

        open("https://shop.example/categories");
        assertEquals(AjioCategoryFragment.class, shown().getClass());
        // the bundled tab bar of a first launch: the link's tab is the one selected
        assertEquals(1, home.get().getBottomAjioTabLayout().getSelectedTabPosition());

        open("https://shop.example/my-account");
        assertEquals(NewMyAccountFragment.class, shown().getClass());

        open("https://shop.example/brands");
        assertEquals(LuxBrandFragment.class, shown().getClass());

        // This path opens the coupon promotion page, not an update screen.
        open("https://shop.example/update-your-app");
        assertEquals(CouponPromotionFragment.class, shown().getClass());

        open("https://shop.example/help/termsAndCondition");
        Intent terms = started();
        assertEquals(TermsAndConditionActivity.class.getName(), terms.getComponent().getClassName());
        // The terms screen gets the full link as its url extra.
        assertEquals("https://shop.example/help/termsAndCondition", terms.getStringExtra("url"));

        open("https://shop.example/static-cms/returns");
        Intent page = started();
        assertEquals(CustomWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The web screen gets only the path, with fixed query parameters appended; the host is
        // dropped.
        assertEquals("/static-cms/returns?uiel=Mobile&site=rilfnl&isAppsFlag=true", page.getStringExtra(CustomWebViewActivity.EXTRA_URL));

        // The reset link goes straight to the resolver with home as its context, and idle() runs
        // only what is already due without moving the clock.
        DeepLinkResolver.getInstance().setDeepLinking(home.get(),
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/login/pw/change?token=abc123")));
        shadowOf(Looper.getMainLooper()).idle();
        // the link is also a "/login" link, which leaves it to the reset screen: no sign-in opens over it
        Intent reset = started();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        // The link's token query parameter is passed on as the token extra.
        assertEquals("abc123", reset.getStringExtra("token"));
    }

    @Test
    public void aGuestSignsInBeforeTheWishlistAndTheOrders() {
        openHome();

        open("https://shop.example/wishlist");
        ShadowActivity.IntentForResult login = shadowOf(home.get()).getNextStartedActivityForResult();
        // Each guest link starts sign-in for a result with its own request code: 55 for the
        // wishlist, 54 for an order.
        assertEquals(55, login.requestCode);
        // The closet page must not open before the guest has signed in.
        assertFalse(shown() instanceof NewClosetFragment);

        open("https://shop.example/order/FN1000002");
        login = shadowOf(home.get()).getNextStartedActivityForResult();
        assertEquals(54, login.requestCode);
        // the order is kept for after the sign-in
        assertEquals("FN1000002", home.get().getHomeViewModel().getOrderDeeplinkBundle().getString("ORDER_NO"));
    }

    @Test
    public void productCartSearchAndListingLinksOpenTheirPages() {
        openHome();

        open("https://shop.example/p/460101001");
        // The product code, the link's last path segment, reaches the product page in its PDP_DATA
        // arguments.
        assertEquals("460101001", ((PDPExtras) ((NewProductDetailsFragment) shown()).requireArguments().get("PDP_DATA")).getProductCode());

        open("https://shop.example/cart");
        assertEquals(CartFragment.class, shown().getClass());

        open("https://shop.example/search/?text=shirt");
        // The search link's text parameter becomes the listing's search term.
        assertEquals("shirt", ((PLPExtras) ((ProductListFragment) shown()).requireArguments().get("PLP_DATA")).getSearch());

        open("https://shop.example/s1/men-shirts");
        // An /s1/ link's segment becomes the listing's query rather than a search term.
        assertEquals("men-shirts", ((PLPExtras) ((ProductListFragment) shown()).requireArguments().get("PLP_DATA")).getQuery());
    }

    @Test
    public void theWalletAndOrdersLinksOpenTheirAccountPages() {
        SignIn.asAsha();
        home = Robolectric.buildActivity(AjioHomeActivity.class).setup();
        // Waits for home's parent fragment instead of a fixed delay; these tests never call
        // started(), so earlier starts need no draining.
        SignIn.idleUntil(() -> home.get().getParentFragment() != null);

        open("https://shop.example/ajio-wallet");
        // Polls until the wallet page is the shown fragment, since the 500 ms that open() idles
        // may not be enough.
        SignIn.idleUntil(() -> shown() instanceof AjioCashFragmentRefresh);
        assertEquals(AjioCashFragmentRefresh.class, shown().getClass());

        // from the account tab itself
        open("https://shop.example/my-account/orders");
        SignIn.idleUntil(() -> shown() instanceof OrderListFragment);
        assertEquals(OrderListFragment.class, shown().getClass());
    }

    @Test
    public void theReferLinkOpensTheReferralPageWithHerCode() {
        SignIn.asAsha();
        home = Robolectric.buildActivity(AjioHomeActivity.class).setup();
        SignIn.idleUntil(() -> home.get().getParentFragment() != null);

        open("https://shop.example/refer-and-earn");
        // Waits for both the referral page and the user's code among its texts, so the assertion
        // below reads the page after its data is bound.
        SignIn.idleUntil(() -> shown() instanceof ReferralFragment && SignIn.texts(shown().requireView()).contains("ASHA250"));
        // her code's banner heads the page (the cash rows below it are ReferralFragmentTest's)
        assertTrue(SignIn.texts(shown().requireView()).contains("ASHA250"));
    }

    @Test
    public void anOrderLinkOpensThatOrdersDetails() {
        SignIn.asAsha();
        home = Robolectric.buildActivity(AjioHomeActivity.class).setup();
        SignIn.idleUntil(() -> home.get().getParentFragment() != null);

        open("https://shop.example/order/FN1000001");
        // Waits for both the details page and its heading, since the page can be shown before its
        // text is.
        SignIn.idleUntil(() -> shown() instanceof OrderListItemDetailFragment && SignIn.texts(shown().requireView()).contains("Order #FN1000001"));
        // the order the server answered heads its details
        assertTrue(SignIn.texts(shown().requireView()).contains("Order #FN1000001"));
    }
}
