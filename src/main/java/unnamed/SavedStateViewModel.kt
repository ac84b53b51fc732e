/*
 * A ViewModel whose only state is the SavedStateHandle it receives.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateViewModel(
    val handle: SavedStateHandle
) : ViewModel()
