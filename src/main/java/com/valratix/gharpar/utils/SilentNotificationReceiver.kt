/*
 * Handles OneSignal remote notifications by clearing the notifications OneSignal has shown and
 * posting the app's own notification instead. The received event supplies the title, the body and
 * the optional parent_type and parent_id fields of its additional data, and these go to
 * sendNotification. That method builds an intent to SplashActivity that carries those fields as
 * extras and wraps it in a PendingIntent. It then posts the notification on the GharPar channel,
 * creating that channel first on Android O and later.
 */
package com.valratix.gharpar.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.valratix.gharpar.R
import com.valratix.gharpar.SplashActivity
import com.valratix.gharpar.applications.ApplicationManager
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal

class SilentNotificationReceiver : OneSignal.OSRemoteNotificationReceivedHandler {

    private fun sendNotification(
        messageBody: String?,
        title: String?,
        parentType: String,
        parentId: String
    ) {
        var msgTitle = title
        // A missing title falls back to the app name.
        if (msgTitle == null) {
            msgTitle = "GharPar"
        }
        val intent = Intent(ApplicationManager.getContext(), SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The pushnotification marker is added only with a non-empty parent_type, so an empty type
        // sends neither extra.
        if (parentType.isNotEmpty()) {
            intent.putExtra("parent_type", parentType)
            intent.putExtra("pushnotification", "yes")
        }

        if (parentId.isNotEmpty()) {
            intent.putExtra("parentId", parentId)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes each new notification overwrite the extras
        // of the previous pending intent, and FLAG_ONE_SHOT lets it be used only once.
        val pendingIntent = PendingIntent.getActivity(
            ApplicationManager.getContext(),
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(
            ApplicationManager.getContext(),
            "GharPar"
        )
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(msgTitle)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager =
            ApplicationManager.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id must match the id given to the builder above; creating a channel that
            // already exists does not change its importance.
            val channel = NotificationChannel(
                "GharPar",
                "Channel human readable title",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
        // The fixed id 0 makes every new notification replace the one already shown.
        notificationManager.notify(0, notificationBuilder.build())
    }

    override fun remoteNotificationReceived(
        context: Context?,
        notification: OSNotificationReceivedEvent?
    ) {
        OneSignal.clearOneSignalNotifications()

        if (notification != null) {
            val title: String? = notification.notification.title
            val body: String = notification.notification.body
            val additionalData = notification.notification.additionalData
            var parent_type = ""
            var parent_id = ""
            // Absent keys leave the fields empty, and sendNotification then adds no extra for
            // them.
            if (additionalData.has("parent_type")) {
                parent_type = additionalData["parent_type"].toString()
            }
            if (additionalData.has("parent_id")) {
                parent_id = additionalData["parent_id"].toString()
            }
            println("notification data = $parent_type and $parent_id")
            Log.d("Notification Data: ", notification.notification.additionalData.toString())
            sendNotification(body, title, parent_type, parent_id)
        }
    }

}
