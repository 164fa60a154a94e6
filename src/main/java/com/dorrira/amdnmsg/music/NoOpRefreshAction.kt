/*
 * Shared callable whose invoke does nothing and returns Unit.
 */
package com.dorrira.amdnmsg.music

object NoOpRefreshAction : () -> Unit {
    override fun invoke() = Unit
}
