/*
 * Shows a terms-and-conditions page inside a WebFragment. It picks one of three layouts and
 * toolbar setups from flags on the InstanceData singleton, then loads the fragment with the "url"
 * intent extra. The fragment is only added on first creation; after recreation the fragment
 * manager restores it. The home item closes the activity, and setTitle writes to whichever title
 * view the chosen branch set up.
 */
package payment.ril.com.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import payment.ril.com.InstanceData;
import payment.ril.com.paymentsdk.R;
import com.vallelia.ajio.payment.fragment.WebFragment;
import payment.ril.com.widget.PETextView;
import payment.ril.com.widget.PesdkToolbarHandler;

public class TermsAndConditionActivity extends AppCompatActivity {

    public PETextView titleTv;
    public PesdkToolbarHandler toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Luxury is checked before revamp, so the luxury layout wins when both flags are set. Only
        // the luxury and default branches assign titleTv.
        if (InstanceData.getmInstance().isLuxury()) {
            setContentView(R.layout.pesdk_lux_activity_terms_condition);
            Toolbar toolbar1 = findViewById(R.id.pesdk_toolbar);
            titleTv = findViewById(R.id.pesdk_toolbar_title_tv);
            titleTv.setText("Terms And Conditions");
            PeUiUtils.setBackBtnToolbar(toolbar1, TermsAndConditionActivity.this);
            toolbar1.setNavigationIcon(R.drawable.ic_back_arrow_lux);
        } else if (InstanceData.getmInstance().isRevamp()) {
            setContentView(R.layout.pesdk_activity_terms_condition);
            View toolbarView = findViewById(R.id.pesdk_layout_coordinator);
            // The revamp branch keeps the handler in toolbar and leaves titleTv null, which is
            // what sends setTitle to the handler.
            toolbar=new PesdkToolbarHandler(toolbarView);
            toolbar.setTitleText("Terms And Conditions");
            toolbar.setNavigationClick();
            setSupportActionBar(toolbar.getToolbar());
            if(toolbar.getToolbar()!=null)
                toolbar.getToolbar().invalidate();
        } else {
            setContentView(R.layout.pe_activity_terms_and_condition);
            Toolbar toolbar1 = findViewById(R.id.payment_toolbar);
            titleTv = toolbar1.findViewById(R.id.toolbar_title);
            titleTv.setText("Terms And Conditions");
            PeUiUtils.setBackBtnToolbar(toolbar1, TermsAndConditionActivity.this);
        }
        // Stays null when the intent has no extras or no "url" entry, and is then passed to
        // WebFragment.newInstance as null.
        String url = null;
        // Skipped on recreation because the fragment manager restores the earlier WebFragment into
        // the container, and a replace here would discard that restored instance.
        if (savedInstanceState == null) {
            Bundle bundle = getIntent().getExtras();
            if(bundle != null){
                url = bundle.getString("url");
            }
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransition = fm.beginTransaction();
            WebFragment webFragment;
            webFragment = WebFragment.newInstance(url);
            fragmentTransition.replace(R.id.sample_content_fragment, webFragment, null);
            fragmentTransition.commit();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home finishes the activity and returns false without reaching super; any other
                // item gets the default handling below.
                finish();
                return false;
            default:
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Overloads the framework setTitle with a String parameter. It writes to titleTv when present,
     * else to the revamp handler, and does nothing if neither was set up.
     */
    public void setTitle(String title) {
        if(titleTv!=null)
            titleTv.setText(title);
        else {
            if(toolbar!=null)
                toolbar.setTitleText(title);
        }
    }
}
