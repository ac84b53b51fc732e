/*
 * Static wrappers that return a PermissionInfo's base protection level and its protection flags.
 * Each is annotated DoNotInline, so shrinkers keep it as a separate method.
 */
package unnamed;

import android.content.pm.PermissionInfo;

import androidx.annotation.DoNotInline;

public abstract class PermissionInfoHelper {
    @DoNotInline
    public static int protectionLevel(PermissionInfo permissionInfo) {
        return permissionInfo.getProtection();
    }

    @DoNotInline
    public static int protectionFlags(PermissionInfo permissionInfo) {
        return permissionInfo.getProtectionFlags();
    }
}
