/*
 * Shows a service's addons as checkbox rows and keeps the checked ones in step with the order held
 * by the hosting HomeActivity. Binding looks up the activity's orderServiceList entry for
 * serviceId to tick rows, and falls back to popularServiceOrderServiceAddons when that entry is
 * absent. A click on a row goes through handleAddon, which adds or removes an OrderServiceAddon in
 * the same place and then calls dataUpdateListener. changeTickCross flips a tick/cross animation
 * in the outer view, tracked by animationName, and asks serviceDetailsAdapter to add or remove the
 * parent service row. With isAddServiceToCart set, row_index allows only one checked addon.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.DataUpdateListener
import com.valratix.gharpar.interfaces.ServiceItemClickListener
import com.valratix.gharpar.models.OrderService
import com.valratix.gharpar.models.OrderServiceAddon
import com.valratix.gharpar.models.ServiceAddon
import com.valratix.gharpar.views.activities.HomeActivity

/**
 * context is cast to HomeActivity wherever the order lists are read, so it must be one. view is
 * the enclosing layout that holds tvMustSelectAddon and serviceAnimationView; when it is null,
 * changeTickCross does nothing. animationName starts empty, which counts as the cross state.
 * massageAddonPosition is the row index handed to serviceDetailsAdapter.
 */
class ServiceAddsOnAdapter(
    private val context: Context,
    private val serviceAddon: List<ServiceAddon>,
    private val view: View?,
    private val serviceId: Int,
    private val dataUpdateListener: DataUpdateListener?,
    private val serviceItemClickListener: ServiceItemClickListener?,
    private var animationName: String = "",
    private val isAddServiceToCart: Boolean,
    private val massageAddonPosition: Int,
    private val serviceDetailsAdapter: ServiceDetailsAdapter
) : RecyclerView.Adapter<ServiceAddsOnAdapter.ServiceDetailsViewHolder>() {

    // Position of the single selected addon when adding the service to the cart, -1 if none
    private var row_index = -1

    /**
     * Inflates item_service_details_recycler without attaching it, since RecyclerView attaches the
     * row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceDetailsViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_service_details_recycler, parent, false)
        return ServiceDetailsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return serviceAddon.size
    }


    override fun onBindViewHolder(holder: ServiceDetailsViewHolder, position: Int) {

        holder.tvActualPrice.visibility = View.GONE

        holder.tvServiceName.text = serviceAddon[position].service_title

        // toInt truncates the price, so 499.75 shows as Rs. 499.
        holder.tvPrice.text = "Rs. ${serviceAddon[position].service_addon_price.toInt()}"


        var orderService: OrderService? = null

        // Takes the first order entry whose service_id matches; the loop stops at that match, so
        // any later duplicates are ignored.
        for (service in (context as HomeActivity).orderServiceList) {
            if (service.service_id == serviceId) {
                orderService = service
                break
            }

        }
        // These branches only ever set rows checked. A matching addon also switches the outer
        // animation to the tick, unless animationName already says cross_to_tick.
        if (orderService != null) {
            for (item in orderService.order_service_addons) {

                if (item.service_id == serviceAddon[position].id) {
                    holder.cbItemAdded.isChecked = true
                    if (animationName != "cross_to_tick") {
                        changeTickCross()
                    }
                    break
                }
            }
        } else if (context.popularServiceOrderServiceAddons.size > 0) {

            for (item in context.popularServiceOrderServiceAddons) {

                if (item.service_id == serviceAddon[position].id) {
                    holder.cbItemAdded.isChecked = true
                    if (animationName != "cross_to_tick") {
                        changeTickCross()
                    }
                    break
                }
            }
        }


        // In cart mode row_index overrides whatever was set above, so only the row at row_index is
        // checked; with -1 every row is unchecked.
        if (isAddServiceToCart) {

            if (row_index == position) {
                holder.cbItemAdded.isChecked = true
            } else {
                holder.cbItemAdded.isChecked = false
            }
        }

        // A tap anywhere on the row is routed through the checkbox, which toggles it and runs its
        // listener.
        holder.clService.setOnClickListener {

            holder.cbItemAdded.performClick()
        }

        // CheckBox.performClick toggles isChecked before this listener runs, so the code below
        // sees the new state.
        holder.cbItemAdded.setOnClickListener {

            if(isAddServiceToCart) {
                // Only the first selection in cart mode asks serviceDetailsAdapter to add the
                // parent service; switching to another addon reuses it.
                if (row_index == -1) {
                    serviceDetailsAdapter.addService(massageAddonPosition, isAddServiceToCart)
                }
                var mOrderService: OrderService? = null
                for (serviceData in (context as HomeActivity).orderServiceList) {
                    if (serviceData.service_id == serviceId) {
                        mOrderService = serviceData
                        break
                    }
                }
                // Clearing the service's addons here leaves the addon added by handleAddon as its
                // only one.
                mOrderService!!.order_service_addons.clear()
            }
            handleAddon(holder, position)
        }

    }

    /**
     * Applies the checkbox's new state. Checked adds an addon of one unit at the listed price;
     * unchecked removes the first addon with the same id. Either way, dataUpdateListener is told
     * at the end.
     */
    private fun handleAddon(holder: ServiceDetailsViewHolder, position: Int) {

        if (isAddServiceToCart) {
            if (holder.cbItemAdded.isChecked) {
                row_index = position
            } else {
                row_index = -1
            }
            // Rebinding every row makes the previous selection show unchecked, because
            // onBindViewHolder derives the checked state from row_index.
            notifyDataSetChanged()
        }

        if (holder.cbItemAdded.isChecked) {

            serviceItemClickListener?.itemSelected(serviceId)

            val orderServiceAddon = OrderServiceAddon()
            orderServiceAddon.service_id = serviceAddon[position].id
            orderServiceAddon.unit_count = 1
            orderServiceAddon.unit_price = serviceAddon[position].service_addon_price
            orderServiceAddon.service_addon_title = serviceAddon[position].service_title
            try {

                var orderService: OrderService? = null
                for (item in (context as HomeActivity).orderServiceList) {
                    if (item.service_id == serviceId) {
                        orderService = item
                        break
                    }
                }
                // The addon goes into the order entry only when one exists and a click listener
                // was supplied; otherwise it is collected in popularServiceOrderServiceAddons.
                if (orderService != null && serviceItemClickListener != null) {
                    for (item in (context as HomeActivity).orderServiceList) {
                        if (item.service_id == serviceId) {
                            orderService = item
                            break
                        }
                    }
                    orderService!!.order_service_addons.add(orderServiceAddon)
                } else {
                    context.popularServiceOrderServiceAddons.add(orderServiceAddon)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (animationName != "cross_to_tick") {
                changeTickCross()
            }
        } else if ((context as HomeActivity).orderServiceList.any { it.service_id == serviceId } && serviceItemClickListener != null) {

            // Removal from the order entry needs the same two conditions as the add path;
            // otherwise the popular list branch below is used.
            try {
                var orderService: OrderService? = null
                for (item in (context).orderServiceList) {
                    if (item.service_id == serviceId) {
                        orderService = item
                        break
                    }
                }

                for (item in orderService!!.order_service_addons) {
                    if (item.service_id == serviceAddon[position].id) {
                        var detailsService: OrderService? = null
                        for (service in (context).orderServiceList) {
                            if (service.service_id == serviceId) {
                                detailsService = service
                                break
                            }
                        }
                        // The loop breaks right after removing, so it never goes on iterating the
                        // list it just changed.
                        detailsService!!.order_service_addons.remove(item)
                        break
                    }
                }
                var detailsOrderService: OrderService? = null
                for (detailOrderService in context.orderServiceList) {
                    if (detailOrderService.service_id == serviceId) {
                        detailsOrderService = detailOrderService
                        break
                    }
                }

                // changeTickCross toggles, so from the tick state this returns to the cross and
                // removes the parent row through serviceDetailsAdapter.
                if (detailsOrderService!!.order_service_addons.size < 1) {
                    changeTickCross()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (context.popularServiceOrderServiceAddons.size > 0) {

            // Removes only the first addon with this id, then breaks before the iteration
            // continues over the changed list.
            for (item in context.popularServiceOrderServiceAddons) {
                if (item.service_id == serviceAddon[position].id) {
                    context.popularServiceOrderServiceAddons.remove(item)
                    break
                }
            }
            // An emptied popular list flips the animation the same way as an emptied order entry.
            if (context.popularServiceOrderServiceAddons.size < 1) {
                changeTickCross()
            }
        }

        dataUpdateListener?.onUpdateData()
    }

    /**
     * Caches the row views looked up once from item_service_details_recycler.
     */
    class ServiceDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val cbItemAdded: CheckBox = view.findViewById(R.id.cbItemAdded)
        val tvServiceName: TextView = view.findViewById(R.id.tvItemTitle)
        val tvPrice: TextView = view.findViewById(R.id.tvItemPrice)
        val clService: ConstraintLayout = view.findViewById(R.id.clService)
        val tvActualPrice: TextView = view.findViewById(R.id.tvActualPrice)
    }

    /**
     * Toggles animationName between cross_to_tick and tick_to_cross and loads the matching
     * drawable into serviceAnimationView. Because an empty name counts as the cross, the sequence
     * from start runs: empty, cross_to_tick, tick_to_cross, cross_to_tick.
     */
    private fun changeTickCross() {

        if (view == null) return
        val tvMustSelectAddon: TextView = view.findViewById(R.id.tvMustSelectAddon)
        val serviceAnimationView = view.findViewById<ImageView>(R.id.serviceAnimationView)
        // startAnimation only governs the visibility changes after the drawable starts; the
        // drawable itself is started in both directions.
        var startAnimation = true
        animationName = if (animationName != "cross_to_tick") {
            serviceAnimationView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.cross_to_tick
                )
            )

            "cross_to_tick"
        } else {
            serviceAnimationView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.tick_to_cross
                )
            )
            // Going back to the cross in cart mode swaps the animation for the must-select hint.
            if (isAddServiceToCart) {
                tvMustSelectAddon.visibility = View.VISIBLE
                serviceAnimationView.visibility = View.GONE
            } else {
                tvMustSelectAddon.visibility = View.GONE
                serviceAnimationView.visibility = View.VISIBLE

            }
            startAnimation = false
            // The popular-service dialog passes -1: it has no service row to remove.
            if (massageAddonPosition >= 0) serviceDetailsAdapter.removeService(massageAddonPosition)
            "tick_to_cross"
        }

        val drawable = serviceAnimationView.drawable
        // getDrawable may return either the compat or the platform animated type, so both are
        // started; any other drawable stays static.
        when (drawable) {
            is AnimatedVectorDrawableCompat -> {
                drawable.start()
            }
            is AnimatedVectorDrawable -> {
                drawable.start()
            }
        }

        // On the way to the tick, cart mode shows both the animation and the hint, while other
        // modes hide the hint.
        if (startAnimation) {
            if (isAddServiceToCart) {
                serviceAnimationView.visibility = View.VISIBLE
                tvMustSelectAddon.visibility = View.VISIBLE
            } else {
                tvMustSelectAddon.visibility = View.GONE
            }
        }

    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder at the position
     * it was made for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Uses the position itself as the item id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
