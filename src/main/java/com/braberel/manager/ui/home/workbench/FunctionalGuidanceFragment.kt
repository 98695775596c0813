/*
 * Shows a full-screen, transparent, untitled dialog that steps through four guide images in a
 * flipper. onActivityCreated configures the dialog window, then adds one ImageView per drawable to
 * the flipper. Tapping an image advances to the next one, and tapping the last one closes the
 * dialog.
 */
package com.braberel.manager.ui.home.workbench

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.inflate
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.braberel.manager.R
import kotlinx.android.synthetic.main.fragment_functional_guidance.*

/**
 * 功能导览
 */
class FunctionalGuidanceFragment :DialogFragment(){
    private val drawables = intArrayOf(
        R.mipmap.funtional_guidance_1,
        R.mipmap.funtional_guidance_2,
        R.mipmap.funtional_guidance_3,
        R.mipmap.funtional_guidance_4
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the dialog's size comes from the later setLayout call rather
        // than from the layout's root.
        return inflate(context, R.layout.fragment_functional_guidance, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before super.onActivityCreated sets the
        // dialog's content, because requesting a window feature after content is set throws.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        // 设置背景为透明
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 参数表示显示的宽高(全屏)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        for(i in drawables.indices){
            val drawable = inflate(context, R.layout.fragment_functional_guidance_item, null) as ImageView
            drawable.setImageResource(drawables[i])
            guidance_flipper.addView(drawable)
            drawable.setOnClickListener{
                // Index 3 is the last of the four drawables, so tapping image 0 shows image 1 and
                // tapping image 3 dismisses the dialog.
                if(i == 3){
                    dismiss()
                }else{
                    guidance_flipper.showNext()
                }
            }
        }

    }




}
