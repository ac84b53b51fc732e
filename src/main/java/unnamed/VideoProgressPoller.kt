/*
 * Polls the player every 500 ms without end and copies its duration and current position into
 * Compose state. While TalkBack is enabled, it also sets the hint flags.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.ExoPlayer
import com.vallelia.ajio.utility.AppUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

suspend fun VideoProgressPoller(
    playerState: MutableState<ExoPlayer>,
    durationState: MutableState<Long>,
    positionState: MutableState<Long>,
    hintShownState: MutableState<Boolean>,
    hintVisibleState: MutableState<Boolean>,
) {
    while (true) {
        durationState.value = playerState.value.duration
        positionState.value = playerState.value.currentPosition

        // TalkBack hint logic
        if (AppUtils.getInstance().checkIfTalkbackServiceEnabled()) {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(positionState.value)
            // A position from 0 to 999 ms clears the shown flag. From 3 s onward (3200 ms gives
            // 3), the hint is made visible unless the shown flag is set.
            if (seconds == 0L) hintShownState.value = false
            if (seconds >= 3L && !hintShownState.value) {
                hintVisibleState.value = true
            }
        }

        // delay is cancellable, so the loop ends when its coroutine is cancelled.
        delay(500L)
    }
}
