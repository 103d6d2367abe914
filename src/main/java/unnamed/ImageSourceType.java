/*
 * Names three image source kinds: Color, ImageUrl and Raw.
 */
package unnamed;

public enum ImageSourceType {

  Color,

  ImageUrl,

  Raw
}
