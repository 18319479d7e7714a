package br.com.Obvidex.bootloader.comunicacao;

import java.nio.ByteBuffer;
import java.nio.channels.ClosedByInterruptException;
import java.nio.channels.SocketChannel;

/**
 * Runs one socket connection on its own thread. Each read is passed to eventTranslate and the
 * reply is written back. This repeats until the peer closes or any exception occurs.
 */
public abstract class ServerConnectionManager extends Thread {

    protected SocketChannel s;

    /**
     * Receives the bytes of a single read, never more than 2048. The returned array is written
     * back whole, and a null return ends in the generic catch, which closes the connection.
     */
    public abstract byte[] eventTranslate(byte[] buf);

    public ServerConnectionManager(SocketChannel channel) {
        this.s = channel;
    }

    @Override
    public void run() {
        int numBytesRead = 0;

        //aloca um buffer para ler os bytes 
        ByteBuffer buffer = ByteBuffer.allocate(2048);
        try {
            // loop infinito, ordinariamente...
            while (true) {
                // limpa o buffer
                buffer.clear();
                // read bytes from the channel
                numBytesRead = s.read(buffer);
                // Se o numero de bytes lidos for -1, termina o loop
                // e fecha a conexão
                if (numBytesRead == -1) {
                    // fecha o client socket
                    s.finishConnect();
                    s.close();
                    break;
                }
                // Cria um array de bytes do tamanho lido
                byte[] buf = new byte[numBytesRead];

                // copia o conteudo do buffer para um array de bytes
                buffer.flip();
                buffer.get(buf, 0, numBytesRead);
                
                ByteBuffer inputBuffer = ByteBuffer.wrap(buf);
                inputBuffer.flip();
                
                // One read is treated as one message. TCP may split a message across reads or join
                // two in one read, and eventTranslate sees them exactly as they arrived.
                byte ret[] = eventTranslate(buf);
                s.write(ByteBuffer.wrap(ret));

            }
        } catch (ClosedByInterruptException ex) {
            // Whether the thread was interrupted or anything else failed, the channel is closed
            // and the thread ends. Errors from close itself are ignored.
            try {
                s.close();
            } catch (Exception e) {
            }
        } catch (Exception ex) {
            try {
                s.close();
            } catch (Exception e) {
            }
        }
    }
}
