package com.vallelia.ajio.fleek;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;

import java.lang.reflect.Proxy;
import java.util.List;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.fleek.domain.FleekUseCase;
import com.vallelia.ajio.fleek.repo.FleekRepository;
import com.vallelia.ajio.fleek.stories.screen.main.FeedDetailFragment;
import com.vallelia.ajio.fleek.ui.composable.home.switchstores.SwitchStoreViewKt;
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.activity.SplashScreenActivity;
import com.vallelia.ajio.launch.config.ConfigWorkerTest;
import com.vallelia.ajio.myaccount.SignIn;

import kotlin.Unit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Fleek link opens the feed on home, once the start's config fetch has turned Fleek on: the launcher takes the link,
 * home routes it, and the Fleek screen hosts the feed's page in its bottom bar's first destination, which shows the posts of the
 * stand-in's feed.
 */
@RunWith(RobolectricTestRunner.class)
public class FleekFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @After
    public void forgetTheFetchedConfig() throws Exception {
        ConfigWorkerTest.forgetFetchedConfig();
    }


    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFleekLinkOpensTheFeed() throws Exception {
        SignIn.asGuest();
        AJIOApplication app = (AJIOApplication) RuntimeEnvironment.getApplication();
        ConfigWorkerTest.runTheStartsConfigJob(app);
        Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/ajiogram"))).setup();
        Intent[] next = new Intent[1];
        SignIn.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class, next[0]).setup().get();
        Fragment[] feed = new Fragment[1];
        SignIn.idleUntil(() -> {
            Fragment fleek = home.getParentFragment().getChildFragmentManager().findFragmentByTag("FleekFragment");
            feed[0] = fleek == null ? null : fleek.getChildFragmentManager().findFragmentByTag("fleek_feed");
            return feed[0] != null;
        });
        assertTrue(String.valueOf(feed[0]), feed[0] instanceof FeedDetailFragment && feed[0].isAdded());
        // the feed asks the stand-in for its first page and shows its posts, who posted each and its caption, in the frame that
        // the start draws (Compose lays out the views it hosts as it draws)
        View root = home.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        SignIn.idleUntil(() -> {
            root.draw(frame);
            return SignIn.withText(root, "Linen shirts for the long summer") != null;
        });
        assertTrue(SignIn.texts(feed[0].requireView()).containsAll(List.of("Urban Loom", "Denim Works", "Block prints, new this week")));
        // two seconds after the feed opens, its coach mark's shade comes over it (a timer on the app's own IO scope): the test
        // waits for it, so that its late state change reaches none of the next tests
        SignIn.idleUntil(() -> {
            root.draw(frame);
            return coachMark(root) != null;
        });
        assertTrue(coachMark(root).hasOnClickListeners());
    }

    @Test
    public void theSwitchStoresViewLaysOutItsSwitch() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        FleekViewModel viewModel = new FleekViewModel(new FleekUseCase(unused(FleekRepository.class)), unused(Player.class));
        ComposeView view = new ComposeView(activity);
        view.setContent((composer, changed) -> {
            SwitchStoreViewKt.SwitchStoresView(viewModel, composer, 0);
            return Unit.INSTANCE;
        });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        // the switch's panel opens to the screen's height, so the store's icon gets its own height in it
        SemanticsNode icon = described(((ViewRootForTest) view.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), "switch store");
        assertTrue(String.valueOf(icon.getBoundsInRoot()), icon.getBoundsInRoot().getHeight() > 0);
    }

    /** A stand-in that the test's calls never reach. */
    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> null);
    }

    /** The Compose node with that content description. */
    private static SemanticsNode described(SemanticsNode node, String description) {
        if (String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null)).equals("[" + description + "]")) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = described(child, description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The coach mark's shade (the view FleekHomeSupport's CreateCoachMarkView makes), once shown. */
    private static View coachMark(View view) {
        if (view.isShown() && view.getBackground() instanceof ColorDrawable && ((ColorDrawable) view.getBackground()).getColor() == 0x99000000) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = coachMark(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
