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
        assertEquals("Add days to a date", binding.calendarTitleText.text.toString())
        assertEquals(View.GONE, binding.historyLayout.visibility)
        assertEquals(View.VISIBLE, binding.calendarLayout.visibility)
        chooseInList(binding.calendarTitleText, 0) { binding.historyLayout.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.historyLayout.visibility)
        assertEquals(View.GONE, binding.calendarLayout.visibility)
    }

    @Test
    fun spanWithTheStartDayIncludedIsSavedAndOpensTheResult() {
        val activity = startMain()
        val binding = activity.calculatorBinding()
        pickDate(binding.thirdOptionText, 2024, 1, 1)
        pickDate(binding.firstOptionText, 2024, 3, 1)
        assertEquals("2024-01-01", binding.thirdOptionText.text.toString())
        assertEquals("2024-03-01", binding.firstOptionText.text.toString())
        binding.firstRadioButton.performClick()

        val data = activity.calculate()
        assertTrue(data.input.endsWith("Start date : Start day included"))
        assertEquals("Years, months, days : 0 year 2 months 1 day\nYears, days : 0 year 61 days\n" +
            "Months, days : 2 months 1 day\nWeeks, days : 8 weeks 5 days\nDays : 61 days", data.result)
        assertEquals(listOf(data.toJsonString()), savedRows().map { it.result })
    }

    @Test
    fun addDaysCountsFromTheStartDateInBothDirections() {
        val activity = startMain()
        val binding = activity.calculatorBinding()
        binding.chooseAddDays()
        pickDate(binding.resultText, 2024, 1, 1)
        assertEquals("2024-01-01", binding.resultText.text.toString())
        binding.inputEditText.setText("1x00")

        val plus = activity.calculate()
        assertEquals("2024-04-10", plus.result)
        assertTrue(plus.input.contains("Start date : 2024-01-01\nDays : +100\n"))

        binding.seventhRadioButton.performClick()
        assertEquals("2023-09-23", activity.calculate().result)

        binding.sixthRadioButton.performClick()
        binding.fourthRadioButton.performClick()
        assertEquals("2024-04-11", activity.calculate().result)

        binding.inputEditText.setText("")
        assertEquals("2024-01-01", activity.calculate().result)
    }

    @Test
    fun leavingBeforeQueuedWorkRunsKeepsTheSavedRowAndThrowsNothing() {
        val thrown = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            // Reset queues a render; calculate saves a row and queues the result screen.
            for (button in listOf<(MainFragmentBinding) -> View>({ it.buttonLayout }, { it.dateLayout })) {
                val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
                val activity = startMain(controller)
                button(activity.calculatorBinding()).performClick()
                // The user leaves once the work's main-thread part is queued, before it runs.
                settle(idle = false) { !shadowOf(Looper.getMainLooper()).isIdle }
                controller.pause().stop().destroy()
                settle()
                assertNull(shadowOf(activity).nextStartedActivity)
            }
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
        pickDate(binding.resultText, 2024, 1, 1)
        binding.inputEditText.setText("5")
        binding.seventhRadioButton.performClick()
        binding.fourthRadioButton.performClick()

        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())
        binding.buttonLayout.performClick()
        settle { binding.resultText.text.toString() == today }
        assertEquals("Add days to a date", binding.calendarTitleText.text.toString())
        assertEquals(today, binding.resultText.text.toString())
        assertEquals("", binding.inputEditText.text.toString())
        assertTrue(binding.sixthRadioButton.isChecked)
        assertTrue(binding.fifthRadioButton.isChecked)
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
        binding.inputEditText.requestFocus()
        assertTrue(binding.inputEditText.hasFocus())
        activity.calculator().onKeyboardHeightChanged(0, 0)
        assertFalse(binding.inputEditText.hasFocus())
    }

    @Test
    fun scrollArrowShowsPastThreeHundredPixelsAndScrollsToTop() {
        val activity = startMain()
        val binding = activity.calculatorBinding()
        binding.contentLayout.minimumHeight = 5000
        binding.contentLayout.requestLayout()
        settle()
        binding.scrollView.scrollTo(0, 301)
        assertEquals(View.VISIBLE, binding.scrollArrow.visibility)
        binding.scrollArrow.performClick()
        assertEquals(0, binding.scrollView.scrollY)
        assertEquals(View.GONE, binding.scrollArrow.visibility)
        binding.scrollView.scrollTo(0, 300)
        assertEquals(View.GONE, binding.scrollArrow.visibility)
        activity.calculator().scrollToTop()
        assertEquals(0, binding.scrollView.scrollY)
    }
}
