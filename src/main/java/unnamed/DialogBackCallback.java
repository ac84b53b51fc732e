/*
 * Adapts the platform OnBackInvokedCallback to the held object: each back invocation simply calls
 * its x method.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import androidx.appcompat.app.d_2;

public final class DialogBackCallback implements OnBackInvokedCallback {
    public final d_2 act;

    public DialogBackCallback(d_2 act) {
        this.act = act;
    }

    @Override
    public void onBackInvoked() {
        this.act.x();
    }
}
