// Stand-in for the uama retrofitmanager library's response with one data object.
package cn.com.uama.retrofitmanager.bean;

public class SimpleResp<T> extends BaseResp {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
