/*
 * Binds a list of e-commerce orders into booking cards, one card per order, showing date, optional
 * time, order ID, net total, the joined product titles of sale orders and the status text. Each
 * bind first recolours the card and status text from the order's status through setViewsColor,
 * then fills the text fields from the same order. Tapping a card opens OrderDetailsFragment for
 * that order's id and the adapter-wide bookingStatus, so the adapter must be built with a
 * BaseActivity context whose callingFragment is set.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valratix.gharpar.R
import com.valratix.gharpar.responses.ecommerceorderlisting.EcommerceOrder
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.fragments.BaseFragment
import com.valratix.gharpar.views.fragments.OrderDetailsFragment
import java.util.Locale

class ProductBookingRecyclerAdapter(
    val context: Context,
    private val orders: List<EcommerceOrder>,
    val bookingStatus: String
) :
    RecyclerView.Adapter<ProductBookingRecyclerAdapter.ProductBookingsViewHolder>() {
    /**
     * Every position gets its own view type, so RecyclerView keeps a separate holder pool per
     * position and does not hand a holder created for one row to a different row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductBookingsViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_booking_recycler, parent, false)

        return ProductBookingsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * Reads orders[position] on each access; order_date must be non-null or the !! throws before
     * anything else is filled in.
     */
    override fun onBindViewHolder(holder: ProductBookingsViewHolder, position: Int) {

        // changing colors according to booking status
        setViewsColor(holder, orders[position])

        // setting booking date
        holder.tvDate.text = AppUtils.getFormatedDate(orders[position].order_date!!, "MMM dd")

        // setting booking time
        if (orders[position].order_time.isNullOrEmpty()) {
            // A null or empty time hides the time view instead of showing a blank line.
            holder.tvTime.visibility = View.GONE
        } else {
            holder.tvTime.text = orders[position].order_time ?: ""
        }
        // The gift hamper icon is hidden for every order; nothing in this adapter makes it
        // visible.
        holder.giftHamper.visibility = View.GONE
        // setting booking number
        holder.tvOrderId.text = "Order ID: ${orders[position].custom_order_id}"

        // setting total order price
        holder.tvOrderPrice.text = "Rs. ${orders[position].order_billing?.net_total?.toInt()}"

        // Only orders whose type is exactly "sale" get a product list; for other types the
        // services text is not set here.
        if (orders[position].order_type == "sale") {
            // setting booking service
            var services = ""
            // Builds "A + B + C" from titles A, B and C: each title is followed by " + " unless it
            // equals the last product in the list, so the final title ends the string with no
            // separator.
            for (service in orders[position].order_products) {
                services += (service.product_title.plus(
                    if (service == orders[position].order_products?.get(
                            orders[position].order_products!!.size.minus(1)
                        )
                    ) "" else " + "
                ))
                // Set on every pass, so the view holds the full string after the last product.
                holder.tvServiceName.text = services
            }
        }

        // setting booking status
        holder.tvOrderStatus.text = orders[position].status

        // The handler uses the position captured at bind time and requires the context to be a
        // BaseActivity with a non-null callingFragment; the detail fragment goes into
        // containerMainFragment.
        holder.cvShowDetails.setOnClickListener {
            (context as BaseActivity).changeFragment(
                OrderDetailsFragment.orderDetailsFragment(
                    orders[position].id,
                    bookingStatus
                ) as BaseFragment,
                (context as BaseActivity).callingFragment!!,
                R.id.containerMainFragment,
                true
            )
        }
    }

    private fun setViewsColor(holder: ProductBookingsViewHolder, orderModel: EcommerceOrder) {
        // Lower-cases the status with the default locale, so "Cancelled" and "CANCELLED" reach the
        // same branch; each of the four known statuses sets both the card background and the
        // status text colour, and any other or null status leaves both unchanged.
        when (orderModel.status?.lowercase(Locale.getDefault())) {
            "cancelled" -> {
                holder.cvShowDetails.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorLayoutBackgroundOrderCancelled
                    )
                )
                holder.tvOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorTextOrderCanceled
                    )
                )
            }

            "completed" -> {
                holder.cvShowDetails.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorLayoutBackgroundOrderCompleted
                    )
                )
                holder.tvOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorTextOrderCompleted
                    )
                )
            }

            "confirmed" -> {
                holder.cvShowDetails.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorLayoutBackgroundOrderConfirmed
                    )
                )
                holder.tvOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBlue
                    )
                )
            }

            "pending" -> {
                holder.cvShowDetails.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorOrangeAlphaLight
                    )
                )
                holder.tvOrderStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorOrange
                    )
                )
            }
        }
    }


    /**
     * Looks up each child view once when the holder is created, so binding does not repeat
     * findViewById.
     */
    class ProductBookingsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvDate: TextView = view.findViewById(R.id.tv_date)
        val tvOrderId: TextView = view.findViewById(R.id.tv_order_id)
        val tvTime: TextView = view.findViewById(R.id.tv_time)
        val tvOrderPrice: TextView = view.findViewById(R.id.tv_order_price)
        val tvServiceName: TextView = view.findViewById(R.id.tv_services)
        val tvOrderStatus: TextView = view.findViewById(R.id.tvOrderStatus)
        val cvShowDetails: CardView = view.findViewById(R.id.cvShowDetails)
        val rlShowDetails: RelativeLayout = view.findViewById(R.id.rlShowDetails)
        val giftHamper : ImageView = view.findViewById(R.id.gift_hamper)
    }
}
