/*
 * Calls fetch on this QueryStore with both arguments null and suspends until it returns.
 */
package unnamed

internal suspend fun QueryStore.`getCachedResponse`() = fetch(null, null)
