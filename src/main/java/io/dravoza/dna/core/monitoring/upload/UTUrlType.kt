package io.dravoza.dna.core.monitoring.upload

/**
 * The upload throttling urls, in the order of UploadThrottlingStrategy.urls.
 */
enum class UTUrlType { CONFIG, STATS }
