package payment.ril.com.ui.viewmodel

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface BaseRepo {

}
