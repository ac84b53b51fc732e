/*
 * Enumerates app process states, from launched through background to not running.
 */
package unnamed;

public enum AppProcessState {
    LAUNCHED,
    ACTIVE,
    INACTIVE,
    BACKGROUND,
    NOTRUNNING
}
