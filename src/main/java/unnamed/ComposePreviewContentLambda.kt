/*
 * Composable content lambda for a preview. On each composition it registers a side effect and
 * wraps a nested preview-content composable in the adapter's WrapPreview, with trace events around
 * the work while tracing runs. The preview id, name, group, class and index pass unchanged to the
 * nested PreviewContentLambda.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.tooling.ComposeViewAdapter

class ComposePreviewContentLambda(
    private val sideEffectBlock: () -> Unit,
    private val composeAdapter: ComposeViewAdapter,
    private val previewId: Long,
    private val previewName: String,
    private val previewGroup: String,
    private val previewClass: Class<*>,
    private val previewIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The group is skipped only when the masked change bits report no change and the composer
        // currently allows skipping; otherwise it recomposes.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1704541905,
                    changed,
                    -1,
                    "androidx.compose.ui.tooling.ComposeViewAdapter.init.<anonymous> (ComposeViewAdapter.kt:498)"
                )
            }

            // SideEffect runs sideEffectBlock after each successful composition of this group, not
            // during composition itself.
            SideEffect(sideEffectBlock, composer, 0)

            composeAdapter.WrapPreview(
                composableLambda(
                    composer,
                    1938351266,
                    true,
                    PreviewContentLambda(
                        previewId,
                        composeAdapter,
                        previewName,
                        previewGroup,
                        previewClass,
                        previewIndex
                    )
                ),
                composer,
                70
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
