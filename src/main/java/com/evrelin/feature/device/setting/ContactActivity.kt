/*
 * Edits the contact list stored for the connected device. The list is loaded from the device's
 * saved settings as JSON and shown in a draggable adapter. The user can add a contact picked from
 * the phone's contacts, delete one, reorder by dragging, or mark one as SOS. After each edit the
 * change is pushed to the device, and updateCacheData saves the list back to JSON. The push sends
 * either the whole list through SetContactUtil or, when DeviceDao.isSupport(162) is true, usually
 * a single contact through NewContactUtil with an operation code. A device listener reloads the
 * list when a settings-change event arrives and closes the screen when the device state is
 * anything but connected.
 */
package com.evrelin.feature.device.setting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evrelin.common.base.BaseActivity
import com.evrelin.common.base.BaseViewModel
import com.evrelin.common.log.LogUtils
import com.evrelin.common.permissions.PermissionsManager
import com.evrelin.common.storage.DeviceDao
import com.evrelin.common.storage.DeviceSettingDao
import com.evrelin.common.storage.model.DeviceSettingModel
import com.evrelin.common.temp.model.ContactModel
import com.evrelin.common.utils.ToastUtils
import com.evrelin.commonui.MyTitleBar
import com.evrelin.commonui.dialog.CommonTipDialog
import com.evrelin.commponent.ServiceManager
import com.evrelin.commponent.module.bi.PageEventConstants
import com.evrelin.commponent.module.bi.PageEventManager
import com.evrelin.commponent.module.device.DeviceState
import com.evrelin.commponent.module.device.EventType
import com.evrelin.commponent.module.device.OnEventListener
import com.evrelin.commponent.module.device.work.NewContactUtil
import com.evrelin.commponent.module.device.work.SetContactUtil
import com.evrelin.feature.device.R
import com.evrelin.feature.device.adapter.ContactAdapter
import com.evrelin.feature.device.databinding.ActivityContactBinding

class ContactActivity : BaseActivity<BaseViewModel, ActivityContactBinding>() {

    private val mAdapter: ContactAdapter = ContactAdapter()
    private var deviceSettingModel: DeviceSettingModel? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Upper limit on list size: 8 here, but initData raises it to 200 when feature 162 is
     * supported. The title bar's add menu is hidden once the list reaches this size.
     */
    private var maxCount: Int = 8

    /**
     * Registered in initData and unregistered in onDestroy, so it only reacts while this screen
     * exists.
     */
    private val listener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_SICHE_SETTING_CHANGE) {
                refreshData()
            } else if (type == EventType.TYPE_DEVICE_STATE) {
                if (code != DeviceState.STATE_CONNECTED) {
                    finish()
                }
            }
        }
    }

    /**
     * Receives the contact picked by addContact; registerForActivityResult must run as a field
     * initializer, before the activity starts. A result other than RESULT_OK, for example the user
     * backing out, is logged and ignored.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) {
            LogUtils.w(TAG, "addContact resultCode not ok code: ${it.resultCode}")
            return@registerForActivityResult
        }
        var cursor: Cursor? = null
        try {
            // If the result intent or its URI is null, the !! throws inside the try; the exception
            // is swallowed, leaving cursor null, which is then logged below. Only the number and
            // display name columns are requested.
            cursor = contentResolver.query(it.data!!.data!!, arrayOf(
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
            ), null, null, null)
        } catch (e: java.lang.Exception) {
        }
        if (cursor == null) {
            LogUtils.w(TAG, "addContact cursor is null")
            return@registerForActivityResult
        }
        handlerCursor(cursor)
        cursor.close()
    }

    /**
     * Uses only the first row of the picked result. A missing name becomes an empty string.
     */
    private fun handlerCursor(cursor: Cursor) {
        if (!cursor.moveToFirst()) {
            return
        }
        val nickIndex: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
        val phoneIndex: Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
        val name: String = cursor.getString(nickIndex) ?: ""
        val number: String = cursor.getString(phoneIndex)
        // Duplicates are matched on the phone number only, and a duplicate aborts the add with a
        // toast.
        if (isExistByContactModels(number)) {
            ToastUtils.showToast(resources.getString(R.string.contact_is_added))
            cursor.close()
            return
        }
        val contactModel = ContactModel(name, number)
        mAdapter.addData(contactModel)
        // With feature 162, the first contact in an empty list is sent as a full list; later
        // additions send just the new contact with code 1. For example, adding a third contact
        // calls setRttContact(model, 1).
        if (DeviceDao.isSupport(162)) {
            if (mAdapter.data.size == 1) {
                SetContactUtil.getInstance().start(mAdapter.data)
            } else {
                NewContactUtil.setRttContact(contactModel, 1)
            }
        } else {
            SetContactUtil.getInstance().start(mAdapter.data)
        }
        mBinding.titleBar.isShowMenu(mAdapter.data.size < maxCount)
        updateCacheData(1)
    }

    override fun initData() {
        ServiceManager.getDeviceService().registerListener(listener, EventType.TYPE_DEVICE_STATE, EventType.TYPE_SICHE_SETTING_CHANGE)
        // Runs before maxCount is set; onResume then shows or hides the add menu using the final
        // limit.
        refreshData()
        maxCount = if (DeviceDao.isSupport(162)) 200 else 8
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                onBackPressed()
            }

            override fun onClickMenu() {
                addContact()
            }
        })

        mAdapter.draggableModule.isDragEnabled = true

        // Delete and SOS taps are ignored while a full-list transfer is running (isStart), so the
        // list is not changed mid-sync.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (SetContactUtil.getInstance().isStart) {
                return@setOnItemChildClickListener
            }
            val id = view.id
            if (id == R.id.iv_del) {
                onClickDel(mAdapter.getItem(position))
            } else if (id == R.id.iv_sos) {
                onClickSOS(position)
            }
        }

        mAdapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {
            }

            // By the time the drag ends, the adapter's data is already reordered. The new order is
            // saved and the whole list is pushed, whether or not feature 162 is supported.
            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {
                updateCacheData(1)
                SetContactUtil.getInstance().start(mAdapter.data)
            }
        })
        mBinding.recyclerView.adapter = mAdapter
    }


    override fun onResume() {
        super.onResume()
        // Recomputes the add menu's visibility each time the screen returns, since the list may
        // have been reloaded by the listener.
        mBinding.titleBar.isShowMenu(mAdapter.data.size < maxCount)
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_CONTACT)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_CONTACT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending notifyDataSetChanged posts so they don't run after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null)
        ServiceManager.getDeviceService().unregisterListener(listener)
    }
    
    /**
     * Loads the settings saved for the currently connected MAC and parses contactJson into the
     * adapter's list.
     */
    private fun refreshData() {
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().connectingMac)

        val contactModels: MutableList<ContactModel> = Gson().fromJson(
            deviceSettingModel!!.contactJson,
            object : TypeToken<ArrayList<ContactModel>>() {}.type
        )
        // Without a marked SOS contact, the first one becomes the SOS contact
        if (!contactModels.any { it.sos } && contactModels.isNotEmpty()) {
            contactModels[0].sos = true
        }
        mAdapter.setList(contactModels)
    }

    /**
     * With feature 162 only the removed contact is sent, with code 2; otherwise the remaining list
     * is resent.
     */
    private fun onClickDel(contactModel: ContactModel) {
        mAdapter.remove(contactModel)
        if (DeviceDao.isSupport(162)) {
            NewContactUtil.setRttContact(contactModel, 2)
        } else {
            SetContactUtil.getInstance().start(mAdapter.data)
        }
        mBinding.titleBar.isShowMenu(mAdapter.data.size < maxCount)
        updateCacheData(0)
    }

    /**
     * Clears every SOS flag, then flags the tapped row, so exactly one contact is SOS afterwards.
     * With feature 162 only that contact is sent, with code 3.
     */
    private fun onClickSOS(position: Int) {
        for (model in mAdapter.data) {
            model.sos = false
        }
        val contactModel = mAdapter.data[position]
        contactModel.sos = true
        handler.post(Runnable { mAdapter.notifyDataSetChanged() })

        if (DeviceDao.isSupport(162)) {
            NewContactUtil.setRttContact(contactModel, 3)
        } else {
            SetContactUtil.getInstance().start(mAdapter.data)
        }

        updateCacheData(1)
    }

    /**
     * Before saving, the first contact is flagged SOS if none is flagged. For example, deleting
     * the SOS contact A from [A, B] leaves [B], and B is flagged before the JSON is written. The
     * refresh is posted to the main handler instead of being called directly.
     */
    private fun updateCacheData(type: Int) {
        if (!mAdapter.data.any { it.sos } && mAdapter.data.size > 0) {
            mAdapter.data[0].sos = true
        }
        deviceSettingModel!!.contactJson = Gson().toJson(mAdapter.data)
        DeviceSettingDao.save(deviceSettingModel)
        handler.post(Runnable { mAdapter.notifyDataSetChanged() })
    }

    private fun addContact() {
        if (SetContactUtil.getInstance().isStart) {
            return
        }
        // Guards the limit in case the menu is tapped before its visibility is refreshed.
        if (mAdapter.data.size == maxCount) {
            return
        }
        // READ_CONTACTS is needed for the query in the launcher. The picker is limited to
        // phone-number entries, so the returned URI points to a row that has the NUMBER and
        // DISPLAY_NAME columns.
        PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                launcher.launch(intent)
            }

            override fun onDenied() {
                CommonTipDialog.showPermissionsTip(context, null)
            }
        }, Manifest.permission.READ_CONTACTS)

    }

    /**
     * The comparison is an exact string match, so "+1 555" and "1555" count as different numbers.
     */
    private fun isExistByContactModels(phone: String): Boolean {
        return mAdapter.data.any {
            it.phone.contentEquals(phone)
        }
    }
}
