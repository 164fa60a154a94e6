/*
 * Shared callable whose invoke does nothing and returns Unit.
 */
package com.dorrira.amdnmsg.music

object NoOpLoadMoreAction : () -> Unit {
    override fun invoke() = Unit
}
