/*
 * Builds 32-bit opcode frames for the remote interlock and assisted-access settings. Each method
 * creates its own Opcode32bitsSend from an opcode and the inherited APP_MODE, and returns the
 * bytes from buildFrame. Setters copy model fields in a fixed order, reads send the opcode alone,
 * and the delete sends only the index from its InterlockIndex. No state is shared, so the methods
 * work in any order.
 */
package br.com.obvidex.commboxdrivermanager.compilers;

import br.com.obvidex.OpcodeManager.constructors.Opcode32bitsSend;
import br.com.obvidex.commboxdrivermanager.defines.DefineOpcodes32bits;
import br.com.obvidex.commboxdrivermanager.model.ConfAcessoAssistido;
import br.com.obvidex.commboxdrivermanager.model.InterlockEnable;
import br.com.obvidex.commboxdrivermanager.model.InterlockIndex;

public class OpcodeCompilerMCAV2 extends OpcodeCompilerGeneric {
	// ********************Interlock******************************************
	// --------------------------------------------------------------------------

	// Cadastra o índice de Interlock
	public static byte[] setInterlockIndex(InterlockIndex interlockIndex) {
		
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_INTERLOCK_INDEX, APP_MODE);
		op32.setCampoOpcode(interlockIndex.getIndex());
		op32.setCampoOpcode(interlockIndex.getDeviceAddress());
		// The IP is a long, so it uses the Long form of setCampoOpcode, unlike the fields around it.
		op32.setCampoOpcode(interlockIndex.getIp());
		op32.setCampoOpcode(interlockIndex.getPort());
		op32.setCampoOpcode(interlockIndex.getInputMask());
		op32.setCampoOpcode(interlockIndex.getStateMask());
		op32.setCampoOpcode(interlockIndex.getFlags());
		// Four zero bytes follow the flags, so the record always ends with fixed zero fields,
		// whatever the InterlockIndex holds.
		op32.setCampoOpcode((byte) 0);
		op32.setCampoOpcode((byte) 0);
		op32.setCampoOpcode((byte) 0);
		op32.setCampoOpcode((byte) 0);
		return op32.buildFrame();
	}

	// Solicita a lista de Interlocks cadastradas
	public static byte[] getInterlockIndex() {
		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_INTERLOCK_INDEX, APP_MODE);
		return op32.buildFrame();
	}

	// Apaga um Interlocks específico
	public static byte[] delInterlockIndex(InterlockIndex interlockIndex) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.DEL_INTERLOCK_INDEX, APP_MODE);

		// Only the index is sent; the other InterlockIndex fields are not used.
		op32.setCampoOpcode(interlockIndex.getIndex());

		return op32.buildFrame();
	}

	// Habilita módulo de interlock remoto
	public static byte[] setInterlockEnable(InterlockEnable interlockEnable) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.SET_INTERLOCK_ENABLE, APP_MODE);

		op32.setCampoOpcode(interlockEnable.getEnabled());
		op32.setCampoOpcode(interlockEnable.getTcpTimeout());

		return op32.buildFrame();
	}

	// Solicita Interlock remoto
	public static byte[] getInterlockEnable() {

		Opcode32bitsSend op32 = new Opcode32bitsSend(DefineOpcodes32bits.GET_INTERLOCK_ENABLE, APP_MODE);

		return op32.buildFrame();
	}

	// *****************Acesso Assistido*****************************************
	// [código 340] Get Acesso Assistido
	public static byte[] getConfAcessoAssistido() {

		Opcode32bitsSend op32 = new Opcode32bitsSend(340L, APP_MODE);

		return op32.buildFrame();
	}

	// [código 341] Set Acesso Assistido
	public static byte[] setConfAcessoAssistido(ConfAcessoAssistido conf) {

		Opcode32bitsSend op32 = new Opcode32bitsSend(341L, APP_MODE);

		// The four flags become bits written most significant first: multihost check is bit 3,
		// offline access bit 2, local validation bit 1 and enabled bit 0. For example, enabled
		// with local validation gives "0011", so the byte is 3. Four binary digits never exceed
		// 15, so Byte.parseByte cannot overflow.
		String bits = (conf.isMultihostCheck() ? "1" : "0") + (conf.isAllowOfflineAccess() ? "1" : "0")
				+ (conf.isLocalValidation() ? "1" : "0") + (conf.isEnabled() ? "1" : "0");

		op32.setCampoOpcode(Byte.parseByte(bits, 2));
		op32.setCampoOpcode(conf.getSegundos());
		op32.setCampoOpcode(conf.getMinutos());

		return op32.buildFrame();
	}

}
