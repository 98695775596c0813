// Stand-in for the uama image uploader's listener that gets the uploaded paths as a list.
package cn.com.uama.imageuploader;

import java.util.List;

public interface OnUploadListener {
    /** status is "100"; urlList the stored paths in the order of the pictures. */
    void onSuccessList(String status, List<String> urlList);

    void onError(String errorCode, String msg);
}
