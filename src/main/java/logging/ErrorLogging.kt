// Writes parsing errors to the Android log; a template error goes back through the logger that reports it.
package logging

import android.util.Log
import com.yandex.div.json.ParsingErrorLogger

internal object ErrorLogging {
    private const val TAG = "ParsingError"

    fun logError(e: Exception) {
        Log.e(TAG, e.message, e)
    }

    fun logTemplateError(logger: ParsingErrorLogger, e: Exception, template: String) =
        logger.logError(Exception("template '$template': ${e.message}", e))
}
