/*
 * Names one of two color spaces: sRGB or Display P3.
 */
package unnamed;

public enum ColorSpace {
  SRGB,
  DISPLAY_P3,
}
