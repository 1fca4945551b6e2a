/*
 * Shows the first-run intro screen: a four-page pager with tab dots, sign-in, sign-up and guest
 * entry points, and a floating chat button that slides in and out on its own. onCreate turns on
 * layout-change animation, wires the clicks and the chat button, and after one second starts the
 * slide loop. onResume rebuilds the page list and adapter each time the screen comes back. The two
 * slide methods feed each other, because a left slide schedules a right slide two seconds later,
 * and swipes on the button call them directly. Button clicks lead to the session screen with a
 * fragment name, or into home as a guest.
 */
package com.valratix.gharpar.views.activities

import android.animation.AnimatorSet
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.pm.PackageManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.view.View
import android.view.ViewGroup
import com.valratix.gharpar.R
import com.valratix.gharpar.models.IntroModel
import com.valratix.gharpar.utils.AppUtils
import com.valratix.gharpar.utils.OnSwipeTouchListener
import com.valratix.gharpar.views.adapters.IntroViewPagerAdapters
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IntroActivity : BaseActivity(), View.OnClickListener {

    /******************** Initializing local variables ********************/

    private val introList: MutableList<IntroModel> = arrayListOf()
    private lateinit var adapter: IntroViewPagerAdapters
    /**
     * Each of these view getters looks the view up again on every access; nothing is cached
     * between calls.
     */
    private val container: View get() = findViewById(R.id.container)
    private val chatWithUs: ConstraintLayout get() = findViewById(R.id.chatWithUs)
    private val signInButton: View get() = findViewById(R.id.signInButton)
    private val signUpButton: View get() = findViewById(R.id.signUpButton)
    private val tvGuestUser: TextView get() = findViewById(R.id.tvGuestUser)
    private val tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
    private val introViewPager: ViewPager get() = findViewById(R.id.introViewPager)

    /******************** Overridden Methods ********************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (container as ViewGroup).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        registerClicks()
        setUpChatWithUs()
        // Waits one second on the main thread without blocking it, then runs the left slide, which
        // in turn schedules the right slide.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            runSwipeLeftAnimation()
        }

    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, the list and adapter are rebuilt each time; getList
        // clears first, so the pager keeps exactly four pages.
        setUpViewPagerAdapter()
    }

    override fun getActivityName(): String {
        return "Intro Activity"
    }

    override fun getRootLayoutId(): Int {
        return R.layout.activity_intro
    }

    override fun receiveExtras(arguments: Bundle?) {
        TODO("not implemented")
    }

    private fun setUpChatWithUs() {
        // View.x is left plus translationX, so setting x to 380 pixels sets an initial
        // translationX that the slide animations later overwrite.
        chatWithUs.x = 380f
        chatWithUs.setOnTouchListener(object : OnSwipeTouchListener(this) {
            override fun onSwipeRight() {
                runSwipeRightAnimation()
            }

            override fun onSwipeLeft() {
                runSwipeLeftAnimation()
            }

            // A tap opens a chat when the app with that package is installed, and otherwise sends
            // the user to its store page.
            override fun onSingleTap() {
                if (isAppInstalled("com.whatsapp")) {
                    openWhatsAppChat()
                } else {
                    openPlayStore("com.whatsapp")
                }
            }
        })
    }

    private fun isAppInstalled(packageName: String): Boolean {
        // getApplicationInfo throws NameNotFoundException for an unknown package, so reaching the
        // next line means the package is installed.
        return try {
            packageManager.getApplicationInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun openPlayStore(packageName: String) {
        // Tries the market scheme first; if no activity handles it, the catch opens the same
        // details page over https instead.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    private fun openWhatsAppChat() {
        // Phone number including the country code (without any spaces or dashes).
        val phoneNumber = "920000000000"

        // An explicit component targets a named conversation activity inside the chat app, and the
        // number goes in as the jid extra with a fixed domain suffix.
        val whatsAppIntent = Intent(Intent.ACTION_MAIN)
        whatsAppIntent.component = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
        // stripSeparators drops spaces and dashes, so the number could also be written with
        // separators.
        whatsAppIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(phoneNumber) + "@s.whatsapp.net")
        startActivity(whatsAppIntent)
    }

    private fun runSwipeRightAnimation() {

        // Two 150 ms steps played in order: translationX goes from dimen_15 out to dimen_200, then
        // back to dimen_145, so the button overshoots before settling, 300 ms in all.
        val slideRight = ObjectAnimator.ofFloat(chatWithUs, "translationX", resources.getDimension(R.dimen.dimen_15), resources.getDimension(R.dimen.dimen_200))
            .setDuration(150)
        val pushFromRight = ObjectAnimator.ofFloat(chatWithUs, "translationX", resources.getDimension(R.dimen.dimen_200), resources.getDimension(R.dimen.dimen_145))
            .setDuration(150)

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(slideRight, pushFromRight)
        animatorSet.start()

    }

    private fun runSwipeLeftAnimation() {

        // Mirror of the right slide, from dimen_145 to dimen_0 and then to dimen_15, 150 ms each;
        // each method starts where the other ends, so alternating calls move the button without a
        // jump.
        val slideRight = ObjectAnimator.ofFloat(chatWithUs, "translationX", resources.getDimension(R.dimen.dimen_145), resources.getDimension(R.dimen.dimen_0))
            .setDuration(150)
        val pushFromRight = ObjectAnimator.ofFloat(chatWithUs, "translationX", resources.getDimension(R.dimen.dimen_0), resources.getDimension(R.dimen.dimen_15))
            .setDuration(150)

        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(slideRight, pushFromRight)
        animatorSet.start()

        // Two seconds after it starts, the button slides back; from onCreate this means a left
        // slide at about 1 s and a right slide at about 3 s.
        CoroutineScope(Dispatchers.Main).launch {
            delay(2000)
            runSwipeRightAnimation()
        }

    }

    /******************** Registering Clicks ********************/

    private fun registerClicks() {
        // All three use this activity's onClick, which dispatches on the view id.
        signInButton.setOnClickListener(this)
        signUpButton.setOnClickListener(this)
        tvGuestUser.setOnClickListener(this)
    }

    /******************** Setup View Pager ********************/

    private fun setUpViewPagerAdapter() {
        getList()
        // A new adapter is made on each call and given the shared introList that getList has just
        // refilled.
        adapter = IntroViewPagerAdapters(
            supportFragmentManager,
            introList
        )
        // The true argument lets the tabs refresh when the pager's adapter changes, which matters
        // because the adapter is set only after this call.
        tabLayout.setupWithViewPager(introViewPager, true)
        introViewPager.adapter = adapter
        introViewPager.offscreenPageLimit = 0
    }

    /******************** Get Fixture ********************/

    private fun getList() {
        // Clearing first keeps repeated resumes from adding duplicates; each entry pairs an
        // animation asset file name with a localized caption, in page order.
        introList.clear()
        introList.apply {

            add(
                IntroModel(
                    "intro_screen_1.json",
                    getString(R.string.into_string_one)
                )
            )

            add(
                IntroModel(
                    "intro_screen_2.json",
                    getString(R.string.into_string_two)
                )
            )

            add(
                IntroModel(
                    "intro_screen_3.json",
                    getString(R.string.into_string_three)
                )
            )

            add(
                IntroModel(
                    "intro_screen_4.json",
                    getString(R.string.into_string_four)
                )
            )
        }

    }

    /******************** Global click listener ********************/

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                // Sign-in and sign-up open the same session activity and differ only in the
                // fragment_name extra value.
                R.id.signInButton -> {
                    AppUtils.callIntentStringExtras(
                        this,
                        UserSessionActivity::class.java,
                        "fragment_name",
                        "SignIn"
                    )
                }

                R.id.signUpButton -> {
                    AppUtils.callIntentStringExtras(
                        this,
                        UserSessionActivity::class.java,
                        "fragment_name",
                        "SignUp"
                    )
                }

                R.id.tvGuestUser -> {
                    // Marks the session as guest before opening home, then finishes so Back does
                    // not return to the intro.
                    AppUtils.setGuestUser(true)
                    AppUtils.callIntent(this, HomeActivity::class.java)
                    finish()
                }
            }
        }
    }
}
