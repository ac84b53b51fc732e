package payment.ril.com.ui.viewmodel

/**
 * A payment repository: it can stop the requests it has under way.
 */
interface BaseRepo {
    fun cancelRequests()
}
