package unnamed

import androidx.lifecycle.ViewModel

/**
 * The plain base of the view models built by their own factories (with a repo) rather than by
 * Hilt: PDPViewModel, FiltersViewModel, BundleOfferViewModel.
 */
open class BaseViewModel : ViewModel()
