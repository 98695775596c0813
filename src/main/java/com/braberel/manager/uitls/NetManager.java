/*
 * Holds the page size and adds paging parameters to request maps.
 */
package com.braberel.manager.uitls;

import java.util.Map;

/**
 * 请求参数
 */
public class NetManager {

    /** 每页条数 */
    public static final int PAGE_SIZE = 20;

    /** 加上分页参数 curPage、pageSize */
    public static void addPageParams(Map<String, ? super String> params, int curPage) {
        // Values go in as strings: page 3 adds curPage 3 and pageSize 20. The wildcard also lets
        // Map<String, Object> callers use it.
        params.put("curPage", String.valueOf(curPage));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
    }
}
