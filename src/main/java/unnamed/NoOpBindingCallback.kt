package unnamed

import androidx.viewbinding.ViewBinding

/**
 * Binding callback that does nothing.
 */
val NoOpBindingCallback: ViewBinding.() -> Unit = {}
