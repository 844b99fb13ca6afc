/*
 * Runs the SDK activation sequence in a coroutine: it loads the availability zone, then the
 * activation response, then the injected configuration through the call factory. Gating checks
 * (bypass, backend counts, a random activation ratio, device RAM and VPN) each stop activation by
 * throwing ActivationException with a State. When all pass, it loads the native library, rolls
 * random role flags and hands a DnaConfiguration to success. The catch blocks turn failures into
 * StateManager states, and cancellation ends the coroutine with no state change. rollDice supplies
 * every random draw.
 */
package io.dravoza.dna.core.context.loader

import android.content.Context
import io.dravoza.dna.core.State
import io.dravoza.dna.core.WebrtcSharedLibBinder
import io.dravoza.dna.core.context.DnaCoroutineContext
import io.dravoza.dna.core.context.config.Configurations
import io.dravoza.dna.core.context.config.DnaConfiguration
import io.dravoza.dna.core.context.config.Infrastructure
import io.dravoza.dna.core.context.config.SessionInformation
import io.dravoza.dna.core.context.state.StateManager
import io.dravoza.dna.core.utils.getConfiguration
import io.dravoza.dna.core.utils.isLowRamDevice
import io.dravoza.dna.core.utils.isVpnConnected
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.Call

/**
 * Launched in GlobalScope, so the returned Job is the only handle for cancelling it. The given
 * context must contain a DnaCoroutineContext and may contain a CoroutineExceptionHandler.
 */
internal fun dnaAsyncLoad(
    androidContextRef: WeakReference<Context>,
    stateManager: StateManager,
    callFactory: Call.Factory,
    context: CoroutineContext,
    sessionInformation: SessionInformation,
    success: suspend (DnaConfiguration) -> Unit
): Job =
    GlobalScope.launch(context) {
        try {
            callFactory.loadAvailabilityZone(sessionInformation)
            val activationResponse = callFactory.activatorRequest(sessionInformation)
            // Peer id and token are stored before any gating check, so sessionInformation carries
            // them even when activation is then refused.
            sessionInformation.setPeerInfos(activationResponse.peerId, activationResponse.token)
            if (activationResponse.bypassed) {
                throw ActivationException(State.DISABLED_BY_BYPASS)
            }

            if (!activationResponse.backendCounts.contentActivated) {
                throw ActivationException(State.DISABLED_BY_ACTIVATION_THRESHOLD)
            }
            if (activationResponse.backendCounts.usageQuotaReached) {
                throw ActivationException(State.USAGE_QUOTA_REACHED)
            }

            // The draw must not exceed the ratio. With activationRatio 0.3, a roll of 0.5 disables
            // the SDK and a roll of 0.2 lets activation continue.
            if (rollDice() > activationResponse.customerProperties.activationRatio) {
                throw ActivationException(State.DISABLED_BY_ACTIVATION_RATIO)
            }
            // DNA is not bypassed, has sufficient quota, and matches the activation ratio

            val injectedConf =  callFactory.injectedConfRequest(sessionInformation)
            // A device passes when the configuration enables low capacity devices or it is not low
            // on RAM.
            val isGoodAndroidDevice = injectedConf.nativeConf.booleanConfigurations.getConfiguration(Configurations.ENABLE_LOW_CAPACITY_DEVICES)
                                        || !androidContextRef.isLowRamDevice()

            if (!isGoodAndroidDevice) {
                throw ActivationException(State.DISABLED_FOR_INSUFFICIENT_CAPACITY)
            }

            val isQosTesterForceActivatedForVPN =
                injectedConf.nativeConf.booleanConfigurations.getConfiguration(Configurations.FORCE_QOS_TESTER_ON_VPN)
            val killSdkOnVpnActivation =
                injectedConf.nativeConf.getBooleanConfiguration(Configurations.KILL_ON_VPN_ACTIVATION)
            val isCurrentNetworkActivationVpn: Boolean =
                androidContextRef.isVpnConnected()
            // VPN is tolerated when the QoS tester is forced on VPN or kill-on-VPN is off.
            // Activation stops only when it is not tolerated and a VPN is actually connected.
            val isVpnAllowed: Boolean = isQosTesterForceActivatedForVPN || !killSdkOnVpnActivation

            if (!isVpnAllowed && isCurrentNetworkActivationVpn) {
                throw ActivationException(State.DEFINITELY_DISABLED, "Interrupt SDK activation due to VPN")
            }

            sessionInformation.peerAgentConfLabel = injectedConf.peerAgentConfLabel
            sessionInformation.sdkConfLabel = injectedConf.sdkConfLabel
            // Overwrites the activation response's ssaiVariant with the injected HLS SSAI variant.
            activationResponse.customerProperties.ssaiVariant = injectedConf.nativeConf.getStringConfiguration(Configurations.HLS_SSAI_VARIANT)

            // Requires DnaCoroutineContext in the coroutine context. If it is absent, the
            // resulting NullPointerException falls into the generic catch and yields
            // ACTIVATION_FAILED.
            val dnaContext: DnaCoroutineContext = coroutineContext[DnaCoroutineContext.Key]!!
            val backendUrl = dnaContext.backendUrl
            val signalingPath = activationResponse.backendPaths.signalingPath
            val trackerPath = activationResponse.backendPaths.trackerPath
            val klaraPath = activationResponse.backendPaths.klaraPath

            val infrastructure = Infrastructure(
                backendUrl,
                signalingPath,
                trackerPath,
                klaraPath
            )

            val qosTesterRatio = injectedConf.nativeConf.getNumericConfiguration(
                Configurations.QOS_TESTER_RATIO
            ).toDouble()
            val statsSenderRatio = injectedConf.nativeConf.getNumericConfiguration(
                Configurations.ANALYTICS_STATS_SENDER_RATIO
            ).toDouble()
            val controlSenderRatio = injectedConf.nativeConf.getNumericConfiguration(
                Configurations.ANALYTICS_CONTROL_SENDER_RATIO
            ).toDouble()
            val connectionSenderRatio = injectedConf.nativeConf.getNumericConfiguration(
                Configurations.ANALYTICS_CONNECTION_SENDER_RATIO
            ).toDouble()

            // Being on a VPN forces the QoS tester role when FORCE_QOS_TESTER_ON_VPN is set.
            // Otherwise a draw below qosTesterRatio selects it, so a ratio of 0.1 activates it
            // about one time in ten.
            val isQosTesterActivated = (isQosTesterForceActivatedForVPN && isCurrentNetworkActivationVpn) || rollDice() < qosTesterRatio
            // If the Android context has been collected, activation stops here before any role
            // flag is rolled.
            androidContextRef.get()?.let {
                WebrtcSharedLibBinder.loadNativeIfNeeded(it)
            } ?: throw ActivationException(State.ANDROID_CONTEXT_DEALLOCATED)

            // A QoS tester is always a stats sender and never a control or connection sender. For
            // other peers each role gets its own independent draw.
            val isStatsSenderActivated = isQosTesterActivated || rollDice() < statsSenderRatio
            val isControlSenderActivated = !isQosTesterActivated && rollDice() < controlSenderRatio
            val isConnectionSenderActivated = !isQosTesterActivated && rollDice() < connectionSenderRatio

            val dnaConfiguration = DnaConfiguration(
                isQosTester = isQosTesterActivated,
                isStatsSender = isStatsSenderActivated,
                isControlSender = isControlSenderActivated,
                isConnectionSender = isConnectionSenderActivated,
                sessionInformation = sessionInformation,
                customerProperties = activationResponse.customerProperties,
                infrastructure = infrastructure,
                nativeConf = injectedConf.nativeConf
            )

            success(dnaConfiguration)
        } catch (ignored: CancellationException) {
        } catch (ex: ActivationException) {
            // Refusals from the gating checks only record their state and do not reach the
            // exception handler.
            stateManager.updateState(ex.state)
        } catch (ex: Exception) {
            // Unexpected errors are wrapped in DnaInitializationException and passed to the
            // context's handler when one is installed, then the state becomes ACTIVATION_FAILED.
            coroutineContext[CoroutineExceptionHandler]?.handleException(
                coroutineContext,
                DnaInitializationException(
                    "Dna initialization exception.",
                    "Impossible to initialize properly DNA client, cause:${ex.message}",
                    ex
                )
            )
            stateManager.updateState(State.ACTIVATION_FAILED)
        }
    }

/**
 * Reports no VPN once the weakly held context has been collected.
 */
private fun WeakReference<Context>.isVpnConnected(): Boolean {
    return this.get()?.isVpnConnected() ?: false
}

/**
 * A collected context counts as not low on RAM, so the capacity check then passes.
 */
private fun WeakReference<Context>.isLowRamDevice(): Boolean {
    return this.get()?.let {
        it.isLowRamDevice()
    } ?: false
}

/**
 * Returns a value in [0, 1) from a SHA1PRNG generator freshly seeded with the bytes of a random
 * UUID on each call.
 */
fun rollDice(): Double {
    val prng = SecureRandom.getInstance("SHA1PRNG")
    val toEncode = UUID.randomUUID().toString()
    val bytes = toEncode.toByteArray(Charset.forName("UTF-8"))
    prng.setSeed(bytes)
    return prng.nextDouble()
}
