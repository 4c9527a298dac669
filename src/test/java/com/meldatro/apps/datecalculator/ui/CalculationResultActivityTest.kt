/*
 * Robolectric test that the result screen shows, shares and closes the calculation it is started
 * with. Two calculations from 2024-01-01, to 2024-03-01 and to 2025-01-01, are made on the main
 * screen. Each one's CalculationData goes into an intent extra named CALCULATION_INFO. The started
 * screen must show the input and the result joined by a blank line.
 */
package com.meldatro.apps.datecalculator.ui

import android.content.Intent
import android.widget.TextView
import com.meldatro.apps.datecalculator.R
import com.meldatro.apps.datecalculator.calculate
import com.meldatro.apps.datecalculator.calculatorBinding
import com.meldatro.apps.datecalculator.pickDate
import com.meldatro.apps.datecalculator.resetDatabase
import com.meldatro.apps.datecalculator.startMain
import com.meldatro.apps.datecalculator.ui.main.CalculationResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalculationResultActivityTest {

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun showsAndSharesTheCalculationItWasStartedWith() {
        val main = startMain()
        pickDate(main.calculatorBinding().menu1StartDate, 2024, 1, 1)
        val texts = listOf("2024-03-01", "2025-01-01").map { end ->
            pickDate(main.calculatorBinding().menu1EndDate, end.substring(0, 4).toInt(), end.substring(5, 7).toInt(), 1)
            val data = main.calculate()
            // Started by hand with the same extra key, since calculate only reads the intent it
            // captured.
            val intent = Intent(main, CalculationResultActivity::class.java).putExtra("CALCULATION_INFO", data)
            val activity = Robolectric.buildActivity(CalculationResultActivity::class.java, intent).setup().get()
            val shown = activity.findViewById<TextView>(R.id.resultContentsText)!!.text.toString()
            assertEquals(data.input + "\n\n" + data.result, shown)
            assertTrue(shown.contains("End date : $end"))

            activity.findViewById<TextView>(R.id.shareButton)!!.performClick()
            // Share opens a chooser whose inner intent sends the shown text as plain text,
            // prefixed with the app's title line.
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("text/plain", send.type)
            assertEquals("[Date Calculator]\n$shown", send.getStringExtra(Intent.EXTRA_TEXT))

            activity.findViewById<TextView>(R.id.closeButton)!!.performClick()
            assertTrue(activity.isFinishing)
            shown
        }
        // Different end dates must give different texts, so the screen cannot be showing an
        // earlier calculation.
        assertNotEquals(texts[0], texts[1])
    }
}
