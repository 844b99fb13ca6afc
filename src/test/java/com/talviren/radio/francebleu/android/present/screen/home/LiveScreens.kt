package com.talviren.radio.francebleu.android.present.screen.home

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import com.talviren.radio.francebleu.android.di.providerModule
import com.talviren.radio.francebleu.android.domain.common.di.useCaseModule
import com.talviren.radio.francebleu.android.domain.common.provider.PlayerProvider
import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerIsPlayingLiveUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerLiveUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation
import com.talviren.radio.francebleu.android.domain.player.models.IciPlaybackStateCompat
import com.talviren.radio.francebleu.android.present.common.navigation.MainNavigator
import com.talviren.radio.francebleu.android.present.common.player.PlayerPlaybackState
import com.talviren.radio.francebleu.android.present.common.player.model.IciMediaType
import com.talviren.radio.francebleu.android.present.common.provider.PlayerStateProvider
import com.talviren.radio.francebleu.android.present.common.navigation.NavigationElement
import com.talviren.radio.francebleu.android.present.screen.ScreensKoin
import java.lang.reflect.Proxy
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Shadows.shadowOf

/**
 * The app's Koin as BleuApplication started it, for the live screens' tests: the app's player
 * provider with its calls recorded, and the navigation elements MainNavigator emits.
 */
class LiveScreens {
    val koin get() = getKoin()
    val player: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val navigations: MutableList<NavigationElement> = Collections.synchronizedList(mutableListOf())
    private val viewModels = ViewModelStore()

    init {
        // the player service the app bound comes up
        shadowOf(Looper.getMainLooper()).idle()
        val real = koin.get<PlayerProvider>()
        val recorded = Proxy.newProxyInstance(PlayerProvider::class.java.classLoader, arrayOf(PlayerProvider::class.java)) { _, m, a ->
            player += "${m.name}(${a.orEmpty().joinToString()})"
            m.invoke(real, *a.orEmpty())
        } as PlayerProvider
        // the player's use cases again, on the recorded provider (the app's start built them already)
        loadKoinModules(module {
            single { recorded }
            single { PlayerIsPlayingLiveUseCase(get(), get()) }
            single { PlayerLiveUseCase(get(), get(), get(), get(), get()) }
        })
    }

    private val collector = CoroutineScope(Dispatchers.Unconfined).launch {
        koin.get<MainNavigator>().navigationEvents().collect { navigations += it }
    }

    /**
     * The app's own definitions of the three back in place: Koin's modules are shared objects, and
     * an overridden single would keep its instance into the next test's Koin.
     */
    @OptIn(KoinInternalApi::class)
    fun close() {
        collector.cancel()
        viewModels.clear()
        val replaced = setOf(PlayerProvider::class, PlayerIsPlayingLiveUseCase::class, PlayerLiveUseCase::class)
        loadKoinModules(
            Module().apply {
                listOf(providerModule, useCaseModule).forEach { app ->
                    mappings.putAll(app.mappings.filterValues { it.beanDefinition.primaryType in replaced })
                }
            },
        )
    }

    /** [model] is cleared on close, as its screen's store clears it when the screen goes. */
    fun <T : ViewModel> owned(model: T): T = model.also { viewModels.put("${viewModels.keys().size}", it) }

    fun chooseGironde() {
        koin.get<StationRepository>().changeCurrentStation(RadioStation.GIRONDE)
        koin.get<DepartmentRepository>().select("33")
    }

    /** The player reports it plays [stationId]'s live, as the player service's controller hands it on. */
    fun playingLive(stationId: String) {
        val state = PlayerPlaybackState(IciPlaybackStateCompat.PLAYING, koin.get<PlayerProvider>().liveMediaIdFrom(stationId), IciMediaType.TYPE_LIVE, 0L, null, null)
        koin.get<PlayerStateProvider>().apply {
            playerPlaybackState = state
            emitPlayerPlaybackState(state)
        }
    }

    /** The last element of [type] the navigator emitted, waited for. */
    fun <T> navigated(type: Class<T>): T = ScreensKoin.until { synchronized(navigations) { navigations.filterIsInstance(type).lastOrNull() } }

    /** The last call to the player provider that starts with [prefix], waited for. */
    fun called(prefix: String): String = try {
        ScreensKoin.until { synchronized(player) { player.lastOrNull { it.startsWith(prefix) } } }
    } catch (e: AssertionError) {
        throw AssertionError("no $prefix in $player", e)
    }
}
