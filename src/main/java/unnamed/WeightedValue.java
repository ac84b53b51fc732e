/*
 * Attaches a fixed int weight to a KeyedItem; getWeight returns it unchanged.
 */
package unnamed;

public final class WeightedValue extends KeyedItem {
    public final int weight;

    public WeightedValue(Object obj, int i) {
        super(obj);
        this.weight = i;
    }

    @Override
    public final int getWeight() {
        return this.weight;
    }
}
