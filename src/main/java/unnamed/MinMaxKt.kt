package unnamed

/**
 * Returns the smallest of three values according to the specified [comparator].
 */
public fun <T> minOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    // The three-value forms nest the two-value form, so ties resolve the same way.
    return minOf(a, minOf(b, c, comparator), comparator)
}

/**
 * Returns the greater of two values according to the specified [comparator].
 */
public fun <T> maxOf(a: T, b: T, comparator: Comparator<in T>): T {
    // On a tie (compare returns 0), a is returned.
    return if (comparator.compare(a, b) >= 0) a else b
}

/**
 * Returns the smaller of two values according to the specified [comparator].
 */
public fun <T> minOf(a: T, b: T, comparator: Comparator<in T>): T {
    // On a tie, a is returned.
    return if (comparator.compare(a, b) <= 0) a else b
}

/**
 * Returns the smallest of [a] and the values in [other] according to the specified [comparator].
 */
public fun <T> minOf(a: T, other: Array<out T>, comparator: Comparator<in T>): T {
    var min = a
    for (e in other) {
        // The strict comparison keeps the earliest of equal values. An empty array returns a.
        if (comparator.compare(min, e) > 0) min = e
    }
    return min
}

/**
 * Returns the greatest of three values according to the specified [comparator].
 */
public fun <T> maxOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
    return maxOf(a, maxOf(b, c, comparator), comparator)
}

/**
 * Returns the greatest of [a] and the values in [other] according to the specified [comparator].
 */
public fun <T> maxOf(a: T, other: Array<out T>, comparator: Comparator<in T>): T {
    var max = a
    for (e in other) {
        // The strict comparison keeps the earliest of equal values. An empty array returns a.
        if (comparator.compare(max, e) < 0) max = e
    }
    return max
}
