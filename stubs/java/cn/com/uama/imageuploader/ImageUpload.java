// Stand-in for the uama image uploader's common work: compress on io, one multipart upload, answer on the main thread.
package cn.com.uama.imageuploader;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import cn.com.uama.retrofitmanager.RetrofitManager;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;
import uama.com.image.compress.ImageCompressFactory;

final class ImageUpload {

    interface Result {
        void onSuccess(List<String> paths);

        void onError(String errorCode, String msg);
    }

    private ImageUpload() {
    }

    /** context is needed only to compress; token null means the signed-in token RetrofitManager adds. */
    static void upload(final Context context, final List<String> imagePaths, final String type, final String token,
                       final Result result) {
        Single.fromCallable(() -> {
            List<MultipartBody.Part> parts = new ArrayList<>();
            parts.add(MultipartBody.Part.createFormData("type", type));
            for (String path : imagePaths) {
                File file = context != null ? ImageCompressFactory.getNewFile(context, path) : new File(path);
                if (file == null) {
                    file = new File(path);
                }
                parts.add(MultipartBody.Part.createFormData("files", file.getName(),
                        RequestBody.create(MediaType.parse("image/jpeg"), file)));
            }
            return RetrofitManager.createService(UploadApi.class).upload(token, parts).execute();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Response<UploadResultBean> response) -> {
                    UploadResultBean bean = response.body();
                    if (!response.isSuccessful() || bean == null) {
                        result.onError(response.isSuccessful() ? "-1" : String.valueOf(response.code()), "");
                    } else if (bean.getStatus() == 100) {
                        result.onSuccess(bean.getData() != null ? bean.getData() : new ArrayList<>());
                    } else {
                        result.onError(String.valueOf(bean.getStatus()), bean.getMsg());
                    }
                }, t -> result.onError(t instanceof SocketTimeoutException ? "-3" : t instanceof IOException ? "-2" : "-1", ""));
    }
}
