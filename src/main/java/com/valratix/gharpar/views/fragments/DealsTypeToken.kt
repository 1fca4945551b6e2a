/*
 * Subclasses Gson's TypeToken so the List<DealsModel> element type survives erasure during
 * deserialization.
 */
package com.valratix.gharpar.views.fragments

import com.google.gson.reflect.TypeToken
import com.valratix.gharpar.models.DealsModel

internal class DealsTypeToken : TypeToken<List<DealsModel>>()
