/*
 * Presents the slice values[start, end) of a long array as a fixed-size List<Long> without copying
 * the array. Reads box each element, set writes through to the shared array, and subList returns
 * another view on the same array. Changes made through any view therefore show in the array and in
 * every overlapping view. equals compares element by element against another LongArrayView and
 * otherwise falls back to list equality; hashCode follows the List contract.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Longs;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LongArrayView extends AbstractList<Long> implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0;
    /**
     * start is inclusive and end is exclusive, and size is end - start; for example, start 2 and
     * end 5 cover values[2], values[3] and values[4], giving size 3.
     */
    public final int end;
    public final int start;
    public final long[] values;

    public LongArrayView(long[] values, int start, int end) {
        this.values = values;
        this.start = start;
        this.end = end;
    }

    @Override // java.util.AbstractList, java.util.List
    public final boolean contains(Object obj) {
        return (obj instanceof Long) && Longs.a(this.values, ((Long) obj).longValue(), this.start, this.end) != -1;
    }

    @Override // java.util.AbstractList, java.util.List, java.util.Collection
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LongArrayView) {
            LongArrayView other = (LongArrayView) obj;
            // Sizes are compared first, so the loop only runs when lengths are equal; each side is
            // offset by its own start, so views over different arrays or ranges can still be
            // equal.
            int size = this.end - this.start;
            if (other.end - other.start != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (this.values[this.start + i] != other.values[other.start + i]) {
                    return false;
                }
            }
            return true;
        }
        // Any other object, such as an ArrayList of Long, is compared by AbstractList's
        // element-wise equals.
        return super.equals(obj);
    }

    @Override // java.util.AbstractList, java.util.List
    public final Long get(int i) {
        // Rejects i outside [0, size) with IndexOutOfBoundsException before the start offset is
        // applied, so a read stays inside this view's slice even when the array is larger.
        Preconditions.checkElementIndex(i, size());
        return Long.valueOf(this.values[this.start + i]);
    }

    @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.List, java.util.Collection
    public final int hashCode() {
        // Uses the same 31-based fold as List.hashCode, with Longs.hashCode for each element, so
        // an equal list of Long gets the same hash.
        int i = 1;
        for (int i2 = this.start; i2 < this.end; i2++) {
            i = (i * 31) + Longs.hashCode(this.values[i2]);
        }
        return i;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        if (obj instanceof Long) {
            long target = ((Long) obj).longValue();
            long[] values = this.values;
            int i = this.start;
            int index = Longs.a(values, target, i, this.end);
            // A non-negative array index is turned into a view index by subtracting start; for
            // example, array index 7 with start 4 gives 3.
            if (index >= 0) {
                return index - i;
            }
        }
        return -1;
    }

    @Override // java.util.AbstractCollection, java.util.List, java.util.Collection
    public final boolean isEmpty() {
        // Reports non-empty unconditionally; an empty range never becomes a view, because subList
        // returns Collections.emptyList for it instead.
        return false;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Long) {
            long target = ((Long) obj).longValue();
            // Scans backward from end - 1 so the last match wins; for example, values {5, 9, 5}
            // with start 0 and target 5 return 2.
            for (int i = this.end - 1; i >= this.start; i--) {
                if (this.values[i] == target) {
                    return i - this.start;
                }
            }
            return -1;
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Long set(int i, Long l) {
        Preconditions.checkElementIndex(i, size());
        long[] values = this.values;
        int i2 = this.start;
        long oldValue = values[i2 + i];
        // A null element is rejected with NullPointerException after the index check and before
        // the array is changed; the old value is read first so it can be returned.
        values[i2 + i] = ((Long) Preconditions.checkNotNull(l)).longValue();
        return Long.valueOf(oldValue);
    }

    @Override // java.util.AbstractList, java.util.List
    public final int size() {
        return this.end - this.start;
    }

    @Override // java.util.AbstractList, java.util.List
    public final List<Long> subList(int i, int i2) {
        Preconditions.checkPositionIndexes(i, i2, size());
        // Bounds are relative to the view and shifted by start; for example, on a view with start
        // 3, subList(1, 4) covers array indices 4 to 6 of the same array.
        return i == i2 ? Collections.emptyList() : new LongArrayView(this.values, this.start + i, this.start + i2);
    }

    @Override // java.util.AbstractCollection
    public final String toString() {
        // Reserves about 10 characters per element; the first element is appended before the loop
        // so separators go only between elements, which relies on the view being non-empty.
        StringBuilder sb = new StringBuilder((this.end - this.start) * 10);
        sb.append('[').append(this.values[this.start]);
        for (int i = this.start + 1; i < this.end; i++) {
            sb.append(", ").append(this.values[i]);
        }
        return sb.append(']').toString();
    }
}
