package com.vallelia.ajio.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.LeftoverWork;
import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.ShopSession;
import com.vallelia.ajio.myaccount.SignIn;
import com.vallelia.ajio.payment.fragment.CheckoutFragment;
import com.vallelia.ajio.payment.fragment.PeCheckoutFragment;
import com.vallelia.ajio.payment.netbanking.NetBankingListFragment;
import com.vallelia.ajio.payment.view.PaymentActivityTest;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Net banking's full bank list, as the payment page's net banking row opens it (its more-banks control): the data's banks, searched by name. */
@RunWith(RobolectricTestRunner.class)
public class NetBankingActivityTest {

    @Rule
    public final LeftoverWork leftoverWork = new LeftoverWork();

    @Test
    public void moreBanksListsTheDataBanksAndItsSearchFindsOne() throws Exception {
        ShopSession.signIn();
        PeCheckoutFragment options = PaymentActivityTest.openTheCheckout();
        RecyclerView rows = ((CheckoutFragment) options.requireParentFragment()).getRecyclerView();
        View netBanking = PaymentActivityTest.row(rows, "Net Banking");
        PaymentActivityTest.tap(netBanking, "Net Banking");
        // the row shows the first four banks; the control under them opens the others
        View more = netBanking.findViewById(R.id.view_netbanking_tv_showMorebank);
        assertTrue(more.isShown());
        more.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View banks = options.requireActivity().getSupportFragmentManager().findFragmentByTag(NetBankingListFragment.TAG).requireView();
        View list = banks.findViewById(R.id.netbanking_list);
        // data.json's paymentInstruments: the five banks, Kotak the one the row has no slot for
        List<String> all = List.of("HDFC Bank", "ICICI Bank", "State Bank of India", "Axis Bank", "Kotak Mahindra Bank");
        SignIn.idleUntil(() -> SignIn.texts(list).equals(all));
        assertEquals(all, SignIn.texts(list));
        EditText search = banks.findViewById(R.id.search_text);
        search.setText("kotak");
        SignIn.idleUntil(() -> SignIn.texts(list).size() == 1);
        assertEquals(List.of("Kotak Mahindra Bank"), SignIn.texts(list));
        search.setText("zzz");
        SignIn.idleUntil(() -> SignIn.texts(list).isEmpty());
        assertEquals(List.of(), SignIn.texts(list));
    }
}
