/*
 * Builds a titled tab screen with one BlueberryFragment list per category returned by
 * queryBlueberryType. setContent calls initialized, which configures the ViewPager, creates the
 * fragment list and then requests the categories. On a successful response,
 * setDataAndBindViewpager creates one fragment per category, sets a pager adapter titled by each
 * category's value and links the SlidingTabLayout to the pager. The fragment list must exist
 * before the categories arrive, so initialized creates it before calling getTabs.
 */
package com.braberel.manager.ui.blueberry

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimpleListResp
import com.flyco.tablayout.androidx.SlidingTabLayout
import com.braberel.manager.R
import com.braberel.manager.adapter.SmartPagerAdapter
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.core.extension.visible
import com.braberel.manager.ui.blueberry.service.LifeService
import com.braberel.manager.ui.blueberry.service.TypeInfo
import retrofit2.Call

class LifeBlueberryListActivity : BaseTitleLoadViewActivity() {
    private var fragmentsList: ArrayList<Fragment>? = null
    private var lifeService: LifeService? = null
    /**
     * The same type value is used for the category query and is passed to every fragment.
     */
    private var mType: String = "5"

    override fun getLayoutResId(): Int {
        return R.layout.consult_list_activity
    }

    override fun setContent() {
        initialized()
    }

    override fun getTitleString(): String {
        return "园区资讯"
    }

    private fun getTabs() {
        // The service is created on first use and reused after that.
        if (lifeService == null) {
            lifeService = RetrofitManager.createService(LifeService::class.java)
        }
        // Only success is handled. A null response or null data leaves the tab strip and the pager
        // without content.
        AdvancedRetrofitHelper.enqueue(this, lifeService?.queryBlueberryType(mType), object : SimpleRetrofitCallback<SimpleListResp<TypeInfo>>() {
            override fun onSuccess(call: Call<SimpleListResp<TypeInfo>>, resp: SimpleListResp<TypeInfo>?) {
                super.onSuccess(call, resp)
                if (resp != null && resp.data != null) {
                    val tab_life_blueberry: SlidingTabLayout = findViewById(R.id.tab_life_blueberry)
                    tab_life_blueberry.visible()
                    setDataAndBindViewpager(resp.data)
                }
            }
        })
    }

    private fun initialized() {
        val viewpager_life_blueberry: ViewPager = findViewById(R.id.viewpager_life_blueberry)
        // Keeps up to four pages on each side of the current one alive, so their lists are not
        // rebuilt when the user swipes back to them.
        viewpager_life_blueberry.offscreenPageLimit = 4

        fragmentsList = ArrayList()
        getTabs()
    }

    fun setDataAndBindViewpager(list: List<TypeInfo>) {
        // Fragments are added in category order, so fragment i lines up with the title list.map
        // produces at index i.
        for (i in list.indices) {
            val consultListFragment: Fragment = BlueberryFragment.newInstance(mType, list[i].codewordId)
            fragmentsList!!.add(consultListFragment)
        }

        findViewById<ViewPager>(R.id.viewpager_life_blueberry).adapter = SmartPagerAdapter(
                supportFragmentManager,
                fragmentsList,
                list.map { it -> it.value })
        // The pager's adapter is set before this call, because the tab strip builds its tabs from
        // the pager's pages.
        findViewById<SlidingTabLayout>(R.id.tab_life_blueberry).setViewPager(findViewById(R.id.viewpager_life_blueberry))
    }
}
