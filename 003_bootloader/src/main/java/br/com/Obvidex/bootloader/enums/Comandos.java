/*
 * Names eight commands; ordinals follow declaration order, so inserting or reordering constants
 * shifts them.
 */
package br.com.Obvidex.bootloader.enums;

public enum Comandos {

    BOOTLOADER,
    LEITURA_IP,
    CAPTURA_BIOMETRIA,
    TEST_TCP,
    TEST_TCP_COMMUNICATION, 
    LEITURA_BACNET_DEVICE, 
    LEITURA_BACNET_IP, 
    LEITURA_BACNET_IO;
}
