package com.vallelia.ajio.home;

import static com.vallelia.ajio.myaccount.SignIn.idleUntil;
import static com.vallelia.ajio.myaccount.SignIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.launch.activity.SplashScreenActivity;
import com.vallelia.ajio.myaccount.SignIn;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home, opened as the splash opens it, shows the catalogue's home page from the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AjioHomeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeShowsTheStoresTopCategoriesAndTopRatedProducts() {
        View root = home();
        idleUntil(() -> texts(root).contains("Embroidered A-Line Kurta"));
        List<String> texts = texts(root);
        // data.json: the AJIO store's top categories, in order, under the home page's title row
        assertTrue(texts.toString(), texts.contains("Men, Women, Kids"));
        // the carousel: the store's best-rated product first, at its price
        assertTrue(texts.toString(), texts.contains("Top rated"));
        assertTrue(texts.toString(), texts.contains("Embroidered A-Line Kurta"));
        assertTrue(texts.toString(), texts.contains("₹1199"));
        // the first category's banner, fetched from the stand-in at the page's 150 x 100 size
        ImageView banner = root.findViewById(R.id.sub_row_imv_component);
        idleUntil(() -> banner.getDrawable() != null && banner.getDrawable().getIntrinsicHeight() == 100);
        assertEquals(150, banner.getDrawable().getIntrinsicWidth());
        assertEquals(100, banner.getDrawable().getIntrinsicHeight());
    }

    @Test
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

    private View home() {
        SignIn.asGuest();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Robolectric.buildActivity(SplashScreenActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent fromSplash = shadowOf(app).getNextStartedActivity();
        assertEquals(AjioHomeActivity.class.getName(), fromSplash.getComponent().getClassName());
        return Robolectric.buildActivity(AjioHomeActivity.class, fromSplash).setup().get().getWindow().getDecorView();
    }
}
