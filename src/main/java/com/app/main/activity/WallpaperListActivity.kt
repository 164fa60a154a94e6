/*
 * Shows a two-column grid of wallpapers for one category, whose label arrives as the
 * "wallpaper_type" intent extra and is also used as the screen title. initView reads that label
 * and creates the adapter, then initData fills the adapter from getWallpaperImage, which matches
 * the label and builds ten image entries for it. Tapping an item first runs loadGGIn, and its
 * callback opens WallpaperDetailActivity with that item. The activity also writes two boolean
 * flags to PrefsStore, one on setup and one on every pause.
 */
package com.app.main.activity

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveto.common.loadGGIn
import com.welveto.common.loadNative
import com.app.ui.base.BaseActivity
import com.zaldanor.singing.bobo.R
import com.zaldanor.singing.bobo.ui.wallpaper.adapter.WallpaperListAdapter
import com.zaldanor.singing.bobo.ui.wallpaper.bean.WallPaperBean
import com.valviria.util.LayoutUtil
import com.valviria.util.PrefsStore

class WallpaperListActivity : BaseActivity() {
    /**
     * Initial label only; initView overwrites it from the intent before initData reads it.
     */
    private var wallpaperType = "城市风光"
    private var wallpaperListAdapter: WallpaperListAdapter? = null
    override fun setLayoutId(): Int {
        return R.layout.yvtvjo_amvre_jdefzj
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so the flag is true after the first time this screen leaves the
        // foreground.
        PrefsStore.set("isFirst",true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadNative(this, findViewById<FrameLayout>(R.id.kaa_dublade_mtsvaoe_bvfqw))
        PrefsStore.set("is_wall",true)
        LayoutUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.axbp_szft_evkfhq_okzvxa))
        LayoutUtil.darkMode(this, true)
        // getStringExtra can return null; toString() then yields text that matches no category in
        // getWallpaperImage.
        wallpaperType = intent.getStringExtra("wallpaper_type").toString()
        findViewById<TextView>(R.id.wixcx_cnjt_mwmvh).text = wallpaperType
        findViewById<ImageView>(R.id.qkxh_aqlzor_xactnnx_oqdfx).setOnClickListener {
            finish()
        }

        // Two columns per row; the same RecyclerView is looked up again below to attach the
        // adapter.
        findViewById<RecyclerView>(R.id.tvrwi_znce_cnuiu)?.layoutManager =
            GridLayoutManager(this, 2)

        // The adapter must exist before initData runs; if it is still null there, the ?. call
        // skips setList and the grid stays empty.
        wallpaperListAdapter = WallpaperListAdapter().apply {
            // The tapped item reaches the detail screen only through the loadGGIn callback, so the
            // screen opens only when that callback is invoked.
            then = {
                loadGGIn(this@WallpaperListActivity) {
                    WallpaperDetailActivity.actionStart(this@WallpaperListActivity, it)
                }
            }
        }
        findViewById<RecyclerView>(R.id.tvrwi_znce_cnuiu)?.adapter = wallpaperListAdapter
    }

    override fun initData() {
        // Replaces the adapter's contents with the list for the current wallpaperType.
        wallpaperListAdapter?.setList(getWallpaperImage())

    }

    /**
     * Each known label gets a fixed parentId (0 to 5 in branch order) and ten entries with id
     * 1..10, where the id is also the image file number. For example, the third category at index
     * 4 gives parentId 2, id 4 and a URL ending in "/4.jpg".
     */
    private fun getWallpaperImage(): ArrayList<WallPaperBean> {
        var wallpaperImage: ArrayList<WallPaperBean> = arrayListOf()
        // Labels must match exactly; any other value hits no branch and leaves the list empty.
        when (wallpaperType) {
            "日月星辰" -> {
                for (index in 1..10) {
                    wallpaperImage.add(
                        WallPaperBean(
                            parentId = 0,
                            id = index,
                            "",
                            url = "https://cdn.example/wallpaper-20250401/SunMoonandStars/$index.jpg"
                        )
                    )
                }
            }

            "花花世界" -> {
                for (index in 1..10) {
                    wallpaperImage.add(
                        WallPaperBean(
                            parentId = 1,
                            id = index,
                            "",
                            url = "https://cdn.example/wallpaper-20250401/HuahuaWorld/$index.jpg"
                        )
                    )
                }
            }

            "几何抽象" -> {
                for (index in 1..10) {
                    wallpaperImage.add(
                        WallPaperBean(
                            parentId = 2,
                            id = index,
                            "",
                            url = "https://cdn.example/wallpaper-20250401/GeometricAbstraction/$index.jpg"
                        )
                    )
                }
            }

            "摆件静物" -> {
                for (index in 1..10) {
                    wallpaperImage.add(
                        WallPaperBean(
                            parentId = 3,
                            id = index,
                            "",
                            url = "https://cdn.example/wallpaper-20250401/StillLife/$index.jpg"
                        )
                    )
                }
            }

            "男神女神" -> {
                for (index in 1..10) {
                    wallpaperImage.add(
                        WallPaperBean(
                            parentId = 4,
                            id = index,
                            "",
                            url = "https://cdn.example/wallpaper-20250401/GodsGoddesses/$index.jpg"
                        )
                    )
                }
            }

            "卡通动漫" -> {
                for (index in 1..10) {
                    wallpaperImage.add(
                        WallPaperBean(
                            parentId = 5,
                            id = index,
                            "",
                            url = "https://cdn.example/wallpaper-20250401/CartoonAnimation/$index.jpg"
                        )
                    )
                }
            }


        }
        return wallpaperImage
    }


}
