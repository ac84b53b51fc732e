/*
 * Supplies a jsoup filter result that keeps traversal going at every node, whatever the depth.
 */
package unnamed;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeFilter;

public abstract class NoOpNodeFilter {
    public static NodeFilter.FilterResult alwaysContinue(NodeFilter nodeFilter, Node node, int depth) {
        return NodeFilter.FilterResult.CONTINUE;
    }
}
