/*
 * Holds one configuration record as plain mutable fields, with a getter and setter for each and no
 * logic, validation or shared state. Two matching groups, suffixed 0 and 1, each carry an index,
 * an input mask, an input state, a delay and an output delay. They are followed by an Fh type and
 * index, a discardLinkFail byte and an enabled flag. Unlike the sibling model classes, it extends
 * nothing.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class SnmIntertravamento
{
    /**
     * The 0 group and the 1 group have the same fields in the same order (index, maskInput,
     * stateInput, delay, outputDelay), so a change to one group's shape needs the same change in
     * the other.
     */
    private byte index0;
    private byte maskInput0;
    private byte stateInput0;
    private byte delay0;
    /**
     * outputDelay0 is an int while delay0 is a byte, so it can hold values far outside the byte
     * range of -128 to 127.
     */
    private int outputDelay0;

    private byte index1;
    private byte maskInput1;
    private byte stateInput1;
    private byte delay1;
    private int outputDelay1;

    /**
     * Java bytes are signed: storing (byte) 200 reads back as -56, so callers treating typeFh or
     * any other byte field here as 0 to 255 must mask the value with 0xFF.
     */
    private byte typeFh;
    private int indexFh;
    private byte discardLinkFail;

    /**
     * Until its setter runs, enabled is false and every numeric field is 0.
     */
    private boolean enabled;

    public byte getIndex0()
    {
        return index0;
    }

    public void setIndex0(byte index0)
    {
        this.index0 = index0;
    }

    public byte getMaskInput0()
    {
        return maskInput0;
    }

    public void setMaskInput0(byte maskInput0)
    {
        this.maskInput0 = maskInput0;
    }

    public byte getStateInput0()
    {
        return stateInput0;
    }

    public void setStateInput0(byte stateInput0)
    {
        this.stateInput0 = stateInput0;
    }

    public byte getDelay0()
    {
        return delay0;
    }

    public void setDelay0(byte delay0)
    {
        this.delay0 = delay0;
    }

    public int getOutputDelay0()
    {
        return outputDelay0;
    }

    public void setOutputDelay0(int outputDelay0)
    {
        this.outputDelay0 = outputDelay0;
    }

    public byte getIndex1()
    {
        return index1;
    }

    public void setIndex1(byte index1)
    {
        this.index1 = index1;
    }

    public byte getMaskInput1()
    {
        return maskInput1;
    }

    public void setMaskInput1(byte maskInput1)
    {
        this.maskInput1 = maskInput1;
    }

    public byte getStateInput1()
    {
        return stateInput1;
    }

    public void setStateInput1(byte stateInput1)
    {
        this.stateInput1 = stateInput1;
    }

    public byte getDelay1()
    {
        return delay1;
    }

    public void setDelay1(byte delay1)
    {
        this.delay1 = delay1;
    }

    public int getOutputDelay1()
    {
        return outputDelay1;
    }

    public void setOutputDelay1(int outputDelay1)
    {
        this.outputDelay1 = outputDelay1;
    }

    public byte getTypeFh()
    {
        return typeFh;
    }

    public void setTypeFh(byte typeFh)
    {
        this.typeFh = typeFh;
    }

    public int getIndexFh()
    {
        return indexFh;
    }

    public void setIndexFh(int indexFh)
    {
        this.indexFh = indexFh;
    }

    public byte getDiscardLinkFail()
    {
        return discardLinkFail;
    }

    public void setDiscardLinkFail(byte discardLinkFail)
    {
        this.discardLinkFail = discardLinkFail;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
