/*
 * Lets the sport service report session state changes back to a client across a binder. A listener
 * handed to ISportInterface.registerSportStatus travels as its binder and is rebuilt on the
 * receiving side with Stub.asInterface. That gives the object itself in the same process, or a
 * Proxy otherwise. Each Proxy method writes the token and, for the two methods that carry
 * SportData, a 1 or 0 flag followed by the record. Stub.onTransact reads the same layout and calls
 * the subclass.
 */
package com.evrelin.module.step;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.evrelin.commponent.module.data.SportData;

/**
 * Callback of the sport service with the session's state changes. Written by hand in the form aidl
 * generates for:
 * <pre>
 * interface ISportStatusListener {
 *     void onSportCreate();
 *     void onSportDataCreate(in SportData sportData);
 *     void onUnreasonableData();
 *     void onFinishData(in SportData sportData);
 *     void onSportContinue();
 *     void onSportPause();
 * }
 * </pre>
 */
public interface ISportStatusListener extends IInterface {

    /** The service accepted this listener. */
    void onSportCreate() throws RemoteException;

    /** The session's record was created or restored. */
    void onSportDataCreate(SportData sportData) throws RemoteException;

    /** The session ended too short to keep (see SportService.stopSport). */
    void onUnreasonableData() throws RemoteException;

    /** The session ended and its record was saved. */
    void onFinishData(SportData sportData) throws RemoteException;

    /**
     * Takes no arguments; only the token is sent.
     */
    void onSportContinue() throws RemoteException;

    /**
     * Takes no arguments; like onSportContinue, only the token is sent.
     */
    void onSportPause() throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements ISportStatusListener {
        /**
         * Token written first by each proxy call and checked by every case in onTransact;
         * attachInterface also registers the object under it.
         */
        private static final String DESCRIPTOR = "com.evrelin.module.step.ISportStatusListener";

        /**
         * Numbered from FIRST_CALL_TRANSACTION in declaration order; for example, onFinishData is
         * FIRST_CALL_TRANSACTION + 3. Proxy and onTransact share these constants, so reordering
         * them changes which method each code reaches.
         */
        static final int TRANSACTION_onSportCreate = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onSportDataCreate = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onUnreasonableData = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onFinishData = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onSportContinue = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_onSportPause = IBinder.FIRST_CALL_TRANSACTION + 5;

        /**
         * Registers this object under DESCRIPTOR, so asInterface on this binder in the same
         * process returns the object itself.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder lives in this process, otherwise a proxy for it. */
        public static ISportStatusListener asInterface(IBinder obj) {
            // A null binder yields a null listener, so callers must check the result.
            if (obj == null) {
                return null;
            }
            // Finds the attached object only for a binder in this process; otherwise the result is
            // null and a Proxy is made.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISportStatusListener) {
                return (ISportStatusListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case checks the token, reads any argument and calls the subclass. It then
            // writes the header that the proxy's readException consumes.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onSportCreate: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onSportCreate();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSportDataCreate: {
                    data.enforceInterface(DESCRIPTOR);
                    // A flag of 0 gives null, so onSportDataCreate can receive a null record.
                    SportData arg0 = 0 != data.readInt() ? SportData.CREATOR.createFromParcel(data) : null;
                    this.onSportDataCreate(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onUnreasonableData: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onUnreasonableData();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFinishData: {
                    data.enforceInterface(DESCRIPTOR);
                    // Same 1 or 0 flag layout as onSportDataCreate; a 0 flag delivers null to
                    // onFinishData.
                    SportData arg0 = 0 != data.readInt() ? SportData.CREATOR.createFromParcel(data) : null;
                    this.onFinishData(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSportContinue: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onSportContinue();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSportPause: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onSportPause();
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Codes not listed go to Binder, which handles its own system transactions and
                    // otherwise returns false.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISportStatusListener {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so passing this proxy on sends the listener's own
                // binder.
                return mRemote;
            }

            @Override
            public void onSportCreate() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onSportCreate, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSportDataCreate(SportData sportData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null record is sent as a lone 0 flag. Otherwise a 1 is written and then
                    // the record with flags 0, since it is an argument.
                    if (sportData != null) {
                        data.writeInt(1);
                        sportData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onSportDataCreate, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onUnreasonableData() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onUnreasonableData, data, reply, 0);
                    // Consumes the reply header and rethrows any exception reported by the
                    // listener's side.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onFinishData(SportData sportData) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same flag-then-record layout as onSportDataCreate, so onTransact can read
                    // both the same way.
                    if (sportData != null) {
                        data.writeInt(1);
                        sportData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_onFinishData, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSportContinue() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onSportContinue, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSportPause() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same two-way shape as onSportContinue: the sender waits until the listener's
                    // onSportPause returns.
                    mRemote.transact(TRANSACTION_onSportPause, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
