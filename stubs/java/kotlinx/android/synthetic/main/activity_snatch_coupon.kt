// Stand-in for kotlin-android-extensions' synthetic view accessors of activity_snatch_coupon.
package kotlinx.android.synthetic.main.activity_snatch_coupon

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.quasanex.app.huov7.R

/**
 * Each read looks the view up anew and throws when absent, unlike the plugin's cached, nullable
 * lookup.
 */
val Activity.iv_titleLeft: ImageView get() = findViewById<ImageView>(R.id.iv_titleLeft)!!
val Activity.tv_titleName: TextView get() = findViewById<TextView>(R.id.tv_titleName)!!
val Activity.tv_titleRight: TextView get() = findViewById<TextView>(R.id.tv_titleRight)!!
val Activity.recyclerView: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView)!!
val Activity.swrefresh: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.swrefresh)!!
val Activity.appBarLayout: AppBarLayout get() = findViewById<AppBarLayout>(R.id.appBarLayout)!!
