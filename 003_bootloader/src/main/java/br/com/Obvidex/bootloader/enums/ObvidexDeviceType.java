/*
 * Maps each device model to a fixed numeric code, with NULL as 0; value() returns the code, and
 * the codes jump from 0x0008 to 0x0065.
 */
package br.com.Obvidex.bootloader.enums;

public enum ObvidexDeviceType {

    NULL(0),
    UPS1383(0x0001),
    MLW100(0x0002),
    MEO800(0x0003),
    MEI800(0x0004),
    KP50(0x0005),
    MEIO301(0x0006),
    MRR100(0x0007),
    UPS1385(0x0008),
    MCA10(0x0065),
    TIB10(0x0066),
    MAP10(0x0067),
    MIO(0x0068);

   
    public int value;

    private ObvidexDeviceType(int valor) {
        value = valor;
    }

    public int value() {
        return value;
    }
}
