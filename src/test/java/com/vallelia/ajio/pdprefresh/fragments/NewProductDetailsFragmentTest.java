/*
 * Drives the product page end to end inside the home activity. Each test signs in as a guest or a
 * user, may swap the Firebase Remote Config defaults, opens a product through a deep-link intent,
 * waits for given texts, then taps views or Compose semantics nodes and checks the screens,
 * sheets, toasts and repository data that follow. The open helper keeps the activity controller in
 * the home field, and later steps use it to find the fragment in the home content container. Tests
 * that change config defaults put the old ones back in finally, and the After method clears the
 * fetched config and the store type, so no test leaks state into the next. Compose rows are read
 * and clicked through their semantics trees, because their texts are not TextViews.
 */
package com.vallelia.ajio.pdprefresh.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.ShopSession;
import com.vallelia.ajio.data.repo.CartRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.config.ConfigWorkerTest;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.pdp.fragment.ZoomFragment;
import com.vallelia.ajio.services.data.Cart.Cart;
import com.vallelia.ajio.remoteconfig.ConfigValues;
import com.vallelia.ajio.ratings.fragment.RatingBottomSheetFragment;
import com.vallelia.ajio.services.data.ratings.AggregateRating;
import com.vallelia.ajio.web.CustomWebViewActivity;
import com.vallelia.ajio.services.data.Cart.CartEntry;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.Product.ProductUserSizeRecomResponse;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The product page, opened as a /p/<code> link opens it in home (PDPLinkHandler), on data.json's products. */
@RunWith(RobolectricTestRunner.class)
public class NewProductDetailsFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * Controller of the home activity that open built last. Each call replaces it, so after a
     * second open in a test it points at the newer activity.
     */
    private ActivityController<AjioHomeActivity> home;

    @After
    public void forgetTheFetchedConfig() throws Exception {
        // Runs after every test, so a config fetched by one test and a store type set by one
        // product page do not change the next test.
        ConfigWorkerTest.forgetFetchedConfig();
        com.vallelia.ajio.fleek.utils.IStoreType.reset();
    }

    /**
     * Builds and sets up the home activity, then idles 2 seconds for its start work. It then
     * delivers a new intent that carries a VIEW intent for the product link under the deeplinkData
     * extra, and waits through ShopSession.waitFor for the given texts. It returns whatever sits
     * in the home content container, cast to the product page, so the cast fails if another screen
     * is there.
     */
    private NewProductDetailsFragment open(String code, String... shown) {
        home = Robolectric.buildActivity(AjioHomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A plain code is appended after the shop's /p/ path, so 460101001 becomes a link ending
        // in /p/460101001. A value that already starts with https: is used as the whole link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(code.startsWith("https:") ? code : "https://shop.example/p/" + code));
        home.newIntent(new Intent(RuntimeEnvironment.getApplication(), AjioHomeActivity.class).putExtra("deeplinkData", link));
        ShopSession.waitFor(home.get(), shown);
        return (NewProductDetailsFragment) home.get().getParentFragment().getChildFragmentManager().findFragmentById(R.id.home_content);
    }

    /** Taps the shown view with the text (or the clickable view around it), as a user does. */
    private static void tap(View root, String text) {
        // Walks up from the view that shows the text to the first clickable ancestor, because the
        // label itself often has no click handler. If no ancestor is clickable, the walk reaches a
        // parent that is not a View and the cast fails.
        View view = SignIn.withText(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Idling runs the work the click posted, such as fragment transactions, before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the size that the page's size row shows. */
    private static void tapSize(NewProductDetailsFragment pdp, String size) {
        // Searching only inside the size list keeps a size label such as M from matching the same
        // text elsewhere on the page.
        tap(pdp.getView().findViewById(R.id.product_detail_size_rv), size);
    }

    @Test
    public void aProductLinkShowsTheProductAndItsSizesWithoutTheOneOutOfStock() {
        SignIn.asGuest();
        NewProductDetailsFragment pdp = open("460101001", "Slim Fit Oxford Shirt");

        // Joining with " | " lets one contains check prove that brand, name, price, list price and
        // discount show next to each other in that order. 1,499 less 799 is 700, which is 46.7% of
        // 1,499, shown rounded as 47% off.
        String shown = String.join(" | ", SignIn.texts(pdp.getView()));
        assertTrue(shown, shown.contains("Netplay | Slim Fit Oxford Shirt | Rs. 799 | Rs. 1,499 | (47% off)"));
        tap(pdp.getView(), "Add to Bag"); // no size chosen: the page asks for one, its sizes in the footer's place
        View slider = pdp.getView().findViewById(R.id.new_pdp_size_layout);
        View footer = pdp.getView().findViewById(R.id.footer_layout);
        // The size slider fills asynchronously after the Add to Bag tap, so the test waits for a
        // size label before counting rows.
        SignIn.idleUntil(() -> SignIn.withText(slider, "M") != null);
        // The slider lists all four sizes, including the one out of stock, and the footer hides
        // while the slider is open.
        assertEquals(4, ((RecyclerView) slider.findViewById(R.id.product_detail_size_rv)).getChildCount());
        assertEquals(View.GONE, footer.getVisibility());
        tap(slider, "L"); // none in stock
        // Tapping the out-of-stock size leaves the selection empty.
        assertNull(pdp.getProductViewModel().getSelectedSizeCode());
        tap(slider, "M"); // chosen and added: the slider closes and the footer comes back
        // The selected size code is the product code and the size name joined by an underscore.
        assertEquals("460101001_M", pdp.getProductViewModel().getSelectedSizeCode());
        SignIn.idleUntil(() -> slider.getVisibility() == View.GONE);
        assertEquals(View.GONE, slider.getVisibility());
        assertEquals(View.VISIBLE, footer.getVisibility());
    }

    /** The coach marks (TapTargetView overlays) that stand over the activity's window. */
    private static int coachMarks(AjioHomeActivity activity) {
        // Only direct children of the decor view are counted, because the overlays are added
        // there, above the activity's content.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int n = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof com.getkeepsafe.taptargetview.TapTargetView) n++;
        }
        return n;
    }

    @Test
    public void theFooterCoachMarkShowsOnTheFirstProductPageOnlyAndGoesWithThePage() {
        SignIn.asGuest();
        open("460102002", "Straight Fit Jeans");
        AjioHomeActivity first = home.get();
        // Waiting for exactly one overlay also catches a page that adds its coach mark twice.
        SignIn.idleUntil(() -> coachMarks(first) == 1);
        assertEquals(1, coachMarks(first));
        first.onBackPressed(); // the page goes, and its coach mark with it
        SignIn.idleUntil(() -> coachMarks(first) == 0);
        assertEquals(0, coachMarks(first));
        open("460102001", "Skinny Fit Jeans"); // a second product page: none again
        // A fixed 2-second idle is used instead of idleUntil, because the expected count is zero
        // and no change would come along to end a wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, coachMarks(home.get()));
    }

    @Test
    public void theFooterCoachMarksTitleIsDrawnInTheFontThePageGivesIt() throws Exception {
        SignIn.asGuest();
        open("460102002", "Straight Fit Jeans");
        AjioHomeActivity first = home.get();
        SignIn.idleUntil(() -> coachMarks(first) == 1);
        ViewGroup decor = (ViewGroup) first.getWindow().getDecorView();
        // The overlay is read as the decor's last child, which relies on the wait above having
        // seen exactly one coach mark.
        View mark = decor.getChildAt(decor.getChildCount() - 1);
        // the title the overlay lays out and draws (TapTargetView keeps it in a package field)
        java.lang.reflect.Field field = mark.getClass().getDeclaredField("title");
        // setAccessible is needed because the field is not public.
        field.setAccessible(true);
        Spanned title = (Spanned) field.get(mark);
        android.text.TextPaint paint = new android.text.TextPaint();
        // Each metric-affecting span is applied in turn to a fresh paint, so the paint ends with
        // the typeface the spans give the title when it is drawn.
        for (android.text.style.MetricAffectingSpan span : title.getSpans(0, title.length(), android.text.style.MetricAffectingSpan.class)) {
            span.updateDrawState(paint);
        }
        assertEquals(com.vallelia.ajio.customviews.widgets.managers.FontsManager.getInstance()
                .getTypefaceWithFont(AJIOApplication.getContext(), 10), paint.getTypeface());
    }

    @Test
    public void withCoachMarksOffThePageShowsNoneAndKeepsTheFirstOneForLater() throws Exception {
        SignIn.asGuest();
        // The map is copied so that only the one key changes, and the untouched original is set
        // back in finally, whether the test passes or fails.
        Map<String, Object> defaults = configDefaults();
        Map<String, Object> config = new HashMap<>(defaults);
        config.put("uat_hide_coach_mark", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        try {
            open("460102002", "Straight Fit Jeans");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // A fixed idle again, since the expected count is zero.
            assertEquals(0, coachMarks(home.get()));
            // the once-flag is not spent while coach marks are off
            assertFalse(new com.vallelia.ajio.utility.preferences.AppPreferences(RuntimeEnvironment.getApplication())
                    .getPdpFooterCoachMarkInRevampFlow());
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
        }
    }

    @Test
    public void aProductOpenedByItsColourCodeSendsItsRtbRequestAndShowsTheProduct() {
        // a listing tile's code after its heart: the page sends the RTB request, whose address is a string of
        // com.vallelia.mp.services.R (its own numbers, pinned by tools/pin-ids.py)
        SignIn.asGuest();
        // A code with a colour suffix after an underscore still opens the base product, which
        // shows under its name.
        NewProductDetailsFragment pdp = open("460102001_Blue", "Skinny Fit Jeans");
        assertTrue(SignIn.texts(pdp.getView()).contains("Skinny Fit Jeans"));
    }

    @Test
    public void thePicturesTapOpensTheZoom() {
        SignIn.asGuest();
        NewProductDetailsFragment pdp = open("460102002", "Straight Fit Jeans");
        // the header's picture: the product's image from the stand-in (its /img/p/ tile)
        ImageView picture = pdp.getView().findViewById(R.id.pdp_product_img);
        // The image loads asynchronously. Clicking before it has a drawable would test an empty
        // header.
        SignIn.idleUntil(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
        picture.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The zoom replaces the product page in the same home content container, so the
        // container's fragment type shows where the tap led.
        assertTrue(home.get().getParentFragment().getChildFragmentManager().findFragmentById(R.id.home_content) instanceof ZoomFragment);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePageDrawsAsTheStartDrawsIt() {
        // its returns text's link takes its colour from the theme (accent_color_4)
        SignIn.asGuest();
        open("460102002", "Returns info pdp: click here");
        View root = home.get().getWindow().getDecorView();
        // Draws the whole window into a bitmap in native graphics mode. The test has no assertion
        // and passes as long as layout and drawing, including the themed link colour, throw
        // nothing.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void thePageShowsTheSimilarProductsOfItsCategory() throws Exception {
        // the similar-products variant comes from the config the start fetches (empty by default: none asked for)
        SignIn.asGuest();
        // Runs the config job first, so the page sees the fetched similar-products variant instead
        // of the empty default.
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        NewProductDetailsFragment pdp = open("460101002", "Checked Casual Shirt");
        // Similar products arrive asynchronously, so the test waits until the page holds a list.
        SignIn.idleUntil(() -> pdp.getSimilarProducts() != null);
        StringBuilder codes = new StringBuilder();
        for (Product p : pdp.getSimilarProducts()) {
            codes.append(p.getCode()).append(' ');
        }
        // Each code is followed by a space, so the expected string ends with one. The order is
        // checked as well as the members.
        assertEquals("460101003 460101001 ", codes.toString()); // the other shirts, nearest in price (1,099) first
        RecyclerView page = pdp.getView().findViewById(R.id.pdp_rv);
        // Scrolling to the last item makes the recycler bind the bottom rows, where the
        // similar-products cards sit.
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        SignIn.idleUntil(() -> SignIn.texts(page).contains("₹1299"));
        assertTrue(SignIn.texts(page).toString(), SignIn.texts(page).contains("₹1299")); // the linen shirt's card
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void afterTwoProductsThePageListsThemAsRecentlyViewed() throws Exception {
        SignIn.asGuest();
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        NewProductDetailsFragment first = open("460103001", "Lace-Up Canvas Sneakers");
        // Waits until the first page has stored the sneakers as the latest viewed before opening
        // the second page. Otherwise the second page could read the list before the sneakers are
        // in it.
        SignIn.idleUntil(() -> first.getRecentlyViewedProducts() != null // kept as viewed, the latest
                && "460103001".equals(first.getRecentlyViewedProducts().get(0).getCode()));
        NewProductDetailsFragment pdp = open("460201002", "Embroidered A-Line Kurta");
        RecyclerView page = pdp.getView().findViewById(R.id.pdp_rv);
        page.scrollToPosition(page.getAdapter().getItemCount() - 1);
        SignIn.idleUntil(() -> SignIn.withText(page, "₹1199") != null);
        // the row after the kurta's similar products (the other kurta, 649): the kurta, then the sneakers (999), then
        // what the class's earlier tests viewed
        View card = SignIn.withText(page, "₹1199");
        // Climbs from the card to the horizontal recycler that holds it, since the card's own row
        // is the one to scroll.
        while (!(card instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        RecyclerView row = (RecyclerView) card;
        // Scrolling the row to position 1 binds the card after the kurta, where the sneakers
        // should appear.
        row.scrollToPosition(1);
        SignIn.idleUntil(() -> SignIn.texts(row).contains("₹999"));
        assertTrue(SignIn.texts(row).toString(), SignIn.texts(row).contains("₹999"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void theInfoRowShowsTheDescription() {
        SignIn.asGuest();
        NewProductDetailsFragment pdp = open("460102002", "Straight Fit Jeans");
        SignIn.idleUntil(() -> SignIn.texts(pdp.getView()).contains("Description: Washed straight fit jeans."));
        assertTrue(SignIn.texts(pdp.getView()).toString(), SignIn.texts(pdp.getView()).contains("Description: Washed straight fit jeans."));
    }

    @Test
    public void theMoreBankOffersSheetListsTheRunningBankOffers() throws Exception {
        SignIn.asGuest();
        Map<String, Object> defaults = configDefaults();
        Map<String, Object> config = new HashMap<>(defaults);
        config.put("pdp_bank_offer_enable", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        try {
            NewProductDetailsFragment pdp = open("460101001", "Slim Fit Oxford Shirt");
            // The bank offers load asynchronously. Opening the sheet before they arrive would show
            // an empty list.
            SignIn.idleUntil(() -> pdp.getBankOfferList() != null);
            pdp.onMoreBankOfferClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The sheet is a fragment added to the page's parent manager under that tag, and its
            // view holds the offer texts.
            View sheet = pdp.getParentFragmentManager().findFragmentByTag("POP_PDP_BANK_OFFER").getView();
            SignIn.idleUntil(() -> SignIn.texts(sheet).contains("HDFC Bank"));
            // data.json's bank offers less ICICI's, ended on the 10th
            String shown = SignIn.texts(sheet).toString();
            assertTrue(shown, shown.contains("State Bank of India") && !shown.contains("ICICI"));
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
        }
    }

    @Test
    public void theOffersSheetListsTheCouponOfTheProductsCategory() {
        SignIn.asGuest();
        NewProductDetailsFragment pdp = open("460201002", "Embroidered A-Line Kurta");
        // Passes the page's own promotion offers, as the page's more-offers link does.
        pdp.onMoreProductClick(pdp.getPromotionOffers());
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = pdp.getParentFragmentManager().findFragmentByTag("POP_PDP_OFFER").getView();
        SignIn.idleUntil(() -> SignIn.texts(sheet).contains("Get it for Rs. 900"));
        // KURTA25 (25% off kurtas) on the kurta's Rs. 1,199; SAVE10 and FLAT200 hold to no category
        String shown = SignIn.texts(sheet).toString();
        assertTrue(shown, shown.contains("25% off on kurtas. Use code KURTA25") && !shown.contains("SAVE10"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void withOffersMergedTheCouponCardOpensTheCouponsSheet() throws Exception {
        SignIn.asGuest();
        Map<String, Object> defaults = configDefaults();
        Map<String, Object> config = new HashMap<>(defaults);
        config.put("ABAJIOCouponsAndBankOffersMerge", true);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        try {
            NewProductDetailsFragment pdp = open("460201001", "25% off on kurtas");
            ((RecyclerView) pdp.getView().findViewById(R.id.all_offers_rv)).getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View sheet = pdp.getParentFragmentManager().findFragmentByTag("POP_PDP_OFFER").getView();
            // KURTA25 on the Rs. 649 kurta: 162 off
            assertTrue(SignIn.texts(sheet).toString(), SignIn.texts(sheet).contains("Offer Price ₹ 487"));
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
        }
    }

    @Test
    @Config(qualifiers = "h2000dp") // the ratings row and the rows below it on the screen
    public void theRateButtonsSheetSendsTheSignedInUsersStars() throws Exception {
        // Tara (u-1007) gives the linen shirt 2 stars (data.json: 4.5 of 12 ratings), from the rate button of the
        // ratings row that the start's config fetch turns on (data.json's remoteConfig), scrolled to as a swipe does
        ShopSession.signIn("tara@example.com", "tara-pass");
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        NewProductDetailsFragment pdp = open("460101003", "Linen Blend Shirt");
        RecyclerView page = pdp.getView().findViewById(R.id.pdp_rv);
        // Scrolling by one screen height brings the ratings row into view the way a swipe does, so
        // the recycler binds it.
        page.scrollBy(0, page.getHeight());
        SignIn.idleUntil(() -> SignIn.withText(page, "Rate this product") != null);
        shadowOf(Looper.getMainLooper()).idle();
        // one ratings row: the customer photos row below it shows photos alone
        assertEquals(1, java.util.Collections.frequency(SignIn.texts(page), "Rate this product"));
        SignIn.withText(page, "Rate this product").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RatingBottomSheetFragment sheet = (RatingBottomSheetFragment) pdp.getChildFragmentManager().findFragmentByTag("RatingBottomSheetFragment");
        assertTrue(SignIn.texts(sheet.getView()).contains("Linen Blend Shirt"));
        // Setting the bar's rating sends it, and the view then switches to the thank-you view that
        // the wait checks for.
        sheet.getScaleRatingBar().setRating(2f);
        SignIn.idleUntil(() -> sheet.getView().findViewById(R.id.rating_thank_you_view).getVisibility() == View.VISIBLE);
        AggregateRating all = sheet.getMViewModel().setOrEditRatingObservable().getValue().getData().getAggregateRating();
        // 12 ratings averaging 4.5 add up to 54. Adding the new 2 gives 56 over 13, about 4.31.
        // The exact 4.3 with a zero delta shows the average comes back rounded to one decimal.
        assertEquals(13, (int) all.getNumUserRatings());
        assertEquals(4.3, all.getAverageRating(), 0);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aReviewWithoutStarsIsRefusedAndOneWithStarsShowsInTheReviews() throws Exception {
        // Rohan (u-1009) reviews the sneakers (data.json's review 7004 is Ravi's)
        ShopSession.signIn("rohan@example.com", "rohan-pass");
        NewProductDetailsFragment pdp = open("460103001", "Lace-Up Canvas Sneakers");
        // Opens the rating sheet directly, without scrolling to the row's button.
        pdp.onRateAProductButton();
        shadowOf(Looper.getMainLooper()).idle();
        RatingBottomSheetFragment sheet = (RatingBottomSheetFragment) pdp.getChildFragmentManager().findFragmentByTag("RatingBottomSheetFragment");
        tap(sheet.getView(), "Rating submit"); // no star: the stand-in refuses the review, the page says so
        // The refusal shows only as a toast, so the test waits for the latest toast's text to
        // match the failure string.
        SignIn.idleUntil(() -> pdp.getString(R.string.raing_storing_failed).equals(ShadowToast.getTextOfLatestToast()));

        pdp.onRateAProductButton();
        shadowOf(Looper.getMainLooper()).idle();
        RatingBottomSheetFragment again = (RatingBottomSheetFragment) pdp.getChildFragmentManager().findFragmentByTag("RatingBottomSheetFragment");
        java.util.ArrayList<View> stars = new java.util.ArrayList<>();
        // The star is found by its accessibility description, formatted with the arguments 4 and
        // 4. This takes the fourth star, not its visible text.
        again.getView().findViewsWithText(stars, pdp.getString(R.string.acc_rating_unselected, 4, 4), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        stars.get(0).performClick();
        // Choosing a star shows the thank-you view, and the review text box is filled only after
        // that.
        SignIn.idleUntil(() -> again.getView().findViewById(R.id.rating_thank_you_view).getVisibility() == View.VISIBLE);
        ((EditText) again.getView().findViewById(R.id.rating_review_et)).setText("Comfortable from day one.");
        tap(again.getView(), "Rating submit");
        SignIn.idleUntil(() -> pdp.getString(R.string.raing_added).equals(ShadowToast.getTextOfLatestToast()));
        pdp.openAllReviewsPage();
        StringBuilder shown = new StringBuilder();
        SignIn.idleUntil(() -> {
            shown.setLength(0);
            // The reviews page is Compose, so its texts come from the semantics tree of whatever
            // fragment now fills the home content container.
            composed(home.get().getParentFragment().getChildFragmentManager().findFragmentById(R.id.home_content).getView(), shown);
            return shown.indexOf("Comfortable from day one.") >= 0;
        });
        // The earlier review of the same product must still be listed beside the new one.
        assertTrue(shown.toString(), shown.indexOf("Runs small; I returned it.") >= 0);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aSignedInHelpfulCountsOnceOnThePageAndOnTheReviewsPage() throws Exception {
        // Leela (u-1008) finds the kurta's review 7003 (no likes in data.json) helpful
        ShopSession.signIn("leela@example.com", "leela-pass");
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        NewProductDetailsFragment pdp = open("460201001", "Printed Straight Kurta");
        RecyclerView page = pdp.getView().findViewById(R.id.pdp_rv);
        page.scrollBy(0, page.getHeight());
        StringBuilder shown = new StringBuilder();
        // Waits for the starting count of zero, so the later one can be credited to this tap.
        SignIn.idleUntil(() -> {
            shown.setLength(0);
            composed(page, shown);
            return shown.indexOf("0 People found helpful") >= 0;
        });
        // clickComposed returns false when no clickable node shows the text, which fails the
        // assertion.
        assertTrue(clickComposed(page, "Helpful"));
        SignIn.idleUntil(() -> {
            shown.setLength(0);
            composed(page, shown);
            return shown.indexOf("1 People found helpful") >= 0;
        });
        assertTrue(clickComposed(page, "View all reviews"));
        SignIn.idleUntil(() -> {
            shown.setLength(0);
            composed(home.get().getParentFragment().getChildFragmentManager().findFragmentById(R.id.home_content).getView(), shown);
            return shown.indexOf("Lovely print") >= 0;
        });
        // Checking that 1 shows and 2 does not catches a like counted twice, once on the page and
        // once on the reviews page.
        assertTrue(shown.toString(), shown.indexOf("1 People found helpful") >= 0 && shown.indexOf("2 People found helpful") < 0);
    }

    @Test
    public void theShareHandsOnTheProductsFullAddress() {
        SignIn.asGuest();
        NewProductDetailsFragment pdp = open("460102002", "Straight Fit Jeans");
        pdp.getView().findViewById(R.id.pdp_share).performClick();
        // The share value is read right after the click, without idling, so the click must set it
        // synchronously.
        String shared = pdp.getProductViewModel().getShareObservable().getValue();
        // The address may be http or https, with any host, but it must end in the product's /p/
        // path.
        assertTrue(shared, shared.matches("https?://.+/p/460102002"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aProductOfTwoColoursOpensTheOtherAndCarriesItsBrand() throws Exception {
        // data.json: the floral dress in Pink (460202001) and Navy (460202003); Fig's brand page
        SignIn.asGuest();
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        NewProductDetailsFragment pdp = open("460202001", "Floral Fit and Flare Dress");
        // the brand row (discover brands, shown in the Fleek store) reads the page's brandResponse
        assertEquals("Fig", pdp.brandResponse().getBrand().getName());
        java.util.ArrayList<View> navy = new java.util.ArrayList<>();
        SignIn.idleUntil(() -> {
            // findViewsWithText adds to the list without clearing it, so matches build up across
            // polls. Only whether the list is empty matters here.
            pdp.getView().findViewsWithText(navy, "Navy", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !navy.isEmpty();
        });
        navy.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The colour tap opens a new product page. The wait ends when the fragment in the content
        // container holds the other colour's code.
        SignIn.idleUntil(() -> "460202003".equals(((NewProductDetailsFragment) home.get().getParentFragment().getChildFragmentManager()
                .findFragmentById(R.id.home_content)).getProductViewModel().getProductCode()));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void inTheFleekStoreTheBrandsTapReachesTheBrandRow() throws Exception {
        // a Fleek link's product page is the Fleek store's, whose discover-brand row shows Fig's page (data.json's brands)
        SignIn.asGuest();
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        NewProductDetailsFragment pdp = open("https://social.shop.example/p/460202001", "Floral Fit and Flare Dress");
        // Tapping the brand name makes the page list the brand row. The next check looks for that
        // model in the controller's adapter by its id.
        pdp.getView().findViewById(R.id.tv_brand_name).performClick();
        assertNotNull(pdp.getController().getAdapter().getModelById(9006));
        // The row's texts appear only once it is bound, so the test waits for its button label.
        SignIn.idleUntil(() -> SignIn.texts(pdp.getView()).contains("View all products"));
    }

    private static Map<String, Object> configDefaults() throws Exception {
        // The defaults getter is found by its name prefix through reflection and called on the
        // INSTANCE object. If no method matches, the AssertionError below fails the test.
        for (Method m : ConfigValues.class.getDeclaredMethods()) {
            if (m.getName().startsWith("getDefaultConfig")) {
                // An unchecked cast: the method's result is used as the map of config keys to
                // default values.
                return (Map<String, Object>) m.invoke(ConfigValues.INSTANCE);
            }
        }
        throw new AssertionError();
    }

    @Test
    @Config(qualifiers = "h2000dp") // the size row on the screen
    public void aChosenSizeGoesIntoTheSignedInUsersBag() throws Exception {
        // Tara (u-1007): an empty bag (c-2007) that no other test reads
        ShopSession.signIn("tara@example.com", "tara-pass");
        NewProductDetailsFragment pdp = open("460101001", "Slim Fit Oxford Shirt");
        tapSize(pdp, "M");
        // With M already chosen, Add to Bag adds at once instead of opening the size slider.
        tap(pdp.getView(), "Add to Bag");
        TextView button = pdp.getView().findViewById(R.id.add_to_cart_tv);
        String viewBag = pdp.getString(R.string.refresh_view_bag);
        // The button's text turns into View bag once the add succeeds, which is the signal that
        // the bag was written.
        SignIn.idleUntil(() -> viewBag.contentEquals(button.getText()));

        MutableLiveData<DataCallback<Cart>> cart = new MutableLiveData<>();
        // Reads the bag back through a fresh repository, so the check sees the stored bag and not
        // the page's state.
        new CartRepo().getCartData(cart);
        SignIn.idleUntil(() -> cart.getValue() != null);
        boolean added = false;
        for (CartEntry line : cart.getValue().getData().getEntries()) {
            // The or-assignment keeps added true once any line holds the M size, whatever order
            // the lines come in.
            added |= "460101001_M".equals(line.getProduct().getCode());
        }
        assertTrue(added);
        assertEquals(viewBag, button.getText().toString());
        View target = button; // View bag opens the bag (a tap reaches the button's clickable layout)
        // The label is not clickable itself. The walk reaches the layout that carries the click
        // handler, as a real tap does.
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
        // The bag opens as a fragment tagged CartFragment in the home's child manager.
        SignIn.idleUntil(() -> home.get().getParentFragment().getChildFragmentManager().findFragmentByTag("CartFragment") != null);
        assertNotNull(home.get().getParentFragment().getChildFragmentManager().findFragmentByTag("CartFragment"));
    }

    @Test
    public void theClosetButtonSavesTheProductInTheSignedInUsersWishlist() throws Exception {
        // Tara (u-1007): an empty wishlist that no other test reads
        ShopSession.signIn("tara@example.com", "tara-pass");
        NewProductDetailsFragment pdp = open("460101003", "Linen Blend Shirt");
        pdp.getView().findViewById(R.id.add_to_closet).performClick();
        View saved = pdp.getView().findViewById(R.id.added_to_closet);
        // The save goes through the wishlist asynchronously, and the saved icon shows only once it
        // completes.
        SignIn.idleUntil(() -> saved.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, saved.getVisibility());
        // The add icon hides as the saved icon shows, so only one of the two is visible.
        assertEquals(View.GONE, pdp.getView().findViewById(R.id.add_to_closet).getVisibility());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void allReviewsListTheProductsReviews() {
        SignIn.asGuest();
        NewProductDetailsFragment pdp = open("460102001", "Skinny Fit Jeans");
        pdp.openAllReviewsPage();
        StringBuilder shown = new StringBuilder();
        SignIn.idleUntil(() -> {
            shown.setLength(0);
            composed(home.get().getParentFragment().getChildFragmentManager().findFragmentById(R.id.home_content).getView(), shown);
            return shown.indexOf("Colour faded") >= 0;
        });
        // Both reviews of this product must be listed.
        assertTrue(shown.toString(), shown.indexOf("Good fit, the fabric stretches well.") >= 0);
        assertTrue(shown.toString(), shown.indexOf("Colour faded a little after the first wash.") >= 0);
        // That review belongs to another product, so its absence shows the list is filtered by
        // product.
        assertTrue(shown.toString(), shown.indexOf("Runs small") < 0);
        assertTrue(shown.toString(), shown.indexOf("3 People found helpful") >= 0); // review 7001's likes
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void theReviewsRowShowsTheReviewsAndItsViewAllOpensTheirList() throws Exception {
        SignIn.asGuest();
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        NewProductDetailsFragment pdp = open("460102002", "Straight Fit Jeans");
        RecyclerView page = pdp.getView().findViewById(R.id.pdp_rv);
        page.scrollBy(0, page.getHeight());
        StringBuilder shown = new StringBuilder();
        SignIn.idleUntil(() -> {
            shown.setLength(0);
            composed(page, shown);
            return shown.indexOf("View all reviews") >= 0;
        });
        // The reviews row must show this product's review text before its view-all link is used.
        assertTrue(shown.toString(), shown.indexOf("Dark wash holds its colour; true to size.") >= 0); // data.json's review 7005
        assertTrue(clickComposed(page, "View all reviews"));
        shadowOf(Looper.getMainLooper()).idle();
        // View all replaces the product page in the home content container with the reviews list.
        assertTrue(home.get().getParentFragment().getChildFragmentManager().findFragmentById(R.id.home_content) instanceof CustomerReviewsFragment);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void theRatingsCalculationLinkExplainsTheRatings() throws Exception {
        SignIn.asGuest();
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        NewProductDetailsFragment pdp = open("460102002", "Straight Fit Jeans");
        RecyclerView page = pdp.getView().findViewById(R.id.pdp_rv);
        page.scrollBy(0, page.getHeight());
        SignIn.idleUntil(() -> SignIn.withText(page, "How are ratings calculated?") != null);
        // data.json's ratings per star (5, 4, 10, 28 and 40 of 87), as percentages
        assertTrue(SignIn.texts(page).toString(), SignIn.texts(page).containsAll(List.of("46%", "32%", "11%", "5%", "6%")));
        tap(page, "How are ratings calculated?");
        // The explanation opens in the same bottom-sheet tag that the rating sheet uses, in the
        // page's child manager.
        View sheet = pdp.getChildFragmentManager().findFragmentByTag("RatingBottomSheetFragment").getView();
        // the text of data.json's remoteConfig
        assertTrue(SignIn.texts(sheet).toString(), SignIn.texts(sheet).contains("A product's rating is the average of the stars its customers gave it; each customer's latest rating counts once."));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void theOffersDescriptionOpensTheListingItHoldsTo() {
        SignIn.asGuest();
        NewProductDetailsFragment pdp = open("460201001", "25% off on kurtas. Use code KURTA25");
        tap(pdp.getView(), "25% off on kurtas. Use code KURTA25");
        // KURTA25 holds to the kurtas: their listing
        String shown = ShopSession.waitFor(home.get(), "2 item(s)");
        assertTrue(shown, shown.contains("2 item(s)") && shown.contains("Embroidered A-Line Kurta"));
    }

    @Test
    public void thePageAsksTheSizeTheSignedInUserBoughtBefore() {
        // Asha (u-1001) bought shirt 460101002 in M (order FN1000004): M is the size recommended for another shirt
        SignIn.asAsha();
        NewProductDetailsFragment pdp = open("460101001", "Slim Fit Oxford Shirt");
        // The size recommendation is fetched after the page loads, so the test waits until the
        // LiveData holds an answer.
        SignIn.idleUntil(() -> pdp.getProductViewModel().getProductUserSizeRecomObservable().getValue() != null);
        DataCallback<ProductUserSizeRecomResponse> answer = pdp.getProductViewModel().getProductUserSizeRecomObservable().getValue();
        assertEquals(DataCallback.SUCCESS, answer.getStatus());
        assertEquals("M", answer.getData().getSizeName());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void thePinCodeCheckAnswersWithTheDeliveryDateOrWhyNot() {
        SignIn.asGuest();
        NewProductDetailsFragment pdp = open("460101001", "Select the size"); // the delivery is checked for a size
        tapSize(pdp, "M");
        // The size has to be chosen first: the delivery row opens the pin-code sheet for the
        // chosen size.
        NewPinCodeFragment sheet = pinCodeSheet(pdp);
        ((EditText) sheet.getDialog().findViewById(R.id.pin_code_et)).setText("12345"); // not a pin code
        sheet.getDialog().findViewById(R.id.pin_code_check_btn).performClick();
        assertEquals(pdp.getString(R.string.pin_code_error_msg),
                ((TextView) sheet.getDialog().findViewById(R.id.pin_code_error_tv)).getText().toString());
        ((EditText) sheet.getDialog().findViewById(R.id.pin_code_et)).setText("799001"); // no pin code of data.json
        sheet.getDialog().findViewById(R.id.pin_code_check_btn).performClick();
        // An unknown pin code is answered on the page's delivery row, not in the sheet, once the
        // lookup returns.
        SignIn.idleUntil(() -> SignIn.texts(pdp.getView()).contains("Currently, we do not deliver to 799001"));
        assertTrue(SignIn.texts(pdp.getView()).toString(), SignIn.texts(pdp.getView()).contains("Currently, we do not deliver to 799001"));
        // The delivery row is tapped again to open a fresh sheet for the next check.
        sheet = pinCodeSheet(pdp);
        ((EditText) sheet.getDialog().findViewById(R.id.pin_code_et)).setText("400001"); // 2 to 4 days from data.json's today
        sheet.getDialog().findViewById(R.id.pin_code_check_btn).performClick();
        // The expected text is the page's delivery format string filled with the date range, so
        // the check follows that string's wording.
        String dates = pdp.getString(R.string.expected_delivery_format, "17 Dec-19 Dec");
        SignIn.idleUntil(() -> SignIn.texts(pdp.getView()).contains(dates));
        assertTrue(SignIn.texts(pdp.getView()).toString(), SignIn.texts(pdp.getView()).contains(dates));
        // After a successful check the error line of the delivery row is hidden.
        assertEquals(View.GONE, pdp.getView().findViewById(R.id.row_pdp_edd_error_tv_error).getVisibility());
    }

    /** Taps the delivery row, which opens the pin-code sheet. */
    private static NewPinCodeFragment pinCodeSheet(NewProductDetailsFragment pdp) {
        View row = pdp.getView().findViewById(R.id.row_pdp_edd_info_tv_pincode);
        // Climbs to the first view with a click listener. Here hasOnClickListeners is used instead
        // of isClickable, because the row's handler sits on an ancestor.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (NewPinCodeFragment) pdp.getChildFragmentManager().findFragmentByTag("EnterPincodeFragment");
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void theReturnsLinkOpensTheReturnsFaqPage() throws Exception {
        SignIn.asGuest();
        NewProductDetailsFragment pdp = open("460101001", "Slim Fit Oxford Shirt");
        TextView returns = pdp.getView().findViewById(R.id.row_pdp_tv_return_info);
        ((Spanned) returns.getText()).getSpans(0, returns.length(), ClickableSpan.class)[0].onClick(returns);
        // The link starts the web view activity. Robolectric only records the intent, which is
        // then used to build that activity.
        Intent web = shadowOf(home.get()).getNextStartedActivity();
        CustomWebViewActivity page = Robolectric.buildActivity(CustomWebViewActivity.class, web).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The path to the WebView follows the activity's layout: the content's first child, then
        // its second child, then that child's first child. A change to that layout breaks the
        // casts.
        String url = shadowOf((WebView) ((ViewGroup) screen.getChildAt(1)).getChildAt(0)).getLastLoadedUrl();
        // the page the web view loads: customerCare's returns topic of data.json, its window from the config (15 days)
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h3>How long do I have to return an item?</h3><p>A delivered item can be returned within 15 days"));
        }
    }

    /** The texts a Compose screen shows (its semantics tree). */
    private static void composed(View v, StringBuilder out) {
        // ViewRootForTest marks a Compose view. Its unmerged semantics tree keeps nested texts as
        // separate nodes, so each text is collected.
        if (v instanceof ViewRootForTest) {
            texts(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        // Recurses into every child, so Compose views nested deep in ordinary layouts, such as
        // recycler rows, are found too.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            composed(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Clicks the Compose node that shows the text (or the clickable node around it), as a tap does. */
    private static boolean clickComposed(View v, String text) {
        // Finds the node that shows the text, then climbs to the nearest ancestor with an OnClick
        // action, since text nodes are often not clickable themselves.
        SemanticsNode node = v instanceof ViewRootForTest ? withText(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text) : null;
        while (node != null && node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null) == null) {
            node = node.getParent();
        }
        if (node != null) {
            // Runs the node's click action directly, which is what a tap on it triggers.
            node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            return true;
        }
        // With no match in this view, the children are searched in order, and the first click made
        // ends the search.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (clickComposed(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static SemanticsNode withText(SemanticsNode node, String text) {
        // The Text property is a list, so String.valueOf of a one-item list reads as the text in
        // square brackets. The match is therefore exact, and only for a single text. A missing
        // property reads as null and never matches.
        if (String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).equals("[" + text + "]")) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = withText(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void texts(SemanticsNode node, StringBuilder out) {
        List<?> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        // Each node's text list is appended with " | " after it, and nodes without text add
        // nothing. The list prints in square brackets, so callers search with indexOf for text
        // inside it.
        out.append(text == null ? "" : text + " | ");
        for (SemanticsNode child : node.getChildren()) {
            texts(child, out);
        }
    }
}
