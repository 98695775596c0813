// Stand-in for the uama retrofitmanager library's Rx error consumer: hands on the failed or intercepted response.
package cn.com.uama.retrofitmanager.rx;

import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper;
import cn.com.uama.retrofitmanager.bean.BaseResp;
import io.reactivex.functions.Consumer;

public abstract class ErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable t) {
        if (t instanceof AdvancedRetrofitHelper.RespException) {
            AdvancedRetrofitHelper.RespException e = (AdvancedRetrofitHelper.RespException) t;
            if (e.isIntercepted()) {
                onIntercepted(e.getResp());
            } else {
                onError(e.getResp());
            }
        } else {
            onError(AdvancedRetrofitHelper.failureResp(t));
        }
    }

    /** A status other than "100", or a failure with a synthesized response (see AdvancedRetrofitCallback.onError). */
    public abstract void onError(BaseResp resp);

    /** A status the app intercepts; the app's interceptor has already run. */
    public void onIntercepted(BaseResp resp) {
    }
}
