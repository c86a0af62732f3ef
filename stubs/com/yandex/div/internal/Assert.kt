// Stand-in for the div library's assertions.
package com.yandex.div.internal

object Assert {
    fun fail(message: String): Nothing = throw AssertionError(message)
}
