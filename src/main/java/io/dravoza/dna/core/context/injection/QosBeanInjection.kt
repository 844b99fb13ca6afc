/*
 * Assembles the bean set for a QoS tester session: timing, error funnel, session, CPU, VPN,
 * network and system beans, then the media beans, the QoS reporter and the analytics beans. Each
 * step reads beans registered by the ones before it.
 */
package io.dravoza.dna.core.context.injection

import io.dravoza.dna.core.QosModule
import io.dravoza.dna.core.analytics.registerSessionInformationBean
import io.dravoza.dna.core.context.bean.BeanStore
import io.dravoza.dna.core.context.config.DnaConfiguration
import io.dravoza.dna.core.media.QosAnalyticsReporter

internal fun registerQosTesterBeans(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
    registerTimespanKeeper(beanStore)
    registerErrorFunnelBean(beanStore, dnaConfiguration)
    registerSessionInformationBean(beanStore, dnaConfiguration)
    registerCpuObserver(beanStore, dnaConfiguration)
    registerVpnBean(beanStore, dnaConfiguration)
    registerNetworkBean(beanStore)
    registerSystemBean(beanStore)
    registerMediaBeans(beanStore, dnaConfiguration)
    // The QoS reporter comes before the analytics beans, which take the reporters present when
    // they are registered (as registerDnaBeans orders them).
    registerQosReporterBean(beanStore, dnaConfiguration)
    registerAnalyticsBeans(beanStore, dnaConfiguration)
}

/**
 * This needs a QosModule bean, which the media step has guaranteed by registering a default one
 * when none was present. The tester flag is passed through to the reporter.
 */
internal fun registerQosReporterBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
    val qosModule = beanStore.getBean(QosModule::class.java)
    beanStore.registerBean(QosAnalyticsReporter(qosModule, dnaConfiguration.isQosTester))
}
