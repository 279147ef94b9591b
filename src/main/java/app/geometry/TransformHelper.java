/*
 * Groups preallocated objects (a Matrix, a Point and a six-float buffer) with unitPoints, which
 * holds three (x, y) pairs.
 */
package app.geometry;

import android.graphics.Matrix;
import android.graphics.Point;

public class TransformHelper {
  /**
   * Same length as unitPoints, so the buffer holds three (x, y) pairs.
   */
  public final float[] mappedPoints = new float[6];
  public static final float[] unitPoints = new float[] {
          0f, 0f,
          1f, 0f,
          0f, 1f,
  };
  public final Point point = new Point();
  public final Placeholder placeholder = new Placeholder();
  public final Matrix matrix = new Matrix();

  private static class Placeholder {}
}
