package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.ExtensionsKt;
import com.vallelia.ajio.utility.UiUtils;

import java.util.Arrays;

/**
 * Sets a popup's accessibility text (the target must be its ConstraintLayout, or run throws
 * ClassCastException).
 */
public final class TaskRunnable2 implements Runnable {
    public final int type;
    public final boolean flag;
    public final Object target;

    /**
     * Always uses type 2, so run takes the default branch and the target is the layout.
     */
    public TaskRunnable2(ConstraintLayout layout, boolean isDelete) {
        this.type = 2;
        this.flag = isDelete;
        this.target = layout;
    }

    public TaskRunnable2(Object target, boolean isDelete, int type) {
        this.type = type;
        this.target = target;
        this.flag = isDelete;
    }

    @Override
    public void run() {
        switch(this.type) {
            // kind 0: Media3 internals (AudioRendererEventListener.EventDispatcher); kind 1: JioAds SDK internals
            // (the obfuscated controller d_2); the libraries run their own copies.
            default:
                final ConstraintLayout parentLayout = (ConstraintLayout) this.target;
            // True shows the delete-confirmation text; false shows the reset-request text.
            if (this.flag) {
                String string = UiUtils.getString(R.string.acc_action_popup);
                parentLayout.setContentDescription(String.format(string, Arrays.copyOf(new Object[]{UiUtils.getString(R.string.are_you_sure_delete_item)}, 1)));
            } else {
                String string = UiUtils.getString(R.string.acc_action_popup);
                parentLayout.setContentDescription(String.format(string, Arrays.copyOf(new Object[]{UiUtils.getString(R.string.are_you_sure_reset_request)}, 1)));
            }

            // Focus moves only after the description is set, so the new text is what gets
            // announced.
            ExtensionsKt.accessibilityFocus(parentLayout);

        }
    }
}
