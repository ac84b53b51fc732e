/*
 * Matches each broadcast reply to a request by its requestID in the map DaemonReceiver.b. It
 * completes that entry's future with the value DaemonReceiver.a builds from the ID and payload.
 * Payloads that fail to parse or lack requestID throw JSONException and are silently dropped.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.gamingservices.cloudgaming.DaemonReceiver;

import java.util.concurrent.CompletableFuture;

import org.json.JSONException;
import org.json.JSONObject;

public final class DaemonResponseReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        CompletableFuture completableFuture;
        try {
            JSONObject jSONObject = new JSONObject(intent.getStringExtra("returnPayload"));
            String string = jSONObject.getString("requestID");
            if (!DaemonReceiver.b.containsKey(string)) {
                return;
            }
            // Removing the entry means a reply completes its future once; a repeated ID finds
            // nothing and returns.
            completableFuture = (CompletableFuture) DaemonReceiver.b.remove(string);
            if (completableFuture == null) {
                return;
            }
            FutureCompletion.complete(completableFuture, DaemonReceiver.a(string, jSONObject));
        } catch (JSONException unused) {
        }
    }
}
