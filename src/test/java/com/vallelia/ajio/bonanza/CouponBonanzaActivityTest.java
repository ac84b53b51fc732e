package com.vallelia.ajio.bonanza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.bonanza.activity.CouponBonanzaActivity;
import com.vallelia.ajio.launch.ScreenOpener;
import com.vallelia.ajio.login.activity.LoginActivityRevamp;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.web.CustomWebViewActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The coupon bonanza, as home's menu and its deep link open it (ScreenOpener.getCouponBonanzaActivity()). */
@RunWith(RobolectricTestRunner.class)
public class CouponBonanzaActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theGamesCouponsTheUsersUnlockedOnesAndHerCoinsShow() {
        SignIn.asAsha();
        CouponBonanzaActivity bonanza = Robolectric.buildActivity(CouponBonanzaActivity.class, ScreenOpener.getCouponBonanzaActivity()).setup().get();
        SignIn.idleUntil(() -> bonanza.viewModel.getOnCouponDataFetchedState().getValue());

        // data.json: the couponBonanza game's three offers, Asha's unlocked coupon and her 450 coins
        assertEquals(List.of("CB-FLAT-100", "CB-FLAT-250", "CB-PCT-10"),
                bonanza.viewModel.getAvailableCouponsState().getValue().stream().map(c -> c.getOfferId()).collect(Collectors.toList()));
        assertEquals("CBX-7Q2M", bonanza.viewModel.getUnlockedCouponsState().getValue().get(0).getSerialNumberId());
        assertEquals(Integer.valueOf(450), bonanza.viewModel.getRemainingBalance());
    }

    @Test
    public void signingInFromItsSignInBarShowsHerCoinsAndUnlockedCoupon() {
        SignIn.asGuest();
        CouponBonanzaActivity bonanza = Robolectric.buildActivity(CouponBonanzaActivity.class, ScreenOpener.getCouponBonanzaActivity()).setup().get();
        tap(bonanza, "Continueshopping");
        tap(bonanza, "Login signup");
        ShadowActivity.IntentForResult started = shadowOf(bonanza).getNextStartedActivityForResult();
        LoginActivityRevamp login = SignIn.onTheLoginScreen(started.intent, "asha@example.com", "asha-pass");
        // the login screen's result comes back to the bonanza, as Android hands it on
        shadowOf(bonanza).receiveResult(started.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        // data.json: her 450 coins in the header and her unlocked CBX-7Q2M, in place of the sign-in bar
        SignIn.idleUntil(() -> texts(bonanza).contains("450") && texts(bonanza).contains("CBX-7Q2M"));
        assertTrue(texts(bonanza).toString(), texts(bonanza).containsAll(List.of("450", "CBX-7Q2M")));
        assertFalse(texts(bonanza).toString(), texts(bonanza).contains("Login signup"));
    }

    @Test
    public void theFiltersListTheChosenKindAndClearedListAll() {
        SignIn.asAsha();
        CouponBonanzaActivity bonanza = Robolectric.buildActivity(CouponBonanzaActivity.class, ScreenOpener.getCouponBonanzaActivity()).setup().get();
        SignIn.idleUntil(() -> bonanza.viewModel.getOnCouponDataFetchedState().getValue());
        tap(bonanza, "Continueshopping");
        scrollDown(bonanza);
        tap(bonanza, "Coupon filters title");
        tap(bonanza, "moneyType");
        tick(bonanza, "FLAT");
        // its box shows the tick (the first box of the screen)
        assertEquals(ToggleableState.On, SemanticsConfigurationKt.getOrNull(box(nodes(bonanza).get(0)).getConfig(), SemanticsProperties.INSTANCE.getToggleableState()));
        tap(bonanza, "Apply filters");
        // the stand-in keeps the game's FLAT coupons (data.json's moneyType)
        SignIn.idleUntil(() -> offers(bonanza).equals(List.of("CB-FLAT-100", "CB-FLAT-250")));
        assertEquals(List.of("CB-FLAT-100", "CB-FLAT-250"), offers(bonanza));

        scrollDown(bonanza);
        tap(bonanza, "Coupon filters title");
        tap(bonanza, "Clear filters");
        tap(bonanza, "Apply filters");
        SignIn.idleUntil(() -> offers(bonanza).equals(List.of("CB-FLAT-100", "CB-FLAT-250", "CB-PCT-10")));
        assertEquals(List.of("CB-FLAT-100", "CB-FLAT-250", "CB-PCT-10"), offers(bonanza));
    }

    @Test
    public void anUnlockSpendsHerCoinsAndTooFewCoinsUnlockNothing() {
        SignIn.as("9000000003"); // Meera: 300 coins (data.json), no coupon unlocked
        CouponBonanzaActivity bonanza = Robolectric.buildActivity(CouponBonanzaActivity.class, ScreenOpener.getCouponBonanzaActivity()).setup().get();
        SignIn.idleUntil(() -> bonanza.viewModel.getOnCouponDataFetchedState().getValue());
        tap(bonanza, "Continueshopping");
        scrollDown(bonanza);
        tick(bonanza, "CB-FLAT-100");
        tap(bonanza, "Unlock coupons");
        // the sheet tells what her 300 coins come to once the 100 are spent
        assertTrue(texts(bonanza).toString(), texts(bonanza).contains("Available balance after unlock: 200"));
        tap(bonanza, "Confirm");
        // the coupon's 100 coins are spent and it is hers, with its serial number
        SignIn.idleUntil(() -> bonanza.viewModel.getUnlockedCouponsState().getValue().size() == 1);
        assertEquals(Integer.valueOf(200), bonanza.viewModel.getRemainingBalance());
        assertEquals("CB-FLAT-100", bonanza.viewModel.getUnlockedCouponsState().getValue().get(0).getOfferId());

        // CB-FLAT-250 costs more than her 200 coins: the bar shows the error and its button asks nothing
        scrollDown(bonanza);
        tick(bonanza, "CB-FLAT-250");
        assertTrue(bonanza.viewModel.getShouldShowErrorInfoInButtonBarState().getValue());
        tap(bonanza, "Unlock coupons");
        assertFalse(bonanza.viewModel.getShouldShowConfirmationDialogState().getValue());
        assertEquals(Integer.valueOf(200), bonanza.viewModel.getRemainingBalance());
    }

    private static List<String> offers(CouponBonanzaActivity bonanza) {
        return bonanza.viewModel.getAvailableCouponsState().getValue().stream().map(c -> c.getOfferId()).collect(Collectors.toList());
    }

    /** Swipes the screen's list up by its height (its scroll action), so that the coupons below its header are laid out. */
    private static void scrollDown(Activity activity) {
        SemanticsNode list = nodes(activity).stream()
                .filter(n -> SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getVerticalScrollAxisRange()) != null).findFirst().get();
        ScrollAxisRange range = SemanticsConfigurationKt.getOrNull(list.getConfig(), SemanticsProperties.INSTANCE.getVerticalScrollAxisRange());
        float at = range.getValue().invoke();
        SemanticsConfigurationKt.getOrNull(list.getConfig(), SemanticsActions.INSTANCE.getScrollBy()).getAction().invoke(0f, list.getBoundsInRoot().getHeight());
        SignIn.idleUntil(() -> range.getValue().invoke() > at);
    }

    /** A tap on the check box beside the text: the first one in the nearest node around the text that holds one. */
    private static void tick(Activity activity, String text) {
        SignIn.idleUntil(() -> texts(activity).contains(text));
        SemanticsNode node = nodes(activity).stream().filter(n -> texts(n).contains(text)).findFirst().get();
        SemanticsNode box = null;
        for (; box == null; node = node.getParent()) {
            box = box(node);
        }
        SemanticsConfigurationKt.getOrNull(box.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SemanticsNode box(SemanticsNode node) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getToggleableState()) != null) {
            return node;
        }
        return node.getChildren().stream().map(CouponBonanzaActivityTest::box).filter(b -> b != null).findFirst().orElse(null);
    }

    /** The texts of the screen's Compose semantics, in order. */
    private static List<String> texts(Activity activity) {
        return nodes(activity).stream().flatMap(node -> texts(node).stream()).collect(Collectors.toList());
    }

    /** A tap on the Compose node that shows the text: its nearest node with a click action takes it. */
    private static void tap(Activity activity, String text) {
        SignIn.idleUntil(() -> texts(activity).contains(text));
        SemanticsNode node = nodes(activity).stream().filter(n -> texts(n).contains(text)).findFirst().get();
        while (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) == null) {
            node = node.getParent();
        }
        SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(SemanticsNode node) {
        List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        return shown == null ? List.of() : shown.stream().map(AnnotatedString::getText).collect(Collectors.toList());
    }

    /** The nodes of the screen's Compose semantics, in order, in the frame it draws (Compose lays out as it draws). */
    private static List<SemanticsNode> nodes(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        List<SemanticsNode> nodes = new ArrayList<>();
        add(compose(root).getSemanticsOwner().getUnmergedRootSemanticsNode(), nodes);
        return nodes;
    }

    private static void add(SemanticsNode node, List<SemanticsNode> nodes) {
        nodes.add(node);
        node.getChildren().forEach(child -> add(child, nodes));
    }

    private static ViewRootForTest compose(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewRootForTest found = compose(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theTermsOpenTheShopsTermsPage() throws Exception {
        SignIn.asGuest();
        CouponBonanzaActivity bonanza = Robolectric.buildActivity(CouponBonanzaActivity.class, ScreenOpener.getCouponBonanzaActivity()).setup().get();
        bonanza.viewModel.launchTermsAndConditionsActivity(bonanza);
        Intent web = shadowOf(bonanza).getNextStartedActivity();
        CustomWebViewActivity page = Robolectric.buildActivity(CustomWebViewActivity.class, web).setup().get();
        ViewGroup screen = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf((WebView) ((ViewGroup) screen.getChildAt(1)).getChildAt(0)).getLastLoadedUrl();
        // no remote config names the game's terms: the web view loads the shop's terms, from data.json's config
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.contains("Orders of Rs. 999 or more are delivered free; others pay Rs. 99."));
        }
    }
}
