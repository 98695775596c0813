/*
 * A null-safe emptiness check that tests a possibly missing collection in one call.
 */
package com.wi.share.common.util;

import java.util.Collection;

/**
 * Collection checks.
 */
public class CollectionVerify {

    /**
     * True when the collection is not null and holds at least one element.
     */
    public static boolean isEffective(Collection<?> collection) {
        // The null test comes first, so isEmpty is never called on null.
        return collection != null && !collection.isEmpty();
    }
}
