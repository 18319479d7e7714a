/*
 * Holds the parameters of one output-drive request as plain mutable fields: byte fields for
 * addressing, command and mode, and long fields for counts and times. It has no logic of its own,
 * so range checks and unit conversions fall to the code that fills or reads it.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class DriveOutputs {
    /**
     * Byte fields are signed, so values above 127 read back negative unless a caller masks them
     * with 0xFF.
     */
    private byte address;
    private byte outputIx;
    private byte castedDeviceType;
    private byte cmd;
    private byte storeSetting;
    private byte oneShotMode;
    /**
     * The count and time fields default to 0, and no unit or upper bound is enforced on them here.
     */
    private long numberHits;
    private long onTime;
    private long offTime;
    private long intervalTime;
    private long totalTime;

    public byte getAddress() {
        return address;
    }

    public void setAddress(byte address) {
        this.address = address;
    }

    public byte getCastedDeviceType() {
        return castedDeviceType;
    }

    public void setCastedDeviceType(byte castedDeviceType) {
        this.castedDeviceType = castedDeviceType;
    }

    public byte getCmd() {
        return cmd;
    }

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public long getNumberHits() {
        return numberHits;
    }

    public void setNumberHits(long numberHits) {
        this.numberHits = numberHits;
    }

    public long getOffTime() {
        return offTime;
    }

    public void setOffTime(long offTime) {
        this.offTime = offTime;
    }

    public long getOnTime() {
        return onTime;
    }

    public void setOnTime(long onTime) {
        this.onTime = onTime;
    }

    public byte getOneShotMode() {
        return oneShotMode;
    }

    public void setOneShotMode(byte oneShotMode) {
        this.oneShotMode = oneShotMode;
    }

    public byte getOutputIx() {
        return outputIx;
    }

    public void setOutputIx(byte outputIx) {
        this.outputIx = outputIx;
    }

    public byte getStoreSetting() {
        return storeSetting;
    }

    public void setStoreSetting(byte storeSetting) {
        this.storeSetting = storeSetting;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
}
