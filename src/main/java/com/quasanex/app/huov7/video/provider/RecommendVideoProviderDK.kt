/*
 * Binds each recommended game video in a full-screen list to its item view, and wires that item's
 * like, comment, share, game-detail and download controls. onBindViewHolder fills texts and images
 * from a GameVideoBean, sets the download views from TasksManager's current status, and attaches
 * click, touch and download listeners that close over the bean and the holder. Like and unlike
 * requests are sent only after a user/isLogin request succeeds, and on success they change the
 * bean's likeNum and isLike, so a later bind of the same bean shows the same state. Download
 * callbacks compare the holder's itemView tag with their own bean before touching views, because a
 * holder can be rebound to another video while a task is still reporting. updateDownloadState
 * starts a download and reports the start to analytics.
 */
package com.quasanex.app.huov7.video.provider

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.base.BaseAppUtil
import com.quasanex.app.huov7.down.ApklDownloadListener
import com.quasanex.app.huov7.down.DownloadHelper
import com.quasanex.app.huov7.down.TasksManager
import com.quasanex.app.huov7.down.TasksManagerModel
import com.quasanex.app.huov7.http.AppApi
import com.quasanex.app.huov7.model.OptStatusBean
import com.quasanex.app.huov7.model.ShareResultBean
import com.quasanex.app.huov7.rebate.view.RebateGameTagView
import com.quasanex.app.huov7.shop.model.CommPageRequstBean
import com.quasanex.app.huov7.ui.GameDetailActivity
import com.quasanex.app.huov7.util.AuthLoginUtil
import com.quasanex.app.huov7.util.CommonUtil
import com.quasanex.app.huov7.util.DownloadTipDialogUtil
import com.quasanex.app.huov7.util.GlideUtils
import com.quasanex.app.huov7.util.PhoneUtil
import com.quasanex.app.huov7.util.ShareVideoUtil
import com.quasanex.app.huov7.video.model.GameVideoBean
import com.quasanex.app.huov7.video.model.HistoryVideoEvent
import com.quasanex.app.huov7.video.model.SimpleClickEvent
import com.quasanex.app.huov7.video.model.VideoCommentShowEvent
import com.quasanex.app.huov7.video.model.VideoLikeRequestBean
import com.quasanex.app.huov7.view.RoundProgressBar
import com.quasanex.app.huov7.view.douyinlove.Love
import com.quasanex.app.huov7.view.douyinlove.MyClickListener
import com.quasanex.rxvolley.HttpJsonCallBackDialog
import com.quasanex.rxvolley.NetRequest
import com.game.sdk.SdkConstant
import com.game.sdk.http.HttpCallbackDecode
import com.game.sdk.http.HttpParamsBuild
import com.game.sdk.log.L
import com.game.sdk.util.GsonUtil
import com.kymjs.rxvolley.RxVolley
import com.liang530.application.BaseApplication
import com.liang530.control.LoginControl
import com.liulishuo.filedownloader.BaseDownloadTask
import com.umeng.analytics.MobclickAgent

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

import java.util.HashMap

import master.flame.danmaku.ui.widget.DanmakuView

import me.drakeet.multitype.ItemViewProvider

import org.greenrobot.eventbus.EventBus

/**
 * 视频推荐页面
 */
class RecommendVideoProviderDK(private val context: Context, position: Int, private val tag: String) :
    ItemViewProvider<GameVideoBean, RecommendVideoProviderDK.ViewHolder>() {

    /**
     * Set on every bind, so it refers to the holder bound most recently, not to one chosen by
     * scroll position; only this class can assign it.
     */
    var currentHolder: RecommendVideoProviderDK.ViewHolder? = null
        private set

    /**
     * 上传下载次数
     */
    private fun videoDownloadNotify() {
        // Sends the common parameters to op/activity/gameDownloadNotify and ignores the response
        // body. It is called from the completed callback of the bind-time download listener, after
        // a download finishes while the holder still shows this bean.
        val params = AppApi.getCommonHttpParams("op/activity/gameDownloadNotify")
        val request = NetRequest.with(this)
        request.setParams(params)
        request.send(AppApi.getUrl("op/activity/gameDownloadNotify"), object : HttpJsonCallBackDialog<Any>() {
            override fun onDataSuccess(data: Any) {
            }
        })
    }

    /**
     * Sends the video's id as a JSON body to video/like. The icon, count and bean change only
     * after the server answers with status 1, so a failed request leaves the screen as it was.
     */
    private fun likeVideo(bean: GameVideoBean, thumbsUpIcon: ImageView, thumbsUpCountText: TextView) {
        val videoLikeRequestBean = VideoLikeRequestBean(bean.id)
        val jsonStr = GsonUtil.getGson().toJson(videoLikeRequestBean)
        val httpParamsBuild = HttpParamsBuild(jsonStr)
        // The callback is built with the auth key of this request's HttpParamsBuild, so the reply
        // is decoded with the key that matches this request.
        val httpCallback = object : HttpCallbackDecode<OptStatusBean>(context, httpParamsBuild.authkey) {
            override fun onDataSuccess(data: OptStatusBean) {
                // Any other status is ignored: nothing in the view or the bean changes.
                if (data.status == 1) {
                    //点赞成功
                    thumbsUpIcon.setBackgroundResource(R.mipmap.video_thumbs_up)
                    // The new count is the bean's, shown as the bind shows it. For example, 12
                    // becomes "13".
                    bean.likeNum += 1
                    thumbsUpCountText.text = CommonUtil.formatCount(bean.likeNum)
                    bean.isLike = 2
                    EventBus.getDefault().post(HistoryVideoEvent())
                }
            }

            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
                super.onDataSuccess(data, code, msg)
            }

            // Failures are only logged, and isLike stays 1, so the user can tap again.
            override fun onFailure(code: String, msg: String) {
                L.log("RecommendVideoProvider", code + " " + msg)
            }
        }
        // Toast and loading UI are turned off, so a like makes no visible change until the
        // response arrives.
        httpCallback.setShowTs(false)
        httpCallback.setLoadingCancel(false)
        httpCallback.setShowLoading(false)
        RxVolley.post(AppApi.getUrl("video/like"),
            httpParamsBuild.getHttpParams(), httpCallback)
    }

    /**
     * Each item is inflated without being attached to parent; the RecyclerView attaches it later.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_recommend_video_dk_layout, parent, false)
        return ViewHolder(view)
    }

    /**
     * Used as the log tag for the messages written in onBindViewHolder and its listeners.
     */
    private val className = RecommendVideoProviderDK::class.java.name

    /**
     * Runs each time a holder is (re)bound. It resets every view whose state depends on the bean,
     * because the same holder is reused for other videos. It also registers a new download
     * listener for bean.gameId on each call, then applies the stored download status as the
     * starting look.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ViewHolder, bean: GameVideoBean) {

        // Updated before any view work, so currentHolder already points at this holder while the
        // bind is still running.
        currentHolder = holder
        // The download callbacks read this tag to check that the holder still shows their bean.
        // Rebinding overwrites it, which makes callbacks from an older bind skip their updates.
        holder.itemView.tag = bean

        // Forces both dimensions to MATCH_PARENT on every bind, so each item fills the list's
        // viewport whatever the layout file says.
        val layoutParams = holder.itemView.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        holder.itemView.layoutParams = layoutParams

        //设置封面
        Glide.with(context).load(bean.videoCoverImage).into(holder.coverImage)
        //设置游戏图标
        GlideUtils.loadImage(holder.gameIcon, bean.icon, R.mipmap.default_icon_2)

        // Comment and bottom bar use GONE and release their space. Share and download use
        // INVISIBLE and keep theirs, so the column beside them does not shift.
        if (SdkConstant.isOnlyShowVideo) {
            holder.bottomContainer.visibility = View.GONE
            holder.commentContainer.visibility = View.GONE
            holder.shareContainer.visibility = View.INVISIBLE
            holder.downloadContainer.visibility = View.INVISIBLE
        } else {
            // Visibility has to be restored here, because a reused holder may come from a bind
            // that hid these views.
            holder.bottomContainer.visibility = View.VISIBLE
            holder.commentContainer.visibility = View.VISIBLE
            holder.shareContainer.visibility = View.VISIBLE
            holder.downloadContainer.visibility = View.VISIBLE
        }
        //设置游戏名称
        holder.gameNameText.text = "${bean.gameName}"
        // A null or empty description uses GONE, so the line takes no space, while an empty
        // classify list below uses INVISIBLE and keeps its space.
        val onlineDesc = bean.onlineDesc
        //设置在线描述
        if (onlineDesc.isNullOrEmpty()) {
            holder.vipLevelText.visibility = View.GONE
        } else {
            holder.vipLevelText.visibility = View.VISIBLE
            holder.vipLevelText.text = "${bean.onlineDesc}"
        }
        // One entry is shown alone. With two or more, only the first two are joined with a middle
        // dot, so ["RPG", "Card", "Idle"] shows "RPG·Card".
        val gameClassifyList = bean.gameClassifyList
        if (gameClassifyList.isNullOrEmpty()) {
            holder.gameTypeText.visibility = View.INVISIBLE
        } else {
            holder.gameTypeText.visibility = View.VISIBLE
            if (gameClassifyList.size == 1) {
                holder.gameTypeText.text = gameClassifyList[0]
            } else {
                holder.gameTypeText.text = gameClassifyList[0] + "·" + gameClassifyList[1]
            }
        }
        //设置游戏描述
        holder.gameDescText.text = bean.desc
        //设置玩过人数
        holder.playedCountText.text = "${bean.playerNum}人玩过"
        //设置游戏点赞人数
        holder.thumbsUpCountText.text = CommonUtil.formatCount(bean.likeNum)
        //设置游戏评论人数
        holder.commentCountText.text = CommonUtil.formatCount(bean.commentNum)
        //设置游戏分享人数
        holder.shareCountText.text = CommonUtil.formatCount(bean.shareNum)
        //设置游戏大小
        holder.gameSizeText.text = bean.gameSize

        Log.e("onBindViewHolder", bean.videoUrl)


        // Any isLike value other than 1 or 2 leaves the icon as the previous bind set it.
        if (bean.isLike == 1) {
            //未点赞点赞
            holder.thumbsUpIcon.setBackgroundResource(R.mipmap.video_thumbs_up_default)
        } else if (bean.isLike == 2) {
            //已点赞
            holder.thumbsUpIcon.setBackgroundResource(R.mipmap.video_thumbs_up)
        }

        //设置点赞按钮点击监听器
        holder.thumbsUpContainer.setOnClickListener {
            // Rapid repeat taps are dropped, so one burst of taps sends at most one login check
            // and one like or unlike request.
            if (CommonUtil.isFastClick()) return@setOnClickListener
            //登录后才能点赞
            checkLoginAndSync(1, bean, holder)
        }
        //设置评论按钮点击监听器
        holder.commentContainer.setOnClickListener {
            if (CommonUtil.isFastClick()) return@setOnClickListener
            // The event carries the game id, not the video id, along with the current comment
            // count and this provider's tag.
            EventBus.getDefault().post(VideoCommentShowEvent(bean.gameId, bean.commentNum, tag))
        }
        //设置分享按钮点击监听器
        holder.shareContainer.setOnClickListener {
            if (CommonUtil.isFastClick()) return@setOnClickListener
            // The share count view and the item view are passed on, so the share step can draw
            // against this item.
            shareVideo(bean, holder.shareCountText, holder.itemView)
        }

        //设置喜欢控件触摸监听器
        holder.heartView.setOnTouchListener(MyClickListener(object : MyClickListener.MyClickCallBack {
            // Double-tap uses action 2, which only likes and never unlikes. It also does not open
            // login when the login check fails.
            override fun onDoubleClick() {
                //登录后点赞
                checkLoginAndSync(2, bean, holder)
            }

            // A single tap only posts an event; this provider does not handle it.
            override fun onSingleClick() {
                EventBus.getDefault().post(SimpleClickEvent())
            }

            // A long press is logged and has no other effect.
            override fun onLongClick() {
                L.log(className, "执行了长按操作")
            }
        }))


        //设置游戏标签
        holder.gameTagView.clearTags()
        // Tags are cleared just before this, so a reused holder does not keep the previous game's
        // labels. Only labels with gtype 1 are shown.
        if (bean.gameLabel != null) {
            for (label in bean.gameLabel) {
                // The colours are stored without a leading hash and get one here, so font_color
                // "FF5500" is passed as "#FF5500".
                if (label.gtype == 1) {
                    holder.gameTagView.addTag(label.name, "#" + label.font_color,
                        "#" + label.bg_color)
                }
            }
        }
        // Called even when no tag was added, so an empty list still replaces what the view showed
        // before.
        holder.gameTagView.showTags()
        // Opens the detail page by gameId; the fast-click guard keeps a double tap from starting
        // it twice.
        holder.gameInfoContainer.setOnClickListener {
            if (CommonUtil.isFastClick()) return@setOnClickListener
            //跳转到游戏详情页面
            GameDetailActivity.start(context, bean.gameId)
        }
        // Hands this game's id and a listener to DownloadHelper, which reports back through the
        // callbacks below. prepareDown is the step that can lead to a new download being started.
        holder.downloadStatusRl.setOnClickListener {
            //游戏下载
            DownloadHelper.onDownloadClick(bean.gameId, object : ApklDownloadListener<BaseDownloadTask>{
                // Applies only if the holder still shows a video with the same downUrl. The
                // percent and the bar value are both read from TasksManager by task id, so 42
                // appears as "42%".
                override fun pending(tasksManagerModel: TasksManagerModel, soFar: Int, total: Int) {
                    // The tag is cast without a check. It always holds a GameVideoBean once bind
                    // has run, because bind sets it before this listener is attached.
                    if ((holder.itemView.tag as GameVideoBean).downUrl == bean.downUrl) {
                        holder.downloadStatusContainer.visibility = View.VISIBLE
                        holder.downloadIcon.visibility = View.GONE
                        holder.pauseIcon.visibility = View.GONE
                        holder.downloadProgressText.visibility = View.VISIBLE
                        holder.downloadProgressBar.visibility = View.VISIBLE
                        holder.downloadProgressText.text = TasksManager.getInstance().getPercent(tasksManagerModel.id).toString() + "%"
                        holder.downloadProgressBar.setValue(TasksManager.getInstance().getProgress(tasksManagerModel.id))
                    }
                }

                // Shows the full bar and the status text from TasksManager for this game.
                override fun installed() {
                    holder.downloadStatusContainer.visibility = View.VISIBLE
                    holder.downloadIcon.visibility = View.GONE
                    holder.pauseIcon.visibility = View.GONE
                    holder.downloadProgressText.visibility = View.VISIBLE
                    holder.downloadProgressBar.visibility = View.VISIBLE
                    holder.downloadProgressText.text = TasksManager.getInstance().getStatusText(bean.gameId)
                    holder.downloadProgressBar.setValue(100)
                }

                override fun progress(tasksManagerModel: TasksManagerModel, soFar: Int, total: Int) {
                    if ((holder.itemView.tag as GameVideoBean).downUrl != bean.downUrl) return
                    holder.downloadStatusContainer.visibility = View.VISIBLE
                    holder.downloadIcon.visibility = View.GONE
                    holder.pauseIcon.visibility = View.GONE
                    holder.downloadProgressText.visibility = View.VISIBLE
                    holder.downloadProgressBar.visibility = View.VISIBLE
                    holder.downloadProgressText.text = TasksManager.getInstance().getPercent(tasksManagerModel.id).toString() + "%"
                    holder.downloadProgressBar.setValue(TasksManager.getInstance().getProgress(tasksManagerModel.id))
                }

                // A paused task shows the pause icon and the bar but hides the percent text.
                override fun paused(tasksManagerModel: TasksManagerModel, soFar: Int, total: Int) {
                    if ((holder.itemView.tag as GameVideoBean).downUrl == bean.downUrl) {
                        holder.downloadStatusContainer.visibility = View.VISIBLE
                        holder.downloadIcon.visibility = View.GONE
                        holder.pauseIcon.visibility = View.VISIBLE
                        holder.downloadProgressText.visibility = View.GONE
                        holder.downloadProgressBar.visibility = View.VISIBLE
                        holder.downloadProgressBar.setValue(TasksManager.getInstance().getProgress(tasksManagerModel.id))
                    }
                }

                // Returns to the plain download icon with the status container hidden.
                override fun idle() {
                    holder.downloadStatusContainer.visibility = View.GONE
                    holder.downloadIcon.visibility = View.VISIBLE
                }

                // Wi-Fi downloads go ahead at once. On a mobile network a download starts without
                // asking only when confirmRequired is false; otherwise the user must confirm
                // first.
                override fun prepareDown(tasksManagerModel: TasksManagerModel?, confirmRequired: Boolean) {
                    if (!BaseAppUtil.isWifiConnected(BaseApplication.getInstance())) {
                        if (confirmRequired) {
                            L.log(className, "现在是4G网络,不允许下载")
                            // Cancel leaves everything as it was: no model is created and no
                            // download starts.
                            DownloadTipDialogUtil().show(context, object : DownloadTipDialogUtil.ButtonClickListener{
                                override fun cancel() {
                                }

                                // confirmRequired is passed on unchanged, so a model built after
                                // this confirmation still records mobile download as not allowed
                                // (0).
                                override fun confirm() {
                                    updateDownloadState(bean, tasksManagerModel, confirmRequired, holder)
                                }

                            })
                        } else {
                            // No prompt is shown because confirmRequired is false.
                            L.log(className, "现在是4G网络,允许下载")
                            updateDownloadState(bean, tasksManagerModel, confirmRequired, holder)
                        }
                    } else {
                        L.log(className, "现在是wifi网络,允许下载")
                        updateDownloadState(bean, tasksManagerModel, confirmRequired, holder)
                    }
                }

                // Shows the full bar and TasksManager's status text when the holder still shows
                // this bean. It also notifies the server of the download.
                override fun completed(tasksManagerModel: TasksManagerModel) {
                    if ((holder.itemView.tag as GameVideoBean).downUrl == bean.downUrl) {
                        holder.downloadStatusContainer.visibility = View.VISIBLE
                        holder.downloadIcon.visibility = View.GONE
                        holder.pauseIcon.visibility = View.GONE
                        holder.downloadProgressText.visibility = View.VISIBLE
                        holder.downloadProgressBar.visibility = View.VISIBLE
                        holder.downloadProgressText.text = TasksManager.getInstance().getStatusText(tasksManagerModel.gameId)
                        holder.downloadProgressBar.setValue(100)
                        // A server notice is sent from this callback as well as from the bind-time
                        // listener's completed callback.
                        videoDownloadNotify()
                        // The user id is used when LoginControl reports a non-zero id; otherwise
                        // the device id is used.
                        val map = HashMap<String, String>()
                        if (LoginControl.getUserId() != 0) {
                            map["userid"] = "${LoginControl.getUserId()}"
                        } else {
                            // If reading the device id throws, a fixed fallback string is stored
                            // under deviceId instead.
                            try {
                                val deviceId = PhoneUtil.getDeviceId(BaseApplication.getInstance())
                                map["deviceId"] = deviceId
                            } catch (e: Exception) {
                                map["deviceId"] = "02:00:00:00:00:00"
                            }
                        }
                        map["gameId"] = "${bean.gameId}"
                        map["gameName"] = "${bean.gameName}"
                    }
                }

                // On error the status text comes from TasksManager by gameId, and the bar keeps
                // the task's last progress.
                override fun error(tasksManagerModel: TasksManagerModel, e: Throwable) {
                    if ((holder.itemView.tag as GameVideoBean).downUrl != bean.downUrl) return
                    holder.downloadStatusContainer.visibility = View.VISIBLE
                    holder.downloadIcon.visibility = View.GONE
                    holder.pauseIcon.visibility = View.GONE
                    holder.downloadProgressText.visibility = View.VISIBLE
                    holder.downloadProgressBar.visibility = View.VISIBLE
                    holder.downloadProgressText.text = TasksManager.getInstance().getStatusText(tasksManagerModel.gameId)
                    holder.downloadProgressBar.setValue(TasksManager.getInstance().getProgress(tasksManagerModel.id))
                }
            })
        }
        // Registered on every bind, keyed by gameId, so a download that is already running updates
        // this holder even though the user never tapped it in this bind. The downUrl tag checks
        // stop it from drawing onto a holder now bound to a different video.
        TasksManager.getInstance().addDownloadListener(bean.gameId, object : ApklDownloadListener<BaseDownloadTask> {
            override fun installed() {
                holder.downloadStatusContainer.visibility = View.VISIBLE
                holder.downloadIcon.visibility = View.GONE
                holder.pauseIcon.visibility = View.GONE
                holder.downloadProgressText.visibility = View.VISIBLE
                holder.downloadProgressBar.visibility = View.VISIBLE
                holder.downloadProgressText.text = TasksManager.getInstance().getStatusText(bean.gameId)
                holder.downloadProgressBar.setValue(100)
            }

            override fun pending(tasksManagerModel: TasksManagerModel, soFar: Int, total: Int) {
                // pending, progress, paused, completed and error update the holder only when the
                // tag's downUrl still matches this bean, so a holder reused for another video is
                // not overwritten by this game's task.
                if ((holder.itemView.tag as GameVideoBean).downUrl == bean.downUrl) {
                    holder.downloadStatusContainer.visibility = View.VISIBLE
                    holder.downloadIcon.visibility = View.GONE
                    holder.pauseIcon.visibility = View.GONE
                    holder.downloadProgressText.visibility = View.VISIBLE
                    holder.downloadProgressBar.visibility = View.VISIBLE
                    holder.downloadProgressText.text = TasksManager.getInstance().getPercent(tasksManagerModel.id).toString() + "%"
                    holder.downloadProgressBar.setValue(TasksManager.getInstance().getProgress(tasksManagerModel.id))
                }
            }

            override fun progress(tasksManagerModel: TasksManagerModel, soFar: Int, total: Int) {
                if ((holder.itemView.tag as GameVideoBean).downUrl != bean.downUrl) return
                holder.downloadStatusContainer.visibility = View.VISIBLE
                holder.downloadIcon.visibility = View.GONE
                holder.pauseIcon.visibility = View.GONE
                holder.downloadProgressText.visibility = View.VISIBLE
                holder.downloadProgressBar.visibility = View.VISIBLE
                holder.downloadProgressText.text = TasksManager.getInstance().getPercent(tasksManagerModel.id).toString() + "%"
                holder.downloadProgressBar.setValue(TasksManager.getInstance().getProgress(tasksManagerModel.id))
            }

            override fun paused(tasksManagerModel: TasksManagerModel, soFar: Int, total: Int) {
                if ((holder.itemView.tag as GameVideoBean).downUrl == bean.downUrl) {
                    holder.downloadStatusContainer.visibility = View.VISIBLE
                    holder.downloadIcon.visibility = View.GONE
                    holder.pauseIcon.visibility = View.VISIBLE
                    holder.downloadProgressText.visibility = View.GONE
                    holder.downloadProgressBar.visibility = View.VISIBLE
                    holder.downloadProgressBar.setValue(TasksManager.getInstance().getProgress(tasksManagerModel.id))
                }
            }

            override fun idle() {
                holder.downloadStatusContainer.visibility = View.GONE
                holder.downloadIcon.visibility = View.VISIBLE
            }

            // Unlike the click listener, this prepareDown only shows the idle look and starts
            // nothing. Starting a download is left to the click path.
            override fun prepareDown(tasksManagerModel: TasksManagerModel?, confirmRequired: Boolean) {
                holder.downloadStatusContainer.visibility = View.GONE
                holder.downloadIcon.visibility = View.VISIBLE
            }

            // Only this listener both sends the server notice and logs the
            // "_download_complated_in_video" analytics event, with the user or device id, gameId
            // and gameName.
            override fun completed(tasksManagerModel: TasksManagerModel) {
                if ((holder.itemView.tag as GameVideoBean).downUrl == bean.downUrl) {
                    holder.downloadStatusContainer.visibility = View.VISIBLE
                    holder.downloadIcon.visibility = View.GONE
                    holder.pauseIcon.visibility = View.GONE
                    holder.downloadProgressText.visibility = View.VISIBLE
                    holder.downloadProgressBar.visibility = View.VISIBLE
                    holder.downloadProgressText.text = TasksManager.getInstance().getStatusText(tasksManagerModel.gameId)
                    holder.downloadProgressBar.setValue(100)
                    // Runs only when the tag still matches this bean, so a completion that arrives
                    // after the holder was rebound sends no notice from here.
                    videoDownloadNotify()
                    val map = HashMap<String, String>()
                    if (LoginControl.getUserId() != 0) {
                        map["userid"] = "${LoginControl.getUserId()}"
                    } else {
                        try {
                            val deviceId = PhoneUtil.getDeviceId(BaseApplication.getInstance())
                            map["deviceId"] = deviceId
                        } catch (e: Exception) {
                            map["deviceId"] = "02:00:00:00:00:00"
                        }
                    }
                    map["gameId"] = "${bean.gameId}"
                    map["gameName"] = "${bean.gameName}"
                    // The event name is kept exactly as written, so the analytics dashboards still
                    // match it.
                    MobclickAgent.onEvent(BaseApplication.getInstance(), "_download_complated_in_video", map)
                }
            }

            override fun error(tasksManagerModel: TasksManagerModel, e: Throwable) {
                if ((holder.itemView.tag as GameVideoBean).downUrl != bean.downUrl) return
                holder.downloadStatusContainer.visibility = View.VISIBLE
                holder.downloadIcon.visibility = View.GONE
                holder.pauseIcon.visibility = View.GONE
                holder.downloadProgressText.visibility = View.VISIBLE
                holder.downloadProgressBar.visibility = View.VISIBLE
                holder.downloadProgressText.text = TasksManager.getInstance().getStatusText(tasksManagerModel.gameId)
                holder.downloadProgressBar.setValue(TasksManager.getInstance().getProgress(tasksManagerModel.id))
            }
        })
        // Read after both listeners are set up, to draw the state that already exists when the
        // item appears. Per the comments below, 100 shows the download icon, 102 and 103 show
        // progress views, and 104 or 105 show a full bar.
        val downloadStatus = TasksManager.getInstance().getStatus(bean.gameId)
        L.log(className, "下载游戏状态是 --> $downloadStatus  ${TasksManager.statusNames[downloadStatus]}")
        L.log(className, "下载游戏id是 --> ${bean.gameId}")
        L.log(className, "下载游戏名称是 --> ${bean.gameName}")
        // Any status not listed changes no visibility, so the views keep whatever a previous bind
        // of this holder set.
        when (downloadStatus) {
            100 -> {
                //未安装
                holder.downloadStatusContainer.visibility = View.GONE
                holder.downloadIcon.visibility = View.VISIBLE
            }

            102 -> {
                //等待中
                holder.downloadStatusContainer.visibility = View.VISIBLE
                holder.downloadIcon.visibility = View.GONE
                holder.pauseIcon.visibility = View.GONE
                holder.downloadProgressText.visibility = View.VISIBLE
                holder.downloadProgressBar.visibility = View.VISIBLE
            }

            103 -> {
                //暂停中
                holder.downloadStatusContainer.visibility = View.VISIBLE
                holder.downloadIcon.visibility = View.GONE
                holder.pauseIcon.visibility = View.VISIBLE
                holder.downloadProgressText.visibility = View.GONE
                holder.downloadProgressBar.visibility = View.VISIBLE
            }

            // Both statuses look the same here; the text from getStatusText is what tells them
            // apart.
            104, 105 -> {
                //已完成,已安装
                holder.downloadStatusContainer.visibility = View.VISIBLE
                holder.downloadIcon.visibility = View.GONE
                holder.pauseIcon.visibility = View.GONE
                holder.downloadProgressText.visibility = View.VISIBLE
                holder.downloadProgressBar.visibility = View.VISIBLE
                holder.downloadProgressText.text = TasksManager.getInstance().getStatusText(bean.gameId)
                holder.downloadProgressBar.setValue(100)
            }

            else -> {
            }
        }
    }

    /**
     * Mirrors likeVideo, posting to video/dislike with the same JSON body. On status 1 the icon
     * goes back to the default, likeNum drops by one and isLike becomes 1.
     */
    private fun dislikeVideo(bean: GameVideoBean, thumbsUpIcon: ImageView, thumbsUpCountText: TextView) {
        val videoLikeRequestBean = VideoLikeRequestBean(bean.id)
        val jsonStr = GsonUtil.getGson().toJson(videoLikeRequestBean)
        val httpParamsBuild = HttpParamsBuild(jsonStr)
        val httpCallback = object : HttpCallbackDecode<OptStatusBean>(context, httpParamsBuild.authkey) {
            override fun onDataSuccess(data: OptStatusBean) {
                if (data.status == 1) {
                    //取消点赞成功
                    thumbsUpIcon.setBackgroundResource(R.mipmap.video_thumbs_up_default)
                    // Like likeVideo, the new count is shown as formatted by CommonUtil, so 13
                    // becomes "13" after 14 is reduced by one.
                    bean.likeNum -= 1
                    thumbsUpCountText.text = CommonUtil.formatCount(bean.likeNum)
                    bean.isLike = 1
                    EventBus.getDefault().post(HistoryVideoEvent())
                }
            }

            override fun onDataSuccess(data: OptStatusBean, code: String, msg: String) {
                super.onDataSuccess(data, code, msg)
            }

            override fun onFailure(code: String, msg: String) {
                L.log("RecommendVideoProvider", code + " " + msg)
            }
        }
        httpCallback.setShowTs(false)
        httpCallback.setLoadingCancel(false)
        httpCallback.setShowLoading(false)
        RxVolley.post(AppApi.getUrl("video/dislike"),
            httpParamsBuild.getHttpParams(), httpCallback)
    }

    /**
     * Asks the server for share content for this video id. The share sheet opens only when both
     * the result and its data are non-null; otherwise nothing happens.
     */
    private fun shareVideo(bean: GameVideoBean, shareCountText: TextView, shareView: View) {
        val params = AppApi.getCommonHttpParams("share/video")
        params.put("videoId", "${bean.id}")
        val request = NetRequest.with(this)
        request.setParams(params)
        request.send(AppApi.getUrl("share/video"), object : HttpJsonCallBackDialog<ShareResultBean>() {
            override fun onDataSuccess(result: ShareResultBean?) {
                // A null result or null data is ignored silently, with no error shown.
                if (result != null && result.data != null) {
                    ShareVideoUtil().share(context, shareView, result.data, bean.id, shareCountText)
                }
            }
        })
    }

    /**
     * 更新下载状态
     */
    private fun updateDownloadState(bean: GameVideoBean, tasksModel: TasksManagerModel?, confirmRequired: Boolean, holder: ViewHolder) {
        // Takes the task model from TasksManager when there is one. Otherwise it builds a new
        // model from the bean, with everything DownloadHelper.startDownload needs: id, icon, name,
        // description, URL and the mobile-network flag.
        var model = tasksModel
        // A null model means no task exists yet, so the bean is the only source for the game's
        // details.
        if (model == null) {
            model = TasksManagerModel()
            model.setGameId(bean.gameId)
            model.setGameIcon(bean.icon)
            model.setGameName(bean.gameName)
            // 0 when confirmation was required and 1 when it was not; only a newly created model
            // gets this flag here.
            model.setMobileDownloadAllowed(if (confirmRequired) 0 else 1)
            model.setGameDesc(bean.desc)
            model.setDownloadUrl(bean.downUrl)
        }
        // Before starting, shows the bar with the text and both icons hidden, and fills them from
        // TasksManager by gameId and model id.
        holder.downloadStatusContainer.visibility = View.VISIBLE
        holder.downloadProgressBar.visibility = View.VISIBLE
        holder.downloadProgressText.visibility = View.GONE
        holder.pauseIcon.visibility = View.GONE
        holder.downloadIcon.visibility = View.GONE
        holder.downloadProgressText.text = TasksManager.getInstance().getStatusText(model.gameId)
        holder.downloadProgressBar.setValue(TasksManager.getInstance().getProgress(model.id))
        // The download begins only after the views are switched to progress, so the first progress
        // callback updates views that are already shown.
        DownloadHelper.startDownload(model)
        // The same user-or-device map is built as in the completed callbacks, but under the event
        // name "_download_in_video", and it is logged on every start.
        val map = HashMap<String, String>()
        if (LoginControl.getUserId() != 0) {
            map["userid"] = "${LoginControl.getUserId()}"
        } else {
            try {
                val deviceId = PhoneUtil.getDeviceId(BaseApplication.getInstance())
                map["deviceId"] = deviceId
            } catch (e: Exception) {
                // A failed device-id lookup still produces an event, with the fixed fallback
                // string as deviceId.
                map["deviceId"] = "02:00:00:00:00:00"
            }
        }
        map["gameId"] = "${bean.gameId}"
        map["gameName"] = "${bean.gameName}"
        MobclickAgent.onEvent(BaseApplication.getInstance(), "_download_in_video", map)
    }

    /**
     * 发送网络请求验证用户是否登录
     */
    private fun checkLoginAndSync(action: Int, bean: GameVideoBean, holder: ViewHolder) {

        // The request body is an empty CommPageRequstBean; the call only checks that the session
        // is logged in, and the chosen action runs in its success callback.
        val commPageRequestBean = CommPageRequstBean()
        val jsonStr = GsonUtil.getGson().toJson(commPageRequestBean)
        val httpParamsBuild = HttpParamsBuild(jsonStr)
        // The extra true argument is passed to HttpCallbackDecode's constructor, unlike the like
        // and dislike callbacks, which pass none.
        val httpCallback = object : HttpCallbackDecode<Any>(context, httpParamsBuild.authkey, true) {
            override fun onDataSuccess(data: Any) {
                // The action decides what a successful login check does. 1 is the like button,
                // which toggles between like and unlike on isLike. 2 is the double-tap, which only
                // likes. Any other value does nothing.
                when (action) {

                    1 -> {
                        //点击点赞按钮
                        if (bean.isLike == 1) {
                            //未点赞点赞
                            likeVideo(bean, holder.thumbsUpIcon, holder.thumbsUpCountText)
                        } else if (bean.isLike == 2) {
                            //已点赞,取消点赞
                            dislikeVideo(bean, holder.thumbsUpIcon, holder.thumbsUpCountText)
                        }
                    }

                    // Double-tapping an already liked video (isLike 2) sends nothing, so repeated
                    // double-taps never unlike it.
                    2 -> {
                        //双击只点赞
                        if (bean.isLike == 1) {
                            likeVideo(bean, holder.thumbsUpIcon, holder.thumbsUpCountText)
                        }
                    }

                }
            }

            // A failed login check is logged for both actions, but only the like button (action 1)
            // opens the login flow. A double-tap fails without any prompt.
            override fun onFailure(code: String, msg: String) {
                L.log(className, "$code $msg")
                // The false flag is passed as is to startAuthLogin.
                if (action == 1) {
                    AuthLoginUtil.getInstance().startAuthLogin(context, false)
                }
            }
        }
        // This is the only callback in the class that calls setShowTs(true); the like, dislike and
        // bind paths pass false.
        httpCallback.setShowTs(true)
        httpCallback.setLoadingCancel(false)
        httpCallback.setShowLoading(false)
        RxVolley.post(AppApi.getUrl("user/isLogin"),
            httpParamsBuild.getHttpParams(), httpCallback)
    }

    /**
     * Views are looked up once per holder and reused across binds. The lookups throw if the layout's
     * view types differ from the ones named here.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every field here is a non-null lookup done once in the constructor. An id missing from
         * the inflated layout would give null, and the first use would then fail.
         */
        val danmakuView = itemView.findViewById<DanmakuView>(R.id.mDanmakuView)
        val heartView = itemView.findViewById<Love>(R.id.heart)
        val videoProgress = itemView.findViewById<ProgressBar>(R.id.pb_video_progress)
        val loadingBar = itemView.findViewById<SmoothProgressBar>(R.id.video_loading)

        val gameInfoContainer = itemView.findViewById<LinearLayout>(R.id.ll_game_info_container)
        val gameIcon = itemView.findViewById<ImageView>(R.id.iv_game_icon)
        val gameNameText = itemView.findViewById<TextView>(R.id.tv_game_name)
        val vipLevelText = itemView.findViewById<TextView>(R.id.tv_vip_level)
        val gameDescText = itemView.findViewById<TextView>(R.id.tv_game_des)
        val gameTypeText = itemView.findViewById<TextView>(R.id.tv_game_type)
        val playedCountText = itemView.findViewById<TextView>(R.id.tv_played_count)
        val gameTagView = itemView.findViewById<RebateGameTagView>(R.id.gameTagView)
        /**
         * This outer layout receives the download click, while downloadStatusContainer inside it
         * is what the callbacks show and hide.
         */
        val downloadStatusRl = itemView.findViewById<RelativeLayout>(R.id.rl_download_status_container)
        /**
         * Hidden in the idle state and shown for pending, paused, completed, installed and error,
         * always together with hiding downloadIcon.
         */
        val downloadStatusContainer = itemView.findViewById<RelativeLayout>(R.id.download_status_container)
        val downloadIcon = itemView.findViewById<ImageView>(R.id.iv_download)
        /**
         * Receives 0–100 style values from TasksManager.getProgress, and is set to 100 for
         * completed or installed games.
         */
        val downloadProgressBar = itemView.findViewById<RoundProgressBar>(R.id.rpb_game_download)
        val downloadProgressText = itemView.findViewById<TextView>(R.id.tv_download_progress)
        val pauseIcon = itemView.findViewById<ImageView>(R.id.iv_pause)


        val gameSizeText = itemView.findViewById<TextView>(R.id.tv_game_size)

        //底部
        val bottomContainer = itemView.findViewById<LinearLayout>(R.id.ll_bottom_container)
        /**
         * The click target for the like button; thumbsUpIcon and thumbsUpCountText inside it are
         * what the like and unlike callbacks change.
         */
        val thumbsUpContainer = itemView.findViewById<LinearLayout>(R.id.ll_thumbs_up_container)
        val thumbsUpIcon = itemView.findViewById<ImageView>(R.id.iv_thumbs_up)
        val thumbsUpCountText = itemView.findViewById<TextView>(R.id.tv_video_thumbs_up_count)
        val commentContainer = itemView.findViewById<LinearLayout>(R.id.ll_comment_container)
        val commentCountText = itemView.findViewById<TextView>(R.id.tv_video_comment_count)
        val shareContainer = itemView.findViewById<LinearLayout>(R.id.ll_share_container)
        val shareCountText = itemView.findViewById<TextView>(R.id.tv_video_share_count)
        val downloadContainer = itemView.findViewById<LinearLayout>(R.id.ll_download_container)

        val centerStartIcon = itemView.findViewById<ImageView>(R.id.center_start)
        val coverImage = itemView.findViewById<ImageView>(R.id.iv_cover)
    }
}
