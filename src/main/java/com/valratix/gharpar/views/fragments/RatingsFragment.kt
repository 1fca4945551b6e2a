/*
 * Shows a rating screen for one order's jobs and posts the ratings as feedback. Each time a job is
 * rated, the adapter calls getRatings, which adds the rating to a list shared with that adapter.
 * On submit the list is validated, sent to the server, and a rating or loyalty dialog opens. The
 * cancel icon sends an empty Order instead. Server results come back through onAPISuccessResponse,
 * keyed by request id: 33 stores the membership code, and 25 logs one event per rated job and then
 * runs onBackPressed.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.MilestonesAPIRequest
import com.valratix.gharpar.apis_request.OrderFeedbackApiRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BackPressedListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.interfaces.RatingsListener
import com.valratix.gharpar.models.MilestonesResponse
import com.valratix.gharpar.models.Order
import com.valratix.gharpar.models.OrderFeedBackRequest
import com.valratix.gharpar.models.OrderJobsAttribute
import com.valratix.gharpar.models.OrderModel
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.adapters.RatingsRecyclerAdapter

class RatingsFragment : BaseFragment, RatingsListener, APIResponseListener {

    /**
     * Set to true once any submitted rating is 3 or lower and never reset, so any later submit in
     * the same instance opens the rating dialog again.
     */
    private var isRatingGreater: Boolean = false
    private var milestonesResponse: MilestonesResponse? = null
    private var orderRating: OrderJobsAttribute? = null
    private val orderFeedbackApiRequest = OrderFeedbackApiRequest()
    private val milestonesAPIRequest = MilestonesAPIRequest()
    /**
     * Filled by setMilestoneProperties when request 33 succeeds, so a submit that happens before
     * that passes the initial value to loyaltyDialog.
     */
    private var code: String = ""
    /**
     * The same list instance is handed to RatingsRecyclerAdapter and is edited in place by
     * getRatings, so it holds the latest entry for each rated job id.
     */
    private val orderfeedbackList = mutableListOf<OrderJobsAttribute>()
    private var orderJobsAttribute = OrderJobsAttribute()
    private var listener: BackPressedListener? = null
    private var orderModel: OrderModel? = null

    // no-argument constructor required for fragment manager
    constructor() : super()

    /**
     * onViewCreated depends on orderModel, so a fragment built with the no-argument constructor
     * fails at requireNotNull with an IllegalArgumentException.
     */
    constructor(
        orderModel: OrderModel,
        listener: BackPressedListener
    ) : this() {
        this.listener = listener
        this.orderModel = orderModel
    }

    override fun receiveExtras(arguments: Bundle?) {

    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_ratings
    }

    override fun addToBackStack(): Boolean {
        return true
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener) {

    }

    override fun getFragmentName(): String {
        return "Ratings Fragment"
    }

    /**
     * setupRecyclerView needs orderModel and the view, and initialize starts the milestones
     * request that later sets code.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        initialize()

        requireView().findViewById<TextView>(R.id.tvOrderIdHeader).text =
            getString(R.string.order_id_text) + orderModel?.id
        requireView().findViewById<TextView>(R.id.tvOrderDateTimeHeader).text =
            AppUtils.getFormatedDate(requireNotNull(orderModel?.order_date), "yyyy MMMM, dd") +
                    " - " + requireNotNull(orderModel).order_time
        requireView().findViewById<Button>(R.id.btnSubmitRating).setOnClickListener {
            Log.d("Feedback", "Feedback Array RF" + orderfeedbackList)
            // Every job must have an entry before anything else is checked, e.g. an order with 3
            // jobs and only 2 rated gets the "rate your order" toast.
            if (orderfeedbackList.isNotEmpty() && orderfeedbackList.size == requireNotNull(orderModel).order_jobs!!.size) {
                var ratingNotSubmited = false
                var commentNotFilled = false
                orderfeedbackList.forEachIndexed { index, orderJobsAttribute ->
                    this.orderJobsAttribute = orderJobsAttribute
                    // A null rating or a rating below 0.5 counts as unrated, and a rating of 3 or
                    // below needs a non-empty comment, e.g. 3.0 with no comment is rejected while
                    // 3.5 passes.
                    if (orderfeedbackList[index].job_rating != null) {
                        if (requireNotNull(orderfeedbackList[index].job_rating) < 0.5) {
                            ratingNotSubmited = true
                        }
                        if (requireNotNull(orderfeedbackList[index].job_rating) <= 3 && (orderfeedbackList[index].comments == null || requireNotNull(
                                orderfeedbackList[index].comments
                            ).isEmpty())
                        ) {
                            commentNotFilled = true
                        }
                    } else {
                        ratingNotSubmited = true
                    }
                }
                if (!ratingNotSubmited) {
                    if (!commentNotFilled) {
                        requireContext().let {
                            (context as HomeActivity).kProgressHud?.show()
                            OrderFeedbackApiRequest().postFeedback(
                                it,
                                this,
                                requireNotNull(orderModel?.id),
                                OrderFeedBackRequest(
                                    order = Order(
                                        is_feedback_skipped = false,
                                        order_jobs_attributes = orderfeedbackList
                                    )
                                )
                            )
                            // The dialog is chosen right after the request is sent, without
                            // waiting for its response, and uses the same threshold of 3 as the
                            // comment rule.
                            for (ordernotrequire in orderfeedbackList) {
                                if (requireNotNull(ordernotrequire.job_rating) <= 3)
                                    isRatingGreater = true
                            }
                            if (isRatingGreater) {
                                AppUtils.ratingDialog(requireActivity())
                            } else {
                                AppUtils.loyaltyDialog(
                                    requireActivity(),
                                    code
                                )
                            }
                        }
                    } else {
                        Toast.makeText(
                            context,
                            getString(R.string.comments_require_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Toast.makeText(
                        context,
                        "Please rate you order completely to proceed",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            } else {
                Toast.makeText(context, "Please rate you order to proceed", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // Skipping sends an Order built from its defaults, and its success response takes the same
        // path as a submit, logging events for any entries already in the list.
        requireView().findViewById<ImageView>(R.id.ivCancelRating).setOnClickListener {
            (context as HomeActivity).kProgressHud?.show()
            orderFeedbackApiRequest.postFeedback(
                requireContext(),
                this,
                requireNotNull(orderModel?.id),
                OrderFeedBackRequest(
                    order = Order()
                )
            )
        }

        requireView().findViewById<ImageView>(R.id.backImageView).setOnClickListener {
            onBackPressed()
        }
    }

    private fun initialize() {
        milestonesAPIRequest.getMilestones(requireContext(), this)
    }

    /**
     * Lets the activity pop this fragment first, then notifies the listener passed to the
     * constructor, if there is one.
     */
    override fun onBackPressed() {
        (context as BaseActivity).onSuperBackPressed()
        listener?.onFragmentBackPressed()
    }

    private fun setupRecyclerView() {


        requireView().findViewById<RecyclerView>(R.id.rvRatings).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvRatings).adapter =
            RatingsRecyclerAdapter(
                requireContext(),
                requireNotNull(orderModel),
                orderfeedbackList,
                this
            )
    }

    /**
     * Entries are replaced by id, e.g. rating job 7 twice leaves one entry for job 7, the newer
     * object, now at the end of the list.
     */
    override fun getRatings(orderJobsAttribute: OrderJobsAttribute) {
        orderRating = orderfeedbackList.find { it.id == orderJobsAttribute.id }
        orderRating?.let {
            orderfeedbackList.remove(it)
        }
        orderJobsAttribute.let { orderfeedbackList.add(it) }
        println("The size of feedback array is: ${orderfeedbackList.size}")
    }

    /**
     * The progress indicator is dismissed for every request id, including the milestones call.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        (context as HomeActivity).kProgressHud?.dismiss()
        when (requestId) {
            33 -> setMilestoneProperties(modelObject as MilestonesResponse)
            25 -> {
                (0 until orderfeedbackList.size).forEach {
                    val bundle = Bundle()
                    // Each entry gets its own bundle, so one rate_beautician event is logged per
                    // rated job.
                    bundle.putString("job_id", orderfeedbackList[it].id.toString() ?: "")
                    AppUtils.facebooksdk(requireContext()).logEvent("rate_beautician", bundle)
                }
                onBackPressed()
            }
        }
    }

    private fun setMilestoneProperties(milestonesResponse: MilestonesResponse?) {
        this.milestonesResponse = milestonesResponse
        // Kotlin's toString on a null receiver returns the text "null", so a missing user or code
        // leaves code set to "null" rather than to null.
        this.code = milestonesResponse?.user?.membershipCode.toString()
    }

    /**
     * On failure only the progress indicator closes and no message is shown, and the overload that
     * takes a message does nothing.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        (context as HomeActivity).kProgressHud?.dismiss()
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {

    }
}
