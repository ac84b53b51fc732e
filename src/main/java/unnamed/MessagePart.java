/*
 * Enum with three constants: HEADER, BODY and CLOSED.
 */
package unnamed;

public enum MessagePart {
    HEADER,
    BODY,
    CLOSED
}
