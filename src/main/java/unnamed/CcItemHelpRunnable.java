/*
 * Runnable that defers one of two tasks for the CCItemHelpFragment captured at construction:
 * action 0 runs handlePostedUpdate, and every other action runs the attachment listener's
 * handleAttachmentUpdate.
 */
package unnamed;

import com.vallelia.ajio.ondemand.customercare.help.CCItemHelpFragment;
import com.vallelia.ajio.ondemand.customercare.help.CCItemHelpFragment$mCCAttachmentListener$1;

public final class CcItemHelpRunnable implements Runnable {
    public final int action;
    public final CCItemHelpFragment fragment;

    public CcItemHelpRunnable(CCItemHelpFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        CCItemHelpFragment cCItemHelpFragment = this.fragment;
        // The action selects which posted fragment task runs
        switch (i) {
            case 0:
                CCItemHelpFragment.handlePostedUpdate(cCItemHelpFragment);
                break;
            default:
                CCItemHelpFragment$mCCAttachmentListener$1.handleAttachmentUpdate(cCItemHelpFragment);
                break;
        }
    }
}
