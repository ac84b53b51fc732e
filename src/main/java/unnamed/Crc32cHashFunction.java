/*
 * Supplies the single shared CRC-32C hash function; each hasher it creates is a fresh
 * Crc32cStreamHasher, and bits() reports the 32-bit checksum width.
 */
package unnamed;

import com.google.common.hash.Hasher;

public final class Crc32cHashFunction extends BaseHashFunction {
    public static final Crc32cHashFunction INSTANCE = new Crc32cHashFunction();

    @Override
    public int bits() {
        return 32;
    }

    @Override
    public Hasher newHasher() {
        return new Crc32cStreamHasher();
    }

    @Override
    public String toString() {
        return "Hashing.crc32c()";
    }
}
