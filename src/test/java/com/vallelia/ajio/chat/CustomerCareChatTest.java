package com.vallelia.ajio.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.welraro.android.sdk.WelraroCache;
import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.data.api.hsl.ShoppingDefaultPayload;
import ai.welraro.android.sdk.feedback.AgentDetailsActivity;
import ai.welraro.android.sdk.location.LocationPickerActivity;
import ai.welraro.android.sdk.messaging.MessagingActivity;
import ai.welraro.android.sdk.messaging.WelraroComposerView;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.Gson;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.config.ConfigWorkerTest;
import com.vallelia.ajio.login.activity.LoginActivityRevamp;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.services.data.user.UserInformation;
import com.vallelia.ajio.start.DeviceGeocoder;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ShopServer;
import unnamed.DatabaseHelper;
import unnamed.MqttManager;

/**
 * The customer-care chat (the chat SDK), as an order's help opens it: contact us, chat, the SDK's sign-up, then its
 * conversation, whose replies come over the chat server's MQTT broker. The chat is switched on by the start's config
 * fetch (data.json's remoteConfig CC_CHAT).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CustomerCareChatTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Before
    public void startsTheApp() throws Exception {
        newProcessForTheSdk();
        ConfigWorkerTest.runTheStartsConfigJob((AJIOApplication) RuntimeEnvironment.getApplication());
    }

    @After
    public void endsTheApp() throws Exception {
        ConfigWorkerTest.forgetFetchedConfig();
        newProcessForTheSdk();
    }

    @Test
    public void theBotsReplyToTheUsersMessageShowsInTheConversation() {
        SignIn.asGuest();
        LoginActivityRevamp login = SignIn.onTheLoginScreen(new Intent(RuntimeEnvironment.getApplication(), LoginActivityRevamp.class), "asha@example.com", "asha-pass");
        shadowOf(login).getNextStartedActivity(); // its phone-number hint (Play services' picker, not here), unanswered
        Activity chat = next(next(tapChat()));
        View root = chat.getWindow().getDecorView();
        // the silent message about the order (sent as the chat opens), naming her, gets its answer about that order first
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Your order FN1000002 is shipped."));
        assertTrue(SignIn.texts(root).toString(), SignIn.texts(root).stream().anyMatch(t -> t.startsWith(
                "Customer ID:asha@example.com|Customer Name:Asha|Customer Email:asha@example.com|Order Number:FN1000002|")));
        WelraroComposerView composer = chat.findViewById(ai.welraro.android.sdk.R.id.sendMessageLinearLayout);
        composer.messageInput.setText("Where is my refund?");
        composer.actionButton.performClick();

        SignIn.idleUntil(() -> SignIn.texts(root).stream().anyMatch(t -> t.startsWith("Refunds reach")));
        assertTrue(SignIn.texts(root).toString(), SignIn.texts(root).contains("Where is my refund?"));
        assertTrue(SignIn.texts(root).toString(), SignIn.texts(root).contains("Refunds reach the original payment method within 5-7 days of the return pick-up."));
    }

    /** Opened again (back home, the same path), the chat reads its stored history: each message once, and it takes a new one. */
    @Test
    public void theChatOpenedAgainShowsItsHistoryOnceAndTakesAMessage() {
        SignIn.asAsha();
        Activity chat = next(next(tapChat()));
        SignIn.idleUntil(() -> SignIn.texts(chat.getWindow().getDecorView()).contains("Your order FN1000002 is shipped."));
        WelraroComposerView composer = chat.findViewById(ai.welraro.android.sdk.R.id.sendMessageLinearLayout);
        composer.messageInput.setText("Where is my refund?");
        composer.actionButton.performClick();
        SignIn.idleUntil(() -> SignIn.texts(chat.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("Refunds reach")));
        chat.onBackPressed();

        Activity again = next(tapChat());
        again = again instanceof MessagingActivity ? again : next(again);
        View root = again.getWindow().getDecorView();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Where is my refund?"));
        WelraroComposerView input = again.findViewById(ai.welraro.android.sdk.R.id.sendMessageLinearLayout);
        // voice is off: the empty composer's button is no microphone, even with the permission granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        input.actionButton.performClick();
        input.messageInput.setText("Can I return it?");
        input.actionButton.performClick();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Items can be returned within 15 days of delivery from My Orders."));
        assertEquals(SignIn.texts(root).toString(), 1, java.util.Collections.frequency(SignIn.texts(root), "Where is my refund?"));
    }

    /** A launch naming a business the chat has not stored (an id with no row) closes the screen rather than crashing it. */
    @Test
    public void aLaunchForABusinessNotStoredClosesTheChat() {
        SignIn.asAsha();
        Activity chat = next(next(tapChat()));
        SignIn.idleUntil(() -> SignIn.texts(chat.getWindow().getDecorView()).contains("Your order FN1000002 is shipped."));
        Intent unknown = new Intent(chat, chat.getClass()).putExtra("intent_extra_key_business_id", 987654);
        Activity closed = Robolectric.buildActivity(chat.getClass(), unknown).create().get();
        assertTrue(closed.isFinishing());
    }

    /** The conversation's give-feedback menu: the agent's profile under the chat server's business name; a rating sent, the thanks. */
    @Test
    public void theChatsFeedbackMenuRatesTheConversation() {
        SignIn.asAsha();
        Activity chat = next(next(tapChat()));
        assertTrue(shadowOf(chat).clickMenuItem(ai.welraro.android.sdk.R.id.give_feedback));
        AgentDetailsActivity agent = (AgentDetailsActivity) next(chat);
        View root = agent.getWindow().getDecorView();
        assertTrue(SignIn.texts(root).toString(), SignIn.texts(root).contains("Customer Care"));
        RatingBar stars = SignIn.find(root, RatingBar.class);
        stars.setRating(4);
        SignIn.find(root, EditText.class).setText("Quick answers");
        SignIn.find(root, Button.class).performClick();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Thank you for your feedback"));
    }

    /** Back from another screen (its feedback), the chat shows its history once, with no second page load, and takes a message. */
    @Test
    public void theChatBackFromItsFeedbackShowsItsHistoryOnce() {
        SignIn.asAsha();
        ActivityController<? extends Activity> chat = opened(next(tapChat()));
        View root = chat.get().getWindow().getDecorView();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Your order FN1000002 is shipped."));
        assertTrue(shadowOf(chat.get()).clickMenuItem(ai.welraro.android.sdk.R.id.give_feedback));
        next(chat.get());
        chat.pause().stop().restart().resume();
        WelraroComposerView composer = chat.get().findViewById(ai.welraro.android.sdk.R.id.sendMessageLinearLayout);
        composer.messageInput.setText("Where is my refund?");
        composer.actionButton.performClick();
        SignIn.idleUntil(() -> SignIn.texts(root).stream().anyMatch(t -> t.startsWith("Refunds reach")));
        assertEquals(SignIn.texts(root).toString(), 1, java.util.Collections.frequency(SignIn.texts(root), "Your order FN1000002 is shipped."));
    }

    /** The task box (the composer's button) lists the chat server's tasks; a task's tap sends its message, which the bot answers. */
    @Test
    public void aTaskFromTheTaskBoxIsSentAndAnswered() {
        SignIn.asAsha();
        Activity chat = next(next(tapChat()));
        View root = chat.getWindow().getDecorView();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Your order FN1000002 is shipped."));
        ((WelraroComposerView) chat.findViewById(ai.welraro.android.sdk.R.id.sendMessageLinearLayout)).taskboxButton.performClick();
        SignIn.idleUntil(() -> SignIn.withText(root, "Track my order") != null);
        SignIn.withText(root, "Track my order").performClick();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Your order FN1000004 is confirmed."));
    }

    /**
     * A task that needs the user's location (data.json's Find a store near me), on a phone at MG Road with location on
     * and allowed: the location screen takes the phone's fix and closes, the chat's resume opens the place picker, which
     * shows the address at the fix (the phone's geocoder), and its submit hands the place back, on which the task is sent.
     */
    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void aLocationTaskTakesThePhonesPlaceFromThePickerAndIsSent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager phone = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(phone).setLocationEnabled(true);
        shadowOf(phone).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9750);
        fix.setLongitude(77.6060);
        fix.setTime(System.currentTimeMillis());
        shadowOf(phone).simulateLocation(fix);
        SignIn.asAsha();
        ActivityController<? extends Activity> chat = opened(next(tapChat()));
        View root = chat.get().getWindow().getDecorView();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Your order FN1000002 is shipped."));
        ((WelraroComposerView) chat.get().findViewById(ai.welraro.android.sdk.R.id.sendMessageLinearLayout)).taskboxButton.performClick();
        SignIn.idleUntil(() -> SignIn.withText(root, "Find a store near me") != null);
        SignIn.withText(root, "Find a store near me").performClick();
        Activity locating = next(chat.get());
        SignIn.idleUntil(locating::isFinishing);
        chat.pause().resume();
        Intent pick = shadowOf(chat.get()).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(LocationPickerActivity.class, pick).setup().get();
        SignIn.idleUntil(() -> SignIn.texts(picker.getWindow().getDecorView()).contains("12 MG Road, Shanthala Nagar, Bengaluru, Karnataka 560001, India"));
        picker.findViewById(ai.welraro.android.sdk.R.id.submit_address).performClick();
        shadowOf(chat.get()).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Our stores near you are on the store locator, with their hours and directions."));
        assertEquals(12.9750, ai.welraro.android.sdk.WelraroSingleton.INSTANCE.getUserLocation().getLatitude(), 1e-9);
    }

    /** A place picked from the picker's search (data.json's Cubbon Park) is handed back under its name once the map stops there. */
    @Test
    @Config(shadows = DeviceGeocoder.class)
    public void aPlacePickedFromThePickersSearchIsHandedBackUnderItsName() {
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class).setup().get();
        SignIn.idleUntil(() -> picker.map != null);
        picker.findViewById(ai.welraro.android.sdk.R.id.search_location).performClick();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("place_name", "Cubbon Park").putExtra("place_address", "Kasturba Road")
                .putExtra("place_lat", 12.9763).putExtra("place_lng", 77.5929));
        SignIn.idleUntil(() -> SignIn.texts(picker.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Kasturba Road")));
        picker.findViewById(ai.welraro.android.sdk.R.id.submit_address).performClick();
        assertEquals("Cubbon Park, Kasturba Road, Sampangi Rama Nagar, Bengaluru, Karnataka 560001, India",
                shadowOf(picker).getResultIntent().getStringExtra("intent_extra_key_address"));
    }

    /** A form task shows its form, whose send is off while its field is empty; filled, it sends the form's answers. */
    @Test
    public void aFormTaskShowsItsFormAndSendsItFilled() {
        SignIn.asAsha();
        Activity chat = next(next(tapChat()));
        View root = chat.getWindow().getDecorView();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Your order FN1000002 is shipped."));
        ((WelraroComposerView) chat.findViewById(ai.welraro.android.sdk.R.id.sendMessageLinearLayout)).taskboxButton.performClick();
        SignIn.idleUntil(() -> SignIn.withText(root, "Request a call back") != null);
        SignIn.withText(root, "Request a call back").performClick();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("We will call you about your order"));
        View send = root.findViewById(ai.welraro.android.sdk.R.id.send);
        assertFalse(send.isEnabled());
        SignIn.find(root.findViewById(ai.welraro.android.sdk.R.id.messagesListView), EditText.class).setText("9000000001");
        assertTrue(send.isEnabled());
        send.performClick();
        SignIn.idleUntil(() -> SignIn.texts(root).stream().anyMatch(t -> t.startsWith("Request a call back") && t.endsWith("phone_number: 9000000001")));
    }

    /** A reply whose body names a link (its {link|...} markup) shows its Link button, whose tap opens the page in the SDK's web view. */
    @Test
    public void aReplysLinkOpensItsPage() {
        SignIn.asAsha();
        Activity chat = next(next(tapChat()));
        View root = chat.getWindow().getDecorView();
        WelraroComposerView composer = chat.findViewById(ai.welraro.android.sdk.R.id.sendMessageLinearLayout);
        composer.messageInput.setText("Where is the courier with FN1000002?");
        composer.actionButton.performClick();
        SignIn.idleUntil(() -> SignIn.withText(root, "Link") != null);
        assertTrue(SignIn.texts(root).toString(), SignIn.texts(root).contains("Follow your parcel on the courier's page."));
        SignIn.withText(root, "Link").performClick();
        Intent page = shadowOf(chat).getNextStartedActivity();
        assertEquals(ai.welraro.android.sdk.web.WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://chatsdk.example/track/FN1000002", page.getStringExtra("url"));
    }

    /** A shopping card's details (MessagingActivity.loadDefaultCarouselDetail): its ask button hands the card's question back to the conversation, which the bot answers. */
    @Test
    public void aCardsAskButtonPutsItsQuestionToTheBot() {
        SignIn.asAsha();
        MessagingActivity chat = (MessagingActivity) next(next(tapChat()));
        ShoppingDefaultPayload card = new Gson().fromJson("{\"title\":\"Linen shirt\",\"price\":\"1299\",\"description\":\"Breathable linen\","
                + "\"images\":[\"https://cdn.example/1.png\",\"https://cdn.example/2.png\"],\"cta\":\"Ask\",\"message\":\"Can I return it?\"}", ShoppingDefaultPayload.class);
        chat.loadDefaultCarouselDetail(card, 2);
        Intent opened = shadowOf(chat).peekNextStartedActivity();
        Activity details = next(chat);
        View shown = details.getWindow().getDecorView();
        SignIn.idleUntil(() -> details.findViewById(ai.welraro.android.sdk.R.id.carousel_content_cta).getVisibility() == View.VISIBLE);
        assertTrue(SignIn.texts(shown).toString(), SignIn.texts(shown).containsAll(List.of("Linen shirt", "\u20B9 1299", "Breathable linen", "Ask")));
        details.findViewById(ai.welraro.android.sdk.R.id.carousel_content_cta).performClick();
        assertEquals(2, shadowOf(details).getResultIntent().getIntExtra("intent_extra_key_carousel_position", 0));
        shadowOf(chat).receiveResult(opened, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        View root = chat.getWindow().getDecorView();
        SignIn.idleUntil(() -> SignIn.texts(root).contains("Items can be returned within 15 days of delivery from My Orders."));
    }

    @Test
    public void aSignUpTheChatServerRefusesShowsTheSdksSignUpError() throws Exception {
        SignIn.asAsha();
        Activity contactUs = tapChat();
        // the session ends on the server (signed out elsewhere) before the SDK signs the user up with it
        HttpURLConnection logout = (HttpURLConnection) new URL(ShopServer.address() + "/login/logout").openConnection();
        logout.setRequestProperty("Authorization", "Bearer " + UserInformation.getInstance(RuntimeEnvironment.getApplication()).getAccessToken());
        assertEquals(200, logout.getResponseCode());
        Activity signUp = next(contactUs);

        SignIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && SignIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Signup error"));
        List<String> texts = SignIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Signup error", "Init error", "Got it")));
        assertNull(shadowOf(signUp).peekNextStartedActivity());
        assertFalse(WelraroLib.isUserLoggedIn());
    }

    /**
     * The order's help (FN1000002's details, as its link opens them in home), its shipped sling bag, the line's question
     * about its delivery, its contact us, and its chat button (which opens the SDK's sign-up).
     */
    private static Activity tapChat() {
        // she allowed notifications before: home asks for them no more (its prompt would come between the screens below)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActivityController<AjioHomeActivity> home = Robolectric.buildActivity(AjioHomeActivity.class).setup();
        SignIn.idleUntil(() -> home.get().getParentFragment() != null);
        home.newIntent(new Intent(RuntimeEnvironment.getApplication(), AjioHomeActivity.class)
                .putExtra("deeplinkData", new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/order/FN1000002"))));
        SignIn.idleUntil(() -> SignIn.texts(home.get().getWindow().getDecorView()).contains("Order #FN1000002"));
        home.get().findViewById(com.vallelia.ajio.R.id.order_list_lbl_help).performClick();
        // the order's lines, in the item picker's sheet
        SignIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && SignIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Quilted Sling Bag") != null);
        clickable(SignIn.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Quilted Sling Bag")).performClick();
        Activity item = next(home.get());
        SignIn.idleUntil(() -> SignIn.withText(item.getWindow().getDecorView(), "When will my item arrive?") != null);
        clickable(SignIn.withText(item.getWindow().getDecorView(), "When will my item arrive?")).performClick();
        Activity help = next(item);
        SignIn.idleUntil(() -> SignIn.texts(help.getWindow().getDecorView()).contains("When will my item arrive?"));
        last(help.getWindow().getDecorView(), com.vallelia.ajio.R.id.row_ccitemhelp_contact_lbl).performClick();
        Activity contactUs = next(help);
        SignIn.idleUntil(() -> contactUs.findViewById(com.vallelia.ajio.R.id.cc_contactus_tv_chat) != null);
        contactUs.findViewById(com.vallelia.ajio.R.id.cc_contactus_tv_chat).performClick();
        return contactUs;
    }

    /** The view, or the nearest of its parents that a tap on it reaches. */
    private static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The last view with the id (the list's contact-us row comes after its question rows). */
    private static View last(View view, int id) {
        View found = view.getId() == id ? view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inChild = last(((ViewGroup) view).getChildAt(i), id);
            found = inChild != null ? inChild : found;
        }
        return found;
    }

    private static Activity next(Activity from) {
        return opened(from).get();
    }

    private static ActivityController<? extends Activity> opened(Activity from) {
        SignIn.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing opened from " + from, intent != null);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Each test is a new app start: the SDK's process-wide state (init, database, user, MQTT) goes. */
    private static void newProcessForTheSdk() throws Exception {
        MqttManager.getInstance(RuntimeEnvironment.getApplication()).disconnect();
        Field mqtt = MqttManager.class.getDeclaredField("instance");
        mqtt.setAccessible(true);
        mqtt.set(null, null);
        WelraroLib.initialized = false;
        if (DatabaseHelper.instance != null) {
            DatabaseHelper.instance.close();
        }
        DatabaseHelper.instance = null;
        WelraroCache.INSTANCE.clearAll();
    }
}
