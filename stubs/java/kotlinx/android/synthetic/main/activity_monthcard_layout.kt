// Stand-in for kotlin-android-extensions' synthetic view accessors of activity_monthcard_layout.
package kotlinx.android.synthetic.main.activity_monthcard_layout

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quasanex.app.huov7.R
import com.quasanex.app.huov7.view.LoadStatusView

/**
 * Each getter here calls findViewById again on every read and throws a NullPointerException when
 * the id is absent. kotlin-android-extensions instead caches found views in the activity and gives
 * null for a missing one.
 */
val Activity.loadview: LoadStatusView get() = findViewById<LoadStatusView>(R.id.loadview)!!
val Activity.riv_head_img: ImageView get() = findViewById<ImageView>(R.id.riv_head_img)!!
val Activity.iv_titleLeft: View get() = findViewById<View>(R.id.iv_titleLeft)!!
val Activity.monthcard_userinfo: View get() = findViewById<View>(R.id.monthcard_userinfo)!!
val Activity.monthcard_notbuy: View get() = findViewById<View>(R.id.monthcard_notbuy)!!
val Activity.tv_buy_record: View get() = findViewById<View>(R.id.tv_buy_record)!!
val Activity.tv_record: View get() = findViewById<View>(R.id.tv_record)!!
val Activity.tv_buy_monthcard: View get() = findViewById<View>(R.id.tv_buy_monthcard)!!
val Activity.tv_renewal: View get() = findViewById<View>(R.id.tv_renewal)!!
val Activity.tv_titleName: TextView get() = findViewById<TextView>(R.id.tv_titleName)!!
val Activity.tv_nick_name: TextView get() = findViewById<TextView>(R.id.tv_nick_name)!!
val Activity.tv_validity_time: TextView get() = findViewById<TextView>(R.id.tv_validity_time)!!
val Activity.tv_buy_count: TextView get() = findViewById<TextView>(R.id.tv_buy_count)!!
val Activity.tv_extra_amount: TextView get() = findViewById<TextView>(R.id.tv_extra_amount)!!
val Activity.tv_get: TextView get() = findViewById<TextView>(R.id.tv_get)!!
val Activity.tv_week_card_name: TextView get() = findViewById<TextView>(R.id.tv_week_card_name)!!
val Activity.tv_week_total_count: TextView get() = findViewById<TextView>(R.id.tv_week_total_count)!!
val Activity.tv_week_auto_count: TextView get() = findViewById<TextView>(R.id.tv_week_auto_count)!!
val Activity.tv_week_day_count: TextView get() = findViewById<TextView>(R.id.tv_week_day_count)!!
val Activity.tv_weekcard_price: TextView get() = findViewById<TextView>(R.id.tv_weekcard_price)!!
val Activity.tv_month_card_name: TextView get() = findViewById<TextView>(R.id.tv_month_card_name)!!
val Activity.tv_month_total_count: TextView get() = findViewById<TextView>(R.id.tv_month_total_count)!!
val Activity.tv_month_auto_count: TextView get() = findViewById<TextView>(R.id.tv_month_auto_count)!!
val Activity.tv_month_day_count: TextView get() = findViewById<TextView>(R.id.tv_month_day_count)!!
val Activity.tv_monthcard_price: TextView get() = findViewById<TextView>(R.id.tv_monthcard_price)!!
