// Stand-in for Anko's support.v4 Fragment.startActivity (org.jetbrains.anko.support.v4, not served by Maven
// Central), for the androidx Fragment: starts the activity from the fragment's activity.
package org.jetbrains.anko.support.v4

import android.app.Activity
import androidx.fragment.app.Fragment
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(requireActivity(), T::class.java, params)
