/*
 * Runs as a foreground service that reads the device's last known location once per start and
 * reports it as a local broadcast with action "location_action". onCreate posts a low-importance
 * notification and puts the service in the foreground. Each onStartCommand then calls init, which
 * first checks whether GPS or network location is enabled. If either is, it asks the fused
 * provider for the last location and broadcasts LAT and LNG with show_settings true. Otherwise it
 * broadcasts show_settings false straight away. The service stops itself once its broadcast is
 * sent.
 */
package com.valratix.gharpar.views.activities.services

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.valratix.gharpar.R

class LocationService : Service() {

    override fun onCreate() {
        super.onCreate()
        val builder = NotificationCompat.Builder(this, "GharPar")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle("Current Location")
            .setContentText("We are finding beauty services for you in your area.")
            .setOngoing(false)
            .setAutoCancel(true)

        var notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26 (O), and the notification's "GharPar" channel must be
        // registered there before startForeground posts it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("GharPar",
                "GharPar", NotificationManager.IMPORTANCE_LOW)
            notificationManager.createNotificationChannel(channel)
        }
        // Id 1 identifies the ongoing foreground notification for this service.
        startForeground(1, builder.build())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        init()
        // START_STICKY asks the system to restart the service if it is killed, which runs init
        // again.
        return START_STICKY
    }

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    @SuppressLint("MissingPermission")
    private fun init()
    {

        val intent = Intent("location_action")
        if (checkPrerequisites()) {
            intent.putExtra("show_settings", true)
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            // lastLocation yields null when no fix is cached; the elvis fallbacks then send LAT
            // 0.0 and LNG 0.0, so receivers get a broadcast either way.
            fusedLocationClient.lastLocation.addOnSuccessListener {
                Log.e("LocationService", it.toString())
                intent.putExtra("LAT", it?.latitude ?: 0.0)
                intent.putExtra("LNG", it?.longitude ?: 0.0)
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                stopSelf()
            }
        } else {
            // Location providers are off: tell the receiver so it can open the settings
            intent.putExtra("show_settings", false)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
            stopSelf()
        }
    }

    private fun checkPrerequisites(): Boolean {
        val locationManager: LocationManager? =
            getSystemService(LOCATION_SERVICE) as LocationManager?
        try {
            val mGpsProvider: Boolean? = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val mNetworkProvider: Boolean? = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // If locationManager is null both values are null, and the !! throws a
            // NullPointerException; the generic catch logs it, so the method returns false.
            return mGpsProvider!! || mNetworkProvider!!
        } catch (e: SecurityException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
