package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * The Compose runtime's updateChangedFlags, which the runtime declares internal: Kotlin callers
 * outside it reach it through here (the compiled form of a restartable group passes its changed
 * flags through it when it schedules itself again).
 */
public final class ComposeFlags {
    private ComposeFlags() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
