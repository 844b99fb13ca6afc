/*
 * Dagger root component, built from AndroidInjectionModule and BleuModule in singleton scope. The
 * builder binds the Application instance so modules can depend on it; application() must be called
 * before build(). The accessors expose objects to code that is not itself injected.
 */
package com.talviren.radio.francebleu.android.di

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talviren.radio.francebleu.android.di.modules.BleuModule
import com.talviren.radio.francebleu.android.domain.live.LiveMetadataDomain
import com.talviren.radio.francebleu.android.present.analytic.NavigationTrackersManager
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.DispatchingAndroidInjector
import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidInjectionModule::class, BleuModule::class])
interface ApplicationComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): ApplicationComponent
    }

    /**
     * Injector that performs member injection for Android framework classes through
     * AndroidInjectionModule.
     */
    fun androidInjector(): DispatchingAndroidInjector<Any>

    val liveMetadataDomain: LiveMetadataDomain

    val crashlytics: FirebaseCrashlytics

    val navigationTrackersManager: NavigationTrackersManager
}
