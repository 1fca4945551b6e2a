/*
 * Wraps a mutable list of Service items, which is empty when none are given.
 */
package com.valratix.gharpar.models

data class ModelServices(val services:MutableList<Service> = mutableListOf())
