/*
 * Binds a list of ordered services into summary rows, one per SummaryService, each showing its
 * unit count, title and charged price. onBindViewHolder runs three checks in order. Deal pricing
 * comes first, then free-service pricing, which overwrites the deal texts when both flags hold.
 * Add-ons come last and fill a nested list through AddOnSummaryRecyclerAdapter.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valratix.gharpar.R
import com.valratix.gharpar.models.SummaryService

class ReOrderSummaryRecyclerAdapter(val context: Context, private val summaryService: List<SummaryService>)
    : RecyclerView.Adapter<ReOrderSummaryRecyclerAdapter.ReOrderSummaryViewHolder>() {

    /**
     * Holds the row's child views, found once when the holder is built so that binding does not
     * search the view tree again.
     */
    class ReOrderSummaryViewHolder(val view: View): RecyclerView.ViewHolder(view){

        val tvServiceCounter: TextView = view.findViewById(R.id.tvServiceCounter)
        val tvServiceName: TextView = view.findViewById(R.id.tvServiceName)
        val tvServicePrice: TextView = view.findViewById(R.id.tvServicePrice)
        val clSubCategory: ConstraintLayout = view.findViewById(R.id.clSubCategory)
        val parentConstraintLayout: ConstraintLayout = view.findViewById(R.id.parentConstraintLayout)
        val rvAddonSummary: RecyclerView = view.findViewById(R.id.rvAddonSummary)
        val tvServiceActualPrice:TextView = view.findViewById(R.id.tvServiceActualPrice)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReOrderSummaryViewHolder {

        return ReOrderSummaryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_summary_recycler,parent,false))

    }

    override fun getItemCount(): Int {

        return summaryService.size

    }

    override fun onBindViewHolder(holder: ReOrderSummaryViewHolder, position: Int) {

        holder.tvServiceCounter.text = "x${summaryService[position].unit_count}"
        holder.tvServiceName.text = summaryService[position].service_title.capitalize()

        // Deals charge discounted_price cut to a whole number, so 1499.5 shows as Rs. 1499; other
        // services charge total_price, also truncated.
        val servicePrice = if (summaryService[position].is_deal) {
            summaryService[position].discounted_price.toDouble().toInt()
        } else {
            summaryService[position].total_price.toInt()
        }
        holder.tvServicePrice.text = "Rs. $servicePrice"

        // A deal row gets the orange background and shows total_price struck through beside the
        // lower charged price.
        if (summaryService[position].is_deal) {

            holder.parentConstraintLayout.background = ContextCompat.getDrawable(context, R.drawable.rectangle_orange_shape)
            holder.tvServiceActualPrice.visibility = View.VISIBLE
            holder.tvServiceActualPrice.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            holder.tvServiceActualPrice.text = "Rs. ${summaryService[position].total_price.toInt()}"

        }

        // This block runs after the deal block, so a free service's texts replace any deal texts;
        // here total_price is shown without truncation.
        if (summaryService[position].is_free_service) {

            holder.parentConstraintLayout.background = ContextCompat.getDrawable(context, R.drawable.rectangle_orange_shape)
            holder.tvServiceActualPrice.visibility = View.VISIBLE
            holder.tvServiceActualPrice.apply {
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            holder.tvServiceActualPrice.text = "Rs. ${summaryService[position].total_price}"

            holder.tvServicePrice.apply {
                // A free service with a total_price of 0 reads FREE; a positive total_price is
                // shown as the charged price instead.
                if (summaryService[position].total_price > 0) {
                    text = "Rs. ${summaryService[position].total_price}"
                } else {
                    text = "FREE"
                }
            }

        }

        // Only rows with add-ons show clSubCategory; each bind gives the nested list a new
        // LinearLayoutManager and an adapter over a fresh mutable copy of the add-ons.
        if (summaryService[position].order_service_addons.size > 0) {

            if (summaryService[position].order_service_addons.size > 0){


                holder.clSubCategory.visibility = View.VISIBLE

                holder.rvAddonSummary.layoutManager = LinearLayoutManager(context)
                holder.rvAddonSummary.adapter = AddOnSummaryRecyclerAdapter(context,summaryService[position].order_service_addons.toMutableList())

            }


        }

    }


    override fun getItemId(position: Int): Long {


        return position.toLong()

    }

    /**
     * Returning the position makes every row its own view type, so a holder built for one row is
     * not reused for another. Visibility and background set by one bind are therefore not
     * inherited by other rows.
     */
    override fun getItemViewType(position: Int): Int {

        return position

    }



}
