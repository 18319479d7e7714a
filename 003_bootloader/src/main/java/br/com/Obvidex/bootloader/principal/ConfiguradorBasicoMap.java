package br.com.Obvidex.bootloader.principal;

import br.com.Obvidex.bootloader.comunicacao.BootLoaderManager;
import br.com.Obvidex.bootloader.comunicacao.Comunicacao;
import br.com.Obvidex.bootloader.enums.Comandos;
import br.com.Obvidex.bootloader.model.Command;
import br.com.Obvidex.bootloader.model.TIBCommand;
import br.com.Obvidex.bootloader.novasTelas.AbaRede;
import br.com.Obvidex.bootloader.utils.AckNack;
import br.com.Obvidex.bootloader.utils.Cadastro;
import br.com.Obvidex.bootloader.utils.FieldsManager;
import br.com.Obvidex.bootloader.utils.Logger;
import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import java.io.File;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;

public class ConfiguradorBasicoMap extends javax.swing.JFrame {

    /**
     * Built on its own JTextArea, but every log call in this class passes txtLog as the target, so
     * the lines show up in the form's log area.
     */
    private Logger logger;
    private LogFull log = new LogFull();
    /**
     * The Comunicacao from the most recent network read. It is null until the first read, and the
     * try/catch in jButton3ActionPerformed depends on that to let the first read through.
     */
    private Comunicacao com;
    private Thread t;
    private boolean pararListener = false;
    private BootLoaderManager fm;
    private File arq;

    /**
     * Sets the look and feel and the window icon before initComponents, so that the components are
     * created under the chosen look, then centres the packed window on screen.
     */
    public ConfiguradorBasicoMap() {
        logger = new Logger(new JTextArea());

        try {
            // If this look and feel is missing, the exception is swallowed and the default look
            // stays. It runs after any look set in main, so where it loads it replaces Nimbus.
            UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
        } catch (Exception e) {
        }
        try {
            // The path is relative to the process working directory, not the classpath, so the
            // icon depends on where the program is started from.
            ImageIcon icone = new ImageIcon("img/logo_ico.gif");
            this.setIconImage(icone.getImage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must run before setLocationRelativeTo, because centring uses the size that pack() sets
        // at the end of initComponents.
        initComponents();
        // A null argument centres the window on the screen.
        this.setLocationRelativeTo(null);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtIp = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtPorta = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel(new ImageIcon("img/logo.gif"));
        jScrollPane2 = new javax.swing.JScrollPane();
        txtLog = new javax.swing.JTextArea();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel3 = new javax.swing.JPanel();
        pnlRede = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        txtRedeIp = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        txtRedePorta = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtRedeMascara = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        txtRedeGateway = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtRedeNome = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        chkDHCP = new javax.swing.JCheckBox();
        pnlRede2 = new javax.swing.JPanel();
        jButton23 = new javax.swing.JButton();
        jLabel11 = new javax.swing.JLabel();
        txtRedeMac = new javax.swing.JTextField();
        pnlRede1 = new javax.swing.JPanel();
        jButton21 = new javax.swing.JButton();
        jButton22 = new javax.swing.JButton();
        jLabel39 = new javax.swing.JLabel();
        txtIdHost = new javax.swing.JTextField();
        chkHabilitaHost = new javax.swing.JCheckBox();
        cmbTipoEnderecamento = new javax.swing.JComboBox();
        jLabel40 = new javax.swing.JLabel();
        jLabel41 = new javax.swing.JLabel();
        txtIpServidor = new javax.swing.JTextField();
        jLabel42 = new javax.swing.JLabel();
        txtServidorPorta = new javax.swing.JTextField();

        // Closing this window ends the whole JVM, not just the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Configurador Básico MCA - V.1.0.0");
        setResizable(false);

        // The content layout below gives jPanel1 a preferred width of 850 and leaves the height at
        // its default. That makes the 665 height here count, while the 640 width is overridden.
        jPanel1.setPreferredSize(new java.awt.Dimension(640, 665));
        // Children are placed at fixed x and y positions through AbsoluteConstraints, so moving
        // any of them means editing its numbers.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder("Conexão"));

        jLabel1.setText("IP : ");

        // Default device address; each request handler reads this field again when it runs, so
        // editing it changes the target of the next request.
        txtIp.setText("192.168.0.100");

        jLabel2.setText("PORTA :");

        // Each handler reads this with Integer.parseInt, so a value that is not a number throws
        // NumberFormatException on the event thread and the request is never sent.
        txtPorta.setText("4091");

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtIp, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtPorta, GroupLayout.PREFERRED_SIZE, 48, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txtIp, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2)
                    .addComponent(txtPorta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The -1 width and height tell AbsoluteLayout to use the panel's preferred size.
        jPanel1.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, -1, -1));

        jLabel4.setForeground(new java.awt.Color(255, 255, 255));
        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/logo_transparente.gif"))); // NOI18N
        // Placed at x 620, so it sits to the right of the Conexão panel in the 850-wide frame.
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 20, -1, 58));

        txtLog.setColumns(20);
        txtLog.setRows(5);
        jScrollPane2.setViewportView(txtLog);

        // Placed below the tabs: they span y 80 to 553 (80 + 473), the log runs from 564 to 646,
        // inside the panel's preferred height of 665.
        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 564, 828, 82));

        pnlRede.setBorder(javax.swing.BorderFactory.createTitledBorder("TCP / IP"));

        jLabel6.setText("IP :");

        // The component name goes with the field when it is added to the FieldsManager for the
        // network read, alongside the other named network fields.
        txtRedeIp.setName("txtRedeIp"); // NOI18N
        txtRedeIp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtRedeIpActionPerformed(evt);
            }
        });

        jLabel7.setText("Porta :");

        txtRedePorta.setName("txtRedePorta"); // NOI18N

        jLabel8.setText("Máscara de rede :");

        txtRedeMascara.setName("txtRedeMascara"); // NOI18N

        jLabel9.setText("Gateway :");

        txtRedeGateway.setName("txtRedeGateway"); // NOI18N

        jLabel10.setText("Nome :");

        txtRedeNome.setName("txtRedeNome"); // NOI18N

        // Starts the asynchronous network read in jButton3ActionPerformed.
        jButton3.setText("Ler");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // Sends the network settings through jButton4ActionPerformed.
        jButton4.setText("Gravar");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        // Its handler does nothing. The box is only read when writing, where it becomes the first
        // field, and the network read can set it through the FieldsManager.
        chkDHCP.setText("DHCP");
        chkDHCP.setName("chkDHCP"); // NOI18N
        chkDHCP.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkDHCPActionPerformed(evt);
            }
        });

        GroupLayout pnlRedeLayout = new GroupLayout(pnlRede);
        pnlRede.setLayout(pnlRedeLayout);
        pnlRedeLayout.setHorizontalGroup(
            pnlRedeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlRedeLayout.createSequentialGroup()
                .addGroup(pnlRedeLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLabel9)
                    .addComponent(jLabel6)
                    .addComponent(jLabel7)
                    .addComponent(jLabel8)
                    .addComponent(jLabel10))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlRedeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(chkDHCP)
                    .addComponent(txtRedeIp, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtRedePorta, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlRedeLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(txtRedeMascara, GroupLayout.Alignment.LEADING)
                        .addComponent(txtRedeGateway, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE))
                    .addGroup(pnlRedeLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(pnlRedeLayout.createSequentialGroup()
                            .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jButton4))
                        .addComponent(txtRedeNome, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(46, Short.MAX_VALUE))
        );
        pnlRedeLayout.setVerticalGroup(
            pnlRedeLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlRedeLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(chkDHCP)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlRedeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtRedeIp, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlRedeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtRedePorta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel7))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlRedeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtRedeMascara, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel8))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlRedeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9)
                    .addComponent(txtRedeGateway, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlRedeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtRedeNome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel10))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlRedeLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton4)
                    .addComponent(jButton3))
                .addContainerGap(35, Short.MAX_VALUE))
        );

        pnlRede2.setBorder(javax.swing.BorderFactory.createTitledBorder("Leitura do endereço MAC"));

        // Reads the MAC address through jButton23ActionPerformed.
        jButton23.setText("Ler");
        jButton23.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton23ActionPerformed(evt);
            }
        });

        jLabel11.setText("MAC :");

        // Not editable, so only the MAC read and the network read put text here.
        txtRedeMac.setEditable(false);
        txtRedeMac.setName("txtRedeMac"); // NOI18N

        GroupLayout pnlRede2Layout = new GroupLayout(pnlRede2);
        pnlRede2.setLayout(pnlRede2Layout);
        pnlRede2Layout.setHorizontalGroup(
            pnlRede2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, pnlRede2Layout.createSequentialGroup()
                .addContainerGap(37, Short.MAX_VALUE)
                .addComponent(jLabel11)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(txtRedeMac, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jButton23, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                .addGap(35, 35, 35))
        );
        pnlRede2Layout.setVerticalGroup(
            pnlRede2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlRede2Layout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addGroup(pnlRede2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel11)
                    .addComponent(txtRedeMac, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton23))
                .addContainerGap(25, Short.MAX_VALUE))
        );

        pnlRede1.setBorder(javax.swing.BorderFactory.createTitledBorder("Hosts"));

        // Host read (jButton21ActionPerformed); it fills the four host fields from the device
        // reply.
        jButton21.setText("Ler");
        jButton21.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton21ActionPerformed(evt);
            }
        });

        // Host write (jButton22ActionPerformed).
        jButton22.setText("Gravar");
        jButton22.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton22ActionPerformed(evt);
            }
        });

        jLabel39.setText("Id Host :");

        // Starts at "0" and is disabled, so the user cannot change it. The host write sends
        // whatever id is shown, and only a host read can change it.
        txtIdHost.setText("0");
        txtIdHost.setEnabled(false);
        txtIdHost.setName("txtIdHost"); // NOI18N
        txtIdHost.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtIdHostActionPerformed(evt);
            }
        });

        chkHabilitaHost.setText("Habilita");
        chkHabilitaHost.setName("chkDHCP"); // NOI18N
        chkHabilitaHost.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkHabilitaHostActionPerformed(evt);
            }
        });

        // Index 0 is a blank entry and index 1 is "1 - IP". The host write refuses index 0, and
        // the host read selects index 0 for any address type other than 1.
        cmbTipoEnderecamento.setModel(new javax.swing.DefaultComboBoxModel(new String[] { " ", "1 - IP" }));
        // Preselects "1 - IP", so a host write works without touching the combo.
        cmbTipoEnderecamento.setSelectedIndex(1);
        cmbTipoEnderecamento.setName("cmbTipoEnderecamento"); // NOI18N

        jLabel40.setText("Tipo endereçamento :");

        jLabel41.setText("IP Servidor :");

        txtIpServidor.setName("txtIpServidor"); // NOI18N
        txtIpServidor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtIpServidorActionPerformed(evt);
            }
        });

        jLabel42.setText("Porta :");

        txtServidorPorta.setName("txtPorta"); // NOI18N

        GroupLayout pnlRede1Layout = new GroupLayout(pnlRede1);
        pnlRede1.setLayout(pnlRede1Layout);
        pnlRede1Layout.setHorizontalGroup(
            pnlRede1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlRede1Layout.createSequentialGroup()
                .addGroup(pnlRede1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(pnlRede1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(pnlRede1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel42)
                            .addComponent(jLabel41)
                            .addComponent(jLabel40)
                            .addComponent(jLabel39))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(pnlRede1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(GroupLayout.Alignment.LEADING, pnlRede1Layout.createSequentialGroup()
                                .addComponent(txtIdHost, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(chkHabilitaHost))
                            .addComponent(cmbTipoEnderecamento, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtIpServidor, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtServidorPorta, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(GroupLayout.Alignment.TRAILING, pnlRede1Layout.createSequentialGroup()
                        .addContainerGap(110, Short.MAX_VALUE)
                        .addComponent(jButton21, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton22)))
                .addContainerGap())
        );
        pnlRede1Layout.setVerticalGroup(
            pnlRede1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pnlRede1Layout.createSequentialGroup()
                .addContainerGap(11, Short.MAX_VALUE)
                .addGroup(pnlRede1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtIdHost, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel39)
                    .addComponent(chkHabilitaHost))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlRede1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel40)
                    .addComponent(cmbTipoEnderecamento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlRede1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel41)
                    .addComponent(txtIpServidor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlRede1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtServidorPorta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel42))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlRede1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton22)
                    .addComponent(jButton21))
                )
        );

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(pnlRede2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(pnlRede, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pnlRede1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(1102, 1102, 1102))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(pnlRede1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(pnlRede, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pnlRede2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The only tab; every control in the "Rede" panels sits inside it.
        jTabbedPane1.addTab("1 - Rede", jPanel3);

        jPanel1.add(jTabbedPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 828, 473));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The 850 preferred width sets the frame width, wide enough for the tab pane and log area
        // that end at x 838 (10 + 828).
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 850, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Sizes the frame from the preferred sizes above. The constructor centres it only after
        // this call, once the size is known.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Empty: pressing Enter in the server IP field does nothing; the value is only read by the
     * host write.
     */
    private void txtIpServidorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtIpServidorActionPerformed
    }//GEN-LAST:event_txtIpServidorActionPerformed

    /**
     * Empty: the checkbox state is only read when the host is written.
     */
    private void chkHabilitaHostActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkHabilitaHostActionPerformed
    }//GEN-LAST:event_chkHabilitaHostActionPerformed

    /**
     * Empty, and the field is disabled anyway, so it never fires from user input.
     */
    private void txtIdHostActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtIdHostActionPerformed
    }//GEN-LAST:event_txtIdHostActionPerformed

    /**
     * Writes one host entry. The fields must pass Cadastro.validaCampos and an address type must
     * be chosen; the values are then joined with ';', framed with TIBCommand.sendHost and sent. A
     * reply is checked for ACK, a NACK or missing reply gives a dialog, and success leaves no mark
     * beyond the log lines.
     */
    private void jButton22ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton22ActionPerformed
        java.awt.Component[] obrigatorios = null;
        obrigatorios = new java.awt.Component[3];
        obrigatorios[0] = txtIdHost;
        obrigatorios[1] = txtIpServidor;
        obrigatorios[2] = txtServidorPorta;
        
        // && stops early, so the combo is checked only after the three fields pass validation.
        if(Cadastro.validaCampos(obrigatorios) && cmbTipoEnderecamento.getSelectedIndex() > 0){

            // With the two-item combo and the index > 0 test above, index 1 is the only index that
            // gets here.
            String addressType = (cmbTipoEnderecamento.getSelectedIndex() == 1) ? "1" : "0";
            // A checked "Habilita" is sent as "1", an unchecked one as "0".
            String enable = (chkHabilitaHost.isSelected()) ? "1" : "0";
            
            Command cmd = new Command();
            String dados;
            dados = txtIdHost.getText() + ";";
            dados += enable + ";";
            dados += addressType + ";";
            dados += txtIpServidor.getText() + ";";
            dados += txtServidorPorta.getText();
            cmd.setDados(dados);
            
            // TIBCommand turns the ';' string into the byte frame sent on the socket.
            byte[] snd = TIBCommand.sendHost(cmd);
            // A new connection for each click; parseInt throws if the Conexão port is not a
            // number.
            SocketAgent sa = new SocketAgent(txtIp.getText(), Integer.parseInt(txtPorta.getText()));
            sa.debug = true;
            // When the agent reports no connection, nothing is sent or logged and only the dialog
            // appears.
            if(sa.isConnected()){
                // The sequence moves forward once per exchange, before the request line, so the
                // request and its reply are logged under the same step.
                logger.nextSequence();
                // The same 13 is passed for the request and the reply of this exchange; the other
                // handlers each use their own number the same way.
                logger.log(OpcodeUtility.byteArrayToHexString(snd), 13, txtLog);
                sa.send(snd);
                // A null result means no reply and leads to the "Sem resposta" branch.
                byte[] rcv = sa.receive();
                if(rcv != null){
                    logger.log(OpcodeUtility.byteArrayToHexString(rcv), 13, txtLog);
                    // Closed before the ACK check; only the bytes already received are needed from
                    // here on.
                    sa.close();
                    // Only a NACK shows a dialog; on ACK the form is left unchanged.
                    if(!AckNack.isAck(rcv)){
                        JOptionPane.showMessageDialog(null,"NACK");
                    }
                }else{
                    // The close is wrapped because the connection may already be broken; any
                    // exception is ignored so that the no-reply dialog still shows.
                    try{
                        sa.close();
                    }catch(Exception e){}
                    JOptionPane.showMessageDialog(null, "Sem resposta do equipamento!");
                }
            }else{
                JOptionPane.showMessageDialog(null, "Não foi possível conectar com o equipamento!");
            }
        }else if(cmbTipoEnderecamento.getSelectedIndex() == 0){
            JOptionPane.showMessageDialog(null, "Tipo de endereçamento é obrigatório!");
        }
    }//GEN-LAST:event_jButton22ActionPerformed

    /**
     * Reads a host entry. The request carries the fixed data "0", and an ACK reply is decoded
     * field by field into the four host controls.
     */
    private void jButton21ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton21ActionPerformed
        Command cmd = new Command();
        cmd.setDados("0");
        
        // Framed with lerHost; only the reply, not this request, changes the screen.
        byte[] snd = TIBCommand.lerHost(cmd);
        SocketAgent sa = new SocketAgent(txtIp.getText(), Integer.parseInt(txtPorta.getText()));
        sa.debug = true;
        if(sa.isConnected()){
            logger.nextSequence();
            // 14 is this exchange's log number, passed for both the request and the reply.
            logger.log(OpcodeUtility.byteArrayToHexString(snd), 14, txtLog);
            sa.send(snd);
            byte[] rcv = sa.receive();
            if(rcv != null){
                logger.log(OpcodeUtility.byteArrayToHexString(rcv), 14, txtLog);
                sa.close();
                if(AckNack.isAck(rcv)){
                    // Opcode32bitsReceive reads the reply in order, and each getCampo call moves
                    // past what it returned. The reads below must keep the device's field order,
                    // including the 36-byte skip, or every later field is shifted.
                    Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(rcv);
                    
                    // Read as a long, then shown through an int cast that keeps the low 32 bits,
                    // so 4294967295 would show as -1.
                    long id = o32rcv.getCampoLong();
                    byte enable = o32rcv.getCampoByte();
                    byte addressType = o32rcv.getCampoByte();
                    String ip = o32rcv.getCampoIp();
                    // skip 36 bytes that are not shown on screen
                    for(int i = 0; i < 36; i++)
                        o32rcv.getCampoByte();
                    int sourcePort = o32rcv.getCampoInt();
                    
                    txtIdHost.setText(Integer.toString((int)id));
                    // Only a byte equal to 1 checks the box; 0 or any other value clears it.
                    if(enable == 1)
                        chkHabilitaHost.setSelected(true);
                    else
                        chkHabilitaHost.setSelected(false);
                    // Type 1 selects "1 - IP". Any other value selects the blank entry, and a host
                    // write then refuses to run until a type is chosen again.
                    if(addressType == 1)
                        cmbTipoEnderecamento.setSelectedIndex(1);
                    else
                        cmbTipoEnderecamento.setSelectedIndex(0);
                    
                    txtIpServidor.setText(ip);
                    // The port is read after the 36 skipped bytes and written as decimal text.
                    txtServidorPorta.setText(Integer.toString(sourcePort));
                }else{
                    JOptionPane.showMessageDialog(null,"NACK");
                }
            }else{
                try{
                    sa.close();
                }catch(Exception e){}
                JOptionPane.showMessageDialog(null, "Sem resposta do equipamento!");
            }
        }else{
            JOptionPane.showMessageDialog(null, "Não foi possível conectar com o equipamento!");
        }
    }//GEN-LAST:event_jButton21ActionPerformed

    /**
     * Reads the device MAC address. The request needs no data, and on ACK the address part of the
     * reply is formatted into txtRedeMac.
     */
    private void jButton23ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton23ActionPerformed
        byte[] snd = TIBCommand.lerMACAddress();

        SocketAgent sa = new SocketAgent(txtIp.getText(), Integer.parseInt(txtPorta.getText()));
        sa.debug = true;
        if(sa.isConnected()){
            logger.nextSequence();
            // 26 is this exchange's log number, shared by the request and the reply lines.
            logger.log(OpcodeUtility.byteArrayToHexString(snd), 26, txtLog);
            sa.send(snd);
            byte[] rcv = sa.receive();
            if(rcv != null){
                logger.log(OpcodeUtility.byteArrayToHexString(rcv), 26, txtLog);
                // Closed before decoding, as in the other synchronous handlers.
                sa.close();
                if(AckNack.isAck(rcv)){
                    Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(rcv);
                    // The int and the long are read and discarded only to move the reader past the
                    // leading fields.
                    o32rcv.getCampoInt();
                    o32rcv.getCampoLong();
                    
                    // The bytes chosen by getNCamposOpcode are joined with '-' separators and
                    // upper-cased before being shown.
                    txtRedeMac.setText(OpcodeUtility.formatByteArray(o32rcv.getNCamposOpcode(1, 2), "-").toUpperCase());
                }else{
                    JOptionPane.showMessageDialog(null,"NACK");
                }
            }else{
                try{
                    sa.close();
                }catch(Exception e){}
                JOptionPane.showMessageDialog(null, "Sem resposta do equipamento!");
            }
        }else{
            JOptionPane.showMessageDialog(null, "Não foi possível conectar com o equipamento!");
        }
    }//GEN-LAST:event_jButton23ActionPerformed

    /**
     * Empty: toggling DHCP changes nothing on screen; the state is sent only by the network write.
     */
    private void chkDHCPActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkDHCPActionPerformed
    }//GEN-LAST:event_chkDHCPActionPerformed

    /**
     * Writes the network settings. Five fields must pass the required-field check and three must
     * pass the IP check; the values are sent through TIBCommand.configureNetwork. On ACK, the
     * Conexão IP is changed to the new address.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        java.awt.Component[] obrigatorios = null;
        obrigatorios = new java.awt.Component[5];
        obrigatorios[0] = txtRedeIp;
        obrigatorios[1] = txtRedePorta;
        obrigatorios[2] = txtRedeMascara;
        obrigatorios[3] = txtRedeGateway;
        obrigatorios[4] = txtRedeNome;
        
        // Only address, mask and gateway go through the IP check; port and name are only required.
        java.awt.Component[] ips = null;
        ips = new java.awt.Component[3];
        ips[0] = txtRedeIp;
        ips[1] = txtRedeMascara;
        ips[2] = txtRedeGateway;
        
        // && stops early, so the IPs are checked only when all required fields are filled.
        if(Cadastro.validaCampos(obrigatorios) && Cadastro.validaIps(ips)){
            String dhcp = (chkDHCP.isSelected()) ? "1" : "0";
            String dados = dhcp;
            dados += ";";
            dados += txtRedeIp.getText();
            dados += ";";
            dados += txtRedeMascara.getText();
            dados += ";";
            dados += txtRedeGateway.getText();
            dados += ";";
            dados += txtRedePorta.getText();
            dados += ";";
            dados += txtRedeNome.getText();
            
            Command cmd = new Command();
            cmd.setDados(dados);
            byte[] snd = TIBCommand.configureNetwork(cmd);
            
            // The request goes to the current Conexão address, which still holds the old device
            // IP.
            SocketAgent sa = new SocketAgent(txtIp.getText(), Integer.parseInt(txtPorta.getText()));
            sa.debug = true;
            if(sa.isConnected()){
                logger.nextSequence();
                // 24 is this exchange's log number, used for both lines.
                logger.log(OpcodeUtility.byteArrayToHexString(snd), 24, txtLog);
                sa.send(snd);
                // Unlike the other handlers, the reply is not tested for null here. Any exception
                // from receiving, logging or the ACK check lands in the catch, which closes the
                // agent and reports no reply.
                try{
                    byte[] rcv = sa.receive();
                    logger.log(OpcodeUtility.byteArrayToHexString(rcv), 24, txtLog);
                    sa.close();

                    if(AckNack.isAck(rcv)){
                        // After an ACK, later requests are sent to the new IP. The port field is
                        // not copied, so the Conexão port stays as it was.
                        txtIp.setText(txtRedeIp.getText());
                    }else{
                        JOptionPane.showMessageDialog(null,"NACK");
                    }

                }catch(Exception e){
                    sa.close();
                    JOptionPane.showMessageDialog(null, "Sem resposta do equipamento!");
                }
            }else{
                JOptionPane.showMessageDialog(null, "Não foi possível conectar com o equipamento!");
            }
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Starts a network read in the background through Comunicacao, using the LEITURA_IP command.
     * The results come back into the TCP/IP fields, the MAC field and the DHCP box.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        boolean executa = false;
        try {
            // On the first click com is null and the call throws, so executa becomes true. After
            // that, a new read starts only once the previous one reports finished; clicks made
            // while it is still running are silently ignored.
            executa = com.isFinalizou();
        } catch (Exception e) {
            executa = true;
        }
        if (executa) {
            // Fields the read may fill; the MAC field and the DHCP box are included even though
            // they are in other panels or only read on write.
            FieldsManager campos = new FieldsManager();
            campos.add(txtRedeIp);
            campos.add(txtRedePorta);
            campos.add(txtRedeGateway);
            campos.add(txtRedeMascara);
            campos.add(txtRedeNome);
            campos.add(txtRedeMac);
            campos.add(chkDHCP);
            // A new Comunicacao for each read, so each read is separate from the last; it gets the
            // log area and the shared logger, so its log lines join the same sequence as the
            // synchronous handlers.
            com = new Comunicacao(Comandos.LEITURA_IP,
                    txtIp.getText(),
                    Integer.parseInt(txtPorta.getText()),
                    txtLog,logger);
            com.setFields(campos);
            // The read writes the network values through an AbaRede and the name to a field named
            // txtNameStatic: both are pointed at this form's own fields.
            com.setAbaRede(new AbaRede() {
                public void setTxtRedeIp(String ip) { txtRedeIp.setText(ip); }
                public void setTxtRedeMascara(String mascara) { txtRedeMascara.setText(mascara); }
                public void setTxtRedeGateway(String gateway) { txtRedeGateway.setText(gateway); }
                public void setTxtRedePorta(String porta) { txtRedePorta.setText(porta); }
                public void setTxtRedeNome(String nome) { txtRedeNome.setText(nome); }
                public void setTxtRedeMac(String mac) { txtRedeMac.setText(mac); }
            });
            // This field is never added to any panel, so a value written to it stays off screen.
            // It is added to campos after setFields has already received that same object.
            javax.swing.JTextField txtNameStatic = new javax.swing.JTextField();
            txtNameStatic.setName("txtNameStatic");
            campos.add(txtNameStatic);
            // Not waited on here; results reach the screen through the fields handed over with
            // setFields and the AbaRede.
            com.start();
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    private void txtRedeIpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtRedeIpActionPerformed
    }//GEN-LAST:event_txtRedeIpActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Picks Nimbus if it is installed; otherwise the default look stays. The constructor
            // then tries the Windows look, which replaces this one where it loads.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each failure to set the look is logged and ignored, and the window still opens.
            java.util.logging.Logger.getLogger(ConfiguradorBasicoMap.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(ConfiguradorBasicoMap.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(ConfiguradorBasicoMap.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(ConfiguradorBasicoMap.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // The frame is built and shown on the event dispatch thread through invokeLater.
            public void run() {
                // The constructor does all setup; nothing else is needed before showing the frame.
                new ConfiguradorBasicoMap().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox chkDHCP;
    private javax.swing.JCheckBox chkHabilitaHost;
    private javax.swing.JComboBox cmbTipoEnderecamento;
    private javax.swing.JButton jButton21;
    private javax.swing.JButton jButton22;
    private javax.swing.JButton jButton23;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JPanel pnlRede;
    private javax.swing.JPanel pnlRede1;
    private javax.swing.JPanel pnlRede2;
    /**
     * Filled by host read and sent by host write; disabled, so the user never edits it directly.
     */
    private javax.swing.JTextField txtIdHost;
    /**
     * Address for every request, and overwritten after a successful network write.
     */
    private javax.swing.JTextField txtIp;
    private javax.swing.JTextField txtIpServidor;
    /**
     * Log area where every exchange is written as hex, including the Comunicacao reads.
     */
    private javax.swing.JTextArea txtLog;
    /**
     * Port for every request, parsed again on each click.
     */
    private javax.swing.JTextField txtPorta;
    private javax.swing.JTextField txtRedeGateway;
    private javax.swing.JTextField txtRedeIp;
    private javax.swing.JTextField txtRedeMac;
    private javax.swing.JTextField txtRedeMascara;
    private javax.swing.JTextField txtRedeNome;
    private javax.swing.JTextField txtRedePorta;
    /**
     * Filled by host read from the reply's port field and sent as the last host write field.
     */
    private javax.swing.JTextField txtServidorPorta;
    // End of variables declaration//GEN-END:variables
}
