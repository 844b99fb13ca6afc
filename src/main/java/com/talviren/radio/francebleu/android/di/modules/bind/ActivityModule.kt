/*
 * Declares, through dagger.android, which activities get a generated injector. For each abstract
 * method marked @ContributesAndroidInjector, Dagger generates a subcomponent and an injector
 * factory keyed by the method's return type. The methods have no bodies and are never called, so
 * only the return type matters. The bindings take effect only when this module is included in a
 * component; after that, each listed activity can be injected through the dispatching injector.
 */
package com.talviren.radio.francebleu.android.di.modules.bind

import com.talviren.radio.francebleu.android.present.screen.DispatcherActivity
import com.talviren.radio.francebleu.android.present.screen.alarm.AlarmsActivity
import com.talviren.radio.francebleu.android.present.screen.main.MainActivity
import com.talviren.radio.francebleu.android.present.screen.onboarding.departments.BoardingDepartmentsActivity
import com.talviren.radio.francebleu.android.present.screen.onboarding.stations.BoardingStationsActivity
import com.talviren.radio.francebleu.android.present.screen.onboarding.welcome.WelcomeBoardingActivity
import com.talviren.radio.francebleu.android.present.screen.settings.SettingsActivity
import com.talviren.radio.francebleu.android.present.screen.settings.accessibility.AccessibilityActivity
import com.talviren.radio.francebleu.android.present.screen.settings.credits.CreditsActivity
import com.talviren.radio.francebleu.android.present.screen.standby.StandbyActivity
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuGameActivity
import com.talviren.radio.francebleu.android.present.screen.sudoku.SudokuWinnerActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because Dagger reads only the annotated signatures, and nothing here is instantiated.
 */
@Module
abstract class ActivityModule {

    /**
     * No entry names modules or a scope, so each generated subcomponent adds no bindings of its
     * own. The activity can only receive what its parent component provides.
     */
    @ContributesAndroidInjector
    abstract fun bindAlarmsActivity(): AlarmsActivity

    @ContributesAndroidInjector
    abstract fun bindAccessibilityActivity(): AccessibilityActivity

    @ContributesAndroidInjector
    abstract fun bindBoardingDepartmentsActivity(): BoardingDepartmentsActivity

    @ContributesAndroidInjector
    abstract fun bindBoardingStationsActivity(): BoardingStationsActivity

    @ContributesAndroidInjector
    abstract fun bindCreditsActivity(): CreditsActivity

    @ContributesAndroidInjector
    abstract fun bindDispatcherActivity(): DispatcherActivity

    @ContributesAndroidInjector
    abstract fun bindMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun bindSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun bindStandbyActivity(): StandbyActivity

    @ContributesAndroidInjector
    abstract fun bindSudokuGameActivity(): SudokuGameActivity

    @ContributesAndroidInjector
    abstract fun bindSudokuWinnerActivity(): SudokuWinnerActivity

    @ContributesAndroidInjector
    abstract fun bindWelcomeBoardingActivity(): WelcomeBoardingActivity
}
