/*
 * Robolectric test of the history page inside the main pager. It covers the empty state,
 * newest-first order, when the list reloads, and the add button. Rows are read as TextViews from
 * the RecyclerView's children.
 */
package com.meldatro.apps.datecalculator.ui

import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import app.databinding.HistoryFragmentBindingBase
import com.meldatro.apps.datecalculator.R
import com.meldatro.apps.datecalculator.calculate
import com.meldatro.apps.datecalculator.calculatorBinding
import com.meldatro.apps.datecalculator.pickDate
import com.meldatro.apps.datecalculator.resetDatabase
import com.meldatro.apps.datecalculator.settle
import com.meldatro.apps.datecalculator.startMain
import com.meldatro.apps.datecalculator.ui.main.HistoryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {

    @After
    fun tearDown() = resetDatabase()

    @Test
    fun listsTheSavedCalculationsNewestFirst() {
        val main = startMain()
        val pager = main.findViewById<ViewPager>(R.id.viewPager)!!
        val binding = main.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single().binding<HistoryFragmentBindingBase>()!!
        fun rows(): List<String> = (0 until binding.recyclerView.childCount).map { (binding.recyclerView.getChildAt(it) as TextView).text.toString() }

        pager.currentItem = 1
        // With no saved rows the page shows its empty text.
        settle { binding.emptyText.visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), rows())

        pager.currentItem = 0
        // The first calculation uses today's dates, and its mainResultContents is expected as a
        // row's text.
        val first = main.calculate().mainResultContents
        pickDate(main.calculatorBinding().menu1EndDate, 2030, 1, 1)
        val second = main.calculate().mainResultContents
        pager.currentItem = 1
        // After switching back to page 1, the list holds both rows with the newest first.
        settle { rows().size == 2 }
        assertEquals(listOf(second, first), rows())
        assertEquals(View.GONE, binding.emptyText.visibility)

        // This calculation is made while the pager stays on page 1, and the list keeps two rows
        // until a refresh.
        val third = main.calculate().mainResultContents
        settle()
        assertEquals(2, rows().size)
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, as a swipe would.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        binding.refreshLayout.isRefreshing = true
        (refresh.get(binding.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle { rows().size == 3 }
        assertEquals(third, rows()[0])
        // The refresh must end with the spinner cleared.
        assertFalse(binding.refreshLayout.isRefreshing)

        // The add button brings the pager back to the calculator page.
        binding.addButton.performClick()
        assertEquals(0, pager.currentItem)
    }
}
