// Stands in for the kotlinx.android.synthetic view properties of layout vygfp_teitjge (the Kotlin Android
// Extensions plugin no longer exists); used by MainActivity.
package kotlinx.android.synthetic.main.vygfp_teitjge

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zaldanor.singing.bobo.R

/**
 * Each read calls findViewById again; the synthetic plugin instead caches every found view per
 * activity.
 */
val Activity.llMusic: LinearLayout get() = findViewById(R.id.llMusic)
val Activity.llCollect: LinearLayout get() = findViewById(R.id.llCollect)
val Activity.llMine: LinearLayout get() = findViewById(R.id.llMine)
val Activity.frb_qism_tfbzl: TextView get() = findViewById(R.id.frb_qism_tfbzl)
val Activity.qljpi_mdswi_wgvs: TextView get() = findViewById(R.id.qljpi_mdswi_wgvs)
val Activity.haksc_zrutki_zztsiws_uaao: TextView get() = findViewById(R.id.haksc_zrutki_zztsiws_uaao)
val Activity.uapep_wmzckji_nunrbbv: ImageView get() = findViewById(R.id.uapep_wmzckji_nunrbbv)
val Activity.qha_lfxht_mosgmcx: ImageView get() = findViewById(R.id.qha_lfxht_mosgmcx)
val Activity.krx_klgdeui_apcw_zyom: ImageView get() = findViewById(R.id.krx_klgdeui_apcw_zyom)
val Activity.llMusicBottomUi: LinearLayout get() = findViewById(R.id.llMusicBottomUi)
val Activity.tvName: TextView get() = findViewById(R.id.tvName)
val Activity.tvAuthor: TextView get() = findViewById(R.id.tvAuthor)
val Activity.ivAlbum: ImageView get() = findViewById(R.id.ivAlbum)
val Activity.sgsia_mguh_cxcvgt: ImageView get() = findViewById(R.id.sgsia_mguh_cxcvgt)
val Activity.gda_iboujob_sjrlmb: ImageView get() = findViewById(R.id.gda_iboujob_sjrlmb)
