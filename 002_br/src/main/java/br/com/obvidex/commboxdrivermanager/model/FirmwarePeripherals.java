/*
 * Groups the values of a firmware transfer to peripherals as mutable fields. They cover file
 * metadata (type, version, size, checksum), the current block position and data, and four long
 * values about which peripherals are being updated. It has no logic and no links between fields,
 * so keeping block index, sizes and file size consistent with one another is up to its callers.
 * Every field starts at 0 until its setter is called.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class FirmwarePeripherals {
    /**
     * Byte fields are signed in Java, so a type value above 127 reads back negative unless masked
     * with 0xFF.
     */
    private byte typePeripheral;
    private long versionFirmware;
    private long sizeFile;
    private long checkSumfile;
    /**
     * sizeBlock and blockSize are separate fields with separate accessors; setting one does not
     * change the other.
     */
    private long sizeBlock;
    private long blockIndex;
    private long blockSize;
    /**
     * Holds a single byte, not an array, so one instance carries one byte of block data at a time.
     */
    private byte blockData;

    /**
     * These four long values are stored as given, with no counting or bounds applied by this
     * class.
     */
    private long adressPeripheralsUpdate;
    private long peripheralsUpdate;
    private long peripheralsUpdateCompleted;
    private long peripheralsUpdateError;

    private byte typeFile;

    private long  positionInitial;

    public byte getTypePeripheral() {
        return typePeripheral;
    }

    public void setTypePeripheral(byte typePeripheral) {
        this.typePeripheral = typePeripheral;
    }

    public long getVersionFirmware() {
        return versionFirmware;
    }

    public void setVersionFirmware(long versionFirmware) {
        this.versionFirmware = versionFirmware;
    }

    public long getSizeFile() {
        return sizeFile;
    }

    public void setSizeFile(long sizeFile) {
        this.sizeFile = sizeFile;
    }

    public long getCheckSumfile() {
        return checkSumfile;
    }

    public void setCheckSumfile(long checkSumfile) {
        this.checkSumfile = checkSumfile;
    }

    public long getSizeBlock() {
        return sizeBlock;
    }

    public void setSizeBlock(long sizeBlock) {
        this.sizeBlock = sizeBlock;
    }

    public long getBlockIndex() {
        return blockIndex;
    }

    public void setBlockIndex(long blockIndex) {
        this.blockIndex = blockIndex;
    }

    public long getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(long blockSize) {
        this.blockSize = blockSize;
    }

    public byte getBlockData() {
        return blockData;
    }

    public void setBlockData(byte blockData) {
        this.blockData = blockData;
    }

    public long getAdressPeripheralsUpdate() {
        return adressPeripheralsUpdate;
    }

    public void setAdressPeripheralsUpdate(long adressPeripheralsUpdate) {
        this.adressPeripheralsUpdate = adressPeripheralsUpdate;
    }

    public long getPeripheralsUpdate() {
        return peripheralsUpdate;
    }

    public void setPeripheralsUpdate(long peripheralsUpdate) {
        this.peripheralsUpdate = peripheralsUpdate;
    }

    public long getPeripheralsUpdateCompleted() {
        return peripheralsUpdateCompleted;
    }

    public void setPeripheralsUpdateCompleted(long peripheralsUpdateCompleted) {
        this.peripheralsUpdateCompleted = peripheralsUpdateCompleted;
    }

    public long getPeripheralsUpdateError() {
        return peripheralsUpdateError;
    }

    public void setPeripheralsUpdateError(long peripheralsUpdateError) {
        this.peripheralsUpdateError = peripheralsUpdateError;
    }

    public byte getTypeFile() {
        return typeFile;
    }

    public void setTypeFile(byte typeFile) {
        this.typeFile = typeFile;
    }

    public long getPositionInitial() {
        return positionInitial;
    }

    public void setPositionInitial(long positionInitial) {
        this.positionInitial = positionInitial;
    }
}
