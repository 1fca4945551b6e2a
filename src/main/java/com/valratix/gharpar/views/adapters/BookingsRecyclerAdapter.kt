/*
 * Shows a list of orders as booking cards in a RecyclerView. Each card gets the order's date,
 * time, ID, price, item titles, status and an optional gift image, and its colours are picked from
 * the status. Everything is read from the orders list by adapter position. Tapping a card asks the
 * hosting BaseActivity to open the order's detail fragment, so the context passed in has to be
 * that activity.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.BookingPaymentListener
import com.valratix.gharpar.models.OrderModel
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.fragments.BaseFragment
import com.valratix.gharpar.views.fragments.OrderDetailsFragment
import java.util.Locale

/**
 * The bookingStatus value is not used for display here; it is only forwarded to the detail
 * fragment when a card is tapped.
 */
class BookingsRecyclerAdapter(
    val context: Context,
    private val orders: List<OrderModel>,
    val bookingStatus: String,
    val bookingPaymentListener: BookingPaymentListener
) :
    androidx.recyclerview.widget.RecyclerView.Adapter<BookingsRecyclerAdapter.BookingsViewHolder>() {
    /**
     * Inflates with the parent but attachToRoot false, so RecyclerView can attach the row itself
     * while the layout params still come from the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingsViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_booking_recycler, parent, false)
        return BookingsViewHolder(view)
    }

    override fun getItemCount(): Int = orders.size


    /**
     * Colours are applied first, and then every text field and the gift image are filled from the
     * same order.
     */
    override fun onBindViewHolder(holder: BookingsViewHolder, position: Int) {
        val order = orders[position];
        setViewsColor(holder, order);

        // Uses a short month-and-day pattern, so an order dated in March shows something like "Mar
        // 05".
        holder.tvDate.text =
            AppUtils.getFormatedDate(orders[position].order_date!!, "MMM dd")

        if (orders[position]!!.order_time.isNullOrEmpty()) {
            holder.tvTime.visibility = View.GONE
        } else {
            holder.tvTime.text = orders[position]!!.order_time
        }
        holder.tvOrderId.text = "Order ID: " + orders[position].custom_order_id
        // toInt drops the fraction, so a net total of 1499.75 is shown as "Rs. 1499".
        holder.tvOrderPrice.text = "Rs. " + orders[position].order_billing?.net_total?.toInt()

        // Titles are joined with " + ", with no separator after the last entry
        if (orders[position].order_type == "sale") {
            // Sale orders list their product titles; any other order type lists its service
            // titles. Three products A, B and C become "A + B + C".
            var serviceName = ""
            for (service in orders[position].order_products!!) {
                serviceName += service.product_title + if (service == orders[position].order_products?.get(
                        orders[position].order_products!!.size - 1
                    )
                )
                    ""
                else
                    " + "
                // Because this is inside the loop, the text is overwritten on each pass and ends
                // up holding the full joined string.
                holder.tvServiceName.text = serviceName
            }
        } else {
            var serviceName = ""
            for (service in orders[position].order_services!!) {
                serviceName += service.service_title + if (service == orders[position].order_services?.get(
                        orders[position].order_services!!.size - 1
                    )
                )
                    ""
                else
                    " + "

            }
            holder.tvServiceName.text = serviceName
        }

        holder.tvOrderStatus.text = orders[position].status
        // The tap handler casts the context to BaseActivity and needs its callingFragment to be
        // non-null. It passes the order id and bookingStatus to the detail fragment and swaps it
        // into containerMainFragment.
        holder.cvShowDetails.setOnClickListener {
            (context as BaseActivity).changeFragment(
                OrderDetailsFragment.orderDetailsFragment(
                    orders[position].id!!,
                    bookingStatus
                ) as BaseFragment,
                (context as BaseActivity).callingFragment!!, R.id.containerMainFragment, true
            )
        }

        // With a gift, Glide loads the promotion image into the card. Without one, the image is
        // hidden with INVISIBLE, so it still takes up its space in the layout.
        if(orders[position]!!.is_gift_avail){
            Glide.with(context).load(orders[position]!!.promotion_image).into(holder.giftHamper)

        }else{
            holder.giftHamper.visibility=View.INVISIBLE
        }
    }

    /**
     * Lowercases the status with the default locale, so "Completed" matches "completed". A status
     * outside the four cases leaves the card and text colours as the layout defines them.
     */
    private fun setViewsColor(holder: BookingsViewHolder, orderModel: OrderModel) {
        when (orderModel.status?.toLowerCase(Locale.getDefault())) {
            "completed" -> {
                holder.cvShowDetails.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.colorLayoutBackgroundOrderCompleted)
                )
                holder.tvOrderStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.colorTextOrderCompleted)
                );
            }
            "pending" -> {
                holder.cvShowDetails.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.colorOrangeAlphaLight)
                )
                holder.tvOrderStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.colorOrange)
                );
            }
            "confirmed" -> {
                holder.cvShowDetails.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.colorLayoutBackgroundOrderConfirmed)
                )
                holder.tvOrderStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.colorBlue)
                );
            }
            "cancelled" -> {
                holder.cvShowDetails.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.colorLayoutBackgroundOrderCancelled)
                )
                holder.tvOrderStatus.setTextColor(
                    ContextCompat.getColor(context, R.color.colorTextOrderCanceled)
                );
            }
        }
    }

    /**
     * The item id is the position, so it follows the slot in the list and not the order itself.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up every child view once when the holder is created, so binding does not search the
     * view tree again.
     */
    class BookingsViewHolder(val view: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        val tvDate = view.findViewById<TextView>(R.id.tvDate)
        val tvOrderId = view.findViewById<TextView>(R.id.tvOrderId)
        val tvTime = view.findViewById<TextView>(R.id.tvTime)
        val tvOrderPrice = view.findViewById<TextView>(R.id.tvOrderPrice)
        val tvServiceName: TextView = view.findViewById(R.id.tvServiceName)
        val tvOrderStatus: TextView = view.findViewById(R.id.tvOrderStatus)
        val cvShowDetails: CardView = view.findViewById(R.id.cvShowDetails)
        val giftHamper: ImageView = view.findViewById(R.id.gift_hamper)
    }
}
