/*
 * Hosts the borrowing list fragment in search mode and drives its searches from a
 * ConditionInputView. onCreate builds the condition choices from two parallel string arrays and
 * wires the editor action to find the fragment by tag and call search with a field key and a
 * value. It then adds the fragment with the status passed to start. onActivityResult hands
 * activity results on to the input view.
 */
package com.braberel.manager.ui.itemborrowing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.uitls.UIHelper
import com.braberel.manager.view.conditionInputView.ConditionInputView
import com.braberel.manager.view.conditionInputView.ConditionPopBean

/**
 * 借物列表的搜索界面
 */
class ItemBorrowingSearchActivity : BaseActivity() {

    companion object {
        private const val EXTRA_STATUS = "status"

        /**
         * Status is required: onCreate reads it back with !!, so starting this screen without the
         * extra throws there.
         */
        fun start(context: Context, status: String) {
            val intent = Intent(context, ItemBorrowingSearchActivity::class.java).apply {
                putExtra(EXTRA_STATUS, status)
            }
            UIHelper.jump(context, intent)
        }

        private const val FRAGMENT_TAG = "item_borrowing_search"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_borrowing_activity_search)

        // The cancel button closes the whole search screen.
        findViewById<ConditionInputView>(R.id.conditionInputView).showCancelButton(true) {
            finish()
        }


        val nameArray = resources.getStringArray(R.array.item_borrowing_search_item_names)
        // Hints are read by the name array's index, so this array needs at least as many entries
        // as the names or mapIndexed throws.
        val hintArray = resources.getStringArray(R.array.item_borrowing_search_item_hints)
        // 带房间选择的放入第4个
        val conditionItems = nameArray.mapIndexed { index, name ->
            ConditionPopBean(
                    name,
                    if (index == 3) 3 else 1,
                    hintArray[index],
                    if (index == 2) 3 else 1
            )
        }
        findViewById<ConditionInputView>(R.id.conditionInputView).setConditionItems(conditionItems)
        findViewById<ConditionInputView>(R.id.conditionInputView).setOnEditorListener {
            // 带房间选择传houseId，其余传输入的字符串
            val itemIndex = findViewById<ConditionInputView>(R.id.conditionInputView).itemIndex
            // Maps the chosen condition to the field key given to search, in the same order as the
            // name array; any index outside 0 to 3 sends an empty key.
            val searchTarget = when (itemIndex) {
                0 -> "goodsName"
                1 -> "lendUserName"
                2 -> "lendUserMobile"
                3 -> "lendUserRoomId"
                else -> ""
            }
            // For the room condition, e.g. index 3, the selected houseId is sent instead of typed
            // text.
            val searchValue = if (itemIndex == 3) {
                findViewById<ConditionInputView>(R.id.conditionInputView).houseId
            } else {
                findViewById<ConditionInputView>(R.id.conditionInputView).searchInput
            }
            val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as ItemBorrowingListFragment
            // The transaction below is committed asynchronously, so the fragment may not be
            // attached yet; searches made before then are dropped.
            if (fragment.isAdded) {
                fragment.search(searchTarget, searchValue)
            }
        }

        // The tag here is what the editor listener uses to look the fragment up, so both must stay
        // FRAGMENT_TAG.
        supportFragmentManager.beginTransaction().replace(
                R.id.fragment_container,
                ItemBorrowingListFragment.newInstance(intent.getStringExtra(EXTRA_STATUS)!!, true),
                FRAGMENT_TAG
        ).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed to the input view so it can handle selections it started.
        findViewById<ConditionInputView>(R.id.conditionInputView).setActivityResult(requestCode, resultCode, data)
    }
}
