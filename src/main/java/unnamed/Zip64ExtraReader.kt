/*
 * Handles one extra-field entry of a zip header and acts only on header id 1, the zip64 record.
 * The Ref fields are shared with the caller, which later reads the updated size, compressed size
 * and local header offset.
 */
package unnamed

import java.io.IOException

import kotlin.jvm.internal.Ref

import okio.BufferedSource

// A field holding this value has its real value stored in the zip64 extra field.
private const val ZIP64_MAGIC = 4294967295L

class Zip64ExtraReader(
    private val zip64Seen: Ref.BooleanRef,
    private val minimumExtraSize: Long,
    private val size: Ref.LongRef,
    private val source: BufferedSource,
    private val compressedSize: Ref.LongRef,
    private val localHeaderOffset: Ref.LongRef,
) : (Int, Long) -> Unit {

    override fun invoke(headerId: Int, dataSize: Long) {
        if (headerId != 1) {
            return
        }
        if (zip64Seen.element) {
            throw IOException("bad zip: zip64 extra repeated")
        }
        zip64Seen.element = true

        if (dataSize < minimumExtraSize) {
            throw IOException("bad zip: zip64 extra too short")
        }

        // Reads go in the order size, compressed size, offset, and only for fields that hold the
        // marker. Example: if only the offset holds it, one 8-byte little-endian long is read into
        // the offset.
        this.size.element = if (this.size.element == ZIP64_MAGIC) {
            source.readLongLe()
        } else {
            size.element
        }

        compressedSize.element = if (compressedSize.element == ZIP64_MAGIC) {
            source.readLongLe()
        } else {
            compressedSize.element
        }

        localHeaderOffset.element = if (localHeaderOffset.element == ZIP64_MAGIC) {
            source.readLongLe()
        } else {
            localHeaderOffset.element
        }
    }
}
