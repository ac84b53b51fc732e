/*
 * Lazily supplies one of two Firebase objects, chosen by which constructor built it. The
 * FirebaseApp constructor makes get() call FirebaseApp.b with the app and context. The string
 * constructor makes get() call DefaultHeartBeatController.c with the context and string.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class ProviderFactory implements Provider {
    public final int variant;
    public final Context context;
    public final Object value;

    public ProviderFactory(Context context, String str) {
        this.variant = 1;
        this.context = context;
        this.value = str;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        Context context = this.context;
        Object obj = this.value;
        switch (this.variant) {
            // The shared value field is cast according to the variant, so each constructor's
            // variant and value type must stay matched.
            case 0:
                return FirebaseApp.b((FirebaseApp) obj, context);
            default:
                return DefaultHeartBeatController.c(context, (String) obj);
        }
    }

    public ProviderFactory(FirebaseApp firebaseApp, Context context) {
        this.variant = 0;
        this.value = firebaseApp;
        this.context = context;
    }
}
