/*
 * Tests the account tab inside home: the links and name it shows to a signed-in user and to a
 * guest, what each link row opens, and the flows behind those rows (addresses, returns, wallet,
 * profile edit, prime points, sign-in, sign-out and e-mail OTP). openAccountTab builds home, opens
 * /my-account through DeepLinkResolver as the bottom tab does, and waits until the page's list has
 * entries. shown, links and tap then read the current page, list its link names and click a row by
 * name. The home field is set only by openAccountTab, so every helper that reads it must run after
 * that call. ShopServer's address gives the expected URLs, and it also lets one test read the
 * saved profile back over HTTP.
 */
package com.vallelia.ajio.myaccount.myaccount.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.ShopSession;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.login.activity.LoginActivityRevamp;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.address.activity.NewAddressActivity;
import com.vallelia.ajio.myaccount.address.fragment.DeleteAddressBSDialog;
import com.vallelia.ajio.myaccount.jioprime.activity.JioPrimeActivity;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;
import com.vallelia.ajio.ondemand.customercare.view.activity.CustomerCareActivity;
import com.vallelia.ajio.services.data.Home.LinkDetail;
import com.vallelia.ajio.payment.activity.TermsAndConditionActivity;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.web.game.MyRewardsWebActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** The account tab of home: the signed-in user's name and the account's links, from the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewMyAccountFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * Null until openAccountTab runs, then it holds that test's home activity.
     */
    private AjioHomeActivity home;

    /** Opens home and its account tab as the tab's tap does (its link, data.json's bottomTabs); returns the page once its links came. */
    private NewMyAccountFragment openAccountTab() {
        home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        // Moves the main looper's clock on by one second, so home's delayed start-up work runs
        // before the tab link is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The "bottom_nav" event name makes the link look like a bottom-tab tap.
        DeepLinkResolver.getInstance().setPageLinkWithEventName(home, "/my-account", "bottom_nav");
        // The page can appear before its links arrive, so the wait needs both the page type and a
        // non-empty list.
        SignIn.idleUntil(() -> shown() instanceof NewMyAccountFragment && !links().isEmpty());
        assertTrue(String.valueOf(shown()), shown() instanceof NewMyAccountFragment);
        return (NewMyAccountFragment) shown();
    }

    /**
     * The page sits in home_content of home's parent fragment. The result is null while that
     * parent is missing, so polling before it exists is fine.
     */
    private Fragment shown() {
        Fragment parent = home.getParentFragment();
        return parent == null ? null : parent.getChildFragmentManager().findFragmentById(R.id.home_content);
    }

    /**
     * Names are read from the adapter's items, not from the rows, so entries scrolled off screen
     * count too. Each item must be a LinkDetail. The result is empty while the page, its view or
     * its adapter is missing, which lets the waits call it during loading.
     */
    private List<String> links() {
        List<String> names = new ArrayList<>();
        Fragment page = shown();
        ListView list = page == null || page.getView() == null ? null : SignIn.find(page.getView(), ListView.class);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            names.add(((LinkDetail) list.getAdapter().getItem(i)).getLinkName());
        }
        return names;
    }

    @Test
    public void signedInTheAccountTabShowsTheUsersNameAndAllHerLinks() {
        SignIn.asAsha();
        NewMyAccountFragment account = openAccountTab();
        // The name comes from the profile request, which may finish after the links, so it needs
        // its own wait.
        SignIn.idleUntil(() -> "Asha Rao".contentEquals(account.getNameTv().getText()));
        // data.json: u-1001 is Asha Rao; accountLinks, those for signed-in users included
        assertEquals("Asha Rao", account.getNameTv().getText().toString());
        // The full list, in order, for a signed-in user; public links come last.
        assertEquals(Arrays.asList("Orders", "Returns", "Addresses", "Wallet", "My Rewards", "Edit Profile", "Prime Points", "Shared With Me", "Refer and earn", "Game Zone",
                "Jio Engage Games", "Customer Care", "Terms and Conditions"), links());
        // The Button found on the page is the sign-in button, which is hidden once a user is
        // signed in.
        assertEquals(View.GONE, SignIn.find(account.getView(), Button.class).getVisibility());
    }

    @Test
    public void aGuestSeesTheSignInButtonAndOnlyThePublicLinks() {
        SignIn.asGuest();
        NewMyAccountFragment account = openAccountTab();
        // A guest gets only the two public links.
        assertEquals(Arrays.asList("Customer Care", "Terms and Conditions"), links());
        assertEquals(View.VISIBLE, SignIn.find(account.getView(), Button.class).getVisibility());
        // The name view is hidden for a guest, not just left empty.
        assertEquals(View.GONE, account.getNameTv().getVisibility());
    }

    @Test
    public void tappingALinkRowOpensItsPage() {
        SignIn.asGuest();
        openAccountTab();
        // data.json accountLinks: "Terms and Conditions" is /help/termsAndCondition, a link the app opens in its terms screen,
        // on the base URL (where the stand-in serves the terms)
        tap("Terms and Conditions");
        // Terms is started as a plain activity, not for a result.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TermsAndConditionActivity.class.getName(), next.getComponent().getClassName());
        // The url extra is the server's base address plus the link's path.
        assertEquals(ShopServer.address() + "/help/termsAndCondition", next.getStringExtra("url"));
    }

    @Test
    public void tappingMyRewardsOpensHerRewardsPageWithHerSession() {
        SignIn.asAsha();
        openAccountTab();
        // data.json accountLinks: "My Rewards" is /my-rewards, her rewards page on the base URL
        tap("My Rewards");
        // My Rewards, unlike Terms, is started for a result.
        Intent next = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MyRewardsWebActivity.class.getName(), next.getComponent().getClassName());
        String url = ShopServer.address() + "/my-rewards";
        assertEquals(url, next.getStringExtra(MyRewardsWebActivity.EXTRA_URL));
        // The cookie is set while the rewards screen is created, so the screen has to be built
        // before the cookie jar is read.
        Robolectric.buildActivity(MyRewardsWebActivity.class, next).setup();
        // the page goes with her session: her access token is its cookie A
        String token = UserInformation.getInstance(RuntimeEnvironment.getApplication()).getAccessToken();
        String cookies = CookieManager.getInstance().getCookie(url);
        // The null check keeps a missing cookie from throwing, and the message prints the cookies
        // that were found.
        assertTrue(cookies, cookies != null && cookies.contains("A=" + token));
    }

    /** Taps the page's entry of that name, as a user does. */
    private void tap(String entry) {
        // Uses the adapter index as the child index, which holds only while the list is unscrolled
        // and the row is laid out. An unknown name gives index -1, a null child and a
        // NullPointerException.
        SignIn.find(shown().getView(), ListView.class).getChildAt(links().indexOf(entry)).performClick();
    }

    private String shownTexts() {
        return String.join("|", SignIn.texts(home.getWindow().getDecorView()));
    }

    @Test
    public void tappingAddressesListsTheUsersAddresses() {
        SignIn.asAsha();
        openAccountTab();
        tap("Addresses");
        SignIn.idleUntil(() -> shownTexts().contains("12 MG Road"));
        // data.json: Asha's two addresses
        assertTrue(shownTexts(), shownTexts().contains("12 MG Road") && shownTexts().contains("4 Marine Drive"));
    }

    /** The row of the shown address list that shows the address. */
    private View addressRow(String address) {
        // RecyclerView children are only the rows that are bound now, so each row is matched by
        // its text. A row that is not found fails the test and names the address.
        ViewGroup list = SignIn.find(shown().requireView(), RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (String.join("|", SignIn.texts(list.getChildAt(i))).contains(address)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + address);
    }

    @Test
    public void eachAddressRowEditsMarksAsDefaultOrDeletesItsAddress() {
        // Farah (u-1074): 3 Lavelle Road (her default), 8 Juhu Tara Road
        SignIn.as("9000000074");
        openAccountTab();
        tap("Addresses");
        SignIn.idleUntil(() -> shownTexts().contains("8 Juhu Tara Road"));
        // Edit opens the address form with the address in it
        addressRow("8 Juhu Tara Road").findViewById(R.id.labTvEdit).performClick();
        // Edit starts the form for a result, and the form is built from that intent so it opens
        // with the row's address.
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, edit).setup().get();
        assertEquals("8 Juhu Tara Road", ((EditText) form.findViewById(R.id.flat_building_et)).getText().toString());
        // Mark as default moves the default to the Mumbai address
        addressRow("8 Juhu Tara Road").findViewById(R.id.labTvMarkDefault).performClick();
        // The row is looked up again on every poll because rebinding may replace its views. After
        // the change, its first text starts with the default label.
        SignIn.idleUntil(() -> SignIn.texts(addressRow("8 Juhu Tara Road")).get(0).startsWith("Default"));
        assertTrue(shownTexts(), SignIn.texts(addressRow("8 Juhu Tara Road")).get(0).startsWith("Default"));
        // The former default row now offers the action to mark it as default.
        assertTrue(shownTexts(), SignIn.texts(addressRow("3 Lavelle Road")).contains("Mark as default"));
        // Delete asks first, in its sheet, whose delete removes the address
        addressRow("3 Lavelle Road").findViewById(R.id.labTvDelete).performClick();
        // Idling lets the delete sheet's fragment transaction run, so the lookup below finds it.
        shadowOf(Looper.getMainLooper()).idle();
        // requireDialog throws if the sheet has no dialog, which fails the test at this point.
        ShopSession.shown(home.getSupportFragmentManager(), DeleteAddressBSDialog.class).requireDialog()
                .findViewById(R.id.fdaTvDeleteAddress).performClick();
        SignIn.idleUntil(() -> !shownTexts().contains("3 Lavelle Road"));
        // Only the deleted address goes away, and the other stays listed.
        assertTrue(shownTexts(), !shownTexts().contains("3 Lavelle Road") && shownTexts().contains("8 Juhu Tara Road"));
    }

    @Test
    public void tappingReturnsListsTheUsersReturnsWithHerOrders() {
        SignIn.as("9000000005");
        openAccountTab();
        tap("Returns");
        SignIn.idleUntil(() -> shownTexts().contains("Return Requested"));
        // data.json: Dev's FN1000007, its dress under return RT5000002
        assertTrue(shownTexts(), shownTexts().contains("Return Requested") && shownTexts().contains("\u20B91,399.00"));
    }

    @Test
    public void tappingCustomerCareOpensTheCustomerCareScreen() {
        SignIn.asGuest();
        openAccountTab();
        tap("Customer Care");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomerCareActivity.class.getName(), next.getComponent().getClassName());
        // its help topics (data.json's customerCare faq)
        View care = Robolectric.buildActivity(CustomerCareActivity.class, next).setup().get().getWindow().getDecorView();
        SignIn.idleUntil(() -> SignIn.texts(care).contains("Returns and refunds"));
        assertTrue(SignIn.texts(care).toString(), SignIn.texts(care).contains("Returns and refunds"));
        // a /contactus link opens the same contact (not the host's operation 11, sign-out)
        DeepLinkResolver.getInstance().setPageLink(home, "/contactus");
        // Idling lets the resolver start the screen for the link before home's started activities
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CustomerCareActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheWalletShowsHerBalanceAndBackTheAccountPage() {
        SignIn.asAsha();
        openAccountTab();
        tap("Wallet");
        SignIn.idleUntil(() -> shownTexts().contains("Total cash \u20B9450.00"));
        // data.json: Asha's wallet, 300 transferable and 150 non-transferable cash
        assertTrue(shownTexts(), shownTexts().contains("Total cash \u20B9450.00"));
        // Back leaves the wallet page and returns to the account page in the same content area.
        home.onBackPressed();
        SignIn.idleUntil(() -> shown() instanceof NewMyAccountFragment);
        assertTrue(String.valueOf(shown()), shown() instanceof NewMyAccountFragment);
    }

    @Test
    public void tappingEditProfileSavesANewNameToHerProfile() throws Exception {
        // Leela (u-1008), whose name no other test reads: the form holds her profile, the saved name reaches the server
        SignIn.as("9000000008");
        NewMyAccountFragment account = openAccountTab();
        SignIn.idleUntil(() -> "Leela Das".contentEquals(account.getNameTv().getText()));
        tap("Edit Profile");
        // The profile form opens inside home, so the wait looks for its field there.
        SignIn.idleUntil(() -> home.findViewById(R.id.first_name) != null);
        EditText firstName = home.findViewById(R.id.first_name);
        assertEquals("Leela", firstName.getText().toString());
        firstName.setText("Leelavati");
        SignIn.withText(home.getWindow().getDecorView(), "OK").performClick();
        // The toast confirms the save, but not what was stored, which the request below checks.
        SignIn.idleUntil(() -> "Your profile has been updated".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the profile straight from the server over HTTP, so the check proves the new first
        // name was stored and not only shown. try-with-resources closes the stream.
        try (java.io.InputStream in = new java.net.URL(ShopServer.address() + "/my_account/get_profile/leela@example.com").openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("\"firstName\":\"Leelavati\""));
        }
    }

    @Test
    public void tappingPrimePointsShowsHerPrimeBalance() {
        SignIn.asAsha();
        openAccountTab();
        tap("Prime Points");
        // the account's membership screen (MyAccountActivity's 9) hands on to the prime points screen
        Intent membership = shadowOf(home).getNextStartedActivity();
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class, membership).setup().get();
        JioPrimeActivity prime = Robolectric.buildActivity(JioPrimeActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        // data.json primePoints u-1001: 60 + 75 redeemable less 20 redeemed
        SignIn.idleUntil(() -> SignIn.texts(prime.getWindow().getDecorView()).contains("Total Points : 115"));
        // At 0.25 per point, 115 points are worth 28.75.
        assertTrue(SignIn.texts(prime.getWindow().getDecorView()).contains("\u20B928.75"));
    }

    @Test
    public void signingInFromTheTabShowsHerEntriesOnTheTabAtOnce() {
        SignIn.asGuest();
        openAccountTab();
        // A guest's page shows the sign-in button, which starts the login screen for a result.
        SignIn.find(shown().getView(), Button.class).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // Drives the login screen with the given credentials and returns it, so its result can be
        // read.
        LoginActivityRevamp login = SignIn.onTheLoginScreen(started.intent, "asha@example.com", "asha-pass");
        // the login screen's result comes back to home, as Android hands it on
        shadowOf(home).receiveResult(started.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // the links and the profile are two requests; either may come first
        SignIn.idleUntil(() -> links().contains("Orders")
                && "Asha Rao".contentEquals(((NewMyAccountFragment) shown()).getNameTv().getText()));
        // The signed-in list replaces the guest's two links in place, with no reopening of the
        // tab.
        assertEquals(Arrays.asList("Orders", "Returns", "Addresses", "Wallet", "My Rewards", "Edit Profile", "Prime Points", "Shared With Me", "Refer and earn", "Game Zone",
                "Jio Engage Games", "Customer Care", "Terms and Conditions"), links());
        assertEquals("Asha Rao", ((NewMyAccountFragment) shown()).getNameTv().getText().toString());
    }

    @Test
    public void signingOutFromTheTabForgetsHerAndShowsTheGuestsPage() {
        SignIn.asAsha();
        openAccountTab();
        // The sign-out button belongs to home, not to the page.
        home.findViewById(R.id.button_sign_out).performClick();
        // the host opens the login screen; the page is the guest's: the sign-in button and the public links
        assertEquals(LoginActivityRevamp.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Checked right after the click, before any idling, so the session is cleared at once.
        assertFalse(UserInformation.getInstance(RuntimeEnvironment.getApplication()).isUserOnline());
        SignIn.idleUntil(() -> !links().contains("Orders"));
        assertEquals(Arrays.asList("Customer Care", "Terms and Conditions"), links());
        assertEquals(View.VISIBLE, SignIn.find(shown().getView(), Button.class).getVisibility());
        // The sign-out button is hidden once no one is signed in.
        assertEquals(View.GONE, home.findViewById(R.id.button_sign_out).getVisibility());
    }

    @Test
    public void tappingTheEmailMailsAnOtpThatVerifiesIt() {
        SignIn.asAsha();
        NewMyAccountFragment account = openAccountTab();
        // The e-mail view is filled by the profile load, so the tap has to wait for it.
        SignIn.idleUntil(() -> "asha@example.com".contentEquals(account.getEmailTv().getText()));
        account.getEmailTv().performClick();
        // Polls the server until it has issued an OTP for that e-mail, which means the request has
        // been sent.
        SignIn.idleUntil(() -> ShopServer.issuedOtp("asha@example.com") != null);
        // The OTP sheet is found by its tag in home's fragment manager.
        Fragment sheet = home.getSupportFragmentManager().findFragmentByTag("UpdateProfileOtpBottomSheetFragment");
        EditText otp = SignIn.find(sheet.getView(), EditText.class);
        // a wrong OTP is refused with the server's message; the one mailed to her e-mail verifies it and closes the sheet
        otp.setText("000000".equals(ShopServer.issuedOtp("asha@example.com")) ? "111111" : "000000");
        tapOk(sheet.getView());
        // The refusal shows the server's message inside the sheet, and the sheet stays open.
        SignIn.idleUntil(() -> SignIn.texts(sheet.getView()).contains("Invalid OTP"));
        assertTrue(SignIn.texts(sheet.getView()).toString(), SignIn.texts(sheet.getView()).contains("Invalid OTP"));
        otp.setText(ShopServer.issuedOtp("asha@example.com"));
        tapOk(sheet.getView());
        SignIn.idleUntil(() -> !sheet.isAdded());
        // The toast masks the local part of the address except its first two letters.
        assertEquals("E-mail as**@example.com verified", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isAdded());
    }

    /**
     * Clicks every touchable TextView whose text is exactly OK, and does not stop at the first.
     * EditText is excluded because it is a TextView too, so a field that holds "OK" would
     * otherwise match.
     */
    private static void tapOk(View root) {
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && !(v instanceof EditText) && "OK".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }
}
