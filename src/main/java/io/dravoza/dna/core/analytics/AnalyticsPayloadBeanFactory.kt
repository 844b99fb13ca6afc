/*
 * Builds a SessionInformationAnalyticsReporter from beans already held by the BeanStore and from
 * values read from the DnaConfiguration, then registers it in that same store.
 */
package io.dravoza.dna.core.analytics

import io.dravoza.dna.core.context.bean.BeanStore
import io.dravoza.dna.core.context.config.Configurations
import io.dravoza.dna.core.context.config.DnaConfiguration

internal fun registerSessionInformationBean(
    beanStore: BeanStore,
    dnaConfiguration: DnaConfiguration
) {
    // The TimespanKeeper bean is fetched at this point, so it must already be available in
    // beanStore when this function runs. The STUN server list comes from the STUN_SERVERS array
    // setting.
    beanStore.registerBean(
        SessionInformationAnalyticsReporter(
            stateManager = beanStore.stateManager,
            sessionInformation = beanStore.sessionInformation,
            infrastructure = dnaConfiguration.infrastructure,
            customerProperties = dnaConfiguration.customerProperties,
            isStatsSender = dnaConfiguration.isStatsSender,
            isControlSender = dnaConfiguration.isControlSender,
            stunServers = dnaConfiguration.getArrayStringConfiguration(
                Configurations.STUN_SERVERS
            ),
            timespanKeeper = beanStore.getBean(TimespanKeeper::class.java)
        )
    )
}
