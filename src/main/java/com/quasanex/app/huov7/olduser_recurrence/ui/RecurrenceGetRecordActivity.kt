/*
 * MVCSwipeRefreshHelper drives this screen: it wraps the swipe layout, takes the adapter and calls
 * loadData with a page number. loadData turns that number into a lastId cursor and posts it with a
 * page size of 20 to UserReturn/recordList. It passes the reply's rows back to the helper, or
 * hands an empty or failed page to CommonUtil. items is the list shared by the adapter and these
 * handlers, and lastId carries the cursor from one reply to the next request.
 */
package com.quasanex.app.huov7.olduser_recurrence.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quasanex.app.huov7.base.ImmerseActivity
import com.quasanex.app.huov7.comment.adapter.EmptyProvider
import com.quasanex.app.huov7.comment.model.EmptyBean
import com.quasanex.app.huov7.databinding.ActivityRecurrenceGetRecordBinding
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.newusergift.model.GiftRecordListRequestBean
import com.quasanex.app.huov7.olduser_recurrence.adapter.RecurrenceGetRecordProvider
import com.quasanex.app.huov7.olduser_recurrence.model.RecurrenceGetRecordBean
import com.quasanex.app.huov7.olduser_recurrence.model.RecurrenceGetRecordResultBean
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.quasanex.hlrefresh.AdvRefreshListener
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

/** 老用户回归领取记录: a pull-to-refresh list paged by lastId, 20 records a page. */
class RecurrenceGetRecordActivity : ImmerseActivity(), AdvRefreshListener {

    lateinit var binding: ActivityRecurrenceGetRecordBinding
    private val items = Items()
    private lateinit var refreshHelper: MVCSwipeRefreshHelper
    /** Cursor for the next page; 0 asks for the first. */
    private var lastId = 0L

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RecurrenceGetRecordActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecurrenceGetRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.leftIcon.setOnClickListener { finish() }
        refreshHelper = MVCSwipeRefreshHelper(binding.swipeRefresh)
        val adapter = MultiTypeAdapter(items)
        adapter.register(EmptyBean::class.java, EmptyProvider(refreshHelper))
        adapter.register(RecurrenceGetRecordBean::class.java, RecurrenceGetRecordProvider(mContext))
        binding.recyclerView.layoutManager = MyLinearLayoutManager(mContext)
        refreshHelper.setAdapter(adapter)
        refreshHelper.setAdvRefreshListener(this)
        // This is called only after the adapter and listener are set, so any load it starts can
        // hand rows to both.
        refreshHelper.refresh()
    }

    override fun loadData(page: Int) {
        // Page 1 restarts the list, so the cursor left by earlier pages is dropped; later pages
        // reuse the lastId stored by the previous reply.
        if (page == 1) {
            lastId = 0
        }
        val httpParamsBuild = HttpParamsBuild(GsonUtil.getGson().toJson(GiftRecordListRequestBean(lastId, 20)))
        val httpCallback = object : HttpCallbackDecode<RecurrenceGetRecordResultBean>(mContext, httpParamsBuild.authkey) {
            override fun onDataSuccess(data: RecurrenceGetRecordResultBean?) {
                if (data != null && data.list.isNotEmpty()) {
                    // Only a non-empty reply moves the cursor; null data or an empty list goes to
                    // handleEmptyData with the cursor kept, so the next request repeats the same
                    // lastId.
                    lastId = data.lastId
                    // A short first page is the only one; otherwise the end is an empty page.
                    val maxPage = if (page == 1 && data.list.size < 20) 1 else Int.MAX_VALUE
                    refreshHelper.resultLoadData(items, data.list, maxPage)
                } else {
                    CommonUtil.handleEmptyData(page, items, "亲，没有发现任何记录哦", refreshHelper)
                }
            }

            // A failure also leaves lastId as it was, so loading the page again sends the same
            // cursor.
            override fun onFailure(code: String, msg: String) {
                CommonUtil.handleLoadFailure(page, items, refreshHelper)
            }
        }
        httpCallback.isShowTs = false
        httpCallback.isLoadingCancel = false
        httpCallback.isShowLoading = false
        RxVolley.post(AppApi.getUrl("UserReturn/recordList"), httpParamsBuild.httpParams, httpCallback)
    }
}
