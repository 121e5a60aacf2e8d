/*
 * A Robolectric shadow of Application.onCreate that makes the manifest's content providers exist
 * before the app's own onCreate goes on. It reads the providers from the package info and builds
 * each one through its no-argument constructor. It then attaches each provider to the application
 * and registers it under its authority with the shadow resolver.
 */
package com.telritec.mobile.clones.host

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowContentResolver

/**
 * The host's part that Robolectric leaves out: Android creates the content providers of the
 * manifest between the application's attach and its onCreate (robolectric#8461: Robolectric creates
 * them only when something queries them). Application.onCreate, which the app's onCreate calls
 * first, does that here, as ActivityThread.installContentProviders does on a device.
 * Registered for every test in src/test/resources/robolectric.properties.
 */
@Implements(Application::class)
class ShadowApplicationProviders : ShadowApplication() {

    /**
     * Robolectric fills this with the real Application that this shadow is attached to.
     */
    @RealObject
    private lateinit var application: Application

    @Implementation
    protected fun onCreate() {
        val info = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS)
        // orEmpty: the package info gives a null array when the manifest declares no providers.
        for (provider in info.providers.orEmpty()) {
            val instance = Class.forName(provider.name).getDeclaredConstructor().newInstance() as ContentProvider
            // attachInfo runs the provider's onCreate, so the providers are created one by one in
            // manifest order.
            instance.attachInfo(application, provider)
            ShadowContentResolver.registerProviderInternal(provider.authority, instance)
        }
    }
}
