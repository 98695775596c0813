/*
 * A search bar whose left label picks a condition and whose right side is either a text field or a
 * room picker, depending on the chosen condition's type. setConditionItems loads the conditions
 * and selects the first, and tapping the label lists them when there are two or more. The search
 * callback fires on the keyboard's search action. It also fires after the host Activity forwards
 * the room picker's result to setActivityResult, which reads the chosen address from preferences.
 */
package com.braberel.manager.view.conditionInputView

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.braberel.manager.R
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.ui.checkin.address.SelectAddressActivity
import com.braberel.manager.uitls.ContentUtils

/**
 * 带条件的搜索框：左边选搜索条件，右边按条件输入文字或选择房间；输入法点搜索或选好房间时回调
 */
class ConditionInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {

    companion object {
        /**
         * Request code that setActivityResult matches against the forwarded result.
         */
        private const val REQUEST_SELECT_ROOM = 1101
    }

    private val nameView: TextView
    private val inputView: EditText
    private val roomView: TextView
    private val cancelView: TextView

    private var items: List<ConditionPopBean> = emptyList()
    /**
     * Receives the selected condition, or null when no items are set.
     */
    private var onEditor: ((ConditionPopBean?) -> Unit)? = null

    /** 当前选中的条件位置 */
    var itemIndex = 0
        private set

    /** 输入的文字 */
    val searchInput: String
        get() = inputView.text.toString().trim()

    /** 选中的房屋 id，没选时为空串 */
    var houseId = ""
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_condition_input, this, true)
        // The !! makes a layout that lacks one of these ids fail during construction.
        nameView = findViewById(R.id.condition_name)!!
        inputView = findViewById(R.id.condition_input)!!
        roomView = findViewById(R.id.condition_room)!!
        cancelView = findViewById(R.id.condition_cancel)!!
        nameView.setOnClickListener { showItems() }
        inputView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // getOrNull gives null instead of throwing when items is empty.
                onEditor?.invoke(items.getOrNull(itemIndex))
                true
            } else false
        }
        // This works only when the view's context is an Activity. The result goes to that
        // Activity, which must pass it on to setActivityResult.
        roomView.setOnClickListener {
            (context as? Activity)?.startActivityForResult(Intent(context, SelectAddressActivity::class.java), REQUEST_SELECT_ROOM)
        }
    }

    fun setConditionItems(items: List<ConditionPopBean>) {
        this.items = items
        select(0)
    }

    fun setOnEditorListener(listener: (ConditionPopBean?) -> Unit) {
        onEditor = listener
    }

    fun showCancelButton(show: Boolean, onCancel: () -> Unit) {
        cancelView.visibility = if (show) View.VISIBLE else View.GONE
        cancelView.setOnClickListener { onCancel() }
    }

    /** 页面收到选房间的结果后转过来；选房页把结果存在本地，从那里读 */
    fun setActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and a null Intent are ignored.
        if (requestCode != REQUEST_SELECT_ROOM || data == null) return
        // The address comes from preferences rather than from data. An empty address leaves the
        // view unchanged and fires no callback.
        val address = LMManagerSharePref.getAddress(context)
        if (address.isNullOrEmpty()) return
        roomView.text = address
        // The house id is derived from the building and room ids that the picker stored in
        // preferences.
        houseId = ContentUtils.getHouseId(LMManagerSharePref.getBuildingId(context), LMManagerSharePref.getRoomId(context))
        onEditor?.invoke(items.getOrNull(itemIndex))
    }

    private fun showItems() {
        // With zero or one condition there is nothing to switch to, so no menu appears.
        if (items.size < 2) return
        val popup = PopupMenu(context, nameView)
        // Each menu item's id and order are its list index, which the click handler passes
        // straight to select.
        items.forEachIndexed { index, item -> popup.menu.add(0, index, index, item.name) }
        popup.setOnMenuItemClickListener {
            select(it.itemId)
            true
        }
        popup.show()
    }

    private fun select(index: Int) {
        // Out-of-range indexes are ignored, leaving the current selection as it was.
        val item = items.getOrNull(index) ?: return
        itemIndex = index
        nameView.text = item.name
        if (item.type == ConditionPopBean.TYPE_ROOM) {
            inputView.visibility = View.GONE
            roomView.visibility = View.VISIBLE
            // Switching to the room condition clears any earlier room and house id, so an old
            // house id is not reported with the new condition.
            roomView.text = ""
            roomView.hint = item.hint
            houseId = ""
        } else {
            roomView.visibility = View.GONE
            inputView.visibility = View.VISIBLE
            // The text field keeps whatever was typed; only its input type and hint change.
            inputView.inputType = item.inputType
            inputView.hint = item.hint
        }
    }
}
