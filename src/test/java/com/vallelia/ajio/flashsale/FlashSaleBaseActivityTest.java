package com.vallelia.ajio.flashsale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.flashsale.model.transform.FlashPLPTransformData;
import com.vallelia.ajio.login.activity.LoginActivityRevamp;
import com.vallelia.ajio.services.data.flashsale.FlashSaleResponse;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The flash sale, as home opens it (FlashSaleBaseActivity.start): its home page from the running sale of data.json. */
@RunWith(RobolectricTestRunner.class)
public class FlashSaleBaseActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theFlashSaleHomeShowsTheRunningSale() {
        FlashSaleBaseActivity activity = open();

        List<String> texts = texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Midnight Denim Sale"));
        // one tile per category of the sale's products (both are denim jeans, a third-level category)
        RecyclerView tiles = genderTiles(activity.getWindow().getDecorView());
        assertEquals(1, tiles.getAdapter().getItemCount());
        // its picture: the stand-in's art for the category (a 120 x 160 tile), not the loader's 24 x 24 placeholder
        ImageView image = tiles.getChildAt(0).findViewById(R.id.lfsgiIvImage);
        idleUntil(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() > 24);
        assertTrue(String.valueOf(image.getDrawable()), image.getDrawable().getIntrinsicWidth() > 24);
    }

    @Test
    public void aGuestTappingASaleCategoryIsSentToSignIn() {
        FlashSaleBaseActivity activity = open();
        RecyclerView tiles = genderTiles(activity.getWindow().getDecorView());
        tiles.getChildAt(0).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivityRevamp.class.getName(), next.getComponent().getClassName());
        assertEquals("/flashsale/plp?category=men-jeans-denim", activity.getPendingLandingUrl());
    }

    @Test
    public void aSignedInUserTappingASaleCategorySeesItsProductsAtSalePrices() {
        RecyclerView list = saleListing();
        // data.json: the sale's two jeans, each at its sale price under its usual one
        assertEquals(List.of("Skinny Fit Jeans", "₹ 1499", "₹ 999", "Denimlab", "Straight Fit Jeans", "₹ 1799", "₹ 1199"),
                texts(list).subList(texts(list).indexOf("Skinny Fit Jeans"), texts(list).size()));
    }

    @Test
    public void aPickedSizeListsOnlyItsProducts() {
        RecyclerView list = saleListing();
        View screen = list.getRootView();
        screen.findViewById(R.id.fsFilterBtn3).performClick(); // Size: its picker, the sale's sizes
        idleUntil(() -> screen.findViewById(R.id.fsPLPFilterRV) != null && texts(screen.findViewById(R.id.fsPLPFilterRV)).contains("30"));
        RecyclerView picker = screen.findViewById(R.id.fsPLPFilterRV);
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (texts(picker.getChildAt(i)).contains("30")) {
                picker.getChildAt(i).findViewById(R.id.fsFilterContainer).performClick();
                break;
            }
        }

        // the listing again, under its 30 chip: only the skinny jeans come in size 30
        idleUntil(() -> texts(screen.findViewById(R.id.plpListView)).containsAll(List.of("30", "Skinny Fit Jeans")));
        List<String> shown = texts(screen.findViewById(R.id.plpListView));
        assertTrue(shown.toString(), shown.containsAll(List.of("30", "Skinny Fit Jeans")) && !shown.contains("Straight Fit Jeans"));
    }

    @Test
    public void aPickedColourListsOnlyItsProducts() {
        RecyclerView list = saleListing();
        View screen = list.getRootView();
        screen.findViewById(R.id.fsFilterBtn2).performClick(); // Color: its picker, the sale's colours
        idleUntil(() -> texts(screen).contains("Black"));
        RecyclerView picker = screen.findViewById(R.id.fsPLPFilterRV);
        picker.getChildAt(0).findViewById(R.id.fsFilterContainer).performClick(); // Black

        idleUntil(() -> texts(screen.findViewById(R.id.plpListView)).containsAll(List.of("Black", "Straight Fit Jeans"))); // its chip, its product
        List<String> shown = texts(screen.findViewById(R.id.plpListView));
        assertTrue(shown.toString(), shown.contains("Straight Fit Jeans") && !shown.contains("Skinny Fit Jeans"));
    }

    @Test
    public void aSaleProductOpensAtItsSalePriceWithItsSizes() {
        FlashSaleBaseActivity activity = productPage();
        // the skinny jeans at 999 (was 1499), in its three sizes (30 first)
        List<String> shown = texts(activity.findViewById(R.id.pdp_rv));
        assertTrue(shown.toString(), shown.containsAll(List.of("Denimlab", "Skinny Fit Jeans", "999", "30")));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.product_detail_size_rv)).getAdapter().getItemCount());
    }

    @Test
    public void aBoughtSizeIsOrderedToHerDefaultAddress() {
        FlashSaleBaseActivity activity = addressesAfterBuying();
        // data.json: Asha's two addresses; the default one's pin code (560001) is served, so the order can be confirmed
        RecyclerView list = activity.findViewById(R.id.ffalRvAddress);
        String addresses = texts(list).toString();
        // the second address below the first, as a user scrolls to it
        list.scrollBy(0, list.getHeight());
        idleUntil(() -> texts(list).toString().contains("Marine Drive"));
        addresses += texts(list);
        assertTrue(addresses, addresses.contains("12 MG Road") && addresses.contains("4 Marine Drive"));
        assertTrue(activity.findViewById(R.id.ffalTvConfirmOrder).isEnabled());

        activity.findViewById(R.id.ffalTvConfirmOrder).performClick();
        idleUntil(() -> activity.findViewById(R.id.size_value_tv) != null);
        List<String> confirmed = texts(activity.getWindow().getDecorView());
        assertTrue(confirmed.toString(), confirmed.containsAll(List.of("Denimlab - Skinny Fit Jeans", "30")));
    }

    @Test
    public void aNewAddressTakesItsCityAndStateFromItsPinCode() {
        FlashSaleBaseActivity activity = addressesAfterBuying();
        activity.findViewById(R.id.ffalTvAddNewAddress).performClick();
        idleUntil(() -> activity.findViewById(R.id.ffaaEtPincode) != null);
        ((TextView) activity.findViewById(R.id.ffaaEtPincode)).setText("110001");

        idleUntil(() -> "Delhi".contentEquals(((TextView) activity.findViewById(R.id.ffaaEtState)).getText()));
        assertEquals("New Delhi", ((TextView) activity.findViewById(R.id.ffaaEtCity)).getText().toString());
        assertEquals("Delhi", ((TextView) activity.findViewById(R.id.ffaaEtState)).getText().toString());
    }

    /** Size 30 of the skinny jeans bought: the address list it leads to, shown. */
    private static FlashSaleBaseActivity addressesAfterBuying() {
        FlashSaleBaseActivity activity = productPage();
        RecyclerView sizes = activity.findViewById(R.id.product_detail_size_rv);
        for (int i = 0; i < sizes.getChildCount(); i++) {
            for (int id : new int[] {R.id.row_pdp_variable_size_tv, R.id.row_pdp_fixed_size_tv}) {
                TextView size = sizes.getChildAt(i).findViewById(id);
                if (size != null && "30".contentEquals(size.getText())) {
                    size.performClick();
                }
            }
        }
        // the address list waits a random 2-25 s (the sale's load spreading) before it asks: that wait runs on a test clock
        io.reactivex.schedulers.TestScheduler clock = new io.reactivex.schedulers.TestScheduler();
        io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            activity.findViewById(R.id.buy_now_layout).performClick();
            idleUntil(() -> activity.findViewById(R.id.ffalRvAddress) != null);
            clock.advanceTimeBy(25, java.util.concurrent.TimeUnit.SECONDS);
            idleUntil(() -> texts(activity.findViewById(R.id.ffalRvAddress)).toString().contains("MG Road"));
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setComputationSchedulerHandler(null);
        }
        return activity;
    }

    /** The skinny jeans' sale page, opened from the jeans' sale list. */
    private static FlashSaleBaseActivity productPage() {
        RecyclerView list = saleListing();
        FlashSaleBaseActivity activity = (FlashSaleBaseActivity) list.getContext();
        list.findViewById(R.id.fsPLPImageContainer).performClick();
        idleUntil(() -> {
            RecyclerView pdp = activity.findViewById(R.id.pdp_rv);
            if (!(activity.getSupportFragmentManager().findFragmentById(R.id.afsbFragmentContainer) instanceof com.vallelia.ajio.flashsale.pdp.FlashPDPFragment) || pdp == null) {
                return false;
            }
            // as a user swipes past the product's pictures to its title and sizes
            pdp.scrollBy(0, pdp.getHeight());
            return texts(pdp).contains("30");
        });
        return activity;
    }

    /** Signed in as the login screen leaves her (with her profile: its customer UUID the sale's token is asked for), the jeans' sale list. */
    private static RecyclerView saleListing() {
        com.vallelia.ajio.myaccount.SignIn.asAsha();
        List<Object> profile = new ArrayList<>();
        new UserRepo(RuntimeEnvironment.getApplication()).getUserProfile(false).subscribe(p -> { profile.add(p); });
        idleUntil(() -> !profile.isEmpty());
        FlashSaleBaseActivity activity = show();
        RecyclerView tiles = genderTiles(activity.getWindow().getDecorView());
        tiles.getChildAt(0).performClick();

        idleUntil(() -> {
            RecyclerView list = activity.findViewById(R.id.plpListView);
            return list != null && texts(list).contains("Straight Fit Jeans");
        });
        // settled before a filter is picked, as a user's pick comes: the listing's next page (none in the sale) answered too
        androidx.lifecycle.LiveData<?> answers = new androidx.lifecycle.ViewModelProvider(activity.getSupportFragmentManager().findFragmentById(R.id.afsbFragmentContainer))
                .get(com.vallelia.ajio.flashsale.plp.viewmodel.FSPLPViewModel.class).getFSPLPLiveData();
        idleUntil(() -> answers.getValue() instanceof FlashSaleResponse.ApiSuccess
                && isNullOrEmpty(((FlashPLPTransformData) ((FlashSaleResponse.ApiSuccess<?>) answers.getValue()).getData()).getProductList()));
        return activity.findViewById(R.id.plpListView);
    }

    private static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    @Test
    public void aFailedListingRequestLeavesTheListingEmpty() {
        // signed in, but her profile (the customer UUID the sale's token is asked for) not yet read: the token is refused
        com.vallelia.ajio.myaccount.SignIn.asAsha();
        FlashSaleBaseActivity activity = show();
        RecyclerView tiles = genderTiles(activity.getWindow().getDecorView());
        tiles.getChildAt(0).performClick();

        idleUntil(() -> false);
        RecyclerView list = activity.findViewById(R.id.plpListView);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(!activity.isFinishing());
    }

    private static FlashSaleBaseActivity open() {
        com.vallelia.ajio.myaccount.SignIn.asGuest();
        return show();
    }

    private static FlashSaleBaseActivity show() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlashSaleBaseActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        FlashSaleBaseActivity activity = Robolectric.buildActivity(FlashSaleBaseActivity.class, intent).setup().get();
        idleUntil(() -> texts(activity.getWindow().getDecorView()).contains("Midnight Denim Sale"));
        return activity;
    }

    /** Runs the main looper until the condition holds (the server answers on its own threads), at most ~5 s. */
    private static void idleUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(5).toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gender row's tiles (the timer row's layout holds an unused list under the same id). */
    private static RecyclerView genderTiles(View v) {
        if (v.getId() == R.id.lfsgRvGender && ((RecyclerView) v).getAdapter() != null) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = genderTiles(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
