/*
 * Adds Base64 stream wrappers using the given Base64 variant: decodingWith wraps an InputStream in
 * Base64InputStream, and encodingWith wraps an OutputStream in EncodeOutputStream.
 */
@file:JvmName("Base64StreamsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.InputStream
import java.io.OutputStream
import kotlin.SinceKotlin
import kotlin.io.encoding.Base64
import kotlin.io.encoding.EncodeOutputStream
import kotlin.io.encoding.ExperimentalEncodingApi

@SinceKotlin("1.8")
@ExperimentalEncodingApi
fun InputStream.decodingWith(base64: Base64): InputStream {
    return Base64InputStream(this, base64)
}

@SinceKotlin("1.8")
@ExperimentalEncodingApi
fun OutputStream.encodingWith(base64: Base64): OutputStream {
    return EncodeOutputStream(this, base64)
}
