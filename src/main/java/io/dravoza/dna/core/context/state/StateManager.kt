/*
 * Tracks the SDK lifecycle as a one-way state machine. updateState accepts only the transitions
 * listed for the current state and ignores the rest, while the query methods classify the state by
 * enum ordinal ranges. The dnaDisabled callback runs only when a granted, loading or running SDK
 * drops into a failure state, and close forces TERMINATED.
 */
package io.dravoza.dna.core.context.state

import io.dravoza.dna.core.State
import io.dravoza.dna.core.State.*
import io.dravoza.dna.core.log.LogLevel
import io.dravoza.dna.core.log.LogScope
import io.dravoza.dna.core.log.Logger

class StateManager(
    private val dnaDisabled: () -> Unit
) : AutoCloseable {

    var currentState: State = State.STARTING
        private set

    fun isInError(): Boolean {
        // Relies on State's declaration order: every constant declared from ACTIVATION_FAILED
        // through DEFINITELY_DISABLED counts as an error, so reordering the enum changes this
        // result.
        return currentState.ordinal in State.ACTIVATION_FAILED.ordinal..State.DEFINITELY_DISABLED.ordinal
    }

    fun isDnaRunning(): Boolean {
        // Same ordinal rule, spanning RUNNING through TEMPORARY_DISABLED.
        return currentState.ordinal in State.RUNNING.ordinal..State.TEMPORARY_DISABLED.ordinal
    }

    fun isDnaEnabled(): Boolean {
        return currentState == State.RUNNING
    }

    // Applies only the transitions allowed from the current state; any other request is ignored.
    fun updateState(new: State) {
        // The request is logged before it is checked, so ignored transitions also appear in the
        // log.
        val level = LogLevel.DEBUG
        if (Logger.shouldLog(level)) {
            val log = Logger.logBuilder.makeFullLog(level, "[STATE] $currentState -> $new", null, arrayOf(LogScope.MISC))
            Logger.sink.write(level, "[DNA]", log)
        }
        when (currentState) {
            // Example: updateState(RUNNING) while STARTING falls to else, and the state stays
            // STARTING.
            STARTING -> when (new) {
                DNA_ACCESS_REQUESTED, TERMINATED -> currentState = new
                else -> {}
            }
            DNA_ACCESS_REQUESTED -> when (new) {
                DNA_ACCESS_GRANTED, QOS_TESTER, DEFINITELY_DISABLED, ACTIVATION_FAILED, TERMINATED,
                INVALID_DRAVOZA_KEY, UNAUTHORISED_DRAVOZA_KEY, DISABLED_BY_ACTIVATION_RATIO,
                DISABLED_FOR_INSUFFICIENT_CAPACITY, DISABLED_BY_BYPASS, DISABLED_BY_ACTIVATION_THRESHOLD,
                USAGE_QUOTA_REACHED -> currentState = new
                else -> {}
            }
            // These states are final except for moving to TERMINATED.
            DEFINITELY_DISABLED, ACTIVATION_FAILED, LOADING_FAILED, DISABLED_BY_BYPASS,
            DISABLED_BY_ACTIVATION_THRESHOLD, USAGE_QUOTA_REACHED, DISABLED_BY_ACTIVATION_RATIO,
            INVALID_DRAVOZA_KEY, UNAUTHORISED_DRAVOZA_KEY -> when (new) {
                TERMINATED -> currentState = new
                else -> {}
            }
            DNA_ACCESS_GRANTED -> when (new) {
                LOADING, TERMINATED -> currentState = new
                // The state is assigned before dnaDisabled runs, so the callback observes the new
                // state.
                ACTIVATION_FAILED, LOADING_FAILED, DEFINITELY_DISABLED -> {
                    currentState = new
                    dnaDisabled()
                }
                else -> {}
            }
            LOADING -> when (new) {
                RUNNING, TERMINATED -> currentState = new
                LOADING_FAILED, DEFINITELY_DISABLED -> {
                    currentState = new
                    dnaDisabled()
                }
                else -> {}
            }
            RUNNING -> when (new) {
                DEFINITELY_DISABLED -> {
                    currentState = new
                    dnaDisabled()
                }
                TERMINATED -> currentState = new
                else -> {}
            }
            QOS_TESTER -> when (new) {
                TERMINATED -> currentState = new
                else -> {}
            }
            else -> {}
        }
    }

    /**
     * Every state with a branch above accepts TERMINATED, so close ends the machine from any of
     * them; a second call is ignored.
     */
    override fun close() {
        updateState(TERMINATED)
    }
}
