package com.braberel.manager.core.offline

import java.util.Date

/**
 * Every field is nullable and defaults to null, so an empty instance is valid.
 */
class OfflineDataExtraInfo(var dataType: String? = null, var communityId: String? = null,
                           var lastModifiedTime: String? = null, var updateDate: Date? = null)
