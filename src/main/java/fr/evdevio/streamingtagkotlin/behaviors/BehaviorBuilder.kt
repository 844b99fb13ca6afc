/*
 * Chooses the tracking strategy for a session from the user's streaming type and implementation
 * mode. Each build creates one PollingBehavior and passes it to the strategy it returns, so
 * periodic hits follow that strategy's accepted state changes.
 */
package fr.evdevio.streamingtagkotlin.behaviors

import fr.evdevio.streamingtagkotlin.behaviors.manual.LiveBehavior
import fr.evdevio.streamingtagkotlin.behaviors.manual.ReplayBehavior
import fr.evdevio.streamingtagkotlin.behaviors.probe.LiveProbeBehavior
import fr.evdevio.streamingtagkotlin.behaviors.probe.ReplayProbeBehavior
import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.providers.user.UserInfoProvider
import fr.evdevio.streamingtagkotlin.session.SessionManager

class BehaviorBuilder {
    fun build(sessionManager: SessionManager, userInfoProvider: UserInfoProvider): Behavior {

        val streamType = userInfoProvider.streamingType
        val implementation = userInfoProvider.implementation
        val pollingBehavior = PollingBehavior(sessionManager, userInfoProvider)

        // The when is an expression with no else, so it must name every StreamingType value.
        // AUTOMATIC selects the probe variants, and any other implementation value selects the
        // manual ones.
        return when (streamType) {
            StreamingType.REPLAY -> {
                if (implementation == Implementation.AUTOMATIC)
                    ReplayProbeBehavior(sessionManager, userInfoProvider, pollingBehavior)
                else
                    ReplayBehavior(sessionManager, userInfoProvider, pollingBehavior)
            }
            StreamingType.LIVE -> {
                if (implementation == Implementation.AUTOMATIC)
                    LiveProbeBehavior(sessionManager, userInfoProvider, pollingBehavior)
                else
                    LiveBehavior(sessionManager, userInfoProvider, pollingBehavior)
            }
            // Time-shifting ignores the implementation value; this strategy builds its own live
            // and replay handlers on the shared poller.
            StreamingType.LIVE_TIMESHIFTING ->
                TimeShiftingBehavior(sessionManager, userInfoProvider, pollingBehavior)
        }
    }
}
