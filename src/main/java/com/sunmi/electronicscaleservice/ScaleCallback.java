/*
 * Defines a cross-process callback that carries three ints (a weight, an id and a price) over
 * Android Binder. Stub is the receiving side: onTransact unpacks an incoming parcel and calls the
 * abstract getData, which subclasses implement. Proxy is the sending side: it writes the interface
 * token and the three ints, then blocks on transact until the reply arrives. asInterface chooses
 * between the local Stub object and a Proxy. The order of the ints in Proxy.getData must match the
 * order the TRANSACTION_getData case reads them.
 */
package com.sunmi.electronicscaleservice;

public interface ScaleCallback extends android.os.IInterface
{
  public void getData(int scale_weight, int weight_id, int scale_price) throws android.os.RemoteException;
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.sunmi.electronicscaleservice.ScaleCallback
  {
    private static final java.lang.String DESCRIPTOR = "com.sunmi.electronicscaleservice.ScaleCallback";
    /** Construct the stub and attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.sunmi.electronicscaleservice.ScaleCallback interface,
     * generating a proxy if needed.
     */
    public static com.sunmi.electronicscaleservice.ScaleCallback asInterface(android.os.IBinder obj)
    {
      // A null binder yields a null callback rather than a Proxy around nothing.
      if ((obj==null)) {
        return null;
      }
      // A non-null result means the binder was created in this process under this descriptor, so
      // calls can go straight to the object with no parceling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.sunmi.electronicscaleservice.ScaleCallback))) {
        return ((com.sunmi.electronicscaleservice.ScaleCallback)iin);
      }
      // Otherwise the binder is remote, so each call is wrapped in a Proxy that marshals it
      // through transact.
      return new com.sunmi.electronicscaleservice.ScaleCallback.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      switch (code)
      {
        // The interface-descriptor query is answered with DESCRIPTOR so a caller can check which
        // interface this binder serves.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_getData:
        {
          // Checks that the caller wrote the same interface token as Proxy.getData does; on a
          // mismatch it throws instead of reading the arguments.
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          // The ints are read in the order they were written: weight, then id, then price.
          _arg0 = data.readInt();
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          this.getData(_arg0, _arg1, _arg2);
          // Records that no exception occurred, so the sender's readException returns normally.
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.sunmi.electronicscaleservice.ScaleCallback
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void getData(int scale_weight, int weight_id, int scale_price) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(scale_weight);
          _data.writeInt(weight_id);
          _data.writeInt(scale_price);
          // Flags of 0 make this a synchronous call, so it waits for the other side's onTransact
          // to finish.
          mRemote.transact(Stub.TRANSACTION_getData, _data, _reply, 0);
          // Rethrows any exception the receiving side wrote into the reply.
          _reply.readException();
        }
        finally {
          // Returns both parcels to the pool; the finally block runs this even when transact or
          // readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Code shared by Proxy.transact and the onTransact switch to identify the getData call.
     */
    static final int TRANSACTION_getData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
}
