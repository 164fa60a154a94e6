// Stands in for the kotlinx.android.synthetic view properties of layout tmipd_vrdbfnh (the Kotlin Android
// Extensions plugin no longer exists); used by WeixinPayActivity.
package kotlinx.android.synthetic.main.tmipd_vrdbfnh

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zaldanor.singing.bobo.R

/**
 * One lookup per read; the plugin cached views.
 */
val Activity.wjgit_tjsrrr_bddfjz_mkktnjm: RelativeLayout get() = findViewById(R.id.wjgit_tjsrrr_bddfjz_mkktnjm)
val Activity.hejql_revftd_dikz_koxne: TextView get() = findViewById(R.id.hejql_revftd_dikz_koxne)
val Activity.vofhi_jacppv_kdzjxq_znlzg: ImageView get() = findViewById(R.id.vofhi_jacppv_kdzjxq_znlzg)
val Activity.mly_mxkvr_pqxow_dwejj: WebView get() = findViewById(R.id.mly_mxkvr_pqxow_dwejj)
