/*
 * A Model subclass holding three long settings: a control timeout, an inactivity timeout and a
 * maximum retransmission count. They have plain accessors, with no unit, range or consistency
 * checks.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class TcpTimeout extends Model
{
    /**
     * Each value is 0 until its setter runs.
     */
    protected long controlTimeout;
    protected long inactivityTimeout;
    protected long maxRetransmition;

    public long getControlTimeout()
    {
        return controlTimeout;
    }

    public void setControlTimeout(long controlTimeout)
    {
        this.controlTimeout = controlTimeout;
    }

    public long getInactivityTimeout()
    {
        return inactivityTimeout;
    }

    public void setInactivityTimeout(long inactivityTimeout)
    {
        this.inactivityTimeout = inactivityTimeout;
    }

    public long getMaxRetransmition()
    {
        return maxRetransmition;
    }

    public void setMaxRetransmition(long maxRetransmition)
    {
        this.maxRetransmition = maxRetransmition;
    }
}
