/*
 * Lists the stages of a DNA session, each with a readable description for display. Because other
 * code compares ordinals, the declaration order is part of the contract.
 */
package io.dravoza.dna.core

/**
 * Life cycle of a DNA session. The order matters: StateManager and StatsView compare ordinals
 * (loading states before RUNNING, RUNNING..TEMPORARY_DISABLED running,
 * ACTIVATION_FAILED..DEFINITELY_DISABLED in error).
 */
enum class State(val description: String) {
    /**
     * STARTING has ordinal 0, so every other state compares as later than it.
     */
    STARTING("Starting"),
    DNA_ACCESS_REQUESTED("DNA access requested"),
    DNA_ACCESS_GRANTED("DNA access granted"),
    LOADING("Loading"),
    /**
     * RUNNING is the lower bound of the running range, and every state declared above it counts as
     * loading.
     */
    RUNNING("Running"),
    TEMPORARY_DISABLED("Temporarily disabled"),
    /**
     * QOS_TESTER falls between TEMPORARY_DISABLED and ACTIVATION_FAILED, so it belongs to neither
     * the running range nor the error range.
     */
    QOS_TESTER("QoS tester"),
    ACTIVATION_FAILED("Activation failed"),
    LOADING_FAILED("Loading failed"),
    INVALID_DRAVOZA_KEY("Invalid key"),
    UNAUTHORISED_DRAVOZA_KEY("Unauthorised key"),
    DISABLED_BY_BYPASS("Disabled by bypass"),
    DISABLED_BY_ACTIVATION_THRESHOLD("Disabled by activation threshold"),
    USAGE_QUOTA_REACHED("Usage quota reached"),
    DISABLED_BY_ACTIVATION_RATIO("Disabled by activation ratio"),
    DISABLED_FOR_INSUFFICIENT_CAPACITY("Disabled for insufficient capacity"),
    ANDROID_CONTEXT_DEALLOCATED("Android context deallocated"),
    DISABLED_BY_DC_DISABLED("Disabled by delivery client deactivation"),
    DEFINITELY_DISABLED("Definitely disabled"),
    /**
     * TERMINATED comes after DEFINITELY_DISABLED, so it lies outside the error range. Inserting a
     * constant anywhere in this list shifts every later ordinal.
     */
    TERMINATED("Terminated")
}
