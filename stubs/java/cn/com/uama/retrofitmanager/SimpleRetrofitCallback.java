// Stand-in for the uama retrofitmanager library's callback with defaults to override.
package cn.com.uama.retrofitmanager;

import cn.com.uama.retrofitmanager.bean.BaseResp;
import retrofit2.Call;

public abstract class SimpleRetrofitCallback<T extends BaseResp> implements AdvancedRetrofitCallback<T> {
    @Override
    public void onSuccess(Call<T> call, T resp) {
    }

    @Override
    public void onError(Call<T> call, BaseResp resp) {
        onError(call, resp.getStatus(), resp.getMsg() != null ? resp.getMsg() : "");
    }

    @Override
    public void onError(Call<T> call, String errorCode, String msg) {
    }

    @Override
    public void onEnd(Call<T> call) {
    }
}
