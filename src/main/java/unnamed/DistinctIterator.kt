/*
 * Lazily yields source elements whose selected key has not been seen, keeping the first element
 * per key; seenKeys grows with each new key.
 */
package unnamed

class DistinctIterator<T, K>(
   val source: Iterator<T>,
   val keySelector: (T) -> K,
) : AbstractIterator<T>() {
    val seenKeys = HashSet<K>()
  override fun computeNext()
  {
      while (source.hasNext()) {
          val next = source.next()
          val key = keySelector(next)

          if (seenKeys.add(key)) {
              setNext(next)
              return
          }
      }
      done()
  }

}
