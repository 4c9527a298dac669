/*
 * Runs a date calculator screen with two modes: a period between two dates (menu type 0) and a
 * D-day count from a start date (menu type 1). One CalculationData object holds every input. The
 * date pickers, the day-count text watcher and the shared radio-group listener write into it, and
 * updateCalculationData reads it back to redraw the views for the active mode. Three Calendar
 * fields mirror the chosen dates and seed the pickers. View setup ends with resetCalculation, so
 * each new view starts from fresh data. Calculate checks the data, stores a JSON history row
 * through Room, then opens the result activity with the data attached.
 */
package com.meldatro.apps.datecalculator.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.datetime.datePicker
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.meldatro.apps.datecalculator.R
import com.meldatro.apps.datecalculator.data.CalculationData
import com.meldatro.apps.datecalculator.room.database.DatabaseManager
import common.utils.DateUtils
import app.databinding.MainFragmentBindingBase
import entity.CalculationHistory
import keyboard.KeyboardHeightListener
import keyboard.KeyboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.AppLog
import number.NumberUtils
import util.ObjectUtils
import main.MainViewModel
import java.util.Calendar

/**
 * 날짜계산기 메인화면
 * */
class DateCalculatorFragment : BaseFragment<MainViewModel>(R.layout.main_fragment, MainViewModel::class), KeyboardHeightListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Returns a fragment with an empty argument bundle; this class never reads arguments.
     */
    companion object {
        /**
        * 외부에서 인스턴스를 생성할 때는 newInstance 정도만 쓰도록.
        */
        fun newInstance(): DateCalculatorFragment {
            val bundle = Bundle()
            val fragment = DateCalculatorFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Created in setupKeyboardHelper. Its observer is attached in onResume and detached in
     * onPause, and the helper is closed in onDestroy and before it is replaced.
     */
    private var keyboardHelper: KeyboardHelper? = null
    /**
     * Registered as a property initializer, because the AndroidX Activity Result API requires
     * registration before the fragment reaches STARTED. The callback reads the result code and
     * changes no state.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.resultCode
        }

    /**
     * The single store for all inputs. Listeners change it in place, and updateCalculationData and
     * resetCalculation replace the reference.
     */
    private var calculationData = CalculationData()

    /**
     * Mirrors of the period-mode dates, used as the pickers' starting dates. A pick replaces the
     * object, a reset sets it to today at midnight, and a redraw copies the stored date into it.
     */
    private var menu1StartCalendar: Calendar = Calendar.getInstance()
    private var menu1EndCalendar: Calendar = Calendar.getInstance()

    /**
     * Mirror of the D-day start date, kept the same way as the period-mode calendars.
     */
    private var menu2StartCalendar: Calendar = Calendar.getInstance()

    /**
     * 메뉴 변경 팝업 Open
     * */
    fun showMenuTypeDialog(view: View) {
        // The dialog list is built from the same array, so a selected index also indexes this
        // array to get the label.
        val menuTypes = resources.getStringArray(R.array.menu)

        MaterialDialog(requireContext()).apply {
            title(R.string.menu_select)
            // The current menu type preselects its row. Choosing the row that is already selected
            // changes nothing; a different row stores the new type and redraws.
            listItemsSingleChoice(R.array.menu, initialSelection = calculationData.getMenuType()) { dialog, index, text ->
                AppLog.logger.log("index : %d, text : %s", index, text)
                if(calculationData.getMenuType() != index){
                    calculationData.setMenuType(index)

                    val menuType = menuTypes[index]

                    binding<MainFragmentBindingBase>()?.menuTypeText?.text = menuType

                    // Redrawing switches the visible layout. For example, going from index 0 to 1
                    // hides menu1Layout, shows menu2Layout and fills in the D-day fields.
                    updateCalculationData(calculationData)
                }
            }

            // Adds no work of its own; pressing the button closes the dialog.
            positiveButton(android.R.string.ok) { dialog ->
            }

            negativeButton(android.R.string.cancel)

            show()
        }
    }

    fun showMenu2StartDatePicker(view: View) {
        // Passes a clone, so the picker never changes the field directly; the field changes only
        // when a date is chosen. If ObjectUtils reports the field as empty, the picker starts at
        // the current time.
        val initDate = if(ObjectUtils.isEmpty(menu2StartCalendar)) Calendar.getInstance() else menu2StartCalendar.clone() as Calendar
        MaterialDialog(requireContext()).apply {
            datePicker(currentDate = initDate) { dialog, date ->
                val menu2StartDateText = DateUtils.format(date.timeInMillis, getString(R.string.calendar_date_format))!!

                AppLog.logger.log("menu4StartDateText : " + menu2StartDateText)

                // The picked calendar replaces the field, and its time is then cleared to midnight
                // so only the day counts. For example, 14:35:20.123 becomes 00:00:00.000 on the
                // same date.
                menu2StartCalendar = date

                menu2StartCalendar.set(Calendar.HOUR_OF_DAY, 0)
                menu2StartCalendar.set(Calendar.MINUTE, 0)
                menu2StartCalendar.set(Calendar.SECOND, 0)
                menu2StartCalendar.set(Calendar.MILLISECOND, 0)

                // The date is written into the data and the label is set directly; no full redraw
                // runs.
                calculationData.setMenu2StartDate(menu2StartCalendar.time)

                binding<MainFragmentBindingBase>()?.menu2StartDate?.text = menu2StartDateText
            }

            show()
        }
    }

    /**
     * Same flow as the D-day picker, but for the period start date.
     */
    fun showMenu1StartDatePicker(view: View) {
        val initDate = if(ObjectUtils.isEmpty(menu1StartCalendar)) Calendar.getInstance() else menu1StartCalendar.clone() as Calendar
        MaterialDialog(requireContext()).apply {
            datePicker(currentDate = initDate) { dialog, date ->
                val menu1StartDateText = DateUtils.format(date.timeInMillis, getString(R.string.calendar_date_format))!!

                AppLog.logger.log("menu3StartDateText : " + menu1StartDateText)

                menu1StartCalendar = date

                menu1StartCalendar.set(Calendar.HOUR_OF_DAY, 0)
                menu1StartCalendar.set(Calendar.MINUTE, 0)
                menu1StartCalendar.set(Calendar.SECOND, 0)
                menu1StartCalendar.set(Calendar.MILLISECOND, 0)

                calculationData.setMenu1StartDate(menu1StartCalendar.time)

                binding<MainFragmentBindingBase>()?.menu1StartDate?.text = menu1StartDateText
            }

            show()
        }
    }

    /**
     * Same flow again, for the period end date.
     */
    fun showMenu1EndDatePicker(view: View) {
        val initDate = if(ObjectUtils.isEmpty(menu1EndCalendar)) Calendar.getInstance() else menu1EndCalendar.clone() as Calendar
        MaterialDialog(requireContext()).apply {
            datePicker(currentDate = initDate) { dialog, date ->
                val menu1EndDateText = DateUtils.format(date.timeInMillis, getString(R.string.calendar_date_format))!!

                AppLog.logger.log("menu3EndDateText : " + menu1EndDateText)

                menu1EndCalendar = date

                menu1EndCalendar.set(Calendar.HOUR_OF_DAY, 0)
                menu1EndCalendar.set(Calendar.MINUTE, 0)
                menu1EndCalendar.set(Calendar.SECOND, 0)
                menu1EndCalendar.set(Calendar.MILLISECOND, 0)

                calculationData.setMenu1EndDate(menu1EndCalendar.time)

                binding<MainFragmentBindingBase>()?.menu1EndDate?.text = menu1EndDateText
            }

            show()
        }
    }

    fun scrollToTop() {
        // 맨위로 스크롤
        binding<MainFragmentBindingBase>()?.scrollView?.scrollTo(0, 0)
    }

    fun setupDaysElapsedInput() {
        // Keeps the elapsed-day count in the data on every edit. Empty text maps to 0. Otherwise
        // the text passes through NumberUtils.toNumberString and then toIntOrNull, and any
        // non-numeric result or value outside the Int range falls back to 0.
        binding<MainFragmentBindingBase>()?.menu2NumberOfDaysElapsed?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)){
                    calculationData.setMenu2NumberOfDaysElapsed(0)
                } else {
                    calculationData.setMenu2NumberOfDaysElapsed(NumberUtils.toNumberString(s).toIntOrNull() ?: 0)
                }
            }
        })

        // On gaining focus the field asks for a new layout; on losing focus it clears its focus.
        binding<MainFragmentBindingBase>()?.menu2NumberOfDaysElapsed?.setOnFocusChangeListener { v, hasFocus ->
            if(hasFocus) {
                binding<MainFragmentBindingBase>()?.menu2NumberOfDaysElapsed?.requestLayout()
            } else {
                binding<MainFragmentBindingBase>()?.menu2NumberOfDaysElapsed?.clearFocus()
            }
        }
    }

    /**
     * Detaches this fragment so keyboard height events stop reaching it while paused.
     */
    override fun onPause() {
        super.onPause()
        keyboardHelper?.setObserver(null)
    }

    /**
     * onResume only does its work when the user-visible hint is true. So when the fragment becomes
     * visible while already resumed, onResume is called again to mark it ready and attach the
     * keyboard observer.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            onResume()
        }
    }

    /**
     * The binding is set up first because every later step reaches views through it. The radio
     * listeners are attached before setupViews resets the data, so the reset's redraw also passes
     * through them.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setupBinding()
        setupMenuPlaceholderInit()
        setupRadioGroups()
        setupMenu()
        setupViews()
    }

    fun setupMenuPlaceholderInit() {

    }

    override fun onResume() {
        super.onResume()

        // A fragment that is resumed but hidden skips both steps.
        if(userVisibleHint) {
            ensureReady()

            keyboardHelper?.setObserver(this)
        }
    }

    /**
     * A height of 0 or less means the keyboard is hidden, so the day-count field loses focus.
     */
    override fun onKeyboardHeightChanged(height: Int, orientation: Int) {
        AppLog.logger.log("onKeyboardHeightChanged height : " + height)
        if(height <= 0){
            binding<MainFragmentBindingBase>()?.menu2NumberOfDaysElapsed?.clearFocus()
        }
    }

    /**
     * 계산 설정 데이터를 UI화면에 반영
     * */
    fun updateCalculationData(data: CalculationData?){
        // The data must not be null; the !! throws on null before anything is drawn.
        this.calculationData = data!!

        AppLog.logger.log("calculatorDataSetting : " + data)

        // The body only switches to Main, so the rendering runs as a later main-thread task, after
        // this method has returned. Code placed after a call to this method runs before the views
        // are refreshed. A render still queued when the fragment is destroyed is dropped.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // The menu type must be a valid index into the menu array, or this lookup throws.
                val menuTypes = resources.getStringArray(R.array.menu)

                //메뉴 항목 SET
                binding<MainFragmentBindingBase>()?.menuTypeText?.text = menuTypes[calculationData.getMenuType()]

                //계산기 항목
                if(calculationData.getMenuType() == 0) { //기간 계산
                    //기간 계산 화면
                    binding<MainFragmentBindingBase>()?.menu1Layout?.setVisibility(View.VISIBLE)

                    //디데이 계산 화면
                    binding<MainFragmentBindingBase>()?.menu2Layout?.setVisibility(View.GONE)


                    // Updates the existing calendar from the stored date, so a later picker opens
                    // on that date.
                    menu1StartCalendar.setTime(calculationData.getMenu1StartDate())

                    val menu1StartDateText = DateUtils.format(menu1StartCalendar.timeInMillis, getString(R.string.calendar_date_format))!!

                    AppLog.logger.log("menu1StartDateText : " + menu1StartDateText)

                    binding<MainFragmentBindingBase>()?.menu1StartDate?.text = menu1StartDateText

                    menu1EndCalendar.setTime(calculationData.getMenu1EndDate())

                    val menu1EndDateText = DateUtils.format(menu1EndCalendar.timeInMillis, getString(R.string.calendar_date_format))!!

                    AppLog.logger.log("menu1EndDateText : " + menu1EndDateText)

                    binding<MainFragmentBindingBase>()?.menu1EndDate?.text = menu1EndDateText

                    // The code 1 (the start day is included) means the Y button and any other
                    // value means N. This matches onCheckedChanged, which writes 1 for Y and 0 for N.
                    if(calculationData.getMenu1IncludesStartDate() == 1){
                        binding<MainFragmentBindingBase>()?.menu1IncludesStartDateY?.isChecked = true

                        binding<MainFragmentBindingBase>()?.menu1IncludesStartDateN?.isChecked = false
                    } else {
                        binding<MainFragmentBindingBase>()?.menu1IncludesStartDateY?.isChecked = false

                        binding<MainFragmentBindingBase>()?.menu1IncludesStartDateN?.isChecked = true
                    }
                }else if(calculationData.getMenuType() == 1) { //D-DAY 계산
                    //기간 계산 화면
                    binding<MainFragmentBindingBase>()?.menu1Layout?.setVisibility(View.GONE)

                    //디데이 계산 화면
                    binding<MainFragmentBindingBase>()?.menu2Layout?.setVisibility(View.VISIBLE)

                    menu2StartCalendar.setTime(calculationData.getMenu2StartDate())

                    val menu2StartDateText = DateUtils.format(menu2StartCalendar.timeInMillis, getString(R.string.calendar_date_format))!!

                    AppLog.logger.log("menu2StartDateText : " + menu2StartDateText)

                    binding<MainFragmentBindingBase>()?.menu2StartDate?.text = menu2StartDateText

                    // A count of 0 is shown as empty, the reverse of the watcher, which turns
                    // empty text into 0. Setting the text here also fires the watcher, which
                    // writes the same value back.
                    if(calculationData.getMenu2NumberOfDaysElapsed() == 0){
                        binding<MainFragmentBindingBase>()?.menu2NumberOfDaysElapsed?.setText("")
                    }else{
                        binding<MainFragmentBindingBase>()?.menu2NumberOfDaysElapsed?.setText(calculationData.getMenu2NumberOfDaysElapsed().toString())
                    }

                    // The code 1 means the plus button and any other value means minus.
                    // onCheckedChanged writes 1 for plus and -1 for minus.
                    if(calculationData.getMenu2NumberOfDaysElapsedType() == 1){
                        binding<MainFragmentBindingBase>()?.menu2ElapsedTypePlus?.isChecked = true

                        binding<MainFragmentBindingBase>()?.menu2ElapsedTypeMinus?.isChecked = false
                    } else {
                        binding<MainFragmentBindingBase>()?.menu2ElapsedTypePlus?.isChecked = false

                        binding<MainFragmentBindingBase>()?.menu2ElapsedTypeMinus?.isChecked = true
                    }

                    // The code 1 means Y and any other value means N, matching the 1 and 0 written
                    // by onCheckedChanged.
                    if(calculationData.getMenu2IncludesStartDate() == 1){
                        binding<MainFragmentBindingBase>()?.menu2IncludesStartDateY?.isChecked = true

                        binding<MainFragmentBindingBase>()?.menu2IncludesStartDateN?.isChecked = false
                    } else {
                        binding<MainFragmentBindingBase>()?.menu2IncludesStartDateY?.isChecked = false

                        binding<MainFragmentBindingBase>()?.menu2IncludesStartDateN?.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * All three groups share this fragment as their listener, and onCheckedChanged tells them
     * apart by comparing the group with each bound view.
     */
    fun setupRadioGroups() {
        binding<MainFragmentBindingBase>()?.menu1IncludesStartDateRg?.setOnCheckedChangeListener(this)
        binding<MainFragmentBindingBase>()?.menu2ElapsedTypeRg?.setOnCheckedChangeListener(this)
        binding<MainFragmentBindingBase>()?.menu2IncludesStartDateRg?.setOnCheckedChangeListener(this)
    }

    /**
     * Sets the initialized flag only once; later calls do nothing.
     */
    fun ensureReady() {
        if (!isInitialized()) {
            setInitialized(true)
        }
    }

    /**
     * Ending with a reset means each new view discards any data from before and starts with
     * today's dates.
     */
    fun setupViews() {
        setupDaysElapsedInput()
        setupKeyboardHelper()
        setupScrollListener()

        resetCalculation(binding<MainFragmentBindingBase>()?.resetBtn)
    }

    fun setupKeyboardHelper() {
        // A helper from an earlier view of this fragment is released before it is replaced.
        keyboardHelper?.close()
        keyboardHelper = KeyboardHelper(activity)

        // Starting the helper and attaching the observer are posted to the main looper, so both
        // run after onViewCreated returns.
        Handler(Looper.getMainLooper()).post {
            keyboardHelper?.start()
            keyboardHelper?.setObserver(this@DateCalculatorFragment)
        }
    }

    /**
     * 옵션 항목 클릭
     */
    override fun onCheckedChanged(group: RadioGroup?, @IdRes checkedId: Int) {
        // When the binding is null, every branch compares the group with null and none matches, so
        // nothing is stored.
        when (group) {
            binding<MainFragmentBindingBase>()?.menu1IncludesStartDateRg -> {
                // 기간 계산시 포함여부
                calculationData.setMenu1IncludesStartDate(
                    if (checkedId == binding<MainFragmentBindingBase>()?.menu1IncludesStartDateY?.getId()) {
                        1
                    } else {
                        0
                    }
                )
            }
            // Plus stores 1 and anything else stores -1, the codes that updateCalculationData
            // reads back.
            binding<MainFragmentBindingBase>()?.menu2ElapsedTypeRg -> {
                calculationData.setMenu2NumberOfDaysElapsedType(
                    if (checkedId == binding<MainFragmentBindingBase>()?.menu2ElapsedTypePlus?.getId()) {
                        1
                    } else {
                        -1
                    }
                )
            }
            binding<MainFragmentBindingBase>()?.menu2IncludesStartDateRg -> {
                // 계산시 포함여부
                calculationData.setMenu2IncludesStartDate(
                    if (checkedId == binding<MainFragmentBindingBase>()?.menu2IncludesStartDateY?.getId()) {
                        1
                    } else {
                        0
                    }
                )
            }
        }
    }

    fun setupMenu() {
    }

    /**
     * The arrow shows only past 300 pixels of scroll. For example, a scrollY of 301 shows it and
     * 300 hides it.
     */
    fun setupScrollListener() {
        binding<MainFragmentBindingBase>()?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > 300) {
                binding<MainFragmentBindingBase>()?.scrollArrow?.setVisibleArrow(View.VISIBLE)
            } else {
                binding<MainFragmentBindingBase>()?.scrollArrow?.setVisibleArrow(View.GONE)
            }
        })
    }

    fun onCalculateClicked(view: View) {
        // Does nothing when the fragment is not attached.
        val context = context ?: return

        val intentCalculationResult = Intent(context, CalculationResultActivity::class.java)

        // Any nonzero check result blocks the calculation and gives feedback only: a short
        // vibration and a shake of the clicked view. Only 0 goes on to compute and store.
        if(calculationData.isCalculationCheck() != 0){
            DateUtils.vibrate(context, 10)

            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
        } else {
            //분석 처리
            calculationData.startCalculationResult()
            // Room work runs on the IO dispatcher. The result screen launches only after the
            // insert call returns, so the history row is written before navigation. If the
            // fragment is destroyed while the insert runs, the row is written and no screen opens.
            lifecycleScope.launch(Dispatchers.IO) {
                //계산 결과 데이터 DB
                val history = CalculationHistory().apply {
                    val resultJson = calculationData.toJsonString()

                    AppLog.logger.log("resultJson : " + resultJson)

                    result = resultJson
                }

                // The safe calls mean that if the manager or DAO is null, the insert is skipped
                // and the result screen still opens.
                DatabaseManager.getInstance(this@DateCalculatorFragment.context)?.calculationHistoryDao()?.insert(history)

                withContext(Dispatchers.Main) {
                    // The field is read when this block runs, so the intent carries whatever
                    // object calculationData holds at that moment.
                    intentCalculationResult.putExtra("CALCULATION_INFO", calculationData)
                    resultLauncher.launch(intentCalculationResult)
                }
            }
        }
    }

    /**
     * 초기값으로 리셋
     * */
    fun resetCalculation(view: View?) {
        // Keeps only the menu type from the old data; every other input returns to the new
        // object's defaults.
        DateUtils.reset(requireContext())

        val calculatorData = CalculationData()
        calculatorData.setMenuType(calculationData.getMenuType())

        this.calculationData = calculatorData

        // All three calendars are set to today at midnight. The deferred redraw then copies the
        // new data's dates into the calendars of the active mode.
        menu1StartCalendar = Calendar.getInstance()
        menu1StartCalendar.set(Calendar.HOUR_OF_DAY, 0)
        menu1StartCalendar.set(Calendar.MINUTE, 0)
        menu1StartCalendar.set(Calendar.SECOND, 0)
        menu1StartCalendar.set(Calendar.MILLISECOND, 0)

        menu1EndCalendar = Calendar.getInstance()

        menu1EndCalendar.set(Calendar.HOUR_OF_DAY, 0)
        menu1EndCalendar.set(Calendar.MINUTE, 0)
        menu1EndCalendar.set(Calendar.SECOND, 0)
        menu1EndCalendar.set(Calendar.MILLISECOND, 0)

        menu2StartCalendar = Calendar.getInstance()

        menu2StartCalendar.set(Calendar.HOUR_OF_DAY, 0)
        menu2StartCalendar.set(Calendar.MINUTE, 0)
        menu2StartCalendar.set(Calendar.SECOND, 0)
        menu2StartCalendar.set(Calendar.MILLISECOND, 0)

        updateCalculationData(calculationData)

        // This runs at once, before the deferred redraw, and the text watcher turns the empty text
        // into a count of 0.
        binding<MainFragmentBindingBase>()?.menu2NumberOfDaysElapsed?.setText("")
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it shows a titled dialog whose OK
     * button only closes it.
     */
    fun showConfirmDialog(view: View) {
        context?.let{ ctx ->
            MaterialDialog(ctx).apply {
                title(R.string.confirm)
                message(text = "")
                positiveButton(android.R.string.ok) { }
                show()
            }
        }
    }

    /**
     * Releases the keyboard helper. setupKeyboardHelper also closes any earlier helper before
     * creating a new one.
     */
    override fun onDestroy() {
        super.onDestroy()
        keyboardHelper?.close()
    }
}
