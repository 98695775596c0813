/*
 * Registers a loan of items in one of four modes, chosen in setContent(): confirming an order the
 * owner booked (orderId set), lending to another person, lending to an owner whose room and
 * identity came from a scan (ownerInfo), or picking a room and then an owner by hand. Data comes
 * in through intent extras and two activity results. Owner lookup, SMS codes and submissions run
 * in ItemBorrowingLendViewModel, whose LiveData drives the dialogs and toasts. submit() checks
 * fields in a fixed order and then either confirms the booked order or posts a lend form; success
 * finishes with RESULT_OK.
 */
package com.braberel.manager.ui.itemborrowing

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.TimePickerView
import com.braberel.manager.R
import com.braberel.manager.app.BaseTitleLoadViewActivity
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.observe
import com.braberel.manager.ui.checkin.address.SelectAddressActivity
import com.braberel.manager.ui.itemborrowing.adapter.ItemBorrowingSelectedObjectAdapter
import com.braberel.manager.ui.itemborrowing.bean.ItemBorrowingObjectBean
import com.braberel.manager.ui.itemborrowing.utils.ItemBorrowingRefreshListEvent
import com.braberel.manager.ui.itemborrowing.viewmodels.ItemBorrowingLendViewModel
import com.braberel.manager.uitls.ContentUtils
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.DialogManager
import com.braberel.manager.uitls.RxBus
import com.braberel.manager.uitls.UIHelper
import com.google.gson.Gson
import kotlinx.android.synthetic.main.item_borrowing_activity_lend.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 借出登记：借给业主（扫码得到业主，或选房屋后选业主）、借给其他人，
 * 或取出业主在业主端预约的借用单（借用人与物品已定，只改预计归还时间）
 */
class ItemBorrowingLendActivity : BaseTitleLoadViewActivity() {

    /**
     * Non-null only when the activity is opened through the Fragment startForResult. It takes
     * priority over every other mode in both setContent() and submit().
     */
    private val orderId by lazy { intent.getStringExtra(EXTRA_ORDER_ID) }
    private val isLendToOthers by lazy { intent.getBooleanExtra(EXTRA_LEND_TO_OTHERS, false) }
    @Suppress("UNCHECKED_CAST")
    private val ownerInfo by lazy { intent.getSerializableExtra(EXTRA_OWNER_INFO) as HashMap<String, Any>? }

    /**
     * Stays empty until a room is known. The owner picker refuses to open while it is empty, and
     * an owner lend sends it as lendUserRoomId.
     */
    private var roomId = ""
    /**
     * Replaced as a whole by the object picker result or by the booked order extra. A deletion
     * removes the entry here and then resets the adapter data from this list.
     */
    private var selectedObjects = arrayListOf<ItemBorrowingObjectBean>()
    private var progressDialog: Dialog? = null
    /**
     * Receives true for a new lend and false for a booked order.
     */
    private val objectsAdapter by lazy { ItemBorrowingSelectedObjectAdapter(orderId == null) }

    /**
     * Observers are attached on first access, which happens at the top of setContent(), before any
     * request can post a result.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ItemBorrowingLendViewModel::class.java).apply {
            // Owner names that arrive for a room open the picker dialog.
            observe(ownerNamePhoneArray) { showOwnerDialog(it) }
            observe(selectedOwnerName) { ownerView.text = it }
            observe(progressDialogData) { showProgress(it) }
            observe(errorMessage) { CustomToast.makeNetErrorToast(mContext, it) }
            observe(sendBorrowingCodeSuccess) {
                CustomToast.makeToast(mContext, R.string.item_borrowing_send_code_success)
                sendCodeButton.setText(R.string.item_borrowing_resend_code)
            }
            observe(submitLendFormSuccess) {
                // 取出预约单后借用单变为待归还，通知待归还列表刷新
                if (orderId != null) RxBus.getInstance().send(ItemBorrowingRefreshListEvent())
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.item_borrowing_activity_lend

    override fun getTitleString(): String = getString(R.string.item_borrowing_lend_title)

    override fun setContent() {
        // Without ownerInfo or its userToken key the token stays null, and submit() then requires
        // an SMS code.
        viewModel.userToken.value = ownerInfo?.get("userToken") as String?
        objectsView.layoutManager = LinearLayoutManager(this)
        objectsView.adapter = objectsAdapter
        // it is the position of the deleted row.
        objectsAdapter.setOnDeleteListener {
            selectedObjects.removeAt(it)
            objectsAdapter.setNewData(selectedObjects)
        }
        selectObjectsButton.setOnClickListener {
            // Passes the current selection to the picker; the new list comes back in
            // onActivityResult under REQUEST_CODE_SELECT_OBJECTS.
            ItemBorrowingSelectObjectActivity.startForResult(this, selectedObjects, REQUEST_CODE_SELECT_OBJECTS)
        }
        planReturnTimeLayout.setOnClickListener { selectPlanReturnTime() }
        sendCodeButton.setOnClickListener { sendCode() }
        submitButton.setOnClickListener { submit() }

        val info = ownerInfo
        // Branches are checked in order, so a booked order wins even when other extras are
        // present, and scanned owner info applies only when not lending to others.
        when {
            // Borrower, room, items and return time all come from the booked order. The return
            // time row keeps its click listener, so it can still be changed. The code section is
            // hidden because submit() confirms a booked order without a code.
            orderId != null -> {
                othersGroup.gone()
                codeGroup.gone()
                selectObjectsButton.gone()
                roomView.text = intent.getStringExtra(EXTRA_ROOM_ADDRESS)
                ownerView.text = intent.getStringExtra(EXTRA_USER_NAME)
                planReturnTimeView.text = intent.getStringExtra(EXTRA_PLAN_RETURN_TIME)
                @Suppress("UNCHECKED_CAST")
                selectedObjects = intent.getSerializableExtra(EXTRA_OBJECTS) as ArrayList<ItemBorrowingObjectBean>
                objectsAdapter.setNewData(selectedObjects)
            }
            // Only the owner section is hidden; the borrower inputs and the code section stay
            // visible.
            isLendToOthers -> ownerGroup.gone()
            // A scanned owner fixes both room and owner, so no click listeners are set on those
            // rows, and the code section is hidden because the scanned token stands in for the
            // code.
            info != null -> {
                othersGroup.gone()
                codeGroup.gone()
                roomId = info["roomId"].toString()
                roomView.text = info["roomAddress"].toString()
                // Setting these LiveData values directly marks the owner as chosen. sendCode() and
                // submit() check this through selectedOwnerId, and the selectedOwnerName observer
                // fills ownerView.
                viewModel.selectedOwnerId.value = info["userId"].toString()
                viewModel.selectedOwnerName.value = info["userName"].toString()
            }
            else -> {
                othersGroup.gone()
                roomLayout.setOnClickListener {
                    startActivityForResult(Intent(this, SelectAddressActivity::class.java), REQUEST_CODE_SELECT_ROOM)
                }
                ownerLayout.setOnClickListener {
                    if (roomId.isEmpty()) {
                        CustomToast.makeToast(mContext, R.string.item_borrowing_select_room_hint)
                    } else {
                        viewModel.getOwnersFor(roomId)
                    }
                }
            }
        }
    }

    /**
     * Receives the owner names of the chosen room; an empty array means the room has no owner to
     * lend to, so no dialog opens.
     */
    private fun showOwnerDialog(names: Array<String>) {
        if (names.isEmpty()) {
            CustomToast.makeToast(mContext, R.string.item_borrowing_room_no_owner)
            return
        }
        // Preselects viewModel.currentSelectedOwnerIndex and hands the tapped index to
        // setSelectedOwner. The result reaches the screen through selectedOwnerName.
        DialogManager.getSingleChoiceDialog(mContext, viewModel.currentSelectedOwnerIndex,
                getString(R.string.item_borrowing_select_owner), names,
                { viewModel.setSelectedOwner(it) }, true).show()
    }

    /**
     * Any current dialog is dismissed before the next one is shown, so at most one progress dialog
     * exists; a null message only hides it.
     */
    private fun showProgress(message: String?) {
        DialogManager.dismiss(progressDialog)
        progressDialog = if (message == null) null else DialogManager.showProgressDialog(mContext, message)
    }

    /**
     * The pick is limited to the range from now to one year ahead, and the picker starts at now.
     */
    private fun selectPlanReturnTime() {
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        end.add(Calendar.YEAR, 1)
        // Five columns, year through minute with seconds hidden, match TIME_FORMAT. The chosen
        // time is therefore shown at minute precision and sent unchanged by submit().
        TimePickerView.Builder(this) { date, _ ->
            planReturnTimeView.text = SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(date)
        }.setType(booleanArrayOf(true, true, true, true, true, false))
                .setLabel("年", "月", "日", "时", "分", "")
                .setCancelText(getString(R.string.cancel)).setTitleText("").setSubmitText(getString(R.string.confirm))
                .setRangDate(start, end)
                .setDate(start)
                .build()
                .show()
    }

    // 验证码发给借用人：其他人发到填写的手机号，业主发到其登记的手机号
    private fun sendCode() {
        val params = if (isLendToOthers) {
            val mobile = mobileInput.text.trim().toString()
            if (mobile.isEmpty()) {
                CustomToast.makeToast(mContext, R.string.item_borrowing_input_mobile_hint)
                return
            }
            mapOf("mobile" to mobile)
        } else {
            val ownerId = viewModel.selectedOwnerId.value
            if (ownerId.isNullOrEmpty()) {
                CustomToast.makeToast(mContext, R.string.item_borrowing_select_owner_hint)
                return
            }
            mapOf("userId" to ownerId)
        }
        viewModel.sendBorrowingCode(params)
    }

    /**
     * Checks run in this order: borrower, items, return time, then code or token. The first
     * missing value gets a toast and stops the submit; the booked-order case skips all of these
     * checks.
     */
    private fun submit() {
        val planReturnTime = planReturnTimeView.text.toString()
        val id = orderId
        if (id != null) {
            // A null token is sent as an empty string. The return time is the order's own value
            // unless the user picked a new one.
            viewModel.confirmOrderFromOwnerApp(viewModel.userToken.value ?: "", id, planReturnTime)
            return
        }
        val params = mutableMapOf<String, String>()
        if (isLendToOthers) {
            val name = nameInput.text.trim().toString()
            val mobile = mobileInput.text.trim().toString()
            val company = companyInput.text.trim().toString()
            if (name.isEmpty() || mobile.isEmpty() || company.isEmpty()) {
                CustomToast.makeToast(mContext, R.string.item_borrowing_input_borrower_hint)
                return
            }
            // lendType 2 marks another person; name, mobile and company are all required.
            params["lendType"] = "2"
            params["lendUserName"] = name
            params["lendUserMobile"] = mobile
            params["lendUserCompany"] = company
        } else {
            val ownerId = viewModel.selectedOwnerId.value
            if (ownerId.isNullOrEmpty()) {
                CustomToast.makeToast(mContext, R.string.item_borrowing_select_owner_hint)
                return
            }
            // lendType 1 marks an owner; roomId is either the scanned room or the one picked by
            // hand.
            params["lendType"] = "1"
            params["lendUserId"] = ownerId
            params["lendUserRoomId"] = roomId
        }
        if (selectedObjects.isEmpty()) {
            CustomToast.makeToast(mContext, R.string.item_borrowing_select_lend_objects_hint)
            return
        }
        if (planReturnTime.isEmpty()) {
            CustomToast.makeToast(mContext, R.string.item_borrowing_plan_return_time_hint)
            return
        }
        // A scanned owner's token stands in for the SMS code sent by sendCode(), so exactly one of
        // borrowingCode or userToken is sent.
        val userToken = viewModel.userToken.value
        if (userToken.isNullOrEmpty()) {
            val code = codeInput.text.trim().toString()
            if (code.isEmpty()) {
                CustomToast.makeToast(mContext, R.string.item_borrowing_input_code_hint)
                return
            }
            params["borrowingCode"] = code
        } else {
            params["userToken"] = userToken
        }
        params["planReturnTime"] = planReturnTime
        // Items are sent as a JSON array in list order. For example, g1 with selectedNum 2 and g2
        // with 1 gives [{"goodsId":"g1","lendNum":2},{"goodsId":"g2","lendNum":1}].
        params["goods"] = Gson().toJson(selectedObjects.map { mapOf("goodsId" to it.goodsId, "lendNum" to it.selectedNum) })
        viewModel.submitLendForm(params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result intent ends handling for both requests, including the room picker, which
        // passes its choice through shared preferences.
        if (data == null) return
        when (requestCode) {
            // 选房页把选中的房屋存在本地
            REQUEST_CODE_SELECT_ROOM -> {
                // Reads the room the picker saved; an empty address means nothing was chosen, and
                // the current room is kept.
                val address = LMManagerSharePref.getAddress(mContext)
                if (address.isNullOrEmpty()) return
                roomView.text = address
                // The id later sent as lendUserRoomId is built from the saved building id and room
                // id by ContentUtils.getHouseId.
                roomId = ContentUtils.getHouseId(LMManagerSharePref.getBuildingId(mContext), LMManagerSharePref.getRoomId(mContext))
                // Clears the previous room's owner so it cannot be submitted with the new room,
                // then loads the new room's owners; the picker opens when they arrive.
                viewModel.selectedOwnerId.value = null
                viewModel.selectedOwnerName.value = ""
                viewModel.currentSelectedOwnerIndex = -1
                viewModel.getOwnersFor(roomId)
            }
            // Only a confirmed pick replaces the list; cancelling keeps the current selection.
            REQUEST_CODE_SELECT_OBJECTS -> if (resultCode == Activity.RESULT_OK) {
                @Suppress("UNCHECKED_CAST")
                selectedObjects = data.getSerializableExtra("selectedObjects") as ArrayList<ItemBorrowingObjectBean>
                objectsAdapter.setNewData(selectedObjects)
            }
        }
    }

    companion object {
        private const val EXTRA_LEND_TO_OTHERS = "lendToOthers"
        private const val EXTRA_OWNER_INFO = "ownerInfo"
        private const val EXTRA_ORDER_ID = "orderId"
        private const val EXTRA_USER_NAME = "userName"
        private const val EXTRA_ROOM_ADDRESS = "roomAddress"
        private const val EXTRA_OBJECTS = "objects"
        private const val EXTRA_PLAN_RETURN_TIME = "planReturnTime"
        /**
         * The two request codes only need to differ from each other to route results in
         * onActivityResult.
         */
        private const val REQUEST_CODE_SELECT_ROOM = 1
        private const val REQUEST_CODE_SELECT_OBJECTS = 2
        /**
         * The same pattern formats the time shown in the picker row and the planReturnTime sent to
         * the server.
         */
        private const val TIME_FORMAT = "yyyy-MM-dd HH:mm"

        /**
         * 借给其他人，或借给业主：map 为扫码得到的房屋与业主（roomAddress、roomId、userName、userId、userToken），
         * 没有时手动选择
         */
        fun startForResult(context: Context, isLendToOthers: Boolean = false, map: HashMap<String, Any>? = null, requestCode: Int) {
            val intent = Intent(context, ItemBorrowingLendActivity::class.java)
                    .putExtra(EXTRA_LEND_TO_OTHERS, isLendToOthers)
                    .putExtra(EXTRA_OWNER_INFO, map)
            UIHelper.jumpForResult(context, intent, requestCode)
        }

        /** 取出业主预约的借用单 */
        fun startForResult(fragment: Fragment, orderId: String, userName: String, roomAddress: String,
                           objects: ArrayList<ItemBorrowingObjectBean>, planReturnTime: String, requestCode: Int) {
            // Every booked-order extra is supplied here, which is what makes orderId non-null and
            // selects the first branch of setContent().
            val intent = Intent(fragment.context, ItemBorrowingLendActivity::class.java)
                    .putExtra(EXTRA_ORDER_ID, orderId)
                    .putExtra(EXTRA_USER_NAME, userName)
                    .putExtra(EXTRA_ROOM_ADDRESS, roomAddress)
                    .putExtra(EXTRA_OBJECTS, objects)
                    .putExtra(EXTRA_PLAN_RETURN_TIME, planReturnTime)
            UIHelper.jumpForResult(fragment, intent, requestCode)
        }
    }
}
