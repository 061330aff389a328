/*
 * Renders rows of new games, each with icon, name, rating, up to two type labels, player count,
 * launch date and a horizontal strip of coupons. Tapping a row opens the game's detail screen.
 * Tapping a coupon starts a chain of three POST requests: a login check, then a
 * verification-status check, then the claim itself. The tapped coupon and its strip adapter are
 * kept in fields so the last request's callback can mark that coupon as taken and redraw the
 * strip.
 */
package com.quasanex.app.huov7.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.NewGameAssistDataBean
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.model.TookCouponRequestBean
import com.quasanex.app.huov7.model.WelfareCouponBean
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.snatchtreasure.view.TreasureVerifyOrBindDialogUtil
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.util.AddMobClickUtill
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.view.MyLinearLayoutManager
import com.game.sdk.domain.BaseRequestBean
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.log.T
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import java.text.SimpleDateFormat
import java.util.Date
import per.wsj.library.AndRatingBar

/**
 * Holds the game list passed in at construction and shares the coupon fields below across all
 * rows, so only one claim's state is tracked at a time.
 */
class NewGameAssistAdapter(private var dataList: List<NewGameAssistDataBean>)
    : RecyclerView.Adapter<NewGameAssistAdapter.ViewHolder>() {

    val logTag = "NewGameAssistAdapter"
    //点击领取的优惠券
    private var selectedCoupon: WelfareCouponBean? = null
    /**
     * Replaced on every bind with the list shown by the row bound most recently; takeCoupon scans
     * it after a successful claim.
     */
    private var couponList: List<WelfareCouponBean>? = null
    /**
     * Set from the tap callback, not from binding, so it is the strip whose coupon was actually
     * tapped.
     */
    private var couponAdapter:WelfareCouponAdapter? = null

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_newgame_assist_layout, parent, false))

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = dataList[position]
        L.log("到底多少张优惠券：","  :"+bean.couponList.size)

        GlideUtils.loadImage(holder.icon, bean.icon, R.mipmap.default_icon_2)
        holder.nameView.text = bean.name
        val graded = bean.score
        // The score arrives as a string and the bar shows half of it, so "8.6" gives a rating of
        // 4.3 while the text keeps "8.6".
        if (graded != null && graded.toFloat() > 0) {
            holder.ratingBar.visibility = View.VISIBLE
            holder.ratingBar.setRating(graded.toFloat() / 2)
            holder.scoreView.text = graded
        } else {
            // Both branches set visibility, rating and text because recycled holders keep the
            // previous row's values.
            holder.ratingBar.visibility = View.GONE
            holder.ratingBar.setRating(0f)
            holder.scoreView.text = "暂无评分"
        }

        val types = bean.gameClassifyList
        if (types != null && types.isNotEmpty()) {
            holder.typeView.visibility = View.VISIBLE
            // Only the first two labels are used, joined by a middle dot; ["A","B","C"] shows
            // "A·B".
            if (types.size == 1) {
                holder.typeView.text = types[0]
            } else {
                holder.typeView.text = "${types[0]}·${types[1]}"
            }
        } else {
            holder.typeView.visibility = View.GONE
        }

        holder.playedCountView.text = "${CommonUtil.formatCount(bean.playerCount)}人在玩"
        val format = SimpleDateFormat("MM月dd日")
        // gameOnlineTime is in seconds and Date needs milliseconds; the 1000L factor keeps the
        // product a Long, so 1700000000 becomes 1700000000000 without Int overflow.
        holder.onlineDateView.text = "${format.format(Date(bean.gameOnlineTime * 1000L))}上线"

        // 处理优惠券
        val couponList = ArrayList<WelfareCouponBean>()
        // Lists with more than two coupons are cut to their first two; lists of two or fewer are
        // used as the same list object.
        if(bean.couponList.size > 2){
           couponList.add(bean.couponList.get(0))
            couponList.add(bean.couponList.get(1))
            this.couponList = couponList
        }else{
            this.couponList = bean.couponList
        }
        // A new strip adapter is built on every bind, so coupon state lives in the beans, not in
        // the adapter.
        val couponAdapter = WelfareCouponAdapter(this.couponList!!)

        holder.couponsView.adapter = couponAdapter
        // The holder is captured only to reach a Context for the requests and dialogs.
        couponAdapter.onTookListener = object : WelfareCouponAdapter.OnTookListener {
            override fun onTook(data: WelfareCouponBean, adapter: WelfareCouponAdapter) {
                this@NewGameAssistAdapter.couponAdapter = adapter
                selectedCoupon = data
                checkLogin(holder.itemView.context)
            }
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AddMobClickUtill.onNewGameAssistGameClick()
                GameDetailActivity.start(v.context, bean.id.toString())
            }
        })
    }

    /**
     * The coupon strip's layout and spacing are set once here, since holders are reused across
     * many binds.
     */
    class ViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {

        val icon: ImageView = itemView.findViewById(R.id.iv_game_icon)
        val nameView: TextView = itemView.findViewById(com.qijin189.zyxsp.R.id.tv_game_name)
        val ratingBar: AndRatingBar = itemView.findViewById(com.qijin189.zyxsp.R.id.rating_score)
        val scoreView: TextView = itemView.findViewById(com.qijin189.zyxsp.R.id.tv_graded)
        val couponsView: RecyclerView = itemView.findViewById(R.id.rlv_coupons)
        val typeView: TextView = itemView.findViewById(R.id.tv_game_type)
        val playedCountView: TextView = itemView.findViewById(com.qijin189.zyxsp.R.id.tv_played_count)
        val onlineDateView: TextView = itemView.findViewById(R.id.tv_online_date)

        init {
            val manager = MyLinearLayoutManager(itemView.context)
            manager.orientation = LinearLayoutManager.HORIZONTAL
            couponsView.layoutManager = manager
            // The first item gets 13dp on its left and every item 13dp on its right, so the strip
            // has equal 13dp padding at both ends and between coupons.
            couponsView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val space = BaseAppUtil.dip2px(view.context, 13f)
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = space
                    }
                    outRect.right = space
                }
            })
            // Turning off nested scrolling keeps the horizontal strip from taking part in the
            // parent list's nested scroll.
            couponsView.isNestedScrollingEnabled = false
        }
    }

    /**
     * Posts an empty page request to the login endpoint; only a successful response moves on to
     * the verification check, and a failure is just logged and stops the chain.
     */
    private fun checkLogin(context: Context) {
        val bean = CommPageRequstBean()
        val params = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val httpCallback = object : HttpCallbackDecode<Any>(context, params.authkey) {
            override fun onDataSuccess(data: Any) {
                checkFullVerify(context)
            }

            override fun onFailure(code: String, msg: String) {
                L.log(logTag, "$code $msg")
            }

        }
        httpCallback.isShowTs = true
        httpCallback.isLoadingCancel = false
        httpCallback.isShowLoading = false
        RxVolley.post(AppApi.getUrl("user/isLogin"), params.httpParams, httpCallback)
    }

    private fun checkFullVerify(context: Context) {
        val bean = BaseRequestBean()
        val params = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val httpCallback = object : HttpCallbackDecode<OptStatusBean>(context, params.authkey) {
            override fun onDataSuccess(data: OptStatusBean) {
                // Statuses 0 and 1 open the verify-or-bind dialog instead of claiming; 2, 3 and 4
                // go on to the claim; any other value does nothing.
                when (data.status) {
                    0, 1 -> {
                        TreasureVerifyOrBindDialogUtil().show(context)
                    }
                    2, 3, 4 -> {
                        takeCoupon(context)
                    }
                }
            }

            override fun onFailure(code: String, msg: String) {
                L.log(logTag, "code = $code\n  msg = $msg")
            }
        }
        httpCallback.isLoadingCancel = false
        httpCallback.isShowLoading = false
        RxVolley.post(AppApi.getUrl("user/isFullVerify"), params.httpParams, httpCallback)
    }

    /**
     * Reads selectedCoupon, which the tap listener sets before the chain starts, so it must be
     * non-null here.
     */
    private fun takeCoupon(context: Context) {
        val bean = TookCouponRequestBean()
        bean.couponId = selectedCoupon!!.couponId
        bean.couponBatchCode = selectedCoupon!!.couponBatchCode
        val params = HttpParamsBuild(GsonUtil.getGson().toJson(bean))
        val httpCallback = object : HttpCallbackDecode<OptStatusBean>(context, params.authkey) {
            // The outcome is handled in this overload, which also receives the response code and
            // message; the single-argument overload below is left empty.
            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
                // Only status 1 counts as claimed; any other status shows the failure toast and
                // leaves the coupon unchanged.
                if (data.status == 1) {
                    AddMobClickUtill.onNewGameAssistCouponTook()
                    T.show(context, "领取成功")

                    //修改点击的优惠券的领取状态
                    selectedCoupon!!.isTook = true

                    //修改展示列表中对应优惠券的 ”took“ 字段
                    for (coupon in couponList!!) {
                        // A coupon matches only when both its id and its batch code equal the
                        // tapped one's.
                        if (selectedCoupon!!.couponId == coupon.couponId &&
                                selectedCoupon!!.couponBatchCode == coupon.couponBatchCode) {
                            coupon.isTook = true
                        }
                    }
                    // Redraws the strip the tapped coupon came from so its taken state shows.
                    couponAdapter!!.notifyDataSetChanged()
                } else {
                    T.show(context, "领取失败")
                }
            }

            override fun onDataSuccess(data: OptStatusBean) {
            }

            override fun onFailure(code: String, msg: String) {
                L.log(logTag, "$code $msg")
                // The server's failure message is shown to the user as well as logged.
                T.show(context, msg)
            }
        }
        httpCallback.isLoadingCancel = false
        httpCallback.isShowLoading = false
        RxVolley.post(AppApi.getUrl("game/coupon/took"), params.httpParams, httpCallback)
    }

}
