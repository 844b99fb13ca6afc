// Stand-in for the Didomi SDK (io.didomi.sdk, not served): thrown when a consent call comes before initialize.
package io.didomi.sdk.exceptions

class DidomiNotReadyException : Exception("Didomi is not ready: call initialize first")
