/*
 * Implemented by screens that host a web view; WebViewTemplateUtils calls setTitle each time a
 * page finishes loading.
 */
package com.braberel.manager.ui.notification.interfaces;

/**
 * 网页回给页面的事件：页面标题、页面里的操作、显示关闭按钮
 */
public interface OperaterClickListener {

    void setTitle(String title);

    void onOperateClick(String event);

    void setCloseVisible();
}
