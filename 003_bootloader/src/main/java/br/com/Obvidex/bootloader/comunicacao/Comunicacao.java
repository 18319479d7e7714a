/*
 * Runs one device operation on its own thread, chosen by the Comandos value: firmware upload,
 * reading network or BACnet settings, biometric capture, or a TCP link test. run() dispatches on
 * comando and then sets finalizou, which the TCP test loops also poll, so setFinalizou(true) from
 * another thread stops them. Screen fields, labels, bootloaderStatus and the firmware manager are
 * injected through setters and must be set before start() for the command that uses them. Each
 * operation builds an opcode frame, sends it to ip:porta, logs both directions through logger into
 * log, and reads the reply fields in the exact order the device writes them.
 */
package br.com.Obvidex.bootloader.comunicacao;

import br.com.Obvidex.bootloader.enums.Comandos;
import br.com.Obvidex.bootloader.model.MioCommand;
import br.com.Obvidex.bootloader.model.TIBCommand;
import br.com.Obvidex.bootloader.novasTelas.AbaRede;
import br.com.Obvidex.bootloader.principal.BootloaderStatus;
import br.com.Obvidex.bootloader.principal.Principal;
import br.com.Obvidex.bootloader.utils.AckNack;
import br.com.Obvidex.bootloader.utils.FieldsManager;
import br.com.Obvidex.bootloader.utils.Logger;
import br.com.obvidex.OpcodeManager.agents.SocketAgent;
import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.separator.Opcode32bitsReceive;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import br.com.obvidex.commboxdrivermanager.defines.DefineOpcodes32bits;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Responsavel por fazer a comunicacao com o equipamento.
 */

public class Comunicacao extends Thread
{
	/**
	 * Set true when run() ends, and read by both TCP test loops as their exit condition; testarTCP
	 * also sets it itself when the cable test completes. Volatile so a write from the UI thread is
	 * seen inside the loop.
	 */
	private volatile boolean finalizou = false;
	private String ip ="";
	private int porta = 0;
	private int sleepTimeBootloader = 0;
	private AbaRede abaRede;
	private Principal abaPrincipal;
	private BootLoaderManager firmware;
	private Comandos comando;
	private FieldsManager fields;
	private JTextArea log;
	private Logger logger;
	private JLabel status;
	private JTextField instrucoes;
	/**
	 * When true the TCP tests keep one socket across attempts and reconnect only if it dropped;
	 * when false they reconnect on every attempt and close after each reply.
	 */
	private boolean utilizaMesmaConexao = false;
	/**
	 * Milliseconds to wait before closing a socket in the TCP tests; the setter receives seconds.
	 */
	private int timeOutFimConexao = 0;
	private byte APP_MODE = 0; //POR PADRAO FUNCIONA COMO BOOTLOADER. SE FAZ NECESSARIO A VALIDACAO DE FIRMWARE EM MEMORIA EXECULTANDO BOOTLOADER ENTAO ADCIONA O APP_MODE DO MIOCOMMAND
	/**
	 * When true the read methods still consume every reply field in order but skip writing most of
	 * them to the screen.
	 */
	private boolean justLostFocus = false;
	/**
	 * Raised by stopWork() and checked between firmware blocks, so a block already being sent
	 * always completes first.
	 */
	private volatile boolean stop = false;

	private BootloaderStatus bootloaderStatus;

	private boolean validaFirmwareMemoria = false;

	/**
	 * Receives the progress and result calls of updateFirmware; must be set before a BOOTLOADER
	 * run.
	 */
	public void setBootloaderStatus(BootloaderStatus bootloaderStatus) {
		this.bootloaderStatus = bootloaderStatus;
	}

	/**
	 * Leaves fields, status, instrucoes and the tab references null; the command being run decides
	 * which of them must be set afterwards.
	 */
	public Comunicacao(Comandos comando, String ip, int porta, JTextArea log, Logger logger)
	{
		this.comando = comando;
		this.ip = ip;
		this.porta = porta;
		this.log = log;
		this.logger = logger;
	}


	@Override
	public void run()
	{
		// A null comando makes this switch throw NullPointerException, so the thread dies before
		// finalizou is set.
		switch (this.comando)
		{
			case BOOTLOADER:
					try
					{
						updateFirmware();
					}
					catch(Exception e)
					{
						// Only the firmware path catches here; exceptions from the other commands
						// leave run() without setting finalizou.
						e.printStackTrace();
						logger.log("falha ao atualizar o firmware!",log);
						JOptionPane.showMessageDialog(null, "Falha ao atualizar o Firmware!");
					}
				break;
			case LEITURA_IP:
			{
				lerConfiguracaoRede();
			}
			break;
			case CAPTURA_BIOMETRIA:
			{
				capturarBiometria();
			}
			break;
			case TEST_TCP:
			{
					testarTCP();
			}
			break;
			case TEST_TCP_COMMUNICATION:
			{
				testarTCPCommunication();
			}
			break;
			case LEITURA_BACNET_DEVICE:
			{
				lerConfiguracaoBacnetDevice();
			}
			break;
			case LEITURA_BACNET_IP:
			{
				lerConfiguracaoBacnetIp();
			}
			break;
			case LEITURA_BACNET_IO:
			{
				lerConfiguracaoBacnetIO();
			}
			break;
		}
		// Reached after every command that returns normally, so isFinalizou() reports completion
		// to callers polling the thread.
		finalizou = true;
	}

	/**
	 * Cable unplug and replug test: repeatedly asks for the MAC address and uses the connect/fail
	 * pattern to step the instructions shown to the operator, ending after the cable is pulled a
	 * second time or after 60 attempts (about 90 s of sleeps plus I/O).
	 */
	public void testarTCP()
	{
		boolean primeiraVez = true;
		boolean conectou = false;

		status.setText("Started");
		int tentativas = 0;
		SocketAgent sa = new SocketAgent();

		// Each pass is one attempt; 1500 ms separate attempts whatever the outcome.
		while(tentativas < 60 && !finalizou)
		{
			byte[] snd = TIBCommand.lerMACAddress();
			// Without connection reuse a fresh socket is opened on every pass, even if the
			// previous one is still open.
			if(!sa.isConnected() || !utilizaMesmaConexao)
				sa.setConexao(ip,porta);

			sa.debug = true;
			if(sa.isConnected())
			{
				// Becomes true only for a connection made after at least one failed attempt, i.e.
				// after the cable was replugged; e.g. connect, fail, connect gives false then
				// true.
				conectou = !primeiraVez;
				logger.nextSequence();
				logger.log(OpcodeUtility.byteArrayToHexString(snd),26,log);
				sa.send(snd);
				byte[] rcv = sa.receive();
				if(rcv != null)
				{
					logger.log(OpcodeUtility.byteArrayToHexString(rcv),26,log);
					if(!utilizaMesmaConexao)
					{
						// Delay before closing, in milliseconds derived from the seconds given to
						// setTimeOutFimConexao.
						try { Thread.sleep(timeOutFimConexao); } catch(Exception e){};
						sa.close();
					}
					if(AckNack.isAck(rcv))
					{
						Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(rcv);
						// These reads only advance the reply cursor past the leading int and long;
						// their values are discarded before the MAC bytes are taken.
						o32rcv.getCampoInt();
						o32rcv.getCampoLong();
						logger.log("MAC: " + OpcodeUtility.formatByteArray(o32rcv.getNCamposOpcode(1, 2),"-").toUpperCase() , log);
					}
					else
					{
						logger.log("NACK!",log);
					}
				}
				else
				{
					try
					{
						// Closing after a missing reply is best effort; its exception is swallowed
						// so the loop keeps trying.
						sa.close();
					}
					catch(Exception e)
					{

					}
					logger.log("Sem resposta do equipamento!",log);
				}
			}
			else
			{
				// Any failure after this point lets a later successful connect set conectou.
				primeiraVez = false;
				logger.log("Não foi possível conectar com o equipamento!",log);
				// Completes only when the operator was already told to plug the cable and a
				// replugged connection has since succeeded; a first failure just shows that
				// instruction.
				if(instrucoes.getText().equals("2 - Plug o cabo de rede!") && conectou)
				{
					finalizou = true;
					instrucoes.setText("3 - Teste concluído");
					status.setText("Stoped");
				}
				else
				{
					instrucoes.setText("2 - Plug o cabo de rede!");
				}
			}
			tentativas++;
			try { Thread.sleep(1500);} catch(Exception e) {};
		}
		// Releases a socket left open by connection reuse once the loop ends.
		if(sa.isConnected())
		{
			try { Thread.sleep(timeOutFimConexao); } catch(Exception e){};
			sa.close();
		}
		status.setText("Stoped");
	}

	/**
	 * Same request loop as testarTCP without the cable steps; it runs until 60 attempts pass or
	 * finalizou is set externally.
	 */
	public void testarTCPCommunication()
	{
		int tentativas = 0;
		int contador = 0;
		SocketAgent sa = new SocketAgent();

		while(tentativas < 60 && !finalizou)
		{
			byte[] snd = TIBCommand.lerMACAddress();
			if(!sa.isConnected() || !utilizaMesmaConexao)
				sa.setConexao(ip,porta);

			sa.debug = true;
			if(sa.isConnected())
			{
				logger.nextSequence();
				logger.log(OpcodeUtility.byteArrayToHexString(snd),26,log);
				sa.send(snd);
				byte[] rcv = sa.receive();

				// Counts attempts that reached a connected socket, shown before the reply is
				// checked, so sends with no answer are counted too.
				instrucoes.setText(Integer.toString(contador++));

				if(rcv != null)
				{
					logger.log(OpcodeUtility.byteArrayToHexString(rcv),26,log);
					if(!utilizaMesmaConexao)
					{
						try { Thread.sleep(timeOutFimConexao); } catch(Exception e){};
						sa.close();
					}
					if(AckNack.isAck(rcv))
					{
						Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(rcv);
						o32rcv.getCampoInt();
						o32rcv.getCampoLong();
						logger.log("MAC: " + OpcodeUtility.formatByteArray(o32rcv.getNCamposOpcode(1, 2),"-").toUpperCase() , log);
					}
					else
					{
						logger.log("NACK!",log);
					}
				}
				else
				{
					try
					{
						sa.close();
					}
					catch(Exception e)
					{
					}
					logger.log("Sem resposta do equipamento!",log);
				}
			}
			else
			{
				logger.log("Não foi possível conectar com o equipamento!",log);
			}
			tentativas++;
			try { Thread.sleep(1500);} catch(Exception e) {};
		}
		if(sa.isConnected())
		{
			sa.close();
		}
	}

	/**
	 * Starts a biometric capture with the command chosen on screen, then polls until a template
	 * arrives, the device reports a timeout, or the attempts run out. Each screen value goes
	 * through Integer.parseInt and is cast to byte, so 300 is sent as 44; non-numeric text makes
	 * parseInt throw.
	 */
	public void capturarBiometria()
	{
		int tentativas = 15;
		boolean sair = false;

		// Status codes the device returns as the first field of a poll reply.
		final byte POOLING_COMMAND = 2;
		final byte STATUS_READY = 0;
		final byte STATUS_BUSY = 1;
		final byte STATUS_TIMEOUT = 2;


		Opcode32bitsSend o32 = new Opcode32bitsSend(DefineOpcodes32bits.CAPTURE_BIOMETRICS);
		o32.setCampoOpcode((byte)Integer.parseInt(fields.getTextField("txtCommand").getText()));
		o32.setCampoOpcode((byte)Integer.parseInt(fields.getTextField("txtCapNReferencia").getText()));
		o32.setCampoOpcode((byte)Integer.parseInt(fields.getTextField("txtTimeOut").getText()));
		o32.setCampoOpcode((byte)Integer.parseInt(fields.getTextField("txtComPort").getText()));
		o32.setCampoOpcode((byte)Integer.parseInt(fields.getTextField("txtCapDeviceAdress").getText()));

		byte[] snd = o32.buildFrame();
		SocketAgent sa = new SocketAgent(ip,porta);
		sa.debug = true;
		if(sa.isConnected())
		{
			logger.nextSequence();
			logger.log("SND : " + OpcodeUtility.byteArrayToHexString(snd),140,log);
			sa.send(snd);
			byte[] rcv = sa.receive();

			if(rcv != null)
			{
				logger.log("RCV : " + OpcodeUtility.byteArrayToHexString(rcv),140,log);
				if(AckNack.isAck(rcv))
				{
					// Polls with command 2 after the start frame. BUSY, or any status it does not
					// know, uses up an attempt, so 15 attempts with 1000 ms sleeps give about 15 s.
					// READY, a NACK or no reply set tentativas to 0 and TIMEOUT sets sair, and any
					// of them ends the loop.
					do
					{
						// A new frame is built each pass, re-reading the screen, so only the first
						// field differs from the start frame.
						o32 = new Opcode32bitsSend(DefineOpcodes32bits.CAPTURE_BIOMETRICS);
						o32.setCampoOpcode(POOLING_COMMAND);
						o32.setCampoOpcode((byte)Integer.parseInt(fields.getTextField("txtCapNReferencia").getText())); // Referência da Biometria;
						o32.setCampoOpcode((byte)Integer.parseInt(fields.getTextField("txtTimeOut").getText())); //Time Out em Segundos 0 Infinito
						o32.setCampoOpcode((byte)Integer.parseInt(fields.getTextField("txtComPort").getText())); //Com Port
						o32.setCampoOpcode((byte)Integer.parseInt(fields.getTextField("txtCapDeviceAdress").getText())); //Endereco do dispositivo
						snd = o32.buildFrame();

						// rcv still holds the previous reply here: the start ACK on the first
						// pass, the last poll reply afterwards, so a non-ACK poll reply is
						// reported as NACK on the next pass and ends the loop.
						if(rcv != null)
						{
							if(AckNack.isAck(rcv))
							{
								logger.nextSequence();
								logger.log("SND : " + OpcodeUtility.byteArrayToHexString(snd),140,log);
								sa.send(snd);
								rcv = sa.receive();
								logger.log("RCV : " + OpcodeUtility.byteArrayToHexString(rcv),140,log);

								if(rcv != null)
								{
									if(AckNack.isAck(rcv))
									{
										Opcode32bitsReceive op32rcv = new Opcode32bitsReceive(rcv);

										byte status = op32rcv.getCampoByte();

										switch(status)
										{
										case STATUS_READY :
													op32rcv.getCampoByte(); // Mensagens de retorno 
													// Length of the template bytes that follow in the
													// same reply.
													int templateSize = op32rcv.getCampoInt();

													// Keeps the allocation bounded by the received
													// packet: a size of 2000 in a 600-byte reply is
													// rejected. The break leaves only the switch;
													// tentativas = 0 ends the polling.
													if(templateSize < 0 || templateSize > rcv.length)
													{
														logger.log("Tamanho do template inválido: " + templateSize,140,log);
														tentativas = 0;
														JOptionPane.showMessageDialog(null, "Tamanho do template inválido!");
														break;
													}

													byte[] templateData = new byte[templateSize];
													for(int i = 0; i < templateSize; i++)
													{
														templateData[i] = op32rcv.getCampoByte();
													}
													fields.getTextField("txtTemplateSize").setText(Integer.toString(templateSize));
													fields.getTextArea("txtTemplate").setText(OpcodeUtility.byteArrayToHexString(templateData));
													tentativas = 0; //Não tentar mais capturar a biometria.
													JOptionPane.showMessageDialog(null, "Biometria capturada com sucesso!");
										break;
										// Placed before STATUS_BUSY with no break, so unknown
										// codes fall into the busy handling.
										default : //status desconhecido, tratado como BUSY
										case STATUS_BUSY :
													try { Thread.sleep(1000); }catch(Exception e){};
													tentativas--;		
										break;
										case STATUS_TIMEOUT :
													sair = true;
										break;
										}
									}
								}
								else
								{
									JOptionPane.showMessageDialog(null, "O PACOTE NÃO RETORNOU DADOS.");
									tentativas = 0;
								}
							}
							else
							{
								JOptionPane.showMessageDialog(null, "NACK");						
								tentativas = 0;
							}
						}
						// TIMEOUT is checked after the switch so its dialog appears once and the
						// loop exits even with attempts left.
						if(sair)
						{
							JOptionPane.showMessageDialog(null, "Timeout");
							break;
						}
					}while(tentativas > 0);
				}
				else
				{
					JOptionPane.showMessageDialog(null, "NACK");					
				}
			}
			else
			{
				logger.log("RCV : NULL",140,log);
			}
			// Closed on every reply outcome, including a NACK to the start frame.
			sa.close();
		}
		else
		{
			JOptionPane.showMessageDialog(null, "Não foi possível conectar o equipamento!");
		}
	}

	/**
	 * Uploads firmware in three phases: a request frame on its own connection whose ACK carries
	 * the block size; after a 500 ms pause, every block on a second connection, each answered
	 * before the next; then a zero-size closing block. Success hands over to firmware verification
	 * when bootloaderStatus asks for it.
	 */
	public void updateFirmware() throws Exception
	{
		logger.log("processo de atualização de firmware iniciado",log);

		logger.log("tipo do equipamento : " + firmware.getDeviceType(),log);
		logger.log("checksum : " + firmware.getChecksum(),log);
		logger.log("tamanho do arquivo : " + firmware.getBuffer().length,log);

		// APP_MODE defaults to 0 and only setAppMode changes it; it is passed to every frame of
		// this upload.
		Opcode32bitsSend opcodeSend = new Opcode32bitsSend(firmware.getOpcodeRequest(),APP_MODE);
		opcodeSend.soTimeout = 10000;
		opcodeSend.debug  =true;
		opcodeSend.setConexao(ip, porta);
		
		// Types 2 and 3 send peripheral type, version, length, checksum and four zero bytes; every
		// other type sends device type, three zero bytes, checksum and length.
		if(firmware.getFirmwareType() == 2 || firmware.getFirmwareType() == 3)
		{
			opcodeSend.setCampoOpcode(firmware.getTypePeripherals());
			opcodeSend.setCampoOpcode(firmware.getFirmwareVersion());
			opcodeSend.setCampoOpcode(Long.valueOf(firmware.getBuffer().length));
			opcodeSend.setCampoOpcode(firmware.getChecksum());
			opcodeSend.setCampoOpcode((byte)0);
			opcodeSend.setCampoOpcode((byte)0);
			opcodeSend.setCampoOpcode((byte)0);
			opcodeSend.setCampoOpcode((byte)0);
		}
		else
		{
			opcodeSend.setCampoOpcode(firmware.getDeviceType());
			opcodeSend.setCampoOpcode((byte)0);
			opcodeSend.setCampoOpcode((byte)0);
			opcodeSend.setCampoOpcode((byte)0);
			opcodeSend.setCampoOpcode(firmware.getChecksum());
			opcodeSend.setCampoOpcode(Long.valueOf(firmware.getBuffer().length));
		}


		if(opcodeSend.isConnected())
		{
			logger.nextSequence();
			opcodeSend.send(opcodeSend.buildFrame());
			logger.log("SND : " + opcodeSend.getFrameSend(),(int) firmware.getOpcodeRequest(),log);

			byte[] receive = opcodeSend.receive();
			logger.log("RCV : " + opcodeSend.getFrameReceive(),(int) firmware.getOpcodeRequest(),log);

			opcodeSend.close(); // Fecha a conexao e aguarda X tempo para conectar o pacote seguinte.
			logger.log("ESPERANDO 500 MILIIS",log);
			sleep(500); // Aguarda um pouco antes de estabelecer uma nova conexao.
			if (receive != null)
			{
			
				// A NACK to the request is reported through the same offline failure as a missing
				// reply.
				if (!AckNack.isAck(receive))
				{
					bootloaderStatus.falhaEquipamentoOffline();
					logger.log("equipamento respondeu nack!",log);
					return;
				}

				Opcode32bitsReceive opcodeReceive = new Opcode32bitsReceive(receive);

				// The block size is the first long field of the ACK, cast to int.
				firmware.setBlockSize((int) opcodeReceive.getCampoLong());

				// Integer division rounds the displayed total down: 100000 bytes in 1024-byte
				// blocks shows 97. A block size of 0 throws ArithmeticException, which run()
				// catches.
				int totalBloocos = firmware.getBuffer().length/firmware.getBlockSize();
				logger.log("Tamanho do bloco : " + firmware.getBlockSize(),log);
				logger.log("Quantidade de blocos : " + totalBloocos,log);



				// One connection carries all blocks and the closing frame.
				SocketAgent socketAgent = new SocketAgent(ip, porta);
				socketAgent.debug = true;
				byte[] block;
				// Ends when nextBlock() returns null or stopWork() sets stop. Only the first sends
				// the zero-size closing frame below; a stop is reported as a failure.
				while((block =firmware.nextBlock()) != null && !stop )
				{
					// atualiza o status no Bootloader
					bootloaderStatus.setTextlblAviso("Enviando firmware para o equipamento. (Bloco " + firmware.getBlockIndex() + " de " + totalBloocos + ")");

					// Each block frame carries block index, block size, then the block bytes one
					// field at a time.
					opcodeSend = new Opcode32bitsSend(firmware.getOpcodeSend(),APP_MODE);
					opcodeSend.setCampoOpcode(Long.valueOf(firmware.getBlockIndex()));
					opcodeSend.setCampoOpcode(Long.valueOf(firmware.getBlockSize()));

					for (int i = 0; i < block.length; i++)
						opcodeSend.setCampoOpcode(block[i]);

					socketAgent.send(opcodeSend.buildFrame());
					receive = socketAgent.receive();

					// The optional wait happens after the reply is received and before it is
					// validated.
					if(firmware.getTimeWaitSendNextPacket() > 0L)
					{
						logger.log("aguardando"+ firmware.getTimeWaitSendNextPacket() + " para enviar o próximo bloco!",log);
						Thread.sleep(firmware.getTimeWaitSendNextPacket());
					}

					// Any invalid reply aborts the whole upload; the exception reaches run(),
					// which shows the failure dialog.
					if (!AckNack.receiveIsValid(receive))
					{
						bootloaderStatus.falhaEquipamentoOffline();
						socketAgent.close();
						throw new Exception("Falha na comunicação, no envio do bloco!");
					}
				}
				// Distinguishes a stop request from the normal end of blocks, so an interrupted
				// upload never sends the closing frame.
				if (stop)
				{
					bootloaderStatus.falhaEquipamentoOffline();
					socketAgent.close();
					throw new Exception("Envio do firmware interrompido!");
				}

				// bloco final, de tamanho zero
				opcodeSend = new Opcode32bitsSend(firmware.getOpcodeSend(),APP_MODE);
				// Uses whatever index nextBlock left after the last block, with size 0 and a
				// single zero byte.
				opcodeSend.setCampoOpcode(Long.valueOf(firmware.getBlockIndex()));
				opcodeSend.setCampoOpcode(0L);
				opcodeSend.setCampoOpcode((byte)0);

				socketAgent.send(opcodeSend.buildFrame());
				receive = socketAgent.receive();

				if (!AckNack.receiveIsValid(receive))
				{
					bootloaderStatus.falhaEquipamentoOffline();
					socketAgent.close();
					throw new Exception("Falha na comunicação, no envio do último bloco!");
				}
				bootloaderStatus.setTextlblAviso("Enviando firmware para o equipamento.");
				socketAgent.close();
				logger.log("bootloader concluido!",log);
				// lançar verificacao do firmware se necessario.

				bootloaderStatus.sucessoEnvioArquivo();

				// Verification, when enabled, receives the same address so it can connect to the
				// device again.
				if(bootloaderStatus.isFirmwareVerify())
					bootloaderStatus.startFirmwareVerify(ip,porta);
				else
					bootloaderStatus.sucessoFirmware();

				return;
			}
			else
			{
				bootloaderStatus.falhaEquipamentoOffline();
				logger.log("sem resposta do equipamento!",log);
				return;
			}
		}
		else
		{
			bootloaderStatus.falhaEquipamentoOffline();
			logger.log("não foi possível conectar o equipamento!",log);
			return;
		}
	}


	/**
	 * Reads BACnet device settings with opcode 3003; the reply is a 32-character name, a long id
	 * and a flag byte, in that order.
	 */
	public void lerConfiguracaoBacnetDevice()
	{
		Opcode32bitsSend o32 = new Opcode32bitsSend(3003L,MioCommand.APP_MODE);
		o32.debug = true;
		o32.setConexao(ip,porta);
		if(o32.isConnected())
		{
			byte[] snd = o32.buildFrame();
			o32.send(snd);
			logger.nextSequence();
			logger.log("SND: " + OpcodeUtility.byteArrayToHexString(snd),3003,log);
			byte[] rcv = o32.receive();
			logger.log("RCV: " + OpcodeUtility.byteArrayToHexString(rcv),3003,log);
			if(AckNack.isAck(rcv))
			{
				o32.close();
				Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(rcv);

				String nome = "";
				if(!justLostFocus)
				{
					nome = o32rcv.getString(32);
					Long id = o32rcv.getCampoLong();
					byte iAmInit = o32rcv.getCampoByte();
					
					abaPrincipal.setTxtFieldNome(nome);
					abaPrincipal.setTxtFieldId(Long.toString(id));
					// The device signals the enabled state only with 1; any other byte clears the
					// checkbox.
					if(iAmInit == 1)
					{
						abaPrincipal.setChkBacnetDevice(true);
					}
					else
					{
						abaPrincipal.setChkBacnetDevice(false);
					}
				}
				else
				{
					nome = o32rcv.getString(32);
					o32rcv.getCampoLong();
					o32rcv.getCampoByte();
				}
			}
			else 
			{
				o32.close();
				JOptionPane.showMessageDialog(null, "NACK");
			}
		}
		else
		{
			JOptionPane.showMessageDialog(null, "Não foi possível conectar o equipamento!");
		}
	}
	/**
	 * Reads BACnet/IP settings with opcode 3001: two ints, port first and then the number.
	 */
	public void lerConfiguracaoBacnetIp()
	{
		Opcode32bitsSend o32 = new Opcode32bitsSend(3001L,MioCommand.APP_MODE);
		o32.debug = true;
		o32.setConexao(ip,porta);
		if(o32.isConnected())
		{
			byte[] snd = o32.buildFrame();
			o32.send(snd);
			logger.nextSequence();
			logger.log("SND: " + OpcodeUtility.byteArrayToHexString(snd),3001,log);
			byte[] rcv = o32.receive();
			logger.log("RCV: " + OpcodeUtility.byteArrayToHexString(rcv),3001,log);
			if(AckNack.isAck(rcv))
			{
				o32.close();
				Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(rcv);

				if(!justLostFocus)
				{
					abaPrincipal.setTxtFieldPortaBacnet(Integer.toString(o32rcv.getCampoInt()));
					abaPrincipal.setTxtFieldNumeroBacnet(Integer.toString(o32rcv.getCampoInt()));
				}
				else
				{
					o32rcv.getCampoInt();
					o32rcv.getCampoInt();
				}
			}
			else
			{
				o32.close();
				JOptionPane.showMessageDialog(null, "NACK");
			}
		}
		else
		{
			JOptionPane.showMessageDialog(null, "Não foi possível conectar o equipamento!");
		}
	}
	/**
	 * Reads the network configuration: DHCP flag byte, IP, mask, gateway, port int, 32-character
	 * name, an int and a long that are skipped, then the MAC bytes.
	 */
	public void lerConfiguracaoRede()
	{
		Opcode32bitsSend o32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_NETWORK_CONFIGURATION,MioCommand.APP_MODE);
		o32.debug = true;
		o32.setConexao(ip,porta);
		if(o32.isConnected())
		{
			byte[] snd = o32.buildFrame();
			o32.send(snd);
			logger.nextSequence();
			logger.log("SND: " + OpcodeUtility.byteArrayToHexString(snd),25,log);
			byte[] rcv = o32.receive();
			logger.log("RCV: " + OpcodeUtility.byteArrayToHexString(rcv),25,log);
			if(AckNack.isAck(rcv))
			{
				o32.close();
				Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(rcv);

				String nome = "";
				if(!justLostFocus)
				{
					// Only a flag of 1 selects DHCP; any other value clears it.
					if(o32rcv.getCampoByte() == 1)
						fields.getCheckBox("chkDHCP").setSelected(true);
					else
						fields.getCheckBox("chkDHCP").setSelected(false);
					abaRede.setTxtRedeIp(o32rcv.getCampoIp());
					abaRede.setTxtRedeMascara(o32rcv.getCampoIp());
					abaRede.setTxtRedeGateway(o32rcv.getCampoIp());
					abaRede.setTxtRedePorta(Integer.toString(o32rcv.getCampoInt()));
					nome = o32rcv.getString(32);
					abaRede.setTxtRedeNome(nome);
					o32rcv.getCampoInt();
					o32rcv.getCampoLong();
					abaRede.setTxtRedeMac(OpcodeUtility.formatByteArray(o32rcv.getNCamposOpcode(7, 8),"-").toUpperCase());
				}
				else
				{
					o32rcv.getCampoByte();
					o32rcv.getCampoIp();
					o32rcv.getCampoIp();
					o32rcv.getCampoIp();
					o32rcv.getCampoInt();
					nome = o32rcv.getString(32);
					o32rcv.getCampoInt();
					o32rcv.getCampoLong();
				}
				// The static-name field is updated in both branches, even when the other screen
				// fields are left untouched.
				fields.getTextField("txtNameStatic").setText(nome);
			}
			else
			{
				o32.close();
				JOptionPane.showMessageDialog(null, "NACK");
			}
		}
		else
		{
			JOptionPane.showMessageDialog(null, "Não foi possível conectar o equipamento!");
		}
	}

	/**
	 * Reads the name of one BACnet I/O point chosen by component and index on the main tab.
	 */
	public void lerConfiguracaoBacnetIO()
	{
		// The index is required; an empty value returns focus to its field and sends nothing.
		if(abaPrincipal.getTxtFieldIndex().equals(""))
		{
			JOptionPane.showMessageDialog(null, "Campo obrigatório");
			abaPrincipal.getJTxtFieldIndex().requestFocusInWindow();
			return;
		}
		// Unlike the other reads this frame is built without an application mode.
		Opcode32bitsSend o32 = new Opcode32bitsSend(3101L); 
		// The component selection is sent one-based: selection 0 goes out as 1.
		o32.setCampoOpcode((byte) (abaPrincipal.getComponenteBacnet() + 1));
		// Byte.parseByte accepts only -128 to 127 and throws on other text.
		o32.setCampoOpcode(Byte.parseByte(abaPrincipal.getTxtFieldIndex()));
		o32.debug = true;
		o32.setConexao(ip,porta);
		if(o32.isConnected())
		{
			byte[] snd = o32.buildFrame();
			o32.send(snd);
			logger.nextSequence();
			logger.log("SND: " + OpcodeUtility.byteArrayToHexString(snd),3101,log);
			byte[] rcv = o32.receive();
			logger.log("RCV: " + OpcodeUtility.byteArrayToHexString(rcv),3101,log);
			if(AckNack.isAck(rcv))
			{
				o32.close();
				Opcode32bitsReceive o32rcv = new Opcode32bitsReceive(rcv);

				String nome = "";
				
				// Two leading bytes are skipped before the 28-character name.
				o32rcv.getCampoByte();
				o32rcv.getCampoByte();
				 nome = o32rcv.getString(28);
				
				abaPrincipal.setTxtFieldNomeIO(nome);
			}
			else
			{
				o32.close();
				JOptionPane.showMessageDialog(null, "NACK");						
			}
		}
		else
		{
			JOptionPane.showMessageDialog(null, "Não foi possível conectar o equipamento!");
		}
	}


	public Comandos getComando() {
		return comando;
	}
	public void setComando(Comandos comando) {
		this.comando = comando;
	}

	public BootLoaderManager getFm() {
		return firmware;
	}

	/**
	 * Required before a BOOTLOADER run; updateFirmware reads the buffer, checksum, types and
	 * blocks from it.
	 */
	public void setFirmware(BootLoaderManager fm) {
		this.firmware = fm;
	}
	public boolean isJustLostFocus() {
		return justLostFocus;
	}

	public void setJustLostFocus(boolean justLostFocus) {
		this.justLostFocus = justLostFocus;
	}
	public boolean isFinalizou() {
		return finalizou;
	}
	public void setFinalizou(boolean finalizou) {
		this.finalizou = finalizou;
	}

	/**
	 * Sets only the field manager; comando stays null until setComando is called, so run() cannot
	 * dispatch without it.
	 */
	public Comunicacao(FieldsManager fields)
	{
		this.fields = fields;
	}
	public FieldsManager getFields() {
		return fields;
	}
	public void setFields(FieldsManager fields) {
		this.fields = fields;
	}

	public JTextField getInstrucoes() {
		return instrucoes;
	}
	public void setInstrucoes(JTextField instrucoes) {
		this.instrucoes = instrucoes;
	}



	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	public JTextArea getLog() {
		return log;
	}
	public void setLog(JTextArea log) {
		this.log = log;
	}
	public Logger getLogger() {
		return logger;
	}
	public void setLogger(Logger logger) {
		this.logger = logger;
	}
	public int getPorta() {
		return porta;
	}
	public void setPorta(int porta) {
		this.porta = porta;
	}
	public JLabel getStatus() {
		return status;
	}
	public void setStatus(JLabel status) {
		this.status = status;
	}
	/**
	 * Returns milliseconds, not the seconds given to the setter.
	 */
	public int getTimeOutFimConexao() {
		return timeOutFimConexao;
	}
	public void setTimeOutFimConexao(int timeOutFimConexao) {
		this.timeOutFimConexao = timeOutFimConexao * 1000; // Converte segundos em milissegundos
	}
	public boolean isUtilizaMesmaConexao() {
		return utilizaMesmaConexao;
	}
	public void setUtilizaMesmaConexao(boolean utilizaMesmaConexao) {
		this.utilizaMesmaConexao = utilizaMesmaConexao;
	}

	public int getSleepTimeBootloader() {
		return sleepTimeBootloader;
	}

	public void setSleepTimeBootloader(int sleepTimeBootloader) {
		this.sleepTimeBootloader = sleepTimeBootloader;
	}

	public AbaRede getAbaRede() {
		return abaRede;
	}

	public void setAbaRede(AbaRede abaRede) {
		this.abaRede = abaRede;
	}

	public void setAbaPrincipal(Principal abaPrincipal) {
		this.abaPrincipal = abaPrincipal;
	}

	/**
	 * Affects only the firmware upload frames; the network and BACnet reads use
	 * MioCommand.APP_MODE.
	 */
	public void setAppMode(byte APP_MODE)
	{
		this.APP_MODE = APP_MODE;
	}

	/**
	 * Only the block loop of updateFirmware checks this flag, so it has no effect on the other
	 * commands.
	 */
	public void stopWork()
	{
		stop = true;
	}

	public boolean getValidaFirmwareMemoria()
	{
		return validaFirmwareMemoria;
	}

	public void setValidaFirmwareMemoria(boolean validaFirmwareMemoria)
	{
		this.validaFirmwareMemoria = validaFirmwareMemoria;
	}
}
