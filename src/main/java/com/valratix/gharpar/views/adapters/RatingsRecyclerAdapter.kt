/*
 * Shows one rating card per job in the order and collects each job's rating, reason and comment
 * into the caller's orderfeedbacks list. Creating a view holder starts the feedback reasons
 * request, and its success callback fills feedbackReasonsList. The rating bar listener later
 * filters that list by the chosen star value to build the reason chips and spinner. Binding first
 * lines orderfeedbacks up with order_jobs by id, then fills the technician, job and amount text
 * and attaches listeners that write back into the entry at that position. The API callbacks
 * dismiss the host's progress indicator, so the context must be a HomeActivity.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.FeedbackReasonsAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.RatingsListener
import com.valratix.gharpar.models.FeedbackReasonsModel
import com.valratix.gharpar.models.FeedbackReasonsModelItem
import com.valratix.gharpar.models.OrderJobsAttribute
import com.valratix.gharpar.models.OrderModel
import com.valratix.gharpar.views.activities.HomeActivity

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The adapter is itself the listener for the reasons request, so the reasons it receives stay in
 * this instance and serve every row.
 */
class RatingsRecyclerAdapter(val context: Context,
                             val orderModel: OrderModel,
                             val orderfeedbacks : MutableList<OrderJobsAttribute>,
                             val listener: RatingsListener
):RecyclerView.Adapter<RatingsRecyclerAdapter.RatingsViewHolder>(),APIResponseListener {
    /**
     * Holds the text of whichever comment field was edited last, across all rows; only the text
     * watchers set it.
     */
    var comment: String = ""
        private set

    /**
     * Filled only by onAPISuccessResponse for request id 40. While it is empty, choosing a rating
     * shows no reasons and hides reasonsLayout.
     */
    private var feedbackReasonsList: MutableList<FeedbackReasonsModelItem> = mutableListOf()
    private val feedbackReasonsAPIRequest = FeedbackReasonsAPIRequest()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingsViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_ratings_recycler, parent, false)
        // The request runs once for each created holder, not once per adapter, and each success
        // replaces the list's contents.
        feedbackReasonsAPIRequest.getFeedbackReasons(context, this)
        return RatingsViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count comes from order_jobs, which must be non-null, and not from
        // orderfeedbacks.
        return orderModel.order_jobs!!.size
    }

    override fun onBindViewHolder(holder: RatingsViewHolder, position: Int) {
        val orderFeedback = OrderJobsAttribute()
        var jobAttribute:OrderJobsAttribute? =null
        // Linear search for a feedback entry whose id matches this row's job; the first match
        // wins.
        for(jb in orderfeedbacks){
            if(jb.id == orderModel.order_jobs!![position].id ) {
                jobAttribute = jb
                break
            }

        }
        // A match is written into slot position. Otherwise a new entry is inserted at position and
        // later entries shift right. Example: binding position 0 with orderfeedbacks empty inserts
        // a new entry at index 0.
        if(jobAttribute!=null)
            orderfeedbacks[position] = jobAttribute
        else
            orderfeedbacks.add(position, orderFeedback)
        // The id is set on the new object even when it was not inserted.
        orderFeedback.id = orderModel.order_jobs!![position].id

        Glide.with(context)
            .load(orderModel.order_jobs!![position].technician.profile_photo_url)
            .placeholder(R.drawable.ic_user)
            .into(holder.civTech)
        // Produces "first last membership_code", with single spaces between the parts.
        holder.tvTechName.text = orderModel.order_jobs!![position].technician!!.first_name.toString() + " " +
                orderModel.order_jobs!![position].technician!!.last_name.toString()+" "+
                orderModel.order_jobs!![position].technician.membership_code

        holder.tvJobIdTech.text = "Job ID: " + orderModel.order_jobs!![position].job_code

        // Joins all service titles with " + ", so services A, B and C give "A + B + C". A job with
        // no services leaves the text empty.
        var serviceDetailsTitle = ""
        if(orderModel.order_jobs!![position].order_job_services.size>0){
            serviceDetailsTitle = orderModel.order_jobs!![position].order_job_services[0].service_title
        }
        if(orderModel.order_jobs!![position].order_job_services.size>1)
            for(i in 1 until orderModel.order_jobs!![position].order_job_services.size){
                serviceDetailsTitle = "$serviceDetailsTitle + ${orderModel.order_jobs!![position].order_job_services[i].service_title}"

            }
        holder.tvServiceDetailsTech.text = serviceDetailsTitle

        if (orderModel.order_jobs!![position] != null){
            // The amount is converted to Double and then truncated to Int, so 499.9 shows as "Rs.
            // 499".
            holder.tvOrderAmount.text = "Rs. "+ orderModel.order_jobs!![position].job_amount.toDouble().toInt()
        }

        // Each bind adds one more watcher to the same EditText. The watcher keeps this bind's
        // position and writes the text into that entry's comments.
        holder.etComments.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                comment = s.toString();
                orderfeedbacks[position].comments= comment
            }
        })

        // Reasons are matched on the whole-star value, so a rating of 3.5 becomes 3 and picks
        // reasons with rating 3. Each distinct reason is added once and also shown as a chip. The
        // row's reason defaults to the first match, or to empty if nothing matches.
        holder.ratingsBar.setOnRatingBarChangeListener { _, rating, _ ->

            val reasonsList = ArrayList<String>()
            reasonsList.clear()
            // Removes the chips from the previous rating before the new ones are added.
            holder.chipsgroup.removeAllViewsInLayout()
            for (feedbackReason in feedbackReasonsList) {
                if (feedbackReason.rating == rating.toInt() && !reasonsList.contains(feedbackReason.reasons)) {
                    reasonsList.add(feedbackReason.reasons)
                    addChip(feedbackReason.reasons, holder)
                }
            }
            if (reasonsList.size > 0) {

                val reasonsAdapter = ArrayAdapter(
                    context, android.R.layout.simple_spinner_dropdown_item, reasonsList)

                orderfeedbacks[position].feedback_reason = reasonsList.first()
                holder.reasonsLayout.visibility = View.VISIBLE
                holder.reasonsSpArea.adapter = reasonsAdapter
            } else {
                orderfeedbacks[position].feedback_reason = ""
                holder.reasonsLayout.visibility = View.GONE
            }
            orderfeedbacks[position].job_rating = rating.toDouble()
        }

        // Uses holder.adapterPosition rather than the captured position. A stored rating of 0.0
        // forces an empty reason; otherwise the reason is the selected item's text, including when
        // no rating has been set yet.
        holder.reasonsSpArea.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View,
                position: Int,
                id: Long
            ) {
                val textColor =
                    ContextCompat.getColor(context, R.color.colorBlack)
                // The cast expects the selected view to be a TextView, which the
                // simple_spinner_dropdown_item rows provide.
                val selectedText = view as TextView
                selectedText.setTextColor(textColor)

                if(orderfeedbacks[holder.adapterPosition].job_rating != null) {
                    if(orderfeedbacks[holder.adapterPosition].job_rating==0.0)
                        orderfeedbacks[holder.adapterPosition].feedback_reason = ""
                    else
                        orderfeedbacks[holder.adapterPosition].feedback_reason = parent.getItemAtPosition(position).toString()
                }else {
                    orderfeedbacks[holder.adapterPosition].feedback_reason = parent.getItemAtPosition(position).toString()
                }
                parent.setSelection(position)

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * The chip's click listener does nothing; the reason is recorded by the checked-change
     * listener set in getChip.
     */
    private fun addChip(text: String, holder: RatingsViewHolder) {
        val chip = getChip(text, holder)
        chip.setOnClickListener {
        }
        holder.chipsgroup.addView(chip)
    }

    /**
     * Builds a chip from R.xml.my_chip with 50dp of padding converted to pixels. Building each
     * chip also clears the row's feedback_reason.
     */
    private fun getChip(text: String, holder: RatingsViewHolder): Chip {
        val chip = Chip(context)
        chip.setChipDrawable(ChipDrawable.createFromResource(context, R.xml.my_chip))
        val paddingDp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f, context.resources.displayMetrics
        ).toInt()
        chip.setChipBackgroundColorResource(R.color.colorSpinner)
        chip.setTextColor(context.getResources().getColor(R.color.colorBlack))
        chip.isCloseIconVisible = false
        chip.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
        chip.text = text
        orderfeedbacks[holder.adapterPosition].feedback_reason = ""
        // Checking a chip stores its text as the row's feedback_reason, and unchecking sets it
        // back to empty. Both branches reapply the same background and text colours.
        chip.setOnCheckedChangeListener { view, isChecked ->
            if (isChecked) {
                holder.chipsgroup.clearCheck()

                chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context,R.color.colorSpinner)))
                chip.setTextColor(context.getResources().getColor(R.color.colorBlack))
                chip.setChecked(true)


                orderfeedbacks[holder.adapterPosition].feedback_reason = text
                Log.e("checked", orderfeedbacks[holder.adapterPosition].feedback_reason.toString())
            } else {
                chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorSpinner)))
                chip.setTextColor(context.getResources().getColor(R.color.colorBlack))
                chip.setChecked(false)
                orderfeedbacks[holder.adapterPosition].feedback_reason = ""
                Log.e("unchecked", orderfeedbacks[holder.adapterPosition].feedback_reason.toString())

            }
        }
        return chip
    }

    /**
     * Looks up each child view once, so every later bind reuses the same references.
     */
    class RatingsViewHolder(val view: View): RecyclerView.ViewHolder(view){
        val civTech: CircleImageView = view.findViewById(R.id.civTech)
        val tvTechName: TextView = view.findViewById(R.id.tvTechName)
        val tvJobIdTech: TextView = view.findViewById(R.id.tvJobIdTech)
        val tvServiceDetailsTech: TextView = view.findViewById(R.id.tvServiceDetailsTech)
        val tvOrderAmount: TextView = view.findViewById(R.id.tvOrderAmount)
        val ratingsBar: RatingBar = view.findViewById(R.id.ratingsBar)

        val etComments: EditText = view.findViewById(R.id.etComments)
        val reasonsLayout: ConstraintLayout = view.findViewById(R.id.reasonsLayout)
        val reasonsSpArea: Spinner = view.findViewById(R.id.reasonsSpArea)
        val chipsgroup: ChipGroup = view.findViewById(R.id.chip_group_choice)
    }

    /**
     * Dismisses the progress indicator first. For request id 40 it then replaces
     * feedbackReasonsList with the items in the response; other ids leave the list unchanged.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        (context as HomeActivity).kProgressHud?.let{
            it.dismiss()
        }

        // request id of the feedback reasons call
        if (requestId == 40) {
            feedbackReasonsList.clear()
            for (reason in (modelObject as FeedbackReasonsModel).feedbackReasonsModelItem) {
                feedbackReasonsList.add(reason)
            }
        }
    }

    /**
     * Only dismisses the indicator, so the reasons list keeps its previous contents.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        (context as HomeActivity).kProgressHud?.let{
            it.dismiss()
        }
    }

    override fun onAPIErrorResponse(requestId: Int, message: String) {
    }

    /**
     * Returning the position as the view type gives every row its own type. Holders are then never
     * reused between positions, and onCreateViewHolder, with its reasons request, runs for each
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The item id is the position itself, so row 2 has id 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
