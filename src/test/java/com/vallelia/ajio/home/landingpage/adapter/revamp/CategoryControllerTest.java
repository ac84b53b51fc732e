/*
 * Builds one title component with a view-all link, feeds it as a page to the category controller,
 * and puts the controller's adapter in a RecyclerView on a bare activity, then checks the texts
 * its rows show. The rows helper waits until one child view per component has been laid out before
 * it returns the list.
 */
package com.vallelia.ajio.home.landingpage.adapter.revamp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.services.data.Home.HomeContentData;
import com.vallelia.ajio.services.data.Home.NewPageDetails;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home's rows, built from a page's components by the controller that home's page list takes its adapter from. */
@RunWith(RobolectricTestRunner.class)
public class CategoryControllerTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void aTitleRowWithAViewAllLinkShowsTheLinksLabel() {
        NewPageDetails title = new NewPageDetails();
        title.setTypeCode("newtitlecomponent");
        title.setTitle("Trending now");
        title.setViewAllUrlLink("/c/men-jeans");
        RecyclerView list = rows(title);
        // no name of its own: the default label
        List<String> texts = SignIn.texts(list);
        assertTrue(texts.toString(), texts.contains("Trending now") && texts.contains("View all"));
    }

    /** The page's rows in a list on a screen, as home shows them. */
    private static RecyclerView rows(NewPageDetails... components) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The click listener does nothing because the test only reads texts; the last three
        // constructor arguments are passed as null.
        CategoryController controller = new CategoryController(new OnComponentClickListener() {
            @Override
            public void onComponentClick(LandingItemInfo componentItem) {
            }

            @Override
            public void onVideoComponentClick(String url) {
            }

            @Override
            public void onNewsLetterSubscriptionClosed(int componentPosition) {
            }
        }, screen, null, null, null);
        HomeContentData page = new HomeContentData();
        // List.of gives an unmodifiable list; the copy hands setData a list that can be changed.
        page.setPageDetails(new ArrayList<>(List.of(components)));
        controller.setData(page);
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(controller.getAdapter());
        // Making the list the screen's content gives it a size, so it lays out its rows.
        screen.setContentView(list);
        // Waits for one row per component; this counts laid-out children, so all the components
        // must fit on screen.
        SignIn.idleUntil(() -> list.getChildCount() == components.length);
        return list;
    }
}
