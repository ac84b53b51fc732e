package com.vallelia.ajio.kmm.shared.util

import kotlinx.coroutines.flow.Flow

/**
 * A Flow that callers without coroutine operators can follow: watch hands every value to the
 * block, for as long as the calling coroutine runs.
 */
class CommonFlow<T>(private val origin: Flow<T>) : Flow<T> by origin {

    suspend fun watch(block: (T) -> Unit) {
        origin.collect { block(it) }
    }
}

fun <T> Flow<T>.asCommonFlow(): CommonFlow<T> = CommonFlow(this)
