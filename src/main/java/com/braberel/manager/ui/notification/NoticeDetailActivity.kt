/*
 * Shows one notice in a WebView. The notice arrives as a Serializable extra that start puts in the
 * intent. On creation the activity wires the close and back controls, then chooses the content: if
 * the notice's skipData JSON carries a URL, that page is loaded, sometimes with query parameters
 * appended. Otherwise the detail is fetched from NoticeApiService and rendered through
 * WebViewTemplateUtils. Back navigation steps through the WebView history before it closes the
 * screen.
 */
package com.braberel.manager.ui.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.bean.BaseResp
import cn.com.uama.retrofitmanager.rx.ErrorConsumer
import com.google.gson.Gson
import com.braberel.manager.R
import com.braberel.manager.app.BaseActivity
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.core.extension.ioThread
import com.braberel.manager.core.extension.mainThread
import com.braberel.manager.core.extension.trans
import com.braberel.manager.ui.notification.api.NoticeApiService
import com.braberel.manager.ui.notification.bean.CommonWebInfo
import com.braberel.manager.ui.notification.bean.NoticeItemBean
import com.braberel.manager.ui.notification.bean.SkipDataBean
import com.braberel.manager.ui.notification.interfaces.OperaterClickListener
import com.braberel.manager.ui.notification.utils.WebViewTemplateUtils
import com.braberel.manager.uitls.CustomToast
import com.braberel.manager.uitls.UIHelper
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_notice_detail.*
import java.io.Serializable

class NoticeDetailActivity : BaseActivity() {
    /**
     * The notice is read from the intent on first access, which happens in getData after the
     * layout and the service are set up.
     */
    private val noticeItemBean by lazy { intent.getSerializableExtra(NOTICEDETAIL_BEAN) as NoticeItemBean}
    private lateinit var noticeApiService: NoticeApiService
    private var skipDataBean: SkipDataBean? = null
    private val webCommon: CommonWebInfo = CommonWebInfo()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_detail)
        setContent()
    }

    fun setContent() {
        noticeTitleText.setText(getString(R.string.title_notification))
        // The service must exist before getData runs, because getNoticeDetail calls it.
        noticeApiService = RetrofitManager.createService(NoticeApiService::class.java)
        closeText.setOnClickListener(View.OnClickListener { finish() })
        // The back arrow walks back through WebView history and closes the activity only when
        // there is no earlier page.
        backPress.setOnClickListener {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
        getData()
    }

    // A skip URL is opened directly; without one the notice detail is fetched and rendered from the template
    private fun getData() {
        if (noticeItemBean == null) return
        // An empty skipData leaves nothing to parse, so the notice goes straight to the detail
        // request.
        if (noticeItemBean.skipData.isEmpty()) return getNoticeDetail(noticeItemBean)
        skipDataBean = Gson().fromJson(noticeItemBean.skipData, SkipDataBean::class.java)
        if (skipDataBean == null) return
        if (skipDataBean!!.url.isEmpty()) {
            getNoticeDetail(noticeItemBean)
        } else {
            // When extraObject is present, the URL goes through loadUrl, which may add parameters
            // and reports page titles. Otherwise the raw URL is loaded with JavaScript, wide
            // viewport and DOM storage turned on.
            if (skipDataBean!!.extraObject != null) {
                loadUrl(skipDataBean!!.url, skipDataBean!!.extraObject.noticeId, skipDataBean!!.isJoint)
            } else {
                webView.getSettings().setJavaScriptEnabled(true)
                webView.getSettings().setUseWideViewPort(true)
                webView.getSettings().setDomStorageEnabled(true)
                webView.loadUrl(skipDataBean!!.url)
            }
        }
    }

    private fun loadUrl(url: String, id: String, isJoint: Int) {
        var url = url
        // Parameters are added only when isJoint is 1. In that case a url of "page" becomes
        // "page?token=<token>&companyCode=ss&signStatus=...&sendType=...&nid=<id>&nscope=...", and
        // any other isJoint value leaves the url unchanged.
        if (isJoint == 1) {
            url = (url + "?token=" + LMManagerSharePref.getToken()
                    + "&companyCode=ss" + "&signStatus=" + noticeItemBean.signStatus + "&sendType=" + noticeItemBean.sendType + "&nid=" + id
                    + "&nscope=" + noticeItemBean.noticeScope)
        }
        // Title callbacks only refresh the close button. Operate clicks and close-visibility
        // requests are ignored.
        WebViewTemplateUtils.loadRemoteUrl(this, webView, url, object : OperaterClickListener {
            override fun setTitle(title: String) {
                setTileAndClose(title)
            }

            override fun onOperateClick(event: String) {}
            override fun setCloseVisible() {}
        })
    }

    /**
     * LinkedHashMap keeps the request fields in insertion order. The notice's sign value is sent
     * under the key noticeSign.
     */
    private fun buildParams(bean: NoticeItemBean): Map<String, Any> {
        val paramsMap: MutableMap<String, Any> = LinkedHashMap()
        paramsMap["noticeId"] = bean.noticeId
        paramsMap["noticeScope"] = bean.noticeScope
        paramsMap["noticeSign"] = bean.sign
        paramsMap["sendType"] = bean.sendType
        return paramsMap
    }

    private fun getNoticeDetail(bean: NoticeItemBean) {
        // trans turns the response into a stream of NoticeItemBean. The request runs on the IO
        // scheduler, and the result is handled on the main thread so that the WebView can be
        // touched.
        noticeApiService.getNoticeDetail(buildParams(bean)).trans()
                .subscribeOn(ioThread)
                .observeOn(mainThread)
                .subscribe(Consumer { bean: NoticeItemBean ->
                    loadTemplate(bean)
                },object :ErrorConsumer(){
                    // On failure the refresh indicator is stopped and a network-error toast shows
                    // the server's message.
                    override fun onError(baseResp: BaseResp) {
                        refresh_layout.setRefreshing(false)
                        CustomToast.makeNetErrorToast(mContext, baseResp.msg)
                    }
                })
    }

    /**
     * Copies the time, title and content into the single webCommon instance this activity holds,
     * then renders it through the template.
     */
    private fun loadTemplate(it: NoticeItemBean) {
        webCommon.setTime(it.intime)
        webCommon.setTitle(it.noticeTitle)
        webCommon.setContent(it.noticeContent)
        WebViewTemplateUtils.loadTemplate(this,webView, webCommon, object : OperaterClickListener {
            override fun setTitle(title: String) {
                setTileAndClose(title)
            }

            override fun onOperateClick(event: String) {}
            override fun setCloseVisible() {
            }
        })

    }

    /**
     * The close button is visible only while the WebView has a page to go back to. It is
     * recomputed on each title callback, so it follows navigation inside the page.
     */
    fun setTileAndClose(title: String?) {
        if (webView.canGoBack())
            closeText.setVisibility(View.VISIBLE)
        else
            closeText.setVisibility(View.GONE)
    }

    /**
     * The system back key follows the same rule as the back arrow: WebView history first, then the
     * default behavior.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val NOTICEDETAIL_BEAN = "noticedetail_bean"
        /**
         * Stores the bean under NOTICEDETAIL_BEAN, which noticeItemBean reads back, and then
         * navigates through UIHelper.jump.
         */
        fun start(context: Context,bean: NoticeItemBean){
            val intent = Intent(context, NoticeDetailActivity::class.java)
            intent.putExtra(NOTICEDETAIL_BEAN,bean as Serializable)
            UIHelper.jump(context, intent)
        }
    }
}
