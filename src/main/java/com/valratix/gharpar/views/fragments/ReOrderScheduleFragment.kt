/*
 * Lets the user schedule a repeat of an existing order. It shows the old order's details, a
 * month-by-month date strip, a time picker, the user's addresses and phone number, and then sends
 * a re-order request with the new address, date and time. receiveExtras copies the incoming order
 * through Gson, and populateOrderDeatils shows its old date and time and then clears them. The
 * calendar, time picker and address list then write the user's new choices into that copy. Placing
 * the order re-checks the time and address, and callCreateOrderApi builds a ReOrder keyed by the
 * custom order ID; results come back through onAPISuccessResponse by request ID.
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

import com.google.gson.Gson
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.AddressAPIRequest
import com.valratix.gharpar.apis_request.ReOrderApiRequest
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
import com.valratix.gharpar.models.ReOrder
import com.valratix.gharpar.models.ReOrderResponseModel
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.CalendarUtils.convertMonthToEnglish
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.AddressRecyclerAdapter
import com.valratix.gharpar.views.adapters.DateRecyclerViewAdapter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The fragment is its own click, calendar, address-item, API and dialog listener, so every
 * callback lands here and works on the fields below; the selected month, date and time live only
 * in these fields.
 */
class ReOrderScheduleFragment : BaseFragment(), View.OnClickListener, CalendarItemClickListener, ItemClickListener, APIResponseListener, DialogBoxListener {

    /**
     * Assigned only in the request-17 success branch; validateAddress searches it for the chosen
     * address ID.
     */
    private var addresses: MutableList<AddressModel>?= null
    /**
     * Set by itemClicked; while it is null the place-order button only shows a toast.
     */
    private var address: AddressModel?= null
    /**
     * Private copy of the order being repeated; its date, time, address_id and services are
     * overwritten before sending.
     */
    private lateinit var order: OrderModel
    /**
     * English name of the real current month; isMonthStatus compares it with monthSelected to
     * decide whether the shown month is the current one.
     */
    private var month: String?= null
    /**
     * Snapshot of the current moment taken when the view is set up; updateCalender reads today's
     * year and day from it.
     */
    private lateinit var calendar : Calendar
    /**
     * The real current month, 1-based, passed to the date adapter.
     */
    private var currentMonthPosition : Int = 0
    private var isCurrentMonth = false
    private var monthSelected: String?=null
    /**
     * 0-based month on screen, kept within 0 to 11 by the wrap-around in onClick; monthSelected
     * holds its English name.
     */
    private var monthSelectedInt = 0
    /**
     * Year on screen; it changes when month navigation wraps past December or January.
     */
    private var currentYear : Int = 0
    private var dates: MutableList<DateModel> = ArrayList()
    /**
     * Day of the month from which the current month's strip starts; it is set to 1 when a later
     * year is shown.
     */
    private var currentDate : Int = 0
    private var currentMonth : Int = 0
    /**
     * Today in yyyy-MM-dd, refreshed on each strip rebuild; timeValidations compares it with
     * dateString to apply the same-day rules.
     */
    private var currentDateString : String = ""
    private var lastSelectedDateString : String = ""
    /**
     * The yyyy-MM-dd value of the date last tapped in the strip.
     */
    private var dateString : String = ""
    private val addressAPIRequest = AddressAPIRequest()
    private var areas : MutableList<AreaModel> = ArrayList()
    /**
     * ID of the area picked in the spinner; it stays -1 until a pick is made.
     */
    private var area: Int = -1
    /**
     * Created once. timeValidations overwrites its hour and minute with each candidate time, so
     * the picker reopens at the last time tried, while its date part stays the day the fragment
     * was created.
     */
    private val mcurrentTime = Calendar.getInstance()
    private lateinit var reOrderRequestModel: OrderModel
    private val reOrderApiRequest = ReOrderApiRequest()
    companion object{
        // Stores the order under the "order" key that receiveExtras reads back.
        fun reOrderScheduleFragment(order: OrderModel): ReOrderScheduleFragment{
            val fragment = ReOrderScheduleFragment()

            val bundle = Bundle()
            bundle.putParcelable("order",order)
            fragment.arguments = bundle

            return fragment
        }

        // Creates the fragment without arguments, so receiveExtras never assigns the lateinit
        // order.
        fun reOrderScheduleFragment(): ReOrderScheduleFragment{
            return ReOrderScheduleFragment()
        }
    }
    override fun receiveExtras(arguments: Bundle?) {
        if (arguments != null) {
            // The Gson round-trip gives this fragment its own OrderModel, so clearing the date and
            // time later does not change the instance held in the arguments.
            order = deepCopy((arguments.getParcelable("order")!!))
        }
    }

    override fun addToBackStack(): Boolean {
        return true
    }

    override fun getFragmentName(): String? {
        return "Re Order"
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_re_order_schedule
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        calendar = Calendar.getInstance()
        registerClicks()
        // Order matters: populateOrderDeatils clears order_date before setupCalendar runs, and the
        // calendar preselects today only when that date is empty.
        populateOrderDeatils()
        //call calenderView functions
        setupCalendar()
        //show fragment name
        requireView().findViewById<TextView>(R.id.tvFragmentName).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tvFragmentName).text = getString(R.string.reorder)
        setAddressLayout()
        setUserContactDetails()
        hitAddressesRequest()
        initializeView()

    }

    override fun onClick(view: View?) {

        if (view != null) {
            when(view.id){

                R.id.backImageView ->{
                    onBackPressed()
                }

                R.id.cvSelectTime -> {
                    openTimePickerDialog()
                }
                R.id.ivPreviousMonth -> {
                    // Stepping back from January (0) wraps to December (11) of the previous year.
                    // The previous arrow is hidden on the current month, so the user can't go back
                    // before it.
                    monthSelectedInt--
                    if (monthSelectedInt == -1) {
                        monthSelectedInt = 11
                        currentYear--
                        currentMonth = 11
                        setCalendarViewAttributes()
                    } else {
                        monthSelected = convertMonthToEnglish(monthSelectedInt)
                        currentMonth = monthSelectedInt
                        setCalendarViewAttributes()
                    }

                }
                R.id.ivNextMonth -> {
                    // Stepping past December wraps to January of the next year and sets
                    // currentDate to 1, so the whole month is listed.
                    monthSelectedInt++
                    if (monthSelectedInt == 12) {
                        monthSelectedInt = 0
                        currentMonth = 0
                        currentDate = 1
                        currentYear++
                        setCalendarViewAttributes()
                    } else {
                        monthSelected = convertMonthToEnglish(monthSelectedInt)
                        currentMonth = monthSelectedInt
                        monthSelected = convertMonthToEnglish(monthSelectedInt)
                        setCalendarViewAttributes()
                    }
                }

                // Submits only if the stored time still passes timeValidations and the chosen
                // address appears in the fetched address list.
                R.id.tvPlaceOder ->{
                    if (isTimeSelected()) {
                        if (address != null && validateAddress()) {
                            callCreateOrderApi()
                        } else {
                            Toast.makeText(context, "Please select address first.", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
            // Reads each fragment's name from a fresh instance. Bottom navigation comes back only
            // when the fragment below is the cart or home; trending is selected every time, and
            // home replaces it when home is below.
            if ((context as BaseActivity).getLatestFragmentFromBackStack()!!.getFragmentName() == CartFragment().getFragmentName()) {
                AppUtils.showBottomNavigationView(
                    requireContext(),
                    (context as HomeActivity).findViewById(
                        R.id.bottomNavigationView
                    )
                )
            }

            (context as HomeActivity).selectedBottomNavigation(R.id.trendingFragmentNavigation)
            if ((context as BaseActivity).getLatestFragmentFromBackStack()!!
                    .getFragmentName() == HomeFragment().getFragmentName()
            ) {
                AppUtils.showBottomNavigationView(
                    requireContext(),
                    (context as HomeActivity).findViewById(
                        R.id.bottomNavigationView
                    )
                )
                (context as HomeActivity).selectedBottomNavigation(R.id.homeFragmentNavigation)
            }

        (context as BaseActivity).onSuperBackPressed()

    }

    /**
     * Dismisses the progress HUD and dispatches on the request ID. Does nothing once the fragment
     * has no activity.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {

        if (activity != null) {
            (requireActivity() as HomeActivity).kProgressHud?.dismiss()

            when (requestId) {

                17 -> {
                    addresses = modelObject as MutableList<AddressModel>
                    setupAddressRecycler(addresses!!)
                }

                14 -> {
                    areas = modelObject as MutableList<AreaModel>
                    setupSpinner()
                }

                // Logs a re_scheduled_order analytics event with the new order's ID, time and date
                // (empty strings when null), then opens the re-order summary for this response.
                38 ->{
                    val reOrderResponse = modelObject as ReOrderResponseModel

                    val bundle = Bundle()
                    bundle.putString("order_id",reOrderResponse.order.id.toString())
                    bundle.putString("order_time",reOrderResponse.order.order_time?:"")
                    bundle.putString("order_date",reOrderResponse.order.order_date?:"")
                    AppUtils.facebooksdk(requireContext()).logEvent("re_scheduled_order", bundle)
                    Log.d("giftContent",reOrderResponse.gift_popup_content.toString())
                    (context as HomeActivity).changeFragment(ReOrderSummaryFragment.reOrderSummaryFragment(reOrderResponse) as BaseFragment, getFragmentName()!!, R.id.containerMainFragment, true)
                }
            }
        }

    }

    override fun onAPIErrorResponse(requestId: Int) {
        if (activity != null) {
            (activity as HomeActivity).kProgressHud?.dismiss()
            // When the address request (17) fails, the addresses stored on the user in
            // HomeActivity are shown instead.
            if (requestId == 17) {
                showLocalAddresses()
            }
        }
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {
    }

    /**
     * Receives taps from the address list, keeps the chosen address and copies its id into the
     * order that callCreateOrderApi sends.
     */
    override fun itemClicked(model: Any) {
        val addressModel = model as AddressModel?
        address = addressModel
        if (addressModel != null) {
            order.address_id = addressModel.id
        }
    }

    private fun registerClicks() {
        //forClickListener
        requireView().findViewById<ImageView>(R.id.ivNextMonth).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivPreviousMonth).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.cvSelectTime).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvPlaceOder).setOnClickListener(this)

    }
    /**
     * Resets the view to the real current month and year, labels it and builds its strip.
     * monthSelectedInt is 0-based, while updateCalender takes a 1-based month: March is 2 here and
     * is passed as 3.
     */
    private fun setupCalendar(){
        calendar = Calendar.getInstance()
        currentYear = calendar[Calendar.YEAR]
        currentMonth  =calendar[Calendar.MONTH]
        isCurrentMonth = true
        monthSelectedInt = currentMonth
        requireView().findViewById<TextView>(R.id.tvMonth).text = convertMonthToEnglish(monthSelectedInt)!!.getMonthName()
        currentMonthPosition = calendar[Calendar.MONTH] + 1
        currentMonthPosition = currentMonth + 1
        month = convertMonthToEnglish(currentMonth)
        val currentYear: Int = calendar[Calendar.YEAR]
        val month: Int = currentMonth + 1
        updateCalender(currentYear, month)
        requireView().findViewById<RecyclerView>(R.id.datesRecyclerView).layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
    }
    /**
     * Adds the displayed year to a month name, giving "<month>, <currentYear>" for the month
     * label.
     */
    private fun String.getMonthName(): String {
        return "$this, $currentYear"
    }
    /**
     * Rebuilds the dates list for the given year and 1-based month, then hands it to a new adapter
     * through populateDates.
     */
    private fun updateCalender(
        year: Int,
        month: Int
    ) {
        // The previous arrow is hidden on the current month, which keeps navigation from going
        // into past months.
        if (isCurrentMonth) {
            requireView().findViewById<ImageView>(R.id.ivPreviousMonth).visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.ivPreviousMonth).visibility = View.VISIBLE
        }
        dates.clear()
        val dayOfWeekFormat = SimpleDateFormat("E")
        val dayOfMonthFormat = SimpleDateFormat("d")
        val calendarDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val calendar: Calendar = Calendar.getInstance()
        calendar.clear()
        // Calendar months are 0-based, hence month - 1; the local calendar starts on day 1 and
        // moves forward one day per loop pass.
        calendar.set(year, month - 1, 1)
        // A later year than the real one has no past days, so the strip starts at day 1 and going
        // back is allowed.
        if (this.currentYear > this.calendar[Calendar.YEAR]) {
            this.currentDate = 1
            requireView().findViewById<ImageView>(R.id.ivPreviousMonth).visibility = View.VISIBLE
        } else {
            this.currentDate = this.calendar[Calendar.DAY_OF_MONTH]
        }
        val dayCount = calendar.getActualMaximum(Calendar.DATE)
        currentDateString = calendarDateFormat.format(Calendar.getInstance().time)
        for (i in 0 until dayCount) {
            val model = DateModel()
            // When no new date is set yet and the shown month is the current one, today is
            // preselected. Otherwise the day whose day and month parts of order_date (yyyy-MM-dd)
            // match is preselected.
            if ((order.order_date.isNullOrEmpty()) && isCurrentMonth) {
                if (this.currentDate == dayOfMonthFormat.format(calendar.time).toInt()) model.isSelected = true

            } else if (!order.order_date.isNullOrEmpty() && order.order_date!!.split("-").toTypedArray()[2].toInt() == dayOfMonthFormat.format(calendar.time).toInt() &&
                order.order_date!!.split("-").toTypedArray()[1].toInt() == month) model.isSelected = true
            model.date = dayOfMonthFormat.format(calendar.time)
            model.day = dayOfWeekFormat.format(calendar.time)
            model.fullDate = calendarDateFormat.format(calendar.time)
            if (isCurrentMonth) {
                // In the current month, index i is day i+1, so i >= currentDate - 3 keeps the
                // strip from two days before today onward: if today is the 10th, days 8 to the
                // month's end are listed.
                if (i >= (this.currentDate - 3)) dates.add(model)
            } else {
                dates.add(model)
            }
            calendar.add(Calendar.DATE, 1)
        }
            populateDates()
    }
    private fun populateDates() {
        // A new adapter is built on every rebuild, with the current month converted to 1-based.
        val adapter = DateRecyclerViewAdapter(requireContext(), dates, isCurrentMonth, currentDate, currentMonth + 1, currentMonthPosition, currentYear, this)
        requireView().findViewById<RecyclerView>(R.id.datesRecyclerView).adapter = adapter
    }
    /**
     * Saves the tapped date as yyyy-MM-dd. dateString then drives the same-day time checks and
     * fills order_date in callCreateOrderApi if it is empty.
     */
    override fun dateClicked(date: DateModel) {
        dateString = date.fullDate!!
        lastSelectedDateString = dateString
        order.order_date = dateString
    }
    private fun setAddressLayout() {
        requireView().findViewById<ConstraintLayout>(R.id.clHasAddress).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.clNoAddress).visibility = View.GONE
    }
    private fun setUserContactDetails() {
        // Registered users can't edit the phone field; the stored phone number is filled in
        // whenever one exists.
        if (!AppUtils.isGuestUser()) {
            requireView().findViewById<EditText>(R.id.etPhoneNumber).isEnabled = false
        }
        if (!((context as HomeActivity).appUser.phone.isNullOrEmpty()))
            requireView().findViewById<EditText>(R.id.etPhoneNumber).setText((context as HomeActivity).appUser.phone)
    }
    private fun hitAddressesRequest() {
        // Offline, the request is skipped and the locally stored addresses are shown straight
        // away.
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (requireActivity() as HomeActivity).kProgressHud?.show()
            addressAPIRequest.getAddresses(requireContext(), this, true)
        } else {
            showLocalAddresses()
        }
    }

    private fun showLocalAddresses() {
        setupAddressRecycler((context as HomeActivity).appUser.addresses)
    }

    private fun setupAddressRecycler(addresses: MutableList<AddressModel>) {
        (context as HomeActivity).callingFragment = this.getFragmentName()!!
        requireView().findViewById<RecyclerView>(R.id.rvAddress).layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // With more than one address, the default one is moved to the front; this reorders the
        // passed list in place.
        if (addresses.size > 1) {
            val defaultAddress: AddressModel? = addresses.find { element -> element.is_default }
            if (defaultAddress != null) {
                addresses.remove(defaultAddress)
                addresses.add(0, defaultAddress)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvAddress).adapter =
            AddressRecyclerAdapter(requireContext(), addresses, this, true, true)

    }

    private fun updateOrderCartRequest(order:OrderModel){
        // Puts the given order into HomeActivity's cartOrderRequest and assigns that request back.
        val cartOrderRequest = (context as HomeActivity).cartOrderRequest
        cartOrderRequest.order = order
        (context as HomeActivity).cartOrderRequest = cartOrderRequest
    }

    /**
     * Lists the area names in the spinner. Selection i maps to areas[i], whose id is stored in
     * area as an Int.
     */
    private fun setupSpinner() {

        val areaTitle: MutableList<String?> = ArrayList()
        for (i in 0 until areas.size) {
            areaTitle.add(areas[i].area)
        }
        val aa: ArrayAdapter<*> =
            ArrayAdapter<String?>(requireContext(), android.R.layout.simple_spinner_dropdown_item, areaTitle)
        requireView().findViewById<Spinner>(R.id.spArea).adapter = aa
        requireView().findViewById<Spinner>(R.id.spArea).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long
            ) {
                Log.d("Area", requireView().findViewById<Spinner>(R.id.spArea).selectedItem
                        .toString())
                val selectedItem = requireView().findViewById<Spinner>(R.id.spArea).selectedItem
                        .toString()
                if (areas.size > 0) {
                    area = areas[i].id.toInt()
                }
            }
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun initializeView(){
        // Hides the bottom navigation while this screen is shown.
        AppUtils.hideBottomNavigationView(requireContext(),(context as HomeActivity).findViewById(R.id.bottomNavigationView))
    }

    /**
     * Shared last step of month navigation. It updates the month name and isCurrentMonth before
     * rebuilding, because updateCalender uses isCurrentMonth to hide the previous arrow and drop
     * past days.
     */
    private fun setCalendarViewAttributes(){
        monthSelected = convertMonthToEnglish(monthSelectedInt)

        isMonthStatus()
        requireView().findViewById<TextView>(R.id.tvMonth).text = monthSelected!!.getMonthName()

        updateCalender(currentYear, monthSelectedInt + 1)

    }

    /**
     * Re-checks the stored time when placing the order, since time may have passed or another date
     * been tapped since the pick. For example, "02:05 PM" gives hour 14 through HH and minute "05"
     * from the text, so timeValidations(14, 5) is called.
     */
    private fun isTimeSelected(): Boolean {
        if (order.order_time.isNullOrEmpty()) {
            Toast.makeText(context, "Please select time first.", Toast.LENGTH_SHORT).show()
            return false
        } else {
            val sdf = SimpleDateFormat("hh:mm a")
            val dt = sdf.parse(order.order_time!!)
            val hour_of_day = SimpleDateFormat("HH").format(dt)
            val mintue = order.order_time!!.split(":").toTypedArray()[1].split(" ").toTypedArray()[0]

            return if (timeValidations(hour_of_day.toInt(), mintue.toInt())){
                true
            }else{
                false
            }
        }

    }

    // Checks the chosen time against the service hours and, for today, the two-hour lead time.
    private fun timeValidations(selectedHour: Int, selectedMinute: Int): Boolean{
        val calendar = Calendar.getInstance()
        // Puts the candidate time on mcurrentTime's date, so it can be compared with the current
        // moment.
        mcurrentTime.set(Calendar.HOUR_OF_DAY, selectedHour)
        mcurrentTime.set(Calendar.MINUTE, selectedMinute)
        // Only the hour part of start_time and end_time is used, and end_time gets 12 added when
        // it contains "pm": "9:00 pm" gives 21.
        val startTime = (context as HomeActivity).settingsModel?.start_time!!.split(":").toTypedArray()[0].toInt()
        var endTime = (context as HomeActivity).settingsModel?.end_time!!.split(":").toTypedArray()[0].toInt()
        if ((context as HomeActivity).settingsModel?.end_time!!.lowercase(Locale.getDefault()).contains("pm"))
            endTime += 12
        // The same-day rules apply only when the date last tapped in the calendar equals today.
        if ((mcurrentTime.timeInMillis <= calendar.timeInMillis) && (currentDateString == dateString)) {
            Toast.makeText(context, "You are trying to set past time.", Toast.LENGTH_LONG).show()
        } else if ((selectedHour == endTime) && (mcurrentTime.timeInMillis <= (calendar
                .timeInMillis + 119 * 60 * 1000)) && (currentDateString == dateString)) {
            // In the closing hour, a time within 119 minutes of now gets the service-hours
            // message.
            Toast.makeText(context, "To avail services please select time between " + (context as HomeActivity).settingsModel?.start_time!! + " to " + (context as HomeActivity).settingsModel?.end_time!! + ".", Toast.LENGTH_LONG).show()
        } else if ((selectedHour != endTime) && (mcurrentTime.timeInMillis <= (calendar
                .timeInMillis + 2 * 60 * 60 * 1000)) && (currentDateString == dateString)) {
            // In any other hour, a time within two hours of now is refused with the lead-time
            // message.
            Toast.makeText(context, "Order time must be two hours ahead", Toast.LENGTH_LONG).show()
        } else if (!((selectedHour >= startTime) && ((selectedHour != endTime) || (selectedMinute <= 0)) && (selectedHour <= endTime))) {
            // On any date, the hour must lie between startTime and endTime, and the closing hour
            // allows only minute 0. With hours 9 to 21, 21:00 passes while 21:15 and 8:30 fail.
            Toast.makeText(context, "To avail services please select time between " + (context as HomeActivity).settingsModel?.start_time!! + " to " + (context as HomeActivity).settingsModel?.end_time!! + ".", Toast.LENGTH_LONG).show()
        } else {
            // True only after every check above passes; each failure shows its own toast and
            // returns false.
            return true
        }
        return false
    }

    /**
     * True only when the fetched list contains an address whose id equals order.address_id; false
     * while that list is null.
     */
    private fun validateAddress(): Boolean {
        return if (addresses != null) {
            val address = addresses!!.firstOrNull { it.id == order.address_id } != null
            address
        } else {
            false
        }
    }

    private  fun openTimePickerDialog() {
        val currentHour = mcurrentTime[Calendar.HOUR_OF_DAY]
        val currentMinutes = mcurrentTime[Calendar.MINUTE]
        // A 12-hour picker (last argument false) that starts at mcurrentTime's hour and minute and
        // passes the choice to updateOrderTimeView.
        val mTimePicker = TimePickerDialog(
            context,
            { _, selectedHour, selectedMinute -> updateOrderTimeView(selectedHour, selectedMinute)
            }, currentHour, currentMinutes, false
        )
        mTimePicker.setTitle("Select Time")
        mTimePicker.show()
    }

    private fun updateOrderTimeView(selectedHour: Int, selectedMinute: Int) {
        if (timeValidations(selectedHour, selectedMinute)) {
            // Builds "H:mm" text: 14 and 5 give "14:5", which is reformatted to "02:05 PM" and
            // split into "02", "05" and "PM" for the three labels.
            val hour = "$selectedHour:$selectedMinute"
            var time = hour
            try {
                val dt = SimpleDateFormat("H:mm").parse(hour)
                time = SimpleDateFormat("hh:mm a").format(dt)
                requireView().findViewById<TextView>(R.id.tvHours).text  = time.split(":").toTypedArray()[0]
                requireView().findViewById<TextView>(R.id.tvMinutes).text = time.split(":").toTypedArray()[1].split(" ").toTypedArray()[0]
                requireView().findViewById<TextView>(R.id.tvMeridian).text  = time.split(" ").toTypedArray()[1]
            } catch (ex: ParseException) {
                ex.printStackTrace()
            }
            requireView().findViewById<TextView>(R.id.tvHours).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAqua
                )
            )
            requireView().findViewById<TextView>(R.id.tvMeridian).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAqua
                )
            )
            requireView().findViewById<TextView>(R.id.tvMinutes).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAqua
                )
            )
            requireView().findViewById<TextView>(R.id.tvHoursMinuteSeparator).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvMinuteMeridianSeparator).visibility = View.VISIBLE
            // Stored only after validation passes, in the "hh:mm a" form that isTimeSelected
            // parses back.
            order.order_time = time
        }
    }

    /**
     * Returns false when the order's date and time fall outside the window of any deal service.
     * Services that aren't deals or lack either bound are skipped, and a parse failure for one
     * service is logged and that service ignored.
     */
    private fun dealTimeValidation(): Boolean{
        for (i in 0 until order.order_services.size) {
            if (!order.order_services[i].service!!.is_deal) continue
            if (order.order_services[i].service?.deal_start_datetime == null || order.order_services[i].service?.deal_end_datetime == null) continue
            try {
                val dealStartDate = AppUtils.dateFormatter(
                    order.order_services[i].service?.deal_start_datetime!!,
                    "yyyy-MM-dd",
                    "MMM dd yyyy HH:mm:ss Z",
                    false
                ) as Date
                val dealEndDate = AppUtils.dateFormatter(
                    order.order_services[i].service?.deal_end_datetime!!,
                    "yyyy-MM-dd",
                    "MMM dd yyyy HH:mm:ss Z",
                    false
                ) as Date
                val orderDate = AppUtils.dateFormatter(
                    order.order_date!!,
                    "yyyy-MM-dd",
                    "yyyy-MM-dd",
                    false
                ) as Date
                val currentTime = AppUtils.dateFormatter(
                    order.order_time!!,
                    "HH:mm",
                    "hh:mm a",
                    true
                )
                val startTime = AppUtils.dateFormatter(
                    order.order_services[i].service?.deal_start_datetime!!,
                    "HH:mm",
                    "MMM dd yyyy HH:mm:ss Z",
                    true
                )
                val endTime = AppUtils.dateFormatter(
                    order.order_services[i].service?.deal_end_datetime!!,
                    "HH:mm",
                    "MMM dd yyyy HH:mm:ss Z",
                    true
                )
                // Dates are compared by day (yyyy-MM-dd). Times are compared only when the order
                // falls on the deal's first or last day.
                if (orderDate.before(dealStartDate)) return false
                if (orderDate.after(dealEndDate)) return false
                if (orderDate == dealStartDate && SimpleDateFormat(
                        "HH:mm",
                        Locale.getDefault()
                    ).parse(currentTime.toString())?.before(
                        SimpleDateFormat(
                            "HH:mm",
                            Locale.getDefault()
                        ).parse(startTime.toString())
                    )!!
                ) return false
                if (orderDate == dealEndDate && SimpleDateFormat(
                        "HH:mm",
                        Locale.getDefault()
                    ).parse(currentTime.toString())?.after(
                        SimpleDateFormat(
                            "HH:mm",
                            Locale.getDefault()
                        ).parse(endTime.toString())
                    )!!
                ) return false
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                println("Date exception -> $ex")
            }
        }
        return true
    }

    private fun populateOrderDeatils(){
        // Shows the previous order's date as "MMM dd", along with its time, ID, whole-rupee price
        // and services.
        requireView().findViewById<TextView>(R.id.tvDate).text = AppUtils.getFormatedDate(order.order_date?:"","MMM dd")
        requireView().findViewById<TextView>(R.id.tvTime).text = order.order_time?:""
        requireView().findViewById<TextView>(R.id.tvOrderId).text = "Order ID: " + order.custom_order_id
        requireView().findViewById<TextView>(R.id.tvOrderPrice).text ="Rs. " + (order.order_billing?.actual_price?.toInt())
        var serviceText = String()
        for (service in order.order_services){
            // Adds " + " after every service except one equal to the last, so two services read "A
            // + B".
            serviceText += service.service_title + if (service == order.order_services[order.order_services.size-1]) "" else " + "

        }
        requireView().findViewById<TextView>(R.id.tvServiceName).text = serviceText
        // The old schedule is cleared, so the user must pick a new date and time.
        order.order_date = ""
        order.order_time = ""
    }

    override fun onButtonOkClicked(dialogBox: DialogBoxes, dialog: Dialog) {
        // Confirming the Deal_Validation dialog sends the re-order without running the time or
        // address checks again.
        if (dialogBox == DialogBoxes.Deal_Validation){
            dialog.dismiss()
            callCreateOrderApi()
        }
    }

    override fun onOptionClicked(dialogBox: DialogBoxes, dialog: Dialog) {
    }

    private fun isMonthStatus(){
        if (currentYear == calendar[Calendar.YEAR])
            isCurrentMonth = month == monthSelected
    }

    override fun itemClicked(clickId: Int, model: Any) {
    }

    private fun callCreateOrderApi (){


        // If no date is set, the last tapped date is used.
        if (order.order_date.isNullOrEmpty()){
            order.order_date = dateString
        }
        order.phone = (context as HomeActivity).appUser.phone
        order.special_notes = requireView().findViewById<EditText>(R.id.etSpecialInstruction).text.toString()
        // Takes the services from HomeActivity's orderServiceList, replacing the list in the
        // copied order.
        order.order_services = (context as HomeActivity).orderServiceList
        if (requireView().findViewById<EditText>(R.id.etSpecialInstruction).text.length > 0){
            order.special_notes = requireView().findViewById<EditText>(R.id.etSpecialInstruction).text.toString()
        }

        order.id = null

        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {

            (context as HomeActivity).kProgressHud?.show()
            try {
                // A null or non-numeric custom_order_id throws here, and the API error dialog is
                // shown instead of the request.
                val customOrderId = order.custom_order_id!!.toInt()
                // The re-order request only carries the new address, date and time
                reOrderRequestModel = OrderModel(null, null, order.address_id, null, null, null, null, order.order_date, null,
                    ArrayList(), order.order_time, null, null, false, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, ArrayList())
                // The custom order ID names the order being repeated; the response is handled as
                // request 38 in onAPISuccessResponse.
                val reOrderRequest = ReOrder(customOrderId, reOrderRequestModel)

                reOrderApiRequest.reOrder(requireContext() , this, reOrderRequest)

            } catch (e: java.lang.Exception) {
                AppUtils.showErrorDialog(requireActivity() as Activity,getString(R.string.api_error_message))
            }
        } else {
            AppUtils.showErrorDialog(requireActivity() as Activity,getString(R.string.network_error_message))
        }
    }

    private fun deepCopy(order: OrderModel) : OrderModel{
        // Serializes the order to JSON and parses it back, which yields a new OrderModel built
        // from that JSON.
        val orderJson = Gson().toJson(order)
        return Gson().fromJson(orderJson, OrderModel::class.java)
    }
}
