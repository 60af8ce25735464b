// Stand-in for the Xprinter SDK (device SDK, not served): the result of a connect or send.
package net.posprinter.posprinterface;

public interface TaskCallback {
    void OnSucceed();

    void OnFailed();
}
