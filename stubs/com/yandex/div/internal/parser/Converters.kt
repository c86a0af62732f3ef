// Stand-ins for the div parser's shared value converters.
package com.yandex.div.internal.parser

val ANY_TO_BOOLEAN: (Any) -> Boolean = { if (it is Number) it.toInt() != 0 else it.toString().toBoolean() }

val NUMBER_TO_INT: (Number) -> Int = { it.toInt() }
