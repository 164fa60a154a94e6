package com.pelnotra.main

/**
 * No-op callback, passed where an action is required but nothing should happen.
 */
internal object JFSHJRFJSNGShowInterstitialClosure : () -> Unit {
    override fun invoke() {}
}
