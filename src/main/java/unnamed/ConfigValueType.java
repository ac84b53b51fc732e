/*
 * Names the four kinds of value a config entry can take.
 */
package unnamed;

public enum ConfigValueType {
    Float,
    Date,
    Int,
    String
}
