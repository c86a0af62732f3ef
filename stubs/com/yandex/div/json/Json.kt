// Stand-ins for the div JSON parser's error logger and parsing environment.
package com.yandex.div.json

interface ParsingErrorLogger {
    fun logError(e: Exception)
    fun logTemplateError(e: Exception, template: String)
}

interface ParsingEnvironment
