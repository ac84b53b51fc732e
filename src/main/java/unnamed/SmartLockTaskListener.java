package unnamed;

import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.vallelia.ajio.login.SmartLockManager;

/**
 * SmartLockManager's completion listener for a credential save (kind 0): a save that needs the
 * user's confirmation starts it (request code 1); any other failure is dropped.
 */
public final class SmartLockTaskListener implements OnCompleteListener<Void> {
    public final SmartLockManager manager;
    public final int kind;

    public SmartLockTaskListener(SmartLockManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            return;
        }
        Exception e = task.getException();
        if (e instanceof ResolvableApiException) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(manager.activity, 1);
            } catch (IntentSender.SendIntentException ignored) {
                // the confirmation could not be shown: the credentials stay unsaved
            }
        }
    }
}
