/*
 * Runnable that postpones one of two payment SDK calls. The first constructor (action 0) captures
 * a request id, two strings and a Function1, and run later passes them to the static a method. The
 * second constructor (action 1) captures a HyperServices instance, the id, a JSONObject and a
 * HyperPaymentsCallback, and run later passes them to HyperServices.d.
 */
package unnamed;

import in.juspay.hypersdk.ui.HyperPaymentsCallback;
import in.juspay.services.HyperServices;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class DeferredHyperCall implements Runnable {
    public final int action;
    public final long requestId;
    /**
     * target, data and callback are stored as Object and cast back in run according to action, so
     * each constructor's values must match its branch or the cast throws ClassCastException.
     */
    public final Object target;
    public final Object data;
    public final Object callback;

    public DeferredHyperCall(long requestId, String target, String data, Function1 callback) {
        this.action = 0;
        this.requestId = requestId;
        this.target = target;
        this.data = data;
        this.callback = callback;
    }

    public DeferredHyperCall(HyperServices hyperServices, long requestId, JSONObject jsonObject, HyperPaymentsCallback hyperPaymentsCallback) {
        this.action = 1;
        this.target = hyperServices;
        this.requestId = requestId;
        this.data = jsonObject;
        this.callback = hyperPaymentsCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                welraro.wrapper.android.a.a(this.requestId, (String) this.target, (String) this.data, (Function1) this.callback);
                return;
            default:
                HyperServices.d((HyperServices) this.target, this.requestId, (JSONObject) this.data, (HyperPaymentsCallback) this.callback);
                return;
        }
    }
}
