package br.com.Obvidex.bootloader.principal;

/**
 * Janela do log completo, a segunda área do Logger. O construtor só monta os componentes: quem a usa chama pack() e
 * setVisible(true) quando quer mostrá-la.
 */
public class LogFull extends javax.swing.JFrame {

    public LogFull() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        txtLogFull = new javax.swing.JTextArea();

        setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
        setTitle("Log completo");

        txtLogFull.setColumns(20);
        txtLogFull.setEditable(false);
        txtLogFull.setRows(5);
        jScrollPane1.setViewportView(txtLogFull);
        jScrollPane1.setPreferredSize(new java.awt.Dimension(900, 500));

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    public javax.swing.JTextArea getTxtLogFull() {
        return txtLogFull;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea txtLogFull;
    // End of variables declaration//GEN-END:variables
}
