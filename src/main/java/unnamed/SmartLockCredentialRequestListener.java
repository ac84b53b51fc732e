package unnamed;

import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.vallelia.ajio.login.SmartLockManager;

/**
 * SmartLockManager's listener for a saved-credential request: a credential that comes back logs
 * in with it; several saved credentials need the user to pick one (the picker's result comes
 * back to the activity under request code 2); with none, the user signs in by hand.
 */
public final class SmartLockCredentialRequestListener implements OnCompleteListener<CredentialRequestResponse> {
    public final SmartLockManager manager;

    public SmartLockCredentialRequestListener(SmartLockManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(@NonNull Task<CredentialRequestResponse> task) {
        if (task.isSuccessful()) {
            CredentialRequestResponse response = task.getResult();
            if (response != null && response.getCredential() != null) {
                manager.processRetrievedCredential(response.getCredential(), true);
            }
            return;
        }
        Exception e = task.getException();
        if (e instanceof ResolvableApiException
                && ((ResolvableApiException) e).getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                ((ResolvableApiException) e).startResolutionForResult(manager.activity, 2);
            } catch (IntentSender.SendIntentException ignored) {
                // the picker could not be shown: the user signs in by hand
            }
        }
    }
}
