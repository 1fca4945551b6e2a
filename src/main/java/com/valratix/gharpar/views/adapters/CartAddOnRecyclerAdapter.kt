/*
 * Shows the add-ons of one cart service and lets the user change how many of each are ordered.
 * Counts and prices are read from the service at servicePosition in the HomeActivity order list,
 * while titles and unit prices come from the addOns list passed in. Each plus or minus tap edits
 * that shared activity list in place, then calls dataUpdateListener.onUpdateData and copies the
 * list into the activity's cart order request through updateOrderCartRequest. Removing the last
 * unit of an add-on deletes it from the list, and hides addOnsLayout when no add-ons remain.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.DataUpdateListener
import com.valratix.gharpar.interfaces.RemoveServiceFromCartListener
import com.valratix.gharpar.models.OrderService
import com.valratix.gharpar.models.OrderServiceAddon
import com.valratix.gharpar.views.activities.HomeActivity

class CartAddOnRecyclerAdapter(val context: Context,
                               private val addOns: List<OrderServiceAddon>,
                               val servicePosition: Int,
                               private val dataUpdateListener: DataUpdateListener,
                               val addOnsLayout: ConstraintLayout,
                               private val removeServiceFromCartListener: RemoveServiceFromCartListener,
                               private val cartRecyclerAdapterHolder: CartRecyclerAdapter.CartViewHolder
                               ) : RecyclerView.Adapter<CartAddOnRecyclerAdapter.AddOnViewHolder>() {

    class AddOnViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvAddonDetails: TextView = view.findViewById(R.id.tvAddonDetails)
        val tvAddOnPrice: TextView = view.findViewById(R.id.tvAddOnPrice)
        val ivAddOnItemAdd: ImageView = view.findViewById(R.id.ivAddOnItemAdd)
        val ivAddOnItemSub: ImageView = view.findViewById(R.id.ivAddOnItemSub)
        val tvAddOnItemCounter: TextView = view.findViewById(R.id.tvAddOnItemCounter)
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder is only
     * handed back to a row at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_add_ons,
            parent,
            false
        )
        return AddOnViewHolder(view)
    }

    override fun getItemCount(): Int {
        return addOns.size
    }


    override fun onBindViewHolder(holder: AddOnViewHolder, position: Int) {

        var price = 0
        // Massage add-ons hide all three counter controls, so their counts cannot be changed from
        // this row. The title is lowercased first, so any casing of massage matches.
        if((context as HomeActivity).orderServiceList[servicePosition].service_category_title!!.lowercase() == "massage") {
            holder.ivAddOnItemAdd.visibility = View.GONE
            holder.tvAddOnItemCounter.visibility = View.GONE
            holder.ivAddOnItemSub.visibility = View.GONE
        } else {
            holder.ivAddOnItemAdd.visibility = View.VISIBLE
            holder.tvAddOnItemCounter.visibility = View.VISIBLE
            holder.ivAddOnItemSub.visibility = View.VISIBLE

        }
        val priceStr = "${(context as HomeActivity).orderServiceList[servicePosition].order_service_addons[position].total_price}"
        // A total_price that prints as 0.0 counts as not yet set, so the unit price is used
        // instead. For example, a total of 0.0 and a unit price of 250.0 shows Rs. 250 and starts
        // price at 250. Decimals are dropped by toInt.
        if(priceStr.isNotEmpty() && priceStr != "0.0"){
            holder.tvAddOnPrice.text = "Rs. ${(context as HomeActivity).orderServiceList[servicePosition].order_service_addons[position].total_price.toInt()}"
            price = (context as HomeActivity).orderServiceList[servicePosition].order_service_addons[position].total_price.toInt()

        } else{
            holder.tvAddOnPrice.text = "Rs. ${(context as HomeActivity).orderServiceList[servicePosition].order_service_addons[position].unit_price.toInt()}"
            price = (context as HomeActivity).orderServiceList[servicePosition].order_service_addons[position].unit_price.toInt()
        }

        // The title comes from the addOns list, while the counts and prices come from the activity
        // list. Both lists must therefore hold the same add-ons in the same order.
        holder.tvAddonDetails.text = addOns[position].service_addon_title!!.capitalize()
        holder.tvAddOnItemCounter.text = (context as HomeActivity).orderServiceList[servicePosition].order_service_addons[position].unit_count.toString()

        holder.ivAddOnItemAdd.setOnClickListener {
            val position = holder.adapterPosition
            /**
             * if addon counter is less than main service counter
             * then allow the addon counter to increase it's count
             * */
            if ((context as HomeActivity).orderServiceList[servicePosition].order_service_addons[position].unit_count < (context as HomeActivity).orderServiceList[servicePosition].unit_count) {
                holder.tvAddOnItemCounter.text = (++(context as HomeActivity).orderServiceList[servicePosition].order_service_addons[position].unit_count).toString()
                // price is captured once per bind and carries the running total across taps. With
                // price 300 and a unit price of 300, one tap shows Rs. 600 and stores 600.0 as
                // total_price.
                holder.tvAddOnPrice.text = "Rs. ${price + addOns[position].unit_price.toInt()}"
                price += addOns[position].unit_price.toInt()
                (context as HomeActivity).orderServiceList[servicePosition].order_service_addons[position].total_price = price.toDouble()
                // Listeners are called only after the shared list holds the new count and total,
                // so anything they recompute sees the updated values.
                dataUpdateListener.onUpdateData()
                updateOrderCartRequest((context as HomeActivity).orderServiceList)

            }
        }

        holder.ivAddOnItemSub.setOnClickListener {
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // The choice is made from the count shown on screen, not from the model. A count of 1
            // or less takes the removal branch.
            if (holder.tvAddOnItemCounter.text.toString().toInt() > 1) {
                holder.tvAddOnPrice.text = "Rs. ${price - addOns[position].unit_price.toInt()}"
                price -= addOns[position].unit_price.toInt()

                holder.tvAddOnItemCounter.text = (--(context as HomeActivity).orderServiceList[servicePosition].order_service_addons[position].unit_count).toString()
                (context as HomeActivity).orderServiceList[servicePosition].order_service_addons[position].total_price = price.toDouble()
                dataUpdateListener.onUpdateData()
                updateOrderCartRequest((context as HomeActivity).orderServiceList)
            }
            else {
                // At a count of 1, the add-on is first decremented to 0 and then dropped from the
                // service's add-on list.
                holder.tvAddOnItemCounter.text = (--(context as HomeActivity).orderServiceList[servicePosition].order_service_addons[position].unit_count).toString()

                holder.tvAddOnPrice.text = "Rs. ${price - addOns[position].unit_price.toInt()}"
                price -= addOns[position].unit_price.toInt()

                (context as HomeActivity).orderServiceList[servicePosition].order_service_addons.removeAt(position)
                if((context as HomeActivity).orderServiceList[servicePosition].order_service_addons.size == 0) {
                    addOnsLayout.visibility = View.GONE
                }
                dataUpdateListener.onUpdateData()
                updateOrderCartRequest((context as HomeActivity).orderServiceList)
                // The view is notified last, after the listeners and the cart request have already
                // seen the shortened list.
                notifyItemRemoved(position)
            }

            // This check runs after either branch. For massage services, it hands the parent cart
            // holder and the service index to the listener.
            if ((context as HomeActivity).orderServiceList[servicePosition].service_category_title!!.lowercase() == "massage") {
                removeServiceFromCartListener.removeServiceFromCart(cartRecyclerAdapterHolder, servicePosition)
            }

        }
    }

    /**
     * Stores the given list as the cart order's services and assigns the request back to the
     * activity, so the request carries the latest counts and prices.
     */
    private fun updateOrderCartRequest(orderServices: List<OrderService>){
        val cartOrderRequest = (context as HomeActivity).cartOrderRequest
        cartOrderRequest.order.order_services = orderServices
        (context as HomeActivity).cartOrderRequest = cartOrderRequest
    }
}
