package unnamed

import com.vallelia.ajio.utility.DialogUtil

/** Toasts a message with the accessible text made from a format and its arguments. */
object MessageFormatting {

    /**
     * The first [count] of [args] fill [format] (the text read out); [message] is shown, for long
     * when [length] is 1 (Toast.LENGTH_LONG), else short. [tag] names the call site only.
     */
    @JvmStatic
    fun formatAndShow(args: Array<Any>, count: Int, format: String, tag: String, message: String, length: Int) {
        val text = String.format(format, *args.copyOf(count))
        if (length == 1) {
            DialogUtil.showLongToast(message, text)
        } else {
            DialogUtil.showShortToast(message, text)
        }
    }
}
