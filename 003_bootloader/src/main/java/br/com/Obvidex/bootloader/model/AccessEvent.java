/*
 * Turns a numeric access event code into a fixed display text through one static switch, with no
 * state. Codes fall in bands: valid access at 0 to 14 and its repeat at 20 to 32, special valid
 * cases at 40 to 42, mostly INVALIDO texts at 50 to 78, input and communication events in the 80s
 * and 90s, and alarm log names at 250 to 254; any other value gives EVENTO DESCONHECIDO.
 */
package br.com.Obvidex.bootloader.model;

public class AccessEvent {
    
    /**
     * Returns a non-null text for every int, because each case returns and the default catches the
     * rest; for example, 5 gives VALIDO - BIOMETRIA and 13 gives EVENTO DESCONHECIDO.
     */
    public static String getDescriptionAccessEvent(int codigo){
    
        switch (codigo) {
            case 0:
                return "VALIDO - NORMAL";

            case 1:
                return "VALIDO - COM COACAO";

            case 2:
                return "VALIDO - EMERGENCIA";

            case 3:
                return "VALIDO - BOTOEIRA";

            case 4:
                return "VALIDO - CARTAO";

            case 5:
                return "VALIDO - BIOMETRIA";

            case 6:
                return "VALIDO - CARTAO + BIOMETRIA";

            case 7:
                return "VALIDO - TECLADO";

            case 8:
                return "VALIDO - TECLADO + BIOMETRIA";

            case 9:
                return "VALIDO - TECLADO + CARTAO";

            case 10:
                return "VALIDO - TECLADO + CARTAO + BIOMETRIA";

            case 11:
                return "VALIDO - CARTAO + BIOMETRIA COACAO";

            case 12:
                return "VALIDO - BIOMETRIA COACAO";
            // Code 13 has no case and falls to the default; 14 follows 12 directly.
            case 14:
                return "VALIDO - TECLADO + BIOMETRIA COACAO";

            // Codes 20 to 32 return the same texts as 0 to 12, offset by 20, so 21 and 1 both give
            // VALIDO - COM COACAO and the text alone cannot tell them apart; 14 has no counterpart
            // at 34.
            case 20:
                return "VALIDO - NORMAL";

            case 21:
                return "VALIDO - COM COACAO";

            case 22:
                return "VALIDO - EMERGENCIA";

            case 23:
                return "VALIDO - BOTOEIRA";

            case 24:
                return "VALIDO - CARTAO";

            case 25:
                return "VALIDO - BIOMETRIA";

            case 26:
                return "VALIDO - CARTAO + BIOMETRIA";

            case 27:
                return "VALIDO - TECLADO";

            case 28:
                return "VALIDO - TECLADO + BIOMETRIA";

            case 29:
                return "VALIDO - TECLADO + CARTAO";

            case 30:
                return "VALIDO - TECLADO + CARTAO + BIOMETRIA";

            case 31:
                return "VALIDO - CARTAO + BIOMETRIA COACAO";

            case 32:
                return "VALIDO - BIOMETRIA COACAO";
                
            // Codes 40 to 42 cover offline registration, the keyboard shortcut and offline
            // biometric addition, and all are still marked VALIDO.
            case 40:
                return "VALIDO - CADASTRO OFFLINE";

            case 41:
                return "VALIDO - KEYBOARD SHORTCUT OK";

            case 42:
                return "VALIDO - VALIDO_ADICAO_BIO_OFFLINE";
   
                
            // Codes 50 to 67 all begin with INVALIDO followed by a dash.
            case 50:
                return "INVALIDO - DESISTENCIA";

            case 51:
                return "INVALIDO - FAIXA HORARIA";

            case 52:
                return "INVALIDO - IDENTIFICACAO";

            case 53:
                return "INVALIDO - APB";

            case 54:
                return "INVALIDO - PONTO TRANCADO";

            case 55:
                return "INVALIDO - INTERTRAVAMENTO";

            case 56:
                return "INVALIDO - BIOMETRIA";

            case 57:
                return "INVALIDO - DESISTENCIA (EMERGENCIA)";

            case 58:
                return "INVALIDO - DESISTENCIA (BOTOEIRA)";

            case 59:
                return "INVALIDO - DESISTENCIA (BIOMETRIA)";

            case 60:
                return "INVALIDO - ENTRADA FORCADA";

            case 61:
                return "INVALIDO - BIOMETRIA BAIXA QUALIDADE";

            case 62:
                return "INVALIDO - DESISTENCIA (ASSISTIDA)";

            case 63:
                return "INVALIDO - NEGADO (ASSISTIDO)";

            case 64:
                return "INVALIDO - ASSISTENCIA OFFLINE";

            case 65:
                return "INVALIDO - COACAO";
            case 66:
                return "INVALIDO - CARTAO + BIOMETRIA COACAO";
            case 67:
                return "INVALIDO - BIOMETRIA COACAO";

            // From 68 to 78 the texts drop the dash after INVALIDO, 68 carries no prefix, and 75
            // begins with VALIDO even though it sits among the denials.
            case 68:
                return "PORTA ABERTA POR MUITO TEMPO";
            case 69:
                return "INVALIDO TECLADO NAO CADASTRADO";
            case 70:
                return "INVALIDO CARD IDENTIFICADOR JA CADASTRADO";

            case 71:
                return "INVALIDO KEYBOARD IDENTIFICADOR JA CADASTRADO";
            case 72:
                return "INVALIDO CARTAO NAO CADASTRADO";
            case 73:
                return "INVALIDO TECNOLOGIA INVALIDA";
            case 74:
                return "INVALIDO RESTRICAO POR USER FLAGS";
            case 75:
                return "VALIDO KEYBOARD SHORTCUT DENIED";
            case 76:
                return "INVALIDO ADD BIO NEGADA";
            case 77:
                return "INVALIDO CONFLITO LEITORAS ENTRADA SAIDA";
            case 78:
                return "INVALIDO DIFERENTES USER ID NO PROCESSO";

            // Codes 80 to 85 report PAMT, emergency, forced entry and input 8 changes; 79 and 86
            // to 89 fall to the default.
            case 80:
                return "ACIONAMENTO PAMT";
            case 81:
                return "RETORNO PAMT";
            case 82:
                return "RETORNO EMERGÊNCIA";
            case 83:
                return "RETORNO ENTRADA FORCADA";
            case 84:
                return "INPUT 8 DESATUADO";
            case 85:
                return "INPUT 8 ATUADO";
            // Codes 90 to 98 cover communication failure and its return, a blocked card,
            // unregistered biometrics, forced passage through the turnstile and promiscuous mode.
            case 90:
                return "FALHA DE COMUNICACAO";
            case 91:
                return "RETORNO FALHA DE COMUNICACAO";
            case 92:
                return "INVALIDO - IDENTIFICACAO - CARTAO BLOQUEADO";
            case 93:
                return "INVALIDO BIO NAO CADASTRADA";
            case 94:
                return "ENTRADA FORCADA CATRACA ATUACAO";
            case 95:
                return "ENTRADA FORCADA CATRACA RETORNO";
            case 96:
                return "SAIDA FORCADA CATRACA ATUACAO";
            case 97:
                return "SAIDA FORCADA CATRACA RETORNO";
            case 98:
                return "VALIDO MODO PROMISCUO";
            // Codes 250 to 254 return identifier-style names instead of spaced display text, so
            // anything that matches on the text must expect the underscores.
            case 250:
                return "ALARM_LOG_VALID_AS_INVALID_KEYBOARD";
            case 251:
                return "ALARM_LOG_VALID_AS_INVALID_CARD";
            case 252:
                return "ALARM_LOG_VALID_AS_VALID_KEYBOARD";
            case 253:
                return "ALARM_LOG_VALID_AS_VALID_CARD";
            case 254:
                return "ALARM_LOG_VALID_AS_TIMEOUT";
            // Every other value lands here, including negatives, 15 to 19, 33 to 39, 43 to 49, 99
            // to 249 and anything above 254.
            default:
                return "EVENTO DESCONHECIDO";

        }
    }
}
