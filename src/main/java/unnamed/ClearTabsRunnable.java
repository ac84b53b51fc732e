/*
 * Deferred action that calls clearAllExceptHome on the tab listener it was built with, at whatever
 * time it is run.
 */
package unnamed;

import com.vallelia.ajio.home.listener.TabSelectedListener;

public final class ClearTabsRunnable implements Runnable {
    public final TabSelectedListener listener;

    public ClearTabsRunnable(TabSelectedListener tabSelectedListener) {
        this.listener = tabSelectedListener;
    }

    public final void run() {
        this.listener.clearAllExceptHome();
    }
}
