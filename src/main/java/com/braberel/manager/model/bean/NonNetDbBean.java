/*
 * Generic page type: T is the table class that OfflineDataFetcher saves row by row.
 */
package com.braberel.manager.model.bean;

import java.util.List;

import cn.com.uama.retrofitmanager.bean.PageResult;

/**
 * One page of records fetched for offline use: the records changed since the lastModifiedTime asked
 * for, and the server's lastModifiedTime to ask with next time.
 */
public class NonNetDbBean<T> {

    /**
     * May be null, and OfflineDataFetcher then treats the page as empty.
     */
    private List<T> resultList;

    /**
     * Its isHasMore decides whether OfflineDataFetcher requests the next page. A null value ends
     * paging.
     */
    private PageResult pageResult;

    private String lastModifiedTime;

    public List<T> getResultList() {
        return resultList;
    }

    public PageResult getPageResult() {
        return pageResult;
    }

    public String getLastModifiedTime() {
        return lastModifiedTime;
    }
}
