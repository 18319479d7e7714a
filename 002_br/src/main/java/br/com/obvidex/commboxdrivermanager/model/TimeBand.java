/*
 * A Model subclass storing a start hour and minute, an end hour and minute, and a weekdays byte,
 * each set independently. Nothing checks that hours or minutes are in range, or that the start
 * comes before the end.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class TimeBand extends Model
{
    protected byte hourInitial;
    protected byte minuteInitial;
    protected byte hourFinal;
    protected byte minuteFinal;
    /**
     * weekdays is a single byte whose bit layout is not interpreted anywhere in this class.
     */
    protected byte weekdays;

    public byte getHourFinal()
    {
        return hourFinal;
    }

    public void setHourFinal(byte hourFinal)
    {
        this.hourFinal = hourFinal;
    }

    public byte getHourInitial()
    {
        return hourInitial;
    }

    public void setHourInitial(byte hourInitial)
    {
        this.hourInitial = hourInitial;
    }

    public byte getMinuteFinal()
    {
        return minuteFinal;
    }

    public void setMinuteFinal(byte minuteFinal)
    {
        this.minuteFinal = minuteFinal;
    }

    public byte getMinuteInitial()
    {
        return minuteInitial;
    }

    public void setMinuteInitial(byte minuteInitial)
    {
        this.minuteInitial = minuteInitial;
    }

    public byte getWeekdays()
    {
        return weekdays;
    }

    public void setWeekdays(byte weekdays)
    {
        this.weekdays = weekdays;
    }
}
