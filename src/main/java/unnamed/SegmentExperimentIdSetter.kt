/*
 * Writes the two ids joined by "|" into the shared ref. For example, "A" and "7" give "A|7", and
 * each call overwrites the previous value.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SegmentExperimentIdSetter(private val result: Ref.ObjectRef<String>) :
    Function2<String, String, Unit> {
    override fun invoke(segId: String, expId: String) {
        this.result.element = segId + "|" + expId
    }
}
