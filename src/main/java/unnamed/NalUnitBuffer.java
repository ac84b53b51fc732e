/*
 * Collects the bytes of one NAL unit of a chosen type from a stream. startNalUnit begins filling
 * only when the unit type matches, appendData copies incoming ranges while filling, and endNalUnit
 * trims trailing bytes and marks the unit complete. reset clears both flags. The array begins with
 * the fixed prefix 00 00 01, so payload starts at index 3.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

import java.util.Arrays;

public final class NalUnitBuffer {
    public boolean isCompleted;
    public boolean isFilling;
    public int length;
    public final int targetType;
    public byte[] data = new byte[131];

    public NalUnitBuffer(int targetType) {
        this.targetType = targetType;
        this.data[2] = 1;
    }

    public final void appendData(int offset, byte[] bytes, int limit) {
        // Input is ignored unless a matching unit is open.
        if (this.isFilling) {
            int count = limit - offset;
            byte[] current = this.data;
            int length = current.length;
            int currentLength = this.length;
            if (length < currentLength + count) {
                // Grows to twice the needed size so that later appends rarely copy; for example,
                // 125 bytes held plus 10 incoming exceeds 131 and gives a 270-byte array.
                this.data = Arrays.copyOf(current, (currentLength + count) * 2);
            }
            System.arraycopy(bytes, offset, this.data, this.length, count);
            this.length += count;
        }
    }

    public final boolean endNalUnit(int discardBytes) {
        if (!this.isFilling) {
            return false;
        }
        // Drops the last discardBytes appended bytes from the counted length; the array itself is
        // not cleared.
        this.length -= discardBytes;
        this.isFilling = false;
        this.isCompleted = true;
        return true;
    }

    public final void reset() {
        this.isFilling = false;
        this.isCompleted = false;
    }

    public final void startNalUnit(int type) {
        // Must not be called while a unit is still filling; endNalUnit or reset has to close it
        // first.
        Assertions.checkState(!this.isFilling);
        boolean matches = type == this.targetType;
        this.isFilling = matches;
        if (matches) {
            // Leave room for the three-byte start code prefix.
            this.length = 3;
            this.isCompleted = false;
        }
    }
}
