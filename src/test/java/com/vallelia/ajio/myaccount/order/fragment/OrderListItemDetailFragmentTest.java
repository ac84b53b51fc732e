/*
 * Drives the order-details screen through Robolectric: each test signs a user in, opens an order
 * either straight in MyAccountActivity with OPTYPE 5 through open, or through the home activity's
 * fragment interaction through onHome, then idles the main looper until the expected text shows
 * before acting. Actions go through real views, clickable spans, dialogs and the intents an
 * activity starts, and outcomes are read back from view texts, toasts, written files or the next
 * started intent. Tests that need the fetched config run the start's config job first and forget
 * it in a finally block, so a failing assertion still leaves no config behind for the next test.
 */
package com.vallelia.ajio.myaccount.order.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.config.ConfigWorkerTest;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;
import com.vallelia.ajio.myaccount.order.cancel.CancelReasonFragment;
import com.vallelia.ajio.ondemand.customercare.view.activity.CustomerCareActivity;
import com.vallelia.ajio.payment.data.PEFragmentData;
import com.vallelia.ajio.payment.fragment.CheckoutFragment;
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment;
import com.vallelia.ajio.payment.view.PaymentActivity;
import com.vallelia.ajio.payment.view.PaymentActivityTest;
import com.vallelia.ajio.web.CustomWebViewActivity;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.FileStorage;

/** Order details (MyAccountActivity, OPTYPE 5, as the order list opens it): the order loaded from the server, its shipments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderListItemDetailFragmentTest {

    /**
     * JUnit builds a new test-class instance for each test, so each test gets its own rule object.
     */
    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * Signs in first because the order is loaded for the signed-in user; the order code travels
     * under "product_code" inside the OPBUNDLE extra, and the method returns only after
     * SignIn.idleUntil has seen the "Order #" heading for that code, so callers can read the
     * screen at once.
     */
    private static MyAccountActivity open(String mobile, String order) {
        SignIn.as(mobile);
        Bundle bundle = new Bundle();
        bundle.putString("product_code", order);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class)
                .putExtra("OPTYPE", 5).putExtra("OPBUNDLE", bundle);
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class, intent).setup().get();
        // Waiting on the heading rather than idling for a fixed time ties readiness to the
        // server's answer having been bound to the views.
        SignIn.idleUntil(() -> SignIn.texts(activity.getWindow().getDecorView()).contains("Order #" + order));
        return activity;
    }

    @Test
    public void theOrderDetailsShowItsLinesAndStatus() {
        MyAccountActivity activity = open("9000000001", "FN1000002");

        // the order the server answered heads the screen, its two shipped lines one shipment
        List<String> texts = SignIn.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Order #FN1000002"));
        assertTrue(texts.toString(), texts.contains("Shipment 1/1"));
    }

    @Test
    public void aShipmentOnItsWayShowsItsTrackingAndItsLinkOpensTheCarriersPage() {
        MyAccountActivity activity = open("9000000001", "FN1000002");
        // data.json's tracking of FN1000002: its steps with their dates, the expected day, then the carrier's page
        List<String> texts = SignIn.texts(activity.getWindow().getDecorView());
        // containsAll compares whole view texts, so the strings must match exactly, including the
        // double space after "Shipped".
        assertTrue(texts.toString(), texts.containsAll(List.of("Shipped  Fri, 11 Dec 2026, 7:30 PM", "Expected delivery Thu, 17 Dec")));
        SignIn.withText(activity.getWindow().getDecorView(), activity.getString(R.string.track_shipment)).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would not return the same intent.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the end of the URL is checked, so the carrier's host may vary while the tracking
        // number must close the path; the URL doubles as the failure message.
        assertTrue(page.getStringExtra(CustomWebViewActivity.EXTRA_URL), page.getStringExtra(CustomWebViewActivity.EXTRA_URL).endsWith("/track/SW77001002"));
    }

    @Test
    public void theLinesNoShipmentHoldsShowAsConfirmedOrCancelled() {
        // Kiran's FN1000010: the shirt (size S) not yet shipped (to 560001, 3 days from 14 Dec), the polo cancelled
        List<String> texts = SignIn.texts(open("9000000004", "FN1000010").getWindow().getDecorView());
        // Each entry is one view's whole text, so the size "S" must sit in a view of its own.
        assertTrue(texts.toString(), texts.containsAll(List.of("Linen Blend Shirt", "S", "Od confirmed", "Striped Polo T-Shirt", "Od cancelled")));
        // The prefix match leaves the rest of the formatted estimate free and pins only that it
        // contains the day number 19, three days after the 14th.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Estimated delivery format: ") && t.contains("19")));
    }

    @Test
    public void anOrderWhosePaymentIsPendingIsPaidByCashOnDeliveryFromItsRetryPayment() {
        // Pooja's FN1000068 (u-1068, which no other test uses) waits for its payment: its details offer Retry payment
        MyAccountActivity activity = open("9000000068", "FN1000068");
        View retry = activity.findViewById(R.id.retry_payment);
        // isShown also requires every ancestor to be visible, which is stronger than checking the
        // button's own visibility.
        assertTrue(retry.isShown());
        retry.performClick();
        Intent payment = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());

        // the payment is that order's (649), and cash on delivery places it
        PeCheckoutFragment options = PaymentActivityTest.openTheCheckout(payment);
        // Non-null payment instruments mark that the checkout has loaded its options, which the
        // reads below depend on.
        SignIn.idleUntil(() -> options.getPeSharedViewModel().getPaymentInstruments() != null);
        assertEquals("FN1000068", options.getPeSharedViewModel().getTenantResponse().getOrder().getOrderId());
        // The 0.01 delta absorbs float rounding of the order amount 649.
        assertEquals(649f, options.getPeSharedViewModel().getTenantResponse().getOrder().getAmount(), 0.01f);
        // The payment options live in the recycler view of the parent CheckoutFragment, not in the
        // options fragment itself.
        View cod = PaymentActivityTest.row(((CheckoutFragment) options.requireParentFragment()).getRecyclerView(), "Cash On Delivery");
        PaymentActivityTest.tap(cod, "Cash On Delivery");
        // The LiveData value from before the Place Order tap is handed to payNowAnswer alongside
        // the fragment, so it has the earlier value to compare a new answer against.
        DataCallback<PEFragmentData> before = options.getPeSharedViewModel().getPeFragmentDataLD().getValue();
        PaymentActivityTest.tap(cod, "Place Order");
        String answer = PaymentActivityTest.payNowAnswer(options, before);
        assertTrue(answer, answer.contains("\"code\":\"FN1000068\""));
        // Opening again signs in and builds a fresh activity, so the status comes from a new load
        // rather than from the screen that placed the order.
        MyAccountActivity again = open("9000000068", "FN1000068");
        assertTrue(SignIn.texts(again.getWindow().getDecorView()).contains("Od confirmed"));
        // With the payment placed the order is confirmed, and the Retry payment button must no
        // longer be shown.
        assertFalse(again.findViewById(R.id.retry_payment).isShown());
    }

    @Test
    public void aShipmentsInvoiceIsDownloaded() throws Exception {
        // The config is fetched before the screen opens so the details are built with it; the
        // finally block forgets it so other tests start without it.
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        try {
            MyAccountActivity activity = open("9000000001", "FN1000002");
            View invoice = activity.findViewById(R.id.row_od_lbl_invoice);
            assertEquals(View.VISIBLE, invoice.getVisibility());
            invoice.performClick();
            // The filter wants both the order's file-name prefix and a non-empty file, so a file
            // that is created but not yet written does not end the wait.
            FilenameFilter ofTheOrder = (d, n) -> n.startsWith("AJIO_FN1000002") && new File(d, n).length() > 0;
            SignIn.idleUntil(() -> new File(FileStorage.directory).listFiles(ofTheOrder).length > 0);

            // the shipment's invoice, its lines' total, written to Downloads
            File[] pdfs = new File(FileStorage.directory).listFiles(ofTheOrder);
            // ISO-8859-1 maps each byte to exactly one char, so the PDF's binary bytes survive the
            // conversion and its text operands such as "(Total 1,948)" can be searched as literal
            // strings.
            String pdf = new String(Files.readAllBytes(pdfs[0].toPath()), StandardCharsets.ISO_8859_1);
            assertTrue(pdf, pdf.contains("(Tax invoice 10000021 of order FN1000002)") && pdf.contains("(Total 1,948)"));
            // String.valueOf turns a missing toast into "null" so the wait does not throw; it ends
            // once the latest toast is no longer the "Downloading" one.
            SignIn.idleUntil(() -> !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Downloading"));
            assertEquals("Invoice Downloaded to the Downloads directory.", ShadowToast.getTextOfLatestToast());
        } finally {
            ConfigWorkerTest.forgetFetchedConfig();
        }
    }

    @Test
    public void aShipmentIsMarkedDeliveredWithItsInvoiceNumber() throws Exception {
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
        try {
            // Meera's FN1000008 is on its way; its invoice number is 10000081
            MyAccountActivity activity = open("9000000003", "FN1000008");
            TextView footer = activity.findViewById(R.id.row_od_tv_footer);
            Spanned text = (Spanned) footer.getText();
            // Spans react to touch through the text's movement method, not to performClick, so the
            // footer's first ClickableSpan is invoked directly with the footer as its view.
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(footer);
            SignIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("MARK_DELIVERED") != null);
            View sheet = activity.getSupportFragmentManager().findFragmentByTag("MARK_DELIVERED").requireView();
            // The four digit boxes take the invoice number's last four digits; "0082" differs from
            // the 0081 ending of 10000081 only in the fourth box, so the retry below rewrites just
            // that box.
            int[] digits = {R.id.fmd_et_inv_digit_1, R.id.fmd_et_inv_digit_2, R.id.fmd_et_inv_digit_3, R.id.fmd_et_inv_digit_4};
            for (int i = 0; i < 4; i++) {
                ((TextView) sheet.findViewById(digits[i])).setText(String.valueOf("0082".charAt(i)));
            }
            sheet.findViewById(R.id.fmd_tv_mark_as_delivered).performClick();
            SignIn.idleUntil(() -> ShadowAlertDialog.getLatestDialog() != null);
            AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            // The positive button confirms the mark-delivered request and sends the entered digits
            // to the server.
            confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // wrong digits: the server's refusal shows on the sheet, which stays for the corrected digit
            TextView error = sheet.findViewById(R.id.fmd_tv_invoice_error_message);
            SignIn.idleUntil(() -> error.getText().length() > 0);
            assertEquals("The invoice number does not match this shipment", error.getText().toString());
            assertEquals(View.VISIBLE, error.getVisibility());
            ((TextView) sheet.findViewById(R.id.fmd_et_inv_digit_4)).setText("1");
            sheet.findViewById(R.id.fmd_tv_mark_as_delivered).performClick();
            // The refused first attempt's dialog stays the latest one until another is shown, so
            // the wait compares by identity for the new confirmation.
            SignIn.idleUntil(() -> ShadowAlertDialog.getLatestDialog() != confirm);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The expected toast is read from the string resource so the check follows whatever
            // text the app's resources hold.
            String validated = activity.getString(R.string.invoice_validated_message);
            SignIn.idleUntil(() -> validated.equals(ShadowToast.getTextOfLatestToast()));

            assertEquals(validated, ShadowToast.getTextOfLatestToast());
            // Reopening the order checks that the server now reports the shipment as delivered,
            // not just that a toast appeared.
            assertTrue(SignIn.texts(open("9000000003", "FN1000008").getWindow().getDecorView()).contains("Delivered"));
        } finally {
            ConfigWorkerTest.forgetFetchedConfig();
        }
    }

    @Test
    public void withMarkingOffAShipmentsMarkDeliveredLinkExplainsTheDelay() {
        MyAccountActivity activity = open("9000000001", "FN1000002");
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the phrase, ignoring case, and
        // the first match is taken as the footer.
        activity.getWindow().getDecorView().findViewsWithText(found, "Mark this shipment as delivered", View.FIND_VIEWS_WITH_TEXT);
        TextView footer = (TextView) found.get(0);
        Spanned text = (Spanned) footer.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(footer);
        Fragment details = activity.getSupportFragmentManager().findFragmentByTag("order_detail");
        // The explanation sheet is added to the details fragment's child manager, not to the
        // activity's, so it is looked up there.
        SignIn.idleUntil(() -> details.getChildFragmentManager().findFragmentByTag("MarkasDeliveredOdBottomSheetFragment") != null);
        View sheet = details.getChildFragmentManager().findFragmentByTag("MarkasDeliveredOdBottomSheetFragment").requireView();

        assertEquals(activity.getString(R.string.mark_delivered_delay_msg), ((TextView) sheet.findViewById(R.id.od_markasdelivered_tv_desc)).getText().toString());
        // No activity-level MARK_DELIVERED sheet means the link explained the delay instead of
        // opening the invoice-entry sheet used in the previous test.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("MARK_DELIVERED"));
    }

    @Test
    public void aDeliveredShipmentsReturnIsPrepared() {
        // Meera's FN1000009 was delivered on 2026-12-10, within the 15 days' window
        MyAccountActivity activity = open("9000000003", "FN1000009");
        activity.findViewById(R.id.row_od_btn_return).performClick();
        OrderListItemDetailFragment shown = (OrderListItemDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("order_detail");
        // The fragment's returnItemDetails field is read directly; its becoming non-null is the
        // sign that the return data has loaded.
        SignIn.idleUntil(() -> shown.returnItemDetails != null);

        // the shipment's returnable line, with the return reasons, for the return screens
        assertEquals("460201002_M", shown.returnItemDetails.getConsignment().getEntries().get(0).getOrderEntry().getProduct().getCode());
        // The first reason in the list is checked, so the order of reasons as answered matters.
        assertEquals("Size too small", shown.returnItemDetails.getReturnReasons().get(0));
        // and, its L still in stock, it may be exchanged
        assertTrue(shown.returnItemDetails.getConsignment().getEntries().get(0).getOrderEntry().isExchangeEligibleAtProdLevel());
    }

    /** Home opens a page of the order list (operation 1 an order's details, 2 a return's) as the list and the details ask. */
    private static Fragment onHome(String mobile, int operation, String order, String returnId, String tag) {
        SignIn.as(mobile);
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        // The requested page is added to the child manager of home's parent fragment, so that
        // fragment must exist before the interaction is sent.
        SignIn.idleUntil(() -> home.getParentFragment() != null);
        Bundle bundle = new Bundle();
        bundle.putString("product_code", order);
        // Bundle accepts a null value here, which is what order-details callers pass as the return
        // id.
        bundle.putString("return_refund_return_id", returnId);
        // OrderListFragment.TAG names the asking fragment, as the list and the details do;
        // operation 1 asks for an order's details, 2 for a return's.
        home.onFragmentInteraction(OrderListFragment.TAG, operation, bundle);
        SignIn.idleUntil(() -> home.getParentFragment().getChildFragmentManager().findFragmentByTag(tag) != null);
        return home.getParentFragment().getChildFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void aConfirmedLinesCancelIsConfirmedThenAsksItsReason() {
        // Kiran's FN1000010: the shirt is confirmed, not yet shipped
        Fragment details = onHome("9000000004", 1, "FN1000010", null, "OrderListItemDetailFragment");
        // The confirmed line's action view exists only after its row is bound, so the wait checks
        // for it as well as for the fragment's view.
        SignIn.idleUntil(() -> details.getView() != null && details.requireView().findViewById(R.id.row_od_confirm_tv_action) != null);
        details.requireView().findViewById(R.id.row_od_confirm_tv_action).performClick();
        SignIn.idleUntil(() -> details.getChildFragmentManager().findFragmentByTag("cancelOdFragment") != null);
        DialogFragment sheet = (DialogFragment) details.getChildFragmentManager().findFragmentByTag("cancelOdFragment");
        assertTrue(SignIn.texts(sheet.requireView()).contains("Are you sure cancel this item"));
        sheet.requireView().findViewById(R.id.od_cancel_btn_ok).performClick();
        // The cancel-reason screen goes into home's parent fragment, so the activity is taken from
        // the details fragment to reach it.
        AjioHomeActivity home = (AjioHomeActivity) details.requireActivity();
        SignIn.idleUntil(() -> home.getParentFragment().getChildFragmentManager().findFragmentByTag("cancel_order_tag") != null);
        CancelReasonFragment reasons = (CancelReasonFragment) home.getParentFragment().getChildFragmentManager().findFragmentByTag("cancel_order_tag");
        // The wait wants more than one spinner entry and the check reads position 1, so the first
        // server reason is expected at index 1.
        SignIn.idleUntil(() -> reasons.reasonSpinner != null && reasons.reasonSpinner.getCount() > 1);

        // the cancellation screen for that line, with the server's reasons
        assertEquals("Ordered by mistake", reasons.reasonSpinner.getItemAtPosition(1));
    }

    @Test
    public void anOrdersHelpListsItsLinesAndThePickedLinesHelpShowsItsTopics() {
        // Asha's FN1000002: the sling bag and the kids' T-shirt, both shipped
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Fragment details = onHome("9000000001", 1, "FN1000002", null, "OrderListItemDetailFragment");
        SignIn.idleUntil(() -> details.getView() != null && SignIn.texts(details.requireView()).contains("Order #FN1000002"));
        details.requireView().findViewById(R.id.order_list_lbl_help).performClick();
        SignIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && SignIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Graphic Print Crew-Neck T-Shirt") != null);
        View lines = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(SignIn.texts(lines).toString(), SignIn.texts(lines).containsAll(List.of("Quilted Sling Bag", "Graphic Print Crew-Neck T-Shirt")));
        View tShirt = SignIn.withText(lines, "Graphic Print Crew-Neck T-Shirt");
        // The product name's own view may not be clickable, so the walk climbs to the first
        // clickable ancestor, the row the user would tap.
        while (!tShirt.isClickable()) {
            tShirt = (View) tShirt.getParent();
        }
        tShirt.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        SignIn.idleUntil(() -> shadowOf(details.requireActivity()).peekNextStartedActivity() != null);

        // the T-shirt's help: it and the questions of its status
        Intent next = shadowOf(details.requireActivity()).getNextStartedActivity();
        assertEquals(CustomerCareActivity.class.getName(), next.getComponent().getClassName());
        // Building CustomerCareActivity from the captured intent renders the help screen exactly
        // as that intent asks.
        View help = Robolectric.buildActivity(CustomerCareActivity.class, next).setup().get().getWindow().getDecorView();
        SignIn.idleUntil(() -> SignIn.texts(help).contains("When will my item arrive?"));
        assertTrue(SignIn.texts(help).toString(), SignIn.texts(help).containsAll(List.of("Graphic Print Crew-Neck T-Shirt", "When will my item arrive?")));
        // The sling bag's absence shows that the help is for the picked line only.
        assertFalse(SignIn.texts(help).toString(), SignIn.texts(help).contains("Quilted Sling Bag"));
    }

    @Test
    public void aOneLineOrdersHelpOpensThatLinesHelp() {
        // Asha's delivered FN1000001: its jeans alone
        MyAccountActivity activity = open("9000000001", "FN1000001");
        // With a single line no picking dialog appears; the tap starts the help activity directly,
        // so the intent is read without waiting.
        activity.findViewById(R.id.order_list_lbl_help).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerCareActivity.class.getName(), next.getComponent().getClassName());
        View help = Robolectric.buildActivity(CustomerCareActivity.class, next).setup().get().getWindow().getDecorView();
        SignIn.idleUntil(() -> SignIn.texts(help).contains("How do I return this item?"));
        assertTrue(SignIn.texts(help).toString(), SignIn.texts(help).containsAll(List.of("Skinny Fit Jeans", "How do I return this item?")));
    }

    @Test
    public void aRefundedReturnsTotalOpensItsRefundBreakup() {
        // Ravi's FN1000003: its return RT5000001 refunded Rs. 999 to the prepaid order's payment
        MyAccountActivity activity = open("9000000002", "FN1000003");
        activity.findViewById(R.id.row_od_return_tv_totalAmount).performClick();
        // The breakup dialog is shown synchronously by the tap, so it is read at once without
        // idling.
        View breakup = ShadowDialog.getLatestDialog().findViewById(R.id.refundDetailContainer);

        // its part (the mode, the amount), then the total
        assertEquals(List.of("PREPAID", "999.00", "999.00"), SignIn.texts(breakup));
    }

    @Test
    public void theOrdersInfoLinkOpensTheReturnsPage() throws Exception {
        MyAccountActivity activity = open("9000000001", "FN1000002");
        activity.findViewById(R.id.order_list_lbl_info).performClick();

        // the order's returnInfoUrl: the stand-in's returns FAQ, from data.json's customerCare topics
        String url = shadowOf(activity).getNextStartedActivity().getStringExtra(CustomWebViewActivity.EXTRA_URL);
        // The URL is opened from the test JVM, and try-with-resources closes the stream even when
        // the assertion fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<h2>Returns and refunds</h2>"));
        }
    }

    @Test
    public void aReturnsDetailsShowItsState() {
        // Dev's FN1000007: its return RT5000002 is requested
        Fragment details = onHome("9000000005", 2, "FN1000007", "RT5000002", "RETURN_ORDER");
        // Operation 2 with the return id opens the return's page under the RETURN_ORDER tag
        // instead of the order's details.
        SignIn.idleUntil(() -> details.getView() != null && SignIn.texts(details.requireView()).contains("Return requested"));

        assertTrue(SignIn.texts(details.requireView()).toString(), SignIn.texts(details.requireView()).contains("Return requested"));
    }
}
