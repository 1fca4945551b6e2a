/*
 * Runs a short-lived foreground service that looks up the device's last known location and reports
 * it through a local broadcast with action "location_action", then stops itself. onCreate posts
 * the required foreground notification, and each onStartCommand calls init. init uses
 * checkPrerequisites to choose between two paths: send coordinates with show_settings true, or
 * send no coordinates with show_settings false. Receivers must register with LocalBroadcastManager
 * in the same process.
 */
package com.valratix.gharpar.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnSuccessListener
import com.valratix.gharpar.R

class LocationService : Service() {

    /**
     * Assigned only in init, and only when a GPS or network provider is enabled.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    override fun onCreate() {
        super.onCreate()
        val mBuilder =
            NotificationCompat.Builder(this, "GharPar")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle("Current Location")
                .setContentText("We are finding beauty services for you in your area.")
                .setOngoing(false)
                .setAutoCancel(true)
        val mNotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // The "GharPar" channel must exist on Android 8+ before the notification built with that
        // channel id is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel("GharPar", "GharPar", importance)

            mNotificationManager.createNotificationChannel(mChannel)
        }
        // Notification id 1 keeps this service in the foreground until stopSelf is called.
        startForeground(1, mBuilder.build())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        init()
        // If the system kills and recreates the service, init runs again; the incoming intent is
        // never read.
        return START_STICKY
    }

    private fun init() {
        val intent = Intent("location_action")
        if (checkPrerequisites()) {
            intent.putExtra("show_settings", true)
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            fusedLocationClient.getLastLocation()
                .addOnSuccessListener(object : OnSuccessListener<Location?> {
                    override fun onSuccess(location: Location?) {
                        Log.e("KESTREL", "${location}")
                        // When no location is cached, location is null, so the receiver gets LAT
                        // 0.0 and LNG 0.0 instead of missing extras.
                        intent?.putExtra("LAT", location?.latitude ?: 0.0)
                        intent?.putExtra("LNG", location?.longitude ?: 0.0)
                        LocalBroadcastManager.getInstance(this@LocationService)
                            .sendBroadcast(intent)
                        // Stops only after the broadcast, so a result is delivered before
                        // shutdown.
                        stopSelf()
                    }

                })
        } else {
            intent.putExtra("show_settings", false)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            stopSelf()

        }
    }

    /**
     * True if either provider is on, e.g. GPS off and network on gives true. Any exception,
     * including a null LocationManager hitting !!, gives false.
     */
    private fun checkPrerequisites(): Boolean {
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        val isGpsProviderEnabled: Boolean
        val isNetworkProviderEnabled: Boolean
        try {
            isGpsProviderEnabled =
                locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
            isNetworkProviderEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            e.printStackTrace()
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return isGpsProviderEnabled || isNetworkProviderEnabled
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
