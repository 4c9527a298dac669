package com.meldatro.apps.datecalculator

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.databinding.MainFragmentBinding
import com.afollestad.date.DatePicker
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.list.getRecyclerView
import com.meldatro.apps.datecalculator.data.CalculationData
import com.meldatro.apps.datecalculator.room.database.DatabaseManager
import com.meldatro.apps.datecalculator.ui.main.CalculationResultActivity
import com.meldatro.apps.datecalculator.ui.main.DateCalculatorFragment
import com.meldatro.apps.datecalculator.ui.main.MainActivity
import entity.CalculationHistory
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.Executors

/**
 * Runs the main looper, with the clock moving on, until the condition holds: coroutines do their
 * part on the IO dispatcher and then post to the main thread. With idle false it only waits.
 */
fun settle(idle: Boolean = true, condition: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + 10_000
    do {
        if (idle) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        Thread.sleep(10)
    } while (System.currentTimeMillis() < end)
    throw AssertionError("condition not reached")
}

/** The saved history rows, newest first, read off the main thread as Room requires. */
fun savedRows(): List<CalculationHistory> = Executors.newSingleThreadExecutor()
    .submit<List<CalculationHistory>> { DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).calculationHistoryDao().getAll() }.get()

/**
 * The database is opened once per process; each test starts with a fresh, empty one.
 */
fun resetDatabase() {
    val field = DatabaseManager::class.java.getDeclaredField("instance")
    field.isAccessible = true
    (field.get(null) as DatabaseManager?)?.close()
    field.set(null, null)
}

/** Starts the main screen (through [controller]) and waits until the calculator's first render has filled its dates. */
fun startMain(controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()): MainActivity =
    controller.get().also { settle { it.calculatorBinding().menu1StartDate.text.isNotEmpty() } }

fun MainActivity.calculator(): DateCalculatorFragment =
    supportFragmentManager.fragments.filterIsInstance<DateCalculatorFragment>().single()

fun MainActivity.calculatorBinding(): MainFragmentBinding = calculator().binding()!!

fun latestDialog(): MaterialDialog = ShadowDialog.getLatestDialog() as MaterialDialog

/** Clicks the view that opens a list dialog, picks row index, confirms and waits until [shown] holds. */
fun chooseInList(view: View, index: Int, shown: () -> Boolean = { true }) {
    view.performClick()
    settle()
    val dialog = latestDialog()
    dialog.getRecyclerView().findViewHolderForAdapterPosition(index)!!.itemView.performClick()
    dialog.getActionButton(WhichButton.POSITIVE).performClick()
    settle(condition = shown)
}

/** Switches the calculator to "Add days to a date" and waits until its layout shows. */
fun MainFragmentBinding.chooseAddDays() = chooseInList(menuTypeText, 1) { menu2Layout.visibility == View.VISIBLE }

/** Clicks the view that opens a date picker, picks the date (month 1-12), confirms and waits until the view shows it. */
fun pickDate(view: View, year: Int, month: Int, day: Int) {
    view.performClick()
    settle()
    val dialog = latestDialog()
    (dialog.getCustomView() as DatePicker).setDate(Calendar.getInstance().apply { set(year, month - 1, day) }, true)
    dialog.getActionButton(WhichButton.POSITIVE).performClick()
    settle { (view as TextView).text.toString() == "%d-%02d-%02d".format(year, month, day) }
}

/** Clicks calculate, checks that it opens the result screen and returns the data handed to it. */
fun MainActivity.calculate(): CalculationData {
    calculatorBinding().calculateBtn.performClick()
    settle { shadowOf(this).peekNextStartedActivity() != null }
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(CalculationResultActivity::class.java.name, intent.component!!.className)
    @Suppress("DEPRECATION")
    return intent.getSerializableExtra("CALCULATION_INFO") as CalculationData
}
