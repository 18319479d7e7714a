/*
 * Answers each chunk that ServerConnectionManager's run loop reads from the socket (up to 2048
 * bytes per read, with no framing): eventTranslate logs the bytes as hex, builds a reply with
 * OpcodeUtility.montaACKNACK32bits and the byte 0x80, logs the reply and returns it for the loop
 * to write back on the same channel.
 */
package br.com.Obvidex.bootloader.comunicacao;

import br.com.Obvidex.bootloader.model.MAPAlarmEvent;
import br.com.obvidex.ObvidexUtils.utils.Logger;
import br.com.obvidex.OpcodeManager.utils.OpcodeUtility;

import java.nio.channels.SocketChannel;

public class ServerEventManager extends ServerConnectionManager {

     public static final int TAMANHO_PACOTE_TIB = 85;

    public static final int ALARM_EVENT_TYPE_ARM_DISARM = 0;
    public static final int ALARM_EVENT_INPUT_ALARM = 1;
    public static final int ALARM_EVENT_TYPE_LOCAL_SETUP = 1;
    
    public static final int VALID_AS_OK = 0;
    public static final int VALID_AS_INVALIDO_TECLADO = 30;

    public ServerEventManager(SocketChannel channel) {
        super(channel);
    }

    @Override
    
    public byte[] eventTranslate(byte[] buf) {
      
        
          Logger.logProcesso(this.getClass().getSimpleName(), "0", "RCV : " + OpcodeUtility.byteArrayToHexString(buf));     
        
        if(buf.length != TAMANHO_PACOTE_TIB){
          
            
        }
        
        // The reply is built whatever the received length is; a null result would make the loop's
        // ByteBuffer.wrap throw, and the loop's catch then closes the channel.
        byte[] ret = OpcodeUtility.montaACKNACK32bits(buf,(byte) 0x80);
           
        Logger.logProcesso(this.getClass().getSimpleName(), "0", "SND : " + OpcodeUtility.byteArrayToHexString(ret));
        
        return ret;

    }
    
    
    public void mapEventTranslate(byte[] buf){
       
        
    }
    public void printEventTranslate(MAPAlarmEvent ae){
        
        
    }
    

}
