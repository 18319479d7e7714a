/*
 * Builds the main window and routes each button to the equipment at the IP and port fields. Most
 * reads and tests go through novaComunicacao, which creates one Comunicacao thread at a time and
 * keeps it in com; the firmware update also uses com. The interlock, peripheral, memory and
 * listener actions hand off to their own helper objects or threads. enviarOpcode sends a single
 * frame on the calling thread, for callers that hold this window. The static logger is created
 * first, over the full-log window, and Comunicacao threads and enviarOpcode receive txtLog and
 * that logger.
 */
package br.com.Obvidex.bootloader.principal;

import br.com.Obvidex.bootloader.comunicacao.BootLoaderManager;
import br.com.Obvidex.bootloader.comunicacao.Comunicacao;
import br.com.Obvidex.bootloader.comunicacao.LeituraMemoria;
import br.com.Obvidex.bootloader.comunicacao.Listener;
import br.com.Obvidex.bootloader.enums.Comandos;
import br.com.Obvidex.bootloader.model.ComponentFirmwarePeripherals;
import br.com.Obvidex.bootloader.model.Intertravamento;
import br.com.Obvidex.bootloader.model.UpdaterFirmwarePeripherals;
import br.com.Obvidex.bootloader.novasTelas.AbaAutenticacao;
import br.com.Obvidex.bootloader.novasTelas.AbaAutomacao;
import br.com.Obvidex.bootloader.novasTelas.AbaFeriado;
import br.com.Obvidex.bootloader.novasTelas.AbaListenerGSM;
import br.com.Obvidex.bootloader.novasTelas.AbaRede;
import br.com.Obvidex.bootloader.utils.AckNack;
import br.com.Obvidex.bootloader.utils.FieldsManager;
import br.com.Obvidex.bootloader.utils.Logger;
import br.com.Obvidex.bootloader.utils.Utils;
import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Tela principal do bootloader. Os comandos vão para o equipamento dos campos IP e PORTA.
 */
public class Principal extends javax.swing.JFrame {

    /**
     * Public and static, so other classes reach the logger as Principal.logger. Each Principal
     * constructor replaces it, so a second window would take it over from the first.
     */
    public static Logger logger;
    /**
     * Field initializers run before the constructor body, so this window already exists when the
     * constructor hands its text area to the Logger.
     */
    private LogFull log = new LogFull();
    /**
     * The last command thread this window started, kept as a guard. While it is non-null and
     * alive, novaComunicacao and the firmware button refuse to start another, and Parar signals
     * it. A finished or never-started thread no longer blocks anything.
     */
    private Comunicacao com;
    /**
     * Both helpers need components made in initComponents, so the constructor assigns them only
     * after it. Until then they are null.
     */
    private Intertravamento intertravamento;
    private UpdaterFirmwarePeripherals updater;
    private LogFullListener logFullListener = new LogFullListener();
    /**
     * volatile because btnListenerActionPerformed may run on the listener's own thread as well as
     * on the event thread. Each thread must see the other's latest write of these two fields.
     */
    private volatile Listener listener;
    private volatile Thread threadListener;

    /**
     * Order matters here. The logger must exist before initComponents creates the tabs that take
     * this window, and the helpers need the finished components. Centring comes last because
     * pack() in initComponents has already set the size.
     */
    public Principal() {
        // O log completo guarda toda a comunicação; txtLog recebe só a de cada comando.
        logger = new Logger(log.getTxtLogFull());
        initComponents();
        // Arguments go: boot version, boot peripheral combo, boot table, boot status label, then
        // the same four for the application group, then the COM1 and COM2 checkboxes. Both groups
        // have matching types, so a swap compiles and silently mixes them.
        updater = new UpdaterFirmwarePeripherals(new ComponentFirmwarePeripherals(txtBootFirmwareVersion, cbxTypePeripheralBoot,
                tableBootEquipaments, lblStatusBoot, txtAppFirmwareVersion, cbxTypePeripheralApp, tableAppEquipaments, lblStatusApp,
                chkPathPeripheralsCom1, chkPathPeripheralsCom2), this);
        // Each checkbox group is passed from number 8 down to number 1, the order the grid shows
        // them; passing them ascending would still compile but reverse the mapping. The text
        // fields follow: index, address, IP, port and the four reserved values.
        intertravamento = new Intertravamento(chkIntertravamentoInput8, chkIntertravamentoInput7, chkIntertravamentoInput6, chkIntertravamentoInput5,
                chkIntertravamentoInput4, chkIntertravamentoInput3, chkIntertravamentoInput2, chkIntertravamentoInput1,
                chkIntertravamentoState8, chkIntertravamentoState7, chkIntertravamentoState6, chkIntertravamentoState5,
                chkIntertravamentoState4, chkIntertravamentoState3, chkIntertravamentoState2, chkIntertravamentoState1,
                chkIntertravamentoFlag8, chkIntertravamentoFlag7, chkIntertravamentoFlag6, chkIntertravamentoFlag5,
                chkIntertravamentoFlag4, chkIntertravamentoFlag3, chkIntertravamentoFlag2, chkIntertravamentoFlag1,
                txtIntertravamentoIndex, txtIntertravamentoDeviceAddress, txtIntertravamentoIp, txtIntertravamentoPort,
                txtIntertravamentoReservado1, txtIntertravamentoReservado2, txtIntertravamentoReservado3, txtIntertravamentoReservado4);
        this.setLocationRelativeTo(null);
    }

    /**
     * Builds three areas in the content pane: the connection bar north, the tabbed pane in the
     * centre and the shared command log south. pack() then sizes the frame to their preferred
     * sizes.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        pnlConexao = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtIp = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtPorta = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtNameStatic = new javax.swing.JTextField();
        btnLogFull = new javax.swing.JButton();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        pnlRede = new javax.swing.JPanel();
        abaRede = new AbaRede();
        btnLerRede = new javax.swing.JButton();
        pnlBacnetAba = new javax.swing.JPanel();
        pnlBacnet = new javax.swing.JPanel();
        jLabel4 = new javax.swing.JLabel();
        txtFieldNome = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtFieldId = new javax.swing.JTextField();
        chkBacnetDevice = new javax.swing.JCheckBox();
        btnLerBacnetDevice = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();
        txtFieldPortaBacnet = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        txtFieldNumeroBacnet = new javax.swing.JTextField();
        btnLerBacnetIp = new javax.swing.JButton();
        jLabel8 = new javax.swing.JLabel();
        cmbComponenteBacnet = new javax.swing.JComboBox();
        jLabel9 = new javax.swing.JLabel();
        txtFieldIndex = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtFieldNomeIO = new javax.swing.JTextField();
        btnLerBacnetIO = new javax.swing.JButton();
        pnlIntertravamentoAba = new javax.swing.JPanel();
        pnlIntertravamento = new javax.swing.JPanel();
        chkIntertravamentoInput8 = new javax.swing.JCheckBox();
        chkIntertravamentoInput7 = new javax.swing.JCheckBox();
        chkIntertravamentoInput6 = new javax.swing.JCheckBox();
        chkIntertravamentoInput5 = new javax.swing.JCheckBox();
        chkIntertravamentoInput4 = new javax.swing.JCheckBox();
        chkIntertravamentoInput3 = new javax.swing.JCheckBox();
        chkIntertravamentoInput2 = new javax.swing.JCheckBox();
        chkIntertravamentoInput1 = new javax.swing.JCheckBox();
        chkIntertravamentoState8 = new javax.swing.JCheckBox();
        chkIntertravamentoState7 = new javax.swing.JCheckBox();
        chkIntertravamentoState6 = new javax.swing.JCheckBox();
        chkIntertravamentoState5 = new javax.swing.JCheckBox();
        chkIntertravamentoState4 = new javax.swing.JCheckBox();
        chkIntertravamentoState3 = new javax.swing.JCheckBox();
        chkIntertravamentoState2 = new javax.swing.JCheckBox();
        chkIntertravamentoState1 = new javax.swing.JCheckBox();
        chkIntertravamentoFlag8 = new javax.swing.JCheckBox();
        chkIntertravamentoFlag7 = new javax.swing.JCheckBox();
        chkIntertravamentoFlag6 = new javax.swing.JCheckBox();
        chkIntertravamentoFlag5 = new javax.swing.JCheckBox();
        chkIntertravamentoFlag4 = new javax.swing.JCheckBox();
        chkIntertravamentoFlag3 = new javax.swing.JCheckBox();
        chkIntertravamentoFlag2 = new javax.swing.JCheckBox();
        chkIntertravamentoFlag1 = new javax.swing.JCheckBox();
        txtIntertravamentoIndex = new javax.swing.JTextField();
        txtIntertravamentoDeviceAddress = new javax.swing.JTextField();
        txtIntertravamentoIp = new javax.swing.JTextField();
        txtIntertravamentoPort = new javax.swing.JTextField();
        txtIntertravamentoReservado1 = new javax.swing.JTextField();
        txtIntertravamentoReservado2 = new javax.swing.JTextField();
        txtIntertravamentoReservado3 = new javax.swing.JTextField();
        txtIntertravamentoReservado4 = new javax.swing.JTextField();
        btnLerIntertravamento = new javax.swing.JButton();
        btnGravarIntertravamento = new javax.swing.JButton();
        lblStatus = new javax.swing.JLabel();
        txtInstrucoes = new javax.swing.JTextField();
        chkMesmaConexao = new javax.swing.JCheckBox();
        pnlTestesAba = new javax.swing.JPanel();
        pnlTestes = new javax.swing.JPanel();
        txtTimeOutFimConexao = new javax.swing.JTextField();
        btnTesteTcp = new javax.swing.JButton();
        btnTesteComunicacao = new javax.swing.JButton();
        btnPararTeste = new javax.swing.JButton();
        txtTemplate = new javax.swing.JTextArea();
        jScrollPane2 = new javax.swing.JScrollPane();
        pnlBiometriaAba = new javax.swing.JPanel();
        pnlBiometria = new javax.swing.JPanel();
        txtCommand = new javax.swing.JTextField();
        txtCapNReferencia = new javax.swing.JTextField();
        txtTimeOut = new javax.swing.JTextField();
        txtComPort = new javax.swing.JTextField();
        txtCapDeviceAdress = new javax.swing.JTextField();
        btnCapturar = new javax.swing.JButton();
        txtTemplateSize = new javax.swing.JTextField();
        txtDump = new javax.swing.JTextArea();
        txtLogDebug = new javax.swing.JTextArea();
        jScrollPane3 = new javax.swing.JScrollPane();
        jScrollPane4 = new javax.swing.JScrollPane();
        pnlMemoriaAba = new javax.swing.JPanel();
        pnlMemoria = new javax.swing.JPanel();
        txtMidia = new javax.swing.JTextField();
        txtEndereco = new javax.swing.JTextField();
        txtQuantidade = new javax.swing.JTextField();
        txtNBytes = new javax.swing.JTextField();
        txtQuebra = new javax.swing.JTextField();
        btnLerMemoria = new javax.swing.JButton();
        pnlListenerAba = new javax.swing.JPanel();
        pnlListener = new javax.swing.JPanel();
        txtPortaListener = new javax.swing.JTextField();
        cmbTipoServidor = new javax.swing.JComboBox();
        chkEnviaAck = new javax.swing.JCheckBox();
        chkFecharConexao = new javax.swing.JCheckBox();
        txtTempoResposta = new javax.swing.JTextField();
        txtAppAckDelay = new javax.swing.JTextField();
        cmbApbSentido = new javax.swing.JComboBox();
        chkApbAck = new javax.swing.JCheckBox();
        cmbAcAsSentido = new javax.swing.JComboBox();
        chkAcAsAck = new javax.swing.JCheckBox();
        btnListener = new javax.swing.JButton();
        btnLogFullListener = new javax.swing.JButton();
        jScrollPane5 = new javax.swing.JScrollPane();
        txtLogListener = new javax.swing.JTextPane();
        pnlFirmwareAba = new javax.swing.JPanel();
        pnlFirmware = new javax.swing.JPanel();
        cmbTipoFirmware = new javax.swing.JComboBox();
        chkVerificarFirmware = new javax.swing.JCheckBox();
        btnAtualizarFirmware = new javax.swing.JButton();
        pnlPerifericosAba = new javax.swing.JPanel();
        pnlPerifericosBoot = new javax.swing.JPanel();
        pnlPerifericosApp = new javax.swing.JPanel();
        txtBootFirmwareVersion = new javax.swing.JTextField();
        cbxTypePeripheralBoot = new javax.swing.JComboBox();
        tableBootEquipaments = new javax.swing.JTable();
        lblStatusBoot = new javax.swing.JLabel();
        btnLerBoot = new javax.swing.JButton();
        btnAtualizarBoot = new javax.swing.JButton();
        jScrollPane6 = new javax.swing.JScrollPane();
        txtAppFirmwareVersion = new javax.swing.JTextField();
        cbxTypePeripheralApp = new javax.swing.JComboBox();
        tableAppEquipaments = new javax.swing.JTable();
        lblStatusApp = new javax.swing.JLabel();
        btnLerApp = new javax.swing.JButton();
        btnAtualizarApp = new javax.swing.JButton();
        jScrollPane7 = new javax.swing.JScrollPane();
        chkPathPeripheralsCom1 = new javax.swing.JCheckBox();
        chkPathPeripheralsCom2 = new javax.swing.JCheckBox();
        // These four tabs receive the window while it is still being built. updater and
        // intertravamento are still null at this point, since the constructor sets them only after
        // initComponents returns.
        abaAutenticacao = new AbaAutenticacao(this);
        abaAutomacao = new AbaAutomacao(this);
        abaFeriado = new AbaFeriado(this);
        abaListenerGSM = new AbaListenerGSM(this);
        jScrollPane1 = new javax.swing.JScrollPane();
        txtLog = new javax.swing.JTextArea();

        // EXIT_ON_CLOSE ends the JVM, which also stops any running command, memory read or
        // listener thread.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Bootloader");

        pnlConexao.setBorder(javax.swing.BorderFactory.createTitledBorder("Conexão"));
        pnlConexao.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("IP : ");
        pnlConexao.add(jLabel1);

        txtIp.setColumns(12);
        // The IP and port fields are read again on each command, and the port text is parsed with
        // Integer.parseInt each time. A non-numeric port throws on the event thread, and that
        // command does not start.
        txtIp.setText("192.168.0.100");
        txtIp.setName("txtIp"); // NOI18N
        pnlConexao.add(txtIp);

        jLabel2.setText("PORTA :");
        pnlConexao.add(jLabel2);

        txtPorta.setColumns(5);
        txtPorta.setText("4091");
        txtPorta.setName("txtPorta"); // NOI18N
        pnlConexao.add(txtPorta);

        jLabel3.setText("Nome :");
        pnlConexao.add(jLabel3);

        txtNameStatic.setColumns(20);
        txtNameStatic.setEditable(false);
        txtNameStatic.setName("txtNameStatic"); // NOI18N
        pnlConexao.add(txtNameStatic);

        btnLogFull.setText("Log completo");
        btnLogFull.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLogFullActionPerformed(evt);
            }
        });
        pnlConexao.add(btnLogFull);

        getContentPane().add(pnlConexao, java.awt.BorderLayout.NORTH);

        pnlRede.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        // pnlRede holds the AbaRede panel and the read button side by side. The read command gets
        // AbaRede through setAbaRede in novaComunicacao, not through its FieldsManager.
        pnlRede.add(abaRede);

        btnLerRede.setText("Ler");
        btnLerRede.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLerRedeActionPerformed(evt);
            }
        });
        pnlRede.add(btnLerRede);

        jTabbedPane1.addTab("Rede", pnlRede);

        pnlBacnetAba.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        // Three columns: each row is a label, a field, and a third cell holding a checkbox, a
        // button or a blank label. The blanks keep every label in the first column.
        pnlBacnet.setLayout(new java.awt.GridLayout(0, 3, 5, 5));

        jLabel4.setText("Nome :");
        pnlBacnet.add(jLabel4);
        txtFieldNome.setName("txtFieldNome"); // NOI18N
        pnlBacnet.add(txtFieldNome);
        pnlBacnet.add(new javax.swing.JLabel());

        jLabel5.setText("Id :");
        pnlBacnet.add(jLabel5);
        txtFieldId.setName("txtFieldId"); // NOI18N
        pnlBacnet.add(txtFieldId);
        chkBacnetDevice.setText("Dispositivo iniciado");
        pnlBacnet.add(chkBacnetDevice);

        btnLerBacnetDevice.setText("Ler dispositivo");
        btnLerBacnetDevice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLerBacnetDeviceActionPerformed(evt);
            }
        });
        // After the Id row the grid is at a row start, so these two blanks put the device button
        // in the third column of a row of its own, under the checkbox.
        pnlBacnet.add(new javax.swing.JLabel());
        pnlBacnet.add(new javax.swing.JLabel());
        pnlBacnet.add(btnLerBacnetDevice);

        jLabel6.setText("Porta :");
        pnlBacnet.add(jLabel6);
        txtFieldPortaBacnet.setName("txtFieldPortaBacnet"); // NOI18N
        pnlBacnet.add(txtFieldPortaBacnet);
        pnlBacnet.add(new javax.swing.JLabel());

        jLabel7.setText("Número :");
        pnlBacnet.add(jLabel7);
        txtFieldNumeroBacnet.setName("txtFieldNumeroBacnet"); // NOI18N
        pnlBacnet.add(txtFieldNumeroBacnet);

        btnLerBacnetIp.setText("Ler IP");
        btnLerBacnetIp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLerBacnetIpActionPerformed(evt);
            }
        });
        pnlBacnet.add(btnLerBacnetIp);

        jLabel8.setText("Componente :");
        pnlBacnet.add(jLabel8);
        // O componente vai ao equipamento como índice + 1.
        cmbComponenteBacnet.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - Entrada", "2 - Saída" }));
        pnlBacnet.add(cmbComponenteBacnet);
        pnlBacnet.add(new javax.swing.JLabel());

        jLabel9.setText("Índice :");
        pnlBacnet.add(jLabel9);
        txtFieldIndex.setName("txtFieldIndex"); // NOI18N
        pnlBacnet.add(txtFieldIndex);
        pnlBacnet.add(new javax.swing.JLabel());

        jLabel10.setText("Nome do objeto :");
        pnlBacnet.add(jLabel10);
        txtFieldNomeIO.setName("txtFieldNomeIO"); // NOI18N
        pnlBacnet.add(txtFieldNomeIO);

        btnLerBacnetIO.setText("Ler objeto");
        btnLerBacnetIO.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLerBacnetIOActionPerformed(evt);
            }
        });
        pnlBacnet.add(btnLerBacnetIO);

        pnlBacnetAba.add(pnlBacnet);
        jTabbedPane1.addTab("BACnet", pnlBacnetAba);
        pnlFirmwareAba.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        // Two columns: the label and the combo share the first row. After that, a blank left cell
        // puts the checkbox, and then the button, in the right column.
        pnlFirmware.setLayout(new java.awt.GridLayout(0, 2, 5, 5));
        pnlFirmware.add(new javax.swing.JLabel("Tipo de firmware :"));
        // O índice é o tipo de BootLoaderManager: FIRMWARE_APPLICATION, FIRMWARE_BOOT, FIRMWARE_APP_DEVICE e FIRMWARE_BOOT_DEVICE.
        cmbTipoFirmware.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "0 - Aplicação", "1 - Boot", "2 - Aplicação do periférico", "3 - Boot do periférico" }));
        pnlFirmware.add(cmbTipoFirmware);
        pnlFirmware.add(new javax.swing.JLabel());
        chkVerificarFirmware.setText("Verificar o firmware");
        pnlFirmware.add(chkVerificarFirmware);
        pnlFirmware.add(new javax.swing.JLabel());
        btnAtualizarFirmware.setText("Selecionar arquivo e atualizar");
        btnAtualizarFirmware.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAtualizarFirmwareActionPerformed(evt);
            }
        });
        pnlFirmware.add(btnAtualizarFirmware);
        pnlFirmwareAba.add(pnlFirmware);
        jTabbedPane1.addTab("Firmware", pnlFirmwareAba);

        pnlPerifericosAba.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        pnlPerifericosBoot.setBorder(javax.swing.BorderFactory.createTitledBorder("Boot"));
        pnlPerifericosBoot.setLayout(new java.awt.BorderLayout(5, 5));
        javax.swing.JPanel pnlBootCampos = new javax.swing.JPanel(new java.awt.GridLayout(0, 2, 5, 5));
        pnlBootCampos.add(new javax.swing.JLabel("Periférico :"));
        // Each combo calls dispositivosSeriais separately and gets its own model. A
        // DefaultComboBoxModel holds the selected item, so sharing one model would tie the boot
        // and application selections together.
        cbxTypePeripheralBoot.setModel(new javax.swing.DefaultComboBoxModel(dispositivosSeriais()));
        pnlBootCampos.add(cbxTypePeripheralBoot);
        pnlBootCampos.add(new javax.swing.JLabel("Versão :"));
        txtBootFirmwareVersion.setEditable(false);
        txtBootFirmwareVersion.setName("txtBootFirmwareVersion"); // NOI18N
        pnlBootCampos.add(txtBootFirmwareVersion);
        btnLerBoot.setText("Ler versão");
        btnLerBoot.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLerBootActionPerformed(evt);
            }
        });
        pnlBootCampos.add(btnLerBoot);
        btnAtualizarBoot.setText("Atualizar");
        btnAtualizarBoot.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAtualizarBootActionPerformed(evt);
            }
        });
        pnlBootCampos.add(btnAtualizarBoot);
        pnlPerifericosBoot.add(pnlBootCampos, java.awt.BorderLayout.NORTH);
        jScrollPane6.setPreferredSize(new java.awt.Dimension(320, 120));
        jScrollPane6.setViewportView(tableBootEquipaments);
        pnlPerifericosBoot.add(jScrollPane6, java.awt.BorderLayout.CENTER);
        // A single space rather than empty text keeps the label's row height in the SOUTH area.
        // The panel therefore does not change height when the first status arrives.
        lblStatusBoot.setText(" ");
        pnlPerifericosBoot.add(lblStatusBoot, java.awt.BorderLayout.SOUTH);
        pnlPerifericosAba.add(pnlPerifericosBoot);
        pnlPerifericosApp.setBorder(javax.swing.BorderFactory.createTitledBorder("Aplicação"));
        pnlPerifericosApp.setLayout(new java.awt.BorderLayout(5, 5));
        javax.swing.JPanel pnlAppCampos = new javax.swing.JPanel(new java.awt.GridLayout(0, 2, 5, 5));
        pnlAppCampos.add(new javax.swing.JLabel("Periférico :"));
        cbxTypePeripheralApp.setModel(new javax.swing.DefaultComboBoxModel(dispositivosSeriais()));
        pnlAppCampos.add(cbxTypePeripheralApp);
        pnlAppCampos.add(new javax.swing.JLabel("Versão :"));
        txtAppFirmwareVersion.setEditable(false);
        txtAppFirmwareVersion.setName("txtAppFirmwareVersion"); // NOI18N
        pnlAppCampos.add(txtAppFirmwareVersion);
        btnLerApp.setText("Ler versão");
        btnLerApp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLerAppActionPerformed(evt);
            }
        });
        pnlAppCampos.add(btnLerApp);
        btnAtualizarApp.setText("Atualizar");
        btnAtualizarApp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAtualizarAppActionPerformed(evt);
            }
        });
        pnlAppCampos.add(btnAtualizarApp);
        pnlPerifericosApp.add(pnlAppCampos, java.awt.BorderLayout.NORTH);
        jScrollPane7.setPreferredSize(new java.awt.Dimension(320, 120));
        jScrollPane7.setViewportView(tableAppEquipaments);
        pnlPerifericosApp.add(jScrollPane7, java.awt.BorderLayout.CENTER);
        lblStatusApp.setText(" ");
        pnlPerifericosApp.add(lblStatusApp, java.awt.BorderLayout.SOUTH);
        pnlPerifericosAba.add(pnlPerifericosApp);
        chkPathPeripheralsCom1.setText("COM1");
        pnlPerifericosAba.add(chkPathPeripheralsCom1);
        chkPathPeripheralsCom2.setText("COM2");
        pnlPerifericosAba.add(chkPathPeripheralsCom2);
        jTabbedPane1.addTab("Periféricos", pnlPerifericosAba);
        pnlIntertravamentoAba.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        // Nine columns: a row label plus eight checkboxes exactly fills each of the Input, State
        // and Flag rows. The next row is four label-and-field pairs plus one blank, nine cells;
        // the reserved row repeats that pattern, and the two buttons start the last row.
        pnlIntertravamento.setLayout(new java.awt.GridLayout(0, 9, 5, 5));
        pnlIntertravamento.add(new javax.swing.JLabel("Input :"));
        chkIntertravamentoInput8.setText("8");
        pnlIntertravamento.add(chkIntertravamentoInput8);
        chkIntertravamentoInput7.setText("7");
        pnlIntertravamento.add(chkIntertravamentoInput7);
        chkIntertravamentoInput6.setText("6");
        pnlIntertravamento.add(chkIntertravamentoInput6);
        chkIntertravamentoInput5.setText("5");
        pnlIntertravamento.add(chkIntertravamentoInput5);
        chkIntertravamentoInput4.setText("4");
        pnlIntertravamento.add(chkIntertravamentoInput4);
        chkIntertravamentoInput3.setText("3");
        pnlIntertravamento.add(chkIntertravamentoInput3);
        chkIntertravamentoInput2.setText("2");
        pnlIntertravamento.add(chkIntertravamentoInput2);
        chkIntertravamentoInput1.setText("1");
        pnlIntertravamento.add(chkIntertravamentoInput1);
        pnlIntertravamento.add(new javax.swing.JLabel("State :"));
        chkIntertravamentoState8.setText("8");
        pnlIntertravamento.add(chkIntertravamentoState8);
        chkIntertravamentoState7.setText("7");
        pnlIntertravamento.add(chkIntertravamentoState7);
        chkIntertravamentoState6.setText("6");
        pnlIntertravamento.add(chkIntertravamentoState6);
        chkIntertravamentoState5.setText("5");
        pnlIntertravamento.add(chkIntertravamentoState5);
        chkIntertravamentoState4.setText("4");
        pnlIntertravamento.add(chkIntertravamentoState4);
        chkIntertravamentoState3.setText("3");
        pnlIntertravamento.add(chkIntertravamentoState3);
        chkIntertravamentoState2.setText("2");
        pnlIntertravamento.add(chkIntertravamentoState2);
        chkIntertravamentoState1.setText("1");
        pnlIntertravamento.add(chkIntertravamentoState1);
        pnlIntertravamento.add(new javax.swing.JLabel("Flag :"));
        chkIntertravamentoFlag8.setText("8");
        pnlIntertravamento.add(chkIntertravamentoFlag8);
        chkIntertravamentoFlag7.setText("7");
        pnlIntertravamento.add(chkIntertravamentoFlag7);
        chkIntertravamentoFlag6.setText("6");
        pnlIntertravamento.add(chkIntertravamentoFlag6);
        chkIntertravamentoFlag5.setText("5");
        pnlIntertravamento.add(chkIntertravamentoFlag5);
        chkIntertravamentoFlag4.setText("4");
        pnlIntertravamento.add(chkIntertravamentoFlag4);
        chkIntertravamentoFlag3.setText("3");
        pnlIntertravamento.add(chkIntertravamentoFlag3);
        chkIntertravamentoFlag2.setText("2");
        pnlIntertravamento.add(chkIntertravamentoFlag2);
        chkIntertravamentoFlag1.setText("1");
        pnlIntertravamento.add(chkIntertravamentoFlag1);
        pnlIntertravamento.add(new javax.swing.JLabel("Índice :"));
        txtIntertravamentoIndex.setName("txtIntertravamentoIndex"); // NOI18N
        pnlIntertravamento.add(txtIntertravamentoIndex);
        pnlIntertravamento.add(new javax.swing.JLabel("Endereço :"));
        txtIntertravamentoDeviceAddress.setName("txtIntertravamentoDeviceAddress"); // NOI18N
        pnlIntertravamento.add(txtIntertravamentoDeviceAddress);
        pnlIntertravamento.add(new javax.swing.JLabel("IP :"));
        txtIntertravamentoIp.setName("txtIntertravamentoIp"); // NOI18N
        pnlIntertravamento.add(txtIntertravamentoIp);
        pnlIntertravamento.add(new javax.swing.JLabel("Porta :"));
        txtIntertravamentoPort.setName("txtIntertravamentoPort"); // NOI18N
        pnlIntertravamento.add(txtIntertravamentoPort);
        pnlIntertravamento.add(new javax.swing.JLabel());
        pnlIntertravamento.add(new javax.swing.JLabel("Reservado 1 :"));
        txtIntertravamentoReservado1.setName("txtIntertravamentoReservado1"); // NOI18N
        pnlIntertravamento.add(txtIntertravamentoReservado1);
        pnlIntertravamento.add(new javax.swing.JLabel("Reservado 2 :"));
        txtIntertravamentoReservado2.setName("txtIntertravamentoReservado2"); // NOI18N
        pnlIntertravamento.add(txtIntertravamentoReservado2);
        pnlIntertravamento.add(new javax.swing.JLabel("Reservado 3 :"));
        txtIntertravamentoReservado3.setName("txtIntertravamentoReservado3"); // NOI18N
        pnlIntertravamento.add(txtIntertravamentoReservado3);
        pnlIntertravamento.add(new javax.swing.JLabel("Reservado 4 :"));
        txtIntertravamentoReservado4.setName("txtIntertravamentoReservado4"); // NOI18N
        pnlIntertravamento.add(txtIntertravamentoReservado4);
        pnlIntertravamento.add(new javax.swing.JLabel());
        btnLerIntertravamento.setText("Ler");
        btnLerIntertravamento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLerIntertravamentoActionPerformed(evt);
            }
        });
        pnlIntertravamento.add(btnLerIntertravamento);
        btnGravarIntertravamento.setText("Gravar");
        btnGravarIntertravamento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGravarIntertravamentoActionPerformed(evt);
            }
        });
        pnlIntertravamento.add(btnGravarIntertravamento);
        pnlIntertravamentoAba.add(pnlIntertravamento);
        jTabbedPane1.addTab("Intertravamento", pnlIntertravamentoAba);
        pnlTestesAba.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        pnlTestes.setLayout(new java.awt.GridLayout(0, 2, 5, 5));
        pnlTestes.add(new javax.swing.JLabel("Status :"));
        // Initial text of the label that iniciaTeste hands to the test thread through setStatus.
        lblStatus.setText("Stoped");
        pnlTestes.add(lblStatus);
        pnlTestes.add(new javax.swing.JLabel("Instruções :"));
        txtInstrucoes.setColumns(20);
        txtInstrucoes.setEditable(false);
        pnlTestes.add(txtInstrucoes);
        pnlTestes.add(new javax.swing.JLabel());
        // Read once, when a test starts, and passed on through setUtilizaMesmaConexao.
        chkMesmaConexao.setText("Utiliza a mesma conexão");
        pnlTestes.add(chkMesmaConexao);
        pnlTestes.add(new javax.swing.JLabel("Espera para fechar (s) :"));
        // Parsed with Integer.parseInt when a test starts; blank or non-numeric text throws at
        // that point.
        txtTimeOutFimConexao.setText("0");
        txtTimeOutFimConexao.setName("txtTimeOutFimConexao"); // NOI18N
        pnlTestes.add(txtTimeOutFimConexao);
        btnTesteTcp.setText("Teste TCP");
        btnTesteTcp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnTesteTcpActionPerformed(evt);
            }
        });
        pnlTestes.add(btnTesteTcp);
        btnTesteComunicacao.setText("Teste de comunicação");
        btnTesteComunicacao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnTesteComunicacaoActionPerformed(evt);
            }
        });
        pnlTestes.add(btnTesteComunicacao);
        btnPararTeste.setText("Parar");
        btnPararTeste.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPararTesteActionPerformed(evt);
            }
        });
        pnlTestes.add(btnPararTeste);
        pnlTestesAba.add(pnlTestes);
        jTabbedPane1.addTab("Testes", pnlTestesAba);
        pnlBiometriaAba.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        pnlBiometria.setLayout(new java.awt.GridLayout(0, 2, 5, 5));
        pnlBiometria.add(new javax.swing.JLabel("Comando :"));
        // Defaults for the capture command. All seven components of this tab, the template area
        // included, go into the FieldsManager as components, not as values.
        txtCommand.setText("1");
        txtCommand.setName("txtCommand"); // NOI18N
        pnlBiometria.add(txtCommand);
        pnlBiometria.add(new javax.swing.JLabel("Referência :"));
        txtCapNReferencia.setText("1");
        txtCapNReferencia.setName("txtCapNReferencia"); // NOI18N
        pnlBiometria.add(txtCapNReferencia);
        pnlBiometria.add(new javax.swing.JLabel("Timeout (s) :"));
        txtTimeOut.setText("10");
        txtTimeOut.setName("txtTimeOut"); // NOI18N
        pnlBiometria.add(txtTimeOut);
        pnlBiometria.add(new javax.swing.JLabel("Porta COM :"));
        txtComPort.setText("1");
        txtComPort.setName("txtComPort"); // NOI18N
        pnlBiometria.add(txtComPort);
        pnlBiometria.add(new javax.swing.JLabel("Endereço do dispositivo :"));
        txtCapDeviceAdress.setText("1");
        txtCapDeviceAdress.setName("txtCapDeviceAdress"); // NOI18N
        pnlBiometria.add(txtCapDeviceAdress);
        btnCapturar.setText("Capturar");
        btnCapturar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCapturarActionPerformed(evt);
            }
        });
        pnlBiometria.add(btnCapturar);
        pnlBiometria.add(new javax.swing.JLabel());
        pnlBiometria.add(new javax.swing.JLabel("Tamanho do template :"));
        txtTemplateSize.setName("txtTemplateSize"); // NOI18N
        pnlBiometria.add(txtTemplateSize);
        txtTemplate.setColumns(30);
        txtTemplate.setRows(4);
        txtTemplate.setLineWrap(true);
        txtTemplate.setName("txtTemplate"); // NOI18N
        jScrollPane2.setViewportView(txtTemplate);
        jScrollPane2.setBorder(javax.swing.BorderFactory.createTitledBorder("Template"));
        pnlBiometriaAba.add(pnlBiometria);
        pnlBiometriaAba.add(jScrollPane2);
        jTabbedPane1.addTab("Biometria", pnlBiometriaAba);
        pnlMemoriaAba.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        pnlMemoria.setLayout(new java.awt.GridLayout(0, 2, 5, 5));
        pnlMemoria.add(new javax.swing.JLabel("Mídia :"));
        // Defaults: medium 0, start address 0, one request of 16 bytes, and a line break every 16
        // bytes. All five are parsed only when Ler is clicked.
        txtMidia.setText("0");
        txtMidia.setName("txtMidia"); // NOI18N
        pnlMemoria.add(txtMidia);
        pnlMemoria.add(new javax.swing.JLabel("Endereço inicial :"));
        txtEndereco.setText("0");
        txtEndereco.setName("txtEndereco"); // NOI18N
        pnlMemoria.add(txtEndereco);
        pnlMemoria.add(new javax.swing.JLabel("Requisições :"));
        txtQuantidade.setText("1");
        txtQuantidade.setName("txtQuantidade"); // NOI18N
        pnlMemoria.add(txtQuantidade);
        pnlMemoria.add(new javax.swing.JLabel("Bytes por requisição :"));
        txtNBytes.setText("16");
        txtNBytes.setName("txtNBytes"); // NOI18N
        pnlMemoria.add(txtNBytes);
        pnlMemoria.add(new javax.swing.JLabel("Quebra de linha (bytes) :"));
        txtQuebra.setText("16");
        txtQuebra.setName("txtQuebra"); // NOI18N
        pnlMemoria.add(txtQuebra);
        pnlMemoria.add(new javax.swing.JLabel());
        btnLerMemoria.setText("Ler");
        btnLerMemoria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLerMemoriaActionPerformed(evt);
            }
        });
        pnlMemoria.add(btnLerMemoria);
        txtDump.setColumns(30);
        txtDump.setRows(10);
        // A monospaced font keeps each printed line of the dump in aligned columns.
        txtDump.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 12));
        jScrollPane3.setViewportView(txtDump);
        jScrollPane3.setBorder(javax.swing.BorderFactory.createTitledBorder("Memória"));
        txtLogDebug.setColumns(50);
        txtLogDebug.setRows(10);
        jScrollPane4.setViewportView(txtLogDebug);
        jScrollPane4.setBorder(javax.swing.BorderFactory.createTitledBorder("Debug"));
        pnlMemoriaAba.add(pnlMemoria);
        pnlMemoriaAba.add(jScrollPane3);
        pnlMemoriaAba.add(jScrollPane4);
        jTabbedPane1.addTab("Memória", pnlMemoriaAba);
        pnlListenerAba.setLayout(new java.awt.BorderLayout());
        pnlListener.setLayout(new java.awt.GridLayout(0, 6, 5, 5));
        pnlListener.add(new javax.swing.JLabel("Porta :"));
        // The default listener port is 4090, one below the default equipment port 4091 in
        // txtPorta. The two fields are independent.
        txtPortaListener.setText("4090");
        txtPortaListener.setName("txtPortaListener"); // NOI18N
        pnlListener.add(txtPortaListener);
        pnlListener.add(new javax.swing.JLabel("Servidor :"));
        // The selected index, 0 for TCP and 1 for UDP, is passed to Listener as an int.
        cmbTipoServidor.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "TCP", "UDP" }));
        pnlListener.add(cmbTipoServidor);
        // The ACK and close checkboxes, the two direction combos and their two ACK checkboxes go
        // to Listener as components. They stay enabled while it runs, unlike the fields that
        // habilitaListener disables.
        chkEnviaAck.setSelected(true);
        chkEnviaAck.setText("Enviar ACK");
        pnlListener.add(chkEnviaAck);
        chkFecharConexao.setText("Fechar conexão");
        pnlListener.add(chkFecharConexao);
        pnlListener.add(new javax.swing.JLabel("Pausa da resposta (ms) :"));
        txtTempoResposta.setText("100");
        pnlListener.add(txtTempoResposta);
        pnlListener.add(new javax.swing.JLabel("Atraso do ACK (s) :"));
        txtAppAckDelay.setText("0");
        pnlListener.add(txtAppAckDelay);
        pnlListener.add(new javax.swing.JLabel());
        pnlListener.add(new javax.swing.JLabel());
        pnlListener.add(new javax.swing.JLabel("Anti-passback :"));
        // Offers the same three directions as cmbAcAsSentido; both combos go to Listener as
        // components.
        cmbApbSentido.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "0 - Sair", "1 - Entrar", "2 - Bidirecional" }));
        pnlListener.add(cmbApbSentido);
        chkApbAck.setText("ACK anti-passback");
        pnlListener.add(chkApbAck);
        pnlListener.add(new javax.swing.JLabel("Acesso assistido :"));
        cmbAcAsSentido.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "0 - Sair", "1 - Entrar", "2 - Bidirecional" }));
        pnlListener.add(cmbAcAsSentido);
        chkAcAsAck.setText("ACK acesso assistido");
        pnlListener.add(chkAcAsAck);
        btnListener.setText("Iniciar");
        btnListener.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnListenerActionPerformed(evt);
            }
        });
        pnlListener.add(btnListener);
        btnLogFullListener.setText("Log completo");
        btnLogFullListener.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLogFullListenerActionPerformed(evt);
            }
        });
        pnlListener.add(btnLogFullListener);
        pnlListenerAba.add(pnlListener, java.awt.BorderLayout.NORTH);
        txtLogListener.setEditable(false);
        jScrollPane5.setViewportView(txtLogListener);
        pnlListenerAba.add(jScrollPane5, java.awt.BorderLayout.CENTER);
        jTabbedPane1.addTab("Listener", pnlListenerAba);
        // The last four tabs are self-contained panels built with this window.
        jTabbedPane1.addTab("Autenticação", abaAutenticacao);
        jTabbedPane1.addTab("Automação", abaAutomacao);
        jTabbedPane1.addTab("Feriado", abaFeriado);
        jTabbedPane1.addTab("Listener GSM", abaListenerGSM);

        getContentPane().add(jTabbedPane1, java.awt.BorderLayout.CENTER);

        // txtLog is the per-command log in the SOUTH area; the full log lives in the separate
        // LogFull window.
        txtLog.setColumns(20);
        txtLog.setRows(8);
        jScrollPane1.setViewportView(txtLog);

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.SOUTH);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * pack() on every click resizes the window back to its preferred size, the 900 by 500 scroll
     * pane, discarding any resizing since the last opening. HIDE_ON_CLOSE keeps the log text
     * between openings.
     */
    private void btnLogFullActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLogFullActionPerformed
        log.pack();
        log.setVisible(true);
    }//GEN-LAST:event_btnLogFullActionPerformed

    /**
     * Lê a configuração de rede para a aba Rede, se nenhuma leitura estiver em andamento.
     */
    private void btnLerRedeActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLerRedeActionPerformed
        // Only the DHCP checkbox and the read-only name field go into the FieldsManager. The IP,
        // mask, gateway, port and MAC reach the command through the AbaRede that novaComunicacao
        // attaches.
        FieldsManager campos = new FieldsManager();
        campos.add(abaRede.getChkDHCP());
        campos.add(txtNameStatic);
        iniciaComunicacao(Comandos.LEITURA_IP, campos);
    }//GEN-LAST:event_btnLerRedeActionPerformed

    private void btnLerBacnetDeviceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLerBacnetDeviceActionPerformed
        // The three BACnet reads pass null fields, and the command gets this window through
        // setAbaPrincipal. The public setters further down are this class's only entry points to
        // that tab's fields.
        iniciaComunicacao(Comandos.LEITURA_BACNET_DEVICE, null);
    }//GEN-LAST:event_btnLerBacnetDeviceActionPerformed

    private void btnLerBacnetIpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLerBacnetIpActionPerformed
        iniciaComunicacao(Comandos.LEITURA_BACNET_IP, null);
    }//GEN-LAST:event_btnLerBacnetIpActionPerformed

    private void btnLerBacnetIOActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLerBacnetIOActionPerformed
        iniciaComunicacao(Comandos.LEITURA_BACNET_IO, null);
    }//GEN-LAST:event_btnLerBacnetIOActionPerformed

    private void btnLerIntertravamentoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLerIntertravamentoActionPerformed
        // The interlock read and write go straight to Intertravamento with this window, outside
        // novaComunicacao, so the com guard does not stop them while a command thread runs.
        intertravamento.ler(this);
    }//GEN-LAST:event_btnLerIntertravamentoActionPerformed

    private void btnGravarIntertravamentoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGravarIntertravamentoActionPerformed
        intertravamento.enviaComando(this);
    }//GEN-LAST:event_btnGravarIntertravamentoActionPerformed

    private void btnTesteTcpActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnTesteTcpActionPerformed
        // Both tests share iniciaTeste; only TEST_TCP gets a first instruction text.
        iniciaTeste(Comandos.TEST_TCP);
    }//GEN-LAST:event_btnTesteTcpActionPerformed

    private void btnTesteComunicacaoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnTesteComunicacaoActionPerformed
        iniciaTeste(Comandos.TEST_TCP_COMMUNICATION);
    }//GEN-LAST:event_btnTesteComunicacaoActionPerformed

    private void btnPararTesteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnPararTesteActionPerformed
        // Only raises the flag on the last command, whatever its type; the thread ends when it
        // notices. Until it returns, isAlive stays true and new commands are still refused. If no
        // command has been created yet, the click does nothing.
        if (com != null) {
            com.setFinalizou(true);
        }
    }//GEN-LAST:event_btnPararTesteActionPerformed

    /**
     * The seven components are added in this order: command, reference, timeout, COM port, device
     * address, template size and template. The last two are editable and go along with the inputs.
     */
    private void btnCapturarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCapturarActionPerformed
        FieldsManager campos = new FieldsManager();
        campos.add(txtCommand);
        campos.add(txtCapNReferencia);
        campos.add(txtTimeOut);
        campos.add(txtComPort);
        campos.add(txtCapDeviceAdress);
        campos.add(txtTemplateSize);
        campos.add(txtTemplate);
        iniciaComunicacao(Comandos.CAPTURA_BIOMETRIA, campos);
    }//GEN-LAST:event_btnCapturarActionPerformed

    private void btnLerMemoriaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLerMemoriaActionPerformed
        // Bypasses com, so a running command does not block a memory read, and several reads can
        // run at once. Every field is parsed here, so one non-numeric value throws and no thread
        // starts. The medium is cast to byte, so 300 becomes 44. The line break is passed before
        // the bytes per request, the reverse of the screen order.
        new LeituraMemoria(txtIp.getText(), Integer.parseInt(txtPorta.getText()), txtDump, txtLogDebug, logger,
                (byte) Integer.parseInt(txtMidia.getText()), Integer.parseInt(txtEndereco.getText()),
                Integer.parseInt(txtQuantidade.getText()), Integer.parseInt(txtQuebra.getText()),
                Integer.parseInt(txtNBytes.getText())).start();
    }//GEN-LAST:event_btnLerMemoriaActionPerformed

    /**
     * Escolhe o arquivo, confere-o com as verificações do BootLoaderManager e inicia a atualização.
     * Um arquivo que não passa, ou que não se deixa ler, recebe a mensagem e nada é enviado.
     */
    private void btnAtualizarFirmwareActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAtualizarFirmwareActionPerformed
        // Same guard as novaComunicacao, checked before the file chooser so that no dialog opens
        // while a command runs.
        if (com != null && com.isAlive()) {
            return;
        }
        javax.swing.JFileChooser seletor = new javax.swing.JFileChooser();
        if (seletor.showOpenDialog(this) != javax.swing.JFileChooser.APPROVE_OPTION) {
            return;
        }
        File arquivo = seletor.getSelectedFile();
        int tipo = cmbTipoFirmware.getSelectedIndex();
        boolean valido;
        // Application and boot files need both checks, joined by && so the specific check runs
        // only after fileIsValid passes. Every other index, meaning the two peripheral types, gets
        // the single peripheral check.
        if (tipo == BootLoaderManager.FIRMWARE_APPLICATION) {
            valido = BootLoaderManager.fileIsValid(arquivo) && BootLoaderManager.applicationIsValid(arquivo);
        } else if (tipo == BootLoaderManager.FIRMWARE_BOOT) {
            valido = BootLoaderManager.fileIsValid(arquivo) && BootLoaderManager.bootIsValid(arquivo);
        } else {
            valido = BootLoaderManager.fileFirmwarePeripheralsIsValid(arquivo);
        }
        if (!valido) {
            JOptionPane.showMessageDialog(null, "Arquivo de firmware inválido!");
            return;
        }
        BootLoaderManager firmware = new BootLoaderManager(arquivo);
        // open and read run once here to test the file. On any exception the file is closed and
        // the same message as a failed check is shown, without the exception's detail. On success
        // the file is also closed before the update starts.
        try {
            firmware.open();
            firmware.read();
        } catch (Exception e) {
            firmware.close();
            JOptionPane.showMessageDialog(null, "Arquivo de firmware inválido!");
            return;
        }
        firmware.close();
        // From here the header data is read again from the file by path. The peripheral values are
        // parsed outside the try, so a non-numeric value, or a type outside -128 to 127 for
        // Byte.parseByte, throws on the event thread and no update starts.
        firmware.setFirmwareType(tipo);
        if (tipo == BootLoaderManager.FIRMWARE_APPLICATION || tipo == BootLoaderManager.FIRMWARE_BOOT) {
            // The device type is narrowed to byte, keeping only its low 8 bits: 258 would become
            // 2.
            firmware.setDeviceType((byte) BootLoaderManager.getDeviceType(arquivo));
            firmware.setFirmwareVersion(BootLoaderManager.getFirmwareVersion(arquivo));
        } else {
            firmware.setTypePeripherals(Byte.parseByte(BootLoaderManager.getDevicefirmwarePeriperal(arquivo)));
            firmware.setFirmwareVersion(Long.parseLong(BootLoaderManager.getFirmwarePeripheralVersion(arquivo)));
        }
        // The status window takes the verify option as it is at this click. It is shown before the
        // thread starts, so the thread has it from its first step.
        BootloaderStatus status = new BootloaderStatus(chkVerificarFirmware.isSelected());
        status.setFormPrincipal(this);
        status.setLocationRelativeTo(this);
        status.setVisible(true);
        // Built directly rather than through novaComunicacao, so this command gets no fields,
        // AbaRede or main window. It is still stored in com, so the guard and Parar apply to it.
        com = new Comunicacao(Comandos.BOOTLOADER, txtIp.getText(), Integer.parseInt(txtPorta.getText()), txtLog, logger);
        com.setFirmware(firmware);
        com.setBootloaderStatus(status);
        com.start();
    }//GEN-LAST:event_btnAtualizarFirmwareActionPerformed

    private void btnLerBootActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLerBootActionPerformed
        // The peripheral buttons go to the updater, which holds this window; they are not checked
        // against com.
        updater.readVersion(UpdaterFirmwarePeripherals.BOOT);
    }//GEN-LAST:event_btnLerBootActionPerformed

    private void btnLerAppActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLerAppActionPerformed
        updater.readVersion(UpdaterFirmwarePeripherals.APP);
    }//GEN-LAST:event_btnLerAppActionPerformed

    private void btnAtualizarBootActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAtualizarBootActionPerformed
        updater.updateVersion(UpdaterFirmwarePeripherals.BOOT);
    }//GEN-LAST:event_btnAtualizarBootActionPerformed

    private void btnAtualizarAppActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAtualizarAppActionPerformed
        updater.updateVersion(UpdaterFirmwarePeripherals.APP);
    }//GEN-LAST:event_btnAtualizarAppActionPerformed

    /**
     * Os periféricos de serial_devices.conf, no diretório de trabalho; sem o arquivo, nenhum.
     */
    private String[] dispositivosSeriais() {
        // Any exception while loading yields an empty array. Both peripheral combos then start
        // empty instead of stopping the window from opening.
        try {
            return Utils.loadSerialDevices();
        } catch (Exception e) {
            return new String[0];
        }
    }

    /**
     * Inicia o listener, ou o para. O próprio Listener clica este botão ao terminar: o clique vindo
     * da thread dele só devolve os controles ao estado parado.
     */
    private void btnListenerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnListenerActionPerformed
        // Trace: the user clicks Iniciar, so listener is set and the button reads Parar. If the
        // Listener ends on its own and clicks, listener is still set, and the first branch stops
        // it and restores the controls. If the user clicked Parar first, listener is null, so the
        // later click from its thread matches threadListener and starts nothing.
        if (listener != null) {
            listener.parar();
            listener = null;
            btnListener.setText("Iniciar");
            habilitaListener(true);
        } else if (Thread.currentThread() != threadListener) {
            // All numeric fields are parsed before the assignment completes. A non-numeric port,
            // pause or delay therefore throws, listener stays null, and the button stays at
            // Iniciar.
            listener = new Listener(txtLogListener, logFullListener.getTxtLogFull(), chkEnviaAck, chkFecharConexao,
                    Integer.parseInt(txtPortaListener.getText()), Integer.parseInt(txtTempoResposta.getText()), false, false,
                    logger, true, cmbApbSentido, chkApbAck, Integer.parseInt(txtAppAckDelay.getText()), btnListener,
                    chkAcAsAck, cmbAcAsSentido, cmbTipoServidor.getSelectedIndex());
            // threadListener is written before start(), so the check above can already recognise
            // the new thread's own click.
            threadListener = new Thread(listener);
            threadListener.start();
            btnListener.setText("Parar");
            habilitaListener(false);
        }
    }//GEN-LAST:event_btnListenerActionPerformed

    private void btnLogFullListenerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLogFullListenerActionPerformed
        logFullListener.pack();
        logFullListener.setVisible(true);
    }//GEN-LAST:event_btnLogFullListenerActionPerformed

    /**
     * Locks only the four values that Listener receives as numbers or an index at start. Changing
     * them while it runs would have no effect, so they stay disabled until it stops.
     */
    private void habilitaListener(boolean habilita) {
        txtPortaListener.setEnabled(habilita);
        cmbTipoServidor.setEnabled(habilita);
        txtTempoResposta.setEnabled(habilita);
        txtAppAckDelay.setEnabled(habilita);
    }

    /**
     * O teste mostra o passo em txtInstrucoes e o estado em lblStatus.
     */
    private void iniciaTeste(Comandos comando) {
        // A null return means a command is running, and the click is ignored. The Comunicacao is
        // already stored in com before the options are set. If the timeout text fails to parse,
        // com holds a thread that was never started; isAlive is false for it, so the next click
        // replaces it.
        Comunicacao teste = novaComunicacao(comando, null);
        if (teste != null) {
            // TEST_TCP opens with its first instruction; the communication test starts with an
            // empty instruction field.
            txtInstrucoes.setText(comando == Comandos.TEST_TCP ? "1 - Desconecte o cabo de rede!" : "");
            teste.setStatus(lblStatus);
            teste.setInstrucoes(txtInstrucoes);
            teste.setUtilizaMesmaConexao(chkMesmaConexao.isSelected());
            teste.setTimeOutFimConexao(Integer.parseInt(txtTimeOutFimConexao.getText()));
            teste.start();
        }
    }

    private void iniciaComunicacao(Comandos comando, FieldsManager campos) {
        Comunicacao leitura = novaComunicacao(comando, campos);
        // null means a command is still running; nothing is shown to the user.
        if (leitura != null) {
            leitura.start();
        }
    }

    /**
     * Cria um comando da Comunicacao só quando a thread do anterior terminou, de qualquer forma;
     * durante um comando retorna null e o clique não faz nada.
     */
    private Comunicacao novaComunicacao(Comandos comando, FieldsManager campos) {
        if (com != null && com.isAlive()) {
            return null;
        }
        // The port is parsed before the assignment, so on bad text com keeps the previous thread.
        // Fields, AbaRede and this window are attached to every command, null fields included.
        com = new Comunicacao(comando, txtIp.getText(), Integer.parseInt(txtPorta.getText()), txtLog, logger);
        com.setFields(campos);
        com.setAbaRede(abaRede);
        com.setAbaPrincipal(this);
        return com;
    }

    public Opcode32bitsReceive enviarOpcode(int opcode, byte[] frame) {
        // Shorthand that logs both frames in txtLog.
        return enviarOpcode(opcode, frame, true);
    }

    /**
     * Envia o frame ao equipamento e espera a resposta. Sem conexão, sem resposta ou com NACK
     * mostra a mensagem e retorna null.
     */
    public Opcode32bitsReceive enviarOpcode(int opcode, byte[] frame, boolean showConsole) {
        // Opens a new connection for each frame, on the caller's thread. If it is called from the
        // event thread, the window does not repaint until receive returns.
        SocketAgent sa = new SocketAgent(txtIp.getText(), Integer.parseInt(txtPorta.getText()));
        sa.debug = true;
        if (!sa.isConnected()) {
            JOptionPane.showMessageDialog(null, "Não foi possível conectar com o equipamento!");
            return null;
        }
        // nextSequence runs on every connected call, whether or not showConsole logs the frames.
        logger.nextSequence();
        if (showConsole) {
            logger.log("SND: " + OpcodeUtility.byteArrayToHexString(frame), opcode, txtLog);
        }
        sa.send(frame);
        byte[] rcv = sa.receive();
        // A failure to close is ignored, so a reply already received is still checked and
        // returned.
        try {
            sa.close();
        } catch (Exception e) {
        }
        // A missing reply is shown but not logged. A reply that does arrive is logged before the
        // ACK check, so a NACK frame still appears in txtLog.
        if (rcv == null) {
            JOptionPane.showMessageDialog(null, "Sem resposta do equipamento!");
            return null;
        }
        if (showConsole) {
            logger.log("RCV: " + OpcodeUtility.byteArrayToHexString(rcv), opcode, txtLog);
        }
        // No connection, no reply and NACK all return null after a dialog, so the caller cannot
        // tell them apart from the return value.
        if (!AckNack.isAck(rcv)) {
            JOptionPane.showMessageDialog(null, "NACK");
            return null;
        }
        // Wraps the whole received frame.
        return new Opcode32bitsReceive(rcv);
    }

    /**
     * Public setters for the BACnet tab, so code holding this window can fill it.
     */
    public void setTxtFieldNome(String nome) {
        txtFieldNome.setText(nome);
    }

    public void setTxtFieldId(String id) {
        txtFieldId.setText(id);
    }

    public void setChkBacnetDevice(boolean selecionado) {
        chkBacnetDevice.setSelected(selecionado);
    }

    public void setTxtFieldPortaBacnet(String porta) {
        txtFieldPortaBacnet.setText(porta);
    }

    public void setTxtFieldNumeroBacnet(String numero) {
        txtFieldNumeroBacnet.setText(numero);
    }

    public void setTxtFieldNomeIO(String nome) {
        txtFieldNomeIO.setText(nome);
    }

    /**
     * Raw text, neither trimmed nor parsed; it may be empty.
     */
    public String getTxtFieldIndex() {
        return txtFieldIndex.getText();
    }

    /**
     * The field itself, for callers that need the component rather than its text.
     */
    public JTextField getJTxtFieldIndex() {
        return txtFieldIndex;
    }

    /**
     * Zero-based index: "2 - Saída" returns 1. The +1 noted at the combo is left to the caller.
     */
    public int getComponenteBacnet() {
        return cmbComponenteBacnet.getSelectedIndex();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // The window is built and shown on the event thread through invokeLater; the arguments are
        // not used.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Principal().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private AbaAutenticacao abaAutenticacao;
    private AbaAutomacao abaAutomacao;
    private AbaFeriado abaFeriado;
    private AbaListenerGSM abaListenerGSM;
    private AbaRede abaRede;
    private javax.swing.JButton btnAtualizarApp;
    private javax.swing.JButton btnAtualizarBoot;
    private javax.swing.JButton btnAtualizarFirmware;
    private javax.swing.JButton btnCapturar;
    private javax.swing.JButton btnGravarIntertravamento;
    private javax.swing.JButton btnLerApp;
    private javax.swing.JButton btnLerBacnetDevice;
    private javax.swing.JButton btnLerBacnetIO;
    private javax.swing.JButton btnLerBacnetIp;
    private javax.swing.JButton btnLerBoot;
    private javax.swing.JButton btnLerIntertravamento;
    private javax.swing.JButton btnLerMemoria;
    private javax.swing.JButton btnLerRede;
    private javax.swing.JButton btnListener;
    private javax.swing.JButton btnLogFull;
    private javax.swing.JButton btnLogFullListener;
    private javax.swing.JButton btnPararTeste;
    private javax.swing.JButton btnTesteComunicacao;
    private javax.swing.JButton btnTesteTcp;
    private javax.swing.JComboBox cbxTypePeripheralApp;
    private javax.swing.JComboBox cbxTypePeripheralBoot;
    private javax.swing.JCheckBox chkAcAsAck;
    private javax.swing.JCheckBox chkApbAck;
    private javax.swing.JCheckBox chkBacnetDevice;
    private javax.swing.JCheckBox chkEnviaAck;
    private javax.swing.JCheckBox chkFecharConexao;
    private javax.swing.JCheckBox chkIntertravamentoFlag1;
    private javax.swing.JCheckBox chkIntertravamentoFlag2;
    private javax.swing.JCheckBox chkIntertravamentoFlag3;
    private javax.swing.JCheckBox chkIntertravamentoFlag4;
    private javax.swing.JCheckBox chkIntertravamentoFlag5;
    private javax.swing.JCheckBox chkIntertravamentoFlag6;
    private javax.swing.JCheckBox chkIntertravamentoFlag7;
    private javax.swing.JCheckBox chkIntertravamentoFlag8;
    private javax.swing.JCheckBox chkIntertravamentoInput1;
    private javax.swing.JCheckBox chkIntertravamentoInput2;
    private javax.swing.JCheckBox chkIntertravamentoInput3;
    private javax.swing.JCheckBox chkIntertravamentoInput4;
    private javax.swing.JCheckBox chkIntertravamentoInput5;
    private javax.swing.JCheckBox chkIntertravamentoInput6;
    private javax.swing.JCheckBox chkIntertravamentoInput7;
    private javax.swing.JCheckBox chkIntertravamentoInput8;
    private javax.swing.JCheckBox chkIntertravamentoState1;
    private javax.swing.JCheckBox chkIntertravamentoState2;
    private javax.swing.JCheckBox chkIntertravamentoState3;
    private javax.swing.JCheckBox chkIntertravamentoState4;
    private javax.swing.JCheckBox chkIntertravamentoState5;
    private javax.swing.JCheckBox chkIntertravamentoState6;
    private javax.swing.JCheckBox chkIntertravamentoState7;
    private javax.swing.JCheckBox chkIntertravamentoState8;
    private javax.swing.JCheckBox chkMesmaConexao;
    private javax.swing.JCheckBox chkPathPeripheralsCom1;
    private javax.swing.JCheckBox chkPathPeripheralsCom2;
    private javax.swing.JCheckBox chkVerificarFirmware;
    private javax.swing.JComboBox cmbAcAsSentido;
    private javax.swing.JComboBox cmbApbSentido;
    private javax.swing.JComboBox cmbComponenteBacnet;
    private javax.swing.JComboBox cmbTipoFirmware;
    private javax.swing.JComboBox cmbTipoServidor;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JScrollPane jScrollPane7;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JLabel lblStatus;
    private javax.swing.JLabel lblStatusApp;
    private javax.swing.JLabel lblStatusBoot;
    private javax.swing.JPanel pnlBacnet;
    private javax.swing.JPanel pnlBacnetAba;
    private javax.swing.JPanel pnlBiometria;
    private javax.swing.JPanel pnlBiometriaAba;
    private javax.swing.JPanel pnlConexao;
    private javax.swing.JPanel pnlFirmware;
    private javax.swing.JPanel pnlFirmwareAba;
    private javax.swing.JPanel pnlIntertravamento;
    private javax.swing.JPanel pnlIntertravamentoAba;
    private javax.swing.JPanel pnlListener;
    private javax.swing.JPanel pnlListenerAba;
    private javax.swing.JPanel pnlMemoria;
    private javax.swing.JPanel pnlMemoriaAba;
    private javax.swing.JPanel pnlPerifericosAba;
    private javax.swing.JPanel pnlPerifericosApp;
    private javax.swing.JPanel pnlPerifericosBoot;
    private javax.swing.JPanel pnlRede;
    private javax.swing.JPanel pnlTestes;
    private javax.swing.JPanel pnlTestesAba;
    private javax.swing.JTable tableAppEquipaments;
    private javax.swing.JTable tableBootEquipaments;
    private javax.swing.JTextField txtAppAckDelay;
    private javax.swing.JTextField txtAppFirmwareVersion;
    private javax.swing.JTextField txtBootFirmwareVersion;
    private javax.swing.JTextField txtCapDeviceAdress;
    private javax.swing.JTextField txtCapNReferencia;
    private javax.swing.JTextField txtComPort;
    private javax.swing.JTextField txtCommand;
    private javax.swing.JTextArea txtDump;
    private javax.swing.JTextField txtEndereco;
    private javax.swing.JTextField txtFieldId;
    private javax.swing.JTextField txtFieldIndex;
    private javax.swing.JTextField txtFieldNome;
    private javax.swing.JTextField txtFieldNomeIO;
    private javax.swing.JTextField txtFieldNumeroBacnet;
    private javax.swing.JTextField txtFieldPortaBacnet;
    private javax.swing.JTextField txtInstrucoes;
    private javax.swing.JTextField txtIntertravamentoDeviceAddress;
    private javax.swing.JTextField txtIntertravamentoIndex;
    private javax.swing.JTextField txtIntertravamentoIp;
    private javax.swing.JTextField txtIntertravamentoPort;
    private javax.swing.JTextField txtIntertravamentoReservado1;
    private javax.swing.JTextField txtIntertravamentoReservado2;
    private javax.swing.JTextField txtIntertravamentoReservado3;
    private javax.swing.JTextField txtIntertravamentoReservado4;
    private javax.swing.JTextField txtIp;
    private javax.swing.JTextArea txtLog;
    private javax.swing.JTextArea txtLogDebug;
    private javax.swing.JTextPane txtLogListener;
    private javax.swing.JTextField txtMidia;
    private javax.swing.JTextField txtNBytes;
    private javax.swing.JTextField txtNameStatic;
    private javax.swing.JTextField txtPorta;
    private javax.swing.JTextField txtPortaListener;
    private javax.swing.JTextField txtQuantidade;
    private javax.swing.JTextField txtQuebra;
    private javax.swing.JTextArea txtTemplate;
    private javax.swing.JTextField txtTemplateSize;
    private javax.swing.JTextField txtTempoResposta;
    private javax.swing.JTextField txtTimeOut;
    private javax.swing.JTextField txtTimeOutFimConexao;
    // End of variables declaration//GEN-END:variables
}
