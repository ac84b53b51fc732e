/*
 * Wraps one target object that serves, depending on its type, as an OkHttp listener factory, a
 * jsoup node visitor given a StringBuilder, or a node filter given an AtomicBoolean.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import okhttp3.Call
import okhttp3.EventListener

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.NodeFilter
import org.jsoup.select.NodeVisitor

class HtmlNodeHandler(private val target: Any?) : EventListener.Factory, NodeVisitor {
    /**
     * Every call receives the same target instance.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    // Filter form of the handler, used when the target is an AtomicBoolean flag
    val nodeFilter: NodeFilter = object : NodeFilter {
        override fun head(node: Node, depth: Int): NodeFilter.FilterResult {
            return Element.c(target as AtomicBoolean, node, depth)
        }
    }

    override fun head(node: Node, depth: Int) {
        Element.b(target as StringBuilder, node, depth)
    }
}
