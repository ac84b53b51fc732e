package com.vallelia.ajio.ondemand.customercare.help;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.utility.AppConstants;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Self-help for an order (CCItemHelpActivity, as an order's "need help" opens it): the line's questions and actions for its status. */
@RunWith(RobolectricTestRunner.class)
public class CCItemHelpActivityTest {

    @Test
    public void theHelpShowsTheQuestionsAndActionsOfTheLinesStatus() {
        SignIn.asAsha();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CCItemHelpActivity.class)
                .putExtra(AppConstants.ORDER_CODE, "FN1000002").putExtra("SCREEN_NAME", AppConstants.ORDER_MANAGEMENT_SCREEN);
        CCItemHelpActivity activity = Robolectric.buildActivity(CCItemHelpActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("When will my item arrive?"));

        // FN1000002's first line is shipped: the shipped questions and the track action
        List<String> texts = SignIn.texts(root);
        assertTrue(texts.toString(), texts.contains("When will my item arrive?"));
        assertTrue(texts.toString(), texts.contains("Can I cancel a shipped item?"));
        assertTrue(texts.toString(), texts.contains("Track item"));
        assertTrue(texts.toString(), !texts.contains("How do I return this item?"));
    }
}
