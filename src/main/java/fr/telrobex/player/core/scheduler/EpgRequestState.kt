/*
 * Tracks the outcome of EPG requests and a retry count, and shouldRetry decides from these whether
 * another request may be made.
 */
package fr.telrobex.player.core.scheduler

class EpgRequestState {

    enum class State {
        INITIAL,
        REQUESTING,
        SUCCESS,
        ERROR,
        GIVE_UP
    }

    /**
     * Volatile so that a state written on one thread is seen on others; the other fields are not
     * volatile.
     */
    @Volatile
    var state = State.INITIAL

    var lastRequestTime: Long = 0

    private var retryNumber = 0

    fun reset() {
        this.retryNumber = 0
        this.state = State.INITIAL
        this.lastRequestTime = 0
    }

    fun onSuccess() {
        this.retryNumber = 0
        this.state = State.SUCCESS
        this.lastRequestTime = System.currentTimeMillis()
    }

    /**
     * With the default false the state becomes GIVE_UP, and no further retry is allowed. Only
     * onError(true) yields ERROR.
     */
    fun onError(isError: Boolean = false) {
        this.retryNumber++
        this.state = if (isError) State.ERROR else State.GIVE_UP
        this.lastRequestTime = System.currentTimeMillis()
    }

    fun shouldRetry(): Boolean {
        return when (state) {
            // This class never sets REQUESTING itself; callers assign it through the public state.
            State.INITIAL, State.REQUESTING, State.GIVE_UP -> false
            State.SUCCESS -> true
            // Each onError raises retryNumber, so after six onError(true) calls 6 < 6 fails and
            // retrying stops.
            State.ERROR -> (retryNumber < MAX_RETRY_NUMBER)
        }
    }

    fun hasFirstRequestFinished(): Boolean {
        return state != State.INITIAL && state != State.REQUESTING
    }

    companion object {
        private const val MAX_RETRY_NUMBER = 6
    }
}
