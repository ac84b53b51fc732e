package com.vallelia.ajio.home.category.revamp;

import static com.vallelia.ajio.myaccount.SignIn.idleUntil;
import static com.vallelia.ajio.myaccount.SignIn.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.myaccount.SignIn;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The brands page that a /brands link opens on home (BrandsLinkHandler): the store's brands; a tap lists one's products. */
@RunWith(RobolectricTestRunner.class)
public class LuxBrandFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    @Config(qualifiers = "h2000dp") // every brand and every card of the listing on the screen
    public void theBrandsPageListsTheShopsBrandsAndATapListsTheBrandsProducts() {
        SignIn.asGuest();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/brands"));
        View root = Robolectric.buildActivity(AjioHomeActivity.class, new Intent().putExtra("deeplinkData", link))
                .setup().get().getWindow().getDecorView();
        idleUntil(() -> texts(root).contains("Netplay"));
        // data.json: the brands of the AJIO store's products; Luxe's Tissot is not one
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("Avaasa", "Denimlab", "John Players", "Netplay")));
        assertFalse(texts(root).toString(), texts(root).contains("Tissot"));

        SignIn.withText(root, "Netplay").performClick();
        idleUntil(() -> texts(root).contains("2 item(s)"));
        // Netplay's two shirts, not John Players' one
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("2 item(s)", "Slim Fit Oxford Shirt", "Linen Blend Shirt")));
        assertFalse(texts(root).toString(), texts(root).contains("Checked Casual Shirt"));
    }
}
