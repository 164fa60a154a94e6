/*
 * A singleton no-argument callback; calling its invoke has no effect.
 */
package com.dorrira.amdnmsg.music

internal object RefreshAction : () -> Unit {
    override fun invoke() {

    }
}
