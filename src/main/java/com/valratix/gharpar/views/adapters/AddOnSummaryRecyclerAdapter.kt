/*
 * Lists an order's service add-ons, one row each, showing quantity, title and line total. Every
 * row is bound by position straight from order_service_addons. Item id and view type both equal
 * the position, so each row gets its own view type and holders are not shared between positions.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valratix.gharpar.R
import com.valratix.gharpar.models.OrderServiceAddon

class AddOnSummaryRecyclerAdapter(
    val context: Context,
    var order_service_addons: List<OrderServiceAddon>
) : RecyclerView.Adapter<AddOnSummaryRecyclerAdapter.AddOnSummaryViewHolder>() {

    /**
     * Holds the list passed at construction; binding reads order_service_addons, so reassigning
     * that var changes the rows but not this field.
     */
    val order = order_service_addons

    class AddOnSummaryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvSubServiceCounter = view.findViewById<TextView>(R.id.tvSubServiceCounter)
        val tvSubServiceName = view.findViewById<TextView>(R.id.tvSubServiceName)
        val tvSubServicePrice = view.findViewById<TextView>(R.id.tvSubServicePrice)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddOnSummaryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_addon_summary, parent, false)
        return AddOnSummaryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return order_service_addons.size;
    }


    override fun onBindViewHolder(holder: AddOnSummaryViewHolder, position: Int) {
        holder.tvSubServiceCounter.setText("x"+order_service_addons.get(position).unit_count)
        // Uses service_title when the add-on has no title of its own.
        holder.tvSubServiceName.setText(order_service_addons.get(position).service_addon_title?.capitalize() ?: order_service_addons.get(position).service_title?.capitalize())
        // unit_price is converted with toInt before it is multiplied by unit_count, e.g. 3 units
        // at 250 show "Rs. 750".
        holder.tvSubServicePrice.setText("Rs. ${order_service_addons.get(position).unit_count * order_service_addons.get(position).unit_price.toInt()}")
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

}
