/*
 * Lists the two pixel formats a decode can prefer: 32-bit ARGB or 16-bit RGB 565.
 */
package unnamed;

public enum DecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
