/*
 * Supplies intro pages to a slider through SliderViewAdapter, one page per IntroModel. Each page
 * shows a Lottie animation and a description text. onCreateViewHolder inflates the page layout,
 * and IntroSliderViewHolder caches its two views. onBindViewHolder loads and starts the animation
 * for the bound position.
 */
package com.valratix.gharpar.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.valratix.gharpar.R
import com.valratix.gharpar.models.IntroModel
import com.smarteist.autoimageslider.SliderViewAdapter

class IntroViewPagerAdapter(var mContext: Context, var introList: List<IntroModel>) :
    SliderViewAdapter<IntroViewPagerAdapter.IntroSliderViewHolder?>() {


    override fun onCreateViewHolder(parent: ViewGroup?): IntroSliderViewHolder {
        val inflate: View = LayoutInflater.from(mContext)
            .inflate(R.layout.item_intro_view_pager, parent, false)
        return IntroSliderViewHolder(inflate)
    }

    override fun getCount(): Int {
        return introList.size
    }

    override fun onBindViewHolder(viewHolder: IntroSliderViewHolder?, position: Int) {
        // The safe calls skip binding when the holder is null. The animation is started on every
        // bind, so a page plays it again each time it is rebound.
        viewHolder?.introLottieView?.setAnimation(introList[position].lottieFileName)
        viewHolder?.introLottieView?.playAnimation()
        viewHolder?.introTextView?.text = introList[position].description
    }


    class IntroSliderViewHolder(view: View) : ViewHolder(view) {
        val introLottieView: LottieAnimationView =
            view.findViewById(R.id.introLottieAnimationView)
        val introTextView: TextView =
            view.findViewById(R.id.introTextView)
    }
}
