// Stand-in for Anko's TextView.textColor property (org.jetbrains.anko, not served by Maven Central).
package org.jetbrains.anko

import android.widget.TextView

/**
 * Anko's getter throws.
 */
var TextView.textColor: Int
    get() = currentTextColor
    set(v) = setTextColor(v)
