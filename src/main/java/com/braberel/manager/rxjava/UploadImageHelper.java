/*
 * Uploads a batch of images as one multipart request through a single shared instance and turns
 * the server reply into a JSON string. upload drops empty paths and, when compression is on, swaps
 * each path for a compressed copy. It then passes the files to uploadFiles, which builds a type
 * field plus one part per file and posts them to the fixed upload URL. The returned Observable
 * does its network work on the io scheduler and delivers on the main thread, and any status other
 * than 100 arrives as an UploadImageApiException in onError.
 */
package com.braberel.manager.rxjava;

import android.text.TextUtils;

import cn.com.uama.imageuploader.UploadResultBean;

import com.alibaba.fastjson.JSON;
import com.braberel.manager.app.LMmanagerApplicaotion;
import com.braberel.manager.model.bean.BaseBean;
import com.braberel.manager.retrofit.service.MainService;
import com.braberel.manager.uitls.ListUtils;
import com.uama.retrofit.converter.gson.LMGsonConverterFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import uama.com.image.compress.ImageCompressFactory;

public class UploadImageHelper {

    /**
     * Starts as true and is read on every upload call, so a setCompressImage call on the shared
     * instance affects all later uploads from any caller.
     */
    private boolean compressImage = true;
    private MainService api;
    private String uploadUrl;

    private UploadImageHelper() {
        init();
    }

    public static UploadImageHelper getInstance() {
        return UploadImageHelperHolder.sInstance;
    }

    public UploadImageHelper setCompressImage(boolean compressImage) {
        this.compressImage = compressImage;
        return this;
    }

    /**
     * Builds the Retrofit service once, and the null check makes repeat calls do nothing. Retrofit
     * needs a base URL that ends in a slash, so File.separator (a slash on Android) is added when
     * it is missing. The full URL is also passed on each call to api.upload.
     */
    private void init(){
        if(api != null){
            return;
        }
        uploadUrl = "https://server.example/old/AppWorkerAction!uploadPic.action";
        final Retrofit client = new Retrofit.Builder()
                .baseUrl(uploadUrl.endsWith(File.separator) ? uploadUrl : uploadUrl + File.separator)
                .addConverterFactory(LMGsonConverterFactory.create(BaseBean.class))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        api = client.create(MainService.class);
    }

    private Observable<String> uploadFiles(List<File> files, String type) {
        if(api == null){
            throw new IllegalStateException("UploadImageHelperHolder.getInstance().init() should be first");
        }
        // A null or empty file list skips the network entirely and emits an empty string, the same
        // value a successful reply with no data gives.
        if (ListUtils.isListEmpty(files)) {
            return Observable.just("").subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
        }
        List<MultipartBody.Part> list = new ArrayList<>();
        list.add(MultipartBody.Part.createFormData("type", type));
        for (File file : files) {
            // Every file is declared as image/png, whatever its real format.
            RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), body);
            list.add(part);
        }
        // The map runs on the main thread because of the observeOn before it. Only status 100
        // counts as success, an empty data list maps to an empty string, and any other data is
        // serialized with fastjson.
        return api.upload(uploadUrl, list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new Function<UploadResultBean, String>() {
            @Override
            public String apply(UploadResultBean bean) throws Exception {
                if(100 != bean.getStatus()){
                    throw new UploadImageApiException(bean.getMsg());
                }
                if(ListUtils.isListEmpty(bean.getData())){
                    return "";
                }
                return JSON.toJSONString(bean.getData());
            }
        });
    }

    /**
     * Compression runs on the calling thread before anything subscribes. Null or empty paths are
     * skipped, and with compression on, a null from ImageCompressFactory.getNewFile also drops
     * that image without notice, so fewer files than paths may be sent.
     */
    public Observable<String> upload(List<String> imagePaths, String imageType) {
        final List<File> imageFiles = new ArrayList<>();
        for (String path : imagePaths) {
            if (!TextUtils.isEmpty(path)) {
                File outFile = null;
                if (compressImage) {
                    outFile = ImageCompressFactory.getNewFile(LMmanagerApplicaotion.context, path);
                } else {
                    outFile = new File(path);
                }
                if (outFile != null) {
                    imageFiles.add(outFile);
                }
            }
        }
        return uploadFiles(imageFiles, imageType);
    }

    /**
     * The nested holder class makes the JVM create the instance, and run init, on the first
     * getInstance call, and class loading ensures only one instance exists.
     */
    private static class UploadImageHelperHolder {
        private static final UploadImageHelper sInstance = new UploadImageHelper();
    }
}
