/*
 * Dispatches lifecycle events of the observed owner to AJIOApplication; only ON_CREATE has an
 * effect, and it calls onAppForegrounded.
 */
package com.vallelia.ajio;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Generated code. Do not modify!
 */
public class AJIOApplication_LifecycleAdapter implements GeneratedAdapter {
    final AJIOApplication mReceiver;

    AJIOApplication_LifecycleAdapter(AJIOApplication mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The general onAny dispatch pass has nothing to run here, so only the pass for a specific
        // event goes on.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // With a logger present, approveCall lets onAppForegrounded run only if it has not
            // already been called for this event.
            if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
                mReceiver.onAppForegrounded();
            }
        }
    }
}
