/*
 * A Model subclass holding four byte status values (configured, installed, firmware, online), each
 * with a plain getter and setter and no checks.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class StatusSerial extends Model
{
    /**
     * The fields are protected so subclasses can assign them directly; each is 0 until set.
     */
    protected byte configured;
    protected byte installed;
    protected byte firmware;
    protected byte online;

    public byte getConfigured()
    {
        return configured;
    }

    public void setConfigured(byte configured)
    {
        this.configured = configured;
    }

    public byte getInstalled()
    {
        return installed;
    }

    public void setInstalled(byte installed)
    {
        this.installed = installed;
    }

    public byte getFirmware()
    {
        return firmware;
    }

    public void setFirmware(byte firmware)
    {
        this.firmware = firmware;
    }

    public byte getOnline()
    {
        return online;
    }

    public void setOnline(byte online)
    {
        this.online = online;
    }
}
