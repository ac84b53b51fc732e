/*
 * Shows a terms-and-conditions page. It picks one of two toolbar layouts, titles the toolbar, and
 * on first creation loads a WebFragment with the URL passed in the launching intent.
 */
package com.vallelia.ajio.payment.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.vallelia.ajio.R;
import com.vallelia.ajio.payment.fragment.WebFragment;
import com.vallelia.ajio.payment.utils.PeUiUtils;
import com.vallelia.ajio.utility.LuxeUtil;

public class TermsAndConditionActivity extends AppCompatActivity {
    public TextView titleView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // In the luxe branch the toolbar is not installed as the support action bar; instead it
        // gets its own back-arrow icon and an accessibility description.
        if (LuxeUtil.isAfterCartLuxEnabled()) {
            setContentView(R.layout.pesdk_lux_activity_terms_condition);
            Toolbar toolbar = (Toolbar) findViewById(R.id.pesdk_toolbar);
            this.titleView = (TextView) findViewById(R.id.pesdk_toolbar_title_tv);
            this.titleView.setText("Terms And Conditions");
            PeUiUtils.setBackBtnToolbar(toolbar, this);
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow_lux);
            toolbar.setNavigationContentDescription(R.string.back_button_text);
        } else {
            setContentView(R.layout.pesdk_activity_terms_condition);
            Toolbar toolbar2 = (Toolbar) findViewById(R.id.pesdk_toolbar);
            this.titleView = (TextView) findViewById(R.id.pesdk_toolbar_title_tv);
            this.titleView.setText("Terms And Conditions");
            setSupportActionBar(toolbar2);
            PeUiUtils.setBackBtnToolbar(toolbar2, this);
        }
        // Runs only on first creation. Otherwise a recreated activity would swap in a fresh
        // WebFragment and lose the one the fragment manager restored.
        if (bundle == null) {
            String str = null;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // str stays null when the intent has no extras or no "url" key, and it is passed
                // to WebFragment.newInstance unchanged.
                str = extras.getString("url");
            }
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.sample_content_fragment, WebFragment.newInstance(str));
            beginTransaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar home/up item finishes the activity; every other item goes to the default
        // handling.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return false;
    }

    /**
     * Updates the toolbar title once onCreate has found the view; before that it does nothing.
     */
    public void setTitle(String str) {
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(str);
        }
    }
}
