/*
 * Carries the configuration labels and native settings returned by the injected configuration
 * request.
 */
package io.dravoza.dna.core.context.loader

internal class InjectedConf(
    val peerAgentConfLabel: String,
    val sdkConfLabel: String,
    val nativeConf: NativeConf = NativeConf()
)
