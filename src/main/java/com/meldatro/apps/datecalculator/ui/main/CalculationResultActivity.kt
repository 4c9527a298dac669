/*
 * Reads a CalculationData from the launching intent, shows its result text, and wires the share
 * and close buttons.
 */
package com.meldatro.apps.datecalculator.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.meldatro.apps.datecalculator.R
import com.meldatro.apps.datecalculator.data.CalculationData

/**
 * Shows a calculation's input and result (the CalculationData in "CALCULATION_INFO") and shares
 * them as text.
 */
class CalculationResultActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.calculation_result_activity)

        // The cast throws if "CALCULATION_INFO" is missing or holds another type, so every caller
        // must put a CalculationData there.
        @Suppress("DEPRECATION")
        val calculationData = intent.getSerializableExtra("CALCULATION_INFO") as CalculationData

        // The safe call skips the assignment when the layout has no view with this id.
        findViewById<TextView>(R.id.resultContentsText)?.text = calculationData.mainResultContents

        findViewById<View>(R.id.shareButton)?.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, calculationData.calculationResultShareText)
            // The chooser, titled with R.string.share, lets the user pick the receiving app each
            // time.
            startActivity(Intent.createChooser(send, getString(R.string.share)))
        }

        findViewById<View>(R.id.closeButton)?.setOnClickListener { finish() }
    }
}
