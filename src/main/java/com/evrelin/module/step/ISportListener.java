/*
 * Lets the sport service push session data back to a client across a binder. A listener handed to
 * ISportInterface.registerSport travels as its binder, and the receiving side turns it back into
 * an ISportListener with Stub.asInterface. That gives the object itself in the same process, or a
 * Proxy otherwise. Proxy.onSportDataChange writes a 1 or 0 flag and then the SportData.
 * Stub.onTransact reads them in the same order before calling the subclass.
 */
package com.evrelin.module.step;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.evrelin.commponent.module.data.SportData;

/**
 * Callback of the sport service with the running session's data, once a second. Written by hand in
 * the form aidl generates for:
 * <pre>
 * interface ISportListener {
 *     void onSportDataChange(in SportData sportData);
 * }
 * </pre>
 */
public interface ISportListener extends IInterface {

    void onSportDataChange(SportData sportData) throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements ISportListener {
        /**
         * Token written first by the proxy and checked by onTransact; it is also the key that lets
         * asInterface find the local object.
         */
        private static final String DESCRIPTOR = "com.evrelin.module.step.ISportListener";

        /**
         * With only one method, the code is FIRST_CALL_TRANSACTION itself. The same number appears
         * in the other interfaces, but each binder checks its own token, so the codes do not
         * collide.
         */
        static final int TRANSACTION_onSportDataChange = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder lives in this process, otherwise a proxy for it. */
        public static ISportListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISportListener) {
                return (ISportListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSportDataChange: {
                    data.enforceInterface(DESCRIPTOR);
                    // A flag of 0 gives a null SportData, which reaches onSportDataChange as null.
                    SportData arg0 = 0 != data.readInt() ? SportData.CREATOR.createFromParcel(data) : null;
                    this.onSportDataChange(arg0);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISportListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSportDataChange(SportData sportData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (sportData != null) {
                        data.writeInt(1);
                        // Flags 0 here, not PARCELABLE_WRITE_RETURN_VALUE, because the object is
                        // an argument rather than a result.
                        sportData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Two-way call: the sender blocks until the listener's onSportDataChange
                    // returns, so a slow listener delays the caller.
                    mRemote.transact(TRANSACTION_onSportDataChange, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
