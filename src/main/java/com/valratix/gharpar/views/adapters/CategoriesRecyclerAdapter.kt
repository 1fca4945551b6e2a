/*
 * Shows service categories as tappable tiles, each with an SVG icon tinted orange and a
 * capitalized title. The list can be swapped with updateItem or emptied with clearData, and both
 * redraw every row. Taps are passed to itemClickListener with the bound position, after an
 * adapter-wide time check that drops taps arriving too soon after the last accepted one.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.ItemClickListener
import com.valratix.gharpar.models.ServiceCategoriesModel
import java.util.Locale

class CategoriesRecyclerAdapter(
    var context: Context,
    private var categoriesList: List<ServiceCategoriesModel>,
    private var itemClickListener: ItemClickListener)
    : RecyclerView.Adapter<CategoriesRecyclerAdapter.CategoriesViewHolder>() {

    /**
     * This starts at construction time and is shared by all rows. A tap within clickInterval of
     * the adapter's creation, or of any accepted tap on any tile, is dropped.
     */
    private  var lastClickTime: Long = System.currentTimeMillis()
    private var clickInterval: Long = 400 // Minimum time interval between clicks in milliseconds

    class CategoriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val categoryImageView: AppCompatImageView = view.findViewById(R.id.categoriesItemImageView)
        val categoryNameTextView: TextView = view.findViewById(R.id.categoryNameTextView)
        val categoryConstraintLayout: ConstraintLayout = view.findViewById(R.id.categoryConstraintLayout)

    }


    /**
     * Each position gets its own view type, so a holder is only reused for a row at the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesViewHolder {
        val itemView = LayoutInflater.from(context).inflate(
            R.layout.item_categories_recycler_layout,
            parent,
            false
        )
        return CategoriesViewHolder(itemView)
    }

    fun updateItem(list: List<ServiceCategoriesModel>) {
        this.categoriesList = list
        notifyDataSetChanged()
    }

    /**
     * Empties the current list object in place instead of replacing it, so the list the caller
     * passed in is cleared too. The cast only succeeds if that list is mutable at runtime.
     */
    fun clearData(){
        (categoriesList as MutableList).clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return categoriesList.size
    }

    override fun onBindViewHolder(holder: CategoriesViewHolder, position: Int) {

        // A failed icon load is only printed, so the tile still gets its tint, title and click
        // handler.
        try {
            GlideToVectorYou.init()
                .with(context)
                .load(Uri.parse(categoriesList[position].category_svg_icon), holder.categoryImageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // SRC_IN replaces the icon's own colors with orange but keeps its shape.
        holder.categoryImageView.setColorFilter(
            ContextCompat.getColor(context, R.color.colorOrange),
            PorterDuff.Mode.SRC_IN
        )
        // A null or empty title leaves the text view as it was.
        categoriesList[position].service_category_title?.apply {
            if (isNotEmpty()){
                holder.categoryNameTextView.text = this.capitalize(Locale.ROOT)
            }
        }

        holder.categoryConstraintLayout.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastClickTime

            // With the 400 ms interval, a tap 300 ms after the last accepted one is ignored and
            // does not reset the timer. A tap at 450 ms is passed on and becomes the new reference
            // time.
            if (timeDiff < clickInterval) {
                // Ignore this click event
                return@setOnClickListener
            }

            lastClickTime = currentTime
            // The position passed on is the one captured at bind time, not the holder's current
            // adapter position.
            itemClickListener.itemClicked(2, position)
        }
    }
}
