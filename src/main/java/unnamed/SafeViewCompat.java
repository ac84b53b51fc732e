/*
 * Applies a view layer type: on API 28 exactly it takes the superclass path, and on other versions
 * it calls a helper until that helper is once found missing.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class SafeViewCompat extends ViewCompatBase {
    /**
     * Static, so one NoSuchMethodError stops the helper call for every instance; nothing here sets
     * it back.
     */
    public static boolean sReflectionEnabled = true;

    @Override
    public void applyLayerType(int layerType, View view) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            super.applyLayerType(layerType, view);
        } else if (sReflectionEnabled) {
            try {
                ViewCompatHelper.applyLayerType(layerType, view);
            } catch (NoSuchMethodError nsme) {
                // Stop trying once the method is found to be missing.
                sReflectionEnabled = false;
            }
        }
    }
}
