/*
 * Holds one playback session's beans and delays loading the DNA beans until playback starts or a
 * fixed 10 s timer fires, whichever comes first. An atomic flag lets only the first of those two
 * paths call asyncLoad. asyncLoad records that access was requested, registers the post-playback
 * beans, then starts a loader whose callback registers either the DNA beans with a loading timeout
 * or the QoS tester beans. The job fields are cancelled together when playback starts and on
 * close.
 */
package io.dravoza.dna.core.context

import android.content.Context
import io.dravoza.dna.core.BandwidthListener
import io.dravoza.dna.core.PlayerInteractor
import io.dravoza.dna.core.QosModule
import io.dravoza.dna.core.QosModulePlaybackListener
import io.dravoza.dna.core.State
import io.dravoza.dna.core.analytics.AnalyticsService
import io.dravoza.dna.core.context.bean.BeanStore
import io.dravoza.dna.core.context.config.Configurations
import io.dravoza.dna.core.context.config.DnaConfiguration
import io.dravoza.dna.core.context.config.SessionInformation
import io.dravoza.dna.core.context.injection.registerDnaBeans
import io.dravoza.dna.core.context.injection.registerInitialBeans
import io.dravoza.dna.core.context.injection.registerPostPlaybackBeans
import io.dravoza.dna.core.context.injection.registerQosTesterBeans
import io.dravoza.dna.core.context.injection.updateInitialBeans
import io.dravoza.dna.core.context.loader.dnaAsyncLoad
import io.dravoza.dna.core.transfer.DnaBehaviourService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.HttpUrl

internal class DnaContext(
    sessionInformation: SessionInformation,
    context: Context,
    routerUrl: HttpUrl,
    listener: BandwidthListener?,
    private val playerInteractor: PlayerInteractor,
    private val qosModule: QosModule?
) : BeanStore(sessionInformation, context), QosModulePlaybackListener {

    private var postPlaybackBeanLoadJob: Job? = null
    private var dnaAsyncLoaderJob: Job? = null
    private var loadingTimeoutJob: Job? = null
    /**
     * Set by whichever of the timer or onPlaybackStarted runs first and never reset, so asyncLoad
     * runs at most once per instance.
     */
    private val postPlaybackLoadStarted = AtomicBoolean(false)

    /**
     * Both services stay null until asyncLoad registers the post-playback beans, and are nulled
     * again on close.
     */
    var dnaBehaviourService: DnaBehaviourService? = null
    var analyticsService: AnalyticsService? = null

    init {
        registerInitialBeans(this, routerUrl, listener)
    }

    // Loads the DNA beans after a delay when playback has not started in the meantime
    internal fun triggerPostPlaybackBeanLoadJob() {
        // The timer runs under the coroutine context registered in the bean store rather than a
        // fixed one.
        val coroutineContext: CoroutineContext = getBean()
        loadingTimeoutJob = GlobalScope.launch(coroutineContext) {
            delay(DNA_BEAN_POST_PLAYBACK_INIT_TIMEOUT)
            launch(Dispatchers.IO) {
                // Example: if playback starts at 4 s, this job is cancelled before the delay ends
                // and the load happens there; if playback starts at 12 s, this branch has already
                // set the flag and onPlaybackStarted returns.
                if (postPlaybackLoadStarted.compareAndSet(false, true)) {
                    asyncLoad()
                }
            }
        }
    }

    override fun onPlaybackStarted() {
        if (!postPlaybackLoadStarted.compareAndSet(false, true)) {
            return
        }
        // Stops the pending 10 s timer, while the flag alone already keeps it from loading a
        // second time.
        cancelAllJobs()
        // On this path asyncLoad runs on the caller's thread, while the timer path runs it on
        // Dispatchers.IO.
        asyncLoad()
    }

    private fun initPostPlaybackBeans() {
        // Registration must come first because the two getBean calls below read beans this step is
        // expected to provide.
        registerPostPlaybackBeans(this, qosModule, playerInteractor)
        analyticsService = getBean()
        dnaBehaviourService = getBean()
    }

    private fun asyncLoad() {
        stateManager.updateState(State.DNA_ACCESS_REQUESTED)

        initPostPlaybackBeans()

        val okHttpClient: Call.Factory = getBean("backendOkHttpClient")
        // The loader job is kept so that cancelAllJobs can stop it, and the callback receives the
        // loaded configuration.
        dnaAsyncLoaderJob = dnaAsyncLoad(weakContext, stateManager, okHttpClient, getBean(), sessionInformation) { configuration ->
            if (!coroutineContext.isActive) {
                return@dnaAsyncLoad
            }
            // A QoS tester configuration gets tester state, turns DNA off and registers tester
            // beans. Any other configuration gets access granted, the loading timeout and the DNA
            // beans.
            val dnaState = if (configuration.isQosTester) State.QOS_TESTER else State.DNA_ACCESS_GRANTED
            stateManager.updateState(dnaState)

            // Applied in both branches, before either set of beans is registered.
            updateInitialBeans(this, configuration)
            if (!configuration.isQosTester) {
                // Started before registerDnaBeans, so the timeout also covers the time spent
                // registering.
                triggerLoadingTimeout(configuration)
                registerDnaBeans(this, configuration)
            } else {
                disableDna()
                registerQosTesterBeans(this, configuration)
            }
        }

    }

    override fun close() {
        // Services are nulled and jobs cancelled after the base store closes, so pending timers
        // and loads are stopped as part of closing.
        super.close()
        dnaBehaviourService = null
        analyticsService = null
        cancelAllJobs()
    }

    private fun cancelAllJobs() {
        loadingTimeoutJob?.cancel()
        dnaAsyncLoaderJob?.cancel()
        postPlaybackBeanLoadJob?.cancel()
    }

    private fun triggerLoadingTimeout(configuration: DnaConfiguration) {
        val loadingTimeoutMs: Long = configuration.getNumericConfiguration(Configurations.DNA_LOADING_TIMEOUT).toLong()
        val coroutineContext: CoroutineContext = getBean()
        // Stored in the same loadingTimeoutJob field, so cancelAllJobs stops this timer too.
        loadingTimeoutJob = GlobalScope.launch(coroutineContext) {
            delay(loadingTimeoutMs)
            // Only a state still at LOADING or DNA_ACCESS_GRANTED after the configured delay
            // counts as a failure; any other state is left alone. Example: with a 5000 ms setting
            // and the state still granted at 5 s, the state becomes LOADING_FAILED.
            if (stateManager.currentState == State.LOADING || stateManager.currentState == State.DNA_ACCESS_GRANTED) {
                stateManager.updateState(State.LOADING_FAILED)
            }
        }
    }


    companion object {
        /**
         * Milliseconds the post-playback timer waits before loading beans when playback has not
         * started.
         */
        private const val DNA_BEAN_POST_PLAYBACK_INIT_TIMEOUT = 10000L
    }
}
