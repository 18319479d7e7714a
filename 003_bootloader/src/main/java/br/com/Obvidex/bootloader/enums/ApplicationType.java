/*
 * Names three application profiles, with ordinals 0 to 2 in declared order.
 */
package br.com.Obvidex.bootloader.enums;

public enum ApplicationType {
    
    DESENVOLVEDOR,
    TECNICO,
    CLIENTE
    
}
