// Stand-in for the uama OSS image uploader: compresses the pictures and uploads them to the app's API (no OSS).
package cn.com.uama.imageuploader;

import android.content.Context;

import java.util.List;

public final class OSSImageUploader {

    private OSSImageUploader() {
    }

    public static void compressAndUpload(Context context, List<String> imagePaths, String type, String token,
                                         final OnUploadListener listener) {
        ImageUpload.upload(context, imagePaths, type, token, new ImageUpload.Result() {
            @Override
            public void onSuccess(List<String> paths) {
                listener.onSuccessList("100", paths);
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onError(errorCode, msg);
            }
        });
    }

    public static void compressAndUpload2(Context context, List<String> imagePaths, String type, String token,
                                          OnUploadListener listener) {
        compressAndUpload(context, imagePaths, type, token, listener);
    }
}
