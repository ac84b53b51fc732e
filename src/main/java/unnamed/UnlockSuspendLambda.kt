/*
 * Marks the scope unlocked, then releases its mutex, in that order.
 */
package unnamed

suspend fun CallbackFlowScope.`unlock`() {
    unlocked = true
    mutex.unlock()
}
