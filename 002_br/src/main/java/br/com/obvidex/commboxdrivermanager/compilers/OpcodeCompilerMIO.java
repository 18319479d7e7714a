package br.com.obvidex.commboxdrivermanager.compilers;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;
import br.com.obvidex.commboxdrivermanager.defines.DefineOpcodes32bits;
import br.com.obvidex.commboxdrivermanager.model.NetworkConfiguration;

/**
 * Classe responsável por compilar os opcodes especificos da Interface de rede
 * 
 */

public class OpcodeCompilerMIO {

	/* [code 24] SET Configuração de rede - Opcode Client/Server */
	public static byte[] setNetworkConfiguration(NetworkConfiguration networkConfiguration) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_NETWORK_CONFIGURATION);

		op32.setCampoOpcode(networkConfiguration.isDhcp());

		// Each address string is converted by stringToByteIp. IP, mask and gateway go in that
		// order.
		op32.setCampoOpcode(OpcodeUtility.stringToByteIp(networkConfiguration.getIp()));
		op32.setCampoOpcode(OpcodeUtility.stringToByteIp(networkConfiguration.getMask()));
		op32.setCampoOpcode(OpcodeUtility.stringToByteIp(networkConfiguration.getGateway()));

		op32.setCampoOpcode(networkConfiguration.getPort());

		// The name is the last field, written as a string with length argument 32.
		op32.setCampoString(networkConfiguration.getName(), 32);

		return op32.buildFrame();
	}

	/* [code 3] GET Status Inputs - Opcode Client/Server */
	public static byte[] getStatusInputs() {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_STATUS_INPUT_OUTPUT);

		return op32.buildFrame();
	}

	/* [code 902] Descoberta de dispositivos na rede */
	public static byte[] discoveryDevicesNetwork() {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.DISCOVERY_DEVICES_NETWORK);

		return op32.buildFrame();
	}

}
