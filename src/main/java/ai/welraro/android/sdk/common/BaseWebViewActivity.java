package ai.welraro.android.sdk.common;

import android.view.MenuItem;

import androidx.annotation.Keep;

import ai.welraro.android.sdk.SdkBaseActivity;

/** Base of the SDK's web view screens: an SDK screen whose up arrow closes it. */
@Keep
public class BaseWebViewActivity extends SdkBaseActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
