/*
 * Base for controllers that report results to registered Android Handlers: callers subscribe with
 * addOutboxHandler, and subclasses call notifyOutboxHandlers to post messages to every subscriber.
 */
package com.vallelia.ajio.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class Controller {

    private final List<Handler> outboxHandlers = new ArrayList<>();

    protected Activity mActivity;

    public Controller(Activity mActivity) { this.mActivity = mActivity; }

    public final void addOutboxHandler(Handler handler) { this.outboxHandlers.add(handler); }

    protected final void notifyOutboxHandlers(int code, int info, int data, Object o) {
        // Each handler gets its own obtained Message, so a handler added twice receives it twice.
        if (!this.outboxHandlers.isEmpty())
            for (Handler h : this.outboxHandlers)
                Message.obtain(h, code, info, data, o).sendToTarget();
    }

    public final void removeOutboxHandler(Handler handler) { this.outboxHandlers.remove(handler); }
}
