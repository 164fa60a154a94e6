// Stands in for the kotlinx.android.synthetic view properties of layout wbvugin_ehbdp (the Kotlin Android
// Extensions plugin no longer exists); used by PlayListDialog.
package kotlinx.android.synthetic.main.wbvugin_ehbdp

import android.app.Dialog
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zaldanor.singing.bobo.R

val Dialog.gcwg_mvazd_abwb_pwsjpqg: RecyclerView get() = findViewById(R.id.gcwg_mvazd_abwb_pwsjpqg)
val Dialog.fcib_uaeznzy_cqmoo_ayrywwc: ImageView get() = findViewById(R.id.fcib_uaeznzy_cqmoo_ayrywwc)
