/*
 * Builds the rows of an order summary, each showing a service's unit count, title and price total,
 * plus a nested list of its addons. onCreateViewHolder inflates a row and onBindViewHolder reads
 * the OrderService at that position. For deal services, binding compares the host HomeActivity's
 * order date and time with the deal window to choose between the discounted and the regular total,
 * so the context must be a HomeActivity whenever a deal item is bound. Free-service pricing is
 * applied after the deal checks and overrides the price they set.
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
import com.valratix.gharpar.models.OrderService
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.HomeActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderSummaryRecyclerAdapter(
    val context: Context,
    private val orderServices: List<OrderService>,
) :
    RecyclerView.Adapter<OrderSummaryRecyclerAdapter.OrderSummaryViewHolder>() {

    /**
     * Finds the row's views once when the holder is created, so each bind reuses them instead of
     * searching the layout again.
     */
    class OrderSummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvServiceCounter: TextView = view.findViewById(R.id.tvServiceCounter)
        val tvServiceName: TextView = view.findViewById(R.id.tvServiceName)
        val tvServicePrice: TextView = view.findViewById(R.id.tvServicePrice)
        val clSubCategory: ConstraintLayout = view.findViewById(R.id.clSubCategory)
        val parentConstraintLayout: ConstraintLayout =
            view.findViewById(R.id.parentConstraintLayout)
        val rvAddonSummary: RecyclerView = view.findViewById(R.id.rvAddonSummary)
        val tvServiceActualPrice: TextView = view.findViewById(R.id.tvServiceActualPrice)
        /**
         * Keeps the row's root view on the holder.
         */
        val view = view
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderSummaryViewHolder {
        // Inflates against the parent for layout params but leaves attaching to RecyclerView.
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_order_summary_recycler, parent, false)
        return OrderSummaryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return orderServices.size
    }

    override fun onBindViewHolder(holder: OrderSummaryViewHolder, position: Int) {
        // A unit_count of 2 shows as "x2".
        holder.tvServiceCounter.text = "x" + orderServices[position].unit_count

        // A null title is passed through as null, so the TextView shows empty text.
        holder.tvServiceName.text = orderServices[position].service_title?.capitalize()

        // Deals start from the discounted total, for example discount_price 800 and unit_count 2
        // give Rs. 1600; the deal checks below may replace it with unit_price times unit_count.
        val total =
            if (orderServices[position].service!!.is_deal) orderServices[position].service!!.discount_price.toInt() * orderServices[position].unit_count else orderServices[position].unit_price.toInt() * orderServices[position].unit_count

        holder.tvServicePrice.text = "Rs. $total"

        if (orderServices[position].service!!.is_deal) {

            // These calls and casts run before the try, so their exceptions reach the caller
            // instead of the catch below; the date results are cast to Date for the range checks.
            val formattedDealStart = AppUtils.dateFormatter(orderServices[position].service?.deal_start_datetime!!, "yyyy-MM-dd","MMM dd yyyy HH:mm:ss Z",false) as Date
            val formattedDealEnd = AppUtils.dateFormatter(orderServices[position].service?.deal_end_datetime!!, "yyyy-MM-dd","MMM dd yyyy HH:mm:ss Z",false) as Date

            val formattedOrderDate = AppUtils.dateFormatter((context as HomeActivity).orderModel.order_date!!, "yyyy-MM-dd","yyyy-MM-dd",false) as Date
            // The time results are not cast; they are turned to strings and parsed again with
            // "HH:mm" below.
            val formattedOrderTime = AppUtils.dateFormatter((context as HomeActivity).orderModel.order_time!!, "HH:mm","hh:mm a",true)

            val formattedDealStartTime = AppUtils.dateFormatter(orderServices[position].service?.deal_start_datetime!!, "HH:mm","MMM dd yyyy HH:mm:ss Z",true)
            val formattedDealEndTime = AppUtils.dateFormatter(orderServices[position].service?.deal_end_datetime!!, "HH:mm","MMM dd yyyy HH:mm:ss Z",true)

            try {

                // The label lets return@dealPrice leave early with the regular price, skipping the
                // orange deal styling further down.
                run dealPrice@{

                    // Date is Comparable, so rangeTo builds a range that includes both ends: an
                    // order dated on the deal's last day still counts as inside.
                    if (formattedOrderDate in formattedDealStart.rangeTo(formattedDealEnd)) {

                        // On the deal's first day, the time of day decides: with a deal starting
                        // at 14:00, a 10:00 order gets the regular total.
                        if (formattedOrderDate == formattedDealStart) {

                            // A string that doesn't parse as "HH:mm" throws ParseException, which
                            // the catch below handles.
                            if (SimpleDateFormat(
                                    "HH:mm",
                                    Locale.getDefault()
                                ).parse(formattedOrderTime.toString())
                                    ?.before(SimpleDateFormat("HH:mm", Locale.getDefault()).parse(formattedDealStartTime.toString()))!!
                            ) {

                                val priceTotal =
                                    orderServices[position].unit_price.toInt() * orderServices[position].unit_count

                                holder.tvServicePrice.text = "Rs. $priceTotal"

                                return@dealPrice
                            }
                        }


                        // On the deal's last day, an order after the end time gets the regular
                        // total; a one-day deal runs both checks.
                        if (formattedOrderDate == formattedDealEnd) {

                            if (SimpleDateFormat(
                                    "HH:mm",
                                    Locale.getDefault()
                                ).parse(formattedOrderTime.toString())
                                    ?.after(SimpleDateFormat("HH:mm", Locale.getDefault()).parse(formattedDealEndTime.toString()))!!
                            ) {

                                val priceTotal =
                                    orderServices[position].unit_price.toInt() * orderServices[position].unit_count

                                holder.tvServicePrice.text = "Rs. $priceTotal"

                                return@dealPrice
                            }
                        }


                        // Inside the window the row gets orange styling, and the struck-through
                        // regular total is shown beside the discounted total set earlier.
                        holder.parentConstraintLayout.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.rectangle_orange_shape
                        )

                        holder.tvServiceActualPrice.visibility = View.VISIBLE

                        holder.tvServiceActualPrice.paintFlags =
                            holder.tvServiceActualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                        holder.tvServiceActualPrice.text =
                            "Rs. " + orderServices[position].unit_price.toInt() * orderServices[position].unit_count

                    } else {

                        // An order date outside the deal range replaces the discounted total with
                        // the regular one.
                        val priceTotal =
                            orderServices[position].unit_price.toInt() * orderServices[position].unit_count

                        holder.tvServicePrice.text = "Rs. $priceTotal"
                    }
                }

            } catch (e: Exception) {
                // After a caught failure the row keeps whatever was set before it, such as the
                // discounted total.
                e.printStackTrace()
            }
        }

        // One unit is free: unit_price 500 with unit_count 3 shows Rs. 1500 struck through and Rs.
        // 1000 as the price.
        if (orderServices[position].service!!.isFreeService){

            holder.parentConstraintLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.rectangle_orange_shape
            )

            holder.tvServiceActualPrice.visibility = View.VISIBLE

            holder.tvServiceActualPrice.paintFlags =
                holder.tvServiceActualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            holder.tvServiceActualPrice.text =
                "Rs. " + orderServices[position].unit_price.toInt() * orderServices[position].unit_count

            val priceTotal =
                orderServices[position].unit_price.toInt() * (orderServices[position].unit_count-1)

            // One unit gives 0 and shows "FREE", as does a unit_price of 0.
            if (priceTotal > 0) holder.tvServicePrice.text = "Rs. $priceTotal"
            else holder.tvServicePrice.text = "FREE"
        }

        if (orderServices[position].order_service_addons.size > 0) {

            // Each bind makes a new layout manager and AddOnSummaryRecyclerAdapter for the nested
            // list.
            val addonsArray = orderServices[position].order_service_addons!!

            if (addonsArray.isNotEmpty()) {
                holder.clSubCategory.visibility = View.VISIBLE
                holder.rvAddonSummary.layoutManager =
                    LinearLayoutManager(context)
                holder.rvAddonSummary.adapter =
                    AddOnSummaryRecyclerAdapter(context, addonsArray)
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is the slot's position, not anything from the service.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so the recycled pool only returns a holder to the
        // same position. Styling set during binding is never set back there, and it cannot carry
        // over into other rows.
        return position
    }


}
