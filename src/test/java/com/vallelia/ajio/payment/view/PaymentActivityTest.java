package com.vallelia.ajio.payment.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.ShopSession;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.payment.ConfirmOrder;
import com.vallelia.ajio.data.database.dbhelper.CartDaoHelper;
import com.vallelia.ajio.launch.config.ConfigWorkerTest;
import com.vallelia.ajio.myaccount.giftcard.bottomsheet.BottomSheetAddGiftCardFragment;
import com.vallelia.ajio.payment.activity.OrderConfirmationActivity;
import com.vallelia.ajio.payment.data.PEFragmentData;
import com.vallelia.ajio.payment.data.PaymentInstanceData;
import com.vallelia.ajio.payment.fragment.CheckoutFragment;
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment;
import com.vallelia.ajio.payment.fragment.PesdkAddCardFragment;
import com.vallelia.ajio.payment.repo.PaymentApiRepo;
import com.vallelia.ajio.payment.utils.ConstantUtils;
import com.vallelia.ajio.services.data.Payment.Card;
import com.vallelia.ajio.services.data.Payment.PayNowRequest;
import com.vallelia.ajio.services.data.Payment.UPI;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.ShopServer;

/**
 * The payment screen as the account's saved-cards link opens it (HomeFragmentNavManager.launchPayments): the
 * checkout asks the payment service for its token and, once known, puts the payment options under it; paying
 * through them goes to the payment engine's pay-now, whose answer the checkout hands to place-order.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /** The payment options of the screen as the account's saved-cards link opens it. */
    public static PeCheckoutFragment openTheCheckout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class);
        Bundle data = new Bundle();
        data.putString("viewmode", "savedcard");
        data.putInt("envmode", 0);
        intent.putExtra("PaymentData", data);
        intent.putExtra("SAVEDCARD", true);
        intent.putExtra("isOrderPayment", false);
        intent.putExtra("toolbarTitle", "");
        return openTheCheckout(intent);
    }

    /** The payment options of the payment screen that the intent opens, once the checkout put them under it. */
    public static PeCheckoutFragment openTheCheckout(Intent intent) {
        PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        CheckoutFragment checkout = (CheckoutFragment) screen.getSupportFragmentManager().findFragmentByTag(CheckoutFragment.TAG);
        Fragment options = null;
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && options == null; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            options = checkout.getChildFragmentManager().findFragmentByTag(PeCheckoutFragment.TAG);
        }
        assertNotNull(options);
        return (PeCheckoutFragment) options;
    }

    /** The pay-now answer the options hand to the checkout (the shared view model's fragment data). */
    public static String payNowAnswer(PeCheckoutFragment options, DataCallback<PEFragmentData> before) {
        SignIn.idleUntil(() -> options.getPeSharedViewModel().getPeFragmentDataLD().getValue() != before);
        return String.valueOf(options.getPeSharedViewModel().getPeFragmentDataLD().getValue().getData().getTransactionResponse());
    }

    @Test
    public void theCheckoutGetsThePaymentTokenForTheBagAndShowsThePaymentOptions() throws Exception {
        ShopSession.signIn();
        PeCheckoutFragment options = openTheCheckout();
        // Asha's bag (c-2001): 799 + 2 x 649 = 2,097 to pay.
        SignIn.idleUntil(() -> options.getPeSharedViewModel().getTenantResponse().getOrder().getAmount() == 2097f);
        assertEquals(2097f, options.getPeSharedViewModel().getTenantResponse().getOrder().getAmount(), 0.01f);
    }

    @Test
    public void aGatewayPaymentStaysUnpaidAndCashOnDeliveryEndsOnTheOrderConfirmation() throws Exception {
        // Nisha's bag (c-2006): a Ribbed Bodycon Dress, to a pin code that takes cash on delivery.
        ShopSession.signIn("nisha@example.com", "nisha-pass");
        PeCheckoutFragment options = openTheCheckout();
        // her bag's token (899 and 99 delivery, under the free-delivery threshold), not one an earlier checkout left
        SignIn.idleUntil(() -> options.getPeSharedViewModel().getTenantResponse() != null
                && options.getPeSharedViewModel().getTenantResponse().getOrder().getAmount() == 998f);
        assertEquals(998f, options.getPeSharedViewModel().getTenantResponse().getOrder().getAmount(), 0.01f);
        // net banking chosen, a bank tapped: its pay control shows the amount, and paying goes to the gateway
        RecyclerView rows = ((CheckoutFragment) options.requireParentFragment()).getRecyclerView();
        View netBanking = row(rows, "Net Banking");
        tap(netBanking, "Net Banking");
        tap(netBanking, "HDFC Bank");
        View pay = netBanking.findViewById(R.id.netbanking_bank_one).findViewById(R.id.proceed_btn_tv);
        SignIn.idleUntil(() -> pay.isShown());
        assertEquals("₹998.00", ((TextView) pay).getText().toString());
        DataCallback<PEFragmentData> before = options.getPeSharedViewModel().getPeFragmentDataLD().getValue();
        pay.performClick();
        String answer = payNowAnswer(options, before);
        assertTrue(answer, answer.contains("\"transactionStatus\":\"PENDING\"") && !answer.contains("orderData"));

        // cash on delivery chosen and its order placed
        View cod = row(rows, "Cash On Delivery");
        tap(cod, "Cash On Delivery");
        before = options.getPeSharedViewModel().getPeFragmentDataLD().getValue();
        tap(cod, "Place Order");
        answer = payNowAnswer(options, before);
        assertTrue(answer, answer.contains("\"transactionStatus\":\"SUCCESS\"") && answer.contains("orderData"));
        // the placed order opens its confirmation in place of the payment screen
        PaymentActivity screen = (PaymentActivity) options.requireActivity();
        SignIn.idleUntil(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderConfirmationActivity.class.getName(), next.getComponent().getClassName());
        CompletableFuture.runAsync(() -> CartDaoHelper.getCartDaoHelper().addItemToCartDao("460202002", 899.0)).join();
        OrderConfirmationActivity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the placed order's confirmation empties the bag kept on the device
        Supplier<Boolean> localBagEmpty = () -> CompletableFuture.supplyAsync(() -> CartDaoHelper.getCartDaoHelper().getAllCartEntity().isEmpty()).join();
        SignIn.idleUntil(localBagEmpty::get);
        assertTrue(localBagEmpty.get());
        List<String> shown = SignIn.texts(confirmation.getWindow().getDecorView());
        String code = ((ConfirmOrder) next.getParcelableExtra(OrderConfirmationActivity.ORDER_DATA)).getCartCode();
        assertTrue(answer, answer.contains("\"" + code + "\""));
        assertTrue(shown.toString(), shown.contains("Order ID " + code) && shown.contains("Ribbed Bodycon Dress") && shown.contains("998"));
        // the referral programme's bonus known, the referral row joins the page
        SignIn.idleUntil(() -> confirmation.findViewById(R.id.rw_parent) != null);
        assertNotNull(confirmation.findViewById(R.id.rw_parent));
    }

    @Test
    public void theCheckoutShowsHerSavedCardAndTheBanksOfTheData() throws Exception {
        ShopSession.signIn();
        PeCheckoutFragment options = openTheCheckout();
        // the options ask for the bag's price, and once it is validated, for the instruments
        View screen = options.requireActivity().getWindow().getDecorView();
        RecyclerView rows = ((CheckoutFragment) options.requireParentFragment()).getRecyclerView();
        SignIn.idleUntil(() -> SignIn.texts(screen).contains("Credit / Debit Card"));
        // Asha's one saved card, masked to its last four digits; under it, net banking with the first four banks of the data
        tap(row(rows, "Credit / Debit Card"), "Credit / Debit Card");
        SignIn.idleUntil(() -> SignIn.texts(screen).contains("4242"));
        assertTrue(SignIn.texts(screen).toString(), SignIn.texts(screen).contains("4242"));
        tap(row(rows, "Net Banking"), "Net Banking");
        List<String> shown = SignIn.texts(screen);
        assertTrue(shown.toString(), !shown.contains("5100") && shown.containsAll(List.of("HDFC Bank", "ICICI Bank", "State Bank of India", "Axis Bank")));
    }

    @Test
    public void herAjioCashShowsAsARowAndPaysPartOfTheBag() throws Exception {
        ShopSession.signIn();
        PeCheckoutFragment options = openTheCheckout();
        RecyclerView rows = ((CheckoutFragment) options.requireParentFragment()).getRecyclerView();
        // data.json's wallets u-1001: 300 + 150 cash, the row's balance once the wallets came
        SignIn.idleUntil(() -> SignIn.texts(rows).containsAll(List.of("AJIO Wallet", "\u20B9450.00")));
        assertTrue(SignIn.texts(rows).toString(), SignIn.texts(rows).containsAll(List.of("AJIO Wallet", "\u20B9450.00")));
        // ticked, it prices the bag again: 2,097 less 450
        rows.findViewById(R.id.walletClick).performClick();
        SignIn.idleUntil(() -> options.getPeSharedViewModel().getNetPayable() == 1647f);
        assertEquals(1647f, options.getPeSharedViewModel().getNetPayable(), 0.01f);
        // a bank's pay control asks the rest, and paying sends the cash with it to the gateway
        View netBanking = row(rows, "Net Banking");
        tap(netBanking, "Net Banking");
        tap(netBanking, "HDFC Bank");
        TextView pay = netBanking.findViewById(R.id.netbanking_bank_one).findViewById(R.id.proceed_btn_tv);
        SignIn.idleUntil(() -> pay.isShown() && "\u20B91,647.00".equals(pay.getText().toString()));
        assertEquals("\u20B91,647.00", pay.getText().toString());
        DataCallback<PEFragmentData> before = options.getPeSharedViewModel().getPeFragmentDataLD().getValue();
        pay.performClick();
        String answer = payNowAnswer(options, before);
        assertTrue(answer, answer.contains("\"transactionStatus\":\"PENDING\"") && !answer.contains("orderData"));
    }

    @Test
    public void theCardOptionOpensTheNewCardFormWhichRefusesABadNumberAndSendsAGoodOneToTheGateway() throws Exception {
        // Dev has no saved card: the option's name opens the new-card form in the checkout's place
        ShopSession.signIn("dev@example.com", "dev-pass");
        PeCheckoutFragment options = openTheCheckout();
        CheckoutFragment checkout = (CheckoutFragment) options.requireParentFragment();
        tap(row(checkout.getRecyclerView(), "Credit / Debit Card"), "Credit / Debit Card");
        PaymentActivity screen = (PaymentActivity) options.requireActivity();
        Fragment form = screen.getSupportFragmentManager().findFragmentByTag(PesdkAddCardFragment.TAG);
        assertTrue(form != null && form.requireView().isShown() && !checkout.requireView().isShown());
        View card = form.requireView();
        ((TextView) card.findViewById(R.id.card_number_et)).setText("4111 1111 1111 1112");
        ((TextView) card.findViewById(R.id.expiry_month_et)).setText("12");
        ((TextView) card.findViewById(R.id.expiry_year_et)).setText("2030");
        ((TextView) card.findViewById(R.id.card_name_et)).setText("Dev Nair");
        ((TextView) card.findViewById(R.id.card_cvv_et)).setText("123");
        DataCallback<PEFragmentData> before = options.getPeSharedViewModel().getPeFragmentDataLD().getValue();
        card.findViewById(R.id.proceed_btn_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the number fails the check: its error shows and nothing is paid
        assertTrue(card.findViewById(R.id.txt_invalid_card_error).isShown());
        assertTrue(options.getPeSharedViewModel().getPeFragmentDataLD().getValue() == before);
        ((TextView) card.findViewById(R.id.card_number_et)).setText("4111 1111 1111 1111");
        card.findViewById(R.id.proceed_btn_tv).performClick();
        // the gateway leaves its transaction unpaid: back on the checkout, no order is placed
        String answer = payNowAnswer(options, before);
        assertTrue(answer, answer.contains("\"transactionStatus\":\"PENDING\"") && !answer.contains("orderData"));
        SignIn.idleUntil(checkout::isPaymentFailed);
        assertTrue(checkout.isPaymentFailed() && checkout.requireView().isShown() && !form.isAdded());
    }

    @Test
    public void aNewCardsPayNowKeepsNoCardNumberExpiryOrCvvForTheCallsAfterIt() {
        Card card = new Card();
        card.setCardNumber("4111111111111111");
        card.setExpiryMonth("12");
        card.setExpiryYear("2030");
        card.setCvv("123");
        PayNowRequest request = new PayNowRequest();
        request.setCard(card);
        new PaymentApiRepo(RuntimeEnvironment.getApplication()).payNowByCard(request, null, null, null);
        // the stored request, which a later abort or UPI redirect sends again
        Map<String, String> kept = PaymentInstanceData.INSTANCE.getLastRequest();
        assertEquals("APP", kept.get(ConstantUtils.PaymentChannel));
        assertTrue(kept.toString(), !kept.containsKey(ConstantUtils.Card_CardNumber) && !kept.containsKey(ConstantUtils.Card_CVV)
                && !kept.containsKey(ConstantUtils.Card_ExpiryMonth) && !kept.containsKey(ConstantUtils.Card_ExpiryYear));
    }

    @Test
    public void theUpiOptionRefusesAnIdWithoutAtAndSendsAGoodOneToTheGatewayWhereItsCollectExpires() throws Exception {
        ShopSession.signIn("dev@example.com", "dev-pass");
        PeCheckoutFragment options = openTheCheckout();
        CheckoutFragment checkout = (CheckoutFragment) options.requireParentFragment();
        View upi = row(checkout.getRecyclerView(), "UPI");
        Object options0 = options.getPaymentViewModel().paymentInstrumentsData.getValue();
        tap(upi, "UPI");
        // its price check brings the options again, binding the row anew, before the id is typed
        SignIn.idleUntil(() -> options.getPaymentViewModel().paymentInstrumentsData.getValue() != options0);
        TextView id = upi.findViewById(R.id.upi_value);
        assertTrue(id.isShown());
        id.setText("dev.okaxis");
        upi.findViewById(R.id.proceed_btn_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SignIn.texts(upi).contains("Enter valid upi") && options.getMTimer() == null);
        id.setText("dev@okaxis");
        upi.findViewById(R.id.proceed_btn_tv).performClick();
        // the collect request is at the gateway, unpaid: its status is polled until it expires (the stand-in's payer
        // approves nothing: pending at the first poll, expired at the next), and the payment then ends unsuccessful,
        // with no order placed
        SignIn.idleUntil(() -> options.getMTimer() != null);
        assertNotNull(options.getMTimer());
        afterFiveSeconds(() -> options.getPaymentViewModel().transactionGetStatusData.getValue() != null);
        assertEquals("PENDING", options.getPaymentViewModel().transactionGetStatusData.getValue().getData().getTransactionStatus());
        afterFiveSeconds(checkout::isPaymentFailed);
        assertEquals("FAILED", options.getPaymentViewModel().transactionGetStatusData.getValue().getData().getTransactionStatus());
        assertTrue(checkout.isPaymentFailed() && checkout.requireView().isShown());
    }

    @Test
    public void aUpiAppChosenFromTheListPaysThroughItAndTheGatewayLeavesItUnpaid() throws Exception {
        // PhonePe on the phone, as the start installs it (an activity taking upi:// links)
        android.content.ComponentName pay = new android.content.ComponentName("com.phonepe.app", "com.phonepe.app.Pay");
        android.content.pm.ActivityInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(pay);
        info.nonLocalizedLabel = "PhonePe";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        android.content.IntentFilter upiLinks = new android.content.IntentFilter(Intent.ACTION_VIEW);
        upiLinks.addCategory(Intent.CATEGORY_DEFAULT);
        upiLinks.addCategory(Intent.CATEGORY_BROWSABLE);
        upiLinks.addDataScheme("upi");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(pay, upiLinks);
        ShopSession.signIn("dev@example.com", "dev-pass");
        PeCheckoutFragment options = openTheCheckout();
        CheckoutFragment checkout = (CheckoutFragment) options.requireParentFragment();
        View upi = row(checkout.getRecyclerView(), "UPI");
        Object options0 = options.getPaymentViewModel().paymentInstrumentsData.getValue();
        tap(upi, "UPI");
        SignIn.idleUntil(() -> options.getPaymentViewModel().paymentInstrumentsData.getValue() != options0);
        Object options1 = options.getPaymentViewModel().paymentInstrumentsData.getValue();
        tap(upi, "PhonePe");
        // the app's price check binds the row again; the app stays chosen, and the pay button pays through it
        SignIn.idleUntil(() -> options.getPaymentViewModel().paymentInstrumentsData.getValue() != options1);
        upi.findViewById(R.id.proceed_btn_tv).performClick();
        SignIn.idleUntil(checkout::isPaymentFailed);
        assertTrue(checkout.isPaymentFailed() && !SignIn.texts(upi).contains("Enter valid upi"));
    }

    @Test
    public void theConfigsGiftCardAndEmiRowsShowAndEmisFullBankListPaysABankAtItsPlans() throws Exception {
        // the stand-in's config (emi_enabled, egift_card_redemption_flow_enable) as the start's config job brings it
        ConfigWorkerTest.runTheStartsConfigJob((com.vallelia.ajio.AJIOApplication) RuntimeEnvironment.getApplication());
        try {
            emiPaysAtItsPlans();
        } finally {
            ConfigWorkerTest.forgetFetchedConfig();
        }
    }

    private static void emiPaysAtItsPlans() throws Exception {
        ShopSession.signIn("dev@example.com", "dev-pass");
        PeCheckoutFragment options = openTheCheckout();
        CheckoutFragment checkout = (CheckoutFragment) options.requireParentFragment();
        assertNotNull(row(checkout.getRecyclerView(), "Ag description title: AJIO Gift Card"));
        View emi = row(checkout.getRecyclerView(), "EMI");
        tap(emi, "EMI");
        // the row's featured banks, and its view more banks opens the full list in the checkout's place
        SignIn.idleUntil(() -> SignIn.texts(emi).containsAll(List.of("HDFC Bank", "ICICI Bank")));
        emi.findViewById(R.id.view_emi_tv_showMorebank).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment all = checkout.getParentFragmentManager().findFragmentByTag("AllBanksEmiFragment");
        assertNotNull(all);
        RecyclerView banks = all.requireView().findViewById(R.id.emi_all_banks_list);
        tap(row(banks, "Axis Bank"), "Axis Bank");
        // picked, the bank shows its plans for the bag (₹1,748.00) and its proceed button, which pays at the gateway
        SignIn.idleUntil(() -> SignIn.texts(row(banks, "Axis Bank")).contains("3 x ₹582.67 (no cost) | 6 x ₹302.48 (13%) | 9 x ₹205.73 (14%)"));
        DataCallback<PEFragmentData> before = options.getPeSharedViewModel().getPeFragmentDataLD().getValue();
        row(banks, "Axis Bank").findViewById(R.id.emi_proceed_button).performClick();
        String answer = payNowAnswer(options, before);
        assertTrue(answer, answer.contains("\"transactionStatus\":\"PENDING\""));
    }

    @Test
    public void theGiftCardRowsAddRefusesAWrongPinAndRedeemsTheCardIntoHisWallet() throws Exception {
        ConfigWorkerTest.runTheStartsConfigJob((com.vallelia.ajio.AJIOApplication) RuntimeEnvironment.getApplication());
        try {
            giftCardRedeems();
        } finally {
            ConfigWorkerTest.forgetFetchedConfig();
        }
    }

    private static void giftCardRedeems() throws Exception {
        // the phone's network, connected (the sheet checks it before it sends the card)
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        ShopSession.signIn("dev@example.com", "dev-pass");
        PeCheckoutFragment options = openTheCheckout();
        CheckoutFragment checkout = (CheckoutFragment) options.requireParentFragment();
        tap(row(checkout.getRecyclerView(), "Ag description title: AJIO Gift Card"), "Add");
        ViewGroup sheet = (ViewGroup) ((ViewGroup) options.getChildFragmentManager()
                .findFragmentByTag(BottomSheetAddGiftCardFragment.TAG).requireView()).getChildAt(0);
        // the sheet's column: title, card number, PIN, message, progress, submit, close
        ((TextView) sheet.getChildAt(1)).setText("7000444455556666");
        ((TextView) sheet.getChildAt(2)).setText("111111");
        sheet.getChildAt(5).performClick();
        SignIn.idleUntil(() -> SignIn.texts(sheet).contains("Invalid gift card number or PIN"));
        assertTrue(SignIn.texts(sheet).toString(), SignIn.texts(sheet).contains("Invalid gift card number or PIN"));
        ((TextView) sheet.getChildAt(2)).setText("135790");
        sheet.getChildAt(5).performClick();
        // redeemed: the success sheet shows the card's ₹1,000 and its expiry, and the same payment page his AJIO cash
        Supplier<Fragment> success = () -> options.requireActivity().getSupportFragmentManager().findFragmentByTag("SuccessGiftCardDialog");
        SignIn.idleUntil(() -> success.get() != null && success.get().getView() != null);
        List<String> shown = SignIn.texts(success.get().requireView());
        assertTrue(shown.toString(), shown.get(0).startsWith("\u20B91,000") && shown.contains("Ag valid till: 30 Jun, 2027"));
        RecyclerView rows = checkout.getRecyclerView();
        SignIn.idleUntil(() -> SignIn.texts(rows).containsAll(List.of("AJIO Wallet", "\u20B91,000.00")));
        assertTrue(SignIn.texts(rows).toString(), SignIn.texts(rows).containsAll(List.of("AJIO Wallet", "\u20B91,000.00")));
    }

    @Test
    public void herSavedCardAsksForItsCvvBeforePayingAndHerSavedUpiIdIsOffered() throws Exception {
        ShopSession.signIn();
        PeCheckoutFragment options = openTheCheckout();
        RecyclerView rows = ((CheckoutFragment) options.requireParentFragment()).getRecyclerView();
        View upi = row(rows, "UPI");
        tap(upi, "UPI");
        assertEquals("asha.rao@okhdfc", ((TextView) upi.findViewById(R.id.upi_value)).getText().toString());
        View cards = row(rows, "Credit / Debit Card");
        tap(cards, "Credit / Debit Card");
        SignIn.idleUntil(() -> SignIn.withText(cards, "4242") != null);
        tap(cards, "4242");
        // chosen, the card shows its pay button; without a CVV it asks for one and pays nothing
        View saved = cards.findViewById(R.id.card_cvv_input);
        SignIn.idleUntil(saved::isShown);
        View pay = ((View) saved.getParent().getParent()).findViewById(R.id.proceed_btn_tv);
        DataCallback<PEFragmentData> before = options.getPeSharedViewModel().getPeFragmentDataLD().getValue();
        pay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SignIn.texts(saved).toString(), SignIn.texts(saved).contains("Enter valid cvv"));
        assertTrue(options.getPeSharedViewModel().getPeFragmentDataLD().getValue() == before);
        ((TextView) cards.findViewById(R.id.credit_card_et_cvv)).setText("123");
        pay.performClick();
        String answer = payNowAnswer(options, before);
        assertTrue(answer, answer.contains("\"transactionStatus\":\"PENDING\""));
    }

    @Test
    public void howToFindTheUpiIdListsTheStepsOfEachUpiApp() throws Exception {
        ShopSession.signIn();
        PeCheckoutFragment options = openTheCheckout();
        SignIn.idleUntil(() -> options.getPeSharedViewModel().getPaymentInstruments() != null);
        options.howToFindUPIClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        List<String> shown = SignIn.texts(options.requireActivity().findViewById(R.id.list_rv));
        assertTrue(shown.toString(), shown.containsAll(List.of("PhonePe", "Google Pay")) && shown.toString().contains("Payment Settings"));
    }

    @Test
    public void aUpiCollectPaidInTheUsersAppIsSeenByTheStatusPollAndItsRedirectPlacesTheOrder() throws Exception {
        // Rohan's bag (c-2009): Skinny Fit Jeans at 1,499, free delivery
        ShopSession.signIn("rohan@example.com", "rohan-pass");
        PeCheckoutFragment options = openTheCheckout();
        SignIn.idleUntil(() -> options.getPeSharedViewModel().getTenantResponse() != null
                && options.getPeSharedViewModel().getTenantResponse().getOrder().getAmount() == 1499f);
        UPI upi = new UPI();
        upi.setVpa("rohan@okicici");
        options.verifyAndPayWithUPI(upi);
        SignIn.idleUntil(() -> options.getMTimer() != null);
        // the collect request waits in his UPI app: the status poll, 5 s on, finds it pending
        afterFiveSeconds(() -> options.getPaymentViewModel().transactionGetStatusData.getValue() != null);
        assertEquals("PENDING", options.getPaymentViewModel().transactionGetStatusData.getValue().getData().getTransactionStatus());
        Field engine = PeCheckoutFragment.class.getDeclaredField("engineTransactionId");
        engine.setAccessible(true);
        ShopServer.setPaid((String) engine.get(options));
        // paid there: the next poll sees it, and the UPI redirect's answer places the order, whose confirmation follows
        PaymentActivity screen = (PaymentActivity) options.requireActivity();
        afterFiveSeconds(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderConfirmationActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The options' row that shows the text, scrolled into view. */
    public static View row(RecyclerView rows, String text) {
        SignIn.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            if (holder != null && SignIn.texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the shown view with the text (or the clickable view around it), as a user does. */
    public static void tap(View row, String text) {
        View view = SignIn.withText(row, text);
        assertNotNull(text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        assertTrue(text, view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One poll's time on, then the main looper alone (its clock held, so no second poll is sent) until the condition holds. */
    private static void afterFiveSeconds(java.util.function.BooleanSupplier condition) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
