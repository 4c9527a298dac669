/*
 * Robolectric tests that use the calculator fragment as a user would, through its views and
 * dialogs inside the main activity. Each test then checks the shown texts, the CalculationData
 * handed to the result screen, or the rows saved to the history database. The shared helpers wait
 * after clicks, since the fragment's work runs on the IO dispatcher and then posts to the main
 * looper. tearDown drops the database after each test, so saved-row counts start at zero.
 */
package com.meldatro.apps.datecalculator

import android.os.Looper
import android.view.View
import app.databinding.MainFragmentBinding
import com.meldatro.apps.datecalculator.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DateCalculatorFragmentTest {

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun menuDialogSwitchesBetweenTheTwoLayouts() {
        val activity = startMain()
        val binding = activity.calculatorBinding()
        binding.chooseAddDays()
        assertEquals("Add days to a date", binding.menuTypeText.text.toString())
        assertEquals(View.GONE, binding.menu1Layout.visibility)
        assertEquals(View.VISIBLE, binding.menu2Layout.visibility)
        // Row 0 switches back, and the wait ends once the first layout is visible.
        chooseInList(binding.menuTypeText, 0) { binding.menu1Layout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.menu1Layout.visibility)
        assertEquals(View.GONE, binding.menu2Layout.visibility)
    }

    @Test
    fun spanWithTheStartDayIncludedIsSavedAndOpensTheResult() {
        val activity = startMain()
        val binding = activity.calculatorBinding()
        pickDate(binding.menu1StartDate, 2024, 1, 1)
        pickDate(binding.menu1EndDate, 2024, 3, 1)
        assertEquals("2024-01-01", binding.menu1StartDate.text.toString())
        assertEquals("2024-03-01", binding.menu1EndDate.text.toString())
        // From 2024-01-01 to 2024-03-01 is 31 + 29 = 60 days in leap year 2024. Counting the start
        // day makes 61, and 61 days split into 8 weeks 5 days.
        binding.menu1IncludesStartDateY.performClick()

        val data = activity.calculate()
        assertTrue(data.input.endsWith("Start date : Start day included"))
        assertEquals("Years, months, days : 0 year 2 months 1 day\nYears, days : 0 year 61 days\n" +
            "Months, days : 2 months 1 day\nWeeks, days : 8 weeks 5 days\nDays : 61 days", data.result)
        // Exactly one row is saved, and it holds the same JSON that the returned data produces.
        assertEquals(listOf(data.toJsonString()), savedRows().map { it.result })
    }

    @Test
    fun addDaysCountsFromTheStartDateInBothDirections() {
        val activity = startMain()
        val binding = activity.calculatorBinding()
        binding.chooseAddDays()
        pickDate(binding.menu2StartDate, 2024, 1, 1)
        assertEquals("2024-01-01", binding.menu2StartDate.text.toString())
        // The stray letter is expected to be ignored, as the Days : +100 line below checks.
        binding.menu2NumberOfDaysElapsed.setText("1x00")

        val plus = activity.calculate()
        // Forward 100 days: 60 reach 2024-03-01, 31 more reach 2024-04-01, and 9 more give
        // 2024-04-10.
        assertEquals("2024-04-10", plus.result)
        assertTrue(plus.input.contains("Start date : 2024-01-01\nDays : +100\n"))

        binding.menu2ElapsedTypeMinus.performClick()
        // Back 100 days: 7 reach September 30, then 31, 30 and 31 reach December 31 at 99, and one
        // more is 2024-01-01.
        assertEquals("2023-09-23", activity.calculate().result)

        binding.menu2ElapsedTypePlus.performClick()
        binding.menu2IncludesStartDateY.performClick()
        assertEquals("2024-04-11", activity.calculate().result)

        binding.menu2NumberOfDaysElapsed.setText("")
        // An empty field counts as zero days, which gives the start date even with the start day
        // included.
        assertEquals("2024-01-01", activity.calculate().result)
    }

    @Test
    fun leavingBeforeQueuedWorkRunsKeepsTheSavedRowAndThrowsNothing() {
        val thrown = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Records uncaught exceptions from any thread, so a crash in the queued work fails the
        // check below; the old handler comes back in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            // Reset queues a render; calculate saves a row and queues the result screen.
            for (button in listOf<(MainFragmentBinding) -> View>({ it.resetBtn }, { it.calculateBtn })) {
                // Its own controller lets the test pause, stop and destroy this activity by hand.
                val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
                val activity = startMain(controller)
                button(activity.calculatorBinding()).performClick()
                // The user leaves once the work's main-thread part is queued, before it runs.
                settle(idle = false) { !shadowOf(Looper.getMainLooper()).isIdle }
                controller.pause().stop().destroy()
                // Runs the queued work after the destroy, and that work must not open the result
                // screen.
                settle()
                assertNull(shadowOf(activity).nextStartedActivity)
            }
            // Only the calculate click saves, so one row stays even though its result screen never
            // opened.
            assertEquals(1, savedRows().size)
            assertEquals(emptyList<Throwable>(), thrown)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun resetRestoresTheDefaultsAndKeepsTheType() {
        val activity = startMain()
        val binding = activity.calculatorBinding()
        binding.chooseAddDays()
        pickDate(binding.menu2StartDate, 2024, 1, 1)
        binding.menu2NumberOfDaysElapsed.setText("5")
        binding.menu2ElapsedTypeMinus.performClick()
        binding.menu2IncludesStartDateY.performClick()

        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        binding.resetBtn.performClick()
        // Reset fills the fields asynchronously, so the test waits for today's date.
        settle { binding.menu2StartDate.text.toString() == today }
        assertEquals("Add days to a date", binding.menuTypeText.text.toString())
        assertEquals(today, binding.menu2StartDate.text.toString())
        assertEquals("", binding.menu2NumberOfDaysElapsed.text.toString())
        assertTrue(binding.menu2ElapsedTypePlus.isChecked)
        assertTrue(binding.menu2IncludesStartDateN.isChecked)
        assertEquals(today, activity.calculate().result)
    }

    @Test
    fun confirmButtonOpensTheConfirmDialog() {
        val activity = startMain()
        activity.calculatorBinding().submitButton.performClick()
        settle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun closedKeyboardClearsTheDayFieldsFocus() {
        val activity = startMain()
        val binding = activity.calculatorBinding()
        binding.chooseAddDays()
        binding.menu2NumberOfDaysElapsed.requestFocus()
        assertTrue(binding.menu2NumberOfDaysElapsed.hasFocus())
        // Height 0 stands for a closed keyboard, which must take focus off the day field.
        activity.calculator().onKeyboardHeightChanged(0, 0)
        assertFalse(binding.menu2NumberOfDaysElapsed.hasFocus())
    }

    @Test
    fun scrollArrowShowsPastThreeHundredPixelsAndScrollsToTop() {
        val activity = startMain()
        val binding = activity.calculatorBinding()
        // A 5000 pixel content gives the scroll view room to move past 300.
        binding.contentLayout.minimumHeight = 5000
        binding.contentLayout.requestLayout()
        settle()
        binding.scrollView.scrollTo(0, 301)
        assertEquals(View.VISIBLE, binding.scrollArrow.visibility)
        binding.scrollArrow.performClick()
        assertEquals(0, binding.scrollView.scrollY)
        assertEquals(View.GONE, binding.scrollArrow.visibility)
        // At 300 the arrow stays hidden, so it shows only beyond 300.
        binding.scrollView.scrollTo(0, 300)
        assertEquals(View.GONE, binding.scrollArrow.visibility)
        activity.calculator().scrollToTop()
        assertEquals(0, binding.scrollView.scrollY)
    }
}
