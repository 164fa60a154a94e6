// Stands in for the kotlinx.android.synthetic view properties of layout activity_search (the Kotlin Android
// Extensions plugin no longer exists); used by SearchActivity.
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zaldanor.singing.bobo.R

/**
 * Looked up on every read; the plugin cached each view.
 */
val Activity.titleLayout: LinearLayout get() = findViewById(R.id.titleLayout)
val Activity.backText: TextView get() = findViewById(R.id.backText)
val Activity.searchEdit: EditText get() = findViewById(R.id.searchEdit)
val Activity.smartRefreshLayout: SmartRefreshLayout get() = findViewById(R.id.smartRefreshLayout)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.emptyLayout: LinearLayout get() = findViewById(R.id.emptyLayout)
val Activity.nativeContainer: FrameLayout get() = findViewById(R.id.nativeContainer)
