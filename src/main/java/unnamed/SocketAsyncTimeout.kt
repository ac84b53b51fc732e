// isAndroidGetsocknameError is internal to okio
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

import okio.AsyncTimeout
import okio.isAndroidGetsocknameError

/** Closes the socket when the timeout fires. */
class SocketAsyncTimeout(private val socket: Socket) : AsyncTimeout() {
    /**
     * Builds the exception used when the timeout fires: a SocketTimeoutException, with the
     * underlying cause attached when one is given.
     */
    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    /**
     * Runs when the deadline passes; closing the socket makes blocked reads and writes on it fail.
     * Close failures are logged as warnings. An AssertionError is swallowed only when okio
     * identifies it as the Android getsockname error; any other AssertionError is rethrown.
     */
    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            SocketLogger.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            if (e.isAndroidGetsocknameError) {
                SocketLogger.logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
