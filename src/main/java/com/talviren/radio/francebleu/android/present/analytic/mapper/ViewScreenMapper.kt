/*
 * Reports each navigation activity to analytics under its own screen name. The when has no else
 * branch, so every BleuActivity constant must have a mapping here or the code will not compile.
 */
package com.talviren.radio.francebleu.android.present.analytic.mapper

import com.talviren.radio.francebleu.android.domain.analytic.model.ViewScreen
import com.talviren.radio.francebleu.android.present.navigator.ActivityNavigationElement
import com.talviren.radio.francebleu.android.present.navigator.BleuActivity

/**
 * Extension permettant de définir le nom de la vue à partir de l'activité de navigation
 */
internal fun ActivityNavigationElement.toViewScreen(): ViewScreen = when (bleuActivity) {
  BleuActivity.SPLASHSCREEN -> ViewScreen.SPLASHSCREEN
  // The activity and screen names differ for some entries: BOARDING maps to the welcome boarding
  // screen and MAIN maps to HOME.
  BleuActivity.BOARDING -> ViewScreen.WELCOME_BOARDING
  BleuActivity.DEPARTMENT_CHOICE -> ViewScreen.DEPARTMENT_CHOICE
  BleuActivity.LOCALE_CHOICE -> ViewScreen.LOCALE_CHOICE
  BleuActivity.SETTINGS -> ViewScreen.SETTINGS
  // ALARMS and STANDBY are both tracked as sub-screens of settings.
  BleuActivity.ALARMS -> ViewScreen.SETTINGS_ALARMS
  BleuActivity.STANDBY -> ViewScreen.SETTINGS_STANDBY
  BleuActivity.MAIN -> ViewScreen.HOME
}
