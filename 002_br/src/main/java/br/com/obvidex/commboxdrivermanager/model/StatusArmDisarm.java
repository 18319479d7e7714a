/*
 * Carries a status snapshot as a Model subclass: byte status and alarmed codes, two boolean flags,
 * and six String fields describing inputs. Everything is stored and returned exactly as given.
 * Nothing converts, parses or checks the strings, so their format is decided by whoever fills
 * them.
 */
package br.com.obvidex.commboxdrivermanager.model;

public class StatusArmDisarm extends Model
{
    /**
     * status is protected, unlike the other fields, so subclasses can read or write it directly
     * without going through the setter.
     */
    protected byte status;
    private byte alarmed;
    private boolean stayRequest;
    /**
     * All the inputs* strings stay null until set, so callers reading an object that was never
     * filled must expect null.
     */
    private String inputsStatus;
    private String inputsEnabled;
    private String inputsArmed;
    private String inputsActivity;
    private String inputsStay;
    private String inputsReserved;

    /**
     * stayCommand and stayRequest are independent flags; neither setter changes the other.
     */
    private boolean stayCommand;

    public byte getStatus()
    {
        return status;
    }

    public void setStatus(byte status)
    {
        this.status = status;
    }

    public byte getAlarmed()
    {
        return alarmed;
    }

    public void setAlarmed(byte alarmed)
    {
        this.alarmed = alarmed;
    }

    public String getInputsStatus()
    {
        return inputsStatus;
    }

    public void setInputsStatus(String inputsStatus)
    {
        this.inputsStatus = inputsStatus;
    }

    public String getInputsEnabled()
    {
        return inputsEnabled;
    }

    public void setInputsEnabled(String inputsEnabled)
    {
        this.inputsEnabled = inputsEnabled;
    }

    public String getInputsArmed()
    {
        return inputsArmed;
    }

    public void setInputsArmed(String inputsArmed)
    {
        this.inputsArmed = inputsArmed;
    }

    public String getInputsActivity()
    {
        return inputsActivity;
    }

    public void setInputsActivity(String inputsActivity)
    {
        this.inputsActivity = inputsActivity;
    }

    public String getInputsStay()
    {
        return inputsStay;
    }

    public void setInputsStay(String inputsStay)
    {
        this.inputsStay = inputsStay;
    }

    public String getInputsReserved()
    {
        return inputsReserved;
    }

    public void setInputsReserved(String inputsReserved)
    {
        this.inputsReserved = inputsReserved;
    }

    public boolean isStayRequest()
    {
        return stayRequest;
    }

    public void setStayRequest(boolean stayRequest)
    {
        this.stayRequest = stayRequest;
    }

    public boolean isStayCommand()
    {
        return stayCommand;
    }

    public void setStayCommand(boolean stayCommand)
    {
        this.stayCommand = stayCommand;
    }
}
