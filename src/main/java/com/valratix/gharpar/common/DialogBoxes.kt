package com.valratix.gharpar.common

/**
 * Names the dialog a DialogBoxListener or RatingsButtonClickListener callback comes from, so one
 * listener can serve several dialogs.
 */
enum class DialogBoxes {
    App_Update,
    Deal_Validation,
    Pending_Order_Rating
}
