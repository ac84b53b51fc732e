/*
 * Hosts the screen for searching other net banking banks. It picks one of three layouts and
 * toolbar setups from the luxury and revamp flags in InstanceData. On first creation it adds a
 * NetBankingListFragment that gets the bank list from the "bankinfo" intent extra. A toolbar
 * navigation callback and the home menu item both close the activity.
 */
package payment.ril.com.ui.netbanking;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import payment.ril.com.InstanceData;
import payment.ril.com.model.PaymentInstrumentInfo;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.widget.PETextView;
import payment.ril.com.widget.PesdkOnNavigationClickListener;
import payment.ril.com.widget.PesdkToolbarHandler;

public class NetBankingActivity extends AppCompatActivity implements PesdkOnNavigationClickListener {

    public static final String TAG = "MainActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Luxury is checked before revamp, so when both flags are set the luxury layout and
        // toolbar are used.
        if (InstanceData.getmInstance().isLuxury()) {
            setContentView(R.layout.pesdk_lux_activity_netbanking);
            Toolbar toolbar = findViewById(R.id.pesdk_toolbar);
            ((TextView) findViewById(R.id.pesdk_toolbar_title_tv)).setText("SEARCH OTHER BANKS");
            PeUiUtils.setBackBtnToolbar(toolbar, this);
            // The luxury back icon is set after PeUiUtils.setBackBtnToolbar, so it is the last
            // icon applied to the toolbar.
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow_lux);
        } else if (InstanceData.getmInstance().isRevamp()) {
            setContentView(R.layout.pesdk_activity_netbanking);
            View view = findViewById(R.id.pesdk_layout_coordinator);
            PesdkToolbarHandler toolbarHandler = new PesdkToolbarHandler(view);
            toolbarHandler.setTitleText("Search Other Banks");
            toolbarHandler.setNavigationClick();
            // Only this branch makes the toolbar the support action bar, which is how an
            // android.R.id.home item can reach onOptionsItemSelected.
            setSupportActionBar(toolbarHandler.getToolbar());
            if (toolbarHandler.getToolbar() != null) {
                toolbarHandler.getToolbar().invalidate();
            }

        } else {
            setContentView(R.layout.activity_main);
            Toolbar toolbar = findViewById(R.id.payment_toolbar);
            ((PETextView) toolbar.findViewById(R.id.toolbar_title)).setText("Search Other Banks");
            PeUiUtils.setBackBtnToolbar(toolbar, this);
        }
        // The cast is unchecked; if the extra is missing the fragment receives null, and the
        // adapter then reports zero rows.
        List<PaymentInstrumentInfo> data = (List<PaymentInstrumentInfo>) getIntent().getSerializableExtra("bankinfo");
        // On recreation the FragmentManager restores the existing fragment, so adding it again
        // here would stack a second list.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            NetBankingListFragment fragment = NetBankingListFragment.newInstance(data);
            ft.add(R.id.sample_content_fragment, fragment, null);
            ft.commit();

        }
    }

    @Override
    public void onNavigationClick() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Home closes the screen without passing the event to super.
            return false;
        }
        return super.onOptionsItemSelected(item);
    }
}
