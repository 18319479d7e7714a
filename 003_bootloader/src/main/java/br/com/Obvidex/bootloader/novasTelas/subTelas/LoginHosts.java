/*
 * Edits one access host as a row of three text fields and converts it to and from an
 * AccessHostsConfigurations. getAccessHostsConfigurations builds a new object from the trimmed
 * text on each call. setAccessHostsConfigurations overwrites all three fields.
 */
package br.com.Obvidex.bootloader.novasTelas.subTelas;

import br.com.obvidex.commboxdrivermanager.model.AccessHostsConfigurations;

/**
 * Uma linha da aba de autenticação: IP, timeout e código de um host de acesso. Uma linha sem IP
 * é um host em branco.
 */
public class LoginHosts extends javax.swing.JPanel {

    public LoginHosts() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtIp = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtTimeout = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();

        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("IP :");
        add(jLabel1);

        txtIp.setColumns(12);
        txtIp.setName("txtIp"); // NOI18N
        add(txtIp);

        jLabel2.setText("Timeout :");
        add(jLabel2);

        txtTimeout.setColumns(10);
        txtTimeout.setName("txtTimeout"); // NOI18N
        add(txtTimeout);

        jLabel3.setText("Código :");
        add(jLabel3);

        txtCodigo.setColumns(10);
        txtCodigo.setName("txtCodigo"); // NOI18N
        add(txtCodigo);
    }// </editor-fold>//GEN-END:initComponents

    public AccessHostsConfigurations getAccessHostsConfigurations() {
        AccessHostsConfigurations host = new AccessHostsConfigurations();
        host.setIp(txtIp.getText().trim());
        // A field that is blank after trimming becomes 0; other text goes to Long.parseLong. So "
        // 30 " gives 30, while "3s" throws NumberFormatException and no object is returned. The
        // code field follows the same rule.
        host.setTimeout(txtTimeout.getText().trim().equals("") ? 0 : Long.parseLong(txtTimeout.getText().trim()));
        host.setCodigo(txtCodigo.getText().trim().equals("") ? 0 : Long.parseLong(txtCodigo.getText().trim()));
        return host;
    }

    public void setAccessHostsConfigurations(AccessHostsConfigurations host) {
        txtIp.setText(host.getIp());
        // Numbers are written with Long.toString, so a host read from blank fields comes back as
        // "0" rather than blank. Only the IP round-trips empty.
        txtTimeout.setText(Long.toString(host.getTimeout()));
        txtCodigo.setText(Long.toString(host.getCodigo()));
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtIp;
    private javax.swing.JTextField txtTimeout;
    // End of variables declaration//GEN-END:variables
}
