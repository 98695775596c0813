/*
 * Orders projects for display: first by region, with any region named 其他 placed last, then by
 * community name within the same region. Both names are compared character by character through
 * their pinyin.
 */
package com.braberel.manager.ui.middlepage.viewmodel

import com.braberel.manager.ui.middlepage.bean.MiddlePageProject

import net.sourceforge.pinyin4j.PinyinHelper

class MiddlePageProjectComparator : Comparator<MiddlePageProject> {

    override fun compare(p0: MiddlePageProject, p1: MiddlePageProject): Int {
        if(p0.regionName == p1.regionName) {
            if(p0.communityName == p1.communityName) return 0
            else return compareByPinyin(p0.communityName, p1.communityName)
        } else {
            if(p0.regionName == "其他") return 1
            if(p1.regionName == "其他") return -1
        }
        return compareByPinyin(p0.regionName, p1.regionName)
    }

    private fun compareByPinyin(s0: String, s1: String): Int {
        // Empty strings sort after non-empty ones. Otherwise the first position whose pinyin
        // differs decides by String comparison, and a string that is a prefix of the other sorts
        // first, so "ab" comes before "abc".
        if(s0.isEmpty()) return 1
        if(s1.isEmpty()) return -1

        s0.forEachIndexed { index0, c0 ->
            if(index0 >= s1.length) return 1

            val pyArray0 = c0.toPinyin()
            val pyArray1 = s1[index0].toPinyin()
            if(pyArray0 != pyArray1) {
                return pyArray0.compareTo(pyArray1)
            }

            if(index0 == s0.length -1) {
                if(s1.length > s0.length) return -1
            }
        }
        return 0
    }

    /**
     * Characters with no pinyin reading fall back to the character itself.
     */
    private fun Char.toPinyin(): String = PinyinHelper.toHanyuPinyinStringArray(this)?.get(0) ?: this.toString()
}
