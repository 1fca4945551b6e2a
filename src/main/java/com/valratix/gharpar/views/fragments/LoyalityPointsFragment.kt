/*
 * Shows the user's loyalty and referral milestones and lets them copy or share their referral
 * code. On view creation, initialize hides the host's bottom navigation, sets the toolbar title,
 * shows the progress HUD and requests milestones with this fragment as the listener. A success for
 * request id 33 caches the response and fills the profile views. copyCode and share later build
 * their messages from that cached response. Back restores the bottom navigation, and every
 * callback and handler casts the context to HomeActivity, so the fragment only works inside that
 * activity.
 */
package com.valratix.gharpar.views.fragments

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.valratix.gharpar.R
import com.valratix.gharpar.apis_request.MilestonesAPIRequest
import com.valratix.gharpar.databinding.FragmentLoyalityPointsBinding
import com.valratix.gharpar.interfaces.APIResponseListener
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.models.MilestonesResponse
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity

class LoyalityPointsFragment : BaseFragment(), View.OnClickListener, APIResponseListener {

    /**
     * Reports back only through this fragment's APIResponseListener callbacks.
     */
    private val milestonesAPIRequest = MilestonesAPIRequest()
    private var _binding: FragmentLoyalityPointsBinding? = null
    /**
     * Stays null until a successful milestones response arrives, and error callbacks leave it
     * unchanged.
     */
    private var milestonesResponse: MilestonesResponse? = null

    /**
     * Throws NullPointerException if read before onCreateView has set _binding.
     */
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        _binding = FragmentLoyalityPointsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
        // fullScroll needs a scroll-view root, and posting runs it after layout, when the content
        // height is known.
        binding.root.post { binding.root.fullScroll(View.FOCUS_DOWN) }
        registerClicks()
    }

    /**
     * Undoes the hiding done in initialize, after letting the activity perform its default back
     * handling.
     */
    override fun onBackPressed() {
        (context as BaseActivity).onSuperBackPressed()
        activity?.let { it1 ->
            AppUtils.showBottomNavigationView(
                it1,
                (context as HomeActivity).findViewById<CardView>(
                    R.id.bottomNavigationView
                )
            )
        }
    }

    private fun registerClicks() {
        binding.sharebtn.setOnClickListener(this)
        binding.copytext.setOnClickListener(this)
        requireView()!!.findViewById<ImageView>(R.id.backImageView)
            .setOnClickListener(this)
    }

    /**
     * The HUD shown here is dismissed by whichever of the three API callbacks runs.
     */
    private fun initialize() {
        activity?.let {
            AppUtils.hideBottomNavigationView(
                it,
                (context as HomeActivity).findViewById<CardView>(
                    R.id.bottomNavigationView
                )
            )
        }

        requireView().findViewById<TextView>(R.id.tvFragmentName).text =
            getString(R.string.loyalty_points)
        requireView().findViewById<TextView>(R.id.tvFragmentName).visibility =
            View.VISIBLE

        (context as HomeActivity?)!!.kProgressHud?.show()
        milestonesAPIRequest.getMilestones(requireContext(), this)
    }

    /**
     * The counts render as fractions, so referredCompletedOrdersCount 2 and referredOrdersCount 3
     * give a counter of "2/3".
     */
    private fun setMilestoneProperties(milestonesResponse: MilestonesResponse?) {

        // Cached so that copyCode and share can read the membership code later.
        this.milestonesResponse = milestonesResponse

        Glide.with(requireContext())
            .load(milestonesResponse?.user?.profilePhotoUrl)
            .placeholder(R.drawable.ic_profile_image_placeholder)
            .into(binding.profileImage)
        binding.name.text =
            "Hello, " + milestonesResponse?.user?.firstName + " " + milestonesResponse?.user
                ?.lastName
        binding.refferalCode.text = milestonesResponse?.user?.membershipCode.toString()
        binding.userCount.text = milestonesResponse?.user?.referredUsersCount.toString()
        binding.orderCount.text =
            "${milestonesResponse?.user?.referredOrdersCount}/${milestonesResponse?.user?.referredUsersCount}"
        binding.counter.text =
            "${milestonesResponse?.user?.referredCompletedOrdersCount}/${milestonesResponse?.user?.referredOrdersCount}"
    }

    /**
     * Each clickable id maps to one of three handlers: back, share or copy.
     */
    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                R.id.backImageView -> onBackPressed()

                R.id.sharebtn,
                R.id.shareImg,
                R.id.share -> share()

                R.id.copyimage,
                R.id.copytext -> copyCode()

            }
        }
    }

    /**
     * Copies the same referral message that share sends, as a plain-text clip labelled "text",
     * then confirms with a toast.
     */
    private fun copyCode() {
        val clipboard = ContextCompat.getSystemService(
            requireContext(),
            ClipboardManager::class.java
        ) as ClipboardManager
        val clip = ClipData.newPlainText(
            "text",
            "Hi,\n\n To get 18% discount on your first order from HomeGlow Beauty Services please use my referral code \"" + milestonesResponse?.user
                ?.membershipCode + "\"" + "\n\nPlace your order now! \napp.homeglow.example"
        )
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), "Code Copied", Toast.LENGTH_SHORT).show()
    }

    /**
     * The chooser starts only when a membership code is present, and the HUD is dismissed as soon
     * as startActivity returns, not when sharing finishes.
     */
    private fun share() {
        (context as HomeActivity?)!!.kProgressHud?.show()
        if (milestonesResponse?.user?.membershipCode != null) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "HomeGlow Referral Code")
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Hi,\n\n" + "To get 18% discount on your first order from HomeGlow Beauty Services please use my referral code \"" + milestonesResponse?.user
                    ?.membershipCode + "\"" + "\n\nPlace your order now! \napp.homeglow.example"
            )
            startActivity(Intent.createChooser(shareIntent, "HomeGlow"))
        }
        (context as HomeActivity?)!!.kProgressHud?.dismiss()
    }


    /**
     * Dismisses the HUD first, then routes by requestId, and only id 33 is handled.
     */
    override fun onAPISuccessResponse(requestId: Int, modelObject: Any) {
        // The context null check runs before the cast and !!, so a detached fragment skips the
        // dismiss.
        if (context != null && (context as HomeActivity?)!!.kProgressHud != null)
            if ((context as HomeActivity?)!!.kProgressHud!!.isShowing)
                (context as HomeActivity?)!!.kProgressHud!!.dismiss()
        when (requestId) {
            // milestones request
            33 -> {
                // setMilestoneProperties calls requireContext, which throws once the fragment is
                // detached, so the update is skipped then.
                if (context != null)
                    setMilestoneProperties(modelObject as MilestonesResponse)
            }
        }
    }

    /**
     * On failure the views keep their layout defaults and milestonesResponse stays null, so share
     * does nothing.
     */
    override fun onAPIErrorResponse(requestId: Int) {
        if (context != null && (context as HomeActivity?)!!.kProgressHud != null)
            if ((context as HomeActivity?)!!.kProgressHud!!.isShowing)
                (context as HomeActivity?)!!.kProgressHud!!.dismiss()

    }

    /**
     * The error message is ignored, and only the HUD is dismissed.
     */
    override fun onAPIErrorResponse(requestId: Int, message: String) {
        if (context != null && (context as HomeActivity?)!!.kProgressHud != null)
            if ((context as HomeActivity?)!!.kProgressHud!!.isShowing)
                (context as HomeActivity?)!!.kProgressHud!!.dismiss()
    }

    override fun addToBackStack(): Boolean {
        return true
    }

    override fun receiveExtras(arguments: Bundle?) {

    }

    /**
     * Names the same layout that FragmentLoyalityPointsBinding inflates.
     */
    override fun getRootLayoutId(): Int {
        return R.layout.fragment_loyality_points
    }

    override fun getFragmentName(): String {
        return "Loyalty Points Fragment"
    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {

    }

}
