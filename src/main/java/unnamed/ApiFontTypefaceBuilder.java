/*
 * Builds platform Typeface objects from font files named by content URIs or by resource entries,
 * using the android.graphics.fonts Font and FontFamily builders. Each font that builds is added to
 * one family builder, fonts that fail with IOException are skipped, and if none load the result is
 * null. The family is then wrapped in a Typeface whose style comes from findBestFont, which uses
 * styleDistance to pick the member nearest the requested bold and italic bits. Any other Exception
 * during building makes the method return null. The stream and font-info lookup methods always
 * throw.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public final class ApiFontTypefaceBuilder extends FontBuilder {
    /**
     * Lower scores are closer: each full 100 of weight difference counts 1, and a slant mismatch
     * adds 2. For 700 upright against 400 italic, 300/100 = 3, plus 2, gives 5. Because of integer
     * division, a weight difference of 50 scores 0.
     */
    public static int styleDistance(@NonNull FontStyle fontStyle, @NonNull FontStyle fontStyle2) {
        return (Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100) + (((fontStyle.getSlant() != fontStyle2.getSlant()) ? 1 : 0) * 2);
    }

    @Override
    public final Typeface createFromFontInfo(Context context, @NonNull FontFileInfo[] requests, int style) {
        ContentResolver resolver = context.getContentResolver();
        FontFamily.Builder builder = null;
        try {
            int length = requests.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    FontFileInfo request = requests[i];
                    try {
                        // Opens each URI read-only; a null descriptor leaves that request out
                        // without any error.
                        ParcelFileDescriptor open = resolver.openFileDescriptor(request.uri, "r", null);
                        if (open != null) {
                            try {
                                FontApiCheck.checkpoint();
                                // Slant 1 marks italic and 0 upright, the same values findBestFont
                                // builds its target from.
                                Font build = FontBuilderHelper.createFromFileDescriptor(open).setWeight(request.weight).setSlant(request.isItalic ? 1 : 0).setTtcIndex(request.ttcIndex).build();
                                // The first font that builds seeds the family builder, and later
                                // ones are appended to it.
                                if (builder != null) {
                                    FallbackBuilderHelper.addFont(builder, build);
                                } else {
                                    FontFamilyApiCheck.checkpoint();
                                    builder = FontFamilyBuilderHelper.create(build);
                                }
                            } catch (Throwable th) {
                                try {
                                    open.close();
                                } catch (Throwable th2) {
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                            // The descriptor is also closed on success, once the font has been
                            // built from it.
                            open.close();
                        }
                    } catch (IOException unused) {
                    }
                    i++;
                } else if (builder == null) {
                    return null;
                } else {
                    FontFamily family = builder.build();
                    TraceHelper.checkpoint();
                    // The typeface style is taken from the family font closest to the requested
                    // style, not from the request bits directly.
                    return FallbackBuilderHelper.newBuilder(family).setStyle(findBestFont(family, style).getStyle()).build();
                }
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromInputStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final FontFileInfo findFontInfo(int variant, FontFileInfo[] fonts) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromFontFamilyFilesResourceEntry(Context context, FontResource.Family family, Resources resources, int style) {
        try {
            FontFamily.Builder builder = null;
            for (FontResource.Entry entry : family.entries) {
                try {
                    FontApiCheck.checkpoint();
                    // Works like the URI path, but fonts come from resource ids and also carry
                    // variation settings; an entry that fails with IOException is skipped.
                    Font build = ResourcesFontHelper.createFontBuilder(resources, entry.resourceId).setWeight(entry.weight).setSlant(entry.italic ? 1 : 0).setTtcIndex(entry.ttcIndex).setFontVariationSettings(entry.variationSettings).build();
                    if (builder == null) {
                        FontFamilyApiCheck.checkpoint();
                        builder = FontFamilyBuilderHelper.create(build);
                    } else {
                        FallbackBuilderHelper.addFont(builder, build);
                    }
                } catch (IOException unused) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily build2 = builder.build();
            TraceHelper.checkpoint();
            return FallbackBuilderHelper.newBuilder(build2).setStyle(findBestFont(build2, style).getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromResourcesFontFile(Context context, Resources resources, int id, String path, int style) {
        try {
            FontApiCheck.checkpoint();
            Font build = ResourcesFontHelper.createFontBuilder(resources, id).build();
            FontFamilyApiCheck.checkpoint();
            FontFamily family = FontFamilyBuilderHelper.create(build).build();
            TraceHelper.checkpoint();
            // Builds a one-font family whose typeface style is the font's own style; the style
            // argument is not consulted.
            return FallbackBuilderHelper.newBuilder(family).setStyle(build.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    // Bit 0 of style requests bold, bit 1 italic; returns the closest font of the family.
    public static Font findBestFont(@NonNull FontFamily fontFamily, int style) {
        FontStyleApiCheck.checkpoint();
        // The target weight is 700 when bit 0 is set and 400 otherwise, and the slant is 1 when
        // bit 1 is set, so style 3 asks for 700 italic.
        FontStyle create = FontStyles.create((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        Font firstFont = FontFamilyUtils.getFirstFont(fontFamily);
        int styleDistance = styleDistance(create, firstFont.getStyle());
        // Starts from the first font and scans the rest; strict less-than keeps the earliest font
        // when scores tie.
        for (int i = 1; i < fontFamily.getSize(); i++) {
            Font font = fontFamily.getFont(i);
            int styleDistance2 = styleDistance(create, font.getStyle());
            if (styleDistance2 < styleDistance) {
                firstFont = font;
                styleDistance = styleDistance2;
            }
        }
        return firstFont;
    }
}
