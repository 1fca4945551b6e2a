/*
 * Lists the categories of an EcommerceCategory as tappable chips and highlights at most one.
 * selectedPosition holds the highlighted index, where -1 or any index out of range means none;
 * onBindViewHolder reads it and each chip's click handler rewrites it. After a click the whole
 * list is rebound so the old chip loses its highlight, and the listener receives the tapped
 * category's id.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.OnCategoryClickListener
import com.valratix.gharpar.models.EcommerceCategory

class EcommerceCategoryRecyclerAdapter(
    val context: Context,
    val ecommerceProduct : EcommerceCategory,
    val onCategoryClickListener: OnCategoryClickListener,
    var selectedPosition: Int,

    ) : RecyclerView.Adapter<EcommerceCategoryRecyclerAdapter.CategoryViewHolder>() {
    class CategoryViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val cardView = view.findViewById<CardView>(R.id.item_rv_type)
        val name = view.findViewById<TextView>(R.id.type_name)
        val constraint = view.findViewById<ConstraintLayout>(R.id.cl_text)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_rv_types_ecommerce, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {

        // Colors are set in both branches because recycled holders keep the previous row's
        // styling.
        if (selectedPosition==position) {
            Log.d("position1", "${selectedPosition}")
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            holder.constraint.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_eight_dp_radius_black))
        } else {
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.selected_ecommerce_type))
            holder.constraint.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_eight_dp_radius_grey))

        }
        holder.name.text=ecommerceProduct.product_categories[position].category_title

        holder.cardView.setOnClickListener {
            // Clicking the selected category again clears the selection
            selectedPosition =
                if (position == selectedPosition) -1 else position
            // Rebinding every row lets the previously selected chip return to grey; otherwise only
            // this row would change.
            notifyDataSetChanged()
               // The id is sent both on selecting and on clearing, so the listener is not told
               // which of the two happened.
               onCategoryClickListener.onItemClicked(ecommerceProduct.product_categories[position].id)

        }
    }

    override fun getItemCount(): Int {
        return ecommerceProduct.product_categories.size
    }
}
