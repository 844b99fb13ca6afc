/*
 * Registers AppAlarmCallbackReceiver with dagger.android, so a generated subcomponent keyed by its
 * class can inject it.
 */
package com.talviren.radio.francebleu.android.di.modules.bind

import com.talviren.radio.francebleu.android.present.receiver.AppAlarmCallbackReceiver
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ReceiverModule {

    @ContributesAndroidInjector
    abstract fun bindAppAlarmCallbackReceiver(): AppAlarmCallbackReceiver
}
