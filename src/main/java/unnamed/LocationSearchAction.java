package unnamed;

/** The location smart action: the location found is shared with the bot. */
public class LocationSearchAction extends LocationUpdateAction {
}
