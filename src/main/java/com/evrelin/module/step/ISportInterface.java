/*
 * Carries sport-session calls between a client and the service across a binder. A caller turns a
 * binder into an ISportInterface with Stub.asInterface. That gives back the service object itself
 * when the binder lives in the same process, and otherwise a Proxy that packs each call's
 * arguments into a Parcel and sends it under a transaction code. On the service side,
 * Stub.onTransact reads the same arguments in the same order, calls the matching abstract method
 * and writes the reply. Both ends must agree on DESCRIPTOR, on every code and on the order of
 * reads and writes. Listener arguments travel as bare binders and are rebuilt through
 * ISportListener.Stub and ISportStatusListener.Stub.
 */
package com.evrelin.module.step;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.evrelin.commponent.module.data.SportData;

/**
 * The sport service's binder interface (SportService implements it, SportServiceManger calls it).
 * Written by hand in the form aidl generates for:
 * <pre>
 * interface ISportInterface {
 *     SportData getSportData();
 *     boolean isRunning();
 *     void startStep(int type, long timestamp);
 *     void startLocation(int type, long timestamp);
 *     void registerSport(ISportListener listener);
 *     void registerSportStatus(ISportStatusListener listener);
 *     void onReceiveHeart(int heart);
 *     void onBindDeviceMac(String mac);
 *     void onRecordDisConnectTime(long time);
 *     void pauseSport();
 *     void continueSport();
 *     void stopSport();
 *     void stopUnreasonableSport();
 *     void forceForeground();
 * }
 * </pre>
 */
public interface ISportInterface extends IInterface {

    /** The running session's record. */
    SportData getSportData() throws RemoteException;

    /** True while a session runs (not paused, not ended). */
    boolean isRunning() throws RemoteException;

    /** Starts (timestamp 0: new or unfinished) or resumes (the record started at timestamp) a session of the type. */
    void startStep(int type, long timestamp) throws RemoteException;

    /** As startStep. */
    void startLocation(int type, long timestamp) throws RemoteException;

    /**
     * Only the listener's binder crosses the process. The service side rebuilds it with
     * ISportListener.Stub.asInterface, so a null listener arrives there as null.
     */
    void registerSport(ISportListener listener) throws RemoteException;

    /**
     * Works like registerSport, but the binder is rebuilt with
     * ISportStatusListener.Stub.asInterface on the service side.
     */
    void registerSportStatus(ISportStatusListener listener) throws RemoteException;

    /** A heart rate from the watch. */
    void onReceiveHeart(int heart) throws RemoteException;

    /** The watch that sends heart rates. */
    void onBindDeviceMac(String mac) throws RemoteException;

    /** When the watch disconnected. */
    void onRecordDisConnectTime(long time) throws RemoteException;

    /**
     * Takes no arguments and is sent as a two-way call, so the caller blocks until the service's
     * pauseSport has returned.
     */
    void pauseSport() throws RemoteException;

    /**
     * Same shape as pauseSport: no arguments, and the caller waits for the service to finish.
     */
    void continueSport() throws RemoteException;

    /**
     * Same shape as pauseSport: no arguments, and the caller waits for the service's stopSport to
     * return.
     */
    void stopSport() throws RemoteException;

    /** Drops the record of a session that ended too short. */
    void stopUnreasonableSport() throws RemoteException;

    /** Makes the service a foreground service with its notification. */
    void forceForeground() throws RemoteException;

    /** Local-side IPC implementation stub class. */
    abstract class Stub extends Binder implements ISportInterface {
        /**
         * Interface token that each proxy call writes first and each service case checks with
         * enforceInterface. It is also the key attachInterface registers, which is how
         * queryLocalInterface finds the local object. If only one side changes it, every call
         * fails the token check.
         */
        private static final String DESCRIPTOR = "com.evrelin.module.step.ISportInterface";

        /**
         * Codes are numbered from FIRST_CALL_TRANSACTION in declaration order; for example,
         * startStep is FIRST_CALL_TRANSACTION + 2. Proxy and onTransact share these constants, so
         * a proxy and a service built with different numbering would dispatch to the wrong method.
         */
        static final int TRANSACTION_getSportData = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_isRunning = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_startStep = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_startLocation = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_registerSport = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_registerSportStatus = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_onReceiveHeart = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_onBindDeviceMac = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_onRecordDisConnectTime = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_pauseSport = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_continueSport = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_stopSport = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_stopUnreasonableSport = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_forceForeground = IBinder.FIRST_CALL_TRANSACTION + 13;

        /**
         * Registers this object under DESCRIPTOR. asInterface, given this binder inside the same
         * process, then returns the object itself rather than wrapping it in a Proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder lives in this process, otherwise a proxy for it. */
        public static ISportInterface asInterface(IBinder obj) {
            // A null binder yields a null interface, so callers must check the result before using
            // it.
            if (obj == null) {
                return null;
            }
            // Returns the object attached under DESCRIPTOR only for a binder in this process; a
            // binder from another process gives null here and falls through to a new Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISportInterface) {
                return (ISportInterface) iin;
            }
            return new Proxy(obj);
        }

        /**
         * The stub is its own binder, so handing the service object to another process sends this
         * very object.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // For remote callers this runs on a binder thread of the service process. Each case
            // checks the token and reads the arguments in the proxy's write order. It then calls
            // the subclass and writes the no-exception header that the proxy's readException
            // consumes before any result.
            switch (code) {
                // Answers the framework's descriptor query with this interface's token; no token
                // check is done for this code.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getSportData: {
                    data.enforceInterface(DESCRIPTOR);
                    SportData result = this.getSportData();
                    reply.writeNoException();
                    // A nullable result travels as a 1 or 0 flag, followed by the object only when
                    // the flag is 1; the proxy's getSportData reads the flag first.
                    // PARCELABLE_WRITE_RETURN_VALUE marks the object as written for a return
                    // value.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_isRunning: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isRunning();
                    reply.writeNoException();
                    // A boolean travels as the int 1 or 0.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_startStep: {
                    data.enforceInterface(DESCRIPTOR);
                    // The order must match Proxy.startStep: the int type first, then the long
                    // timestamp. Read the other way round, the values would be mismatched.
                    int arg0 = data.readInt();
                    long arg1 = data.readLong();
                    this.startStep(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startLocation: {
                    data.enforceInterface(DESCRIPTOR);
                    int arg0 = data.readInt();
                    // Same layout as startStep: the int type, then the long timestamp.
                    long arg1 = data.readLong();
                    this.startLocation(arg0, arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerSport: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder here yields a null listener, which is passed on to
                    // registerSport as it is.
                    ISportListener arg0 = ISportListener.Stub.asInterface(data.readStrongBinder());
                    this.registerSport(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerSportStatus: {
                    data.enforceInterface(DESCRIPTOR);
                    ISportStatusListener arg0 = ISportStatusListener.Stub.asInterface(data.readStrongBinder());
                    this.registerSportStatus(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onReceiveHeart: {
                    data.enforceInterface(DESCRIPTOR);
                    // The heart rate arrives as a bare int; no range check is done on this side.
                    int arg0 = data.readInt();
                    this.onReceiveHeart(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onBindDeviceMac: {
                    data.enforceInterface(DESCRIPTOR);
                    // The proxy may have written null, in which case onBindDeviceMac receives
                    // null.
                    String arg0 = data.readString();
                    this.onBindDeviceMac(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onRecordDisConnectTime: {
                    data.enforceInterface(DESCRIPTOR);
                    // A single long, read exactly as Proxy.onRecordDisConnectTime writes it.
                    long arg0 = data.readLong();
                    this.onRecordDisConnectTime(arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_pauseSport: {
                    data.enforceInterface(DESCRIPTOR);
                    this.pauseSport();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_continueSport: {
                    data.enforceInterface(DESCRIPTOR);
                    this.continueSport();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopSport: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopSport();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopUnreasonableSport: {
                    // Takes no arguments, so after the token check nothing more is read from data.
                    data.enforceInterface(DESCRIPTOR);
                    this.stopUnreasonableSport();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_forceForeground: {
                    data.enforceInterface(DESCRIPTOR);
                    this.forceForeground();
                    reply.writeNoException();
                    return true;
                }
                // Codes not listed go to Binder, which handles its own system transactions and
                // otherwise returns false.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISportInterface {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than the wrapper, so passing this proxy on
                // sends the service's own binder.
                return mRemote;
            }

            @Override
            public SportData getSportData() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                SportData result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes this a two-way call: transact blocks until the service's
                    // onTransact has written the reply.
                    mRemote.transact(TRANSACTION_getSportData, data, reply, 0);
                    // Must be read before any result. It consumes the header the stub wrote and
                    // rethrows any exception the service side reported in the reply.
                    reply.readException();
                    // Reads the 1 or 0 presence flag. For example, a reply flag of 0 yields null
                    // without touching SportData.CREATOR.
                    result = 0 != reply.readInt() ? SportData.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public boolean isRunning() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isRunning, data, reply, 0);
                    reply.readException();
                    // Any non-zero int counts as true, which matches the 1 the stub writes.
                    result = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void startStep(int type, long timestamp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written in the order the stub reads them: the int type, then the long
                    // timestamp.
                    data.writeInt(type);
                    data.writeLong(timestamp);
                    mRemote.transact(TRANSACTION_startStep, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startLocation(int type, long timestamp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same layout as startStep, but sent under its own code so the service calls
                    // startLocation.
                    data.writeInt(type);
                    data.writeLong(timestamp);
                    mRemote.transact(TRANSACTION_startLocation, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerSport(ISportListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder rather than failing here.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerSport, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void registerSportStatus(ISportStatusListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerSportStatus, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onReceiveHeart(int heart) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The int is sent unchanged; any range check is up to the service's
                    // onReceiveHeart.
                    data.writeInt(heart);
                    mRemote.transact(TRANSACTION_onReceiveHeart, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onBindDeviceMac(String mac) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // writeString accepts null, and the service then reads null.
                    data.writeString(mac);
                    mRemote.transact(TRANSACTION_onBindDeviceMac, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onRecordDisConnectTime(long time) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Sent as a full long, so no precision is lost on the way to the service.
                    data.writeLong(time);
                    mRemote.transact(TRANSACTION_onRecordDisConnectTime, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pauseSport() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_pauseSport, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void continueSport() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_continueSport, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopSport() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_stopSport, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void stopUnreasonableSport() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Like the other no-argument calls, it sends only the token.
                    mRemote.transact(TRANSACTION_stopUnreasonableSport, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void forceForeground() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same two-way shape as pauseSport: the caller waits until the service's
                    // forceForeground returns.
                    mRemote.transact(TRANSACTION_forceForeground, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
