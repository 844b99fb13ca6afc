package fr.evdevio.streamingtagkotlin.providers.environment.reachability.observer

/**
 * This ConnectionRecoveryObserver is fired when a connection recovery occurs from a lost internet connectivity.
 */
interface ConnectionRecoveryObserver {

    /**
     * This method is invoked when a connection recovery occurs from a lost internet connectivity.
     */
    fun onConnectionRecovered()
}
