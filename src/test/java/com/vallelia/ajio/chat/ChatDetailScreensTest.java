/*
 * Each test starts one of the chat SDK's detail screens from a conversation activity that is never
 * created, and open() then builds whatever screen the SDK queued on it. The @Before initialises
 * the SDK on the application. The @After resets the SDK's static state (its initialized flag, the
 * database helper singleton and the cache), so the next test initialises as on a first start.
 * Assertions read the built screen's views, its result code and result intent, or a web view's
 * last loaded URL and its client's loading decisions.
 */
package com.vallelia.ajio.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.welraro.android.sdk.WelraroCache;
import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.data.api.QueryResults;
import ai.welraro.android.sdk.data.api.hsl.CarouselPayload;
import ai.welraro.android.sdk.details.FileUploadPreviewActivity;
import ai.welraro.android.sdk.details.FullScreenMenuActivity;
import ai.welraro.android.sdk.details.RestaurantDetailActivity;
import ai.welraro.android.sdk.internal.UIUtils;
import ai.welraro.android.sdk.internal.WelraroUtils;
import ai.welraro.android.sdk.location.LocationActivity;
import ai.welraro.android.sdk.messaging.MessagingActivity;
import ai.welraro.android.sdk.search.SearchActivity;
import ai.welraro.android.sdk.web.InformationWebViewActivity;
import ai.welraro.android.sdk.web.WebViewActivity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.web.CustomWebViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DatabaseHelper;

/** The chat SDK's detail screens, opened as its conversation opens them (the SDK set up as the app sets it up). */
@RunWith(RobolectricTestRunner.class)
public class ChatDetailScreensTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * Built but not set up: it serves as the Context and as the activity whose started intents
     * Robolectric records, so open() can read them back.
     */
    private final CustomWebViewActivity conversation = Robolectric.buildActivity(CustomWebViewActivity.class).get();

    @Before
    public void sdkSetUp() {
        // Needed before every test because sdkGone undoes what this sets up.
        WelraroUtils.initWelraroSDK(RuntimeEnvironment.getApplication());
    }

    @After
    public void sdkGone() {
        // Clearing the flag lets the next test's initWelraroSDK run again instead of finding the
        // SDK already initialised.
        WelraroLib.initialized = false;
        // The helper may never have been created in a test, so it is closed only when present.
        if (DatabaseHelper.instance != null) {
            // The helper is closed before its reference is dropped; nulling the field alone would
            // leave the open database behind.
            DatabaseHelper.instance.close();
        }
        DatabaseHelper.instance = null;
        WelraroCache.INSTANCE.clearAll();
    }

    /** MessagingActivity.displayImageDialog: the picked file's preview before it is sent. */
    @Test
    public void theFileToUploadShowsItsNameAndSizeAndSendingReturnsOk() throws Exception {
        // A real temporary file, so the path handed to the preview exists on disk.
        File picked = File.createTempFile("receipt", ".jpg");
        FileUploadPreviewActivity.start(conversation, "receipt.jpg", 0.5, "image/jpeg", picked.getPath());
        Activity preview = open();
        Toolbar toolbar = preview.findViewById(ai.welraro.android.sdk.R.id.toolbar);
        assertEquals("receipt.jpg", toolbar.getTitle().toString());
        // The 0.5 passed to start is expected as 512.00 kb, that is 0.5 × 1024 shown with two
        // decimals.
        assertEquals("512.00 kb", toolbar.getSubtitle().toString());
        preview.findViewById(ai.welraro.android.sdk.R.id.start_file_upload).performClick();
        // The upload button is expected to set RESULT_OK on the preview before it returns to the
        // chat.
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
    }

    /** SmartAction: a tapped image of a business's message, full screen with the order box under it. */
    @Test
    public void aMessagesImageOpensFullScreenForItsBusiness() {
        FullScreenMenuActivity.start(conversation, "https://cdn.example/menu.png", 7, "via", "Cafe");
        Activity menu = open();
        // One image URL was passed, so the indicator should read 1 of 1. It is formatted from the
        // SDK's own string resource, so the test does not depend on the wording.
        assertEquals(menu.getString(ai.welraro.android.sdk.R.string.menu_pager_indicator_text, 1, 1), ((TextView) menu.findViewById(ai.welraro.android.sdk.R.id.pager_current_index)).getText().toString());
        EditText order = menu.findViewById(ai.welraro.android.sdk.R.id.restaurant_order_text);
        // The hint is compared against the SDK's string resource for the same reason.
        assertEquals(menu.getString(ai.welraro.android.sdk.R.string.message_hint), order.getHint().toString());
    }

    /** MessagingActivity.loadCarouselDetail: a carousel card's details, its pictures and its menu. */
    @Test
    public void aCarouselCardsDetailsShowItsPayload() {
        // Gson fills the payload from snake_case keys such as sub_title and menu_url. The two
        // images are what make the indicator read 1 of 2 below.
        CarouselPayload card = new Gson().fromJson("{\"title\":\"Cafe Uno\",\"sub_title\":\"Open till 11\",\"description\":\"Wood-fired pizza\","
                + "\"images\":[\"https://cdn.example/1.png\",\"https://cdn.example/2.png\"],\"menu_url\":\"https://cdn.example/menu\"}", CarouselPayload.class);
        RestaurantDetailActivity.startWithPayload(conversation, 7, card, 7);
        Activity details = open();
        // containsAll ignores order and any other texts on the screen, so only these four have to
        // be present.
        assertTrue(SignIn.texts(details.getWindow().getDecorView()).containsAll(List.of("Cafe Uno", "Open till 11", "Wood-fired pizza",
                details.getString(ai.welraro.android.sdk.R.string.menu_pager_indicator_text, 1, 2))));
        // The menu_url is expected in the dedicated menu web view; the shadow records the last URL
        // passed to loadUrl.
        WebView menu = details.findViewById(ai.welraro.android.sdk.R.id.menu_webview);
        assertEquals("https://cdn.example/menu", shadowOf(menu).getLastLoadedUrl());
    }

    /** MessagingActivity.loadCarouselDetail: a card with pictures shows its carousel's controls (setCarouselVisible(true)). */
    @Test
    public void aCarouselCardsDetailsShowItsCarousel() {
        // Only a title and pictures are given, so the carousel's visibility can follow from the
        // images alone.
        CarouselPayload card = new Gson().fromJson("{\"title\":\"Cafe Uno\",\"images\":[\"https://cdn.example/1.png\",\"https://cdn.example/2.png\"]}", CarouselPayload.class);
        RestaurantDetailActivity.startWithPayload(conversation, 7, card, 7);
        Activity details = open();
        assertEquals(android.view.View.VISIBLE, details.findViewById(ai.welraro.android.sdk.R.id.layout_manual_carousel).getVisibility());
    }

    /** MessagingActivity.launchSearchForResult: a form field's search, with the results the chat cached for it; a tap picks one. */
    @Test
    public void aFormsSearchListsItsResultsAndReturnsThePickedOne() {
        // List.of is immutable; the copy is a mutable ArrayList of the two cached results,
        // Bengaluru first.
        ArrayList<QueryResults> cached = new ArrayList<>(List.of(new QueryResults("Bengaluru"), new QueryResults("Mumbai")));
        SearchActivity.start(conversation, null, "city", 5, cached, 2, null, null, "City", false, null, "Delivery");
        Activity search = open();
        // The results may be bound after setup, so the test idles until both names show.
        SignIn.idleUntil(() -> SignIn.texts(search.getWindow().getDecorView()).containsAll(List.of("Bengaluru", "Mumbai")));
        ((SearchActivity) search).resultsList.getChildAt(1).performClick();
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals("Mumbai", ((QueryResults) picked.getParcelableExtra("intent_extra_query_result")).title);
        // The key comes from the "city" argument passed to start, returned alongside the picked
        // result.
        assertEquals("city", picked.getStringExtra("intent_extra_query_key"));
    }

    /** MessagingActivity.loadInformationWebViewForResult: the page's close link hands its message back to the chat. */
    @Test
    public void theInformationPagesCloseLinkSendsItsMessageBack() {
        InformationWebViewActivity.launch(conversation, "https://help.example/returns", 140);
        Activity page = open();
        WebView web = page.findViewById(ai.welraro.android.sdk.R.id.webview);
        assertEquals("https://help.example/returns", shadowOf(web).getLastLoadedUrl());
        // The client's decision is called directly with a URL whose query carries action=close,
        // the message and its type. The assertions then expect Thanks and 2 in the result.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://help.example/welraro-webview?action=close&message=Thanks&message_type=2");
        assertTrue(page.isFinishing());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals("Thanks", result.getStringExtra("intent_extra_key_message_to_send_on_resume"));
        // A default of 0 tells a missing extra apart from the expected 2.
        assertEquals(2, result.getIntExtra("intent_extra_key_message_type", 0));
    }

    /** MessagingActivity's link smart action: the page under its site's name; a link off the chat vendor's sites leaves for the browser. */
    @Test
    public void aLinkOpensUnderItsSitesNameAndOutsideLinksLeave() {
        WebViewActivity.launch(conversation, "https://www.chatvendor.example/help");
        Activity page = open();
        WebView web = page.findViewById(ai.welraro.android.sdk.R.id.webview);
        assertEquals("chatvendor.example", page.getTitle().toString());
        // false means the web view loads the URL itself: another subdomain of the same site stays
        // inside.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://m.chatvendor.example/faq"));
        // true means the page handles it, and the next line expects it started an activity whose
        // data is that URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/x"));
        assertEquals("https://elsewhere.example/x", shadowOf(page).getNextStartedActivity().getDataString());
    }

    /** MessagingActivity's link smart action (WelraroUtils.shouldLaunchWebViewActivity): only the chat SDK's own hosts open in its web view. */
    @Test
    public void aLinkNamingTheSdksSiteOnlyInItsPathOpensOutside() {
        assertTrue(WelraroUtils.shouldLaunchWebViewActivity("https://m.chatsdk.example/help"));
        // The check is on the host: the site's name appearing only in the path gives false.
        assertFalse(WelraroUtils.shouldLaunchWebViewActivity("https://elsewhere.example/chatsdk.example/help"));
    }

    /**
     * MessagingActivity.startLocationActivity, then its resume's place picker (UIUtils.openPlacePicker): without the
     * location permission the location screen asks for it; the picker, with no fix to show, has no address to send and
     * cancels back.
     */
    @Test
    public void withoutALocationTheScreenAsksForItAndThePickerCancels() {
        LocationActivity.start(conversation);
        // The location screen is built from the intent queued on the conversation, the same way
        // open() does.
        Activity locating = Robolectric.buildActivity(LocationActivity.class, shadowOf(conversation).getNextStartedActivity()).setup().get();
        // Idling the main looper runs work posted during setup, so the permission request is
        // recorded before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No location permission was granted in this test, so the first permission asked for is
        // expected to be fine location.
        assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(locating).getLastRequestedPermission().requestedPermissions[0]);
        UIUtils.openPlacePicker(conversation, MessagingActivity.REQUEST_CODE_PLACE_PICKER);
        Activity picker = open();
        Toolbar toolbar = picker.findViewById(ai.welraro.android.sdk.R.id.toolbar);
        assertEquals(picker.getString(ai.welraro.android.sdk.R.string.address_picker_pick_location), toolbar.getTitle().toString());
        picker.findViewById(ai.welraro.android.sdk.R.id.submit_address).performClick();
        // With no fix there is no address, so submit leaves the picker open.
        assertFalse(picker.isFinishing());
        // The home item is the toolbar's up button; it is expected to close the picker with
        // RESULT_CANCELED.
        shadowOf(picker).clickMenuItem(android.R.id.home);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    /**
     * Removes the next intent the conversation started, loads the class named by its component,
     * and runs that screen through setup (create, start, resume).
     */
    private Activity open() {
        Intent intent = shadowOf(conversation).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(type, intent).setup().get();
            // Catches screens that finish themselves during setup, for example when an extra they
            // need is missing.
            assertTrue(!screen.isFinishing());
            return screen;
        } catch (ClassNotFoundException e) {
            // Rethrown unchecked, so a missing class fails the test without each caller declaring
            // the checked exception.
            throw new AssertionError(e);
        }
    }
}
