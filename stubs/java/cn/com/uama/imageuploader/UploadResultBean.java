// Stand-in for the uama image uploader's upload answer: status (100 = success), msg and the stored image paths.
package cn.com.uama.imageuploader;

import java.util.List;

public class UploadResultBean {
    private int status;
    private String msg;
    private List<String> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
