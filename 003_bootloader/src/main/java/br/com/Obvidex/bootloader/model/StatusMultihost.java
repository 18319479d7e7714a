/*
 * Holds a snapshot of multi-host state: the current host, its status byte, the try count and the
 * timeout. It has plain getters and setters and no logic, and all values are zero until set.
 */
package br.com.Obvidex.bootloader.model;

public class StatusMultihost {
    private long currentHost;
    private byte statusHost;
    private byte currentTry;
    private long currentTimeout;

    public long getCurrentHost() {
        return currentHost;
    }

    public void setCurrentHost(long currentHost) {
        this.currentHost = currentHost;
    }

    public long getCurrentTimeout() {
        return currentTimeout;
    }

    public void setCurrentTimeout(long currentTimeout) {
        this.currentTimeout = currentTimeout;
    }

    public byte getCurrentTry() {
        return currentTry;
    }

    public void setCurrentTry(byte currentTry) {
        this.currentTry = currentTry;
    }

    public byte getStatusHost() {
        return statusHost;
    }

    public void setStatusHost(byte statusHost) {
        this.statusHost = statusHost;
    }
}
