package glide.gpu;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import o000OOoO.OooO0O0;

import o0O00O0o.o00O00OO_2;

/**
 * An image transformation that converts an image into its sketch. Filtering is performed on the
 * GPU.
 */
public class SketchFilterTransformation extends GPUFilterTransformation {
  public SketchFilterTransformation() {
    super(new o00O00OO_2());
  }

  /**
   * This digest string, equals and hashCode must change together, or cached results get mixed up.
   */
  @Override public void OooO0O0(@NonNull MessageDigest messageDigest) {
    messageDigest.update(
        "jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation.1".getBytes(OooO0O0.OooO00o));
  }

  /**
   * Every instance counts as equal, which matches the constant hash and fixed digest string.
   */
  @Override public boolean equals(Object o) {
    return o instanceof SketchFilterTransformation;
  }

  @Override public int hashCode() {
    return -1790215191;
  }

  @Override public String toString() {
    return "SketchFilterTransformation()";
  }
}
