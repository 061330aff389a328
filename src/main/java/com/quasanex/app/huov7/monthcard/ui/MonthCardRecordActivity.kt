/*
 * Shared screen for month-card records: a subclass supplies the title, the request path and the
 * row class, and registers the provider that draws that class. onCreate sets the title, makes the
 * back icon finish the screen, builds the adapter over items, lets the subclass register and then
 * starts one load. loadRecords posts an empty base request to path and appends each element of the
 * returned JSON array to items as a rowClass object. There is no paging or refresh; the list is
 * filled once per screen.
 */
package com.quasanex.app.huov7.monthcard.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.google.gson.JsonArray
import com.kymjs.rxvolley.RxVolley
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/** A titled list of month-card records from path, whose answer's data is the rows as rowClass. */
abstract class MonthCardRecordActivity(
    private val title: String,
    private val path: String,
    private val rowClass: Class<*>
) : ImmerseActivity() {
    val items = Items()
    private lateinit var adapter: MultiTypeAdapter

    /** Registers the row provider of this list's records. */
    abstract fun register(adapter: MultiTypeAdapter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_monthcard_record)
        findViewById<TextView>(R.id.tv_titleName).text = title
        findViewById<View>(R.id.iv_titleLeft).setOnClickListener { finish() }
        adapter = MultiTypeAdapter(items)
        // This runs before the load starts, so the provider is in place when rows arrive.
        register(adapter)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = MyLinearLayoutManager(this)
        recyclerView.adapter = adapter
        loadRecords()
    }

    private fun loadRecords() {
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(BaseRequestBean()))
        val httpCallbackDecode = object : HttpCallbackDecode<JsonArray>(mContext, httpParamsBuild.authkey) {
            override fun onDataSuccess(data: JsonArray?) {
                // A null array adds nothing but still triggers a redraw; each element is parsed
                // with Gson into rowClass.
                data?.forEach { items.add(GsonUtil.getGson().fromJson(it, rowClass)) }
                adapter.notifyDataSetChanged()
            }
        }
        httpCallbackDecode.setShowTs(false)
        httpCallbackDecode.setLoadingCancel(false)
        // The callback takes the authkey from the same HttpParamsBuild that built the posted
        // params.
        RxVolley.post(AppApi.getUrl(path), httpParamsBuild.httpParams, httpCallbackDecode)
    }
}
