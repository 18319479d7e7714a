package br.com.Obvidex.bootloader.utils;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

/**
 * Validacao dos campos de cadastro das telas.
 */
public class Cadastro {

    /**
     * Todo campo de texto precisa estar preenchido. O primeiro vazio recebe o foco e a mensagem
     * traz o seu nome.
     */
    public static boolean validaCampos(Component[] campos) {
        for (Component campo : campos) {
            if (campo instanceof JTextComponent && ((JTextComponent) campo).getText().trim().equals("")) {
                JOptionPane.showMessageDialog(null, "Campo obrigatório: " + campo.getName());
                campo.requestFocusInWindow();
                return false;
            }
        }
        return true;
    }

    /**
     * Cada campo precisa conter um IP no formato a.b.c.d, com partes de 0 a 255.
     */
    public static boolean validaIps(Component[] campos) {
        for (Component campo : campos) {
            String[] partes = ((JTextComponent) campo).getText().trim().split("\\.", -1);
            boolean valido = partes.length == 4;
            for (int i = 0; valido && i < 4; i++) {
                valido = partes[i].matches("\\d{1,3}") && Integer.parseInt(partes[i]) <= 255;
            }
            if (!valido) {
                JOptionPane.showMessageDialog(null, "IP inválido: " + campo.getName());
                campo.requestFocusInWindow();
                return false;
            }
        }
        return true;
    }
}
