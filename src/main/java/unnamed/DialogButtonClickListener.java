/*
 * Shared dialog button listener whose action is picked by a kind code fixed at construction. Kinds
 * 0, 2 and 3, and every value outside 0 to 4, dismiss the dialog, while kinds 1 and 4 cancel it.
 * The button index passed to onClick is never read.
 */
package unnamed;

import android.content.DialogInterface;

import com.vallelia.ajio.devsettings.DevSettingsActivity;
import com.vallelia.ajio.myaccount.sharedwithme.fragment.SharedWithMeDetailFragment;
import com.vallelia.ajio.remoteconfig.devsettings.view.ConfigEditActivity;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick; a negative value or one above 4 takes the default branch.
     */
    public final int kind;

    public DialogButtonClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1: {
                DevSettingsActivity.Companion companion = DevSettingsActivity.Companion;
                // Unlike dismiss, cancel also notifies any cancel listener set on the dialog
                // before closing it.
                dialogInterface.cancel();
                return;
            }
            case 2: {
                SharedWithMeDetailFragment.Companion companion = SharedWithMeDetailFragment.Companion;
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                SharedWithMeDetailFragment.Companion companion = SharedWithMeDetailFragment.Companion;
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                // PeWebViewActivity.Companion read dropped: it only loaded the class.
                dialogInterface.cancel();
                return;
            }
            // Reached for kind 5 and above and for negative kinds.
            default: {
                ConfigEditActivity.Companion companion = ConfigEditActivity.Companion;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
