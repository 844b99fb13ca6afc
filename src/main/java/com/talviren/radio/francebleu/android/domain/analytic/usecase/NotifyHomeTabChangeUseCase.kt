/*
 * Passes each home tab change straight to the analytic repository, with no filtering here, so
 * repeated selections of the same tab are forwarded too.
 */
package com.talviren.radio.francebleu.android.domain.analytic.usecase

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.analytic.model.HomeTab

/**
 * Notifies the analytics of home tab changes.
 */
class NotifyHomeTabChangeUseCase(private val analyticRepository: AnalyticRepository) {
    fun onTabChanged(newTab: HomeTab) {
        analyticRepository.onTabChanged(newTab)
    }
}
