package main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldatro.apps.datecalculator.data.CalculationData
import com.meldatro.apps.datecalculator.room.database.DatabaseManager
import common.utils.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model of the calculator and history screens: the saved calculations, newest first.
 */
class MainViewModel : ViewModel() {

    val histories = MutableLiveData<List<CalculationData>>()

    /**
     * Reads the history rows on the IO dispatcher and publishes them on the main thread.
     */
    fun loadHistories(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val rows = DatabaseManager.getInstance(context).calculationHistoryDao().getAll()
            val json = JsonUtils.getInstance()
            val list = rows.map { json.fromJson(it.result, CalculationData::class.java) }
            withContext(Dispatchers.Main) {
                histories.value = list
            }
        }
    }
}
