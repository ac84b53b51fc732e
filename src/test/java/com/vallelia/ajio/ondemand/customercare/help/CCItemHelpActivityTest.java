/*
 * Opens order self-help for two orders and checks what the status of each order's line brings up.
 * The first test expects the shipped line's questions and its "Continue shopping" action, and no
 * return question. The second presses "Raise complaint" twice on a delivered line. It expects a
 * ticket the first time and, the second time, a message naming when the earlier complaint was
 * raised. raise walks the whole view tree depth first and clicks every Button with that label.
 */
package com.vallelia.ajio.ondemand.customercare.help;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.utility.AppConstants;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Self-help for an order (CCItemHelpActivity, as an order's "need help" opens it): the line's questions and actions for its status. */
@RunWith(RobolectricTestRunner.class)
public class CCItemHelpActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theHelpShowsTheQuestionsAndActionsOfTheLinesStatus() {
        SignIn.asAsha();
        // The order code selects the order, and SCREEN_NAME marks the screen as opened from order
        // management.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CCItemHelpActivity.class)
                .putExtra(AppConstants.ORDER_CODE, "FN1000002").putExtra("SCREEN_NAME", AppConstants.ORDER_MANAGEMENT_SCREEN);
        CCItemHelpActivity activity = Robolectric.buildActivity(CCItemHelpActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The questions arrive from the server; the first shipped question appearing means the
        // screen is filled.
        SignIn.idleUntil(() -> SignIn.texts(root).contains("When will my item arrive?"));

        // FN1000002's first line is shipped: the shipped questions and its action's button (continue shopping)
        List<String> texts = SignIn.texts(root);
        assertTrue(texts.toString(), texts.contains("When will my item arrive?"));
        assertTrue(texts.toString(), texts.contains("Can I cancel a shipped item?"));
        assertTrue(texts.toString(), texts.contains("Continue shopping"));
        // A return question belongs to another status, so for a shipped line it must be absent.
        assertTrue(texts.toString(), !texts.contains("How do I return this item?"));
    }

    @Test
    public void raisingAComplaintGivesATicketOnceAndThenNamesTheFirst() {
        SignIn.asAsha();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CCItemHelpActivity.class)
                .putExtra(AppConstants.ORDER_CODE, "FN1000005").putExtra("SCREEN_NAME", AppConstants.ORDER_MANAGEMENT_SCREEN);
        CCItemHelpActivity activity = Robolectric.buildActivity(CCItemHelpActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // The button appears only once the delivered line's actions have loaded.
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Raise complaint"));

        // FN1000005's line is delivered (data.json customerCare.statusActions); a second complaint on it is the first's duplicate
        raise(root);
        // The ticket number varies, so only its "INC" prefix is matched.
        SignIn.idleUntil(() -> SignIn.texts(root).stream().anyMatch(t -> t.startsWith("Complaint raised. Ticket ID: INC")));
        // A second complaint on the same line is expected to be reported as a duplicate instead of
        // getting a new ticket.
        raise(root);
        // The duplicate message carries the earlier complaint's raise date from the server data.
        SignIn.idleUntil(() -> SignIn.texts(root).contains("A complaint for this item was already raised on 2026-12-15"));
        assertTrue(SignIn.texts(root).toString(), SignIn.texts(root).contains("A complaint for this item was already raised on 2026-12-15"));
    }

    /**
     * Every matching Button in the tree is clicked, not only the first; any other view that is not
     * a ViewGroup is left alone.
     */
    private static void raise(View v) {
        if (v instanceof android.widget.Button && "Raise complaint".contentEquals(((android.widget.Button) v).getText())) {
            v.performClick();
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                raise(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
    }
}
