/*
 * Callback given a request code and an access flag, which returns an int.
 */
package com.vallelia.ajio.callbacks;

public interface PermissionCallBack {
    int permissionResponse(int requestcode, boolean access);
}
