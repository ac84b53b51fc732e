// Stand-in for Event of the Affise attribution SDK (com.affise.attribution), which the registry does not
// serve: an event whose predefined custom parameters it keeps.
package com.affise.attribution.events;

import com.affise.attribution.events.parameters.PredefinedCustom;

public abstract class Event {
    private final PredefinedCustom predefinedCustom = new PredefinedCustom();

    public PredefinedCustom customPredefined() {
        return predefinedCustom;
    }
}
