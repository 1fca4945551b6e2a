/*
 * Pairs a nullable Lottie file name with a description text and implements Serializable.
 */
package com.valratix.gharpar.models

import java.io.Serializable

data class IntroModel(
    var lottieFileName: String?,
    var description: String
) : Serializable
