// Stand-in for the uama retrofitmanager library's callback of an enqueued call.
package cn.com.uama.retrofitmanager;

import cn.com.uama.retrofitmanager.bean.BaseResp;
import retrofit2.Call;

public interface AdvancedRetrofitCallback<T extends BaseResp> {
    /** Status "100". */
    void onSuccess(Call<T> call, T resp);

    /**
     * Any other status that is not intercepted, or a failure with a synthesized response whose status is "-2" (no
     * connection), "-3" (timeout), "-1" (unreadable answer) or the HTTP code, and an empty msg.
     */
    void onError(Call<T> call, BaseResp resp);

    /** The same as onError(call, resp) with the response's status and msg. */
    void onError(Call<T> call, String errorCode, String msg);

    /** After onSuccess, onError or an intercepted status; not after a cancelled call. */
    void onEnd(Call<T> call);
}
