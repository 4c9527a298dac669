/*
 * Robolectric tests of the main activity's start state and its action bar. The first checks that
 * the pager opens on page 0 with the calculator in its two-dates mode and both dates set to today.
 * The second clicks the settings menu item and expects SettingActivity as the next started
 * activity. tearDown resets the database after each test.
 */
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
        // Formatted the way the date fields show dates.
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        assertEquals("Days between two dates", binding.menuTypeText.text.toString())
        assertEquals(today, binding.menu1StartDate.text.toString())
        assertEquals(today, binding.menu1EndDate.text.toString())
        assertEquals(View.VISIBLE, binding.menu1Layout.visibility)
        assertEquals(View.GONE, binding.menu2Layout.visibility)
    }

    @Test
    fun actionBarItemOpensTheSettings() {
        val activity = startMain()
        shadowOf(activity).clickMenuItem(R.id.menuSetting)
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
