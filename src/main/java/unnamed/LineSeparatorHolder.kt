/*
 * Caches the platform line separator, read once from the line.separator system property.
 */
package unnamed

private object LineSeparatorHolder {
    val LINE_SEPARATOR: String = System.getProperty("line.separator")!!
}
