/*
 * saveContacts rewrites one key's JSON array with the new contact at the head.
 */
package com.braberel.manager.ui.addressbook.utils

import android.content.Context
import com.braberel.manager.ui.addressbook.bean.ContactsBean
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser

/**
 * 最近联系人：每类通讯录（key）一份，存在本地，最近拨打的在前，同一号码只留一条
 */
object RecentContactsUtils {

    private const val SP_NAME = "recent_contacts"
    private const val MAX_COUNT = 10

    fun saveContacts(context: Context, bean: ContactsBean, key: String) {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val saved = JsonParser.parseString(sp.getString(key, "[]")).asJsonArray
        val contacts = JsonArray()
        // The whole bean is stored, so every field Gson serializes is kept.
        contacts.add(Gson().toJsonTree(bean))
        for (item in saved) {
            // MAX_COUNT includes the new entry, so at most nine older ones stay; e.g. saved [A, B,
            // C] and saving B gives [B, A, C].
            if (contacts.size() < MAX_COUNT && item.asJsonObject.get("mobileNum")?.asString != bean.mobileNum) {
                contacts.add(item)
            }
        }
        sp.edit().putString(key, contacts.toString()).apply()
    }
}
