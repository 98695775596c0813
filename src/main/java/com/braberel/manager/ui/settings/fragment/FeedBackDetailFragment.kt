/*
 * Shows one feedback entry in full: the content with its category tag highlighted, the submission
 * time, any reply, and two rows of thumbnails. The host sets the id and a FeedbackDetailView
 * before the fragment builds its content, then setContent asks that view to load the data. The
 * result comes back through fillData, or through erro on failure.
 */
package com.braberel.manager.ui.settings.fragment

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.bumptech.glide.Glide
import com.braberel.manager.R
import com.braberel.manager.app.BaseFragment
import com.braberel.manager.core.extension.gone
import com.braberel.manager.core.extension.visible
import com.braberel.manager.ui.query.DisplayActivity
import com.braberel.manager.ui.settings.bean.FeedbackDetailBean
import com.braberel.manager.ui.settings.interfaces.FeedbackDetailView
import com.braberel.manager.uitls.CustomToast

class FeedBackDetailFragment : BaseFragment() {

    /**
     * Both lateinit fields must be set through setFeedbackDetailView and setId before setContent
     * runs, or reading them throws.
     */
    private lateinit var feedbackDetailView: FeedbackDetailView

    override fun getLayoutResId(): Int = R.layout.fragment_feedback_detail

    private lateinit var activeId: String

    fun setId(activeId: String) {
        this.activeId = activeId
    }

    fun setFeedbackDetailView(feedbackDetailView: FeedbackDetailView) {
        this.feedbackDetailView = feedbackDetailView
    }

    override fun setContent() {
        feedbackDetailView.feedbackDataLoad(activeId)
    }

    /**
     * Fills the layout from a loaded response, so the fragment's view must already exist for the
     * view!! lookups; when data is null, only the message is shown as a toast.
     */
    fun fillData(it: SimpleResp<FeedbackDetailBean>) {
        if (it.data != null) {
            val data = it.data

            var content = data.content
            val adviceTypeDetail = data.adviceTypeDetail
            if (adviceTypeDetail != null) {
                // Codes "1" to "3" add a category tag wrapped in '#' so the highlight below picks
                // it up; any other code leaves the content unchanged.
                when (adviceTypeDetail) {
                    "1" -> content = "#吐槽现有功能# $content"
                    "2" -> content = "#需要新功能# $content"
                    "3" -> content = "#其他# $content"
                }
            }
            val strBuilder = SpannableString(content)
            // With type "1" and content "slow" the text is "#吐槽现有功能# slow"; the last '#' is at
            // index 7, so characters 0 through 7 are coloured.
            if (content.indexOf("#") >= 0 && content.indexOf("#") != content.lastIndexOf("#")) {
                strBuilder.setSpan(ForegroundColorSpan(-0xff0100), content.indexOf("#"), content.lastIndexOf("#") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            view!!.findViewById<TextView>(R.id.feedback_detail_content).text = strBuilder
            view!!.findViewById<TextView>(R.id.feedback_detail_intime).text = data.intime

            if (TextUtils.isEmpty(data.replyContent)) {
                view!!.findViewById<LinearLayout>(R.id.feedback_detail_answer_layout).visibility = View.GONE
            } else {
                view!!.findViewById<LinearLayout>(R.id.feedback_detail_answer_layout).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.feedback_detail_replyTime).text = data.replyTime
                view!!.findViewById<TextView>(R.id.feedback_detail_replyContent).text = data.replyContent
            }

            // 设置图片
            setImages(view!!.findViewById(R.id.feedback_detail_imageUrls), data.imageUrls)
            setImages(view!!.findViewById(R.id.feedback_detail_replyImg), data.replyImg)
        } else {
            CustomToast.makeToast(mContext, it.msg)
        }
    }

    /**
     * 设置图片
     */
    private fun setImages(container: LinearLayout, imageUrls: List<String>?) {
        // A null or empty list hides the whole container.
        if (imageUrls == null || imageUrls.isEmpty()) {
            container.gone()
        } else {
            container.visible()
            // Old thumbnails are cleared first so that calling fillData again does not add
            // duplicates.
            container.removeAllViews()
            val displayMetrics = resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            // 间隔(单位dp)
            var densityMargin: Float = 5.5f * 4f
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, densityMargin, displayMetrics).toInt()
            // Four equal squares fit one row with five 22dp gaps counted out; at density 3 on a
            // 1080px screen the margin is 66px and each square is (1080 - 330) / 4 = 187px.
            val width = (screenWidth - margin * 5) / 4

            imageUrls.forEachIndexed { index, item ->
                val imageView = ImageView(context)
                val lp = LinearLayout.LayoutParams(width, width)
                // Only the gaps between images get a margin, so the first image sits flush at the
                // left.
                if (index > 0) {
                    lp.leftMargin = margin
                }
                container.addView(imageView, lp)
                Glide.with(requireActivity())
                        .load(item)
                        .centerCrop()
                        .into(imageView)
                imageView.setOnClickListener {
                    // Opens the full-screen viewer at the tapped position with the whole list, so
                    // the user can swipe through the other images.
                    DisplayActivity.start(context, index, imageUrls)
                }
            }
        }
    }

    /**
     * Shows a failed load's message as a toast.
     */
    fun erro(it: String?) {
        CustomToast.makeToast(mContext, it)
    }
}
