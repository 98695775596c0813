/*
 * Shrinks images for upload into the cache directory and empties directories recursively. compress
 * first reads only the bounds, then picks a power-of-two sample size, decodes at that size and
 * writes a JPEG. On any failure it falls back to the input path.
 */
package com.braberel.manager.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 文件工具：图片压缩、删除目录
 */
public class FileUtil {

    /** 压缩后长边不超过这个像素 */
    private static final int MAX_SIDE = 1280;

    /**
     * 把图片缩到长边不超过 1280 像素，按 quality 存成 JPEG 放到缓存目录，返回新文件路径；
     * 图片读不出来或写不成功时返回原路径
     */
    public static String compress(Context context, String path, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles the sample size until the long side fits. A 4000x3000 image tries 1 and 2 and
        // stops at 4, decoding to about 1000x750. If the bounds cannot be read, outWidth is -1 and
        // the size stays 1.
        while (Math.max(options.outWidth, options.outHeight) / inSampleSize > MAX_SIDE) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null when the file is missing or is not a decodable image.
        if (bitmap == null) {
            return path;
        }
        // The timestamp plus the source name keeps repeated compressions of the same file from
        // colliding.
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        } finally {
            // Runs after the path is returned and also on failure, so the pixel memory is freed
            // either way.
            bitmap.recycle();
        }
    }

    /** 删除目录下的全部文件和子目录，目录本身保留 */
    public static void deleteDirectoryTree(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are emptied first because File.delete fails on a non-empty directory.
                deleteDirectoryTree(file);
            }
            file.delete();
        }
    }
}
