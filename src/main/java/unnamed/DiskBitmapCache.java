/*
 * Stores bitmaps as PNG files in the application's cache directory, one file per URL, named by the
 * URL's UTF-8 URL-encoding. put encodes the URL and writes the file, and get encodes it the same
 * way, finds that exact name with FileNameFilter and decodes it. One shared instance is created
 * lazily by getInstance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import vn.wellaren.paymentsdk.util.Ln;

public final class DiskBitmapCache implements BitmapCache {
    /**
     * This is volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    public static volatile DiskBitmapCache INSTANCE = null;
    public final File cacheDir;

    public static DiskBitmapCache getInstance(@NonNull Context context) {
        if (INSTANCE == null) {
            synchronized (DiskBitmapCache.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (INSTANCE == null) {
                    INSTANCE = new DiskBitmapCache(context);
                }
            }
        }
        return INSTANCE;
    }

    public DiskBitmapCache(@NonNull Context context) {
        // Only the directory File is kept, not the context.
        cacheDir = context.getApplicationContext().getCacheDir();
    }


    @Override
    public final Bitmap get(@NonNull String url) {
        synchronized (cacheDir) {
            String encodedUrl = null;
            try {
                encodedUrl = URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Ln.w(e);
            }
            File[] bitmapFile = cacheDir.listFiles(new FileNameFilter(encodedUrl));
            // No matching file, or a directory listing that returns null, gives null.
            if (bitmapFile != null && bitmapFile.length >= 1) {
                Bitmap bitmap = null;
                try (FileInputStream in = new FileInputStream(bitmapFile[0])) {
                    // Returns null if the file cannot be decoded. An IOException is logged and
                    // also yields null.
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    Ln.w(e);
                }
                return bitmap;
            } else {
                return null;
            }
        }
    }

    @Override
    public final void put(@NonNull String url, @NonNull Bitmap bitmap) {
        String encodedUrl = null;
        try {
            encodedUrl = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Ln.w(e);
        }
        // Nothing is written if encoding failed or gave an empty name.
        if (TextUtils.isEmpty(encodedUrl)) {
            return;
        }
        // An existing file with the same name is overwritten, so the newest bitmap for a URL wins.
        File file = new File(cacheDir, encodedUrl);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // This is closed in finally, so the file is released even if compress throws.
                out.close();
            }
        } catch (IOException e) {
            Ln.w(e);
        }
    }

}
