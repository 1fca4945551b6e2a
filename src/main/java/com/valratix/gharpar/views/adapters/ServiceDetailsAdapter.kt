/*
 * Shows a category's services as checkbox rows and keeps the host HomeActivity's orderServiceList
 * in step with the checkboxes. Binding restores each row's checked state from that list, shows
 * deal pricing, and wires the add-on link and the checkbox. Checking adds an OrderService through
 * addService and may open the add-on dialog, and unchecking goes through removeService. The
 * adapter hands itself to AppUtils.showAddOnDialog as a listener, so isWindowOpen toggles
 * isAdOnDialog and itemSelected adds a service by id. Checkbox adds and removals call
 * dataUpdateListener.onUpdateData, and each add or removal is logged to Firebase and to the
 * Facebook SDK.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.DataUpdateListener
import com.valratix.gharpar.interfaces.ServiceItemClickListener
import com.valratix.gharpar.interfaces.WindowStateListener
import com.valratix.gharpar.models.OrderService
import com.valratix.gharpar.models.Service
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.HomeActivity
import java.util.Locale

/**
 * The context must be a HomeActivity, since binding and cart edits cast it to reach
 * orderServiceList; any other Context throws ClassCastException on the first bind.
 */
class ServiceDetailsAdapter(
    private val context: Context,
    private val services: List<Service>,
    private val categoryTitle: String?,
    private val dataUpdateListener: DataUpdateListener
) : RecyclerView.Adapter<ServiceDetailsAdapter.ServiceDetailsViewHolder>(),
    ServiceItemClickListener,
    WindowStateListener {

    /**
     * True while an add-on dialog is open, set through isWindowOpen; both the add-on link and the
     * checkbox skip opening another dialog while it is set.
     */
    var isAdOnDialog : Boolean = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceDetailsViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_service_details_recycler, parent, false)
        return ServiceDetailsViewHolder(view)
    }

    override fun getItemCount(): Int = services.size

    /**
     * The checked state, the highlight and the hidden strike-through price are only ever switched
     * one way here and never reset; getItemViewType keeps each holder tied to one position, so a
     * holder is never rebound to a different row.
     */
    override fun onBindViewHolder(holder: ServiceDetailsViewHolder, position: Int) {
            holder.tvServiceName.text = services[position].service_title
            holder.tvPrice.text = "Rs. ${services[position].service_price.toInt()}"
            // service_addons must be non-null here, because the !! throws for a null list; an
            // empty list just skips the add-on link setup.
            val addons = services[position].service_addons!!

            if (addons.isNotEmpty()) {
                holder.tvAddOns.visibility = View.VISIBLE

                // The adapter passes itself for three listener parameters, so whichever of its
                // listener roles the dialog uses comes back to this class.
                holder.tvAddOns.setOnClickListener {
                    if (!isAdOnDialog) {
                        AppUtils.showAddOnDialog(
                            context,
                            services[position].service_addons!!,
                            services[position].id,
                            dataUpdateListener,
                            this,
                            this,
                            false,
                            this,
                            position
                        )
                    }
                }

            }

        // Restores the checkbox from the cart: a row is checked when orderServiceList holds an
        // entry with the same service id, and a null service_id never matches.
        for (item in (context as HomeActivity).orderServiceList) {
            if (item.service_id != null && item.service_id == services[position].id) {
                holder.cbItemAdded.isChecked = true
                break
            }
        }

            // Deal services show discount_price as the main price and the original service_price
            // struck through, e.g. 1200 and 1500 give "Rs. 1200" next to a struck "Rs. 1500".
            if (services[position].is_deal == true) {
                //showing discounted price
                holder.tvPrice.text = "Rs. ${services[position].discount_price.toInt()}"

                //showing actual price
                holder.tvActualPrice.text = "Rs. ${services[position].service_price.toInt()}"
                holder.tvActualPrice.paintFlags = holder.tvActualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // items shown inside the deals category itself are not highlighted
                if (categoryTitle?.lowercase(Locale.getDefault()) == "deal" || categoryTitle?.lowercase(Locale.getDefault()) == "deals") {
                } else {
                    // Outside a category titled deal or deals in any letter case, deal rows get
                    // the light orange background and the sale badge.
                    holder.clService.setBackgroundColor(ContextCompat.getColor(context, R.color.colorOrangeAlphaLight))
                    holder.imSale.visibility = View.VISIBLE
                }
            } else {
                // Non-deal rows hide the second price entirely.
                holder.tvActualPrice.visibility = View.GONE
            }

        // Registered after the restore above; even if an earlier listener on a reused holder
        // fires, addService skips services already in the cart.
        holder.cbItemAdded.setOnCheckedChangeListener { _ , isChecked ->
            if (isChecked) {
                Log.d("service_category_title", services[position].service_category_title.lowercase(Locale.ROOT))
                // Massage services are not added on check; they only open the add-on dialog with
                // the massage flag set, and the cart refresh below is skipped for them too.
                val isMassageService = services[position].service_category_title.lowercase(Locale.ROOT) == "massage"
                if (!isMassageService) {
                    addService(position , false)
                        }
                        if (services[position].service_addons!!.isNotEmpty()) {
                    if (!isAdOnDialog) {
                        AppUtils.showAddOnDialog(
                            context,
                            services[position].service_addons!!,
                            services[position].id,
                            dataUpdateListener,
                            this,
                            this,
                            isMassageService,
                            this,
                            position
                        )
                    }
                }

                if (!isMassageService){
                    dataUpdateListener.onUpdateData()
                }
            } else {
                // Unchecking removes the service and refreshes the cart through removeService.
                removeService(position)
            }

        }
    }

    /**
     * Removes the first cart entry for this row's service and logs the removal. The loop breaks
     * right after remove, so it never iterates the modified list again, which would throw
     * ConcurrentModificationException. The listener is told even when no entry matched.
     */
    fun removeService(position: Int) {
        for (item in (context as HomeActivity).orderServiceList) {
            if (item.service_id != null && item.service_id == services[position].id) {
                logRemoveFromCartEvent(services[position])
                (context as HomeActivity).orderServiceList.remove(item)
                break
            }
        }

        dataUpdateListener.onUpdateData()
    }
    /**
     * Adds a single-unit OrderService for this row unless the cart already has one with the same
     * id, so repeated checks never duplicate an entry; the category title comes from the adapter,
     * not the service. The listener is notified here only when addServiceToCart is true, so
     * callers passing false handle refreshing themselves.
     */
    fun addService(position: Int , addServiceToCart : Boolean) {
        val orderService = OrderService()
        try {
            val existingOrderService =
                (context as HomeActivity).orderServiceList.find { it.service_id == services[position].id }
            if (existingOrderService == null) {
                logAddToCartEvent(services[position])
                orderService.service_id = services[position].id
                orderService.unit_count = 1
                orderService.service_title = services[position].service_title
                orderService.service_category_title = categoryTitle
                orderService.unit_price = services[position].service_price
                orderService.service = services[position]
                (context as HomeActivity).orderServiceList.add(orderService)
                if (addServiceToCart) {
                    dataUpdateListener.onUpdateData()
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView only recycles a holder back into the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position;
    }

    class ServiceDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cbItemAdded: CheckBox = itemView.findViewById(R.id.cbItemAdded)
        val tvServiceName: TextView = itemView.findViewById(R.id.tvServiceName)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvAddOns:TextView = itemView.findViewById(R.id.tvAddOns)
        val tvActualPrice: TextView = itemView.findViewById(R.id.tvActualPrice)
        val clService: ConstraintLayout = itemView.findViewById(R.id.clService)
        val imSale:ImageView = itemView.findViewById(R.id.imSale)
    }

    /**
     * Receives a service id as an Int, finds that service's row, and adds it to the cart without
     * notifying the listener; notifyItemChanged then rebinds the row so its checkbox turns on from
     * the cart.
     */
    override fun itemSelected(service: Any) {
        val serviceId = service as Int
        val serviceItem = services.firstOrNull { it.id == serviceId}
        val serviceIndex = services.indexOf(serviceItem)
        addService(serviceIndex,false)
        notifyItemChanged(serviceIndex)
    }


    override fun itemDeselected(service: Any) {
        TODO("Not yet implemented")
    }

    /**
     * Records whether the add-on dialog is open, so binding does not stack a second one.
     */
    override fun isWindowOpen(isOpen: Boolean) {
        this.isAdOnDialog = isOpen
    }

    /**
     * Logs the add under Firebase's ADD_TO_CART event name to both Firebase Analytics and the
     * Facebook SDK logger, with the same five string parameters; a null title is sent as an empty
     * string.
     */
    private fun logAddToCartEvent(service: Service) {
        val firebaseAnalytics = AppUtils.firebaseAnalytics
        val builder = ParametersBuilder().apply {
            param("service_id", service.id.toString())
            param("service_title", service.service_title ?: "")
            param("service_price", service.service_price.toString())
            param("service_is_addon", service.is_addon.toString())
            param("service_is_deal", service.is_deal.toString())
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, builder.bundle)
        val fbBundle = Bundle().apply {
            putString("service_id", service.id.toString())
            putString("service_title", service.service_title ?: "")
            putString("service_price", service.service_price.toString())
            putString("service_is_addon", service.is_addon.toString())
            putString("service_is_deal", service.is_deal.toString())
        }
        AppUtils.facebooksdk(context).logEvent(FirebaseAnalytics.Event.ADD_TO_CART, fbBundle)

    }

    /**
     * Mirrors logAddToCartEvent for removals, using the REMOVE_FROM_CART event name for both
     * loggers.
     */
    private fun logRemoveFromCartEvent(service: Service) {
        val firebaseAnalytics = AppUtils.firebaseAnalytics
        val builder = ParametersBuilder().apply {
            param("service_id", service.id.toString())
            param("service_title", service.service_title ?: "")
            param("service_price", service.service_price.toString())
            param("service_is_addon", service.is_addon.toString())
            param("service_is_deal", service.is_deal.toString())
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, builder.bundle)
        val fbBundle = Bundle().apply {
            putString("service_id", service.id.toString())
            putString("service_title", service.service_title ?: "")
            putString("service_price", service.service_price.toString())
            putString("service_is_addon", service.is_addon.toString())
            putString("service_is_deal", service.is_deal.toString())
        }
        AppUtils.facebooksdk(context).logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, fbBundle)

    }

}
