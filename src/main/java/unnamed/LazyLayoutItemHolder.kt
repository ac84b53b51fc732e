/*
 * Holds one lazy layout item: its factory, key and extra data. The index lives in Compose state so
 * readers recompose when it changes. The composable content slot starts null until assigned.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

@OptIn(ExperimentalFoundationApi::class)
class LazyLayoutItemHolder(
    val factory: LazyLayoutItemContentFactory,
    index: Int,
    val key: Any,
    val extra: Any?,
) {
    val indexState = mutableStateOf(index)
    var content: (@Composable () -> Unit)? = null
}
