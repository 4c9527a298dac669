package com.meldatro.apps.datecalculator.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.meldatro.apps.datecalculator.R
import com.meldatro.apps.datecalculator.ui.setting.SettingActivity

/**
 * The launcher: the calculator as the first page, the history as the second, and the settings
 * behind the action bar's item.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // This adapter's default behaviour sets the pages' user-visible hints, which both
        // fragments read.
        @Suppress("DEPRECATION")
        findViewById<ViewPager>(R.id.viewPager)?.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = 2

            override fun getItem(position: Int): Fragment =
                if (position == 0) DateCalculatorFragment.newInstance() else HistoryFragment()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuSetting) {
            startActivity(Intent(this, SettingActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
