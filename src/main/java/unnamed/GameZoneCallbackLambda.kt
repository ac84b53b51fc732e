/*
 * Callback that writes a game-zone rewards result into the view model's mutable rewards value.
 * Kind 0 stores a data callback as is. Any other kind first turns a throwable into an error
 * result.
 */
package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import com.vallelia.ajio.gamezone.viewmodel.GameZoneViewModel

class GameZoneCallbackLambda(val gameZoneViewModel: GameZoneViewModel, val kind: Int) :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                val callback = it as DataCallback
                gameZoneViewModel.mutableGameZoneRewards.value = callback
            }

            else -> {
                val throwable = it as Throwable
                gameZoneViewModel.mutableGameZoneRewards.value =
                    ApiErrorRepo.handleApiException(throwable, "gameZoneRewards")
            }
        }
    }
}
