/*
 * One class serves as several lambdas, and the constructor id picks the behaviour that invoke
 * dispatches to. Ids 0 and 1 run renderComponent for an image plugin component, which only opens
 * and closes a trace section with its own key when tracing is on. Ids 2 and 3 rethrow a copy
 * exception, and any other id returns null. The companion holds one shared instance per id.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.skydoves.landscapist.components.ImagePluginComponent
import java.nio.file.Path

/**
 * Shared lambda implementation; [id] selects which of the merged lambdas runs.
 */
public class ComposableSingletonLambda(private val id: Int) : (Any?, Any?, Any?) -> Any? {
  public fun renderComponent(
    component: ImagePluginComponent,
    composer: Composer,
    changed: Int,
  ) {
    if (id == 0) {
      // When the masked change flags equal 16 and the composer allows skipping, the whole group is
      // skipped and nothing is traced.
      if ((changed and 0x51) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(-1535677178, changed, -1,
              "com.skydoves.landscapist.coil.ComposableSingletons\$CoilImageKt.lambda-1.<anonymous> (CoilImage.kt:107)")
        }
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    } else {
      if ((changed and 0x51) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
      } else {
        if (isTraceInProgress()) {
          traceEventStart(-999444358, changed, -1,
              "com.skydoves.landscapist.coil.ComposableSingletons\$CoilImageKt.lambda-2.<anonymous> (CoilImage.kt:183)")
        }
        if (isTraceInProgress()) {
          traceEventEnd()
        }
      }
    }
  }

  /**
   * Declared to return Nothing, so callers treat it as never returning normally.
   */
  public fun rethrowCopyError(from: Path, to: Path, t: Exception): Nothing {
    throw t
  }

  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ): Any? {
    // The three untyped arguments are cast to the types the chosen branch needs; an argument of
    // the wrong type fails with ClassCastException.
    return when (id) {
      0, 1 -> {
        renderComponent(p1 as ImagePluginComponent, p2 as Composer, (p3 as Number).toInt())
        Unit
      }
      2, 3 -> rethrowCopyError(p1 as Path, p2 as Path, p3 as Exception)
      else -> null
    }
  }

  public companion object {
    @JvmField
    public val IMAGE_COMPONENT_1: ComposableSingletonLambda = ComposableSingletonLambda(0)

    @JvmField
    public val IMAGE_COMPONENT_2: ComposableSingletonLambda = ComposableSingletonLambda(1)

    @JvmField
    public val RETHROW_ERROR_1: ComposableSingletonLambda = ComposableSingletonLambda(2)

    @JvmField
    public val RETHROW_ERROR_2: ComposableSingletonLambda = ComposableSingletonLambda(3)

    @JvmField
    public val NO_RESULT: ComposableSingletonLambda = ComposableSingletonLambda(4)
  }
}
