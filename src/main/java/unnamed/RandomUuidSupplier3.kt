/*
 * Supplies a fresh random UUID on each invocation and keeps no state.
 */
package unnamed

import java.util.UUID

object RandomUuidSupplier3 : kotlin.Function0<UUID> {
    override fun invoke(): UUID = UUID.randomUUID()
}
