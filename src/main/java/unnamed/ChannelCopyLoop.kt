/*
 * Invoking suspends until loop() on the wrapped a_2 channel returns.
 */
package unnamed

import io.ktor.utils.io.jvm.javaio.a_2

class ChannelCopyLoop(private val channel: a_2) {

    suspend operator fun invoke(){
        channel.loop()
    }
}
