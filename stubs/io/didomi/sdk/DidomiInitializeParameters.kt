// Stand-in for the Didomi SDK (io.didomi.sdk, not served): the 5-argument parameters the project passes.
package io.didomi.sdk

class DidomiInitializeParameters(
    val apiKey: String,
    val localConfigurationPath: String?,
    val remoteConfigurationUrl: String?,
    val providerId: String?,
    val disableDidomiRemoteConfig: Boolean
)
