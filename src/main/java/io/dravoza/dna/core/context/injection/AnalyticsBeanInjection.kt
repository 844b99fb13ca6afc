/*
 * Builds the analytics components from a DnaConfiguration and registers them in a BeanStore.
 * registerAnalyticsBeans is the entry point. It registers six analytics beans, then the two
 * modules built on them. The analytics beans all use the same looked-up coroutine context,
 * reporters, named HTTP client, infrastructure.klaraPath and peer auth header, and most also take
 * a countedSequence built from the shared retry settings. The module registrations look up beans
 * that earlier calls registered, so the call order in registerAnalyticsBeans matters.
 */
package io.dravoza.dna.core.context.injection

import io.dravoza.dna.core.analytics.AnalyticsHandler
import io.dravoza.dna.core.analytics.AnalyticsModule
import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.analytics.ConnectionAnalytics
import io.dravoza.dna.core.analytics.ControlAnalytics
import io.dravoza.dna.core.analytics.EndSessionAnalytics
import io.dravoza.dna.core.analytics.PeriodicAnalytics
import io.dravoza.dna.core.analytics.StatsAnalytics
import io.dravoza.dna.core.analytics.SupportAnalytics
import io.dravoza.dna.core.analytics.TrafficAnalytics
import io.dravoza.dna.core.analytics.TrafficAnalyticsModule
import io.dravoza.dna.core.context.bean.BeanStore
import io.dravoza.dna.core.context.config.Configurations
import io.dravoza.dna.core.context.config.DnaConfiguration
import io.dravoza.dna.core.http.circuitbreaker.countedSequence
import io.dravoza.dna.core.http.circuitbreaker.endlessSequence
import io.dravoza.dna.core.http.circuitbreaker.trafficAnalyticsSequence
import io.dravoza.dna.core.stream.ManifestInfoProvider
import kotlin.coroutines.CoroutineContext
import okhttp3.Call

/**
 * Order matters here. AnalyticsModule is built from the PeriodicAnalytics, SupportAnalytics and
 * EndSessionAnalytics beans, and TrafficAnalyticsModule from TrafficAnalytics, so both module
 * calls must stay after the registrations they read. The stats, control and connection beans are
 * registered only when their flags are set.
 */
internal fun registerAnalyticsBeans(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
	registerTrafficAnalyticsBean(beanStore, dnaConfiguration)
	registerStatsAnalyticsBean(beanStore, dnaConfiguration)
	registerControlAnalyticsBean(beanStore, dnaConfiguration)
	registerConnectionsAnalyticsBean(beanStore, dnaConfiguration)
	registerEndSessionAnalyticsBean(beanStore, dnaConfiguration)
	registerSupportAnalyticsBean(beanStore, dnaConfiguration)
	registerAnalyticsModuleBean(beanStore, dnaConfiguration)
	registerTrafficAnalyticsModuleBean(beanStore, dnaConfiguration)
}

/**
 * This bean is registered unconditionally. The retry count is converted with toInt and the delay
 * is passed as read. The same pair of settings feeds countedSequence in every retrying bean in
 * this file.
 */
internal fun registerTrafficAnalyticsBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
	with(dnaConfiguration) {
		val maxRetries = getNumericConfiguration(Configurations.ANALYTICS_RETRY_COUNT).toInt()
		val delay = getNumericConfiguration(Configurations.ANALYTICS_RETRY_DELAY)
		// The HTTP client is looked up by name, not by type, and cast to Call.Factory; Kotlin's as
		// throws ClassCastException if that bean has another type. The auth header is computed
		// once, when the bean is built.
		beanStore.registerBean(
				TrafficAnalytics(
						beanStore.getBean(AnalyticsHandler::class.java),
						beanStore.getBeans(AnalyticsReporter::class.java),
						beanStore.getBean(CoroutineContext::class.java),
						beanStore.getBean("backendOkHttpClient") as Call.Factory,
						countedSequence(maxRetries, delay),
						infrastructure.klaraPath,
						sessionInformation.peerInfos.authHTTPHeaderFromPeerToken()
				)
		)
	}
}

/**
 * When isStatsSender is false nothing is registered, so later getBean or getBeans lookups cannot
 * find a StatsAnalytics.
 */
internal fun registerStatsAnalyticsBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
	with(dnaConfiguration) {
		if (isStatsSender) {
			val maxRetries = getNumericConfiguration(Configurations.ANALYTICS_RETRY_COUNT).toInt()
			val delay = getNumericConfiguration(Configurations.ANALYTICS_RETRY_DELAY)
			// This bean takes an extra period count from ANALYTICS_STATS_PERIOD_COUNT. Unlike the
			// other beans here, it also takes the ManifestInfoProvider bean.
			val numberOfPeriodBeforeSending = getNumericConfiguration(Configurations.ANALYTICS_STATS_PERIOD_COUNT).toInt()
			beanStore.registerBean(
					StatsAnalytics(
							beanStore.getBean(AnalyticsHandler::class.java),
							beanStore.getBeans(AnalyticsReporter::class.java),
							beanStore.getBean(ManifestInfoProvider::class.java),
							beanStore.getBean(CoroutineContext::class.java),
							beanStore.getBean("backendOkHttpClient") as Call.Factory,
							countedSequence(maxRetries, delay),
							numberOfPeriodBeforeSending,
							infrastructure.klaraPath,
							sessionInformation.peerInfos.authHTTPHeaderFromPeerToken()
					)
			)
		}
	}
}

internal fun registerControlAnalyticsBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
	with(dnaConfiguration) {
		// This has the same shape as the stats bean, but is gated by isControlSender and reads its
		// period count from ANALYTICS_CONTROL_PERIOD_COUNT; it takes no ManifestInfoProvider.
		if (isControlSender) {
			val maxRetries = getNumericConfiguration(Configurations.ANALYTICS_RETRY_COUNT).toInt()
			val delay = getNumericConfiguration(Configurations.ANALYTICS_RETRY_DELAY)
			val numberOfPeriodBeforeSending = getNumericConfiguration(Configurations.ANALYTICS_CONTROL_PERIOD_COUNT).toInt()
			beanStore.registerBean(
					ControlAnalytics(
							beanStore.getBean(AnalyticsHandler::class.java),
							beanStore.getBeans(AnalyticsReporter::class.java),
							beanStore.getBean(CoroutineContext::class.java),
							beanStore.getBean("backendOkHttpClient") as Call.Factory,
							countedSequence(maxRetries, delay),
							numberOfPeriodBeforeSending,
							infrastructure.klaraPath,
							sessionInformation.peerInfos.authHTTPHeaderFromPeerToken()
					)
			)
		}
	}
}

internal fun registerConnectionsAnalyticsBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
	with(dnaConfiguration) {
		// This bean is gated by isConnectionSender, and its period count comes from
		// ANALYTICS_CONNECTION_PERIOD_COUNT rather than the stats or control keys.
		if (isConnectionSender) {
			val maxRetries = getNumericConfiguration(Configurations.ANALYTICS_RETRY_COUNT).toInt()
			val delay = getNumericConfiguration(Configurations.ANALYTICS_RETRY_DELAY)
			val numberOfPeriodBeforeSending = getNumericConfiguration(Configurations.ANALYTICS_CONNECTION_PERIOD_COUNT).toInt()
			beanStore.registerBean(
					ConnectionAnalytics(
							beanStore.getBean(AnalyticsHandler::class.java),
							beanStore.getBeans(AnalyticsReporter::class.java),
							beanStore.getBean(CoroutineContext::class.java),
							beanStore.getBean("backendOkHttpClient") as Call.Factory,
							countedSequence(maxRetries, delay),
							numberOfPeriodBeforeSending,
							infrastructure.klaraPath,
							sessionInformation.peerInfos.authHTTPHeaderFromPeerToken()
					)
			)
		}
	}
}

/**
 * This is the only bean here built without a retry sequence. Like SupportAnalytics, it takes no
 * AnalyticsHandler.
 */
internal fun registerEndSessionAnalyticsBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
	with(dnaConfiguration) {
		beanStore.registerBean(
				EndSessionAnalytics(
						beanStore.getBeans(AnalyticsReporter::class.java),
						beanStore.getBean(CoroutineContext::class.java),
						beanStore.getBean("backendOkHttpClient") as Call.Factory,
						infrastructure.klaraPath,
						sessionInformation.peerInfos.authHTTPHeaderFromPeerToken()
				)
		)
	}
}

/**
 * registerAnalyticsModuleBean looks this bean up by type, so its registration must come before
 * that call.
 */
internal fun registerSupportAnalyticsBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
	with(dnaConfiguration) {
		val maxRetries = getNumericConfiguration(Configurations.ANALYTICS_RETRY_COUNT).toInt()
		val delay = getNumericConfiguration(Configurations.ANALYTICS_RETRY_DELAY)
		beanStore.registerBean(
				SupportAnalytics(
						beanStore.getBeans(AnalyticsReporter::class.java),
						beanStore.getBean(CoroutineContext::class.java),
						beanStore.getBean("backendOkHttpClient") as Call.Factory,
						countedSequence(maxRetries, delay),
						infrastructure.klaraPath,
						sessionInformation.peerInfos.authHTTPHeaderFromPeerToken()
				)
		)
	}
}


/**
 * getBeans and getBean are called here, at registration time, so the order in
 * registerAnalyticsBeans decides which beans the module receives. The delay for endlessSequence is
 * read from ANALYTICS_DELAY.
 */
internal fun registerAnalyticsModuleBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
	with(dnaConfiguration) {
		beanStore.registerBean(
				AnalyticsModule(
						beanStore.getBean(CoroutineContext::class.java),
						beanStore.getBeans(PeriodicAnalytics::class.java),
						beanStore.getBean(SupportAnalytics::class.java),
						beanStore.getBean(EndSessionAnalytics::class.java),
						endlessSequence(getNumericConfiguration(Configurations.ANALYTICS_DELAY))
				)
		)
	}
}


/**
 * Three traffic delay settings are read and passed to trafficAnalyticsSequence as initial, max and
 * step, in that order. The module needs the TrafficAnalytics bean, which registerAnalyticsBeans
 * registers first.
 */
internal fun registerTrafficAnalyticsModuleBean(beanStore: BeanStore, dnaConfiguration: DnaConfiguration) {
	with(dnaConfiguration) {
		val initialDelay = getNumericConfiguration(Configurations.ANALYTICS_TRAFFIC_INIT_DELAY)
		val maxDelay = getNumericConfiguration(Configurations.ANALYTICS_TRAFFIC_MAX_DELAY)
		val stepDelay = getNumericConfiguration(Configurations.ANALYTICS_TRAFFIC_STEP_DELAY)
		beanStore.registerBean(
				TrafficAnalyticsModule(
						beanStore.getBean(CoroutineContext::class.java),
						beanStore.getBean(TrafficAnalytics::class.java),
						trafficAnalyticsSequence(initialDelay, maxDelay, stepDelay)
				)
		)
	}
}
