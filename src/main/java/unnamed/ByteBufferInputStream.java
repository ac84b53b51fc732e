/*
 * Exposes a ByteBuffer's remaining bytes as an InputStream.
 */
package unnamed;

import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;

    public ByteBufferInputStream(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override //  java.io.InputStream.read()
    public final int read() {
        try {
            // get() advances the position and underflows at the limit, which yields -1. Masking
            // with 0xff turns byte -1 into 255, so data never matches that end marker.
            return this.buffer.get() & 0xff;
        } catch (BufferUnderflowException e) {
            return -1;
        }
    }
}
