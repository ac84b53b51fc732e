package com.vallelia.ajio.store.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.vallelia.ajio.R;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.myaccount.SignIn;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A store's landing page, opened in home as home's navigation opens a "storelandingpage" category. */
@RunWith(RobolectricTestRunner.class)
public class StoreLandingPageFragmentTest {

    @Test
    public void theStorePageShowsItsCategoriesContent() {
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.getFragmentNavManager().addStoreLandingPageFragment("women", home.getParentFragment());
        SignIn.idleUntil(() -> page(home) != null && page(home).getView() != null
                && SignIn.texts(page(home).getView()).contains("Kurtas, Dresses, Handbags"));
        Fragment page = page(home);
        assertTrue(String.valueOf(page), page instanceof StoreLandingPageFragment);
        // data.json: the page's title row names the women's sub-categories, in order
        assertTrue(SignIn.texts(page.getView()).toString(), SignIn.texts(page.getView()).contains("Kurtas, Dresses, Handbags"));
    }

    private static Fragment page(AjioHomeActivity home) {
        return home.getParentFragment().getChildFragmentManager().findFragmentById(R.id.home_content);
    }
}
