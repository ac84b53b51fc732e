/*
 * Checks the wish-list (closet) screen by driving the home activity in Robolectric. The first two
 * tests sign a customer in through the app's OTP login and profile fetch, open the closet from the
 * home menu and wait until known product names are drawn. They then find the fragment in the
 * fragment tree and act on it through its view model and the bottom sheets it opens. The third
 * test passes a canned add-to-cart answer straight to WishlistController. The helpers keep no
 * state: idleUntil is how the tests wait for server work, and texts/collect read what is visible
 * on screen.
 */
package com.vallelia.ajio.closet.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.calvitro.mobile.WebserviceMethodEnums;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.adapter.WishlistAdapter;
import com.vallelia.ajio.controller.WishlistController;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.services.data.Status;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.services.data.user.UserProfileData;
import com.vallelia.ajio.services.query.QueryCustomer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** The wish list (closet), as home's menu opens it for the signed-in user: her saved products, and a removal. */
@RunWith(RobolectricTestRunner.class)
public class NewClosetFragmentTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void theWishListShowsTheUsersProductsAndARemovalUpdatesIt() {
        signIn("9000000001");
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AjioHomeActivity.class)).setup().get();
        // The condition is never true, so this just runs the main looper for the full 500 ms in 20
        // ms steps, letting home's start-up work settle before the menu is used.
        idleUntil(() -> false, Duration.ofMillis(500));
        home.openClosetFromMenu();
        View root = home.getWindow().getDecorView();
        // Waits for the last of the two expected names instead of sleeping for a fixed time. If 5
        // s pass first, idleUntil returns quietly and the assertions below fail, with the
        // collected texts as the message.
        idleUntil(() -> texts(root).contains("Quilted Sling Bag"), Duration.ofSeconds(5));

        // One snapshot of the visible texts serves all three checks, and each failure message
        // prints the whole list.
        List<String> texts = texts(root);
        // Asha's wish list in data.json: the dress and the sling bag, nothing else
        assertTrue(texts.toString(), texts.contains("Floral Fit and Flare Dress"));
        assertTrue(texts.toString(), texts.contains("Quilted Sling Bag"));
        assertFalse(texts.toString(), texts.contains("Slim Fit Oxford Shirt"));

        NewClosetFragment closet = closet(home);
        // the list is latest first: the sling bag (saved last) heads it and is removed
        closet.removedItemPosition(closet.getClosetViewModel().getProducts().get(0), 0);
        // Runs the posted work so that the removal sheet opened by removedItemPosition exists
        // before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.removeBtn).performClick();
        // Waits for the view model's list to drop from two products to one. The assertion that
        // follows is still needed because idleUntil does not fail on timeout.
        idleUntil(() -> closet.getClosetViewModel().getProducts().size() == 1, Duration.ofSeconds(5));

        assertEquals(1, closet.getClosetViewModel().getProducts().size());
        // After the head is removed, the one product left must be the other saved item.
        assertEquals("460202001", closet.getClosetViewModel().getProducts().get(0).getCode());
    }

    @Test
    public void movingToTheBagAsksTheSizeAndAddsThatSizeToTheBag() {
        // Ravi (u-1002): the jeans in his wish list, an empty bag
        signIn("9000000002");
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AjioHomeActivity.class)).setup().get();
        // Same fixed 500 ms settling as in the first test.
        idleUntil(() -> false, Duration.ofMillis(500));
        home.openClosetFromMenu();
        idleUntil(() -> texts(home.getWindow().getDecorView()).contains("Straight Fit Jeans"), Duration.ofSeconds(5));
        NewClosetFragment closet = closet(home);
        // Moving the head product to the bag opens a sheet where a size must be picked first.
        closet.addToBag(closet.getClosetViewModel().getProducts().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView sizes = sheet.findViewById(R.id.closet_size_rv);
        // The size list's adapter is attached after the sheet appears, so the test waits for it
        // before counting rows.
        idleUntil(() -> sizes.getAdapter() != null, Duration.ofSeconds(5));
        assertEquals(2, sizes.getAdapter().getItemCount()); // 32, and 34 none in stock
        // Row 0 is created and bound through the adapter directly, not through the RecyclerView's
        // layout. Clicking its size text picks that size before the add-to-bag button is pressed.
        RecyclerView.ViewHolder size = sizes.getAdapter().createViewHolder(sizes, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) sizes.getAdapter()).bindViewHolder(size, 0);
        ((TextView) size.itemView.findViewById(R.id.row_wishlist_variable_size_tv)).performClick();
        sheet.findViewById(R.id.closet_add_to_bag_text).performClick();

        // The add-to-cart observable stays null until the request reports back, so any value ends
        // the wait.
        idleUntil(() -> closet.getClosetViewModel().getAddToCartObservable().getValue() != null, Duration.ofSeconds(5));
        assertEquals(DataCallback.SUCCESS, closet.getClosetViewModel().getAddToCartObservable().getValue().getStatus());
        // The code the view model recorded for the request is the product code with the picked
        // size, 32, after an underscore.
        assertEquals("460102002_32", closet.getClosetViewModel().getAddToCartPrdCode());
    }

    @Test
    public void aMoveToTheBagThatFailsKeepsTheProductAndSaysWhy() {
        com.vallelia.ajio.myaccount.SignIn.asGuest();
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AjioHomeActivity.class)).setup().get();
        // A mutable list holding one blank product, so a removal by the controller would show as a
        // change in size.
        List<Product> products = new ArrayList<>(Collections.singletonList(new Product()));
        WishlistAdapter wishList = new WishlistAdapter(home, R.layout.wish_list_item, products);

        // the bag's answer for a product out of stock
        new WishlistController(wishList, home).onReceiveResult(
                new RESTLoaderResponse(RESTLoaderResponse.CODE_SUCCESS, "{\"statusCode\":\"noStock\"}", null),
                WebserviceMethodEnums.METHOD_ADD_PRODUCT_TO_CART);

        // A failed move must leave the product in the wish list.
        assertEquals(1, products.size());
        // The toast joins the general could-not-add message with the out-of-stock reason in
        // brackets after it.
        assertEquals(home.getString(R.string.productDetails_couldNotAddToCart) + " (" + home.getString(R.string.stock_details_out_of_stock) + ")",
                ShadowToast.getTextOfLatestToast());
    }

    /**
     * Breadth-first search of the fragment tree. The list is a copy so each fragment's children
     * can be appended, and the loop re-reads its size so those children are visited too. The first
     * NewClosetFragment found is returned; if there is none, the test fails with an
     * AssertionError.
     */
    private static NewClosetFragment closet(AjioHomeActivity home) {
        List<Fragment> all = new ArrayList<>(home.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            Fragment f = all.get(i);
            if (f instanceof NewClosetFragment) {
                return (NewClosetFragment) f;
            }
            all.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no wish list shown");
    }

    /** Signs the user in through the app's own OTP sign-in (LoginRepository), with the OTP the stand-in issued, and fetches her profile. */
    private static void signIn(String mobile) {
        // Starts from a guest session before the OTP login runs.
        com.vallelia.ajio.myaccount.SignIn.asGuest();
        LoginRepository repo = new LoginRepository(RuntimeEnvironment.getApplication());
        QueryCustomer query = new QueryCustomer();
        query.setMobileNumber(mobile);
        query.setMobileNumberEnterered(true);
        MutableLiveData<DataCallback<Status>> sent = new MutableLiveData<>();
        repo.loginSendOtp(query, sent);
        // Any status other than LOADING ends the wait, whether success or failure. The OTP is then
        // taken from ShopServer for the same number.
        idleUntil(() -> sent.getValue() != null && sent.getValue().getStatus() != DataCallback.LOADING, Duration.ofSeconds(5));
        query.setOtp(ShopServer.issuedOtp(mobile));
        MutableLiveData<DataCallback<User>> user = new MutableLiveData<>();
        // The login uses the OTP the server issued, so it must succeed, as the assertion requires.
        repo.loginUser(query, user);
        idleUntil(() -> user.getValue() != null && user.getValue().getStatus() != DataCallback.LOADING, Duration.ofSeconds(5));
        assertEquals(DataCallback.SUCCESS, user.getValue().getStatus());
        // then, as the login screen does, the profile (which stores the customer's UUID)
        List<DataCallback<UserProfileData>> profile = new ArrayList<>();
        // Each emission of the profile call is collected, but only the first is awaited and
        // checked.
        new UserRepo(RuntimeEnvironment.getApplication()).getUserProfile(false).subscribe(p -> { profile.add(p); });
        idleUntil(() -> !profile.isEmpty(), Duration.ofSeconds(5));
        assertEquals(DataCallback.SUCCESS, profile.get(0).getStatus());
    }

    /** Runs the main looper until the condition holds (the server answers on its own threads), at most the time given. */
    private static void idleUntil(BooleanSupplier condition, Duration max) {
        // The deadline uses the real clock. Each pass advances the looper's clock by 20 ms and
        // runs the tasks that fall due. On timeout the method returns without failing, and the
        // final idle runs anything the last step posted.
        long end = System.nanoTime() + max.toNanos();
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Visible, non-empty texts in view-tree order, depth first; buttons count, since they are
     * TextViews.
     */
    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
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
