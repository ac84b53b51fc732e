/*
 * Acts as a selector condition that tests one document node against a fixed mode.
 */
package unnamed;

/** Mode 0 matches nodes without children, 1 the root node, any other value the context's target. */
public final class NodeMatcher implements SelectorCondition {
    public int matchMode;

    public NodeMatcher(int mode) {
        this.matchMode = mode;
    }

    @Override
    public final boolean matches(MatchContext context, DocumentNode node) {
        int i = this.matchMode;
        if (i == 0) {
            // A node that is not a container has no children, so it always counts as empty.
            if (node instanceof ContainerNode) {
                return ((ContainerNode) node).getChildren().size() == 0;
            }
            return true;
        } else if (i == 1) {
            return node.parent == null;
        } else {
            // Without a context no node can match the target.
            return context != null && node == ((DocumentNode) context.target);
        }
    }

    public NodeMatcher(int mode, int ignored) {
        // Mode 1 stays 1, mode 2 stays 2, and any other value becomes 0, the empty match.
        this(mode == 1 ? 1 : (mode == 2 ? 2 : 0));
    }

    @Override
    public final String toString() {
        int i = this.matchMode;
        return i != 0 ? i != 1 ? "target" : "root" : "empty";
    }
}
