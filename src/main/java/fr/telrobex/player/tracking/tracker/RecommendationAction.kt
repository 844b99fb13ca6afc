/*
 * Records recommendations shown or not shown (with a cause, count and origins), a replay, or a
 * click on one origin.
 */
package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.video.NoRecommendationCause

sealed class RecommendationAction {
    class DISPLAYED(val number: Int, val origin: List<String>): RecommendationAction()
    class NOT_DISPLAYED(val cause: NoRecommendationCause, val number: Int, val origin: List<String>): RecommendationAction()
    class PLAY_AGAIN(val fromRecommendationLayout: Boolean): RecommendationAction()
    class CLICKED(val origin: String): RecommendationAction()
}
