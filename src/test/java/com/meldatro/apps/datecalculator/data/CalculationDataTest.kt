/*
 * Robolectric tests of CalculationData's own arithmetic, with no screen involved. The helpers fill
 * a span or an add-days calculation with dates at local midnight, call startCalculationResult, and
 * compare its input and result texts.
 */
package com.meldatro.apps.datecalculator.data

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CalculationDataTest {

    /**
     * Uses the start of the day in the default zone, so the date reads the same when it is
     * formatted back in that zone.
     */
    private fun date(text: String): Date = Date.from(LocalDate.parse(text).atStartOfDay(ZoneId.systemDefault()).toInstant())

    private fun span(start: String, end: String, includesStartDate: Int) = CalculationData().apply {
        setMenu1StartDate(date(start))
        setMenu1EndDate(date(end))
        setMenu1IncludesStartDate(includesStartDate)
        startCalculationResult()
    }

    private fun addDays(days: Int, type: Int, includesStartDate: Int) = CalculationData().apply {
        setMenuType(1)
        setMenu2StartDate(date("2024-01-01"))
        setMenu2NumberOfDaysElapsed(days)
        setMenu2NumberOfDaysElapsedType(type)
        setMenu2IncludesStartDate(includesStartDate)
        startCalculationResult()
    }

    @Test
    fun spanCountsCalendarDaysAndGoesNegativeBackwards() {
        val forward = span("2024-01-01", "2024-03-01", 0)
        assertEquals("[Days between two dates]\nStart date : 2024-01-01\nEnd date : 2024-03-01\nStart date : Start day not included", forward.input)
        assertEquals("Years, months, days : 0 year 2 months 0 day\nYears, days : 0 year 60 days\n" +
            "Months, days : 2 months 0 day\nWeeks, days : 8 weeks 4 days\nDays : 60 days", forward.result)

        // Reversed dates give negative counts, and including the start day adds one more day
        // backwards, turning -60 into -61.
        assertEquals("Years, months, days : 0 year -2 month -1 day\nYears, days : 0 year -61 day\n" +
            "Months, days : -2 month -1 day\nWeeks, days : -8 week -5 day\nDays : -61 day", span("2024-03-01", "2024-01-01", 1).result)

        // 2023-01-01 to 2024-01-02 is 366 days; 2023 has 365 of them, which leaves 1 year 1 day.
        assertEquals("Years, days : 1 year 1 day", span("2023-01-01", "2024-01-02", 0).result.lines()[1])
    }

    @Test
    fun addDaysMovesByTheCountAndTheIncludedStartDayInTheChosenDirection() {
        // Back 100 days from 2024-01-01 is 2023-09-23, and counting the start day moves one day
        // further, to 2023-09-22.
        assertEquals("2023-09-22", addDays(100, -1, 1).result)
        assertEquals("[Add days to a date]\nStart date : 2024-01-01\nDays : -100\nStart date : Start day included", addDays(100, -1, 1).input)
        assertEquals("2024-01-01", addDays(0, 1, 1).result)
        // Menu type 2 is neither calculation, so both texts stay empty.
        val other = CalculationData().apply { setMenuType(2); startCalculationResult() }
        assertEquals("", other.input + other.result)
    }
}
