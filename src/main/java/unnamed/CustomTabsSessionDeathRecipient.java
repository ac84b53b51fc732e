/*
 * Cleans up a custom tabs session when the client's binder dies: binderDied asks the owning stub's
 * service to release the session named by the stored token.
 */
package unnamed;

import android.os.IBinder;

import androidx.browser.customtabs.CustomTabsSessionToken;

public final class CustomTabsSessionDeathRecipient implements IBinder.DeathRecipient {
    public final CustomTabsServiceStub owner;
    public final CustomTabsSessionToken sessionToken;

    @Override
    public void binderDied() {
        this.owner.service.cleanUpSession(this.sessionToken);
    }

    public CustomTabsSessionDeathRecipient(CustomTabsServiceStub owner, CustomTabsSessionToken sessionToken) {
        this.owner = owner;
        this.sessionToken = sessionToken;
    }
}
