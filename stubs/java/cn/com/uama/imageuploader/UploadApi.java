// Stand-in for the uama image uploader's upload request (multipart: type and files) against RetrofitManager's base address.
package cn.com.uama.imageuploader;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

interface UploadApi {
    @Multipart
    @POST("old/AppWorkerAction!uploadPic.action")
    Call<UploadResultBean> upload(@Header("token") String token, @Part List<MultipartBody.Part> parts);
}
