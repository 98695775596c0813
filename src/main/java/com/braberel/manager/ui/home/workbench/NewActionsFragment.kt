/*
 * Shows a full-screen dialog of shortcuts for creating new workbench items over a blurred copy of
 * the screen. A caller builds it with newInstance and passes a screen bitmap. onViewCreated hides
 * each tile group the user lacks permission for, sends every tile's icon and label to
 * handleActions, and blurs the bitmap into the backdrop. handleActions maps the tapped view to a
 * HomeActivity method, logs a click event and dismisses the dialog, while tapping the backdrop
 * dismisses it without an action.
 */
package com.braberel.manager.ui.home.workbench

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment

import com.braberel.manager.R
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.visible
import com.braberel.manager.ui.home.HomeActivity
import com.braberel.manager.uitls.BuriedPointUtils
import com.braberel.manager.uitls.ModelPermissionUtils
import com.orhanobut.logger.Logger

import jp.wasabeef.blurry.Blurry

/**
 * 工作台 -> 新增
 */
class NewActionsFragment : DialogFragment() {

    companion object {

        /**
         * The screen bitmap is held in a field rather than the arguments Bundle, so it is not
         * parcelled with the fragment's state.
         */
        fun newInstance(bitmap: Bitmap): NewActionsFragment {
            Logger.e("##########")
            return NewActionsFragment().apply {
                bgBitmap = bitmap
            }
        }
    }

    /**
     * Set only through newInstance before the fragment is shown, and read in onViewCreated to
     * build the blurred backdrop.
     */
    private var bgBitmap: Bitmap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.home_fragment_workbench_new_actions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.e("##########")
        Logger.e("\u5de5\u5355\u8c03\u5ea6\u6743\u9650: ${ModelPermissionUtils.hasOrderSchedulingPermission()}")
        Logger.e("\u62a5\u4e8b\u6743\u9650: ${ModelPermissionUtils.hasReportPermission()}")

        // The report group depends on two permissions: it stays visible when the user holds either
        // the report or the order-scheduling permission, and is hidden only when both are missing.
        if (!ModelPermissionUtils.hasReportPermission() && !ModelPermissionUtils.hasOrderSchedulingPermission()) {
            requireView().findViewById<Group>(R.id.report_group).gone()
        }else{
            requireView().findViewById<Group>(R.id.report_group).visible()
        }
        // Each remaining group follows one permission check and is set both ways, so the layout's
        // default visibility never decides the result.
        if (ModelPermissionUtils.hasDepositPermission()) {
            requireView().findViewById<Group>(R.id.deposit_group).visible()
        } else {
            requireView().findViewById<Group>(R.id.deposit_group).gone()
        }
        if (ModelPermissionUtils.hasPeopleRegistrationPermission()) {
            requireView().findViewById<Group>(R.id.people_registration_group).visible()
        } else {
            requireView().findViewById<Group>(R.id.people_registration_group).gone()
        }
        if (ModelPermissionUtils.hasCarRegistrationPermission()) {
            requireView().findViewById<Group>(R.id.car_registration_group).visible()
        } else {
            requireView().findViewById<Group>(R.id.car_registration_group).gone()
        }
        if (ModelPermissionUtils.hasDecorationPermission()) {
            requireView().findViewById<Group>(R.id.decoration_group).visible()
        } else {
            requireView().findViewById<Group>(R.id.decoration_group).gone()
        }
        // The icon and label of each tile share handleActions, which tells them apart by view id,
        // so a new tile needs its ids added both here and in the when block there.
        requireView().findViewById<ImageView>(R.id.iv_add_report).setOnClickListener {
            handleActions(it)
        }
        requireView().findViewById<TextView>(R.id.tv_add_report).setOnClickListener {
            handleActions(it)
        }
        requireView().findViewById<ImageView>(R.id.iv_add_deposit).setOnClickListener {
            handleActions(it)
        }
        requireView().findViewById<TextView>(R.id.tv_add_deposit).setOnClickListener {
            handleActions(it)
        }
        requireView().findViewById<ImageView>(R.id.iv_add_people_registration).setOnClickListener {
            handleActions(it)
        }
        requireView().findViewById<TextView>(R.id.tv_add_people_registration).setOnClickListener {
            handleActions(it)
        }
        requireView().findViewById<ImageView>(R.id.iv_add_car_registration).setOnClickListener {
            handleActions(it)
        }
        requireView().findViewById<TextView>(R.id.tv_add_car_registration).setOnClickListener {
            handleActions(it)
        }
        requireView().findViewById<ImageView>(R.id.iv_add_decoration).setOnClickListener {
            handleActions(it)
        }
        requireView().findViewById<TextView>(R.id.tv_add_decoration).setOnClickListener {
            handleActions(it)
        }

        // A fragment recreated from saved state has no bitmap, so its background is left unblurred.
        val bitmap = bgBitmap
        if (bitmap != null) {
            // Downsamples the bitmap by 24, blurs it at radius 5, tints it with translucent white
            // and draws the result into iv_blur.
            Blurry.with(context).radius(5).color(Color.parseColor("#CCFFFFFF")).sampling(24).from(bitmap).into(requireView().findViewById(R.id.iv_blur))
        }
        // The blurred backdrop also serves as the dismiss target, so tapping it closes the dialog
        // without running any action.
        requireView().findViewById<ImageView>(R.id.iv_blur).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Runs the create action that matches the tapped view on the host activity, records a
     * workbench_add_item_click event labelled with that tile's string, and then dismisses the
     * dialog.
     */
    private fun handleActions(v: View) {
        // The cast requires the host to be HomeActivity: a host of another type throws, while a
        // detached fragment gives null and goes straight to dismiss.
        val activity = activity as HomeActivity?
        activity?.let {
            // Stays empty when the id matches no branch, which suppresses the analytics event
            // below.
            var itemName = ""
            when (v.id) {
                R.id.iv_add_report,
                R.id.tv_add_report -> {
                    itemName = getString(R.string.home_workbench_new_report)
                    it.addReport()
                }
                R.id.iv_add_deposit,
                R.id.tv_add_deposit -> {
                    itemName = getString(R.string.home_workbench_new_deposit)
                    it.addDeposit()
                }
                R.id.iv_add_people_registration,
                R.id.tv_add_people_registration -> {
                    itemName = getString(R.string.home_workbench_new_people_registration)
                    it.addPeopleRegistration()
                }
                R.id.iv_add_car_registration,
                R.id.tv_add_car_registration -> {
                    itemName = getString(R.string.home_workbench_new_car_registration)
                    it.addCarRegistration()
                }
                R.id.iv_add_decoration,
                R.id.tv_add_decoration -> {
                    itemName = getString(R.string.home_workbench_new_decoration)
                    it.addDecoration()
                }
            }
            if (itemName.isNotEmpty()) {
                BuriedPointUtils.onEvent(it, "workbench_add_item_click", mapOf(Pair("itemName", itemName)))
            }
        }
        // Runs even when no activity is found, so a tile tap always closes the dialog.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 lets DialogFragment choose its default theme, and only the title bar is removed
        // here, since the full-screen sizing is done in onStart.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        Logger.e("##########")
    }

    override fun onStart() {
        super.onStart()
        Logger.e("##########")
        // DialogFragment shows its dialog during super.onStart, so the window exists here and
        // sizing it makes it fill the screen, while the transparent background lets the blurred
        // backdrop show edge to edge.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Logger.e("##########")
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.e("##########")
    }

    override fun onDetach() {
        super.onDetach()
        Logger.e("##########")
    }

}
