/*
 * Exception with no message or cause, identified solely by its class.
 */
package com.talviren.radio.francebleu.android.domain.department.exception

class DepartmentLimitReachedException : Exception()
