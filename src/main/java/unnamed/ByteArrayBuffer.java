/*
 * Holds a byte array and a current position; one constructor allocates a zeroed array starting at
 * 0, the other wraps a given array at a given position.
 */
package unnamed;

public final class ByteArrayBuffer {
    public final byte[] data;
    public int position;

    public ByteArrayBuffer(int size) {
        this.data = new byte[size];
        this.position = 0;
    }

    public ByteArrayBuffer(int position, byte[] data) {
        this.position = position;
        this.data = data;
    }
}
