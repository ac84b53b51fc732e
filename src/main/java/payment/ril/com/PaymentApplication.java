/*
 * Holds a static Context for the payment module. When init was not called, getContext falls back
 * to the InstanceData callback's context and caches it.
 */
package payment.ril.com;

import android.content.Context;

public class PaymentApplication {
    public static Context context;

    public static Context getContext() {
        if (context == null && InstanceData.getmInstance().getCallBack() != null) {
            context = InstanceData.getmInstance().getCallBack().getContext();
        }
        return context;
    }

    public static void init(Context globalContext) {
        context = globalContext;
    }

}
