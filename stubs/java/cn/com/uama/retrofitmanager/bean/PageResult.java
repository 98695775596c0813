// Stand-in for the uama retrofitmanager library's paging info: current page and whether more pages follow.
package cn.com.uama.retrofitmanager.bean;

public class PageResult {
    private int curPage;
    private boolean hasMore;

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
