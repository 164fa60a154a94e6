// The host's part of an app start that Robolectric leaves out, shared by the tests and the start: Android creates
// the manifest's content providers (Picasso's, the androidx.startup initializer of ProcessLifecycleOwner, the
// FileProvider) before the app runs, hands a bound service's binder to who binds it, and the app talks to its
// servers (here the stand-ins). Robolectric starts the application anew for every test in one JVM, so the Koin
// that MainApplication starts is stopped after each, and its observer leaves the JVM-wide ProcessLifecycleOwner
// (its lifecycle belongs to the first test's application).
// Each test's bound services are destroyed after it, and EventBus.getDefault() is made anew: screens an earlier
// test left open stay registered there and would otherwise take this test's events to their own players.
package com.app.main

import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServers

class AppHost : ExternalResource() {
    private val services = mutableListOf<ServiceController<*>>()

    public override fun before() {
        StandInServers.start()
        val app = RuntimeEnvironment.getApplication()
        // Each provider in the package is created and attached with its own ProviderInfo; a
        // package without providers gives null, so nothing runs.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services?.forEach {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(it.name) as Class<Service>
            val service = Robolectric.buildService(cls)
            // A service whose onBind gives no binder cannot be bound and is skipped. Otherwise a
            // fresh instance is created and kept so after() destroys it, and its binder is handed
            // to bindService callers.
            service.get().onBind(Intent(app, cls)) ?: return@forEach
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, cls),
                service.create().also { services += it }.get().onBind(Intent(app, cls)))
        }
    }

    public override fun after() {
        services.forEach { it.destroy() }
        // Clearing the static field makes the next EventBus.getDefault() build a new bus.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        stopKoin()
        (RuntimeEnvironment.getApplication() as? LifecycleObserver)?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
    }
}
