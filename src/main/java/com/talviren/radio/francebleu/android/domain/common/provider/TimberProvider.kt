/*
 * Logging facade with verbose, debug, info, warning and error levels. Each method takes a tag plus
 * a nullable message, throwable or both. One error overload takes only a throwable.
 */
package com.talviren.radio.francebleu.android.domain.common.provider

interface TimberProvider {
    fun v(tag: String, msg: String?)
    fun d(tag: String, msg: String?)
    fun d(tag: String, throwable: Throwable?, msg:String?)
    fun i(tag: String, msg: String?)
    fun w(tag: String, throwable: Throwable?, msg:String?)
    fun w(tag: String, msg: String?)
    fun e(throwable: Throwable?)
    fun e(tag: String, throwable: Throwable?)
    fun e(tag: String, msg: String?)
    fun e(tag: String, throwable: Throwable?, msg:String?)
}
