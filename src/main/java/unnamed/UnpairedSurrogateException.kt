/*
 * An IllegalArgumentException whose message is built from an index and a size, e.g. "Unpaired
 * surrogate at index 3 of 5".
 */
package unnamed

class UnpairedSurrogateException : IllegalArgumentException {

    public constructor(index: Int, size: Int) : this("Unpaired surrogate at index $index of $size")

    public constructor(msg: String) : super(msg)
}
