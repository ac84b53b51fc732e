/*
 * Static wrappers for variable-font and Typeface.Builder APIs. They apply variation settings to a
 * paint, start a builder from an asset, file or file descriptor, or create one variation axis.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;

import java.io.File;
import java.io.FileDescriptor;

public abstract class TypefaceCompatApi {

  public static void setFontVariation(Paint paint, String variationSettings) {
    paint.setFontVariationSettings(variationSettings);
  }

  public static Typeface.Builder createFromAsset(AssetManager assetManager, String path) {
    return new Typeface.Builder(assetManager, path);
  }

  public static Typeface.Builder createFromFile(File file) {
    return new Typeface.Builder(file);
  }

  public static Typeface.Builder createFromFileDescriptor(FileDescriptor fileDescriptor) {
    return new Typeface.Builder(fileDescriptor);
  }

  /**
   * tag must be a four-character axis tag such as wght, or the constructor throws; style is that
   * axis's value.
   */
  public static FontVariationAxis createVariationAxis(String tag, float style) {
    return new FontVariationAxis(tag, style);
  }

  public static void noOpFontReset() {
  }

  public static void noOpFontInit() {
  }
}
