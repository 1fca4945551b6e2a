package com.valratix.gharpar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valratix.gharpar.databinding.ItemSelectCityBinding
import com.valratix.gharpar.interfaces.ItemClickListener
import com.valratix.gharpar.models.CityModel
import com.valratix.gharpar.views.activities.HomeActivity

/**
 * The city choice of the welcome dialogs ("select your city"): one city can be ticked. The ticked
 * city becomes the user's city (in place of a device location) and is passed to the listener, so
 * that the dialog's button ("set_selected_city") can go on.
 */
class CitiesRecyclerAdapter(
    val context: Context,
    private val cities: List<CityModel>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<CitiesRecyclerAdapter.CityViewHolder>() {

    /**
     * Starts at the user's current city; -1 (no city yet, or not in the list) means nothing is
     * ticked until a tap.
     */
    private var selectedIndex = cities.indexOfFirst {
        it.id.toString() == (context as HomeActivity).appUser.cityId
    }

    class CityViewHolder(val binding: ItemSelectCityBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        return CityViewHolder(ItemSelectCityBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = cities.size

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        holder.binding.cityTextView.text = cities[position].city_name
        holder.binding.citiesCheckBox.isChecked = position == selectedIndex
        // Both the row and the checkbox select; a checkbox tap then redraws every box from
        // selectedIndex, so only one stays ticked.
        holder.binding.constraintLayoutCity.setOnClickListener { selectCity(position) }
        holder.binding.citiesCheckBox.setOnClickListener { selectCity(position) }
    }

    private fun selectCity(position: Int) {
        selectedIndex = position
        notifyDataSetChanged()
        val city = cities[position]
        (context as HomeActivity).makeUserCity(city)
        listener.itemClicked(city)
    }
}

/** Makes [city] the stored user's city, in place of a device location. */
internal fun HomeActivity.makeUserCity(city: CityModel) {
    // The coordinates are cleared so no earlier device location stays stored beside the chosen
    // city.
    appUser = appUser.apply {
        cityId = city.id.toString()
        cityName = city.city_name
        latitude = null
        longitude = null
    }
}
