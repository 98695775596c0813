/*
 * Three-step house picker that reuses one list view for buildings, units and rooms. Two fields
 * alone decide the level on screen. With no building chosen it shows buildings; with a building
 * but no unit it shows that building's units; with both it shows the rooms fetched for that unit.
 * Buildings and their units arrive in one request at start, and rooms are fetched per unit. Taps
 * go down a level, Back clears the deepest choice, and a room tap saves and finishes.
 */
package com.braberel.manager.ui.checkin.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import cn.com.uama.retrofitmanager.AdvancedRetrofitHelper
import cn.com.uama.retrofitmanager.RetrofitManager
import cn.com.uama.retrofitmanager.SimpleRetrofitCallback
import cn.com.uama.retrofitmanager.bean.SimpleResp
import com.braberel.manager.R
import com.braberel.manager.app.LMManagerSharePref
import com.braberel.manager.model.bean.WheelData
import com.braberel.manager.retrofit.service.MainService
import com.braberel.manager.uitls.CustomToast
import com.google.gson.JsonObject
import com.wi.share.common.ui.activity.BaseActivity
import retrofit2.Call

/**
 * 选择房屋：楼栋 → 单元 → 房间。选好后把地址、楼栋 id、房间 id 存在本地，以 RESULT_OK 返回
 */
class SelectAddressActivity : BaseActivity() {

    /**
     * Created on first use, then reused for every request.
     */
    private val service by lazy { RetrofitManager.createService(MainService::class.java) }
    private lateinit var pathView: TextView
    private lateinit var listView: ListView

    private var buildings: List<WheelData.Building> = emptyList()
    private var building: WheelData.Building? = null
    private var unit: WheelData.Unit? = null
    /**
     * Raw JSON objects read by the keys roomName and roomId. They always belong to the unit
     * currently held in unit.
     */
    private var rooms: List<JsonObject> = emptyList()

    override fun getContentViewLayoutID(): Int = R.layout.activity_select_address

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        title = getString(R.string.select_address_title)
        pathView = findViewById(R.id.addressPathView)
        listView = findViewById(R.id.addressListView)
        listView.setOnItemClickListener { _, _, position, _ -> onItemClick(position) }
        AdvancedRetrofitHelper.enqueue(this, service.buildingInfoByIndex, object : SimpleRetrofitCallback<SimpleResp<WheelData>>() {
            override fun onSuccess(call: Call<SimpleResp<WheelData>>, result: SimpleResp<WheelData>) {
                // A response without data shows an empty list rather than failing.
                buildings = result.data?.buildings ?: emptyList()
                show()
            }

            override fun onError(call: Call<SimpleResp<WheelData>>, errorCode: String, msg: String) {
                CustomToast.makeNetErrorToast(mContext, msg)
            }
        })
    }

    private fun show() {
        val selectedUnit = unit
        val selectedBuilding = building
        // Checked deepest first, so a set unit means rooms are shown whatever else holds.
        val names = when {
            selectedUnit != null -> rooms.map { it.get("roomName").asString }
            selectedBuilding != null -> (selectedBuilding.units ?: emptyList()).map { it.unitName }
            else -> buildings.map { it.buildingName }
        }
        // Example: building "A" with no unit gives "A", building "A" with unit "B" gives "A B",
        // and nothing chosen gives the hint string.
        pathView.text = listOfNotNull(selectedBuilding?.buildingName, selectedUnit?.unitName)
                .joinToString(" ").ifEmpty { getString(R.string.select_address_building_hint) }
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
    }

    private fun onItemClick(position: Int) {
        val selectedBuilding = building
        val selectedUnit = unit
        when {
            selectedBuilding == null -> {
                // Choosing a building sends no request, because its units came with the first
                // response.
                building = buildings[position]
                show()
            }
            selectedUnit == null -> {
                val chosen = selectedBuilding.units[position]
                AdvancedRetrofitHelper.enqueue(this, service.getRoomByUnit(mapOf("unitId" to chosen.unitId)),
                        object : SimpleRetrofitCallback<SimpleResp<JsonObject>>() {
                            override fun onSuccess(call: Call<SimpleResp<JsonObject>>, result: SimpleResp<JsonObject>) {
                                // unit is set only once the rooms arrive. A failed request
                                // therefore leaves the units list showing, and the same tap can be
                                // tried again.
                                unit = chosen
                                rooms = result.data?.getAsJsonArray("rooms")?.map { it.asJsonObject } ?: emptyList()
                                show()
                            }

                            override fun onError(call: Call<SimpleResp<JsonObject>>, errorCode: String, msg: String) {
                                CustomToast.makeNetErrorToast(mContext, msg)
                            }
                        })
            }
            else -> {
                val room = rooms[position]
                // The saved address joins the names without separators, so "A", "B" and room "C"
                // give "ABC".
                LMManagerSharePref.putBuildRoom(this,
                        "${selectedBuilding.buildingName}${selectedUnit.unitName}${room.get("roomName").asString}",
                        selectedBuilding.buildingId, room.get("roomId").asString)
                // The Intent is empty, so callers get only RESULT_OK and must read the choice back
                // from local storage.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
    }

    // 返回上一级
    override fun onBackPressed() {
        when {
            // Clearing unit keeps the old rooms, but show ignores them until a new unit is chosen
            // and its rooms replace them.
            unit != null -> unit = null
            building != null -> building = null
            else -> return super.onBackPressed()
        }
        show()
    }
}
