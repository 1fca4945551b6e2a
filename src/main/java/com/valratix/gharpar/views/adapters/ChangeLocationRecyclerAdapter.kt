package com.valratix.gharpar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valratix.gharpar.databinding.ItemCityBinding
import com.valratix.gharpar.models.CityModel
import com.valratix.gharpar.models.DialogFragmentButtonProperties
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.fragments.HomeFragment

/**
 * The cities of the home screen's change-location dialog; the user's current city carries the
 * marker. Tapping a city makes it the user's city (in place of a device location) and tells
 * HomeFragment with the "set_changed_selected_city" tag, which empties the cart, reloads the home
 * data and closes the dialog.
 */
class ChangeLocationRecyclerAdapter(
    private val listener: HomeFragment,
    val context: Context,
    private val cities: MutableList<CityModel>
) : RecyclerView.Adapter<ChangeLocationRecyclerAdapter.CityViewHolder>() {

    class CityViewHolder(val binding: ItemCityBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        return CityViewHolder(ItemCityBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = cities.size

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val city = cities[position]
        holder.binding.cityTextView.text = city.city_name
        // City ids are compared as text because the user keeps cityId as the id's string; an unset
        // or unlisted id leaves every marker hidden.
        val userCityId = (context as HomeActivity).appUser.cityId
        // INVISIBLE, not GONE, so every row keeps the marker's space.
        holder.binding.markerImageView.visibility =
            if (city.id.toString() == userCityId) View.VISIBLE else View.INVISIBLE
        // No separator under the last row.
        holder.binding.viewSeparator.visibility =
            if (position == cities.size - 1) View.GONE else View.VISIBLE

        // The city is stored before HomeFragment is told, so the reload it starts already uses the
        // new city.
        holder.binding.cvCityName.setOnClickListener {
            (context as HomeActivity).makeUserCity(city)
            listener.onDialogFragmentViewClicked(
                DialogFragmentButtonProperties(holder.binding.root, "set_changed_selected_city")
            )
        }
    }
}
