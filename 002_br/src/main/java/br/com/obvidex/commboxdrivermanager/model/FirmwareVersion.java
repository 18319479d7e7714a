/*
 * Extends Model with two long version numbers, app and OS, held in protected fields that
 * subclasses can also set directly.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class FirmwareVersion extends Model {
    protected long appVersion;
    protected long osVersion;

    public FirmwareVersion() {

    }

    public long getOSVersion() {
        return osVersion;
    }

    public void setOSVersion(long OSVersion) {
        this.osVersion = OSVersion;
    }

    public long getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(long appVersion) {
        this.appVersion = appVersion;
    }
}
