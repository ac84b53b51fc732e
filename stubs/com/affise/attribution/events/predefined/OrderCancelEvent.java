// Stand-in for OrderCancelEvent of the Affise attribution SDK (com.affise.attribution, not served by the registry).
package com.affise.attribution.events.predefined;

import com.affise.attribution.events.Event;

public class OrderCancelEvent extends Event {
}
