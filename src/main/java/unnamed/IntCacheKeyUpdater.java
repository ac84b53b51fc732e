/*
 * Feeds an Integer option value into a cache-key digest: first the key bytes, then the value as
 * four big-endian bytes, so 1 adds 00 00 00 01. A null value adds nothing, not even the key bytes.
 */
package unnamed;

import com.bumptech.glide.load.Option;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntCacheKeyUpdater implements Option.CacheKeyUpdater {
    public final ByteBuffer buffer = ByteBuffer.allocate(4);

    @Override // com.bumptech.glide.load.Option.CacheKeyUpdater
    public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Integer number = (Integer) value;
        if (number == null) {
            return;
        }
        messageDigest.update(keyBytes);
        // All calls on this instance share one four-byte buffer. The lock stops concurrent updates
        // from overwriting each other's bytes before they are digested. Resetting the position to
        // 0 lets putInt reuse the buffer.
        synchronized (this.buffer) {
            ((Buffer) this.buffer).position(0);
            messageDigest.update(this.buffer.putInt(number.intValue()).array());
        }
    }
}
