/*
 * Gives BringIntoViewChildModifier a concrete subclass whose default parent is supplied by the
 * constructor.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewChildModifier
import androidx.compose.foundation.relocation.BringIntoViewParent

internal class DefaultBringIntoViewChildModifier(
    defaultParent: BringIntoViewParent,
) : BringIntoViewChildModifier(defaultParent)
