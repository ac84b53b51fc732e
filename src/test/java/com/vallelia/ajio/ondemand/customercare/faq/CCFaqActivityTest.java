/*
 * Opens the customer-care FAQ without any sign-in, waits for the server's topics and questions,
 * and checks that a question's answer appears only after its row is tapped. The answer is matched
 * against all texts joined with "|", so it counts even inside a longer text, whereas a contains
 * check on the list needs an exact text.
 */
package com.vallelia.ajio.ondemand.customercare.faq;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.myaccount.SignIn;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Customer care's FAQ (CCFaqActivity): the topics and questions of the server; a tapped question shows its answer. */
@RunWith(RobolectricTestRunner.class)
public class CCFaqActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * The question whose answer is shown only after its row is tapped.
     */
    private static final String QUESTION = "How long do I have to return an item?";
    // the answer carries the config's return window (15 days)
    private static final String ANSWER = "A delivered item can be returned within 15 days of its delivery, from My Orders.";

    @Test
    public void theFaqShowsTopicsAndATappedQuestionOpensToItsAnswer() {
        CCFaqActivity activity = Robolectric.buildActivity(CCFaqActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The server's questions arrive asynchronously; this one being shown means the list is
        // filled.
        SignIn.idleUntil(() -> SignIn.texts(root).contains(QUESTION));

        List<String> texts = SignIn.texts(root);
        assertTrue(texts.toString(), texts.contains("Returns and refunds"));
        assertTrue(texts.toString(), texts.contains("Delivery"));
        // Before any tap, the answer text is nowhere on screen.
        assertFalse(texts.toString(), String.join("|", texts).contains(ANSWER));

        RecyclerView list = activity.findViewById(R.id.fragment_ccitemhelp_rv);
        // Only the rows that are currently laid out are searched; the first row holding the
        // question has its row_cc_faq_layout clicked, and the loop stops there.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (SignIn.texts(list.getChildAt(i)).contains(QUESTION)) {
                list.getChildAt(i).findViewById(R.id.row_cc_faq_layout).performClick();
                break;
            }
        }
        // The answer appears after the click is processed, so the check waits for it.
        SignIn.idleUntil(() -> String.join("|", SignIn.texts(root)).contains(ANSWER));
        assertTrue(SignIn.texts(root).toString(), String.join("|", SignIn.texts(root)).contains(ANSWER));
    }
}
