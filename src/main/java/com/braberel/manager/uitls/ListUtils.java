/*
 * Null-tolerant emptiness check: a null list counts as empty.
 */
package com.braberel.manager.uitls;

import java.util.List;

/**
 * 列表工具
 */
public class ListUtils {

    public static <T> boolean isListEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }
}
