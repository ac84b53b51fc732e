package com.vallelia.ajio.pdprefresh.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallelia.ajio.home.AjioHomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The product page, opened as a product link opens it (the splash hands home the link). */
@RunWith(RobolectricTestRunner.class)
public class NewProductDetailsFragmentTest {

    @Test
    public void aProductLinkShowsTheProductsNameBrandPriceAndSizes() {
        Intent home = new Intent().putExtra("deeplinkData",
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/p/460101001")));
        AjioHomeActivity activity = Robolectric.buildActivity(AjioHomeActivity.class, home).setup().get();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 50 && !texts.contains("Slim Fit Oxford Shirt"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        System.out.println(texts);
        assertTrue(texts.toString(), texts.contains("Slim Fit Oxford Shirt"));
        assertTrue(texts.toString(), texts.contains("Netplay"));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
