package com.vallelia.ajio.payment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import com.vallelia.ajio.utility.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import payment.ril.com.ui.netbanking.NetBankingActivity;
import payment.ril.com.ui.netbanking.NetBankingListFragment;

/** The payment SDK's bank list, as the bag's payment page opens it (PesdkNetBankingViewHolder's "more banks": its flag and TITLE). */
@RunWith(RobolectricTestRunner.class)
public class NetBankingActivityTest {

    @Test
    public void moreBanksOpensTheSdksBankSearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetBankingActivity.class)
                .putExtra("TITLE", "More Banks");
        intent.setFlags(AppConstants.MY_BAG_PAYMENT_OPTIONS);
        NetBankingActivity banks = Robolectric.buildActivity(NetBankingActivity.class, intent).setup().get();
        TextView title = banks.findViewById(payment.ril.com.paymentsdk.R.id.toolbar_title);
        assertEquals("Search Other Banks", title.getText().toString());
        assertNotNull(banks.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NetBankingListFragment && f.getView() != null).findFirst().orElse(null));
    }
}
