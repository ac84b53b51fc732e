/*
 * Combines Guava predicates with logical AND. It tests them in list order and stops at the first
 * false. Equality and hashing follow the component list, order included.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.io.Serializable;
import java.util.List;

public final class AndPredicate implements Predicate, Serializable {
   private static final long serialVersionUID = 0L;
   public final List components;

   public AndPredicate(List components) {
      this.components = components;
   }

   @Override
   public final boolean apply(Object input) {
      // With an empty list the loop never runs and apply returns true. An element that is not a
      // Predicate throws ClassCastException once the loop reaches it.
      for(int index = 0; index < this.components.size(); ++index) {
         if (!((Predicate)this.components.get(index)).apply(input)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof AndPredicate)) {
         return false;
      } else {
         AndPredicate that = (AndPredicate)other;
         List components = this.components;
         return components.equals(that.components);
      }
   }

   @Override
   public final int hashCode() {
      // Equal component lists give equal hashes, as equals requires.
      return this.components.hashCode() + 306654252;
   }

   @Override
   public final String toString() {
      return Predicates.toStringHelper("and", this.components);
   }
}
