/*
 * Runs Hilt injection on an activity once it has a context: an instance holds a target and a kind
 * code, and onContextAvailable casts the target to the Hilt activity base that the code selects
 * and calls its inject method.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.vallelia.ajio.login.activity.Hilt_LoginActivityRevamp;
import com.vallelia.ajio.login.activity.Hilt_LoginActivityRevampNew;
import com.vallelia.ajio.login.activity.Hilt_ResetPasswordActivity;
import com.vallelia.ajio.payment.activity.Hilt_OrderConfirmationActivity;

/**
 * The context-available listener of several Hilt activity bases: once the activity has a
 * context, it injects the activity. kind names the base that target is.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final Object target;
    /**
     * Selects the cast: 2, 3, 4 and 14 map to the four Hilt bases, and any other value makes the
     * listener do nothing.
     */
    public final int kind;

    public ContextAvailableListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The kind must match the target's real class, or the cast throws ClassCastException; the
        // context argument is not used.
        switch (kind) {
            case 2:
                ((Hilt_LoginActivityRevamp) target).inject();
                return;
            case 3:
                ((Hilt_LoginActivityRevampNew) target).inject();
                return;
            case 4:
                ((Hilt_ResetPasswordActivity) target).inject();
                return;
            case 14:
                ((Hilt_OrderConfirmationActivity) target).inject();
                return;
        }
    }
}
