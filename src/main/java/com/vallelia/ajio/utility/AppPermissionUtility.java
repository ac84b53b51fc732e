/*
 * Tracks one pending PermissionCallBack across a runtime permission request. requestPermission
 * stores the callback and then either asks the system for the permission or, if it is already
 * granted, answers at once through permissionResponse. permissionResponse hands the result to the
 * stored callback and then clears it, so a callback gets at most one answer.
 */
package com.vallelia.ajio.utility;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.vallelia.ajio.callbacks.PermissionCallBack;

public class AppPermissionUtility {
    private PermissionCallBack permissionCallBack;
    private static AppPermissionUtility mInstance;

    /**
     * Creates the shared instance on first use; the pending callback lives in it, so all callers
     * share one slot.
     */
    public static AppPermissionUtility getInstance() {
        if (mInstance == null)
            mInstance = new AppPermissionUtility();
        return mInstance;
    }

    public void permissionResponse(int permissionId, boolean isSuccess) {
        if (permissionCallBack != null)
            permissionCallBack.permissionResponse(permissionId, isSuccess);
        // Cleared even when no callback was set, so a later result without a new request reaches
        // nobody.
        permissionCallBack = null;
    }

    public void requestPermission(Activity activity, String permission, int permissionId, PermissionCallBack callBack) {
        // Stored before the check so the already-granted branch below can reach it; this replaces
        // any callback still waiting.
        permissionCallBack = callBack;
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            // The grant result comes back later through the activity, not from this call.
            ActivityCompat.requestPermissions(activity, new String[] {permission}, permissionId);
        } else if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            permissionResponse(permissionId, true);
        }
    }
}
