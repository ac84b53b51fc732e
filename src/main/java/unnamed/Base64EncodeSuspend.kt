/*
 * Encodes a byte array as one Base64 string with no line breaks.
 */
package unnamed

import android.util.Base64

class SuspendEncodeFlow(val data: ByteArray) {
    suspend fun encode(): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }
}
