/*
 * A Funnel for Iterables that feeds each element, in iteration order, through the delegate funnel
 * into the sink. Equality and the hash code depend only on the delegate.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.hash.Funnel;
import com.google.common.hash.PrimitiveSink;

import java.io.Serializable;

public final class SequentialFunnel implements Funnel, Serializable {
    public final Funnel delegate;

    public SequentialFunnel(Funnel funnel) {
        // A null delegate is rejected here with NullPointerException.
        this.delegate = Preconditions.checkNotNull(funnel);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SequentialFunnel) {
            return this.delegate.equals(((SequentialFunnel) obj).delegate);
        }
        return false;
    }

    @Override
    public final void funnel(Object obj, PrimitiveSink primitiveSink) {
        // No count or separator is written, so only the elements' own bytes mark their bounds, and
        // an empty iterable writes nothing; a non-Iterable fails with ClassCastException.
        for (Object element : (Iterable) obj) {
            Funnel funnel = this.delegate;
            funnel.funnel(element, primitiveSink);
        }
    }

    @Override
    public final int hashCode() {
        // XOR with the class hash makes this differ from the delegate's own hash code.
        return this.delegate.hashCode() ^ SequentialFunnel.class.hashCode();
    }

    @Override
    public final String toString() {
        return "Funnels.sequentialFunnel(" + this.delegate + ")";
    }
}
