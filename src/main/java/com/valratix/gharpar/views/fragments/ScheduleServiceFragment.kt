/*
 * Lets the user pick a day from a horizontal month strip, pick a time, choose an address and place
 * the order held on HomeActivity. On view creation, HomeActivity.orderModel is pointed at the
 * cart's order. The calendar is then built, addresses load from the network or from the stored
 * user, and a saved time and notes are restored. Every edit to the order goes through
 * updateOrderCartRequest, so cartOrderRequest, which createOrder sends, carries the latest values.
 * Placing an order runs the time check, then the address check, then the deal-window check; a
 * failed deal check asks for confirmation before creating the order. API results come back by
 * request id: 12 is order creation, 14 is areas, 17 is addresses.
 */
package com.valratix.gharpar.views.fragments

import android.app.Activity
import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.ktx.ParametersBuilder
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.AddressAPIRequest
import com.valratix.gharpar.apis_request.AreasAPIRequest
import com.valratix.gharpar.apis_request.OrdersAPIRequest
import com.valratix.gharpar.common.DialogBoxes
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.interfaces.CalendarItemClickListener
import com.valratix.gharpar.interfaces.DialogBoxListener
import com.valratix.gharpar.interfaces.ItemClickListener
import com.valratix.gharpar.models.AddressModel
import com.valratix.gharpar.models.AreaModel
import com.valratix.gharpar.models.DateModel
import com.valratix.gharpar.models.OrderModel
import com.valratix.gharpar.models.OrderResponseModel
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.CalendarUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.AddressRecyclerAdapter
import com.valratix.gharpar.views.adapters.DateRecyclerViewAdapter

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ScheduleServiceFragment : BaseFragment(), View.OnClickListener,
    CalendarItemClickListener, APIResponseListener, ItemClickListener, DialogBoxListener {

    /**
     * Day entries shown in the date strip; cleared and rebuilt on every updateCalender call.
     */
    private var dates: MutableList<DateModel> = mutableListOf()
    /**
     * Zero-based month (Calendar.MONTH style) of the month on display; kept equal to
     * monthSelectedInt by month navigation.
     */
    private var currentMonth = 0
    /**
     * One-based month of today, set once in setupCalendar and handed to the date adapter.
     */
    private var currentMonthPosition = 0
    private var currentYear = 0
    /**
     * Day of month that the strip treats as today: today's day, or 1 when the displayed year is
     * later than today's year.
     */
    private var currentDate = 0
    /**
     * True while the displayed month is today's month; controls the previous-month arrow, the day
     * filter and today's preselection.
     */
    private var isCurrentMonth = false
    /**
     * Today's date as yyyy-MM-dd, refreshed on each updateCalender call; timeValidations compares
     * it with dateString to apply the same-day rules.
     */
    private var currentDateString = ""


    private var lastSelectedDateString: String = ""
    /**
     * yyyy-MM-dd of the day last clicked in the strip, empty until a click; used as the order_date
     * fallback and for the same-day time rules.
     */
    private var dateString: String = ""


    /**
     * English name of today's month; isMonthStatus compares it with monthSelected, the name of the
     * displayed month.
     */
    private var month: String? = null
    private var monthSelected: String? = null
    /**
     * Zero-based displayed month; onClick wraps it from 11 to 0 and back while moving currentYear.
     */
    private var monthSelectedInt = 0

    /**
     * Snapshot of "now" taken when the view is set up; supplies today's year and day of month.
     */
    private var calendarInstance: Calendar? = null
    private val areasAPIRequest = AreasAPIRequest()
    private val addressAPIRequest = AddressAPIRequest()

    private var areas: MutableList<AreaModel> = mutableListOf()
    /**
     * Id of the area picked in the spinner, -1 until an item is selected.
     */
    private var area: Int = -1
    /**
     * Address last clicked in the list; placing an order requires it to be non-null.
     */
    private var address: AddressModel? = null
    /**
     * Address list from the API, or the list reported by the adapter through itemClicked with
     * clickId 1; validateAddress searches it.
     */
    private var addresses: MutableList<AddressModel>? = null
    private var ordersAPIRequest: OrdersAPIRequest = OrdersAPIRequest()

    override fun receiveExtras(arguments: Bundle?) {

    }

    /**
     * The returned name is stored as HomeActivity.callingFragment and passed to changeFragment
     * when the order summary opens.
     */
    override fun getFragmentName(): String {
        return "Schedule Service"
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {

    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_schedule_service

    }

    /**
     * The order model is assigned before setupCalendar because updateCalender reads order_date to
     * mark the selected day. initializeView runs last so it can fill the time and notes views from
     * that same model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        calendarInstance = Calendar.getInstance()
        (context as HomeActivity).orderModel =
            (context as HomeActivity).cartOrderRequest.order
        registerClicks()
        setupCalendar()
        requireView().findViewById<TextView>(R.id.tvFragmentName).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFragmentName).text =
            getString(R.string.schedule_order)
        setAddressLayout()
        setUserContactDetails()
        hitAddressesRequest()
        initializeView()
    }

    /**
     * Hides the bottom navigation (onBackPressed shows it again) and restores the time and notes
     * already stored on the order.
     */
    private fun initializeView() {

        AppUtils.hideBottomNavigationView(
            requireContext(),
            (context as HomeActivity).findViewById(R.id.bottomNavigationView)
        );

        // order_time is expected as "hh:mm a", the format updateOrderTimeView writes; for example
        // "09:30 PM" splits into "09", "30" and "PM".
        if (!(context as HomeActivity).orderModel.order_time.isNullOrEmpty()) {
            (context as HomeActivity).orderModel.order_time?.let {
                requireView().findViewById<TextView>(R.id.tvHours).text =
                    it.split(":")[0]

                requireView().findViewById<TextView>(R.id.tvMinutes).text =
                    it.split(":")[1].split(" ")[0]

                requireView().findViewById<TextView>(R.id.tvMeridian).text =
                    it.split(" ")[1]


                requireView().findViewById<TextView>(R.id.tvHours).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorAqua)
                )

                requireView().findViewById<TextView>(R.id.tvMeridian).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorAqua)
                )
                requireView().findViewById<TextView>(R.id.tvMinutes).setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.colorAqua)
                )

                // The separators become visible only once a time is present, matching what
                // updateOrderTimeView does after a pick.
                requireView().findViewById<TextView>(R.id.tvHoursMinuteSeparator).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvMinuteMeridianSeparator).visibility =
                    View.VISIBLE
                (context as HomeActivity).orderModel.order_time = it
            }
        }


        if (!(context as HomeActivity).orderModel.order_date.isNullOrEmpty()) {
            (context as HomeActivity).orderModel.order_date
        }

        // Notes are restored only when non-empty, so a blank field keeps the layout's default.
        if (!(context as HomeActivity).orderModel.special_notes.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.etSpecialInstruction)
                .setText((context as HomeActivity).orderModel.special_notes)
        }
    }

    /**
     * When online, shows the progress HUD and requests addresses; the result arrives as request id
     * 17 in onAPISuccessResponse or onAPIErrorResponse, and both paths dismiss the HUD. When
     * offline, the addresses stored on appUser are shown directly.
     */
    private fun hitAddressesRequest() {
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (requireActivity() as HomeActivity).kProgressHud?.show()
            addressAPIRequest.getAddresses(
                requireContext(),
                this,
                true
            )
        } else {
            showLocalAddresses()
        }
    }

    override fun addToBackStack(): Boolean {
        return true
    }

    /**
     * When the fragment returned by getLatestFragmentFromBackStack carries CartFragment's name,
     * the bottom navigation hidden in initializeView is shown again before the normal back
     * handling runs. A throwaway CartFragment is created only to read its name.
     */
    override fun onBackPressed() {
        if ((context as BaseActivity).getLatestFragmentFromBackStack()!!
                .getFragmentName() == CartFragment().getFragmentName()
        ) {
            AppUtils.showBottomNavigationView(
                requireContext(),
                (context as HomeActivity).findViewById(R.id.bottomNavigationView)
            );
        }
        (context as BaseActivity).onSuperBackPressed()
    }

    /**
     * Routes the month arrows, back icon, time card and place-order button to this fragment's
     * onClick.
     */
    private fun registerClicks() {
        requireView().findViewById<ImageView>(R.id.ivNextMonth).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivPreviousMonth).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cvSelectTime).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPlaceOder).setOnClickListener(this)
    }

    /**
     * Takes a one-based month (1 to 12) and fills dates with one DateModel per day. The previous
     * arrow is hidden on today's month, so the user cannot page to months before it.
     */
    private fun updateCalender(year: Int, month: Int) {
        if (isCurrentMonth) requireView().findViewById<ImageView>(R.id.ivPreviousMonth).visibility =
            View.GONE else requireView().findViewById<ImageView>(R.id.ivPreviousMonth).visibility =
            View.VISIBLE
        dates.clear()
        val dayFormat: DateFormat = SimpleDateFormat("E")
        val monthDayFormat: DateFormat = SimpleDateFormat("d")
        val fullDateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")

        val calendar: Calendar = Calendar.getInstance()
        // Clearing first drops today's time fields, and set uses month - 1 because Calendar months
        // are zero-based; month 3 gives set(year, 2, 1), the first of March.
        calendar.clear()
        calendar.set(year, month - 1, 1)
        // currentYear here is the displayed year, so any day of a later year may be listed and
        // preselected from day 1, and the previous arrow is shown.
        if (currentYear > calendarInstance!![Calendar.YEAR]) {
            currentDate = 1
            requireView().findViewById<ImageView>(R.id.ivPreviousMonth).visibility = View.VISIBLE
        } else {
            currentDate = calendarInstance!!.get(Calendar.DAY_OF_MONTH)
        }

        // Number of days in the displayed month, such as 28, 29, 30 or 31; the loop below walks
        // them one day at a time.
        val days: Int = calendar.getActualMaximum(Calendar.DATE)
        currentDateString = fullDateFormat.format(Calendar.getInstance().time)
        for (i in 0 until days) {
            val model: DateModel = DateModel()
            // With no stored order date, today's day is preselected, but only in today's month.
            if ((context as HomeActivity).orderModel.order_date.isNullOrEmpty()) {
                if (isCurrentMonth) {
                    if (currentDate == monthDayFormat.format(calendar.time).toInt()) {
                        model.isSelected = true
                    }
                }
            }

            // A stored yyyy-MM-dd date is split on "-": part 2 is compared with the day and part 1
            // with the one-based month; the year is not compared.
            if (!(context as HomeActivity).orderModel.order_date.isNullOrEmpty()) {
                if ((context as HomeActivity).orderModel.order_date!!.split("-")[2].toInt() == monthDayFormat.format(
                        calendar.time
                    ).toInt()
                ) {
                    if ((context as HomeActivity).orderModel.order_date!!.split("-")[1]
                            .toInt() == month
                    ) {
                        model.isSelected = true
                    }
                }
            }
            model.date = monthDayFormat.format(calendar.time)
            model.day = dayFormat.format(calendar.time)
            model.fullDate = fullDateFormat.format(calendar.time)
            // In the current month only the days from shortly before today onwards are listed
            if (isCurrentMonth) {
                // i is zero-based and currentDate one-based, so the strip starts at day
                // currentDate - 2; with currentDate 10 the filter keeps i >= 7, which is day 8
                // onward.
                if (i >= currentDate - 3) {
                    dates.add(model)
                }
            } else {
                dates.add(model)
            }

            // Moves the calendar to the next day for the following iteration; the formats above
            // all read from it.
            calendar.add(Calendar.DATE, 1)
        }
        populateDates()
    }


    /**
     * A new adapter is built on every refresh; it receives the displayed month one-based
     * (currentMonth + 1), today's one-based month, and this fragment as the
     * CalendarItemClickListener that gets dateClicked.
     */
    private fun populateDates() {
        val datesRecyclerViewAdapter =
            DateRecyclerViewAdapter(
                requireContext(),
                dates,
                isCurrentMonth,
                currentDate,
                currentMonth + 1,
                currentMonthPosition,
                currentYear,
                this
            )
        requireView().findViewById<RecyclerView>(R.id.datesRecyclerView).adapter =
            datesRecyclerViewAdapter
    }

    /**
     * Updates isCurrentMonth only when the displayed year equals today's year; in any other year
     * the flag keeps its previous value.
     */
    private fun isMonthStatus() {
        if (currentYear == calendarInstance!![Calendar.YEAR]) {
            isCurrentMonth = month == monthSelected
        }
    }

    /**
     * Joins the month name and the displayed year as "name, year" for the month header.
     */
    private fun getMonthName(monthName: String): String {
        return "$monthName, $currentYear"
    }

    /**
     * Resets the view to today's month: the zero-based month goes into currentMonth and
     * monthSelectedInt, and updateCalender receives it plus one. The horizontal layout manager is
     * attached after the adapter has been set.
     */
    private fun setupCalendar() {
        calendarInstance = Calendar.getInstance()
        currentYear = calendarInstance!!.get(Calendar.YEAR)
        currentMonth = calendarInstance!!.get(Calendar.MONTH)
        monthSelectedInt = currentMonth
        isCurrentMonth = true
        requireView().findViewById<TextView>(R.id.tvMonth).text =
            getMonthName(CalendarUtils.convertMonthToEnglish(monthSelectedInt)!!)
        currentMonthPosition = calendarInstance!!.get(Calendar.MONTH) + 1
        // Same value as the line above, both one-based.
        currentMonthPosition = currentMonth + 1
        month = CalendarUtils.convertMonthToEnglish(currentMonth)
        updateCalender(currentYear, currentMonth + 1)
        requireView().findViewById<RecyclerView>(R.id.datesRecyclerView).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * The analytics event is logged on every resume, not only on first creation.
     */
    override fun onResume() {
        super.onResume()
        logViewOrderScheduleEvent()
    }

    private fun logViewOrderScheduleEvent() {
        val firebaseAnalytics = AppUtils.getFirebaseAnalytics()
        firebaseAnalytics.logEvent("view_order_schedule", ParametersBuilder().bundle)
    }

    /**
     * Must run after monthSelectedInt and currentYear are updated: it recomputes the month name,
     * the current-month flag, the header and the strip for monthSelectedInt + 1.
     */
    private fun setCalendarViewAttributes() {
        monthSelected = CalendarUtils.convertMonthToEnglish(monthSelectedInt)
        isMonthStatus()
        requireView().findViewById<TextView>(R.id.tvMonth).text = getMonthName(monthSelected!!)
        updateCalender(currentYear, monthSelectedInt + 1)
    }

    /**
     * The month arrows wrap across years. From December (11), next gives 12, which becomes 0 with
     * currentYear + 1 and currentDate 1; from January (0), previous gives -1, which becomes 11
     * with currentYear - 1.
     */
    override fun onClick(v: View?) {
        if (v is View) {
            when (v?.id) {
                R.id.ivNextMonth -> {
                    monthSelectedInt++
                    if (monthSelectedInt == 12) {
                        monthSelectedInt = 0
                        currentMonth = 0
                        currentDate = 1
                        currentYear++
                        setCalendarViewAttributes()
                    } else {
                        monthSelected = CalendarUtils.convertMonthToEnglish(monthSelectedInt)
                        currentMonth = monthSelectedInt
                        monthSelected = CalendarUtils.convertMonthToEnglish(monthSelectedInt)
                        setCalendarViewAttributes()
                    }
                }

                R.id.ivPreviousMonth -> {
                    monthSelectedInt--
                    if (monthSelectedInt == -1) {
                        monthSelectedInt = 11
                        currentYear--
                        currentMonth = 11
                        setCalendarViewAttributes()
                    } else {
                        monthSelected = CalendarUtils.convertMonthToEnglish(monthSelectedInt)
                        currentMonth = monthSelectedInt
                        setCalendarViewAttributes()
                    }
                }

                R.id.backImageView -> {
                    onBackPressed()
                }

                R.id.cvSelectTime -> {
                    openTimePickerDialog()
                }

                // Each check reports its own failure: isTimeSelected shows a toast, the address
                // check shows the toast below, and a failed deal check opens a warning whose OK
                // button still places the order through onButtonOkClicked.
                R.id.tvPlaceOder -> {
                    if (isTimeSelected()) {
                        if (address != null && validateAddress()) {
                            if (dealTimeValidation()) {
                                callCreateOrderApi()
                            } else {
                                AppUtils.showWarningDialog(
                                    context as Activity, "The selected deal service is not valid for specified date and time.\n Do you want to continue?",
                                    DialogBoxes.Deal_Validation, this
                                )
                            }
                        } else {
                            Toast.makeText(context, "Please select address first.", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills in the order before sending: order_date falls back to dateString only when no date is
     * stored, phone comes from appUser rather than the phone field, and services come from
     * HomeActivity.orderServiceList. id is cleared before the request.
     */
    private fun callCreateOrderApi() {
        if ((context as HomeActivity).orderModel.order_date.isNullOrEmpty()) {
            (context as HomeActivity).orderModel.order_date = dateString
        }
        (context as HomeActivity).orderModel.phone = (context as HomeActivity).appUser.phone
        (context as HomeActivity).orderModel.special_notes =
            requireView().findViewById<EditText?>(R.id.etSpecialInstruction).text.toString()
        (context as HomeActivity).orderModel.order_services =
            (context as HomeActivity).orderServiceList
        if (requireView().findViewById<EditText?>(R.id.etSpecialInstruction).text.isNotEmpty()) {
            (context as HomeActivity).orderModel.special_notes =
                requireView().findViewById<EditText?>(R.id.etSpecialInstruction).text.toString()
        }
        (context as HomeActivity).orderModel.id = null
        // The order is written into cartOrderRequest first, because that request object is what
        // createOrder sends; a success comes back as request id 12.
        updateOrderCartRequest((context as HomeActivity).orderModel)
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()
            val cartOrderRequest = (context as HomeActivity).cartOrderRequest
            ordersAPIRequest.createOrder(
                requireContext(),
                this,
                cartOrderRequest
            )
        } else {
            AppUtils.showErrorDialog(
                requireActivity() as Activity,
                getString(R.string.network_error_message
            ))
        }
    }

    /**
     * Converts the stored "hh:mm a" time to a 24-hour hour and reruns timeValidations, so a time
     * picked earlier is checked again against the current clock and the chosen day. For example
     * "02:30 PM" gives timeValidations(14, 30).
     */
    private fun isTimeSelected(): Boolean {
        if (!(context as HomeActivity).orderModel.order_time.isNullOrEmpty()) {
            var sdf = SimpleDateFormat("hh:mm a");
            val d = sdf.parse((context as HomeActivity).orderModel.order_time)
            var hour = SimpleDateFormat("HH").format(d).toInt();

            val min = (context as HomeActivity).orderModel.order_time!!.split(":")[1].split(" ")[0]

            if (timeValidations(hour, min.toInt())) {
                return true
            }
        } else {
            Toast.makeText(context, "Please select time first.", Toast.LENGTH_SHORT)
                .show()
        }
        return false
    }

    /**
     * Returns false at the first deal service whose window excludes the order, and true when no
     * deal service fails. Only services with is_deal set and both deal datetimes present are
     * checked. An exception while converting dates is printed and lets that service pass.
     */
    private fun dealTimeValidation(): Boolean {
        var serviceTime = Date()
        var startTime = Date()
        var endTime = Date()

        for (i in 0 until (context as HomeActivity).orderModel.order_services.size) {
            if ((context as HomeActivity).orderModel.order_services[i].service?.is_deal!!) {
                if ((context as HomeActivity).orderModel.order_services[i].service?.deal_start_datetime != null && (context as HomeActivity).orderModel.order_services[i].service?.deal_end_datetime != null) {
                    try {
                        // Calls with the flag false pass the value, a "yyyy-MM-dd" pattern and the
                        // pattern the value is written in, and their results are cast to Date; the
                        // HH:mm results below are turned to text and parsed again.
                        startTime = AppUtils.dateFormatter(
                            ((context as HomeActivity).orderModel.order_services[i].service?.deal_start_datetime)!!,
                            "yyyy-MM-dd",
                            "MMM dd yyyy HH:mm:ss Z",
                            false
                        ) as Date

                        endTime = AppUtils.dateFormatter(
                            ((context as HomeActivity).orderModel.order_services[i].service?.deal_end_datetime)!!,
                            "yyyy-MM-dd",
                            "MMM dd yyyy HH:mm:ss Z",
                            false
                        ) as Date

                        serviceTime = AppUtils.dateFormatter(
                            (context as HomeActivity).orderModel.order_date!!,
                            "yyyy-MM-dd",
                            "yyyy-MM-dd",
                            false
                        ) as Date

                        var orderTime1 = AppUtils.dateFormatter(
                            (context as HomeActivity).orderModel.order_time!!,
                            "HH:mm",
                            "hh:mm a",
                            true
                        )

                        val orderTime2 = AppUtils.dateFormatter(
                            ((context as HomeActivity).orderModel.order_services[i].service?.deal_start_datetime)!!,
                            "HH:mm",
                            "MMM dd yyyy HH:mm:ss Z",
                            true
                        )
                        val orderTime3 = AppUtils.dateFormatter(
                            ((context as HomeActivity).orderModel.order_services[i].service?.deal_end_datetime)!!,
                            "HH:mm",
                            "MMM dd yyyy HH:mm:ss Z",
                            true
                        )

                        // An order date before the deal's start day or after its end day fails.
                        if (serviceTime.before(startTime)) {
                            return false
                        }

                        if (serviceTime.after(endTime)) {
                            return false
                        }

                        // On the first deal day the order may not be earlier than the deal start time
                        if (serviceTime == startTime) {
                            // Clock times are compared only on the boundary days; for a deal
                            // starting at 10:00, a 09:30 order on its first day returns false.
                            val orderTime1 =
                                SimpleDateFormat("HH:mm", Locale.getDefault()).parse(orderTime1.toString())
                            val orderTime2 =
                                SimpleDateFormat("HH:mm", Locale.getDefault()).parse(orderTime2.toString())
                            if (orderTime1?.before(orderTime2)!!) {
                                return false
                            }
                        }

                        // On the last deal day the order may not be later than the deal end time
                        if (serviceTime == endTime) {
                            val orderTime1 =
                                SimpleDateFormat("HH:mm", Locale.getDefault()).parse(orderTime1.toString())
                            val orderTime3 =
                                SimpleDateFormat("HH:mm", Locale.getDefault()).parse(orderTime3.toString())
                            // On the last deal day an order after the end clock time fails, for
                            // example 18:30 against an end of 18:00.
                            if (orderTime1?.after(orderTime3)!!) {
                                return false
                            }
                        }



                    } catch (e: Exception) {
                        // The exception is only logged, so loop execution continues with the next
                        // service.
                        e.printStackTrace()
                        println("Date exception -> $e")
                    }
                }

            }
        }
        return true
    }

    /**
     * Created along with the fragment and reused: the picker opens at its hour and minute, and
     * timeValidations overwrites those with each checked time. Its date stays the day the fragment
     * was created.
     */
    private val mcurrentTime = Calendar.getInstance()
    /**
     * Opens a 12-hour picker (the false argument), and the chosen hour and minute go to
     * updateOrderTimeView.
     */
    private fun openTimePickerDialog() {
        val hour = mcurrentTime[Calendar.HOUR_OF_DAY]
        val minute = mcurrentTime[Calendar.MINUTE]

        val mTimePicker = TimePickerDialog(context,
            { timePicker, selectedHour, selectedMinute ->
                updateOrderTimeView(selectedHour, selectedMinute)
            },
            hour,
            minute,
            false
        )

        mTimePicker.setTitle("Select Time")
        mTimePicker.show()
    }


    /**
     * Returns true only for a time inside the service hours from settingsModel, and shows a toast
     * explaining each rejection. The past-time and two-hour rules apply only when the clicked day
     * equals today.
     */
    private fun timeValidations(selectedHour: Int, selectedMinute: Int): Boolean {
        // Get Current Time
        val c = Calendar.getInstance()
        val mHour: Int = selectedHour
        val mMinute: Int = selectedMinute

        mcurrentTime.set(Calendar.HOUR_OF_DAY, mHour);
        mcurrentTime.set(Calendar.MINUTE, mMinute);

        // Only the hour of start_time is used; the minutes are ignored.
        val fHour =
            (context as HomeActivity).settingsModel?.start_time?.split(":")
                ?.get(0)!!.toInt()

        var lHour =
            (context as HomeActivity).settingsModel?.end_time?.split(":")?.get(0)!!
                .toInt()
        // The end time is given on a 12-hour clock
        if ((context as HomeActivity).settingsModel?.end_time?.toLowerCase()!!
                .contains("pm")
        ) lHour += 12
        // mcurrentTime now holds the chosen clock time on its stored date; at or before now on
        // today's date, the time is rejected as past.
        if (mcurrentTime.timeInMillis <= c.timeInMillis && currentDateString == dateString) {
            Toast.makeText(context, "You are trying to set past time.", Toast.LENGTH_LONG)
                .show()
        } else if (mHour == lHour && mcurrentTime.timeInMillis <= c.timeInMillis + 119 * 60000 && currentDateString == dateString) {
            Toast.makeText(
                context,
                "To avail services please select time between ${(context as HomeActivity).settingsModel?.start_time!!} to ${(context as HomeActivity).settingsModel?.end_time!!}.",
                Toast.LENGTH_LONG
            ).show()
        } else if (mHour != lHour && mcurrentTime.timeInMillis <= c.timeInMillis + 120 * 60000 && currentDateString == dateString) {
            Toast.makeText(
                context,
                "Order time must be two hours ahead",
                Toast.LENGTH_LONG
            ).show()
        } else if ((mHour >= fHour && !(mHour == lHour && mMinute > 0)) && mHour <= lHour) {
            return true
        } else {
            Toast.makeText(
                context,
                "To avail services please select time between ${(context as HomeActivity).settingsModel?.start_time!!} to ${(context as HomeActivity).settingsModel?.end_time!!}.",
                Toast.LENGTH_LONG
            ).show()
        }
        return false
    }

    /**
     * Formats the picked time for the views and the order: 14 and 5 become "14:5", are parsed with
     * "H:mm" and then written as "02:05 PM", which fills hours "02", minutes "05" and meridian
     * "PM". If parsing fails, the raw "14:5" is stored.
     */
    private fun updateOrderTimeView(selectedHour: Int, selectedMinute: Int) {
        if (timeValidations(selectedHour, selectedMinute)) {
            val time = "$selectedHour:$selectedMinute"
            var datetime: String
            try {
                val sdf = SimpleDateFormat("H:mm")
                val dateObj = sdf.parse(time)!!
                datetime = (SimpleDateFormat("hh:mm a").format(dateObj))
                try {
                    requireView().findViewById<TextView>(R.id.tvHours).text =
                        datetime.split(":")[0]

                    requireView().findViewById<TextView>(R.id.tvMinutes).text =
                        datetime.split(":")[1].split(" ")[0]

                    requireView().findViewById<TextView>(R.id.tvMeridian).text =
                        datetime.split(" ")[1]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            } catch (e: ParseException) {
                datetime = time
                e.printStackTrace()
            }

            requireView().findViewById<TextView>(R.id.tvHours).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.colorAqua)
            )

            requireView().findViewById<TextView>(R.id.tvMeridian).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.colorAqua)
            )
            requireView().findViewById<TextView>(R.id.tvMinutes).setTextColor(
                ContextCompat.getColor(requireContext(), R.color.colorAqua)
            )

            requireView().findViewById<TextView>(R.id.tvHoursMinuteSeparator).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvMinuteMeridianSeparator).visibility =
                View.VISIBLE

            (context as HomeActivity).orderModel.order_time = datetime
            // The formatted time becomes order_time and is pushed into cartOrderRequest, and
            // isTimeSelected later parses it back.
            updateOrderCartRequest((context as HomeActivity).orderModel)
        }
    }

    /**
     * Always shows the address list container and hides the empty-address container, whatever the
     * list holds.
     */
    private fun setAddressLayout() {
        requireView().findViewById<ConstraintLayout>(R.id.clHasAddress).visibility =
            View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.clNoAddress).visibility =
            View.GONE
    }

    /**
     * Moves the first default address to the front of the given list, changing that list in place.
     * callingFragment records this screen's name on HomeActivity.
     */
    private fun setupAddressRecycler(addresses: MutableList<AddressModel>) {
        (context as HomeActivity).callingFragment = getFragmentName()
        requireView().findViewById<RecyclerView>(R.id.rvAddress).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The default address is shown first
        if (addresses.size > 1) {
            val def = addresses.firstOrNull { it.is_default == true }
            def?.let {
                addresses.remove(it)
                addresses.add(0, it)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvAddress).adapter =
            AddressRecyclerAdapter(
                requireContext(),
                addresses,
                this,
                true,
                true
            )
    }

    /**
     * Only guest users can edit the phone field; it is prefilled from appUser.phone when that is
     * not empty. callCreateOrderApi reads the phone from appUser, not from this field.
     */
    private fun setUserContactDetails() {
        val isGuestUser: Boolean = AppUtils.isGuestUser()
        if (!isGuestUser) {
            requireView().findViewById<EditText>(R.id.etPhoneNumber).isEnabled = false
        }

        if (!(context as HomeActivity).appUser.phone.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.etPhoneNumber)
                .setText((context as HomeActivity).appUser.phone)
        }
    }

    /**
     * Called by the date adapter; the clicked day becomes order_date and dateString, which the
     * same-day time rules compare with today. fullDate must be set on the model.
     */
    override fun dateClicked(date: DateModel) {
        dateString = date.fullDate!!
        lastSelectedDateString = date.fullDate!!
        (context as HomeActivity).orderModel.order_date = dateString
    }

    /**
     * Ignored once the fragment has no activity; otherwise the HUD is dismissed before the result
     * is dispatched by request id.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        if (activity != null) {
            (requireActivity() as HomeActivity).kProgressHud?.dismiss()
            when (requestId) {
                // Create order
                12 -> {
                    // The server's id and custom_order_id are stored on the order and synced to
                    // the cart. A "scheduled_order" event is logged with the id, time and date,
                    // and the order summary then opens in the main container.
                    val model = modelObject as OrderResponseModel
                    (context as HomeActivity).orderModel.id = model.order!!.id
                    (context as HomeActivity).orderModel.custom_order_id = model.order!!.custom_order_id
                    updateOrderCartRequest(
                        (context as HomeActivity).orderModel)
                    val bundle = Bundle().also {
                        it.putString("order_id", model.order?.id.toString())
                        it.putString("order_time", model.order?.order_time ?: "")
                        it.putString("order_date", model.order?.order_date ?: "")
                    }
                    AppUtils.facebooksdk(requireContext()).logEvent("scheduled_order", bundle)
                    (context as HomeActivity).changeFragment(
                        OrderSummaryFragment.orderSummaryFragment(model) as BaseFragment,
                        this.getFragmentName(),
                        R.id.containerMainFragment, true
                    )
                }
                // Areas
                14 -> {
                    // The response is cast to the area list and drives the spinner; a null
                    // response throws here.
                    areas = (modelObject as MutableList<AreaModel>?)!!
                    setupSpinner()
                }
                // Addresses
                17 -> {
                    // Addresses from the API replace the field and are shown with the default one
                    // first.
                    addresses = modelObject as MutableList<AddressModel>
                    setupAddressRecycler(addresses!!)
                }
            }
        }
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {

    }

    /**
     * Only an address failure (id 17) has a fallback, the addresses stored on appUser; for other
     * ids the HUD is only dismissed.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        if (activity != null) {
            (activity as HomeActivity).kProgressHud?.dismiss()
            when (requestId) {
                // Addresses
                17 -> {
                    showLocalAddresses()
                }
            }
        }
    }


    /**
     * Shows the addresses stored on the signed-in user; the list must not be null.
     */
    private fun showLocalAddresses() {
        setupAddressRecycler((context as HomeActivity).appUser.addresses!!)
    }


    /**
     * Spinner entries are built in the same order as areas, so a selected position indexes
     * straight into areas to get its id.
     */
    private fun setupSpinner() {
        val list: MutableList<String?> = mutableListOf()
        for (i in 0 until areas.size) {
            list.add(areas[i].area)
        }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list)
        requireView().findViewById<Spinner>(R.id.spArea).adapter = adapter
        requireView().findViewById<Spinner>(R.id.spArea).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapter: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    Log.d("Area", requireView().findViewById<Spinner>(R.id.spArea)?.selectedItem.toString())
                    requireView().findViewById<Spinner>(R.id.spArea)?.selectedItem
                        .toString()
                    // The guard skips the lookup when the area list is empty.
                    if (areas.size > 0) {
                        area = areas[position].id!!
                    }
                }

                override fun onNothingSelected(adapter: AdapterView<*>?) {}
            }
    }


    /**
     * Clicking an address sets the order's address_id and syncs it into the cart request.
     */
    override fun itemClicked(model: Any) {
        address = model as AddressModel
        (context as HomeActivity).orderModel.address_id = address?.id
        updateOrderCartRequest((context as HomeActivity).orderModel)
    }

    /**
     * True only when the order's address_id matches an id in addresses; false when the list is
     * null or has no match.
     */
    private fun validateAddress(): Boolean {
        val addressModel = addresses?.firstOrNull {
            it.id == (context as HomeActivity).orderModel.address_id
        }
        if (addressModel != null) return true
        return false
    }

    /**
     * Writes the order into HomeActivity's cartOrderRequest and assigns that request back; every
     * edit to the order calls this so the request sent by createOrder is current.
     */
    private fun updateOrderCartRequest(order: OrderModel) {
        val cartOrderRequest = (context as HomeActivity).cartOrderRequest
        cartOrderRequest.order = order
        (context as HomeActivity).cartOrderRequest = cartOrderRequest
    }


    /**
     * With clickId 1 the adapter reports a whole address list, which replaces addresses and so
     * changes what validateAddress searches.
     */
    override fun itemClicked(clickId: Int, model: Any) {
        if (clickId == 1) {
            addresses = model as MutableList<AddressModel>
        }
    }

    /**
     * Confirming the deal warning dismisses the dialog and places the order despite the failed
     * deal-window check.
     */
    override fun onButtonOkClicked(dialogBox: DialogBoxes, dialog: Dialog) {
        if (dialogBox == DialogBoxes.Deal_Validation) {
            dialog.dismiss()
            callCreateOrderApi()
        }
    }

    private fun isDealActive() {}

    override fun onOptionClicked(dialogBox: DialogBoxes, dialog: Dialog) {

    }

    companion object {
        /**
         * Builds the fragment with no arguments; receiveExtras ignores its bundle.
         */
        fun scheduleServiceFragment(): ScheduleServiceFragment {
            return ScheduleServiceFragment()
        }
    }
}
