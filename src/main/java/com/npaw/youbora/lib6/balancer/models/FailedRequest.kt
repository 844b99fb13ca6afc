/*
 * Declares an empty abstract type that P2PLoaderStats holds in failedRequests.
 */
package com.npaw.youbora.lib6.balancer.models

internal abstract class FailedRequest
