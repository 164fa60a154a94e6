/*
 * A reward action whose invoke does nothing when called.
 */
package com.pelnotra.main

internal object NoOpRewardAction : () -> Unit {
    override fun invoke() {}
}
