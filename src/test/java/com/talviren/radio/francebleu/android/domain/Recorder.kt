/*
 * One Recorder can back any interface, because of() builds a new JDK proxy on every call; all
 * proxies made by one Recorder share its calls and answers.
 */
package com.talviren.radio.francebleu.android.domain

import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Test double for a repository interface: records each call as "name(arg, ...)" and answers from
 * [answers] by method name (a value, or a function of the call arguments), else false/0/null.
 * The app calls from its own threads while a test reads [calls]: the list copies on write.
 */
class Recorder {
    val calls: MutableList<String> = CopyOnWriteArrayList()
    val answers = mutableMapOf<String, Any?>()

    /**
     * Inline and reified, so T's Class is known at the call site for the proxy's class loader and
     * interface list.
     */
    inline fun <reified T : Any> of(): T = Proxy.newProxyInstance(
        T::class.java.classLoader,
        arrayOf(T::class.java),
    ) { _, method, args ->
        val arguments = args?.toList().orEmpty()
        // args is null for methods without parameters, so those calls are logged as name().
        calls += "${method.name}(${arguments.joinToString()})"
        @Suppress("UNCHECKED_CAST")
        when (val answer = answers[method.name]) {
            is Function1<*, *> -> (answer as (List<Any?>) -> Any?)(arguments)
            // A missing answer, or one stored as null, returns false, 0 or 0L for these primitive
            // return types, because a proxy that returns null there throws; any other return type
            // gets null.
            null -> when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
            else -> answer
        }
    } as T
}
