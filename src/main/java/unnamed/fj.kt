package unnamed

import androidx.lifecycle.ViewModel

/**
 * androidx's ViewModel under its shrunk name: the view models and factories written against fj
 * are plain ViewModels.
 */
abstract class fj : ViewModel()
