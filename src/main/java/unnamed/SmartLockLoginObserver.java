package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.login.SmartLockManager;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.view.BaseSplitActivity;

/**
 * SmartLockManager's login observer: a login with saved credentials that succeeds goes on to the
 * user's profile (whose observer saves the credentials again); a failed one shows the server's
 * message on the screen.
 */
public final class SmartLockLoginObserver implements Observer<DataCallback<User>> {
    public final SmartLockManager manager;

    public SmartLockLoginObserver(SmartLockManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChanged(DataCallback<User> callback) {
        if (callback == null) {
            return;
        }
        if (callback.getStatus() == DataCallback.SUCCESS) {
            manager.userViewModel.getUserProfile();
        } else if (callback.getStatus() == DataCallback.FAILURE) {
            DataError error = callback.getError();
            Activity activity = manager.activity;
            if (error != null && error.getErrorMessage() != null
                    && !TextUtils.isEmpty(error.getErrorMessage().getMessage())
                    && activity instanceof BaseSplitActivity) {
                ((BaseSplitActivity) activity).showNotification(error.getErrorMessage().getMessage());
            }
        }
    }
}
