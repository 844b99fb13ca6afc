/*
 * Gives BleuPlayerService a generated dagger.android injector, keyed by its class, once a
 * component includes this module.
 */
package com.talviren.radio.francebleu.android.di.modules.bind

import com.talviren.radio.francebleu.android.present.player.BleuPlayerService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ServiceModule {

    @ContributesAndroidInjector
    abstract fun bindBleuPlayerService(): BleuPlayerService
}
