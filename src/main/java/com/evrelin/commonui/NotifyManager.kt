/*
 * Builds and posts the ongoing notification that `service.startForeground` needs to run a service
 * in the foreground. `createForegroundNotification` registers a silent, low-importance channel on
 * Android O and later, then builds a `Notification.Builder` and keeps it in the shared `builder`
 * field. On Android N through R it also attaches a custom layout from `createRemoteView`. It then
 * adds the tap intent from `getClickPendingIntent`, starts the foreground notification and stores
 * the post time in `notifyUpdateTime`.
 */
package com.evrelin.commonui

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews

import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.utils.StringUtils
import com.evrelin.commonui.utils.UIHelper

object NotifyManager {
    private val channelId by lazy { "101" }
    private val channelName by lazy { Utils.getApp().getString(R.string.message_notify) }
    private val notificationId by lazy { 101 }
    /**
     * Set only after `startForeground` is called, so it stays 0 until the first notification has
     * been posted.
     */
    private var notifyUpdateTime: Long = 0
    /**
     * Replaced on every `createForegroundNotification` call; it is null only before the first
     * call.
     */
    private var builder: Notification.Builder? = null

    fun createForegroundNotification(service: Service) {
        val manager =
            Utils.getApp().getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager
        val contentText = StringUtils.getString(R.string.tip_0925_2)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
            // The channel is created as high importance, but this lowers it before it is passed to
            // `createNotificationChannel`, so the low value is what gets submitted.
            channel.importance = NotificationManager.IMPORTANCE_LOW
            manager.createNotificationChannel(channel)
            builder = Notification.Builder(Utils.getApp(), channelId)
                .setExtras(Bundle().apply { putBoolean("isClear", true) })
                .setSmallIcon(R.mipmap.icon_logo)
                .setPriority(Notification.PRIORITY_LOW)
                .setOngoing(true)
                .setContentText(contentText)
        } else {
            // Before Android O the builder takes no channel id, and priority alone sets how
            // prominent the notification is.
            builder = Notification.Builder(Utils.getApp())
                .setExtras(Bundle().apply { putBoolean("isClear", true) })
                .setSmallIcon(R.mipmap.icon_logo)
                .setPriority(Notification.PRIORITY_LOW)
                .setOngoing(true)
                .setContentText(contentText)
        }

        // The range is inclusive, API 24 through 30, so from API 31 on the custom layout is
        // skipped and the default template shows `contentText`.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.N..Build.VERSION_CODES.R) {
            builder?.setCustomContentView(createRemoteView())
        }
        builder?.let {
            it.setContentIntent(getClickPendingIntent(Utils.getApp()))
            // The fixed id 101 means a repeat call replaces the posted notification instead of
            // adding a second one.
            service.startForeground(notificationId, it.build())
            notifyUpdateTime = System.currentTimeMillis()
        }
    }

    /**
     * Declared nullable, but this code always returns a layout.
     */
    private fun createRemoteView(): RemoteViews? {
        val romInfo = RomUtils.getRomInfo()
        val remoteViews = RemoteViews(
            BaseApplication.getContext().packageName,
            R.layout.step_notify_layout
        )
        // Huawei and Honor ROMs, matched case-insensitively by name, get 12dp vertical padding.
        // Xiaomi gets 6dp and every other ROM 12dp, and all of them get 16dp horizontally.
        if (romInfo.name.lowercase() == "huawei" || romInfo.name.lowercase() == "honor") {
            remoteViews.setViewPadding(
                R.id.rl_step_notify_root,
                UIHelper.dp2px(16f),
                UIHelper.dp2px(12f),
                UIHelper.dp2px(16f),
                UIHelper.dp2px(12f)
            )
        } else {
            val paddingTop: Int
            val paddingBottom: Int
            if (RomUtils.isXiaomi()) {
                paddingTop = UIHelper.dp2px(6f)
                paddingBottom = UIHelper.dp2px(6f)
                remoteViews.setViewPadding(
                    R.id.rl_step_notify_root,
                    UIHelper.dp2px(16f),
                    paddingTop,
                    UIHelper.dp2px(16f),
                    paddingBottom
                )
            } else {
                paddingTop = UIHelper.dp2px(12f)
                paddingBottom = UIHelper.dp2px(12f)
                remoteViews.setViewPadding(
                    R.id.rl_step_notify_root,
                    UIHelper.dp2px(16f),
                    paddingTop,
                    UIHelper.dp2px(16f),
                    paddingBottom
                )
            }
        }
        return remoteViews
    }

    private fun getClickPendingIntent(context: Context): PendingIntent {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://app.example/def"))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // Request code 0 and the same intent are used on every call, so repeat calls refer to one
        // matching `PendingIntent`. An explicit mutability flag is required from Android 12.
        return PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE
        )
    }

}
