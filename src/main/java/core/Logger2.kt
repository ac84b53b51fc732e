/*
 * Routes log calls through one shared LogPrinter, with @JvmStatic entry points for Java callers.
 * Every level check reads the level kept in SdkConfig, which starts at NONE until
 * SdkUtils.setLogLevel changes it.
 */
package core

import com.galsavik.retargeting.utils.LogLevel

object Logger2 {

    val printer = LogPrinter()

    @JvmStatic
    fun debug(message: String?) = printer.debug(message)
    @JvmStatic
    fun warn(message: String?) = printer.warn(message)
    @JvmStatic
    fun info(message: String?) = printer.info(message)
    @JvmStatic
    fun error(message: String?, throwable: Throwable?) = printer.error(message, throwable)


    // No output is written; at an active level the message is only required to be non-null.
    class LogPrinter {

        // Only DEBUG activates debug, while info and warn are active at every level except NONE.
        fun debug(message: String?) {
            if (SdkConfig.utils.getLogLevel() == LogLevel.DEBUG) {
                message!!
            }
        }

        fun info(message: String?) {
            if (SdkConfig.utils.getLogLevel() != LogLevel.NONE) {
                message!!
            }
        }

        fun warn(message: String?) {
            if (SdkConfig.utils.getLogLevel() != LogLevel.NONE) {
                message!!
            }
        }

        fun error(message: String?, throwable: Throwable?) {
            // error reads the level but checks nothing, so a null message never throws here.
            SdkConfig.utils.getLogLevel()
        }

    }
}
