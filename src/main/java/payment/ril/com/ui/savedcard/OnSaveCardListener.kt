/*
 * Callbacks that let a saved-card flow show a progress bar and later dismiss it.
 */
package payment.ril.com.ui.savedcard

interface OnSaveCardListener{

    fun showProgressBar()

    fun dismissProgressBar()
}
