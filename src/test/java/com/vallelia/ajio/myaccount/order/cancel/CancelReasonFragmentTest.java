/*
 * Drives the cancel screen for one order line against the test shop server and checks the outcome
 * two ways: through the fragment's cancel observable, and through the line's entryStatus read back
 * over HTTP. The cancel helper performs the whole UI sequence and returns only once the request
 * has settled, so each test only asserts.
 */
package com.vallelia.ajio.myaccount.order.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/** Cancelling an order line (CancelReasonFragment, as home opens it with the line and the order): the reasons come from the server, a cancel moves the line's state. */
@RunWith(RobolectricTestRunner.class)
public class CancelReasonFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * Signs in, hosts the fragment in MyAccountActivity, picks the reason at index 1, submits, and
     * blocks until the observable's status is no longer LOADING. It returns the fragment so a test
     * can read the final status and the button's state.
     */
    private CancelReasonFragment cancel(String orderNo, String entryJson) {
        SignIn.asAsha();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class).putExtra("OPTYPE", -1);
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        CancelReasonFragment fragment = CancelReasonFragment.newInstance(entryJson, orderNo);
        activity.addFragment(fragment, CancelReasonFragment.TAG);
        // The reasons arrive asynchronously; a count above 1 is needed because index 1 is read and
        // selected next.
        SignIn.idleUntil(() -> fragment.reasonSpinner != null && fragment.reasonSpinner.getCount() > 1);
        assertEquals("Ordered by mistake", fragment.reasonSpinner.getItemAtPosition(1));
        fragment.reasonSpinner.setSelection(1);
        // Runs the selection callback queued on the main looper, so the fragment holds the reason
        // before submit is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.submitButton.performClick();
        // A null value means no request has been made yet, and LOADING means one is in flight;
        // both are waited out so that no test asserts on a passing state.
        SignIn.idleUntil(() -> fragment.cancelOrderViewModel.getCancelOrderObservable().getValue() != null
                && fragment.cancelOrderViewModel.getCancelOrderObservable().getValue().getStatus() != DataCallback.LOADING);
        return fragment;
    }

    /**
     * Reads the order straight from the server, so the assertion checks what the server stored and
     * not what the app shows. The line argument indexes the entries array, so 0 is the first line.
     */
    private static String lineStatus(String orderNo, int line) throws Exception {
        try (InputStream in = new URL(ShopServer.address() + "/order/order_details/asha@example.com/" + orderNo).openStream()) {
            JsonObject order = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return order.getAsJsonArray("entries").get(line).getAsJsonObject().get("entryStatus").getAsString();
        }
    }

    @Test
    public void aConfirmedLineIsCancelled() throws Exception {
        CancelReasonFragment fragment = cancel("FN1000004", "{\"entryNumber\":0,\"product\":{\"code\":\"460101002_M\",\"name\":\"Checked Casual Shirt\"}}");

        assertEquals(DataCallback.SUCCESS, fragment.cancelOrderViewModel.getCancelOrderObservable().getValue().getStatus());
        assertEquals("CANCELLED", lineStatus("FN1000004", 0));
    }

    @Test
    public void aShippedLineCannotBeCancelled() throws Exception {
        CancelReasonFragment fragment = cancel("FN1000002", "{\"entryNumber\":0,\"product\":{\"code\":\"460203001_One Size\",\"name\":\"Quilted Sling Bag\"}}");

        // The server refuses the cancel, and submit stays enabled so the user can try again.
        assertEquals(DataCallback.FAILURE, fragment.cancelOrderViewModel.getCancelOrderObservable().getValue().getStatus());
        assertTrue(fragment.submitButton.isEnabled());
        assertEquals("SHIPPED", lineStatus("FN1000002", 0));
    }
}
