package io.dravoza.dna.core.http.circuitbreaker

import java.io.IOException

/**
 * Represents the result of a given http operation.
 * It is either a success or [Failure] with a thrown [Exception].
 */
internal class ExecutionResult<out T> (private val value: Any?) {

    /**
     * A success stores the raw value and a failure wraps it in Failure. A success whose value is
     * itself a Failure would read as a failure.
     */
    companion object {
        /**
         * Returns an instance that encapsulates the given [value] as successful value.
         */
        fun <T> success(value: T): ExecutionResult<T> = ExecutionResult(value)

        /**
         * Returns an instance that encapsulates the given [exception] as failure.
         */
        fun <T> failure(exception: Throwable): ExecutionResult<T> = ExecutionResult(Failure(exception))
    }

    /** Returns `true` if this instance is Success. */
    val isSuccess: Boolean get() = value !is Failure

    /** Returns `true` if this instance is Failure. */
    val isFailure: Boolean get() = value is Failure

    /** Returns `true` if this ExecutionResult is Failure and the exception is a backend request or IO issue */
    val shouldRetry: Boolean get() = value is Failure && (value.exception is BackendRequestException || value.exception is IOException)

    /** Returns `true` unless this ExecutionResult is a retryable failure */
    val shouldNotRetry: Boolean get() = !shouldRetry

    /**
     * Returns the encapsulated value if this instance represents success or `null` if it is failure.
     */
    fun getOrNull(): T? = when {
        // A success holding null also yields null, so this cannot tell a failure from a null
        // success.
        isFailure -> null
        else -> value as T
    }

    /**
     * Returns the encapsulated [Throwable] exception if this instance represents failure or `null`
     * if it is success.
     */
    fun exceptionOrNull(): Throwable? {
        if (value is Failure) {
            return value.exception
        } else {
            return null
        }
    }

    /**
     * Returns the encapsulated value if this instance represents success or throws the encapsulated [Throwable] exception
     * if it is failure.
     */
    fun getOrThrow(): T {
        throwOnFailure()
        return value as T
    }

    /**
     * Throws encapsulated [Throwable] exception if this instance represents failure.
     *
     * This function is shorthand for `getOrThrow` that ignores the result.
     */
    fun throwOnFailure() {
        if (value is Failure) throw value.exception
    }

    internal open class Failure(
        @JvmField
        val exception: Throwable
    ) {
        /**
         * Throwable keeps identity equality unless overridden, so two failures usually match only
         * when they share the same exception instance.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
