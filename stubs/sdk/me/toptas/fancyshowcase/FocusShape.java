/*
 * Stand-in for me.toptas.fancyshowcase (fancyshowcaseview, a JitPack library, not served): the
 * shape of the highlighted area.
 */
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
