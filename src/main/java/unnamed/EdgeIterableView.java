/*
 * An edge view of one node whose iterator comes from the source chosen by the constructor. Kind 0
 * walks incidentEdges of the node in the ReversedGraphView's graph, mapped through EdgeTransformer
 * with code 6. Kind 1 asks the EdgeSource for its edge iterator.
 */
package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;

public final class EdgeIterableView extends AbstractEdgeView {
    public final int kind;
    public final Object source;

    public EdgeIterableView(EdgeCollection edgeCollection, Object obj, EdgeSource edgeSource) {
        super(edgeCollection, obj);
        this.kind = 1;
        this.source = edgeSource;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.node;
        Object obj2 = this.source;
        // A new iterator is built on every call, so each one reflects the graph at the moment it
        // is made.
        switch (i) {
            case 0:
                return Iterators.transform(((ReversedGraphView) obj2).graph.incidentEdges(obj).iterator(), new EdgeTransformer(this, 6));
            default:
                return ((EdgeSource) obj2).edgeIterator(obj);
        }
    }

    public EdgeIterableView(ReversedGraphView reversedGraphView, EdgeCollection edgeCollection, Object obj) {
        super(edgeCollection, obj);
        this.kind = 0;
        this.source = reversedGraphView;
    }
}
