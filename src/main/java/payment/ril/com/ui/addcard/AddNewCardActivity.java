/*
 * Hosts the add-card screen and picks one of two layouts and one of two card-entry fragments from
 * the revamp and luxury flags in InstanceData. The activity receives callbacks from whichever
 * fragment is shown. Back press, toolbar home and the fragment's navigation click all end in
 * back(), which returns RESULT_CANCELED and finishes. A pay-now click from the fragment only
 * raises the payNowClick flag, which can be read through isPayNowClick.
 */
package payment.ril.com.ui.addcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import payment.ril.com.InstanceData;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.widget.PesdkOnNavigationClickListener;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class AddNewCardActivity extends AppCompatActivity
        implements AddCardFragment.OnClickInterface, PesdkAddCardFragment.OnClickInterface, PesdkOnNavigationClickListener {
    public static final String TAG = "AddNewCardActivity";
    public boolean mLogShown;
    /**
     * Set to true by onPayNowClick; nothing in this class resets it.
     */
    public boolean payNowClick = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same flag test is repeated when the fragment is added, so the revamp layout always
        // gets PesdkAddCardFragment and the classic layout always gets AddCardFragment. Only the
        // classic layout needs its toolbar title and back button set here.
        if (InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury()) {
            setContentView(R.layout.pesdk_activity_addcard);
        } else {
            setContentView(R.layout.activity_main);

            Toolbar toolbar = findViewById(R.id.payment_toolbar);
            TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
            toolbar_title.setText("Add New Card");
            PeUiUtils.setBackBtnToolbar(toolbar,this);
        }

        // On recreation the fragment manager restores the fragment already in
        // sample_content_fragment, so replacing it here would throw away its state.
        if (savedInstanceState == null) {
            if (InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury()) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                PesdkAddCardFragment mAddCardFragment = new PesdkAddCardFragment();
                transaction.replace(R.id.sample_content_fragment, mAddCardFragment, null);
                transaction.commit();
            }else {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                AddCardFragment mAddCardFragment = new AddCardFragment();
                transaction.replace(R.id.sample_content_fragment, mAddCardFragment, null);
                transaction.commit();
            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home ) {
            back();
            // The activity is already finishing, so the menu event is not passed on to the
            // superclass.
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private void back() {
        // The result Intent carries an empty extras Bundle, so the caller gets a non-null Intent
        // with no data alongside the cancel code.
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        resultIntent.putExtras(bundle);
        setResult(Activity.RESULT_CANCELED, resultIntent);
        finish();
    }

    @Override
    public void onPayNowClick() {
        setPayNowClick(true);
    }

    @Override
    public void onNavigationClick() {
        back();
    }

    public boolean isPayNowClick() {
        return payNowClick;
    }

    public void setPayNowClick(boolean payNowClick) {
        this.payNowClick = payNowClick;
    }
}
