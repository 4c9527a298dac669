package info

import com.meldatro.apps.datecalculator.DateCalculatorApplication
import common.utils.DateUtils

/**
 * Facts about the installed app.
 */
object AppInfo {

    val versionName: String?
        get() = DateUtils.getAppVersion(DateCalculatorApplication.context)
}
