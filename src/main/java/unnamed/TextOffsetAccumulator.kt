package unnamed

import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Ref

// Appends the transformed range to the builder and records the builder's length at the range's end
class TextOffsetAccumulator(
    private val builder: Ref.ObjectRef<String>,
    private val transform: (String, Int, Int) -> String,
    private val annotatedText: AnnotatedString,
    private val offsetMap: MutableMap<Int, Int>
) : (List<Int>) -> Int? {
    override fun invoke(match: List<Int>): Int? {
        // match holds a start and end offset into annotatedText.
        val start = match[0]
        val end = match[1]
        val transformed = transform(annotatedText.text, start, end)
        builder.element += transformed
        val key = end
        val built = builder.element
        // Maps the source end offset to the output length, e.g. an empty builder and range 0..5
        // becoming "abc" maps 5 to 3. Returns any earlier value for that end.
        return offsetMap.put(key, built.length)
    }
}
