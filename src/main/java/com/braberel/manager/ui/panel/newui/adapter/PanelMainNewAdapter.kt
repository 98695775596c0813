package com.braberel.manager.ui.panel.newui.adapter

import com.braberel.manager.ui.panel.adapter.PanelMainAdapter

/**
 * 新版抄表页的列表，行与 PanelMainAdapter 相同（卡片间距由 PanelItemDecoration 给出）
 */
class PanelMainNewAdapter : PanelMainAdapter()
