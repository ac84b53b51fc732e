/*
 * A multimap view that exposes its backing multimap and the predicate filtering it.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;

public interface FilteredMultimapView extends Multimap {
    Multimap unfilteredMultimap();

    Predicate filterPredicate();
}
