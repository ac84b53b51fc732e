// Stand-in for HomeViewEvent of the Criteo events SDK (com.criteo.events), which the registry does not
// serve: the user looked at the home screen.
package com.criteo.events;

public class HomeViewEvent extends Event {
}
