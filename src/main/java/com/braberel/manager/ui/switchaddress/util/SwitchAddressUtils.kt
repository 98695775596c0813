/*
 * Keeps the currently selected address in step across shared state: a JSON copy in
 * LMManagerSharePref, the type and id on Server.I, the leader community id and the
 * located-community info. save writes all of these, get reads the JSON back, and clean clears
 * them.
 */
package com.braberel.manager.ui.switchaddress.util

import com.google.gson.Gson
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.core.util.LeaderCommunityManager
import com.braberel.manager.ui.middlepage.util.MiddlePageHelper
import com.braberel.manager.ui.switchaddress.viewmodel.SwitchAddressViewModel.Companion.ADDRESS_TYPE_PROJECT
import com.wi.share.xiang.yuan.Server

object SwitchAddressUtils {

    fun save(address: CurrentSelectedAddress) {
        LMManagerSharePref.putCurrentSelectedAddress(gson.toJson(address))
        Server.I.addressType = address.type
        Server.I.addressId = address.addressId
        // Only project addresses set a community id. Located info survives only when its id equals
        // the new address id: id "p1" with located "p1" keeps it, while "p2" drops it.
        if (address.type == ADDRESS_TYPE_PROJECT) {
            LeaderCommunityManager.setNewCommunityId(address.addressId)
            if (address.addressId != MiddlePageHelper.getLocatedCommunityId()) {
                MiddlePageHelper.removeLocatedCommunityInfo()
            }
        } else {
            MiddlePageHelper.removeLocatedCommunityInfo()
        }
    }

    fun get(): CurrentSelectedAddress? {
        // Returns null when no JSON is stored; otherwise the inner return leaves get with the
        // parsed object.
        return LMManagerSharePref.getCurrentSelectedAddress()?.let {
            return gson.fromJson(it, CurrentSelectedAddress::class.java)
        }
    }

    fun clean() {
        Server.I.addressId = null
        // This is checked before the preference is cleared, so located info is removed only when
        // an address was actually stored.
        if (get() != null) {
            MiddlePageHelper.removeLocatedCommunityInfo()
        }
        LMManagerSharePref.putCurrentSelectedAddress(null)
    }

    private val gson: Gson by lazy {
        createGson()
    }
}
