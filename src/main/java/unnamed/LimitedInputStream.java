/*
 * Caps reads from a file stream at a byte budget. Once the budget is spent it reports end of
 * stream, even if the file holds more bytes.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream stream;
    public long remaining;

    public LimitedInputStream(FileInputStream fileInputStream, long remaining) {
        this.stream = fileInputStream;
        this.remaining = remaining;
    }

    @Override //  java.io.InputStream.close
    public final void close() throws IOException {
        super.close();
        this.stream.close();
        // Zeroing the budget makes later reads return -1 without touching the closed stream.
        this.remaining = 0;
    }

    @Override //  java.io.InputStream.read()
    public final int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        this.remaining--;
        return this.stream.read();
    }

    @Override //  java.io.InputStream.read(byte[], int, int)
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        long remaining = this.remaining;
        if (remaining <= 0) {
            return -1;
        }
        // Clamping in long before narrowing keeps the count within int range. For example, with 10
        // bytes left and a length of 64, at most 10 bytes are requested.
        int read = this.stream.read(buffer, offset, (int) Math.min((long) length, remaining));
        if (read != -1) {
            this.remaining -= (long) read;
        }
        return read;
    }
}
