// Stand-in for the uama retrofitmanager library's page of a list: resultList and pageResult.
package cn.com.uama.retrofitmanager.bean;

import java.util.List;

public class PagedBean<T> {
    private List<T> resultList;
    private PageResult pageResult;

    public List<T> getResultList() {
        return resultList;
    }

    public void setResultList(List<T> resultList) {
        this.resultList = resultList;
    }

    public PageResult getPageResult() {
        return pageResult;
    }

    public void setPageResult(PageResult pageResult) {
        this.pageResult = pageResult;
    }
}
