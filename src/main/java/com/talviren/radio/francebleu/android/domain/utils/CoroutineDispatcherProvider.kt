package com.talviren.radio.francebleu.android.domain.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides access to different [CoroutineDispatcher].
 * Coroutines can then be run easily on these dispatchers.
 *
 * Dispatchers can be unit tested easily through this provider.
 *
 * val mainScope: CoroutineScope = CoroutineScope(provider.main)
 * mainScope.launch {
 *  //some stuff will be run in UI thread
 * }
 *
 * MainScope() shortcut should be prefered.
 */
open class CoroutineDispatcherProvider {

  open val main: CoroutineDispatcher = Dispatchers.Main

  /**
   * The properties are open so a subclass can swap in test dispatchers. Dispatchers.Main needs an
   * Android main looper.
   */
  open val io: CoroutineDispatcher = Dispatchers.IO
}
