/*
 * Runs the add-address form through three chained requests whose answers all reach
 * onAPISuccessResponse and are told apart by request id. Creating the view fetches the cities
 * (10), a city chosen in the city spinner fetches its areas (14), and the submit button posts the
 * address (18). The fetched lists and the two selections live in fields that the spinner listeners
 * overwrite, and submitting needs both selections to be set. Each request shows the activity's
 * progress indicator, and each answer, success or error, dismisses it; error answers do nothing
 * else.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.AddressAPIRequest
import com.valratix.gharpar.apis_request.AreasAPIRequest
import com.valratix.gharpar.apis_request.CitiesAPIRequest
import com.valratix.gharpar.databinding.FragmentAddressBinding
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.models.AddressModel
import com.valratix.gharpar.models.AreaModel
import com.valratix.gharpar.models.CityModel
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.request.AddressRequest
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity

/**
 * A new address for the signed-in user: the address line, its city and area (from the cities and
 * areas lists) and whether it becomes the default. It is posted to the addresses endpoint, and
 * the screen it was opened from (schedule, re-order, profile, shop summary) lists it on return.
 */
class AddressFragment : BaseFragment(), View.OnClickListener, APIResponseListener {

    /**
     * binding throws if it is read while _binding is null, so it may only be used after
     * onCreateView has set it.
     */
    private var _binding: FragmentAddressBinding? = null
    val binding: FragmentAddressBinding get() = _binding!!
    private val addressAPIRequest = AddressAPIRequest()
    private val citiesAPIRequest = CitiesAPIRequest()
    private val areasAPIRequest = AreasAPIRequest()
    /**
     * Both lists are replaced whole by each answer, and the spinner adapters are built from them
     * in the same order, so a spinner position is also an index into these lists.
     */
    private var cities: MutableList<CityModel> = mutableListOf()
    private var areas: MutableList<AreaModel> = mutableListOf()
    /**
     * Both selections stay null until a spinner reports a choice, and submitAddress refuses to
     * post while either one is null.
     */
    private var selectedCity: CityModel? = null
    private var selectedArea: AreaModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.cartLayout.visibility = View.GONE
        binding.toolbarLayout.tvFragmentName.visibility = View.VISIBLE
        binding.toolbarLayout.tvFragmentName.text = "Add New Address"
        binding.toolbarLayout.backImageView.setOnClickListener(this)
        binding.submitImageButton.setOnClickListener(this)
        // Everything else on the form hangs off this fetch: its answer builds the city spinner,
        // and choosing a city then loads the areas.
        getCities()
    }

    private fun getCities() {
        // When the device is offline, only the error dialog shows and no cities are fetched. Both
        // spinners then stay empty, so submitting always stops at the city and area check.
        if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
            (context as HomeActivity).kProgressHud?.show()
            citiesAPIRequest.getCities(requireContext(), this)
        } else {
            AppUtils.showErrorDialog(requireActivity(), getString(R.string.network_error_message))
        }
    }

    /**
     * The city list starts at the user's own city when it is in the list; choosing a city loads
     * its areas.
     */
    private fun setupCitySpinner() {
        // Names are kept in the order of cities, so a spinner position maps straight back to
        // cities[position].
        val names: MutableList<String?> = cities.map { it.city_name }.toMutableList()
        binding.spCity.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)
        val userCityId = (context as HomeActivity).appUser.cityId
        val userCityIndex = cities.indexOfFirst { it.id.toString() == userCityId }
        // With city ids [3, 5, 8] and the user's cityId "5", index 1 is preselected. An id missing
        // from the list gives -1, and the spinner stays on its first entry.
        if (userCityIndex > -1) binding.spCity.setSelection(userCityIndex)
        binding.spCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedCity = cities[position]
                // A new city clears the area, so an area of the previous city can never be posted
                // together with the new city.
                selectedArea = null
                getAreas(cities[position])
            }

            override fun onNothingSelected(adapter: AdapterView<*>?) {}
        }
    }

    private fun getAreas(city: CityModel) {
        // The areas request carries only the chosen city's id.
        val requestObject: HashMap<String, String> = HashMap()
        requestObject["city_id"] = city.id.toString()
        (context as HomeActivity).kProgressHud?.show()
        areasAPIRequest.getAreas(requireContext(), this, requestObject)
    }

    private fun setupAreaSpinner() {
        // An empty areas answer leaves the area spinner empty and selectedArea null, so submitting
        // is refused until a city that has areas is chosen.
        val names: MutableList<String?> = areas.map { it.area }.toMutableList()
        binding.spArea.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)
        binding.spArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapter: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedArea = areas[position]
            }

            override fun onNothingSelected(adapter: AdapterView<*>?) {}
        }
    }

    private fun submitAddress() {
        // The checks run in this order: address text, then both selections, then the network. The
        // keyboard is hidden and the request sent only after all three pass.
        if (!AppUtils.isValidEditText(binding.etAddress, "Please enter your address.")) return
        if (selectedCity == null || selectedArea == null) {
            Toast.makeText(context, "Please select city and area.", Toast.LENGTH_SHORT).show()
            return
        }
        if (!ConnectivityReceiver.isNetworkConnected(requireContext())) {
            AppUtils.showErrorDialog(requireActivity(), getString(R.string.network_error_message))
            return
        }
        AppUtils.hideKeyboard(requireActivity())
        val address = AddressModel()
        address.address_1 = binding.etAddress.text.toString().trim()
        // The null check above returns early when either selection is missing, so these reads find
        // values.
        address.city_id = selectedCity!!.id
        address.area_id = selectedArea!!.id
        address.is_default = binding.addressCheckBox.isChecked
        (context as HomeActivity).kProgressHud?.show()
        addressAPIRequest.createAddress(requireContext(), this, AddressRequest(address))
    }

    /**
     * The new address joins the stored user's list (and becomes the user's address when it is the
     * default), then the screen below is shown again. That screen fetched its addresses when its
     * view was made, so its view is made again to list the new one: detach and attach go in two
     * transactions, since in one the fragment manager keeps the old view.
     */
    private fun onAddressCreated(address: AddressModel) {
        // For example, with stored addresses A (default) and B and a new default C, A is cleared,
        // C becomes appUser.address, and the list becomes A, B, C. C is added after the clearing
        // loop, so it keeps its default flag.
        val appUser = (context as HomeActivity).appUser
        if (address.is_default) {
            appUser.addresses.forEach { it.is_default = false }
            appUser.address = address
        }
        appUser.addresses.add(address)
        (context as HomeActivity).appUser = appUser

        val activity = requireActivity() as BaseActivity
        // The caller is looked up before the back press. When none is found, only the back press
        // happens and no view is rebuilt.
        val callerFragment = activity.getLatestFragmentFromBackStack()
        activity.onSuperBackPressed()
        callerFragment?.let {
            activity.supportFragmentManager.beginTransaction().detach(it).commit()
            activity.supportFragmentManager.beginTransaction().attach(it).commit()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backImageView -> onBackPressed()
            R.id.submitImageButton -> submitAddress()
        }
    }

    /**
     * The indicator is dismissed before the id is checked, so every answer dismisses it, including
     * ids this screen does not handle.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        (context as HomeActivity).kProgressHud?.dismiss()
        when (requestId) {
            // cities
            10 -> {
                cities = (modelObject as List<CityModel>).toMutableList()
                setupCitySpinner()
            }
            // areas
            14 -> {
                areas = (modelObject as List<AreaModel>).toMutableList()
                setupAreaSpinner()
            }
            // address created
            18 -> {
                onAddressCreated(modelObject as AddressModel)
            }
        }
    }

    /**
     * Neither error answer resets the lists or the selections, so the form stays as it was and
     * submit can be pressed again.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        (context as HomeActivity).kProgressHud?.dismiss()
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {
        (context as HomeActivity).kProgressHud?.dismiss()
    }

    override fun receiveExtras(arguments: Bundle?) {}

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {}

    override fun addToBackStack(): Boolean = true

    override fun getFragmentName(): String = "Address Fragment"

    /**
     * onCreateView here inflates through the binding and does not call BaseFragment's version,
     * which is where getRootLayoutId is read.
     */
    override fun getRootLayoutId(): Int = R.layout.fragment_address
}
