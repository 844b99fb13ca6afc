package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.screen.article.AndroidArticleDetailsViewModel
import com.talviren.radio.francebleu.android.screen.base.ConsentAdsViewModel
import com.talviren.radio.francebleu.android.screen.conceptdetails.AndroidConceptDetailsViewModel
import com.talviren.radio.francebleu.android.screen.credits.AndroidCreditsViewModel
import com.talviren.radio.francebleu.android.screen.debug.app.DebugViewModel
import com.talviren.radio.francebleu.android.screen.direct.AndroidDirectViewModel
import com.talviren.radio.francebleu.android.screen.episodes.AndroidEpisodesViewModel
import com.talviren.radio.francebleu.android.screen.events.AndroidEventsViewModel
import com.talviren.radio.francebleu.android.screen.ftvreplays.AndroidFtvReplaysViewModel
import com.talviren.radio.francebleu.android.screen.settingsdisplay.AndroidSettingsDisplayViewModel
import com.talviren.radio.francebleu.android.screen.sudokulobby.AndroidSudokuLobbyViewModel
import com.talviren.radio.francebleu.android.screen.sudokuplay.AndroidSudokuPlayViewModel
import com.talviren.radio.francebleu.android.screen.sudokuwinner.AndroidSudokuWinnerViewModel
import com.talviren.radio.francebleu.android.screen.video.dailymotion.DailyMotionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Add ViewModels here.
 */
val viewModelModule: Module = module {
    // The viewModel block runs once per ViewModelStoreOwner, and the instance survives
    // configuration changes instead of being rebuilt on rotation.
    viewModel { ConsentAdsViewModel(get(), get(), get(), get()) }
    viewModel { DailyMotionViewModel(get(), get()) }
    viewModel { AndroidFtvReplaysViewModel() }
    viewModel { AndroidArticleDetailsViewModel(get()) }
    viewModel { AndroidCreditsViewModel() }
    viewModel { AndroidConceptDetailsViewModel(get()) }
    // Each get() is resolved by the type of its constructor parameter, so adding a parameter needs
    // another get() here. A type with no Koin definition throws only when this ViewModel is first
    // requested, not at startup.
    viewModel { DebugViewModel(get(), get(), get(), get(), get(), get(), get()) }
    viewModel { AndroidDirectViewModel(get()) }
    viewModel { AndroidSettingsDisplayViewModel() }
    viewModel { AndroidEventsViewModel() }
    viewModel { AndroidEpisodesViewModel() }
    viewModel { AndroidSudokuLobbyViewModel() }
    viewModel { AndroidSudokuPlayViewModel() }
    viewModel { AndroidSudokuWinnerViewModel() }
}
