/*
 * Builds a 128-entry digit lookup table once, at class load.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexDecodeTable {
    // Maps ASCII '0'-'9' to 0-9 and 'A'-'Z' / 'a'-'z' to 10-35; all other entries are -1
    public static final byte[] hexDecodeTable;

    static {
        // Only indices 0-127 exist, so a char of 128 or above throws
        // ArrayIndexOutOfBoundsException.
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);
        byte[] value = new byte[1];
        for (int i = 0; i < 10; i++) {
            value[0] = (byte) i;
            table[i + 48] = value[0];
        }
        value = new byte[1];
        for (int i2 = 0; i2 < 26; i2++) {
            value[0] = (byte) (i2 + 10);
            // For i2 = 5, both 'F' (70) and 'f' (102) map to 15.
            table[i2 + 65] = value[0];
            table[i2 + 97] = value[0];
        }
        hexDecodeTable = table;
    }
}
