package com.vallelia.ajio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallelia.ajio.launch.activity.SplashScreenActivity;

import java.time.Duration;
import java.util.ArrayList;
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
    public void homeShowsTheStoresTopCategories() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        Robolectric.buildActivity(SplashScreenActivity.class, main).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent fromSplash = shadowOf(app).getNextStartedActivity();
        assertEquals(AjioHomeActivity.class.getName(), fromSplash.getComponent().getClassName());

        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class, fromSplash).setup().get();
        View root = home.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && !texts.contains("Shop by category"); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            texts.clear();
            collect(root, texts);
        }
        // data.json: the AJIO store's top categories, in order, under the home page's title row
        assertTrue(texts.toString(), texts.contains("Shop by category"));
        assertTrue(texts.toString(), texts.contains("Men, Women, Kids"));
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
