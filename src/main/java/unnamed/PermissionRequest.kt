package unnamed

/**
 * The answer callback of a permission ask whose answer needs no follow-up (kind 1: the
 * notification ask after a rating of 4 or more on the order details screen): the ask itself is
 * the action, and granted or not, the screen carries on as it was.
 */
class PermissionRequest(private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
    }
}
