/*
 * Drives the address form through Robolectric in three flows: adding an address from the account's
 * address list, editing one from the bag's address picker, and opening the form directly with a
 * bad pin code. In the first two flows the test clicks the control that starts the form for a
 * result, takes that intent from the opener's shadow and builds the form from it, so the form gets
 * exactly the extras the opener put in. After a save, the form's result is handed back to the
 * opener with receiveResult so the opener reloads its list. fill types into fields by view id and
 * presses save. Waits go through SignIn.idleUntil because the screens change only after queued
 * work has run.
 */
package com.vallelia.ajio.myaccount.address.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.ShopSession;
import com.vallelia.ajio.cart.cartlist.fragment.NewCartListFragment;
import com.vallelia.ajio.home.AjioHomeActivity;
import com.vallelia.ajio.launch.deeplink.DeepLinkResolver;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;
import com.vallelia.ajio.payment.activity.CheckoutAddressActivity;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Adding an address (NewAddressActivity, as the address book opens it): the form refuses an empty name, the server saves the
 * address and the book lists it; editing one from the bag's change-address list changes it in place.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAddressActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    /**
     * Sets each mapped field, then presses save once, so a map with only some fields keeps what
     * earlier calls typed. For example, the second call in the add test supplies just the two
     * names and saves them together with the address typed before. Map.of has no fixed order, but
     * that is harmless here because save comes only after every field is set. Each id must be an
     * EditText, or the cast throws.
     */
    private static void fill(Activity form, Map<Integer, String> values) {
        values.forEach((id, value) -> ((EditText) form.findViewById(id)).setText(value));
        form.findViewById(R.id.add_address_btn_save).performClick();
    }

    @Test
    public void anAddressAddedFromTheAddressBookIsSavedAndListed() {
        // Tara (u-1007) has no saved address
        SignIn.as("9000000007");
        MyAccountActivity book = Robolectric.buildActivity(MyAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class).putExtra("OPTYPE", 3)).setup().get();
        View root = book.getWindow().getDecorView();
        // The list draws its Add address entry only after the addresses have loaded, so clicking
        // before this wait would find nothing.
        SignIn.idleUntil(() -> SignIn.withText(root, "Add address") != null);
        SignIn.withText(root, "Add address").performClick();
        // Keeping the IntentForResult keeps its request code, which receiveResult needs later so
        // the book accepts the form's answer as a reply to this request.
        ShadowActivity.IntentForResult add = shadowOf(book).getNextStartedActivityForResult();
        // The form is built from the intent the book started, not a fresh one, so it opens in the
        // mode the book asked for.
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, add.intent).setup().get();

        // without a name nothing is sent: the name field says so and the form stays
        fill(form, Map.of(R.id.mobile_et, "9000000007", R.id.pincode_et, "110001", R.id.flat_building_et, "15 Barakhamba Road",
                R.id.city_et, "New Delhi", R.id.state_et, "Delhi"));
        // A non-null error on the first-name field shows that validation stopped the save there.
        assertNotNull(((EditText) form.findViewById(R.id.first_name_et)).getError());
        // A form that is not finishing has set no result and has not been closed by a save.
        assertFalse(form.isFinishing());

        fill(form, Map.of(R.id.first_name_et, "Tara", R.id.last_name_et, "Menon"));
        // The form finishes only after the save has gone through, so this wait also waits for the
        // server's reply.
        SignIn.idleUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Does what Android does when the form closes: it delivers RESULT_OK and the form's result
        // intent to the book, which triggers its refresh.
        shadowOf(book).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // The texts are joined with "|" so one substring check covers the whole screen.
        SignIn.idleUntil(() -> String.join("|", SignIn.texts(root)).contains("15 Barakhamba Road"));
        String shown = String.join("|", SignIn.texts(root));
        // Passing the joined text as the message prints the whole screen if the check fails.
        assertTrue(shown, shown.contains("15 Barakhamba Road") && shown.contains("110001"));
    }

    @Test
    public void anAddressEditedFromTheBagsChangeAddressChangesInPlace() throws Exception {
        // Nisha (u-1006): her bag (c-2006) and one address, 5 Residency Road
        ShopSession.signIn("nisha@example.com", "nisha-pass");
        AjioHomeActivity home = Robolectric.buildActivity(AjioHomeActivity.class).setup().get();
        // Opening the cart link on home shows the bag, the same way a deep link would.
        DeepLinkResolver.getInstance().setPageLink(home, "https://www.shop.example/cart", false);
        // Waits for the bag's delivery header, which names the user, so the change-address control
        // belongs to a loaded bag.
        ShopSession.waitFor(home, "Cart delivery header text: Nisha");
        ShopSession.shown(home.getSupportFragmentManager(), NewCartListFragment.class).requireView()
                .findViewById(R.id.id_address_change).performClick();
        // The picker is started for a result, and its intent is replayed below so the picker runs
        // as the bag opened it.
        ShadowActivity.IntentForResult change = shadowOf(home).getNextStartedActivityForResult();
        CheckoutAddressActivity picker = Robolectric.buildActivity(CheckoutAddressActivity.class, change.intent).setup().get();
        ShopSession.waitFor(picker, "5 Residency Road");
        // findViewById returns the first edit button, which is this user's address because she has
        // only one.
        picker.findViewById(R.id.edit_btn).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(picker).getNextStartedActivityForResult();
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, edit.intent).setup().get();
        // The form opened by Edit comes prefilled with the address being edited.
        assertEquals("5 Residency Road", ((EditText) form.findViewById(R.id.flat_building_et)).getText().toString());
        // her empty landmark field is labelled by its word, not by the service's key
        assertEquals("Landmark", ((EditText) form.findViewById(R.id.landmark_et)).getHint().toString());

        // a bad pin code is refused, the form stays; then the changed line is saved
        fill(form, Map.of(R.id.pincode_et, "56000"));
        // The pin-code check reports through a message on screen, not a field error, so the test
        // waits for that text.
        SignIn.idleUntil(() -> hasShownError(form));
        assertFalse(form.isFinishing());
        // Only the pin code and the address line change, and every other field keeps its prefilled
        // value.
        fill(form, Map.of(R.id.pincode_et, "560001", R.id.flat_building_et, "7 Residency Road"));
        SignIn.idleUntil(form::isFinishing);
        // Handing the form's result back to the picker makes it reload, which lets the changed
        // line show up.
        shadowOf(picker).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        // the list shows it changed, still her one address
        String shown = ShopSession.waitFor(picker, "7 Residency Road");
        // The city stays as it was, and the old line must be gone, so the entry was changed in
        // place and not added next to the old one.
        assertTrue(shown, shown.contains("7 Residency Road, Bengaluru") && !shown.contains("5 Residency Road"));
    }

    @Test
    public void aBadPinCodeIsRefusedAndTheFormStays() {
        SignIn.asAsha();
        // Built without an intent, so the form opens on its own, not as the address book starts
        // it.
        NewAddressActivity activity = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        // The pin code has only five digits, so it fails the check while every other required
        // field is filled.
        fill(activity, Map.of(R.id.first_name_et, "Asha", R.id.mobile_et, "9000000001", R.id.pincode_et, "11000",
                R.id.flat_building_et, "9 Park Street", R.id.city_et, "New Delhi", R.id.state_et, "Delhi"));
        // Waits because the refusal message appears only after queued work has run.
        SignIn.idleUntil(() -> hasShownError(activity));

        assertFalse(activity.isFinishing());
        assertTrue(hasShownError(activity));
    }

    /**
     * List.contains needs a text that matches the whole message exactly, not one that only
     * contains it.
     */
    private static boolean hasShownError(Activity activity) {
        return SignIn.texts(activity.getWindow().getDecorView()).contains("Enter a valid pin code");
    }
}
