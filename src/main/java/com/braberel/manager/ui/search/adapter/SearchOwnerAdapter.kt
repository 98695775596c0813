package com.braberel.manager.ui.search.adapter

import com.braberel.manager.adapter.recyclerAdapter.OwnerMainAdapter

/**
 * Found owners are listed in the owner rows of OwnerMainAdapter.
 */
typealias SearchOwnerAdapter = OwnerMainAdapter
