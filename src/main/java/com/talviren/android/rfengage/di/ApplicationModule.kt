/*
 * Declares the Koin singletons shared across the app: JSON, API clients, preferences storage,
 * navigation and the interactions service binder.
 */
package com.talviren.android.rfengage.di

import com.google.gson.Gson
import com.talviren.android.rfengage.data.common.SharedPreferencesManager
import com.talviren.android.rfengage.data.GoogleApi
import com.talviren.android.rfengage.data.common.voxm.VoxmApi
import com.talviren.android.rfengage.ui.service.InteractionsServiceBinder
import com.talviren.android.rfengage.ui.utils.NavigationManager
import org.koin.dsl.module

val applicationModule = module {
  single { Gson() }
  single { GoogleApi() }
  single { VoxmApi(application = get()) }
  // Reuses the single Gson declared above via get<Gson>(), so preferences serialize with that same
  // instance.
  single { SharedPreferencesManager(gson = get<Gson>()) }
  single { NavigationManager() }
          single {
              InteractionsServiceBinder(
                  interactionUseCase = get(),
                  rfEngageInteractionMapper = get(),
                  rfEngageStatusMapper = get(),
              )
          }
}
