/*
 * Shows a user's saved addresses as selectable cards for e-commerce checkout, with an add-address
 * card and a delete dialog. The hosting context has to be a HomeActivity, which is also a
 * BaseActivity, because binding and click handling cast it to read callingFragment, orderModel and
 * appUser, and to switch fragments. When a row is bound, it may select its address from the
 * order's chosen address or the user's default address, and it reports that address to the
 * AddressClickListener. The selectedIndex field is shared between binding, clicks and deletion.
 * Deletion removes the item from the shared addresses list and writes that list back into the
 * activity's user objects.
 */
package com.valratix.gharpar.views.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.AddressAPIRequest
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.AddressClickListener
import com.valratix.gharpar.models.AddressModel
import com.valratix.gharpar.receivers.ConnectivityReceiver
import com.valratix.gharpar.request.AddressRequest
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity
import com.valratix.gharpar.views.fragments.AddressFragment
import com.valratix.gharpar.views.fragments.EcommerceOrderSummaryFragment

class EcommerceAddressRecyclerAdapter(
    val context: Context,
    internal val addresses: MutableList<AddressModel>,
    internal val listener: AddressClickListener,
    private val canAddNewAddress: Boolean,
    private val canDeleteAddress: Boolean
):RecyclerView.Adapter<EcommerceAddressRecyclerAdapter.AddressViewHolder>(){

    /**
     * One request helper per adapter, reused for every delete made from its dialogs.
     */
    private val addressAPIRequest:AddressAPIRequest = AddressAPIRequest()
    /**
     * Adapter position of the highlighted address, or -1 when nothing is selected. Binding and
     * taps can change it.
     */
    internal var selectedIndex = -1

    /**
     * Holds the views of one item_ecommerce_address row, looked up once when the holder is
     * created.
     */
    class AddressViewHolder(val view: View): RecyclerView.ViewHolder(view){
        val locationImage: CardView = view.findViewById(R.id.clLocationSymbol)
        val addressTitle: TextView = view.findViewById(R.id.deliver_text)
        val addressValue:TextView = view.findViewById(R.id.tvAddress)
        val addAddressImage: ImageView = view.findViewById(R.id.add_address)
        val addAddressTitle: TextView = view.findViewById(R.id.add_address_title)
        val clAddress: ConstraintLayout = view.findViewById(R.id.root)
        val deleteAddress:ImageView = view.findViewById(R.id.ivEdit)
        val selectedAddress: ImageView = view.findViewById(R.id.ivSelectedTick)
        val parentRoot: CardView = view.findViewById(R.id.parentRoot)
        val tvAddAddress: TextView = view.findViewById(R.id.tvAddAddress)
        val ivAddAddress: ImageView = view.findViewById(R.id.ivAddAddress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_ecommerce_address, parent, false)
        return AddressViewHolder(view)
    }

    // A single placeholder item is shown when there is nothing to list yet
    override fun getItemCount(): Int {
        return if(addresses.size == 0 && canAddNewAddress || addresses.size == 1 && AppUtils.isGuestUser()) 1 else addresses.size
    }

    /**
     * A distinct view type per position means a holder built for one position is never reused for
     * another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Binding sets visibility, text, preselection, click handlers and highlight for one row. It
     * can also call the listener and change the selection state of models.
     */
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {

        if(canDeleteAddress){
            holder.deleteAddress.visibility = View.VISIBLE
        }else{
            holder.deleteAddress.visibility = View.GONE
        }

        // The add-address text and icon appear only on the first row.
        if (position == 0){
            holder.tvAddAddress.visibility = View.VISIBLE
            holder.ivAddAddress.visibility = View.VISIBLE
        }else{
            holder.tvAddAddress.visibility = View.GONE
            holder.ivAddAddress.visibility = View.GONE
        }

        // Empty list with adding allowed: the single row becomes a dashed add-address card with
        // all address details hidden.
        if((addresses.size == 0 && canAddNewAddress)) {
            holder.parentRoot.background = ContextCompat.getDrawable(context, R.drawable.bg_ecommerce_dashed_address)
            holder.deleteAddress.visibility = View.GONE
            holder.addressTitle.visibility = View.GONE
            holder.addressValue.visibility = View.GONE
            holder.addAddressImage.visibility = View.VISIBLE
            holder.addAddressTitle.visibility = View.VISIBLE
            holder.locationImage.visibility = View.GONE
            holder.selectedAddress.visibility = View.GONE
        }
        else if (addresses.size > 0){
            // When address_1 is missing, the text is just "area, city."; otherwise address_1 is
            // placed first.
            if(addresses[position].address_1.isNullOrEmpty()){
                holder.addressValue.text = "${addresses[position].area?.area}, ${addresses[position].city?.city_name}."
            }else {
                holder.addressValue.text = "${addresses[position].address_1}, ${addresses[position].area?.area}, ${addresses[position].city?.city_name}."
            }
        }


        // This skips the placeholder row. There, position 0 equals an empty list's size and there
        // is no model to read.
        if(position < addresses.size) {

            // Preselection runs only when the list is opened from the order summary screen. The
            // order's saved address_id is matched first. Only if it is null does the user's
            // address count, and then only if that entry is also flagged as the default.
            if ( (context as HomeActivity).callingFragment == EcommerceOrderSummaryFragment.ecommerceOrderSummaryFragment().fragmentName) {
                if((context as HomeActivity).orderModel.address_id != null && (context).orderModel.address_id == addresses[position].id) {
                    selectedIndex = position
                    addresses[position].isSelected = true
                    listener.itemClicked(addresses[position])
                }else if ((context).orderModel.address_id == null && (context).appUser.address != null){

                    if((context).appUser.address!!.id == addresses[position].id && addresses[position].is_default){
                        selectedIndex = position
                        addresses[position].isSelected = true
                        listener.itemClicked(addresses[position])
                    }
                }
            }


            // A second match on the user's default address. It also requires the order summary
            // screen and canAddNewAddress. It can select the same row the block above already
            // selected.
            if((context as HomeActivity).appUser.address != null) {
                if ((context).appUser.address!!.id == addresses[position].id && (addresses[position].is_default) && (context).callingFragment == EcommerceOrderSummaryFragment
                        .ecommerceOrderSummaryFragment().fragmentName && canAddNewAddress) {
                    selectedIndex = position
                    addresses[position].isSelected = true
                    listener.itemClicked(addresses[position])
                }
            }
        }



        // Click handlers are attached only when adding addresses is allowed. Otherwise the rows
        // and the delete icon get no handlers from this method.
        if (canAddNewAddress) {

            holder.ivAddAddress.setOnClickListener {
                (context as BaseActivity).changeFragment(AddressFragment(), (context).callingFragment!!, R.id.containerMainFragment, true)
            }

            holder.tvAddAddress.setOnClickListener {
                (context as BaseActivity).changeFragment(AddressFragment(), (context).callingFragment!!, R.id.containerMainFragment, true)
            }


            // The position captured here is used by the dialog to remove the item after a
            // successful delete.
            holder.deleteAddress.setOnClickListener {
                showEditAddressDialog(context, addresses[position], position)
            }

            holder.clAddress.setOnClickListener {

                // position equals addresses.size only on the placeholder row. Example: an empty
                // list gives a count of 1, so position 0 == size 0 and the tap opens
                // AddressFragment.
                if (position != addresses.size) {

                    // Clears the old selection's flags, including is_default, before the tapped
                    // row takes them over.
                    if (selectedIndex > -1) {
                        addresses[selectedIndex].isSelected = false
                        addresses[selectedIndex].is_default = false
                        changeBackgroundOfSelectedItem(
                            selectedIndex,
                            position,
                            holder,
                            addresses[selectedIndex]
                        )
                    }

                    selectedIndex = position

                    addresses[position].isSelected = true
                    // selectedIndex already equals position here, so this sets the tapped address
                    // as default.
                    addresses[selectedIndex].is_default = true
                        listener.itemClicked(addresses[position])
                    // A full rebind is needed so the previously highlighted row loses its selected
                    // background.
                    notifyDataSetChanged()

                } else {
                    // Going to the add-address screen needs a network connection. Without one, an
                    // error dialog is shown instead.
                    if(ConnectivityReceiver.isNetworkConnected(context)) {
                        (context as BaseActivity).changeFragment(
                            AddressFragment(),
                            (context).callingFragment!!,
                            R.id.containerMainFragment,
                            true
                        )
                    }else{
                        AppUtils.showErrorDialog(context as Activity, context.getString(R.string.network_error_message))
                    }
                }
            }
        }

        // Final highlight pass for real rows. A model already flagged isSelected wins and moves
        // selectedIndex to this row, even when selectedIndex pointed elsewhere.
        if (addresses.size > 0 && position != addresses.size) {
            changeBackgroundOfSelectedItem(selectedIndex, position, holder, addresses[position])
            if (addresses[position].isSelected) {
                selectedIndex = position
                holder.parentRoot.background = ContextCompat.getDrawable(context, R.drawable.bg_ecommerce_selected_address)
                holder.selectedAddress.visibility = View.VISIBLE
            }
        }
    }


    /**
     * The selected look is used only when the index matches the row and the model is also flagged.
     * Any other case resets the row to the unselected background with no tick.
     */
    private fun changeBackgroundOfSelectedItem(selectedIndex: Int, position: Int, holder: AddressViewHolder, addressModel: AddressModel){
        if(selectedIndex == position && addressModel.isSelected){
            holder.parentRoot.background = ContextCompat.getDrawable(context, R.drawable.bg_ecommerce_selected_address)
            holder.selectedAddress.visibility = View.VISIBLE
        }else{
            holder.parentRoot.background = ContextCompat.getDrawable(context, R.drawable.bg_ecommerce_unselected_address)
            holder.selectedAddress.visibility = View.GONE
        }
    }

    /**
     * Bottom-anchored confirm dialog for deleting one address. On success it removes the item at
     * position and syncs the activity's user data.
     */
    private fun showEditAddressDialog(
        context: Context,
        address: AddressModel,
        position: Int
    ) {
        val builder: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(context)
        val viewInflated: View =
            (context as Activity).layoutInflater.inflate(R.layout.dialog_edit_address, null)
        builder.setView(viewInflated)
        val dialog = builder.create()
        // The dialog can be closed only with the Delete or Cancel buttons.
        dialog.setCancelable(false)
        val deleteAddress = viewInflated.findViewById<Button>(R.id.btnDelete)
        val cancel = viewInflated.findViewById<TextView>(R.id.tvCancel)

        val request = AddressRequest(address)
        deleteAddress.setOnClickListener {
            (context as HomeActivity).kProgressHud?.show()
            addressAPIRequest.deleteAddress(
                context,
                object : APIResponseListener {
                    override fun onAPIErrorResponse(requestId: Int) {
                        (context as HomeActivity).kProgressHud?.dismiss()

                    }

                    override fun onAPIErrorResponse(requestId: Int, message: String) {
                    }

                    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
                        (context as HomeActivity).kProgressHud?.dismiss()
                        // Only a response with request id 22 updates the list. Any other id only
                        // dismisses the progress indicator.
                        if (requestId == 22) {

                            // The selection is reset because removing an item shifts the positions
                            // after it.
                            selectedIndex = -1
                            // The removed model is kept so it can later be compared with the
                            // user's current address.
                            val address = addresses[position]
                            addresses.removeAt(position)
                            // Passes the shortened list to the listener under the code 1.
                            listener.itemClicked(1, addresses)
                            // From the order summary, the pending user object also gets the new
                            // list, and its address is cleared if it was the one deleted.
                            if((context as HomeActivity).callingFragment== EcommerceOrderSummaryFragment.ecommerceOrderSummaryFragment().fragmentName) {
                                val appUser =  (context as HomeActivity).updateUser
                                appUser!!.addresses = addresses
                                if(appUser.address == address){
                                    appUser.address = null
                                }
                            }
                            val appUser = (context as HomeActivity).appUser
                            // Clearing happens only when appUser holds a different list object. If
                            // it held this same list, clear() would also empty the adapter's data.
                            if (appUser.addresses !== addresses) {
                                appUser.addresses.clear()
                            }
                            appUser.addresses = addresses
                            if(appUser.address == address){
                                appUser.address = null
                            }
                            (context as HomeActivity).appUser = appUser
                            notifyDataSetChanged()
                        }
                    }
                },
                request
            )
            // The dialog closes as soon as the request is sent. It does not wait for the response.
            dialog.dismiss()
        }
        cancel.setOnClickListener { dialog.dismiss() }
        // The window is pinned to the bottom and made transparent, so the look comes from the
        // dialog_edit_address layout.
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

}
