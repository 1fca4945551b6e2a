/*
 * Fills a RecyclerView with the rows of one order's detail screen, reading only from the
 * OrderModel given at construction. Each row is either an ordered-service card or a technician job
 * card. getItemCount and onBindViewHolder choose between them with the same test, so the two must
 * stay in step. Tapping tvAdd on a job card passes that row's position to
 * AddServiceInterface.addService.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.AddServiceInterface
import com.valratix.gharpar.models.OrderModel

import de.hdodenhof.circleimageview.CircleImageView

/**
 * The context serves layout inflation, string and colour lookups, and Glide loading alike.
 */
class OrderDetailRecyclerAdapter(val context: Context,private val orderModel: OrderModel,val addServiceInterface: AddServiceInterface):
RecyclerView.Adapter<OrderDetailRecyclerAdapter.OrderDetailsViewHolder>() {
    /**
     * Every row inflates one layout holding both cards, and onBindViewHolder hides the one not
     * used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDetailsViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_service_order, parent, false)
        return OrderDetailsViewHolder(view)
    }

    // Ordered services are listed until jobs exist and the order is no longer pending
    override fun getItemCount(): Int {
        // The status must be non-null, and it is lower-cased first. For example, status "Pending"
        // with 3 jobs and 2 services gives 2 rows.
        if (orderModel.order_jobs.isNullOrEmpty() || orderModel.status!!.toLowerCase() == "pending")
        return orderModel.order_services.size
        else
            return orderModel.order_jobs!!.size
    }

    override fun onBindViewHolder(holder: OrderDetailsViewHolder, position: Int) {
        // This repeats the getItemCount test, so position always indexes the same list that was
        // counted.
        if (orderModel.order_jobs.isNullOrEmpty() || orderModel.status!!.toLowerCase() == "pending"){
            holder.clOrder.visibility = View.VISIBLE
            holder.clTech.visibility = View.GONE
            // Titles are joined with "+" and no spaces, and capitalize uppercases only the first
            // character. Service "cleaning" with addons "sofa" and "carpet" gives
            // "Cleaning+Sofa+Carpet". order_service_addons must be non-null.
            var serviceQuery = orderModel.order_services[position].service_title!!.capitalize()
            for (x in orderModel.order_services[position].order_service_addons!!){
                serviceQuery += "+" + x.service_addon_title!!.capitalize()
            }
            holder.tvServiceDetails.text = serviceQuery
            // The card heading is the service's category title.
            holder.tvServiceName.text = orderModel.order_services!![position].service_category_title!!.capitalize()
            }
            else {
            holder.clOrder.visibility=View.GONE
            holder.clTech.visibility=View.VISIBLE
            // The job code follows the string resource directly, with no separator added here.
            holder.tvJobIdTech.text = context.getString(R.string.job_id_text) + orderModel.order_jobs!![position].job_code
                // With no technician, tvTechName keeps whatever text it already had.
                if(orderModel.order_jobs!![position].technician != null){
            holder.tvTechName.text = orderModel.order_jobs!![position].technician!!.first_name.toString() + " " +orderModel.order_jobs!![position].technician!!.last_name.toString()+" " + orderModel.order_jobs!![position].technician!!.membership_code
                }
                // The lambda captures the position at bind time, so the callback reports the row
                // as it was bound.
                holder.tvAdd.setOnClickListener {
                addServiceInterface.addService(position)
            }
            holder.tvStartTimeValueTech.text = orderModel.order_jobs!![position].start_time
            // The order-level status is shown first and stays only when the job status matches
            // none of the cases below.
            holder.tvOrderStatusTech.text = orderModel.status

                    if(orderModel.order_jobs!![position].job_duration != null){
                   // The duration label is set only in this branch.
                   holder.tvDuration.text = context.getString(R.string.duration_text)
                  holder.tvDurationValueTech.text = orderModel.order_jobs!![position].job_duration.toString()
               }
               else{
                   // With no duration, the end time is read from order_services at the job's
                   // position, and is left empty when there is no service at that position.
                   holder.tvDurationValueTech.text = orderModel.order_services!!.getOrNull(position)?.end_time
               }
                  // Matching is case-insensitive, and both spellings of cancelled are accepted.
                  // "assignment" hides the badge instead of colouring it.
                  when(orderModel.order_jobs!![position].job_status.toLowerCase()){
                   "confirmed" -> {
                       holder.tvOrderStatusTech.visibility = View.VISIBLE
                       holder.tvOrderStatusTech.text = context.getString(R.string.confirmed_text)
                       // The tint is applied to the badge's background drawable, not to its text.
                       holder.tvOrderStatusTech.background.setTint(ContextCompat.getColor(context, R.color.colorBlue))
                   }
                   "complete" -> {
                       holder.tvOrderStatusTech.visibility = View.VISIBLE
                       holder.tvOrderStatusTech.text = context.getString(R.string.completed)
                       holder.tvOrderStatusTech.background.setTint(ContextCompat.getColor(context, R.color.colorGreen))
                   }
                   "cancelled", "canceled" -> {
                       holder.tvOrderStatusTech.visibility = View.VISIBLE
                       holder.tvOrderStatusTech.text = context.getString(R.string.canceled)
                       holder.tvOrderStatusTech.background.setTint(ContextCompat.getColor(context, R.color.colorRed))
                   }
                   "assignment" ->{
                       holder.tvOrderStatusTech.visibility = View.GONE
                   }

               }

                // A null technician or photo URL leaves the ic_user placeholder showing.
                Glide.with(context).load(orderModel.order_jobs!![position].technician?.profile_photo_url)
                    .placeholder(R.drawable.ic_user).into(holder.civTech)

                // The first service title is used as is, and later ones are capitalised and
                // appended with " + ". ["wash", "iron"] gives "wash + Iron". An empty list leaves
                // the text empty.
                var serviceName: String? = ""
                if(orderModel.order_jobs!![position].order_job_services.size > 0){
                    serviceName = orderModel.order_jobs!![position].order_job_services!![0].service_title
                }
                if(orderModel.order_jobs!![position].order_job_services!!.size > 1){
            for(i in 1 until orderModel.order_jobs!![position].order_job_services.size){
                serviceName += " + "+orderModel.order_jobs!![position].order_job_services[i].service_title!!.capitalize()
                }
                }
                holder.tvServiceDetailsTech.text = serviceName
        }


    }
    /**
     * Item ids are simply the positions.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type. RecyclerView then reuses a holder only for that same
     * position, and a new holder is created per position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    /**
     * All child views of both cards are looked up once, when the holder is built.
     */
    class OrderDetailsViewHolder(val view: View) : RecyclerView.ViewHolder(view){
        //For Order
          val clOrder : ConstraintLayout = view.findViewById(R.id.clOrder)
          val tvServiceName : TextView = view.findViewById(R.id.tvServiceName)
          val tvServiceDetails : TextView = view.findViewById(R.id.tvServiceDetails)

        //For Technician

         val clTech : ConstraintLayout = view.findViewById(R.id.clTech)
         val tvAdd : TextView = view.findViewById(R.id.tvAdd)
         val civTech : CircleImageView = view.findViewById(R.id.civTech)
         val tvTechName : TextView = view.findViewById(R.id.tvTechName)
         val tvJobIdTech : TextView = view.findViewById(R.id.tvJobIdTech)
         val TechJobAmount : TextView = view.findViewById(R.id.tvTechJobAmount)
         val tvServiceDetailsTech : TextView = view.findViewById(R.id.tvServiceDetailsTech)
         val tvStartTimeValueTech : TextView = view.findViewById(R.id.tvStartTimeValueTech)
         val tvDurationValueTech : TextView = view.findViewById(R.id.tvDurationValueTech)
         val tvDuration : TextView = view.findViewById(R.id.tvDuration)
         val tvOrderStatusTech : TextView = view.findViewById(R.id.tvOrderStatusTech)
     }


}
