/*
 * Holds one shared zzc instance, created when the class initializes.
 */
package unnamed;

import com.google.android.play.core.common.zzc;

public abstract class PlayCoreHolder {
  public static final zzc commonHelper = new zzc();
}
