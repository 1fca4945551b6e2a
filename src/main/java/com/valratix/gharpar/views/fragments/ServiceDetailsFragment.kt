/*
 * Shows the sub-categories or services of one service category, which is passed in as a parcelable
 * argument. The category goes into the bundle in newInstance, is read back in receiveExtras, and
 * its picture is loaded into the header once the view exists. On each resume, a SubCategoriesModel
 * cached under "service_category_<id>" is drawn first, and then a network request refreshes it.
 * The success callback overwrites that cache entry and redraws the list. If no update listener was
 * set, the fragment switches back to the home tab instead of loading anything.
 */
package com.valratix.gharpar.views.fragments

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.CategoryServicesAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.interfaces.DataUpdateListener
import com.valratix.gharpar.models.ServiceCategoriesModel
import com.valratix.gharpar.models.SubCategoriesModel
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.PreferenceUtils
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.ServiceDetailsAdapter
import com.valratix.gharpar.views.adapters.SubCategoryAdapter

/**
 * This is use for fetching the sub category details
 */
class ServiceDetailsFragment : BaseFragment(), APIResponseListener {
    /**
     * One request object is reused for every resume's fetch, and it reports back to this fragment
     * through APIResponseListener.
     */
    private val categoryServiceAPIRequest = CategoryServicesAPIRequest()
    /**
     * Set through setCartUpdateListener. While it is null, onResume redirects home, and
     * setupRecyclerView hands it to the adapters with !!, so it must be set before any list is
     * built.
     */
    private var dataUpdateListener: DataUpdateListener? = null
    /**
     * Filled in receiveExtras. Its id keys both the cache entry and the request parameter, and
     * later code dereferences it with !!, so the fragment depends on being created through
     * newInstance.
     */
    private var serviceCategoriesModel: ServiceCategoriesModel? = null

    companion object {
        fun newInstance(serviceCategoriesModel: ServiceCategoriesModel): ServiceDetailsFragment {
            val serviceDetailsFragment = ServiceDetailsFragment()
            val mBundle = Bundle()
            // This key must match the one read back in receiveExtras.
            mBundle.putParcelable("serviceCategory", serviceCategoriesModel)
            serviceDetailsFragment.arguments = mBundle
            return serviceDetailsFragment
        }
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener) {
        // nothing to do here
    }

    /**
     * Set the notify change listener
     *
     * @param dataUpdateListener : notify change listener
     */
    fun setCartUpdateListener(dataUpdateListener: DataUpdateListener) {
        this.dataUpdateListener = dataUpdateListener
    }

    override fun receiveExtras(arguments: Bundle?) {
        if (arguments != null) {
            // The !! throws if the bundle lacks the key, while a null bundle simply leaves the
            // model null.
            val parcelable = arguments.getParcelable<Parcelable>("serviceCategory")!!
            this.serviceCategoriesModel = parcelable as ServiceCategoriesModel
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the header image is set here; the list itself is filled later in onResume.
        Glide.with(this).load(serviceCategoriesModel!!.category_picture)
            .into(requireView().findViewById<ImageView>(R.id.ivHeader))
    }

    override fun onResume() {
        super.onResume()
        if (dataUpdateListener != null) {

            // fetch Category Details from cache
            val gson = Gson()
            // The cache key is built from the category id, so id 7 reads "service_category_7", the
            // same key onAPISuccessResponse writes to.
            val userData =
                PreferenceUtils.getModelForKey("service_category_${serviceCategoriesModel!!.id}")
            val subCategoriesModel: SubCategoriesModel? =
                gson.fromJson(userData, SubCategoriesModel::class.java)
            // Cached data with at least one subcategory is drawn at once, so rows appear before
            // the network answer arrives.
            if (subCategoriesModel != null) {
                if (subCategoriesModel.subcategories.size > 0) {
                    setupRecyclerView(subCategoriesModel)
                }
            }

            // check for apis calling
            if (ConnectivityReceiver.isNetworkConnected(requireContext())) {
                // The progress HUD shows only when nothing was drawn from cache. With cached rows
                // the refresh runs quietly, and either API callback dismisses the HUD.
                if (subCategoriesModel == null || subCategoriesModel.subcategories.size == 0) {
                    (context as HomeActivity).kProgressHud?.show()
                }
                val params =
                    AppUtils.makeRequestParameters((requireActivity() as HomeActivity).appUser)
                // The category id is added on top of the user-based parameters from AppUtils.
                params.put("service_category_id", serviceCategoriesModel!!.id.toString())
                categoryServiceAPIRequest.getCategoryServices(requireContext(), this, params)
            } else {
                // When offline, any cached rows stay on screen and only an error dialog is shown.
                AppUtils.showErrorDialog(
                    context as Activity,
                    requireContext().getString(R.string.network_error_message)
                )
            }
        } else {
            // change current tab
            (context as HomeActivity).selectedBottomNavigation(R.id.menuHome)
            (context as HomeActivity).changeBackFragment(
                HomeFragment.homeFragment(),
                getFragmentName(),
                R.id.containerMainFragment
            )
        }
    }

    /**
     * Setup Category data recyclerView Adapter
     *
     * @param subCategoriesModel:SubCategoriesModel
     */
    private fun setupRecyclerView(subCategoriesModel: SubCategoriesModel) {
        // Called both from onResume with cached data and from onAPISuccessResponse with fresh
        // data.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvServiceDetails).layoutManager =
            linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvServiceDetails)
            .addItemDecoration(
                DividerItemDecoration(
                    requireContext(), LinearLayoutManager.VERTICAL
                )
            )

        if (subCategoriesModel.subcategories.size > 0) {
            // Only the first subcategory is checked. With no description, no title and at least
            // one service, the data is treated as one flat service list for ServiceDetailsAdapter.
            if (subCategoriesModel.subcategories[0].description.isNullOrEmpty() && subCategoriesModel.subcategories[0].service_category_title.isNullOrEmpty() && subCategoriesModel.subcategories[0].services.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tvNoService).visibility = View.GONE
                // HomeActivity's serviceItemId chooses the row to scroll to, and a missing match
                // falls back to position 0. For example, services with ids [4, 9, 12] and
                // serviceItemId 9 give index 1.
                val serviceItem =
                    subCategoriesModel.subcategories[0].services.firstOrNull { it.id == (context as HomeActivity).serviceItemId }
                val model =
                    if (serviceItem != null) subCategoriesModel.subcategories[0].services.indexOf(
                        serviceItem
                    ) else 0
                // Puts the chosen row 20 pixels below the top of the list.
                linearLayoutManager.scrollToPositionWithOffset(model, 20)

                requireView().findViewById<RecyclerView>(R.id.rvServiceDetails).layoutManager =
                    linearLayoutManager
                requireView().findViewById<RecyclerView>(R.id.rvServiceDetails).adapter =
                    ServiceDetailsAdapter(
                        requireContext(),
                        subCategoriesModel.subcategories[0].services,
                        serviceCategoriesModel?.service_category_title,
                        dataUpdateListener!!
                    )
            } else if (subCategoriesModel.subcategories[0].id.toString().isNotEmpty()) {
                // A titled first subcategory with services means grouped data, so the whole model
                // goes to SubCategoryAdapter. In any other case no adapter is set here.
                if (!subCategoriesModel.subcategories[0].service_category_title.isNullOrEmpty() && subCategoriesModel.subcategories[0].services.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.tvNoService).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rvServiceDetails).adapter =
                        SubCategoryAdapter(
                            requireContext(),
                            subCategoriesModel,
                            serviceCategoriesModel?.service_category_title,
                            dataUpdateListener!!
                        )
                }
            }
        } else {
            // The no-service text is shown only when the subcategory list is empty.
            requireView().findViewById<TextView>(R.id.tvNoService).visibility = View.VISIBLE
        }
    }

    /**
     * The context check skips all work once the fragment is detached. The HUD is dismissed for any
     * request id, but only id 11 is cached and drawn.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        if (context != null) {
            (context as HomeActivity).kProgressHud?.dismiss()
            if (requestId == 11) {
                // Stores the response object under the same key that onResume reads and parses as
                // SubCategoriesModel.
                PreferenceUtils.putModel(
                    "service_category_${serviceCategoriesModel!!.id}",
                    modelObject
                )
                setupRecyclerView(modelObject as SubCategoriesModel)
            }
        }
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {
        // nothing to do here
    }

    /**
     * Only the HUD is dismissed, and whatever was drawn from cache stays on screen.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        if (context != null) {
            (context as HomeActivity).kProgressHud?.dismiss()
        }
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_service_details
    }

    override fun addToBackStack(): Boolean {
        return false
    }

    override fun getFragmentName(): String {
        return "Service Detail Fragment"
    }
}
