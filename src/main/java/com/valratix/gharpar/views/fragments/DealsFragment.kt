package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valratix.gharpar.R
import com.valratix.gharpar.databinding.ItemDealSliderBinding
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.interfaces.ItemClickListener
import com.valratix.gharpar.models.DealsModel

/**
 * One page of the home deals slider: the deal's banner. A tap is reported to the listener
 * (HomeFragment) with click id 3 and the deal, which opens the deal category or the deal's page.
 */
class DealsFragment : BaseFragment() {

    private var _binding: ItemDealSliderBinding? = null
    val binding: ItemDealSliderBinding get() = _binding!!
    private var deal: DealsModel? = null
    /**
     * The listener is not in the arguments, so a fragment recreated by the system has none and
     * taps on its banner do nothing.
     */
    private var listener: ItemClickListener? = null

    companion object {
        /**
         * The deal travels in the arguments as JSON (DealsModel is not Parcelable); the slider position
         * is not used; the listener cannot be put in a Bundle and is held by the instance.
         */
        fun newInstance(deal: DealsModel, position: Int, listener: ItemClickListener): DealsFragment {
            val fragment = DealsFragment()
            val bundle = Bundle()
            // The deal is read back from this JSON in receiveExtras.
            bundle.putString("deal", Gson().toJson(deal))
            fragment.arguments = bundle
            fragment.listener = listener
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ItemDealSliderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The placeholder shows until the banner has loaded.
        Glide.with(requireContext())
            .load(deal?.deal_banner)
            .placeholder(R.drawable.gharpar_placeholder)
            .into(binding.sliderImageView)
        binding.sliderImageView.setOnClickListener {
            // Click id 3 tells the listener the tap came from a deal; nothing is sent while no
            // deal has been read.
            deal?.let { listener?.itemClicked(3, it) }
        }
    }

    override fun receiveExtras(arguments: Bundle?) {
        if (arguments != null) {
            // With no "deal" string Gson returns null, and the banner and click are skipped.
            deal = Gson().fromJson(arguments.getString("deal"), DealsModel::class.java)
        }
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {}

    override fun addToBackStack(): Boolean = false

    override fun getFragmentName(): String = "Deals Fragment"

    override fun getRootLayoutId(): Int = R.layout.item_deal_slider
}
