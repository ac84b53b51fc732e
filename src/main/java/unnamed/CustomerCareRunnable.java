/*
 * Runs a deferred customer care screen action by handing the stored target to one of several
 * static runDeferred methods, picked by an integer action code. The creator must pair each code
 * with a target of the matching type, since the target is held as Object and cast only when run.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.vallelia.ajio.ondemand.customercare.faq.CCFaqFragment;
import com.vallelia.ajio.ondemand.customercare.itemdetail.CCItemDetailFragment;
import com.vallelia.ajio.ondemand.customercare.view.dialog.CCContactUsDialog;
import com.vallelia.ajio.ondemand.customercare.view.fragment.CCComplaintListFragment;
import com.vallelia.ajio.ondemand.customercare.view.fragment.CustomerCareFragment;
import com.vallelia.ajio.ondemand.customercare.view.fragment.OrderTrackingFragment;
import com.vallelia.ajio.ondemand.customercare.view.fragment.SearchFaqFragment;

/** Runs one of the customer care screens' deferred actions, selected by {@code action}. */
public final class CustomerCareRunnable implements Runnable {
    public final int action;
    /**
     * Usually the fragment itself, but for codes 2 and 4 a layout view (a ConstraintLayout or an
     * AppBarLayout).
     */
    public final Object target;

    public CustomerCareRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        Object target = this.target;
        // A target whose type does not match its code makes the cast throw ClassCastException at
        // run time.
        switch (action) {
            case 0:
                CCFaqFragment.runDeferred((CCFaqFragment) target);
                return;
            case 1:
                CCItemDetailFragment.runDeferred((CCItemDetailFragment) target);
                return;
            case 2:
                CCContactUsDialog.runDeferred((ConstraintLayout) target);
                return;
            case 3:
                CCComplaintListFragment.runDeferred((CCComplaintListFragment) target);
                return;
            case 4:
                CustomerCareFragment.runDeferred((AppBarLayout) target);
                return;
            case 5:
                OrderTrackingFragment.runDeferred((OrderTrackingFragment) target);
                return;
            // Any code outside 0 to 5, including negatives, falls through to the search FAQ
            // action.
            default:
                SearchFaqFragment.runDeferred((SearchFaqFragment) target);
                return;
        }
    }
}
