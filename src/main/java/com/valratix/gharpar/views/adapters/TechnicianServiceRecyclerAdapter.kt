/*
 * Shows a checklist of services with title and price. The checked state of each row is kept in
 * selectedPositions rather than in the views, so a recycled row shows the correct state for its
 * new position. Binding first removes the old checkbox listener, then restores the checked state
 * for the position, then attaches a listener that updates the set.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valratix.gharpar.R
import com.valratix.gharpar.responses.Service

class TechnicianServiceRecyclerAdapter(private val context: Context, private val services: List<Service>) :
    RecyclerView.Adapter<TechnicianServiceRecyclerAdapter.TechnicianServiceViewHolder>() {

    /**
     * Positions of the checked rows; the set starts empty, so every box begins unchecked.
     */
    private val selectedPositions = mutableSetOf<Int>()

    class TechnicianServiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val servicename: TextView = view.findViewById(R.id.technician_service_name)
        val service_price: TextView = view.findViewById(R.id.technician_service_price)
        val addItem: CheckBox = view.findViewById(R.id.cbItemAdded)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TechnicianServiceViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_technician_service_recycler, parent, false)
        return TechnicianServiceViewHolder(itemView)

    }

    override fun onBindViewHolder(holder: TechnicianServiceViewHolder, position: Int) {
        holder.servicename.text = services[position].serviceTitle
        holder.service_price.text = "Rs. ${services[position].price}"
        // Removing the listener first stops the assignment below from firing the previous
        // binding's listener and changing the set for the wrong position.
        holder.addItem.setOnCheckedChangeListener(null)
        holder.addItem.isChecked = position in selectedPositions
        holder.addItem.setOnCheckedChangeListener { _, isChecked ->
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                if (isChecked) selectedPositions.add(pos) else selectedPositions.remove(pos)
            }
        }
    }

    override fun getItemCount(): Int = services.size


}
