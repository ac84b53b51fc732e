// Stand-in for Juspay's HyperSDK (in.juspay:hypersdk, served only from Juspay's own repository):
// the entry point the bag screen calls to prefetch the payment SDK's assets. Nothing is fetched.
package in.juspay.services;

import android.content.Context;

import org.json.JSONObject;

public class HyperServices {

    /** Prefetches the SDK's assets for the client named in the payload; the stand-in keeps no state. */
    public static void preFetch(Context context, JSONObject payload) {
    }
}
