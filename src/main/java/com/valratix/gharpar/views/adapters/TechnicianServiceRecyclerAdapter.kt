package com.valratix.gharpar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valratix.gharpar.R

/**
 * Lists a technician's services, each with a price and a checkbox to select it.
 */
class TechnicianServiceRecyclerAdapter(private val context: Context) :
    RecyclerView.Adapter<TechnicianServiceRecyclerAdapter.TechnicianServiceViewHolder>() {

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
        TODO("Not yet implemented")
    }

    override fun getItemCount(): Int {
        // This also throws, so attaching the adapter to a RecyclerView fails as soon as it asks
        // for the item count.
        TODO("Not yet implemented")
    }


}
