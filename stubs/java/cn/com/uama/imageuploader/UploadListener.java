// Stand-in for the uama image uploader's listener that gets the uploaded paths as a JSON array.
package cn.com.uama.imageuploader;

public interface UploadListener {
    void onSuccess(String imageUrls);

    void onError(String errorCode, String errorMessage);
}
