package com.talviren.android.kirbytracker.model

/**
 * Kirby environement
 */
enum class KirbyEnvironment(val baseUrl: String) {
    /**
     * Kirby Production environment
     */
    PROD("https://prod.tracking.example/"),

    /**
     * Kirby Pre Production environment - for test values
     */
    PREPROD("https://preprod.tracking.example/"),

    /**
     * Kirby Staging environment - for prerelease values
     */
    STAGING("https://staging.tracking.example/")
}
