// Stands in for the kotlinx.android.synthetic view properties of layout yjesda_okyebj_kvekv (the Kotlin Android
// Extensions plugin no longer exists); used by WallpaperDetailActivity.
package kotlinx.android.synthetic.main.yjesda_okyebj_kvekv

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zaldanor.singing.bobo.R

/**
 * Nothing is cached: each property read runs findViewById anew, where the plugin's synthetic
 * properties kept found views per activity.
 */
val Activity.ibm_ipfkwoa_sczgm: ImageView get() = findViewById(R.id.ibm_ipfkwoa_sczgm)
val Activity.jbxdt_twlinmn_dyoe: RelativeLayout get() = findViewById(R.id.jbxdt_twlinmn_dyoe)
val Activity.rkkks_xgsmss_swlxgh: ImageView get() = findViewById(R.id.rkkks_xgsmss_swlxgh)
val Activity.zakjc_dytx_skmjpyl_udwi: TextView get() = findViewById(R.id.zakjc_dytx_skmjpyl_udwi)
val Activity.rmt_phpetw_rvkuvih: TextView get() = findViewById(R.id.rmt_phpetw_rvkuvih)
val Activity.idmpu_dzek_fiduivq: LinearLayout get() = findViewById(R.id.idmpu_dzek_fiduivq)
val Activity.hihhi_kyrbs_xakhb_lpallr: LinearLayout get() = findViewById(R.id.hihhi_kyrbs_xakhb_lpallr)
val Activity.yvzp_zufn_vbzwe_grfci: TextView get() = findViewById(R.id.yvzp_zufn_vbzwe_grfci)
