/*
 * Four states with ordinals 0 to 3: UNKNOWN, TRUE, FALSE and NULL.
 */
package unnamed;

public enum TriState {
  UNKNOWN,
  TRUE,
  FALSE,
  NULL;
}
