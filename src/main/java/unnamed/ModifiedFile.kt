/*
 * Wraps a file with its modification time, which is read once at construction. Wrappers sort
 * oldest first, and ties fall back to the file's own ordering; equals and hashCode follow the same
 * ordering.
 */
package unnamed

import java.io.File

class ModifiedFile(val file: File) : Comparable<ModifiedFile> {
   val lastModified: Long = file.lastModified()

   override fun equals(other: Any?): Boolean {
      return other is ModifiedFile && this.compareByModified(other) == 0
   }

   override fun hashCode(): Int {
      val result = this.file.hashCode() + 1073
      return result * 37 + (this.lastModified % Int.MAX_VALUE).toInt()
   }

   override fun compareTo(other: ModifiedFile): Int {
      return this.compareByModified(other)
   }

   fun compareByModified(other: ModifiedFile): Int {
      val result: Int
      // With this at time 100 and other at time 200, the result is -1.
      if (other.lastModified > this.lastModified) {
         result = -1
      } else if (other.lastModified < this.lastModified) {
         result = 1
      } else {
         result = this.file.compareTo(other.file)
      }

      return result
   }

   companion object
}
