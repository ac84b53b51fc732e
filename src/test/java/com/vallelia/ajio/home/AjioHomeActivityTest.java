package com.vallelia.ajio.home;

import static com.vallelia.ajio.myaccount.SignIn.idleUntil;
import static com.vallelia.ajio.myaccount.SignIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.CartFragment;
import com.vallelia.ajio.closet.fragment.NewClosetFragment;
import com.vallelia.ajio.home.category.revamp.compose.composable.AjioCategoryUiKt;
import com.vallelia.ajio.home.category.revamp.compose.fragment.AjioCategoryFragment;
import com.vallelia.ajio.home.landingpage.fragment.AjioHomeFragment;
import com.vallelia.ajio.home.landingpage.fragment.StoreChooserBSFragment;
import com.vallelia.ajio.launch.activity.SplashScreenActivity;
import com.vallelia.ajio.launch.config.ConfigWorkerTest;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.utility.LuxeUtil;
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment;
import com.vallelia.ajio.notifications.AjioMessagingService;
import com.vallelia.ajio.notifications.activity.NotificationCenterActivity;
import com.vallelia.ajio.rto.ui.HomeRtoBottomSheet;
import com.vallelia.ajio.rto.util.RtoUtil;
import com.vallelia.ajio.search.fragment.SearchFragmentRefresh;
import com.vallelia.ajio.utility.ConfigUtils;
import com.vallelia.ajio.utility.preferences.AppPreferences;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Home, opened as the splash opens it, shows the catalogue's home page from the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AjioHomeActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeShowsTheStoresTopCategoriesAndTheirBanners() {
        View root = home();
        idleUntil(() -> texts(root).contains("Men, Women, Kids"));
        List<String> texts = texts(root);
        // data.json: the AJIO store's top categories, in order, under the home page's title row
        assertTrue(texts.toString(), texts.contains("Men, Women, Kids"));
        // the first category's banner, fetched from the stand-in at the page's 150 x 100 size
        ImageView banner = root.findViewById(R.id.sub_row_imv_component);
        idleUntil(() -> banner.getDrawable() != null && banner.getDrawable().getIntrinsicHeight() == 100);
        assertEquals(150, banner.getDrawable().getIntrinsicWidth());
        assertEquals(100, banner.getDrawable().getIntrinsicHeight());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // every card of the listing on the screen
    public void aBannerTapListsItsCategory() {
        View root = home();
        idleUntil(() -> texts(root).contains("Men, Women, Kids"));
        root.findViewById(R.id.sub_row_layout_click).performClick();
        idleUntil(() -> texts(root).contains("Slim Fit Oxford Shirt"));
        // the Men banner lists the men's catalogue (data.json: shirts, jeans, sneakers), nothing of Women
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("Lace-Up Canvas Sneakers"));
        assertFalse(texts.toString(), texts.contains("Printed Straight Kurta"));
    }

    @Test
    public void leavingHomeEndsItWithoutAThrow() {
        SignIn.asGuest();
        // onDestroy drops the callbacks of the handler that onCreate's paths post to
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class, new Intent()).setup().pause().stop().destroy().get();
        assertTrue(home.isDestroyed());
    }

    @Test
    public void aCategoryPageLinkShowsThatPagesSubCategories() {
        SignIn.asGuest();
        // home asks its page as /shop/<id>: the Women page's title row names its sub-categories (data.json)
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/shop/women"));
        View root = Robolectric.buildActivity(AjioHomeActivity.class, new Intent().putExtra("deeplinkData", link))
                .setup().get().getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("Kurtas, Dresses, Handbags"));
        assertTrue(texts(root).toString(), texts(root).contains("Kurtas, Dresses, Handbags"));
        assertFalse(texts(root).toString(), texts(root).contains("Men, Women, Kids"));
    }

    @Test
    public void theHeadersBellOpensTheNotificationCentreWhoseRowOpensItsLinksListing() throws Exception {
        // the start's config job: data.json's remoteConfig names the shop's own host (store_url_hosts)
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) app);
        try {
            Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("nt", "Midnight Denim Sale")
                    .putExtra("nm", "Jeans from Rs. 999 till midnight").putExtra("wzrk_dl", "https://shop.example/c/men-jeans");
            Robolectric.buildService(AjioMessagingService.class, push).create().get().handleIntent(push);
            View root = home();
            idleUntil(() -> texts(root).contains("Men, Women, Kids"));
            root.findViewById(R.id.menu_notification_layout_ajio_revamp).performClick();
            IntentForResult started = shadowOf(opened).getNextStartedActivityForResult();
            assertEquals(NotificationCenterActivity.class.getName(), started.intent.getComponent().getClassName());
            NotificationCenterActivity centre = Robolectric.buildActivity(NotificationCenterActivity.class, started.intent).setup().get();
            View centreRoot = centre.getWindow().getDecorView();
            idleUntil(() -> SignIn.withText(centreRoot, "Midnight Denim Sale") != null);
            View row = SignIn.withText(centreRoot, "Midnight Denim Sale");
            while (!row.isClickable()) {
                row = (View) row.getParent();
            }
            row.performClick();
            // the row's link (the shop's own) comes back to home, as Android hands the result on: the men's jeans
            shadowOf(opened).receiveResult(started.intent, shadowOf(centre).getResultCode(), shadowOf(centre).getResultIntent());
            idleUntil(() -> texts(root).contains("2 item(s)"));
            assertTrue(texts(root).toString(), texts(root).containsAll(List.of("2 item(s)", "Skinny Fit Jeans", "Straight Fit Jeans")));
        } finally {
            ConfigWorkerTest.forgetFetchedConfig();
        }
    }

    @Test
    public void theHeadersBagAndWishListIconsOpenTheBagAndTheWishList() {
        View root = home();
        idleUntil(() -> texts(root).contains("Men, Women, Kids"));
        root.findViewById(R.id.menu_cart_layout_ajio_revamp).performClick();
        idleUntil(() -> shown(opened) == CartFragment.class);
        assertEquals(CartFragment.class, shown(opened));
        opened.selectTabPosition(0);
        idleUntil(() -> shown(opened) == AjioHomeFragment.class);
        // the wish list is a signed-in user's (a guest is asked to sign in first)
        SignIn.asAsha();
        root.findViewById(R.id.wishlist_iv_ajio_revamp).performClick();
        idleUntil(() -> shown(opened) == NewClosetFragment.class);
        assertEquals(NewClosetFragment.class, shown(opened));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // Compose's icons draw into bitmaps
    public void theCategoriesTabsThirdLevelListsItsProducts() {
        // Women's cards (data.json: Kurtas, Dresses, Handbags); a card's tap shows its rows, a row's lists its products
        View root = tapCategories("Women", "Kurtas", "Straight Kurtas");
        idleUntil(() -> texts(root).contains("1 item(s)"));
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("1 item(s)", "Printed Straight Kurta")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyCardHasAThirdLevel() {
        // Men's Shirts, as Kurtas: its row (data.json's Casual Shirts) lists its three shirts
        View root = tapCategories("Men", "Shirts", "Casual Shirts");
        idleUntil(() -> texts(root).contains("3 item(s)"));
        assertTrue(texts(root).toString(), texts(root).contains("Slim Fit Oxford Shirt"));
    }

    /** Home's Categories tab, then each text's node tapped in turn. */
    private View tapCategories(String... taps) {
        View root = home();
        idleUntil(() -> texts(root).contains("Men, Women, Kids"));
        opened.selectTabPosition(1);
        for (String shown : taps) {
            idleUntil(() -> {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                return composeNode(root, shown) != null;
            });
            SemanticsNode node = composeNode(root, shown);
            while (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) == null) {
                node = node.getParent();
            }
            SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        }
        return root;
    }

    /** The Compose node whose text or description is the text, in the Compose views shown (as last drawn: Compose lays out as it draws). */
    private static SemanticsNode composeNode(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        List<SemanticsNode> nodes = new ArrayList<>();
        if (view instanceof ViewRootForTest) {
            nodes.add(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode());
        }
        for (int i = 0; i < nodes.size(); i++) {
            SemanticsConfiguration config = nodes.get(i).getConfig();
            for (SemanticsPropertyKey<?> key : List.of(SemanticsProperties.INSTANCE.getText(), SemanticsProperties.INSTANCE.getContentDescription())) {
                List<?> shown = (List<?>) SemanticsConfigurationKt.getOrNull(config, key);
                if (shown != null && shown.stream().anyMatch(t -> text.equals(String.valueOf(t)))) {
                    return nodes.get(i);
                }
            }
            nodes.addAll(nodes.get(i).getChildren());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SemanticsNode found = composeNode(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theProductsViewedShowUnderRecentlyViewed() throws Exception {
        // recently viewed on (data.json's android_HomePageRecentlyView, from the start's config fetch); home's page has its slot
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) app);
        try {
            View root = home();
            idleUntil(() -> texts(root).contains("Men, Women, Kids"));
            for (String product : new String[] {"460102002", "460201001"}) {
                DeepLinkResolver.getInstance().setPageLink(opened, "/p/" + product);
                idleUntil(() -> texts(root).contains("Add to Bag"));
                opened.selectTabPosition(0);
                idleUntil(() -> texts(root).contains("Shop by category"));
            }
            idleUntil(() -> texts(root).contains("Printed Straight Kurta"));
            // the latest first
            List<String> texts = texts(root);
            assertTrue(texts.toString(), texts.indexOf("Recently viewed") < texts.indexOf("Printed Straight Kurta")
                    && texts.indexOf("Printed Straight Kurta") < texts.indexOf("Straight Fit Jeans"));
        } finally {
            ConfigWorkerTest.forgetFetchedConfig();
        }
    }

    private AjioHomeActivity opened;

    private View home() {
        SignIn.asGuest();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Robolectric.buildActivity(SplashScreenActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent fromSplash = shadowOf(app).getNextStartedActivity();
        assertEquals(AjioHomeActivity.class.getName(), fromSplash.getComponent().getClassName());
        opened = Robolectric.buildActivity(AjioHomeActivity.class, fromSplash).setup().get();
        return opened.getWindow().getDecorView();
    }

    /** Home's RTO sheet asks why Arjun's FN1000083 came back (data.json); an empty choice is refused, a reason is sent. */
    @Test
    public void aUserWithAnOrderReturnedToOriginAnswersHomesRtoSheet() throws Exception {
        // data.json's remoteConfig (rto_reason_config, from the start's config fetch) turns the sheet on
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) app);
        try {
            SignIn.as("9000000083");
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            Robolectric.buildActivity(SplashScreenActivity.class, main).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            idleUntil(() -> rtoSheet(home.getSupportFragmentManager()) != null);
            View sheet = rtoSheet(home.getSupportFragmentManager()).requireView();
            assertTrue(texts(sheet).toString(), texts(sheet).contains("I was not available"));
            SignIn.withText(sheet, "Submit").performClick();
            assertTrue(texts(sheet).toString(), texts(sheet).contains("Error"));
            ((View) SignIn.withText(sheet, "I was not available").getParent()).performClick(); // the reason's row
            SignIn.withText(sheet, "Submit").performClick();
            idleUntil(() -> texts(sheet).contains("Success"));
            assertTrue(texts(sheet).toString(), texts(sheet).contains("Success"));
        } finally {
            RtoUtil.INSTANCE.setRtoDialogShown(false);
            ConfigWorkerTest.forgetFetchedConfig();
        }
    }

    /** The order's own RTO sheet: with the new order details on (the dev settings' edit), Arjun's FN1000084 (an exchange returned to origin) opens with its sheet. */
    @Test
    public void theOrderReturnedToOriginShowsItsOwnRtoSheetOnItsPage() throws Exception {
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) app);
        try {
            com.vallelia.ajio.remoteconfig.devsettings.FirebaseRemoteConfigWrapper.INSTANCE.saveConfig("new_order_detail_enabled", "true");
            RtoUtil.INSTANCE.setRtoDialogShown(true); // home's own sheet answered (the test above)
            SignIn.as("9000000083");
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            Robolectric.buildActivity(SplashScreenActivity.class, main).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            View root = home.getWindow().getDecorView();
            for (String text : new String[] {"Account", "Orders", "\u20B91,099.00"}) { // the tab, the account's link, the line's row
                idleUntil(() -> texts(root).contains(text));
                View view = SignIn.withText(root, text);
                while (!view.isClickable()) {
                    view = (View) view.getParent();
                }
                view.performClick();
            }
            idleUntil(() -> orderRtoSheet(home.getSupportFragmentManager()) != null);
            View sheet = orderRtoSheet(home.getSupportFragmentManager()).requireView();
            SignIn.withText(sheet, "Submit").performClick();
            idleUntil(() -> texts(sheet).contains("Error"));
            assertTrue(texts(sheet).toString(), texts(sheet).contains("Error"));
            ((View) SignIn.withText(sheet, "The delivery was late").getParent()).performClick();
            SignIn.withText(sheet, "Submit").performClick();
            idleUntil(() -> texts(sheet).contains("Success"));
            assertTrue(texts(sheet).toString(), texts(sheet).contains("Success"));
        } finally {
            RtoUtil.INSTANCE.setRtoDialogShown(false);
            // the editor's override outlives the test (the wrapper keeps its preferences): the old order page again
            com.vallelia.ajio.remoteconfig.devsettings.FirebaseRemoteConfigWrapper.INSTANCE.clearPreferences();
            ConfigWorkerTest.forgetFetchedConfig();
        }
    }

    private static com.vallelia.ajio.rto.ui.OrderRtoBottomSheet orderRtoSheet(androidx.fragment.app.FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            com.vallelia.ajio.rto.ui.OrderRtoBottomSheet sheet = f instanceof com.vallelia.ajio.rto.ui.OrderRtoBottomSheet
                    ? (com.vallelia.ajio.rto.ui.OrderRtoBottomSheet) f : orderRtoSheet(f.getChildFragmentManager());
            if (sheet != null && sheet.getView() != null) {
                return sheet;
            }
        }
        return null;
    }

    private static HomeRtoBottomSheet rtoSheet(androidx.fragment.app.FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            HomeRtoBottomSheet sheet = f instanceof HomeRtoBottomSheet ? (HomeRtoBottomSheet) f : rtoSheet(f.getChildFragmentManager());
            if (sheet != null && sheet.getView() != null) {
                return sheet;
            }
        }
        return null;
    }

    /** Each bottom tab of data.json (homepage/bottom_tab) shows its own screen when tapped. */
    @Test
    public void bottomTabsSwitchScreens() {
        SignIn.asAsha();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Robolectric.buildActivity(SplashScreenActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent fromSplash = shadowOf(app).getNextStartedActivity();
        // the first launch fetches the tab bar (as home's page asks it to fetch its menu) into the cache the next launch reads
        Robolectric.buildActivity(AjioHomeActivity.class, fromSplash).setup().get().fetchMenuItems();
        // (the served tab bar has the childDetails that the bundled one lacks)
        SignIn.idleUntil(() -> new AppPreferences(app).getBottomTabBar().contains("childDetails"));
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class, fromSplash).setup().get();
        TabLayout tabs = home.getBottomAjioTabLayout();
        SignIn.idleUntil(() -> tabs.getTabCount() == 5);
        Class<?>[] screens = {AjioCategoryFragment.class, NewClosetFragment.class, CartFragment.class, NewMyAccountFragment.class, AjioHomeFragment.class};
        List<String> titles = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            TabLayout.Tab tab = tabs.getTabAt(i % 5);
            titles.add(((TextView) tab.getCustomView().findViewById(R.id.tab_title)).getText().toString());
            tab.select();
            Class<?> screen = screens[i - 1];
            SignIn.idleUntil(() -> shown(home) == screen);
            assertEquals(screen, shown(home));
        }
        assertEquals("[Categories, Wishlist, Bag, Account, Home]", titles.toString());
    }

    /** Choosing Luxe in the store chooser shows the Luxe store's categories (homepage/luxe_categories) as tabs and the first one's page. */
    @Test
    public void choosingLuxeShowsTheLuxeStoresCategoryAndItsPage() throws Exception {
        // the start's config job: data.json's remoteConfig turns the store switch on (home's dropdown)
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) app);
        View root = home();
        idleUntil(() -> texts(root).contains("Men, Women, Kids"));
        // a bag of 3 units, as the bag's screen keeps its count on the device
        new AppPreferences(app).setCartCount(3);
        Fragment stack = opened.getSupportFragmentManager().findFragmentById(R.id.content);
        root.findViewById(R.id.fahIvDropdown).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((StoreChooserBSFragment) stack.getChildFragmentManager().findFragmentByTag("StoreChooserBSFragment")).getView();
        // the sheet's store rows: Luxe's is the one that names it
        RecyclerView stores = (RecyclerView) ((ViewGroup) sheet).getChildAt(((ViewGroup) sheet).getChildCount() - 1);
        for (int i = 0; i < stores.getChildCount(); i++) {
            if (texts(stores.getChildAt(i)).contains("Luxe")) {
                stores.getChildAt(i).findViewById(R.id.fcsLayoutStore).performClick();
            }
        }
        try {
            idleUntil(() -> texts(root).contains("Watches") && texts(root).contains("Brands"));
            // data.json: Luxe's one top category (Luxe) is its tab, and its page tiles Luxe's sub-category, Watches; Luxe's bar names Brands
            assertTrue(texts(root).toString(), texts(root).contains("Luxe") && texts(root).contains("Watches") && texts(root).contains("Brands"));
            // the Luxe header's bag shows the bag's count inside the header's row
            TextView count = root.findViewById(R.id.lltLuxeToolbar).findViewById(R.id.menu_cart_count_tv_luxe_revamp);
            assertTrue(count != null && count.isShown() && "3".contentEquals(count.getText()));
            // the Luxe header's search icon opens search (FragmentClickHandler kind 0)
            root.findViewById(R.id.lltIvLuxeSearch).performClick();
            idleUntil(() -> shown(opened) == SearchFragmentRefresh.class);
            assertEquals(SearchFragmentRefresh.class, shown(opened));
        } finally { // the store choice is process-wide: back to AJIO for the other tests
            ConfigWorkerTest.forgetFetchedConfig();
            LuxeUtil.setLuxe(false);
            LuxeUtil.changeLuxeStatus(false);
            new AppPreferences(app).setCartCount(0);
        }
    }

    /** The Categories tab's store banner (remoteConfig's keyToPickForSideNavigationBannerForAjio names Luxe) opens the Luxe store. */
    @Test
    public void theCategoriesTabsStoreBannerOpensTheLuxeStore() throws Exception {
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) app);
        try {
            View root = tapCategories("Switch store banner");
            idleUntil(() -> texts(root).contains("Watches") && texts(root).contains("Brands"));
            assertTrue(texts(root).toString(), texts(root).contains("Watches") && texts(root).contains("Brands"));
        } finally { // the store choice is process-wide: back to AJIO for the other tests
            ConfigWorkerTest.forgetFetchedConfig();
            LuxeUtil.setLuxe(false);
            LuxeUtil.changeLuxeStatus(false);
        }
    }

    /** The Categories tab's store banner reads out its config's alt text (the dev settings' edit of the banner's config). */
    @Test
    public void theCategoriesTabsStoreBannerReadsOutItsAltText() throws Exception {
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) app);
        try {
            // the served banner (the stand-in's Luxe icon and store) with an alt text
            String banner = new JSONObject(ConfigUtils.getNavigationBannerForAjio())
                    .put("altText", "Shop the Luxe store").toString();
            com.vallelia.ajio.remoteconfig.devsettings.FirebaseRemoteConfigWrapper.INSTANCE.saveConfig("keyToPickForSideNavigationBannerForAjio", banner);
            // as in a process that has not yet shown the tab (the fetched flag is process-wide): the tab fetches its categories
            AjioCategoryUiKt.setCategoryFetched(false);
            View root = tapCategories();
            idleUntil(() -> {
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                return composeNode(root, "Shop the Luxe store") != null;
            });
            assertTrue(composeNode(root, "Shop the Luxe store") != null);
        } finally { // the editor's override outlives the test (the wrapper keeps its preferences), and the tab its banner
            com.vallelia.ajio.remoteconfig.devsettings.FirebaseRemoteConfigWrapper.INSTANCE.clearPreferences();
            AjioCategoryUiKt.setCategoryFetched(false);
            ConfigWorkerTest.forgetFetchedConfig();
        }
    }

    /** A Luxe link's home (Luxe's bar and side menu), then the store chooser's AJIO: AJIO's home with its own bar. */
    @Test
    public void switchingBackFromALuxeLinksStoreShowsAjioWithItsTabs() throws Exception {
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) app);
        SignIn.asGuest();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://luxe.shop.example/"));
        try {
            opened = Robolectric.buildActivity(AjioHomeActivity.class, new Intent().putExtra("deeplinkData", link)).setup().get();
            View root = opened.getWindow().getDecorView();
            idleUntil(() -> texts(root).contains("Watches") && texts(root).contains("Brands"));
            // the Luxe header's hamburger opens Luxe's side menu (data.json: its one top category, Luxe), not AJIO's
            root.findViewById(R.id.lltIvLuxeHamburger).performClick();
            View menu = root.findViewById(R.id.nav_frg_container);
            idleUntil(() -> { // the drawer slides as it is drawn
                root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                return texts(menu).contains("Luxe");
            });
            assertEquals("[Luxe]", texts(menu).toString());
            Fragment stack = opened.getSupportFragmentManager().findFragmentById(R.id.content);
            root.findViewById(R.id.lltIvLuxeDropdown).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View sheet = ((StoreChooserBSFragment) stack.getChildFragmentManager().findFragmentByTag("StoreChooserBSFragment")).getView();
            RecyclerView stores = (RecyclerView) ((ViewGroup) sheet).getChildAt(((ViewGroup) sheet).getChildCount() - 1);
            for (int i = 0; i < stores.getChildCount(); i++) {
                if (texts(stores.getChildAt(i)).contains("Men, Women, Kids")) {
                    stores.getChildAt(i).findViewById(R.id.fcsLayoutStore).performClick();
                }
            }
            TabLayout tabs = opened.getBottomAjioTabLayout();
            idleUntil(() -> tabs.getTabCount() == 5 && tabs.isShown() && texts(root).contains("Shop by category"));
            assertTrue(texts(root).toString(), texts(root).contains("Categories") && !texts(root).contains("Brands"));
        } finally { // the store choice is process-wide: back to AJIO for the other tests
            ConfigWorkerTest.forgetFetchedConfig();
            LuxeUtil.setLuxe(false);
            LuxeUtil.changeLuxeStatus(false);
        }
    }

    /** The Categories tab, shown again by back from a category's page, observes its categories' answer once. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCategoriesTabObservesItsCategoriesOnce() throws Exception {
        View root = tapCategories("Women");
        idleUntil(() -> composeNode(root, "Kurtas") != null);
        opened.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            return composeNode(root, "Kurtas") == null && composeNode(root, "Women") != null;
        });
        Fragment stack = opened.getSupportFragmentManager().findFragmentById(R.id.content);
        AjioCategoryFragment tab = (AjioCategoryFragment) stack.getChildFragmentManager().findFragmentById(R.id.home_content);
        // LiveData keeps its observers in its private mObservers
        java.lang.reflect.Field observers = LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        assertEquals(1, ((SafeIterableMap<?, ?>) observers.get(tab.getViewModel().getCMSCategoryNavigationObservable())).size());
    }

    /** The screen on top of home's tab stack. */
    private static Class<?> shown(AjioHomeActivity home) {
        Fragment stack = home.getSupportFragmentManager().findFragmentById(R.id.content);
        Fragment top = stack == null ? null : stack.getChildFragmentManager().findFragmentById(R.id.home_content);
        return top == null ? null : top.getClass();
    }
}
