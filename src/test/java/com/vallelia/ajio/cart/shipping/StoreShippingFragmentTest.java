package com.vallelia.ajio.cart.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.ShopSession;
import com.vallelia.ajio.cart.shipping.activity.FindStoreActivity;
import com.vallelia.ajio.cart.shipping.fragment.StoreShippingFragment;
import com.vallelia.ajio.myaccount.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The shipping step's pick-up tab: find store opens the store search, whose pick comes back to the tab. */
@RunWith(RobolectricTestRunner.class)
public class StoreShippingFragmentTest {

    @Test
    public void aStoreFoundByPincodeIsPickedForThePickUp() throws Exception {
        ShopSession.signIn();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StoreShippingFragment tab = new StoreShippingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.onFindStoreClick();
        ShadowActivity.IntentForResult search = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(FindStoreActivity.class.getName(), search.intent.getComponent().getClassName());

        FindStoreActivity finder = Robolectric.buildActivity(FindStoreActivity.class, search.intent).setup().get();
        ((EditText) finder.findViewById(R.id.pincode_et)).setText("400002");
        finder.findViewById(R.id.tv_pincode_check).performClick();
        RecyclerView stores = finder.findViewById(R.id.find_store_rv);
        // data.json: the two Mumbai (400...) stores after the search row, the nearer pincode first; none of Bengaluru's
        SignIn.idleUntil(() -> stores.getAdapter().getItemCount() == 3);
        stores.scrollToPosition(2);
        String shown = ShopSession.waitFor(finder, "Colaba Causeway Store");
        assertTrue(shown, shown.contains("Colaba Causeway Store") && !shown.contains("Fort Store"));
        stores.scrollToPosition(1);
        shown = ShopSession.waitFor(finder, "Fort Store");
        assertTrue(shown, shown.contains("12 Hutatma Chowk,Mumbai,Maharashtra-400001"));
        stores.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.row_find_store).performClick();
        finder.findViewById(R.id.find_store_btn_done).performClick();
        assertTrue(finder.isFinishing());
        shadowOf(host).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(finder).getResultIntent());
        // the tab's store row (after its note and title) now names the store
        tab.getRecyclerView().scrollToPosition(2);
        shown = ShopSession.waitFor(host, "Fort Store");
        assertTrue(shown, shown.contains("Fort Store"));
    }
}
