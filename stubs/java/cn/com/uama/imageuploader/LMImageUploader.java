// Stand-in for the uama image uploader: uploads pictures to the app's API and answers the stored paths as a JSON array.
package cn.com.uama.imageuploader;

import android.content.Context;

import com.google.gson.Gson;

import java.util.List;

public final class LMImageUploader {

    private LMImageUploader() {
    }

    /** Uploads the files as they are. */
    public static void upload(List<String> imagePaths, String type, UploadListener listener) {
        ImageUpload.upload(null, imagePaths, type, null, result(listener));
    }

    public static void compressAndUpload(Context context, List<String> imagePaths, String type, UploadListener listener) {
        ImageUpload.upload(context, imagePaths, type, null, result(listener));
    }

    private static ImageUpload.Result result(final UploadListener listener) {
        return new ImageUpload.Result() {
            @Override
            public void onSuccess(List<String> paths) {
                listener.onSuccess(new Gson().toJson(paths));
            }

            @Override
            public void onError(String errorCode, String msg) {
                listener.onError(errorCode, msg);
            }
        };
    }
}
