// Stand-in for kotlin-android-extensions' synthetic view accessors of activity_coupon.
package kotlinx.android.synthetic.main.activity_coupon

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.flyco.tablayout.SlidingTabLayout
import com.liang530.views.viewpager.SViewPager
import com.quasanex.app.huov7.R

/**
 * Each read calls findViewById again and throws if the id is absent, whereas the plugin caches
 * found views and gives null.
 */
val Activity.iv_titleLeft: ImageView get() = findViewById<ImageView>(R.id.iv_titleLeft)!!
val Activity.tv_titleName: TextView get() = findViewById<TextView>(R.id.tv_titleName)!!
val Activity.tv_titleRight: TextView get() = findViewById<TextView>(R.id.tv_titleRight)!!
val Activity.viewpager: SViewPager get() = findViewById<SViewPager>(R.id.viewpager)!!
val Activity.tablayout: SlidingTabLayout get() = findViewById<SlidingTabLayout>(R.id.tablayout)!!
