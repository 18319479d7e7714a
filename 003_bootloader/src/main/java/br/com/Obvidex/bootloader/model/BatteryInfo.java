/*
 * Stores three raw bytes, volts, shutdown time and reserved flags, through plain getters and
 * setters. Java bytes are signed, so a device value above 127 reads back as negative unless it is
 * masked with 0xFF.
 */
package br.com.Obvidex.bootloader.model;

/**
 * Informações de bateria
 * 
 */
public class BatteryInfo {
    
    private byte volts;
    private byte shutdownTime;
    private byte reservedFlags;
    
    public byte getReservedFlags() {
        return reservedFlags;
    }

    public void setReservedFlags(byte reservedFlags) {
        this.reservedFlags = reservedFlags;
    }

    public byte getShutdownTime() {
        return shutdownTime;
    }

    public void setShutdownTime(byte shutdownTime) {
        this.shutdownTime = shutdownTime;
    }

    public byte getVolts() {
        return volts;
    }

    public void setVolts(byte volts) {
        this.volts = volts;
    }
}
