// Stand-in for the phone maker's game SDK (sign-in and exit): the exit dialog's two answers.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
