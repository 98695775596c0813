// Stand-in for the uama retrofitmanager library's response whose data is one page of a list.
package cn.com.uama.retrofitmanager.bean;

public class SimplePagedListResp<T> extends BaseResp {
    private PagedBean<T> data;

    public PagedBean<T> getData() {
        return data;
    }

    public void setData(PagedBean<T> data) {
        this.data = data;
    }
}
