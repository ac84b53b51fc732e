package com.vallelia.ajio.plp.fragment;

import static org.junit.Assert.assertFalse;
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

/** The product list, opened as a category link opens it (the splash hands home the link). */
@RunWith(RobolectricTestRunner.class)
public class ProductListFragmentTest {

    @Test
    public void aCategoryLinkListsThatCategorysProducts() {
        List<String> texts = open("https://shop.example/c/men-shirts", "Slim Fit Oxford Shirt");
        assertTrue(texts.toString(), texts.contains("Checked Casual Shirt"));
        assertTrue(texts.toString(), texts.contains("Linen Blend Shirt"));
        assertFalse(texts.toString(), texts.contains("Skinny Fit Jeans"));
    }

    private static List<String> open(String link, String awaited) {
        Intent home = new Intent().putExtra("deeplinkData", new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        AjioHomeActivity activity = Robolectric.buildActivity(AjioHomeActivity.class, home).setup().get();
        List<String> texts = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && !texts.contains(awaited); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        System.out.println(texts);
        assertTrue(texts.toString(), texts.contains(awaited));
        return texts;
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
