package com.vallelia.ajio.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.config.ConfigWorkerTest;
import com.vallelia.ajio.myaccount.SignIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;
import unnamed.SearchClickListener;

/** Search, opened by home's search bar: the server's suggestions as one types, the listing on submit, then the query among the recent searches; the search page's trending categories. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentRefreshTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    private AjioHomeActivity home;
    private View root;
    private EditText field;

    @Test
    public void typingSuggestsAndSubmittingListsTheMatches() {
        openSearch();
        field.setText("jeans");
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Skinny Fit Jeans"));
        // data.json: the category Jeans and the two products named so
        assertTrue(SignIn.texts(root).toString(), SignIn.texts(root).containsAll(List.of("Jeans", "Skinny Fit Jeans", "Straight Fit Jeans")));

        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignIn.idleUntil(() -> SignIn.texts(root).contains("2 item(s)"));
        List<String> texts = SignIn.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("2 item(s)", "Skinny Fit Jeans", "Straight Fit Jeans", "₹1,499")));
        assertFalse(texts.toString(), texts.contains("Slim Fit Oxford Shirt"));

        // back from the listing and search to home: search, opened again, shows the query as a recent search
        home.onBackPressed();
        SignIn.idleUntil(() -> root.findViewById(R.id.search_etv) != null);
        home.onBackPressed();
        openSearchFromHome();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("jeans"));
        assertTrue(root.findViewById(R.id.recent_search_tv).isShown());
        assertEquals("", field.getText().toString());
    }

    @Test
    public void backFromAProductOfTheMatchesReturnsToThem() {
        openSearch();
        field.setText("straight");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SignIn.idleUntil(() -> SignIn.texts(root).contains("2 item(s)"));
        View card = SignIn.withText(root, "Straight Fit Jeans");
        while (!card.isClickable()) {
            card = (View) card.getParent();
        }
        card.performClick();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Add to Bag"));
        home.onBackPressed();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("2 item(s)"));
        // data.json: the two products whose names hold "straight"
        assertTrue(SignIn.texts(root).toString(), SignIn.texts(root).containsAll(List.of("2 item(s)", "Printed Straight Kurta", "Straight Fit Jeans")));
        assertFalse(SignIn.texts(root).toString(), SignIn.texts(root).contains("Add to Bag"));
    }

    /** A hardware Enter (key down, key up) lists the matches once: back from them returns to search. */
    @Test
    public void aHardwareEnterListsTheMatchesOnce() {
        openSearch();
        field.setText("linen blend");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // the listing, and the server's every answer in (a second search's too)
        SignIn.idleUntil(() -> SignIn.texts(root).contains("1 item(s)") && !ShopServer.busyWithin(Duration.ofMillis(500)));
        home.onBackPressed();
        SignIn.idleUntil(() -> root.findViewById(R.id.search_etv) != null && root.findViewById(R.id.search_etv).isShown());
        assertFalse(SignIn.texts(root).toString(), SignIn.texts(root).contains("1 item(s)"));
    }

    @Test
    public void aQueryThatMatchesNothingOpensTheListingsEmptyState() {
        openSearch();
        field.setText("tuxedo");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // (the listing asks twice; the list is hidden once both answers are in)
        SignIn.idleUntil(() -> root.findViewById(R.id.empty_list_image) != null && root.findViewById(R.id.empty_list_image).isShown()
                && root.findViewById(R.id.plp_product_rv).getVisibility() == View.GONE);
        assertTrue(root.findViewById(R.id.empty_list_image).isShown());
        assertEquals(View.GONE, root.findViewById(R.id.plp_product_rv).getVisibility());
    }

    @Test
    public void theSearchPageShowsItsTrendingCategoriesAndATapListsOne() throws Exception {
        // the start's config job brings data.json's remoteConfig: the search page (searchPage), trending categories on
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        try {
            openSearch();
            // its carousel's banners: data.json's trending Jeans, Kurtas, Sneakers (each page named by its banner; the
            // rotating pager holds the shown page and the two beside it)
            List<String> trending = List.of("Jeans", "Kurtas", "Sneakers");
            SignIn.idleUntil(() -> trending.stream().noneMatch(name -> banners(name).isEmpty()));
            for (String name : trending) assertFalse(name, banners(name).isEmpty());
            // the Jeans banner's hotspot (the page's top view) lists the men's jeans, nothing else
            ViewGroup page = (ViewGroup) banners("Jeans").get(0).getParent();
            page.getChildAt(page.getChildCount() - 1).performClick();
            SignIn.idleUntil(() -> SignIn.texts(root).contains("2 item(s)"));
            List<String> texts = SignIn.texts(root);
            assertTrue(texts.toString(), texts.containsAll(List.of("Skinny Fit Jeans", "Straight Fit Jeans")));
            assertFalse(texts.toString(), texts.contains("Slim Fit Oxford Shirt"));
        } finally {
            ConfigWorkerTest.forgetFetchedConfig();
        }
    }

    @Test
    public void twoWordsListTheProductTheyName() {
        openSearch();
        field.setText("linen blend");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the app sends the query form-encoded ("linen+blend")
        SignIn.idleUntil(() -> SignIn.texts(root).contains("1 item(s)"));
        assertTrue(SignIn.texts(root).toString(), SignIn.texts(root).contains("Linen Blend Shirt"));
    }

    @Test
    public void aSuggestionsTapListsItAndKeepsItAsARecentSearchThatEditsDeleteRemoves() {
        openSearch();
        field.setText("shirt");
        SignIn.idleUntil(() -> SignIn.withText(root, "Linen Blend Shirt") != null);
        View suggestion = SignIn.withText(root, "Linen Blend Shirt");
        while (!suggestion.isClickable()) suggestion = (View) suggestion.getParent();
        suggestion.performClick();
        // the suggestion's one product, not the five that "shirt" finds
        SignIn.idleUntil(() -> SignIn.texts(root).contains("1 item(s)"));
        assertTrue(SignIn.texts(root).toString(), SignIn.texts(root).contains("Linen Blend Shirt"));

        home.onBackPressed();
        SignIn.idleUntil(() -> root.findViewById(R.id.clear_icon) != null);
        root.findViewById(R.id.clear_icon).performClick();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Recent search"));
        root.findViewById(R.id.edit_button).performClick();
        assertEquals("Done", ((android.widget.TextView) root.findViewById(R.id.edit_button)).getText().toString());
        View history = root.findViewById(R.id.search_history_rv);
        SignIn.idleUntil(() -> SignIn.withText(history, "Linen Blend Shirt") != null);
        View row = SignIn.withText(history, "Linen Blend Shirt");
        while (row.findViewById(R.id.delete_button) == null) row = (View) row.getParent();
        row.findViewById(R.id.delete_button).performClick();
        SignIn.idleUntil(() -> !SignIn.texts(root.findViewById(R.id.search_history_rv)).contains("Linen Blend Shirt"));
        assertFalse(SignIn.texts(root.findViewById(R.id.search_history_rv)).contains("Linen Blend Shirt"));
    }

    /** The image-search sheet (the search bar's camera), recreated by the system (through its fragment factory, with its arguments), still opens the camera from its photo button. */
    @Test
    public void theImageSearchSheetRecreatedStillOpensTheCamera() {
        openSearch();
        SearchFragmentRefresh search = search();
        new SearchClickListener(search, 4).onClick(null);
        SignIn.idleUntil(() -> search.getChildFragmentManager().findFragmentByTag("ImageSearch") != null);
        DialogFragment shown = (DialogFragment) search.getChildFragmentManager().findFragmentByTag("ImageSearch");
        DialogFragment again = (DialogFragment) search.getChildFragmentManager().getFragmentFactory()
                .instantiate(home.getClassLoader(), shown.getClass().getName());
        again.setArguments(shown.getArguments());
        shown.dismissNow();
        again.showNow(search.getChildFragmentManager(), "ImageSearch");
        shadowOf(home).clearNextStartedActivities(); // what opening home and search started (a permission request)
        again.requireView().findViewById(R.id.layout_click_photo).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
    }

    /** The search page that home shows. */
    private SearchFragmentRefresh search() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment g : f.getChildFragmentManager().getFragments()) {
                if (g instanceof SearchFragmentRefresh) return (SearchFragmentRefresh) g;
            }
        }
        return null;
    }

    /** The views that the name describes (a carousel page's banner container). */
    private List<View> banners(String name) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found;
    }

    private void openSearch() {
        SignIn.asGuest();
        home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        root = home.getWindow().getDecorView();
        openSearchFromHome();
    }

    /** Home's search bar, as a user taps it. */
    private void openSearchFromHome() {
        SignIn.idleUntil(() -> root.findViewById(R.id.llpsTvSearch) != null && root.findViewById(R.id.llpsTvSearch).isShown());
        root.findViewById(R.id.llpsTvSearch).performClick();
        SignIn.idleUntil(() -> root.findViewById(R.id.search_etv) != null);
        field = root.findViewById(R.id.search_etv);
    }
}
