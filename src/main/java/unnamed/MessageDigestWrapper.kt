/*
 * Adapts a java.security.MessageDigest to Ktor's Digest: bytes are added with +=, build returns
 * the hash, and equality and hashing follow the wrapped digest.
 */
package unnamed

import io.ktor.util.Digest
import java.security.MessageDigest

class MessageDigestWrapper(@JvmField val digest: MessageDigest) : Digest {
    override fun equals(other: Any?): Boolean {
        return if (other is MessageDigestWrapper) digest == other.digest
        else false
    }

    override operator fun plusAssign(bytes: ByteArray) {
        digest.update(bytes)
    }

    override suspend fun build(): ByteArray {
        // MessageDigest.digest() also resets the digest, so it is ready for new input.
        return digest.digest()
    }

    override fun hashCode(): Int{
        return digest.hashCode()
    }

    override  fun reset() {
        digest.reset()
    }

    override fun toString(): String{
        return "DigestImpl(delegate=${digest})"
    }
}
