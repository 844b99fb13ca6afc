package com.talviren.android.rfengage.sdk

/**
 * Thrown by [RFEngage] when the interactions service gives no answer.
 */
class RFEngageUnknownSdkException : Exception("The RFEngage SDK gave no result")
