/*
 * Binds each Donate to a row of four text fields, a three-button type group, a delete icon and
 * minus/plus count buttons, and reports every edit upward rather than changing the item itself.
 * Edits reach the host through four listener interfaces, each call carrying the row's current
 * adapter position and, for text, a type code. The host registers listeners through the setters. A
 * listener that is unset when an event fires simply misses that event. Click and radio-group
 * listeners are replaced on every bind, while text watchers are attached once per field and kept.
 */
package com.braberel.manager.ui.donate.adpter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.braberel.manager.R
import com.braberel.manager.ui.donate.bean.Donate

/**
 * 捐献物品的适配器
 *
 */
class DonateAdapter(layoutResId: Int, data: MutableList<Donate>?) : BaseQuickAdapter<Donate>(layoutResId, data) {

    /**
     * All four stay null until their setter runs; every call site uses a safe call, so events
     * fired before registration are dropped.
     */
    private var imageClickListener: ImageClickListener? = null
    private var rbtnChangedListener: RbtnChangedListener? = null
    private var numChangedListener: NumChangedListener? = null
    private var textChangedListener: TextChangedListener? = null

    override fun convert(holder: BaseViewHolder?, item: Donate?) {
        holder?.getView<EditText>(R.id.et_donateName)?.setText(item?.resName)
        holder?.getView<EditText>(R.id.et_donatePlaceName)?.setText(item?.unit)
        holder?.getView<EditText>(R.id.et_remark)?.setText(item?.remark)
        holder?.getView<EditText>(R.id.et_goods_count)?.setText(item?.amount.toString())
        (holder?.getView<RadioGroup>(R.id.rg_chooseTyoe)?.getChildAt(item?.type!!) as RadioButton).isChecked = true

        holder?.getView<ImageView>(R.id.iv_del)?.setOnClickListener {
            // The view id lets one callback serve several clickable views; here it is always the
            // delete icon's id.
            imageClickListener?.onItemaClick(item, R.id.iv_del, holder.adapterPosition)
        }
        //物品数量更改
        val et = holder?.getView<EditText>(R.id.et_goods_count)
        // A row's view gets its watchers once, on its first bind; they read the row's position
        // when they fire, so a recycled or moved row reports edits for the item it shows now.
        watch(et!!, 4, holder!!)

        // Only an initial value: each click below re-reads the count from the field, so typed
        // edits are honoured.
        var num = item?.amount!!
        holder.getView<ImageView>(R.id.iv_cut_num)?.setOnClickListener {
            // An empty field is ignored, so clicking with no count changes nothing.
            if (TextUtils.isEmpty(et?.text.toString())) return@setOnClickListener
            Log.i("demo", "iv_cut_num-->${et?.text}")
            num = et?.text.toString().toInt()
            num--
            if (num >= 1) {
                et?.setText(num.toString())
            } else {
                num = 1
                et?.setText(num.toString())
            }
            numChangedListener?.onNumChangedListener(num.toString(), holder.adapterPosition)
        }
        // Increment has no upper bound; "5" becomes "6" and is reported the same two ways as a
        // decrement.
        holder.getView<ImageView>(R.id.iv_sum_num)?.setOnClickListener {
            if (TextUtils.isEmpty(et?.text.toString())) return@setOnClickListener
            Log.i("demo", "iv_sum_num-->${et?.text}")
            num = et?.text.toString().toInt()
            num++
            et?.setText(num.toString())
            numChangedListener?.onNumChangedListener(num.toString(), holder.adapterPosition)
        }
        //物品名称更改
        watch(holder.getView(R.id.et_donateName), 1, holder)
        //发放单位更改
        watch(holder.getView(R.id.et_donatePlaceName), 2, holder)
        //备注更改
        watch(holder.getView(R.id.et_remark), 3, holder)

        //物品类型改变
        holder.getView<RadioGroup>(R.id.rg_chooseTyoe)?.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(radioGroup: RadioGroup?, checkedId: Int) {
                // The codes 0, 1 and 2 match the child index used when binding to check a button
                // from item.type, so a reported value checks the same button on rebind.
                when (checkedId) {
                    R.id.rbtn_money -> {
                        rbtnChangedListener?.onRbtnChangedListener(0, holder.adapterPosition)
                    }
                    R.id.rbtn_goods -> {
                        rbtnChangedListener?.onRbtnChangedListener(1, holder.adapterPosition)
                    }
                    R.id.rbtn_other -> {
                        rbtnChangedListener?.onRbtnChangedListener(2, holder.adapterPosition)
                    }

                }

            }
        })
    }

    /**
     * The tag stores the attached watcher and doubles as the "already watched" marker; a field
     * that already carries any other non-null tag never gets a watcher.
     */
    private fun watch(field: EditText, type: Int, holder: BaseViewHolder) {
        if (field.tag == null) field.tag = MtextWatcher(type, holder).also { field.addTextChangedListener(it) }
    }

    fun setRbtnChangedListener(rbtnChangedListener: RbtnChangedListener) {
        this.rbtnChangedListener = rbtnChangedListener
    }

    fun setNumChangedListener(numChangedListener: NumChangedListener) {
        this.numChangedListener = numChangedListener
    }


    fun setListener(imageClickListener: ImageClickListener) {
        this.imageClickListener = imageClickListener
    }

    /**
     * Watchers look this field up each time they fire, so registering it after rows are bound
     * still takes effect.
     */
    fun setTextChangedListener(textChangedListener: TextChangedListener) {
        this.textChangedListener = textChangedListener
    }

    interface ImageClickListener {
        fun onItemaClick(item: Donate?, id: Int, pos: Int)
    }


    interface TextChangedListener {
        /**
         * type is the MtextWatcher code, and value is the field's full text after the change.
         */
        fun addTextChangedListener(type: Int, value: String, pos: Int)
    }

    interface RbtnChangedListener {
        fun onRbtnChangedListener(value: Int, pos: Int)
    }

    interface NumChangedListener {
        fun onNumChangedListener(value: String, pos: Int)
    }

    /**
     * Type codes: 1 name, 2 unit, 3 remark, 4 count. The position is the row's when the text
     * changes.
     */
    inner class MtextWatcher(var type: Int, var holder: BaseViewHolder) : TextWatcher {

        /**
         * This also fires for programmatic setText. On a rebound row, filling the fields with the
         * new item's values reports them back through this callback.
         */
        override fun afterTextChanged(s: Editable?) {
            textChangedListener?.addTextChangedListener(type, s.toString(), holder.adapterPosition)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }
}
