/*
 * Holds one byte login mode, which starts at 0 and is changed only through its setter.
 */
package br.com.Obvidex.bootloader.model;

public class LoginMode {
    private byte loginMode = 0;

    public byte getLoginMode() {
        return loginMode;
    }

    public void setLoginMode(byte loginMode) {
        this.loginMode = loginMode;
    }
}
