/*
 * Reports whether the device has an active, connected network through the platform connectivity
 * service; a missing service or no active network both count as offline.
 */
package payment.ril.com.network.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class ConnectionUtils {

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
            return connectivityManager.getActiveNetworkInfo().isConnected();
        }
        return false;
    }

    public static void logExceptionInFabric(Throwable t) {
    }
}
