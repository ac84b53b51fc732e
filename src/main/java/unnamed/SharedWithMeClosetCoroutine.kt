/*
 * Loads shared closets into view states: each list is emitted to the closet flow and wrapped in a
 * REFRESH state, errors become ERROR, and IDLE follows each outcome.
 */
package unnamed

import com.vallelia.ajio.myaccount.sharedwithme.viewmodel.SharedWithMeViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

suspend fun SharedWithMeViewModel.sharedWithMeClosetCoroutine() {
    sharedWithMeRepo.fetchAllSharedWithMeCloset()
        .map {
            _sharedWithMeClosetList.emit(it)
            state.copy(sharedWithMeList = it)
        }.catch { errorMessage ->
            mViewState.emit(UIStates.ERROR(errorMessage))
            mViewState.emit(UIStates.IDLE)
        }.collect { newState ->
            mViewState.emit(UIStates.REFRESH(newState))
            mViewState.emit(UIStates.IDLE)
        }
}
