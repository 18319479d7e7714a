/*
 * Holds the configuration of one door as mutable fields and converts its sixteen boolean options
 * to and from one 16-bit flags integer. getFlags packs the booleans into a binary string, most
 * significant bit first, and parses it. setFlags unpacks an integer back into the same fields in
 * the same order, so reordering one method needs the same change in the other. The two mask
 * strings are held at fixed lengths by their setters, which fall back to all zeros on any other
 * length, and the other members are plain accessors with no range checks.
 */
package br.com.obvidex.commboxdrivermanager.model;

import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

public class DoorKpConfig {
    /**
     * Byte fields are signed in Java, so a value above 127 reads back negative (200 becomes -56).
     * Callers that treat these as unsigned need to mask with 0xFF.
     */
    private byte doorIndex;
    private byte kpAddress;
    private byte inputAddressSensor;
    private byte inputAddressBotoeira;
    private byte inputAddressEmergency;
    private byte outputAddress;
    private byte pulsedOutput;
    private byte unlockTime;
    /**
     * Unlike the two window times below, these Integer fields start as null, so unboxing them
     * before their setter runs throws NullPointerException.
     */
    private Integer entryDelay;
    private Integer exitDelay;
    /**
     * Defaults to 0 rather than null, so it can be unboxed before it is set. The setter still
     * accepts null and would undo that.
     */
    private Integer reauthenticationWindowTime = 0;
    private Integer openingWindowTime = 0;
    private byte forcedReopenTolerance;
    /**
     * The field starts as sixteen zeros and setInterlockMask only ever stores a 16-character
     * string.
     */
    private String interlockMask = "0000000000000000";
    private byte partitionIx;
    /**
     * Protected, so a subclass can assign it directly and skip the 8-character check in
     * setRelatedPartitionMask.
     */
    protected String relatedPartitionMask = "00000000";

    private Integer timeout;
    private Integer reportTimeout;
    private byte localBeeperProfile;
    /**
     * The four reserved flags fill bits 15 down to 12 of the word built by getFlags, with
     * reserved15 as the most significant bit.
     */
    private boolean reserved15;
    private boolean reserved14;
    private boolean reserved13;
    private boolean reserved12;

    /**
     * These twelve options fill bits 11 down to 0 of the flags word in declaration order. So
     * closeOpeningWindowOnFirstAccess is bit 11 (value 2048) and enabled is bit 0 (value 1).
     */
    private boolean closeOpeningWindowOnFirstAccess;
    private boolean requireInitiatorOpenerPermissions;
    private boolean allowDifferentUsersOnProcess;
    private boolean allowOpenIfNotDelayed;
    private boolean disarmRelatedAlarmPartition;
    private boolean generateAlarmIntrusion;
    private boolean alwaysUnlocked;
    private boolean requireRemoteValidation;
    private boolean denyRemoteUnlock;
    private boolean forcedAccessMonitor;
    private boolean sensorSupervised;
    private boolean enabled;


    private Integer entryExitDelayPreTimeout;
    private Integer activationWindowPreTimeout;

    public byte getDoorIndex() {
        return doorIndex;
    }

    public void setDoorIndex(byte doorIndex) {
        this.doorIndex = doorIndex;
    }

    public byte getKpAddress() {
        return kpAddress;
    }

    public void setKpAddress(byte kpAddress) {
        this.kpAddress = kpAddress;
    }

    public byte getInputAddressSensor() {
        return inputAddressSensor;
    }

    public void setInputAddressSensor(byte inputAddressSensor) {
        this.inputAddressSensor = inputAddressSensor;
    }

    public byte getInputAddressBotoeira() {
        return inputAddressBotoeira;
    }

    public void setInputAddressBotoeira(byte inputAddressBotoeira) {
        this.inputAddressBotoeira = inputAddressBotoeira;
    }

    public byte getInputAddressEmergency() {
        return inputAddressEmergency;
    }

    public void setInputAddressEmergency(byte inputAddressEmergency) {
        this.inputAddressEmergency = inputAddressEmergency;
    }

    public byte getOutputAddress() {
        return outputAddress;
    }

    public void setOutputAddress(byte outputAddress) {
        this.outputAddress = outputAddress;
    }

    public byte getPulsedOutput() {
        return pulsedOutput;
    }

    public void setPulsedOutput(byte pulsedOutput) {
        this.pulsedOutput = pulsedOutput;
    }

    public byte getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(byte unlockTime) {
        this.unlockTime = unlockTime;
    }

    public Integer getReauthenticationWindowTime() {
        return reauthenticationWindowTime;
    }

    public void setReauthenticationWindowTime(Integer reauthenticationWindowTime) {
        this.reauthenticationWindowTime = reauthenticationWindowTime;
    }

    public Integer getOpeningWindowTime() {
        return openingWindowTime;
    }

    public void setOpeningWindowTime(Integer openingWindowTime) {
        this.openingWindowTime = openingWindowTime;
    }

    public Integer getEntryDelay() {
        return entryDelay;
    }

    public void setEntryDelay(Integer entryDelay) {
        this.entryDelay = entryDelay;
    }

    public Integer getExitDelay() {
        return exitDelay;
    }

    public void setExitDelay(Integer exitDelay) {
        this.exitDelay = exitDelay;
    }

    public byte getForcedReopenTolerance() {
        return forcedReopenTolerance;
    }

    public void setForcedReopenTolerance(byte forcedReopenTolerance) {
        this.forcedReopenTolerance = forcedReopenTolerance;
    }

    public String getInterlockMask() {

        // Never null and always 16 characters, because the field initializer and setInterlockMask
        // are its only writers.
        return interlockMask;
    }

    public void setInterlockMask(String interlockMask) {
        // The two comparisons together accept only a length of exactly 16. The characters
        // themselves are not checked, and a null argument throws NullPointerException on length().
        if (interlockMask.length() <= 16 && interlockMask.length() >= 16) {
            this.interlockMask = interlockMask;
        } else {
            // Any other length, for example a 15-character string, throws the input away and
            // resets the mask to sixteen zeros rather than keeping the previous value.
            this.interlockMask = "0000000000000000";
        }

    }

    public byte getPartitionIx() {
        return partitionIx;
    }

    public void setPartitionIx(byte partitionIx) {
        this.partitionIx = partitionIx;
    }


    public String getRelatedPartitionMask() {
        return relatedPartitionMask;
    }

    public void setRelatedPartitionMask(String relatedPartitionMask) {
        // Same rule as setInterlockMask but with an exact length of 8. A 9-character input resets
        // the mask to eight zeros, and null throws NullPointerException.
        if (relatedPartitionMask.length() <= 8 && relatedPartitionMask.length() >= 8) {
            this.relatedPartitionMask = relatedPartitionMask;
        } else {
            this.relatedPartitionMask = "00000000";
        }
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public Integer getReportTimeout() {
        return reportTimeout;
    }

    public void setReportTimeout(Integer reportTimeout) {
        this.reportTimeout = reportTimeout;
    }

    public byte getLocalBeeperProfile() {
        return localBeeperProfile;
    }

    public void setLocalBeeperProfile(byte localBeeperProfile) {
        this.localBeeperProfile = localBeeperProfile;
    }

    public boolean isReserved15() {
        return reserved15;
    }

    public void setReserved15(boolean reserved15) {
        this.reserved15 = reserved15;
    }

    public boolean isReserved14() {
        return reserved14;
    }

    public void setReserved14(boolean reserved14) {
        this.reserved14 = reserved14;
    }

    public boolean isReserved13() {
        return reserved13;
    }

    public void setReserved13(boolean reserved13) {
        this.reserved13 = reserved13;
    }

    public boolean isReserved12() {
        return reserved12;
    }

    public void setReserved12(boolean reserved12) {
        this.reserved12 = reserved12;
    }

    public boolean isCloseOpeningWindowOnFirstAccess() {
        return closeOpeningWindowOnFirstAccess;
    }

    public void setCloseOpeningWindowOnFirstAccess(boolean closeOpeningWindowOnFirstAccess) {
        this.closeOpeningWindowOnFirstAccess = closeOpeningWindowOnFirstAccess;
    }

    public boolean isRequireInitiatorOpenerPermissions() {
        return requireInitiatorOpenerPermissions;
    }

    public void setRequireInitiatorOpenerPermissions(boolean requireInitiatorOpenerPermissions) {
        this.requireInitiatorOpenerPermissions = requireInitiatorOpenerPermissions;
    }

    public boolean isAllowDifferentUsersOnProcess() {
        return allowDifferentUsersOnProcess;
    }

    public void setAllowDifferentUsersOnProcess(boolean allowDifferentUsersOnProcess) {
        this.allowDifferentUsersOnProcess = allowDifferentUsersOnProcess;
    }

    public boolean isAllowOpenIfNotDelayed() {
        return allowOpenIfNotDelayed;
    }

    public void setAllowOpenIfNotDelayed(boolean allowOpenIfNotDelayed) {
        this.allowOpenIfNotDelayed = allowOpenIfNotDelayed;
    }

    public boolean isDisarmRelatedAlarmPartition() {
        return disarmRelatedAlarmPartition;
    }

    public void setDisarmRelatedAlarmPartition(boolean disarmRelatedAlarmPartition) {
        this.disarmRelatedAlarmPartition = disarmRelatedAlarmPartition;
    }

    public boolean isGenerateAlarmIntrusion() {
        return generateAlarmIntrusion;
    }

    public void setGenerateAlarmIntrusion(boolean generateAlarmIntrusion) {
        this.generateAlarmIntrusion = generateAlarmIntrusion;
    }

    public boolean isAlwaysUnlocked() {
        return alwaysUnlocked;
    }

    public void setAlwaysUnlocked(boolean alwaysUnlocked) {
        this.alwaysUnlocked = alwaysUnlocked;
    }

    public boolean isRequireRemoteValidation() {
        return requireRemoteValidation;
    }

    public void setRequireRemoteValidation(boolean requireRemoteValidation) {
        this.requireRemoteValidation = requireRemoteValidation;
    }

    public boolean isDenyRemoteUnlock() {
        return denyRemoteUnlock;
    }

    public void setDenyRemoteUnlock(boolean denyRemoteUnlock) {
        this.denyRemoteUnlock = denyRemoteUnlock;
    }

    public boolean isForcedAccessMonitor() {
        return forcedAccessMonitor;
    }

    public void setForcedAccessMonitor(boolean forcedAccessMonitor) {
        this.forcedAccessMonitor = forcedAccessMonitor;
    }

    public boolean isSensorSupervised() {
        return sensorSupervised;
    }

    public void setSensorSupervised(boolean sensorSupervised) {
        this.sensorSupervised = sensorSupervised;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * @return the flags
     */
    public int getFlags() {
        // Appends one character per flag, from reserved15 as the most significant bit to enabled
        // as the least, which gives a 16-character string.
        String binary = "";
        binary += reserved15 ? "1" : "0";
        binary += reserved14 ? "1" : "0";
        binary += reserved13 ? "1" : "0";
        binary += reserved12 ? "1" : "0";

        binary += closeOpeningWindowOnFirstAccess ? "1" : "0";
        binary += requireInitiatorOpenerPermissions ? "1" : "0";
        binary += allowDifferentUsersOnProcess ? "1" : "0";
        binary += allowOpenIfNotDelayed ? "1" : "0";
        binary += disarmRelatedAlarmPartition ? "1" : "0";
        binary += generateAlarmIntrusion ? "1" : "0";
        binary += alwaysUnlocked ? "1" : "0";
        binary += requireRemoteValidation ? "1" : "0";
        binary += denyRemoteUnlock ? "1" : "0";
        binary += forcedAccessMonitor ? "1" : "0";
        binary += sensorSupervised ? "1" : "0";
        binary += enabled ? "1" : "0";

        // Sixteen binary digits give at most 65535, so parsing in base 2 cannot overflow an int
        // and the result is never negative. For example, with only sensorSupervised and enabled
        // set, the string ends in 11 and the method returns 3.
        return Integer.parseInt(binary, 2);
    }

    /**
     * @param flags the flags to set
     */
    public void setFlags(Integer flags) {
        // Unboxing a null flags argument throws NullPointerException here. The reads below expect
        // at least 16 characters with the lowest bit last, so that index 0 is bit 15 and index 15
        // is bit 0 as in getFlags. A shorter string makes charAt throw
        // StringIndexOutOfBoundsException.
        String binary = OpcodeUtility.zeros(Integer.toBinaryString(flags), 16);

        // Every option is overwritten from its character, so setFlags replaces all sixteen at once
        // instead of merging with the current values. With a left-padded string, flags 3 leaves
        // only sensorSupervised and enabled true.
        reserved15 = binary.charAt(0) == '1';
        reserved14 = binary.charAt(1) == '1';
        reserved13 = binary.charAt(2) == '1';
        reserved12 = binary.charAt(3) == '1';

        closeOpeningWindowOnFirstAccess = binary.charAt(4) == '1';
        requireInitiatorOpenerPermissions = binary.charAt(5) == '1';
        allowDifferentUsersOnProcess = binary.charAt(6) == '1';
        allowOpenIfNotDelayed = binary.charAt(7) == '1';
        disarmRelatedAlarmPartition = binary.charAt(8) == '1';
        generateAlarmIntrusion = binary.charAt(9) == '1';
        alwaysUnlocked = binary.charAt(10) == '1';
        requireRemoteValidation = binary.charAt(11) == '1';
        denyRemoteUnlock = binary.charAt(12) == '1';
        forcedAccessMonitor = binary.charAt(13) == '1';
        sensorSupervised = binary.charAt(14) == '1';
        enabled = binary.charAt(15) == '1';
    }

    public Integer getEntryExitDelayPreTimeout() {
        return entryExitDelayPreTimeout;
    }

    public void setEntryExitDelayPreTimeout(Integer entryExitDelayPreTimeout) {
        this.entryExitDelayPreTimeout = entryExitDelayPreTimeout;
    }

    public Integer getActivationWindowPreTimeout() {
        return activationWindowPreTimeout;
    }

    public void setActivationWindowPreTimeout(Integer activationWindowPreTimeout) {
        this.activationWindowPreTimeout = activationWindowPreTimeout;
    }
}
