/*
 * Robolectric tests that start the home activity with a category or brand link and wait for the
 * product listing to show an awaited name. They then drive the listing's sort and filter sheets by
 * tapping views found by their text. Results are read back from the cards the recycler has laid
 * out. The home field is set by open and is read by listing, names and onScreen, so each test that
 * uses those helpers calls open first. After each tap, a test waits through SignIn.idleUntil for a
 * condition, often that the list of names differs from a snapshot taken before the tap.
 */
package com.vallelia.ajio.plp.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.plp.filters.fragment.NewPlpFilterFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The product list, opened as a category link opens it (the splash hands home the link), with its sort and filter sheets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // every card of a listing on the screen, as the tests read the laid-out cards
public class ProductListFragmentTest {

    /**
     * A JUnit rule that applies around each test method of this class.
     */
    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * Assigned only by open. It stays null in any test that builds its activity another way, such
     * as the recreation test.
     */
    private AjioHomeActivity home;

    @Test
    public void aCategoryLinkListsThatCategorysProducts() {
        // open returns every visible non-empty text on the window at the moment the awaited name
        // appeared. This test checks that full list for what the category shows and what it leaves
        // out.
        List<String> texts = open("https://shop.example/c/men-shirts", "Slim Fit Oxford Shirt");
        assertTrue(texts.toString(), texts.contains("Checked Casual Shirt"));
        assertTrue(texts.toString(), texts.contains("Linen Blend Shirt"));
        // A jeans product of the men's catalogue must be absent from the shirts category.
        assertFalse(texts.toString(), texts.contains("Skinny Fit Jeans"));
    }

    @Test
    public void aBrandLinkListsThatBrandsProducts() {
        open("https://shop.example/b/kb-team-spirit", "Striped Polo T-Shirt");
        // data.json: the brand Kb Team Spirit's two T-shirts, of the whole catalogue
        assertEquals(List.of("Graphic Print Crew-Neck T-Shirt", "Striped Polo T-Shirt"), names());
    }

    @Test
    public void sortingByPriceAscendingReordersTheList() {
        open("https://shop.example/c/men", "Skinny Fit Jeans");
        sortBy("Price (lowest first)");
        // data.json's six men's products, cheapest first (by relevance the jeans came first)
        assertEquals(List.of("Slim Fit Oxford Shirt", "Lace-Up Canvas Sneakers", "Checked Casual Shirt", "Linen Blend Shirt",
                "Skinny Fit Jeans", "Straight Fit Jeans"), names());
    }

    @Test
    public void filteringByBrandKeepsThatBrandsProducts() {
        open("https://shop.example/c/men", "Skinny Fit Jeans");
        filterBy("Brands", "Netplay");
        assertEquals(List.of("Slim Fit Oxford Shirt", "Linen Blend Shirt"), names());
    }

    @Test
    public void aCheckedLetterRangeOfTheBrandsIsHighlighted() {
        open("https://shop.example/c/men-shirts", "Slim Fit Oxford Shirt");
        ProductListFragment plp = listing();
        tap(plp.getView(), "Filter");
        // The condition needs both parts. The fragment tagged PlpFilterFragment exists only once
        // its transaction has run, and the && skips the second lookup while the first returns
        // null.
        SignIn.idleUntil(() -> plp.getChildFragmentManager().findFragmentByTag("PlpFilterFragment") != null
                && SignIn.texts(plp.getChildFragmentManager().findFragmentByTag("PlpFilterFragment").getView()).contains("Brands"));
        View sheet = plp.getChildFragmentManager().findFragmentByTag("PlpFilterFragment").getView();
        tap(sheet, "Brands");
        // The letter-range row is inflated only after the Brands facet is opened, so its view is
        // awaited before it is read.
        SignIn.idleUntil(() -> sheet.findViewById(R.id.a2f_filter) != null); // the brands' letter ranges
        TextView aToF = sheet.findViewById(R.id.a2f_filter);
        aToF.performClick();
        // The tapped range takes the selection colour, while a range that was not tapped, G to K,
        // keeps black text.
        assertEquals(ContextCompat.getColor(home, R.color.lefthand_list_selection), aToF.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(home, android.R.color.black), ((TextView) sheet.findViewById(R.id.g2k_filter)).getCurrentTextColor());
    }

    @Test
    public void aPriceRangeWithItsMinimumAboveItsMaximumIsRefused() {
        open("https://shop.example/c/men-shirts", "Slim Fit Oxford Shirt");
        ProductListFragment plp = listing();
        tap(plp.getView(), "Filter");
        SignIn.idleUntil(() -> plp.getChildFragmentManager().findFragmentByTag("PlpFilterFragment") != null
                && SignIn.texts(plp.getChildFragmentManager().findFragmentByTag("PlpFilterFragment").getView()).contains("Price"));
        View sheet = plp.getChildFragmentManager().findFragmentByTag("PlpFilterFragment").getView();
        tap(sheet, "Price");
        SignIn.idleUntil(() -> sheet.findViewById(R.id.minmax_layout) != null); // the price list's footer
        // Clicking the footer opens the range dialog; ShadowDialog.getLatestDialog returns the
        // dialog shown most recently.
        sheet.findViewById(R.id.minmax_layout).performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        ((EditText) range.findViewById(R.id.et_price_minval)).setText("2000");
        ((EditText) range.findViewById(R.id.et_price_maxval)).setText("500");
        // With a minimum of 2000 above a maximum of 500, applying must show the error text and
        // leave the dialog open.
        range.findViewById(R.id.btn_apply_pricerange).performClick();
        assertEquals(View.VISIBLE, range.findViewById(R.id.tv_minmax_error).getVisibility());
        assertTrue(range.isShowing());
        ((EditText) range.findViewById(R.id.et_price_minval)).setText("500");
        ((EditText) range.findViewById(R.id.et_price_maxval)).setText("1000");
        // A valid range of 500 to 1000 closes the dialog, but the list changes only when the
        // sheet's Apply runs.
        range.findViewById(R.id.btn_apply_pricerange).performClick();
        assertFalse(range.isShowing());
        // Snapshot taken so the wait can tell when the filtered list has replaced the old one.
        List<String> before = names();
        tap(plp.getView(), "Apply");
        SignIn.idleUntil(() -> !names().equals(before));
        assertEquals(List.of("Slim Fit Oxford Shirt"), names()); // the one shirt from 500 to 1,000 (799)
    }

    /** The price panel, recreated by the system (through its fragment factory): a range typed there shows in its footer, as the filter sheet reloads the panel. */
    @Test
    public void aPriceRangeTypedInTheRecreatedPricePanelShowsInItsFooter() {
        open("https://shop.example/c/men-shirts", "Slim Fit Oxford Shirt");
        ProductListFragment plp = listing();
        tap(plp.getView(), "Filter");
        SignIn.idleUntil(() -> plp.getChildFragmentManager().findFragmentByTag("PlpFilterFragment") != null
                && SignIn.texts(plp.getChildFragmentManager().findFragmentByTag("PlpFilterFragment").getView()).contains("Price"));
        Fragment sheet = plp.getChildFragmentManager().findFragmentByTag("PlpFilterFragment");
        tap(sheet.getView(), "Price");
        SignIn.idleUntil(() -> sheet.getView().findViewById(R.id.minmax_layout) != null); // the price list's footer
        // The price panel is the sheet's child fragment tagged sort_tag.
        Fragment shown = sheet.getChildFragmentManager().findFragmentByTag("sort_tag");
        // Builds a new instance from the class name alone, as recreation does. Anything the shown
        // panel received outside the fragment factory is therefore absent from it.
        Fragment again = sheet.getChildFragmentManager().getFragmentFactory().instantiate(home.getClassLoader(), shown.getClass().getName());
        // commitNow runs the replacement at once, so requireView on the new panel has a view to
        // return.
        sheet.getChildFragmentManager().beginTransaction().replace(shown.getId(), again, "sort_tag").commitNow();
        again.requireView().findViewById(R.id.minmax_layout).performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        ((EditText) range.findViewById(R.id.et_price_minval)).setText("500");
        ((EditText) range.findViewById(R.id.et_price_maxval)).setText("1000");
        range.findViewById(R.id.btn_apply_pricerange).performClick();
        // getText returns a CharSequence, so contentEquals compares it with "500" without
        // converting it first.
        SignIn.idleUntil(() -> "500".contentEquals(((TextView) sheet.getView().findViewById(R.id.tv_price_minval)).getText()));
        assertEquals("500", ((TextView) sheet.getView().findViewById(R.id.tv_price_minval)).getText().toString());
    }

    @Test
    public void filteringByColourKeepsThatColoursProducts() {
        open("https://shop.example/c/men", "Skinny Fit Jeans");
        filterBy("Colors", "Blue");
        // Both blue products, in the order the listing shows them.
        assertEquals(List.of("Skinny Fit Jeans", "Slim Fit Oxford Shirt"), names());
    }

    @Test
    public void filteringByCategoryKeepsThatCategorysProducts() {
        open("https://shop.example/c/men", "Skinny Fit Jeans");
        filterBy("Category", "Denim Jeans"); // the facet names the products' own (third-level) category
        assertEquals(List.of("Skinny Fit Jeans", "Straight Fit Jeans"), names());
    }

    @Test
    public void aSortAfterAFilterKeepsTheFilter() {
        open("https://shop.example/c/men", "Skinny Fit Jeans");
        filterBy("Brands", "Netplay");
        sortBy("Price (highest first)");
        assertEquals(List.of("Linen Blend Shirt", "Slim Fit Oxford Shirt"), names());
    }

    @Test
    public void aCardShowsItsPictureWithItsTextsOneBelowAnother() {
        open("https://shop.example/c/men-jeans", "Straight Fit Jeans");
        // The first card the recycler has laid out.
        View card = ((ViewGroup) listing().getView().findViewById(R.id.plp_product_rv)).getChildAt(0);
        View picture = card.findViewById(R.id.img_product);
        View brand = card.findViewById(R.id.item_brand);
        View name = card.findViewById(R.id.item_name);
        View price = card.findViewById(R.id.item_price);
        // The picture is taller than it is wide.
        assertTrue(picture.getHeight() > picture.getWidth());
        // Brand, name and price each start at or below the bottom of the view above them, under
        // the picture.
        assertTrue(brand.getTop() >= picture.getBottom() && name.getTop() >= brand.getBottom() && price.getTop() >= name.getBottom());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp") // a phone's screen, which the list fills
    public void theSortAndThenTheFilterSheetOpenOnTheScreen() {
        open("https://shop.example/c/men-jeans", "Straight Fit Jeans");
        // the listing's bottom bar, below its list
        assertTrue(onScreen("Sort") && onScreen("Filter"));
        tap(listing().getView(), "Sort");
        SignIn.idleUntil(() -> onScreen("Price (lowest first)"));
        assertTrue(onScreen("Price (lowest first)"));
        tap(listing().getView(), "Filter");
        // Waits until the filter sheet shows and the sort options have left the screen, since
        // opening one sheet replaces the other.
        SignIn.idleUntil(() -> onScreen("Brands") && !onScreen("Price (lowest first)"));
        assertTrue(onScreen("Brands"));
        assertFalse(onScreen("Price (lowest first)"));
        // while the filter sheet is open, its footer stands in the bar's place
        assertTrue(onScreen("Apply"));
        assertFalse(onScreen("Sort"));
    }

    /** The filters' apply-or-discard sheet (back with filters picked), open when the system recreates home (a rotation): home comes back, the sheet closed. */
    @Test
    public void theFiltersApplyOrDiscardSheetClosesWhenHomeIsRecreated() {
        // Built without a link; setup takes the activity through create, start and resume.
        ActivityController<AjioHomeActivity> screen = Robolectric.buildActivity(AjioHomeActivity.class).setup();
        NewPlpFilterFragment.showFilterApplyDiscardBottomSheet(screen.get());
        // Runs the pending fragment transaction, so the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.get().getSupportFragmentManager().findFragmentByTag("FilterApplyDiscardBottomSheet"));
        // Recreation destroys the activity and builds it again from saved state. The sheet's tag
        // must then be gone from the new fragment manager.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("FilterApplyDiscardBottomSheet"));
    }

    /** Whether a shown view with the text lies within the window, where it draws, and is not faded out. */
    private boolean onScreen(String text) {
        // Finds a view with the text anywhere in the window's view tree.
        View v = SignIn.withText(home.getWindow().getDecorView(), text);
        // getGlobalVisibleRect returns false when no part of the view is visible within the
        // window.
        if (v == null || !v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return false;
        }
        // Walks up through every ancestor that is a View. The walk stops at the top, whose parent
        // is not a View.
        for (View a = v; a != null; a = a.getParent() instanceof View ? (View) a.getParent() : null) {
            if (a.getAlpha() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the sort sheet, taps the option and waits until the order of names changes.
     */
    private void sortBy(String sort) {
        ProductListFragment plp = listing();
        tap(plp.getView(), "Sort");
        // The sort options show inside the listing's own view, so that view is searched for the
        // option.
        SignIn.idleUntil(() -> SignIn.texts(plp.getView()).contains(sort));
        List<String> before = names();
        // The tap searches only the sort_tag fragment's view, so the same text elsewhere on the
        // listing is not hit.
        tap(plp.getChildFragmentManager().findFragmentByTag("sort_tag").getView(), sort);
        SignIn.idleUntil(() -> !names().equals(before));
    }

    /**
     * Opens the filter sheet, picks the facet and then its value, and applies the choice from the
     * listing's footer.
     */
    private void filterBy(String facet, String value) {
        ProductListFragment plp = listing();
        tap(plp.getView(), "Filter");
        SignIn.idleUntil(() -> plp.getChildFragmentManager().findFragmentByTag("PlpFilterFragment") != null
                && SignIn.texts(plp.getChildFragmentManager().findFragmentByTag("PlpFilterFragment").getView()).contains(facet));
        View sheet = plp.getChildFragmentManager().findFragmentByTag("PlpFilterFragment").getView();
        tap(sheet, facet);
        // Matches a row by prefix, just as tap does, so a row with more text after the value still
        // counts.
        SignIn.idleUntil(() -> SignIn.texts(sheet).stream().anyMatch(t -> t.startsWith(value)));
        tap(sheet, value);
        List<String> before = names();
        // the filter button opens the full sheet, whose choices the listing's footer applies
        tap(plp.getView(), "Apply");
        SignIn.idleUntil(() -> !names().equals(before));
    }

    /** The product names the list shows, in order. */
    private List<String> names() {
        // Only the children the recycler has laid out are read, which is why the class asks for a
        // tall screen.
        ViewGroup rv = listing().getView().findViewById(R.id.plp_product_rv);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            List<String> tile = SignIn.texts(rv.getChildAt(i));
            // The second text of each card is taken as its name. A child with fewer than two texts
            // adds nothing.
            if (tile.size() > 1) {
                names.add(tile.get(1));
            }
        }
        return names;
    }

    /**
     * Looks two levels deep, at home's fragments and then their child fragments, and returns the
     * first product list found.
     */
    private ProductListFragment listing() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment g : f.getChildFragmentManager().getFragments()) {
                if (g instanceof ProductListFragment) {
                    return (ProductListFragment) g;
                }
            }
        }
        // Fails the test when no product list is present at either level.
        throw new AssertionError("no product list");
    }

    /** Taps the row whose text starts with the text: its own click listener, else its list's item click. */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT finds text views that contain the text in any case. The filter
        // below then keeps only views whose text starts with it exactly.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // get throws if no view matches, which fails the test.
        View v = found.stream().filter(f -> ((TextView) f).getText().toString().startsWith(text)).findFirst().get();
        // Walks up until some view has a click listener. A row inside an AdapterView gets that
        // list's item click with its position and id instead.
        while (!v.hasOnClickListeners()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private List<String> open(String link, String awaited) {
        // The category link travels as an ACTION_VIEW intent inside the deeplinkData extra of the
        // intent that starts home.
        Intent intent = new Intent().putExtra("deeplinkData", new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        home = Robolectric.buildActivity(AjioHomeActivity.class, intent).setup().get();
        List<String> texts = new ArrayList<>();
        // Polls for at most 5 seconds of wall-clock time. Each pass advances the main looper by
        // 100 ms and collects the texts again, and the loop stops as soon as the awaited name
        // shows.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && !texts.contains(awaited); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            texts.clear();
            collect(home.getWindow().getDecorView(), texts);
        }
        // On failure, the message lists every text that was on screen.
        assertTrue(texts.toString(), texts.contains(awaited));
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree, whether it is
        // INVISIBLE or GONE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Visits children depth-first in child order, so texts come out in the tree's drawing
        // order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
