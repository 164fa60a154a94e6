// Stands in for the kotlinx.android.synthetic view properties of layout grxi_mqou (the Kotlin Android
// Extensions plugin no longer exists); used by InputDialog.
package kotlinx.android.synthetic.main.grxi_mqou

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import com.zaldanor.singing.bobo.R

val Dialog.hdj_zxlw_ynivyqa: TextView get() = findViewById(R.id.hdj_zxlw_ynivyqa)
val Dialog.payf_guice_btqzi: TextView get() = findViewById(R.id.payf_guice_btqzi)
val Dialog.etr_hjcfeov_nketc_errh: EditText get() = findViewById(R.id.etr_hjcfeov_nketc_errh)
