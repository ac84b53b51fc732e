// Stand-in for EventService of the Criteo events SDK (com.criteo.events), which the registry does not
// serve: it keeps the events it is sent, in order, instead of sending them to Criteo.
package com.criteo.events;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventService {

    private final Context context;
    private final List<Event> sent = new CopyOnWriteArrayList<>();

    public EventService(Context context) {
        this.context = context;
    }

    public void send(Event event) {
        if (event != null) sent.add(event);
    }

    public List<Event> getSentEvents() {
        return sent;
    }
}
