/*
 * Shows a device's network settings as a two-column grid of labels and fields: the DHCP checkbox,
 * then IP, mask, gateway, port, name and MAC. Values come in only through the text setters and the
 * exposed checkbox. No getter reads the text fields back, and the user cannot edit the MAC field.
 */
package br.com.Obvidex.bootloader.novasTelas;

import javax.swing.JCheckBox;

/**
 * Aba de rede da tela principal: IP, máscara, gateway, porta, nome e MAC do equipamento e o DHCP.
 * Os valores chegam pela leitura LEITURA_IP da Comunicacao.
 */
public class AbaRede extends javax.swing.JPanel {

    public AbaRede() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        chkDHCP = new javax.swing.JCheckBox();
        jLabel1 = new javax.swing.JLabel();
        txtRedeIp = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtRedeMascara = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtRedeGateway = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtRedePorta = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtRedeNome = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtRedeMac = new javax.swing.JTextField();

        setBorder(javax.swing.BorderFactory.createTitledBorder("TCP / IP"));
        // GridLayout(0, 2) fixes two columns and adds rows as needed, filling left to right.
        // Components must therefore be added in label-then-field pairs. Both columns share one
        // width, with 5-pixel gaps.
        setLayout(new java.awt.GridLayout(0, 2, 5, 5));

        chkDHCP.setText("DHCP");
        chkDHCP.setName("chkDHCP"); // NOI18N
        add(chkDHCP);
        // The empty label fills the right cell beside the checkbox. Without it, each following
        // label would land in the right column and each field would start the next row.
        add(new javax.swing.JLabel());

        jLabel1.setText("IP :");
        add(jLabel1);
        txtRedeIp.setName("txtRedeIp"); // NOI18N
        add(txtRedeIp);

        jLabel2.setText("Máscara de rede :");
        add(jLabel2);
        txtRedeMascara.setName("txtRedeMascara"); // NOI18N
        add(txtRedeMascara);

        jLabel3.setText("Gateway :");
        add(jLabel3);
        txtRedeGateway.setName("txtRedeGateway"); // NOI18N
        add(txtRedeGateway);

        jLabel4.setText("Porta :");
        add(jLabel4);
        txtRedePorta.setName("txtRedePorta"); // NOI18N
        add(txtRedePorta);

        jLabel5.setText("Nome :");
        add(jLabel5);
        txtRedeNome.setName("txtRedeNome"); // NOI18N
        add(txtRedeNome);

        jLabel6.setText("MAC :");
        add(jLabel6);
        // Not editable, so the MAC shown is whatever setTxtRedeMac last wrote.
        txtRedeMac.setEditable(false);
        txtRedeMac.setName("txtRedeMac"); // NOI18N
        add(txtRedeMac);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Returns the checkbox itself, not its state, so the caller can both read and set it.
     * Principal puts it in the FieldsManager of the network read.
     */
    public JCheckBox getChkDHCP() {
        return chkDHCP;
    }

    public void setTxtRedeIp(String ip) {
        txtRedeIp.setText(ip);
    }

    public void setTxtRedeMascara(String mascara) {
        txtRedeMascara.setText(mascara);
    }

    public void setTxtRedeGateway(String gateway) {
        txtRedeGateway.setText(gateway);
    }

    public void setTxtRedePorta(String porta) {
        txtRedePorta.setText(porta);
    }

    public void setTxtRedeNome(String nome) {
        txtRedeNome.setText(nome);
    }

    public void setTxtRedeMac(String mac) {
        txtRedeMac.setText(mac);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox chkDHCP;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JTextField txtRedeGateway;
    private javax.swing.JTextField txtRedeIp;
    private javax.swing.JTextField txtRedeMac;
    private javax.swing.JTextField txtRedeMascara;
    private javax.swing.JTextField txtRedeNome;
    private javax.swing.JTextField txtRedePorta;
    // End of variables declaration//GEN-END:variables
}
