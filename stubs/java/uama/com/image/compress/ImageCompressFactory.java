// Stand-in for the uama image compression library: scales a picture down and writes it as JPEG into a cache dir.
package uama.com.image.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageCompressFactory {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private ImageCompressFactory() {
    }

    public static String getCompressCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "image_compress");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The compressed copy of the picture at path, or null when it can't be read as a picture. */
    public static File getNewFile(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        File out = new File(getCompressCacheDir(context), System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    public static void clearCacheFiles(Context context) {
        File[] files = new File(getCompressCacheDir(context)).listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
