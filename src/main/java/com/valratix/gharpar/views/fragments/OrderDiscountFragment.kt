/*
 * Shows the order-placed screen after checkout: it sets the title, prints the order id and shows
 * the applied coupon's discount, all read from the hosting HomeActivity, then has that activity
 * clear the cart. Every read casts context to HomeActivity, so the fragment works only inside that
 * activity. From here the user either continues to GetDiscountFragment or skips to HomeFragment,
 * and addToBackStack reports false.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.BaseFragmentListener
import com.valratix.gharpar.views.activities.BaseActivity
import com.valratix.gharpar.views.activities.HomeActivity

class OrderDiscountFragment : BaseFragment(), View.OnClickListener {

    companion object{
        fun orderDiscountFragment() : OrderDiscountFragment{
            return OrderDiscountFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.backImageView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvFragmentName).text = getString(R.string.order_placed_text)
        registerClicks()
        // The order id is appended right after the label string with no separator, so any spacing
        // has to come from the string resource.
        requireView().findViewById<TextView>(R.id.tvOrderId).text = getString(R.string.your_order_id_text) + (context as HomeActivity).orderModel.custom_order_id
        // The order id and coupon details are read here, before clearCart runs on the next line.
        updateUIForAppliedCoupon((context as HomeActivity).isCouponApplied)
        (context as HomeActivity).clearCart()
    }

    private fun registerClicks(){
        requireView().findViewById<Button>(R.id.btnContinue).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvSkip).setOnClickListener(this)
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_order_discount
    }

    override fun getFragmentName(): String {
        return "Order Discount Fragment"
    }

    override fun addToBackStack(): Boolean {
        return false
    }

    /**
     * Continue passes true and Skip passes false as the last changeFragment argument. Both target
     * containerMainFragment and pass this fragment's name.
     */
    override fun onClick(v: View?) {
        if(v != null){
            when(v.id){
                R.id.btnContinue -> {
                    (requireActivity() as BaseActivity).changeFragment(GetDiscountFragment.getDiscountFragment(),this.getFragmentName(),R.id.containerMainFragment,true)
                }
                R.id.tvSkip -> {
                    (requireActivity() as BaseActivity).changeFragment(HomeFragment(),this.getFragmentName(),R.id.containerMainFragment,false)
                }
            }
        }
    }

    override fun onBackPressed() {

    }

    override fun receiveExtras(arguments: Bundle?) {

    }

    override fun setBaseFragmentListener(baseFragmentListener: BaseFragmentListener?) {

    }

    /**
     * coupon is always read, but it is dereferenced only in the true branch, where !! throws if it
     * is null. ivDiscount ends up INVISIBLE on both paths. INVISIBLE, unlike GONE, keeps each
     * hidden view's space in the layout.
     */
    private fun updateUIForAppliedCoupon(isCouponApplied : Boolean){
        val coupon = (context as HomeActivity).coupoun
        if (isCouponApplied){
            requireView().findViewById<ImageView>(R.id.ivDiscount).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.bgCouponDiscount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDiscountType).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvRsLabel).visibility = View.VISIBLE

            // Any discountType that contains the substring "percentage" takes the percent path,
            // which hides the currency label and recentres the value.
            if (coupon!!.discountType.contains("percentage")){
                requireView().findViewById<TextView>(R.id.tvRsLabel).visibility = View.INVISIBLE
                // toInt truncates, so a discount of 12.5 shows as "12%".
                requireView().findViewById<TextView>(R.id.tvCouponDiscount).text = "${coupon.discount.toInt()}%"
                val layoutParams = requireView().findViewById<TextView>(R.id.tvCouponDiscount).layoutParams as ConstraintLayout.LayoutParams
                // A horizontal bias of 0.5 centres the text between its horizontal constraints.
                // requestLayout is needed because changing the params object alone does not start
                // a new layout pass.
                layoutParams.horizontalBias = 0.5f
                requireView().findViewById<TextView>(R.id.tvCouponDiscount).requestLayout()
            }else{
                // Fixed amounts show the currency label beside the whole-number value, so 150.0
                // becomes "150".
                requireView().findViewById<TextView>(R.id.tvRsLabel).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCouponDiscount).text = "${coupon.discount.toInt()}"
            }
        }else{
            requireView().findViewById<ImageView>(R.id.ivDiscount).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.bgCouponDiscount).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvDiscountType).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvCouponDiscount).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tvRsLabel).visibility = View.INVISIBLE
        }
    }

}
