/*
 * Connects the app to SportService and relays its callbacks to in-app listeners. bindSportService
 * starts an asynchronous bind. Once onServiceConnected runs, the binder is kept, the service is
 * pushed to the foreground, and two internal stubs are registered with it. Each stub forwards
 * every callback to the matching listener list, so callers register with this manager instead of
 * with the service and may do so before or after connecting. Until the connection arrives,
 * serviceBinder and sportData read null and isSportRunning reads false; unBindSportService both
 * unbinds and stops the service.
 */
package com.evrelin.feature.sport.manager

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import com.evrelin.common.base.BaseApplication
import com.evrelin.common.log.LogUtils
import com.evrelin.commponent.module.data.SportData
import com.evrelin.module.step.ISportInterface
import com.evrelin.module.step.ISportListener
import com.evrelin.module.step.ISportStatusListener
import com.evrelin.module.step.SportService
import java.util.concurrent.CopyOnWriteArrayList

class SportServiceManger {

    companion object {

        /**
         * Single shared instance, created lazily under a lock.
         */
        private val sInstance: SportServiceManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SportServiceManger()
        }

        @JvmStatic
        fun getInstance(): SportServiceManger = sInstance

    }


    val TAG = "SportServiceManger"


    /**
     * Non-null only between onServiceConnected and either onServiceDisconnected or
     * unBindSportService. Bind uses it as the "connected" flag.
     */
    private var mBinder: ISportInterface? = null

    /**
     * True from bindService until unBindSportService releases the binding.
     */
    private var mIsBound = false

    /**
     * 记录运动数据回调
     */
    private val sportListenerList: MutableList<ISportListener> = CopyOnWriteArrayList()

    /**
     * 运动状态回调
     */
    private val sportStatusListenerList: MutableList<ISportStatusListener> = CopyOnWriteArrayList()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(
            name: ComponentName?,
            service: IBinder?,
        ) { // Called when the connection with the service is established
            LogUtils.i(TAG, "onServiceConnected")
            // mBinder is set before the registrations. If one of them throws RemoteException, the
            // binder stays in place, the remaining registrations in the block are skipped and only
            // the stack trace is printed.
            mBinder = ISportInterface.Stub.asInterface(service)
            try {
                mBinder?.forceForeground()
                mBinder?.registerSport(mSportListener)
                mBinder?.registerSportStatus(mSportStatusListener)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            LogUtils.i(TAG, "onServiceDisconnected")
            // mIsBound stays true here, so a later bindSportService sees a null binder and calls
            // bindService again.
            mBinder = null
        }
    }

    /**
     * This is the one sport-data stub the service sees; it forwards each update to every
     * registered listener in registration order. The lists are copy-on-write, so a listener may
     * unregister itself during the loop without breaking iteration.
     */
    private val mSportListener: ISportListener = object : ISportListener.Stub() {
        override fun onSportDataChange(sportData: SportData) {
            for (listener in sportListenerList) {
                listener.onSportDataChange(sportData)
            }
        }
    }
    private val mSportStatusListener: ISportStatusListener =
        object : ISportStatusListener.Stub() {
            override fun onSportCreate() {
                for (sportStatusListener: ISportStatusListener in sportStatusListenerList) {
                    sportStatusListener.onSportCreate()
                }
            }

            override fun onSportDataCreate(sportData: SportData) {
                for (sportStatusListener: ISportStatusListener in sportStatusListenerList) {
                    sportStatusListener.onSportDataCreate(sportData)
                }
            }

            override fun onUnreasonableData() {
                for (sportStatusListener: ISportStatusListener in sportStatusListenerList) {
                    sportStatusListener.onUnreasonableData()
                }
            }

            // The finished data may be null and is forwarded unchanged.
            override fun onFinishData(sportData: SportData?) {
                for (sportStatusListener: ISportStatusListener in sportStatusListenerList) {
                    sportStatusListener.onFinishData(sportData)
                }

            }

            override fun onSportContinue() {
                for (sportStatusListener: ISportStatusListener in sportStatusListenerList) {
                    sportStatusListener.onSportContinue()
                }
            }

            override fun onSportPause() {
                for (sportStatusListener: ISportStatusListener in sportStatusListenerList) {
                    sportStatusListener.onSportPause()
                }
            }
        }


    /**
     * 绑定运动服务，已连接时不重复绑定
     */
    fun bindSportService() {
        LogUtils.i(TAG, "bindSportService")
        try {
            // mBinder stays null while a bind is pending, so two calls made before
            // onServiceConnected both reach bindService.
            if (mBinder != null) {
                LogUtils.i(TAG, "bindSportService mBinder != null")
                return
            }
            val intent = Intent(BaseApplication.getContext(), SportService::class.java)
            BaseApplication.getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE)
            mIsBound = true
        } catch (e: Exception) {
            // Anything bindService throws is only logged; mIsBound then stays false because it is
            // set after the call.
            LogUtils.e(TAG, "bind error: " + e.message)
        }
    }


    fun registerSportListener(sportListener: ISportListener) {
        // The contains check keeps each listener at most once, so a second registration of the
        // same listener is ignored.
        if (!sportListenerList.contains(sportListener)) {
            sportListenerList.add(sportListener)
        }
    }

    fun unregisterSportListener(sportListener: ISportListener) {
        // Removing a listener that is not registered does nothing.
        if (sportListenerList.contains(sportListener)) {
            sportListenerList.remove(sportListener)
        }
    }

    fun registerSportStatusListener(sportStatusListener: ISportStatusListener) {
        if (!sportStatusListenerList.contains(sportStatusListener)) {
            sportStatusListenerList.add(sportStatusListener)
        }
    }

    fun unregisterSportStatusListener(sportStatusListener: ISportStatusListener) {
        if (sportStatusListenerList.contains(sportStatusListener)) {
            sportStatusListenerList.remove(sportStatusListener)
        }
    }

    fun unBindSportService() {
        LogUtils.i(TAG, "unBindSportService")
        // While not bound, this does nothing: it neither unbinds nor stops the service.
        if (!mIsBound) {
            return
        }
        // Unbinding alone would leave a started service running, so the service is also stopped.
        BaseApplication.getContext().unbindService(connection)
        BaseApplication.getContext()
            .stopService(Intent(BaseApplication.getContext(), SportService::class.java))
        // A deliberate unbind does not trigger onServiceDisconnected, so the binder is cleared
        // here.
        mBinder = null
        mIsBound = false
    }

    val serviceBinder: ISportInterface?
        get() = mBinder

    /**
     * Each read is a call across the binder to the service; it is null while not connected.
     */
    val sportData: SportData?
        get() = mBinder?.sportData

    @Throws(RemoteException::class)
    fun isSportRunning(): Boolean {
        return mBinder?.isRunning ?: false
    }

}
