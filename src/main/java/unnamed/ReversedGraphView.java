/*
 * Presents a graph with every edge direction flipped, without copying it: degree, neighbour and
 * edge queries ask the wrapped graph the opposite question. For example, outDegree here is the
 * wrapped graph's inDegree. delegate() hands the wrapped graph to the forwarding base class.
 */
package unnamed;

import com.google.common.graph.EndpointPair;
import com.google.common.graph.Graph;
import com.google.common.graph.Graphs;

import java.util.Set;

public final class ReversedGraphView<N> extends ForwardingGraphView<N> {
    public final Graph<N> graph;

    public ReversedGraphView(Graph<N> graph) {
        this.graph = graph;
    }

    @Override
    public GraphBase<N> delegate() {
        return this.graph;
    }

    @Override
    public int inDegree(N n) {
        return this.graph.outDegree(n);
    }

    @Override
    public Set<N> predecessors(N n) {
        return this.graph.successors(n);
    }

    @Override
    public Set<N> successors(N n) {
        return this.graph.predecessors(n);
    }

    @Override
    public boolean hasEdgeConnecting(N n, N n2) {
        // The arguments are swapped, so an edge from n to n2 exists here exactly when the wrapped
        // graph has one from n2 to n.
        return this.graph.hasEdgeConnecting(n2, n);
    }

    @Override
    public boolean hasEdgeConnecting(EndpointPair<N> endpointPair) {
        return this.graph.hasEdgeConnecting(Graphs.c(endpointPair));
    }

    @Override
    public Set<EndpointPair<N>> incidentEdges(N n) {
        // Built from this reversed view rather than the wrapped graph, so its queries go through
        // the flipped methods above.
        return new EdgeIterableView(this, this, n);
    }

    @Override
    public int outDegree(N n) {
        return this.graph.inDegree(n);
    }
}
