/*
 * Exception for file system failures that records the file involved.
 */
package unnamed

import java.io.File

import kotlin.io.FileSystemException

class FileAccessException(file: File) :
    FileSystemException(file)
