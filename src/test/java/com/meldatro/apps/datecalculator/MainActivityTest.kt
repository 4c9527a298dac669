package com.meldatro.apps.datecalculator

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.meldatro.apps.datecalculator.ui.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun startsOnTheCalculatorWithTodaysDates() {
        val activity = startMain()
        assertEquals(0, activity.findViewById<ViewPager>(R.id.viewPager)!!.currentItem)
        val binding = activity.calculatorBinding()
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertEquals("Days between two dates", binding.calendarTitleText.text.toString())
        assertEquals(today, binding.thirdOptionText.text.toString())
        assertEquals(today, binding.firstOptionText.text.toString())
        assertEquals(View.VISIBLE, binding.historyLayout.visibility)
        assertEquals(View.GONE, binding.calendarLayout.visibility)
    }

    @Test
    fun actionBarItemOpensTheSettings() {
        val activity = startMain()
        shadowOf(activity).clickMenuItem(R.id.menuSetting)
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
