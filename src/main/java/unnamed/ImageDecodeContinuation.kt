/*
 * Suspends on Coil's ImageDecoderDecoder.decode and returns the decode result.
 */
package unnamed

import coil.decode.ImageDecoderDecoder

suspend inline fun ImageDecoderDecoder.decodeImage() = decode()
