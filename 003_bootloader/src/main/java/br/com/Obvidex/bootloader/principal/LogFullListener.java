package br.com.Obvidex.bootloader.principal;

/**
 * Janela do log completo do listener de eventos. O construtor só monta os componentes: quem a usa
 * chama pack() e setVisible(true) quando quer mostrá-la.
 */
public class LogFullListener extends javax.swing.JFrame {

    public LogFullListener() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        txtLogFull = new javax.swing.JTextPane();

        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        setTitle("Log completo do Listener");

        txtLogFull.setEditable(false);
        jScrollPane1.setViewportView(txtLogFull);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(900, 500));

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    public javax.swing.JTextPane getTxtLogFull() {
        return txtLogFull;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextPane txtLogFull;
    // End of variables declaration//GEN-END:variables
}
