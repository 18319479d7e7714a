/*
 * Carries one command record: equipment, user, identifier and operator ids, tipo and acao codes, a
 * semicolon-joined dados text, the device ip and porta, a slot, scheduling dates and validity
 * dates. Both constructors that take arguments stamp dataCriacaoMem with the current time; only
 * the longest one runs setExpirado, which can rewrite tipo and set mutante. Fields a constructor
 * leaves out keep their initializers.
 */
package br.com.Obvidex.bootloader.model;

import org.joda.time.DateTime;

/**
 * Efetua o mapeamento de um comando de controle de acesso a ser enviado para um dispositivo.
 *
 */
public class Command {

    private int idEquipamento = 0;
    private int idUsuario = 0;
    private int idIdentificador = 0;
    private int tipo = 0;
    private int acao = 0;
    private int status = 0;
    private int idOperador = 0;
    private int idPerfilEquipamento = 0;
    /**
     * Starts empty, so the first addDados leaves a leading separator: after addDados("A"), dados
     * is ";A".
     */
    private String dados = "";
    private String ip = "";
    /**
     * Kept at 4090 by the no-argument and seven-argument constructors; the longest constructor
     * assigns its argument, which may be null because the type is Integer.
     */
    private Integer porta = 4090;
    private long slot = 0;
    /**
     * Defaults to the moment of construction; both argument constructors overwrite it with the
     * value passed, null included.
     */
    private DateTime proximaExecucao = new DateTime();
    /**
     * Only the seven-argument constructor or the setter assigns this field; otherwise it stays
     * null, like the other dates that have no initializer.
     */
    private DateTime dataExecucao;
    private DateTime dataCriacaoMem;
    private DateTime dataValidadeIdentificador;
    private DateTime dataValidadeGrupoAcesso;
    /**
     * Only setExpirado writes this field, so the no-argument and seven-argument constructors leave
     * it at 0.
     */
    private int expirado;
    
    //Comando mutante
    private boolean mutante = false;

    private long idCommunication = 0;
    
    public Command() {
    }

    public Command(int idEquipamento, int idUsuario, int idIdentificador, int tipo, int acao, String dados, String ip, Integer porta,
            Long slot, DateTime proximaExecucao, int status, int idOperador, int idPerfilEquipamento, DateTime dataValidadeIdentificador,
            DateTime dataValidadeGrupoAcesso, int expirado) {
        this.idEquipamento = idEquipamento;
        this.idUsuario = idUsuario;
        this.idIdentificador = idIdentificador;
        this.tipo = tipo;
        this.acao = acao;
        this.dados = dados;
        this.ip = ip;
        this.porta = porta;
        // Unboxes the Long argument, so a null slot throws NullPointerException before the
        // remaining fields are set.
        this.slot = slot;
        this.proximaExecucao = proximaExecucao;
        this.status = status;
        this.idOperador = idOperador;
        this.idPerfilEquipamento = idPerfilEquipamento;
        this.dataCriacaoMem = new DateTime();
        this.dataValidadeIdentificador = dataValidadeIdentificador;
        this.dataValidadeGrupoAcesso = dataValidadeGrupoAcesso;
        // Runs after tipo is assigned so the expiry rule sees the supplied type; placed above the
        // tipo line, it would see 0 and a tipo of 50 would not be rewritten.
        setExpirado(expirado);
    }

    /**
     * Leaves ip, dados, status, slot, operator, profile and validity fields at their initializers
     * and never calls setExpirado, so tipo stays as given, even when it is 50.
     */
    public Command(int idEquipamento, int idUsuario, int idIdentificador, int tipo, int acao, DateTime proximaExecucao,
            DateTime dataExecucao) {
        this.idEquipamento = idEquipamento;
        this.idUsuario = idUsuario;
        this.idIdentificador = idIdentificador;
        this.tipo = tipo;
        this.acao = acao;
        this.proximaExecucao = proximaExecucao;
        this.dataExecucao = dataExecucao;
        this.dataCriacaoMem = new DateTime();
    }

    public boolean isMutante() {
        return mutante;
    }

    public void setMutante(boolean mutante) {
        this.mutante = mutante;
    }

    public int getIdEquipamento() {
        return idEquipamento;
    }

    public void setIdEquipamento(int idEquipamento) {
        this.idEquipamento = idEquipamento;
    }

    public String getDados() {
        return dados;
    }

    public void setDados(String dados) {
        this.dados = dados;
    }

    /**
     * Appends a semicolon and the text; a null String appends the word null.
     */
    public void addDados(String dado) {
        dados += ";" + dado;
    }
    
    /**
     * Chosen for any non-String argument, including boxed numbers: addDados(7) on an empty dados
     * gives ";7", and a null becomes the text null.
     */
    public void addDados(Object dado) {
        dados += ";" + String.valueOf(dado);
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public Integer getPorta() {
        return porta;
    }

    public void setPorta(Integer porta) {
        this.porta = porta;
    }

    public int getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(int idUsuario) {
        this.idUsuario = idUsuario;
    }

    public int getIdIdentificador() {
        return idIdentificador;
    }

    public void setIdIdentificador(int idIdentificador) {
        this.idIdentificador = idIdentificador;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public int getAcao() {
        return acao;
    }

    public void setAcao(int acao) {
        this.acao = acao;
    }

    public long getSlot() {
        return slot;
    }

    public void setSlot(long slot) {
        this.slot = slot;
    }

    public DateTime getProximaExecucao() {
        return proximaExecucao;
    }

    public void setProximaExecucao(DateTime proximaExecucao) {
        this.proximaExecucao = proximaExecucao;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DateTime getDataExecucao() {
        return dataExecucao;
    }

    public void setDataExecucao(DateTime dataExecucao) {
        this.dataExecucao = dataExecucao;
    }

    public int getIdOperador() {
        return idOperador;
    }

    public void setIdOperador(int idOperador) {
        this.idOperador = idOperador;
    }

    public int getIdPerfilEquipamento() {
        return idPerfilEquipamento;
    }

    public void setIdPerfilEquipamento(int idPerfilEquipamento) {
        this.idPerfilEquipamento = idPerfilEquipamento;
    }

    public DateTime getDataCriacaoMem() {
        return dataCriacaoMem;
    }

    public void setDataCriacaoMem(DateTime dataCriacaoMem) {
        this.dataCriacaoMem = dataCriacaoMem;
    }

    public int getExpirado() {
        return expirado;
    }

    public DateTime getDataValidadeIdentificador() {
        return dataValidadeIdentificador;
    }

    public void setDataValidadeIdentificador(DateTime dataValidadeIdentificador) {
        this.dataValidadeIdentificador = dataValidadeIdentificador;
    }

    public DateTime getDataValidadeGrupoAcesso() {
        return dataValidadeGrupoAcesso;
    }

    public void setDataValidadeGrupoAcesso(DateTime dataValidadeGrupoAcesso) {
        this.dataValidadeGrupoAcesso = dataValidadeGrupoAcesso;
    }

    /**
     * When expirado is 1 and tipo is 50, tipo becomes 56 and mutante turns true; any other pair
     * only stores expirado. The change is one-way: a later call with 0 leaves tipo at 56 and
     * mutante true.
     */
    public void setExpirado(int expirado) {
        if (expirado == 1) {
            if (this.tipo == 50) {
                this.mutante = true;
                this.tipo = 56;
            }
        }

        this.expirado = expirado;

    }

    public long getIdCommunication() {
        return idCommunication;
    }

    public void setIdCommunication(long idCommunication) {
        this.idCommunication = idCommunication;
    }
    
    
}
