package unnamed

import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonPersistence
import kotlin.jvm.internal.Lambda

/** Shared lambda body for a [Balloon]; [variant] selects the action. */
class BalloonLambda(
    @JvmField val balloon: Balloon,
    @JvmField val variant: Int,
) : Lambda<Any>(0), () -> Any {
    /**
     * The dismiss variant returns Unit so that both variants fit the Any return type.
     */
    override fun invoke(): Any = when (variant) {
        // Persistence store instance for this balloon
        0 -> BalloonPersistence.Companion.getInstance(balloon.h)
        // Clears the flag and dismisses both windows
        else -> {
            // The flag is cleared, then both c and d are dismissed; dismissing only one would
            // leave the other window shown.
            balloon.e = false
            balloon.c.dismiss()
            balloon.d.dismiss()
            Unit
        }
    }
}
