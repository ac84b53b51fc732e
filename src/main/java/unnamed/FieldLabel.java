/*
 * Lists field cardinalities and marks which ones hold lists: VECTOR and PACKED_VECTOR report true
 * from isList, SCALAR and MAP report false.
 */
package unnamed;

public enum FieldLabel {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    private final boolean isList;

    FieldLabel(boolean isList) {
        this.isList = isList;
    }

    public boolean isList() {
        return this.isList;
    }
}
