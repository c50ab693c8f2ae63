/*
 * String markers NEED_ABSENT and NO_ACTION, compile-time constants for equality checks.
 */
package com.zalvefen.support

object Action {
    const val NEED_ABSENT = "NEED_ABSENT"
    const val NO_ACTION = "NO_ACTION"
}
