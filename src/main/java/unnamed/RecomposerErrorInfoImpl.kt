/*
 * Holds a recomposition error and whether it is recoverable.
 */
package unnamed

import androidx.compose.runtime.RecomposerErrorInfo

class RecomposerErrorInfoImpl(
    override val cause: Exception,
    override val recoverable: Boolean
) : RecomposerErrorInfo
