package com.vallelia.ajio.search.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.home.AjioHomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search screen, opened from home's search bar: the words typed bring the server's suggestions. */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentRefreshTest {

    @Test
    public void typingAWordSuggestsTheMatchingBrandsAndProducts() {
        AjioHomeActivity activity = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.openSearchScreen(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = activity.findViewById(R.id.search_etv);
        field.setText("denim");
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 50 && !texts.contains("Denimlab"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            texts.clear();
            collect(activity.getWindow().getDecorView(), texts);
        }
        System.out.println(texts);
        assertTrue(texts.toString(), texts.contains("Denimlab"));
        assertFalse(texts.toString(), texts.contains("Netplay"));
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
