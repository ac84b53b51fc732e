/*
 * A callable that, when invoked, asks the applier to move count nodes from index from to index to,
 * ignoring slots and rememberManager.
 */
import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter

internal class ApplierMoveOperation(
    private val from: Int,
    private val to: Int,
    private val count: Int
) : (Applier<*>, SlotWriter, RememberManager) -> Unit {
    override fun invoke(applier: Applier<*>, slots: SlotWriter, rememberManager: RememberManager) {
        applier.move(from, to, count)
    }
}
