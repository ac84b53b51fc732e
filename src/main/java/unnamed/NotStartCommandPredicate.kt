/*
 * Suspend predicate that is true for every SharingCommand except START.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand

class NotStartCommandPredicate : suspend (SharingCommand) -> Boolean {
    override suspend fun invoke(it: SharingCommand): Boolean {
        return it != SharingCommand.START
    }
}
