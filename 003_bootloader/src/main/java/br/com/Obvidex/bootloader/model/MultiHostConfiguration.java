/*
 * Plain holder of multi-host settings, with one getter and one setter per field. Values are stored
 * exactly as given, with no range check and no tie between fields. For example,
 * hostPollingInterval is kept even when hostPollingEnabled is zero, and every field is zero until
 * set.
 */
package br.com.Obvidex.bootloader.model;

public class MultiHostConfiguration {
    /**
     * The enabled flags are bytes and take any byte value; nothing here limits them to 0 or 1.
     */
    private byte enabled;
    private byte hostTries;
    /**
     * The timeout and interval fields are longs. Their units are whatever the code that fills them
     * uses.
     */
    private long hostTimeout;
    private byte hostPollingEnabled;
    private long hostPollingInterval;
    private byte hostReconnectionAttempts;
    private long host0FallbackInterval;
    
    public byte getEnabled() {
        return enabled;
    }

    public void setEnabled(byte enabled) {
        this.enabled = enabled;
    }

    public long getHost0FallbackInterval() {
        return host0FallbackInterval;
    }

    public void setHost0FallbackInterval(long host0FallbackInterval) {
        this.host0FallbackInterval = host0FallbackInterval;
    }

    public byte getHostPollingEnabled() {
        return hostPollingEnabled;
    }

    public void setHostPollingEnabled(byte hostPollingEnabled) {
        this.hostPollingEnabled = hostPollingEnabled;
    }

    public long getHostPollingInterval() {
        return hostPollingInterval;
    }

    public void setHostPollingInterval(long hostPollingInterval) {
        this.hostPollingInterval = hostPollingInterval;
    }

    public byte getHostReconnectionAttempts() {
        return hostReconnectionAttempts;
    }

    public void setHostReconnectionAttempts(byte hostReconnectionAttempts) {
        this.hostReconnectionAttempts = hostReconnectionAttempts;
    }

    public long getHostTimeout() {
        return hostTimeout;
    }

    public void setHostTimeout(long hostTimeout) {
        this.hostTimeout = hostTimeout;
    }

    public byte getHostTries() {
        return hostTries;
    }

    public void setHostTries(byte hostTries) {
        this.hostTries = hostTries;
    }
}
