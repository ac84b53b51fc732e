/*
 * Singleton holding shared search state: a stack of query strings and a flag.
 */
package com.vallelia.ajio.search.data

import java.util.Stack

object SearchTrack {
    val searchQueriesStack: Stack<String> = Stack()
    var isFromSearchScreen: Boolean = false
}
