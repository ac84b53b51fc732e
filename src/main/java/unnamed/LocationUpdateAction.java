package unnamed;

/**
 * Why the chat screen opened the location screen; once a location comes back the screen acts on
 * it by kind (TaskLocationAction, SendLocationAction, else it shares the address).
 */
public abstract class LocationUpdateAction {
}
