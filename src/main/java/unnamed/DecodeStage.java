/*
 * Enumerates six decode stages, from INITIALIZE through the caches and SOURCE to ENCODE and
 * FINISHED.
 */
package unnamed;

public enum DecodeStage {
   INITIALIZE,
   RESOURCE_CACHE,
   DATA_CACHE,
   SOURCE,
   ENCODE,
   FINISHED
}
