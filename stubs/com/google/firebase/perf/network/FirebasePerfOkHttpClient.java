// Stand-in for FirebasePerfOkHttpClient of com.google.firebase:firebase-perf (not served by the registry):
// runs the call as it is, with no network trace.
package com.google.firebase.perf.network;

import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {
    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
