/*
 * Top-level shortcut to NetworkChecker.isAvailable using the application context.
 */
package com.valviria.util

import com.app.main.MainApplication

fun isInternetAvailable(): Boolean = NetworkChecker.isAvailable(MainApplication.CONTEXT)
