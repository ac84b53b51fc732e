/*
 * Each call returns a new random UUID, through one shared instance.
 */
package unnamed

import java.util.UUID

class RandomUuidSupplier2 : Function0<UUID> {
  override operator fun invoke(): UUID {
    val value: UUID = UUID.randomUUID()
    return value
  }

  companion object {
    @JvmField
    val INSTANCE = RandomUuidSupplier2()
  }
}
