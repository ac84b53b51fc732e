/*
 * Suspends on shareAsFile with every argument null and returns its untyped result.
 */
package unnamed

import com.chuckerteam.chucker.internal.support.shareAsFile

public suspend fun ShareFileContinuation(): Any? = shareAsFile(null, null, null, null, null, null)
