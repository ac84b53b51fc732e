/*
 * Walks a signed-in user from the order list to the bank-refund screen under Robolectric and
 * checks how that screen treats the IFSC code. The test opens MyAccountActivity on the orders and
 * clicks the refunded order's row. It scrolls the order details until the return row is bound,
 * takes the intent its transfer control starts, and builds ReturnImpsActivity from it. It then
 * submits the form twice. Each step waits with SignIn.idleUntil, because every screen fills in
 * asynchronously.
 */
package com.vallelia.ajio.myaccount.order.imps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The refund-to-bank screen, as a returned order's details open it from the user's returns (the order list): its
 * return row's transfer control, then the server checks the bank details.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnImpsActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void hisReturnedOrderShowsItsReturnWhoseRefundToABankRefusesAMalformedIfsc() {
        // data.json: Ravi's FN1000003, return RT5000001 refunded 999
        SignIn.as("9000000002");
        // OPTYPE 10 with an empty OPBUNDLE has to open the account activity on the order list,
        // since the next wait looks for a "Refunded" line there.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class)
                .putExtra("OPTYPE", 10).putExtra("OPBUNDLE", new Bundle());
        MyAccountActivity orders = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        View root = orders.getWindow().getDecorView();
        // his returned order is among his orders, as his refunded line
        SignIn.idleUntil(() -> SignIn.withText(root, "Refunded") != null);
        View row = SignIn.withText(root, "Refunded");
        // The matched view is the text label, not the row; the climb stops at the first clickable
        // ancestor, which holds the row's click handling.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The details screen is ready once its header shows the order number.
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Order #FN1000003"));

        // below the shipment, its return with the refund and the transfer-to-bank control
        RecyclerView details = root.findViewById(R.id.fragment_od_rv);
        // The return row sits below the shipment and is off screen; scrolling by the list's own
        // height makes the RecyclerView bind it, and findViewById finds nothing until then.
        details.scrollBy(0, details.getHeight());
        SignIn.idleUntil(() -> root.findViewById(R.id.row_od_return_lbl_transfer) != null);
        List<String> shown = SignIn.texts(root);
        // The full text list is the failure message, so a miss shows everything that was on
        // screen.
        assertTrue(shown.toString(), shown.contains("Od return id: RT5000001") && shown.contains("Refunded"));
        View transfer = root.findViewById(R.id.row_od_return_lbl_transfer);
        assertEquals(View.VISIBLE, transfer.getVisibility());
        transfer.performClick();
        // Robolectric records a started activity instead of launching it, so the test builds
        // ReturnImpsActivity itself from that intent and keeps the extras the details screen put
        // in it.
        Intent next = shadowOf(orders).getNextStartedActivity();
        ReturnImpsActivity activity = Robolectric.buildActivity(ReturnImpsActivity.class, next).setup().get();
        SignIn.idleUntil(() -> activity.findViewById(R.id.et_refund_ifsccode) != null);

        // "HDFC123" has 7 characters, while a well-formed IFSC has 11 (four letters, a zero, six
        // more characters), so this submission must be refused.
        submit(activity, "50100012345678", "HDFC123");
        // The refusal comes as a dialog, whose views live in their own window rather than in the
        // activity's, so its texts are read from the dialog's decor view.
        SignIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        List<String> dialog = SignIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.toString(), dialog.contains("Enter a valid IFSC code"));

        // The same account with an 11-character code in IFSC shape ("HDFC" + "0" + "001234") is
        // expected to go through.
        submit(activity, "50100012345678", "HDFC0001234");
        SignIn.idleUntil(() -> SignIn.texts(activity.getWindow().getDecorView()).contains("Request imps success"));
        assertTrue(SignIn.texts(activity.getWindow().getDecorView()).toString(),
                SignIn.texts(activity.getWindow().getDecorView()).contains("Request imps success"));
    }

    /**
     * Both fields are set on every call, so the second submission fully replaces the first one's
     * values before submit is clicked.
     */
    private static void submit(ReturnImpsActivity activity, String account, String ifsc) {
        ((EditText) activity.findViewById(R.id.et_refund_accountnumber)).setText(account);
        ((EditText) activity.findViewById(R.id.et_refund_ifsccode)).setText(ifsc);
        activity.findViewById(R.id.submit_btn).performClick();
    }
}
