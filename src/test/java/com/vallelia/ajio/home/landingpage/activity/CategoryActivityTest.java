/*
 * Drives the category menu screen through Robolectric. The first test starts it with a request
 * code and a selected category, waits for the served categories to replace the local ones, checks
 * their order, clicks one and reads the result the screen finishes with. The second test builds
 * the list's adapter by hand and re-binds one row to another position, then checks that its click
 * follows the redirect stored for the category the row now shows. The helpers build a category
 * entry and read the names off the rows a list has laid out.
 */
package com.vallelia.ajio.home.landingpage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.home.category.adapter.CategoryListAdapter;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.services.data.Home.NativeCategoryNavigationListDetail;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home's category menu, opened as home's landing page opens it (request code 501 in the extras). */
@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theMenuShowsTheStoresTopCategoriesAndReturnsThePickedOne() {
        Bundle extras = new Bundle();
        extras.putInt("requestCode", 501);
        extras.putString("SELECTED_CATEGORY_ID", "women");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtras(extras);
        // setup() takes the screen through create, start, resume and visible, so the list is laid
        // out before the wait below.
        CategoryActivity menu = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        // until the answer replaces the local Women/Men/Kids entries
        SignIn.idleUntil(() -> SignIn.texts(menu.getWindow().getDecorView()).contains("Shop by category"));
        ListView shown = menu.findViewById(R.id.lv_category);
        assertNotNull(shown);
        // data.json: the AJIO store's top categories, in order, under the menu's heading
        assertEquals(Arrays.asList("Men", "Women", "Kids"), rows(shown));
        assertTrue(SignIn.texts(menu.getWindow().getDecorView()).contains("Shop by category"));

        // The third laid-out row, which the assertion above shows as Kids; clicking it picks that
        // category.
        shown.getChildAt(2).performClick();
        // Advances the main looper's clock 600 ms, running whatever the click queued on the main
        // thread within that time before the finish and the result are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(menu.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
        Bundle picked = shadowOf(menu).getResultIntent().getExtras();
        // The result carries the picked category's lower-case id and its display name, here kids
        // and Kids.
        assertEquals("kids", picked.getString("CORE_CATEGORY_ID"));
        assertEquals("Kids", picked.getString("CORE_CATEGORY_NAME"));
    }

    /** A row that the menu's list hands back for another category, as a list recycles rows, opens that category's stored redirect. */
    @Test
    public void aRecycledRowOpensTheRedirectOfTheCategoryItNowShows() {
        Bundle extras = new Bundle();
        extras.putInt("requestCode", 501);
        extras.putString("SELECTED_CATEGORY_ID", "women");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtras(extras);
        CategoryActivity menu = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        ListView shown = menu.findViewById(R.id.lv_category);
        // the stored redirects: the kids page now lands on its sale page
        AJIOApplication.setSharedPreferenceString(menu, "url_redirect", "{\"kids\": \"kids-sale:landingpage\"}");
        List<String> opened = new ArrayList<>();
        CategoryListAdapter adapter = new CategoryListAdapter(menu, Arrays.asList(category("Men", "men"), category("Kids", "kids")), "",
                picked -> opened.add(picked.getNativeCategoryPageId()));
        // The inner call builds a row for position 0 (Men); the outer call passes that row back as
        // the convertView for position 1, so the same view is re-bound to Kids as a recycling list
        // would do.
        View row = adapter.getView(1, adapter.getView(0, null, shown), shown);
        row.performClick();
        // The listener gets the stored redirect's page id before the colon, kids-sale, not the
        // row's own kids and not Men's men.
        assertEquals(Arrays.asList("kids-sale"), opened);
    }

    private static NativeCategoryNavigationListDetail category(String name, String pageId) {
        NativeCategoryNavigationListDetail category = new NativeCategoryNavigationListDetail();
        category.setNativeCategoryName(name);
        category.setNativeCategoryPageId(pageId);
        return category;
    }

    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        // Only rows the list has laid out are its children, so this reads every category only
        // while all of them fit on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.home_category_name)).getText().toString());
        }
        return names;
    }
}
