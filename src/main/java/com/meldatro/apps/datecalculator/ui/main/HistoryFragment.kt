/*
 * Lists the saved calculations from viewModel.histories in a RecyclerView inside a pull-to-refresh
 * layout. loadHistories asks the view model to reload. The observer then swaps in the new list,
 * shows the empty text when the list is empty, and stops the refresh spinner. A reload happens on
 * a pull, on resume while the page is visible, and when the pager shows the page while it is
 * resumed.
 */
package com.meldatro.apps.datecalculator.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.databinding.HistoryFragmentBindingBase
import base.BaseFragment
import com.meldatro.apps.datecalculator.R
import com.meldatro.apps.datecalculator.data.CalculationData
import main.MainViewModel

/**
 * 계산 기록 화면: the saved calculations, newest first.
 */
class HistoryFragment : BaseFragment<MainViewModel>(R.layout.history_fragment, MainViewModel::class) {

    private val adapter = HistoryAdapter()

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // This runs first so the binding holds this fragment before any click can arrive.
        setupBinding()
        val binding = binding<HistoryFragmentBindingBase>() ?: return

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener { loadHistories() }

        // The arrow shows only past 300 pixels of scroll: scrollY 301 shows it and 300 hides it.
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.scrollArrow.setVisibleArrow(if (scrollY > 300) View.VISIBLE else View.GONE)
        })

        viewModel.histories.observe(viewLifecycleOwner) { histories ->
            adapter.histories = histories
            // The whole list is replaced, so every row is redrawn.
            adapter.notifyDataSetChanged()
            binding.emptyText.visibility = if (histories.isEmpty()) View.VISIBLE else View.GONE
            // This ends the spinner that a pull-to-refresh started.
            binding.refreshLayout.isRefreshing = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Together with setUserVisibleHint, this loads only for the visible page. This check
        // covers resuming, and the other covers paging to this page while resumed.
        if (userVisibleHint) {
            loadHistories()
        }
    }

    /**
     * The pager shows this page: reload, so a calculation just made appears.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            loadHistories()
        }
    }

    fun loadHistories() {
        viewModel.loadHistories(requireContext())
    }

    /**
     * Back to the calculator page.
     */
    fun onClickAdd(view: View) {
        // Nothing happens when the fragment is detached or the activity has no pager. Page 0 is
        // the calculator in MainActivity's adapter.
        activity?.findViewById<ViewPager>(R.id.viewPager)?.currentItem = 0
    }

    class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

        var histories: List<CalculationData> = emptyList()

        class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.history_item, parent, false) as TextView)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // position runs from 0 to getItemCount() - 1, so it always indexes the current list.
            holder.textView.text = histories[position].mainResultContents
        }

        override fun getItemCount(): Int = histories.size
    }
}
