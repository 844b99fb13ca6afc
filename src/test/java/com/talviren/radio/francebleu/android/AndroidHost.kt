/*
 * Robolectric calls onSetupApplicationState before each test's application is created. The plugin
 * sets switches for that application, then uses reflection to reset the static and singleton state
 * the earlier application left in the shared class loader. Order matters: the handler and switches
 * are in place before any of the new application's code runs. Earlier activities and sessions are
 * stopped before the statics they use are cleared. The two instances are renewed last. Most resets
 * write private fields by name, so a renamed or missing field makes getDeclaredField throw and the
 * whole setup fail.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.talviren.radio.francebleu.android

import android.os.Looper
import android.view.Choreographer
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.picasso.Picasso
import io.didomi.sdk.Didomi
import java.lang.reflect.Modifier
import java.util.concurrent.atomic.AtomicBoolean
import org.koin.compose.LocalKoinScope
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.TestEnvironment
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadows.ShadowPausedChoreographer
import org.robolectric.shadows.ShadowPausedSystemClock
import org.robolectric.util.inject.Injector
import timber.log.Timber

/**
 * What Android does for the app's process and Robolectric does not, set before each test's
 * application starts (BleuApplication binds the player service and starts Crashlytics there):
 * - a bindService reaches the service the manifest declares (robolectric.bindRealServices);
 * - the content providers the manifest declares are created, highest initOrder first, between the
 *   application's attach and its onCreate, as the process start does (Robolectric's own install,
 *   off unless its test environment is told, reached through the injector that builds this plugin);
 * - uncaught exceptions reach a default handler. Crashlytics hands them on to it, and ends the
 *   JVM when there is none; here they are printed;
 * - each test's application starts in a new process: Robolectric keeps one JVM and one class
 *   loader across tests, so what the earlier test's process held is ended or reset here.
 * Registered in src/test/resources/META-INF/services.
 */
class AndroidHost(private val injector: Injector) : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // A system property stays set for the rest of the JVM; setting it again before every test
        // keeps it in place whatever ran before.
        System.setProperty("robolectric.bindRealServices", "true")
        (injector.getInstance(TestEnvironment::class.java) as AndroidTestEnvironment).setInstallContentProviders(true)
        // the earlier process's Crashlytics put its own handler before this one: it ends with that process
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("uncaught in ${thread.name}:")
            // Only prints, so an uncaught error on a background thread neither ends the JVM nor
            // fails the test by itself.
            error.printStackTrace()
        }
        // the earlier test's activities end with its process: their collectors and view models stop
        StartedApp.endActivities()
        // Stopped here, before the statics below are cleared, since the earlier sessions and
        // activities may still read them while stopping.
        SameProcessMediaSession.stopEarlierSessions()
        forgetEarlierProcess()
    }

    /** The statics a new process starts without, which the earlier test's application set. */
    private fun forgetEarlierProcess() {
        // BleuApplication starts Koin, as a process does once
        stopKoin()
        // Compose keeps the first default of a composition local for the life of the class loader:
        // Koin's default scope would stay the first test's, closed since
        val holder = declared(CompositionLocal::class.java, "defaultValueHolder")
        // LazyValueHolder is internal to Compose, so it is loaded by name through the class loader
        // of the holder field's type, and its single constructor is used.
        val lazyHolder = holder.type.classLoader.loadClass("androidx.compose.runtime.LazyValueHolder").constructors.single()
        // The lambda looks the root scope up in GlobalContext each time the default is read, so
        // the Koin instance the new application starts is used rather than one captured now.
        holder.set(LocalKoinScope, lazyHolder.newInstance({ GlobalContext.get().scopeRegistry.rootScope }))
        // Compose's main dispatcher and the snapshot manager that sends its state changes through it
        // live as long as the class loader, on the first test's Choreographer; Robolectric empties
        // the main looper between tests, and a dispatch the earlier test left queued there would
        // keep them waiting for it for good (a started app would show nothing new)
        val mainDispatcher = declared(AndroidUiDispatcher::class.java, "Main\$delegate").get(null)
        // Only a dispatcher already created can hold the earlier Choreographer; an uninitialized
        // lazy is left alone.
        if ((mainDispatcher as Lazy<*>).isInitialized()) {
            // Puts back the lazy's original initializer and its uninitialized marker, so the next
            // read of Main builds a new dispatcher.
            declared(mainDispatcher.javaClass, "initializer").set(mainDispatcher, declared(Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher\$Companion\$Main\$2"), "INSTANCE").get(null))
            declared(mainDispatcher.javaClass, "_value").set(mainDispatcher, declared(Class.forName("kotlin.UNINITIALIZED_VALUE"), "INSTANCE").get(null))
        }
        (declared(AndroidUiDispatcher::class.java, "currentThread").get(null) as ThreadLocal<*>).remove()
        // the main thread's Choreographer and the display's receivers, the same: its frame asked for
        // in the earlier test never comes, and a vsync reaches one receiver of those that listen to
        // the clock, so one left on a thread that lives on (ExoPlayer's frame-release Choreographer)
        // would take this test's frames (no window attached, a started app blank)
        (declared(Choreographer::class.java, "sThreadInstance").get(null) as ThreadLocal<*>).remove()
        (declared(ShadowPausedSystemClock::class.java, "staticListeners").get(null) as MutableList<*>)
            .removeIf { it!!.javaClass.name.contains("NativeDisplayEventReceiver") }
        // Clearing started and sent lets the snapshot manager start again for this test, and
        // emptying the global write observers drops the earlier registration's listener.
        val snapshotManager = Class.forName("androidx.compose.ui.platform.GlobalSnapshotManager")
        listOf("started", "sent").forEach { (declared(snapshotManager, it).get(null) as AtomicBoolean).set(false) }
        declared(Class.forName("androidx.compose.runtime.snapshots.SnapshotKt"), "globalWriteObservers").set(null, emptyList<Any>())
        // Robolectric hands each frame to the first Choreographer registered: one the earlier process
        // left on another thread (ExoPlayer's frame release sampler) would take the main thread's
        // frames for good (a started app would never lay out its screen)
        (declared(ShadowPausedChoreographer::class.java, "activeChoreographers").get(null) as Set<*>)
            .filter { declared(Choreographer::class.java, "mLooper").get(it) != Looper.getMainLooper() }
            .forEach { Choreographer::class.java.getDeclaredMethod("dispose").apply { isAccessible = true }.invoke(it) }
        // AppCompat would still recreate the earlier activities on a theme change, and keeps the
        // night mode the earlier application applied
        declared(AppCompatDelegate::class.java, "sActivityDelegates").let { (it.get(null) as MutableCollection<*>).clear() }
        // setInt writes a static int field, hence the null receiver.
        declared(AppCompatDelegate::class.java, "sDefaultNightMode").setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        // WorkManager starts once per process, on its application (BleuApplication's configuration)
        WorkManagerImpl.setDelegate(null)
        // After the delegate is cleared, the default instance is dropped too, so the next
        // getInstance initializes WorkManager for the new application.
        declared(WorkManagerImpl::class.java, "sDefaultInstance").set(null, null)
        // each application plants its logging tree
        Timber.uprootAll()
        // Facebook's init provider and the consent step initialize its SDK once per process, on the context given
        (declared(FacebookSdk::class.java, "sdkInitialized").get(null) as AtomicBoolean).set(false)
        // isFullyInitialized is a plain static boolean, unlike sdkInitialized, which is an
        // AtomicBoolean.
        declared(FacebookSdk::class.java, "isFullyInitialized").setBoolean(null, false)
        (declared(Class.forName("com.facebook.UserSettingsManager"), "isInitialized").get(null) as AtomicBoolean).set(false)
        // what the manifest's other providers set up once per process, for its application:
        // androidx.startup's initializers, the process lifecycle they attach, Firebase's apps, Picasso
        declared(AppInitializer::class.java, "sInstance").set(null, null)
        (declared(Class.forName("androidx.lifecycle.LifecycleDispatcher"), "initialized").get(null) as AtomicBoolean).set(false)
        // ProcessLifecycleOwner is one instance per class loader: its counters are zeroed, pause
        // and stop are marked as sent, and its handler is removed. A new LifecycleRegistry
        // replaces its state, so it reports the process start to the new application.
        val process = ProcessLifecycleOwner.get()
        mapOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true, "handler" to null, "registry" to LifecycleRegistry(process))
            .forEach { (name, value) -> declared(ProcessLifecycleOwner::class.java, name).set(process, value) }
        // Removes every FirebaseApp so the new application can initialize them again.
        FirebaseApp.clearInstancesForTest()
        // (Picasso's class makes a handler on the main looper: before the first test's, there is none to forget)
        if (Looper.getMainLooper() != null) declared(Picasso::class.java, "singleton").set(null, null)
        // the stand-ins that keep what they are given in one instance: remote values, consent
        listOf(FirebaseRemoteConfig.getInstance(), Didomi.getInstance()).forEach(::renew)
    }

    /** Puts [instance] back in the state its class constructs. */
    private fun renew(instance: Any) {
        // Requires a no-argument constructor, made accessible even when it is private.
        val fresh = instance.javaClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        // Only fields declared on the instance's own class are copied, so fields inherited from
        // superclasses keep their values; static fields are skipped because they belong to the
        // class.
        instance.javaClass.declaredFields.filterNot { Modifier.isStatic(it.modifiers) }
            .forEach { it.isAccessible = true; it.set(instance, it.get(fresh)) }
    }

    /**
     * getDeclaredField searches only the given class, not its superclasses, and throws
     * NoSuchFieldException when the name is absent.
     */
    private fun declared(type: Class<*>, name: String) = type.getDeclaredField(name).apply { isAccessible = true }
}
