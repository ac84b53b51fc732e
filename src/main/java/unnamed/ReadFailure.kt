/*
 * DataStoreState variant carrying the exception from a failed read.
 */
package unnamed

class ReadFailure(val exception:Throwable):DataStoreState()
