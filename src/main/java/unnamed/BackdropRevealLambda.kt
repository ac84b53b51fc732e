/*
 * Wraps a BackdropScaffoldState so a caller can suspend until reveal() finishes.
 */
package unnamed

import androidx.compose.material.BackdropScaffoldState

class BackdropRevealLambda(private val state: BackdropScaffoldState) {

    suspend fun invoke() {
        state.reveal()
    }
}
