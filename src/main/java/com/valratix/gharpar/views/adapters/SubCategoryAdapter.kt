/*
 * Lists subcategories as expandable rows. Each row shows its title, and tapping its header shows
 * or hides a nested RecyclerView of that subcategory's services, backed by a
 * ServiceDetailsAdapter. onBindViewHolder sets the title and the click handler. It then calls
 * setupRecyclerView, which builds a new layout manager and nested adapter for the row, scrolled to
 * the service the hosting HomeActivity marks as selected. Whether a row is open is kept only in
 * the visibility of its holder's nested list.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.DataUpdateListener
import com.valratix.gharpar.models.Service
import com.valratix.gharpar.models.SubCategoriesModel
import com.valratix.gharpar.views.activities.HomeActivity

class SubCategoryAdapter(
    private val context: Context,
    private val subCategoriesModel: SubCategoriesModel,
    private val categoryTitle: String?,
    private val dataUpdateListener: DataUpdateListener
) : RecyclerView.Adapter<SubCategoryAdapter.SubCategoriesViewHolder>() {

    /**
     * Holds the views of one row: the clickable header layout, the title, the arrow icon and the
     * nested services list.
     */
    class SubCategoriesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rvServices: RecyclerView = view.findViewById(R.id.rvServices)
        val tvSubCategoryName: TextView = view.findViewById(R.id.tvSubCategoryName)
        val ivDropDownArrow: ImageView = view.findViewById(R.id.ivDropDownArrow)
        val clSubCategory: ConstraintLayout = view.findViewById(R.id.clSubCategory)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoriesViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_sub_category, parent, false)
        return SubCategoriesViewHolder(itemView)

    }

    override fun getItemCount(): Int {
        return subCategoriesModel.subcategories.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position is its own view type, so RecyclerView reuses a holder only for the same
     * position. A row therefore keeps the open or closed state it was left in when it is bound
     * again.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: SubCategoriesViewHolder, position: Int) {
        holder.tvSubCategoryName.text =
            subCategoriesModel.subcategories[position].service_category_title
        // The toggle reads the nested list's current visibility: GONE opens it and shows the up
        // arrow, any other value closes it. notifyDataSetChanged makes RecyclerView bind every row
        // again, which gives each row a new nested adapter, while the visibility set here stays on
        // the holder.
        holder.clSubCategory.setOnClickListener {
            if (holder.rvServices.visibility == View.GONE) {
                notifyDataSetChanged()
                holder.ivDropDownArrow.setImageResource(R.drawable.ic_keyboard_up)
                holder.rvServices.visibility = View.VISIBLE
            } else {
                notifyDataSetChanged()
                holder.ivDropDownArrow.setImageResource(R.drawable.ic_keyboard_down)
                holder.rvServices.visibility = View.GONE
            }
        }
        val services = subCategoriesModel.subcategories[position].services
        // Throws NullPointerException if the subcategory has no title, because the title is needed
        // for the nested adapter's label.
        val service_category_title =
            subCategoriesModel.subcategories[position].service_category_title!!
        setupRecyclerView(holder, services, service_category_title)

    }

    private fun setupRecyclerView(
        holder: SubCategoriesViewHolder,
        services: List<Service>,
        serviceCategoryTitle: String
    ) {
        val layoutManager = LinearLayoutManager(context)
        // Scroll to the service currently selected in the home screen, if it is in this list
        val scrollService: Service? = services.firstOrNull { it.id == (context as HomeActivity).serviceItemId }

        scrollService?.let {
            val index = services.indexOf(it)
            // Places the selected service 20 pixels below the top of the list. This is set before
            // the layout manager is attached, so the first layout already starts there.
            layoutManager.scrollToPositionWithOffset(index, 20)
        }
        holder.rvServices.layoutManager = layoutManager

        // The label has the form "<category> -> <subcategory>"; if categoryTitle is null, the text
        // "null" appears in its place.
        val servicesAdapter =
            ServiceDetailsAdapter(context, services, "$categoryTitle -> $serviceCategoryTitle", dataUpdateListener)
        holder.rvServices.adapter = servicesAdapter
    }


}
