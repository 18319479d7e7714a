/*
 * Runs a Server on its own thread, giving it a new JTextArea and port 5090.
 */
package br.com.Obvidex.bootloader.test;

import br.com.Obvidex.bootloader.comunicacao.Server;

import javax.swing.JTextArea;

public class TestServer {

    public static void main(String[] args) {
        Runnable r = new Server(new JTextArea(), 5090);
        new Thread(r).start();
    }

}
