/*
 * Binds one question to the view model's engage-section handler, so invoking it needs no
 * arguments.
 */
package com.talviren.radio.francebleu.android.present.screen.home

import com.talviren.radio.francebleu.android.domain.question.model.Question

class EngageQuestionAction(
    private val viewModel: HomeViewModel,
    private val question: Question
) : () -> Unit {
    override fun invoke() {
        viewModel.onEngageSectionClickListener(question)
    }
}
