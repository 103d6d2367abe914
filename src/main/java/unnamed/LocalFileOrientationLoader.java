/*
 * Loads images whose URI uses the file scheme. It opens them as a disk stream and reads the EXIF
 * orientation from the same path.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;

/**
 * Loads local files and reads their EXIF orientation.
 */
public final class LocalFileOrientationLoader extends ContentUriLoader2 {

    public LocalFileOrientationLoader(Context context) {
        super(context);
    }

    @Override
    public final boolean handles(LoadRequest request) {
        return "file".equals(request.uri.getScheme());
    }

    @Override
    public final BitmapDecodeUtils.DecodeResult load(LoadRequest request, int targetSize)
            throws IOException {
        StreamSource source = StreamSources.source(openStream(request));
        ImageLoader.DataOrigin origin = ImageLoader.DataOrigin.DISK;
        // The EXIF data is read separately by file path, not from the stream opened above.
        ExifInterface exif = new ExifInterface(request.uri.getPath());
        ExifInterface.Attribute orientation = exif.getAttribute("Orientation");
        // Orientation 1 is the value returned when the tag is missing or its value cannot be
        // parsed.
        int exifOrientation = 1;
        if (orientation != null) {
            try {
                exifOrientation = orientation.getIntValue(exif.byteOrder);
            } catch (NumberFormatException e) {
                // an unreadable value keeps the default orientation
            }
        }
        return new BitmapDecodeUtils.DecodeResult(null, source, origin, exifOrientation);
    }
}
