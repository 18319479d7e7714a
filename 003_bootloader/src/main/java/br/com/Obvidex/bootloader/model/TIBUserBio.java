/*
 * Carries one user's biometric data between the code that fills it and the code that reads it. The
 * empty constructor leaves everything at its default. The two-argument one stores the received
 * bytes and the user id, and the remaining fields are set through setters.
 */
package br.com.Obvidex.bootloader.model;

public class TIBUserBio
{
    private byte [] receive;
    /**
     * Set on its own and never derived from bioTemplate, so nothing keeps the two in step.
     */
    private int templateSize;
    private int idUsuario = 0;
    private byte status;
    private byte comm_port = 0;
    private byte timeOut = 0;
    
    /**
     * bioTemplate starts null while bioTemplateStr starts as a non-null string, so a fresh object
     * gives null from one getter but not the other.
     */
    private byte[] bioTemplate = null;
    private String bioTemplateStr = "";
    private int n_reference;
    


    public TIBUserBio () {

    }
    
    /**
     * Keeps the caller's array reference with no copy or length check.
     */
    public TIBUserBio (byte [] receive, int idUsuario) {
        this.receive = receive;
        this.idUsuario = idUsuario;
    }

    /**
     * Returns the stored array itself, so a caller writing into it changes this object.
     */
    public byte[] getReceive() {
        return receive;
    }

    public void setReceive(byte[] receive) {
        this.receive = receive;
    }

    public int getTemplateSize() {
        return templateSize;
    }

    public void setTemplateSize(int templateSize) {
        this.templateSize = templateSize;
    }

    public int getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(int idUsuario) {
        this.idUsuario = idUsuario;
    }

    public byte[] getBioTemplate() {
        return bioTemplate;
    }

    public void setBioTemplate(byte[] bioTemplate) {
        this.bioTemplate = bioTemplate;
    }

    public String getBioTemplateStr() {
        return bioTemplateStr;
    }

    public void setBioTemplateStr(String bioTemplateStr) {
        this.bioTemplateStr = bioTemplateStr;
    }

    public byte getComm_port() {
        return comm_port;
    }

    public void setComm_port(byte comm_port) {
        this.comm_port = comm_port;
    }

    public int getN_reference() {
        return n_reference;
    }

    public void setN_reference(int n_reference) {
        this.n_reference = n_reference;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    public byte getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(byte timeOut) {
        this.timeOut = timeOut;
    }
}
