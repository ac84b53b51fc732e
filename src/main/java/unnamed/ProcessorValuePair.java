/*
 * Immutable pairing of a UnicastProcessor with one associated value, so the two can travel
 * together as a single object.
 */
package unnamed;

import io.reactivex.processors.UnicastProcessor;

public final class ProcessorValuePair {

    public final UnicastProcessor processor;

    public final Object value;

    public ProcessorValuePair(UnicastProcessor unicastProcessor, Object value) {
        this.processor = unicastProcessor;
        this.value = value;
    }
}
