package br.com.obvidex.commboxdrivermanager.model;

/**
 * Associações de TMR de um usuário.
 * 
 */
public class Tmr {

	//Id do usuário
	private long userId;

	/**
	 * minIn and minOut default to 0 and are never range-checked.
	 */
	private byte minIn;

	private byte minOut;

	//Ids dos TMR a serem aplicados à entrada/saída
	private long[] idsTmr = loadArrayLong();

	//Tipo da mídia a ser associado ao TMR (Aplicar em Entrada)
	private byte[] fhTypeIn = loadArrayByte();

	//Índice da mídia a ser associado ao TMR (Aplicar em Entrada)
	private int[] fhIdxIn = loadArrayInt();

	//Tipo da mídia a ser associado ao TMR (Aplicar em Saída)
	private byte[] fhTypeOut = loadArrayByte();

	//Índice da mídia a ser associado ao TMR (Aplicar em Saída)
	private int[] fhIdxOut = loadArrayInt();

	//Tecnologia de entrada
	private byte[] tecIn = loadArrayByte();

	//Tecnologia de saída
	private byte[] tecOut = loadArrayByte();

	/**
	 * @return long[] Vetor de zeros.
	 */
	public long[] loadArrayLong() {
		// The field initializers call this during construction, so an override in a subclass would
		// run before that subclass's own fields are set. Each array starts with five zeros, so
		// indexes 0 to 4 are valid.
		long[] array = new long[5];
		for (int i = 0; i < 5; i++) {
			array[i] = 0;
		}
		return array;
	}
	
	/**
	 * @return int[] Vetor de zeros.
	 */
	public int[] loadArrayInt() {
		int[] array = new int[5];
		for (int i = 0; i < 5; i++) {
			array[i] = 0;
		}
		return array;
	}
	
	/**
	 * @return byte[] Vetor de zeros.
	 */
	public byte[] loadArrayByte() {
		byte[] array = new byte[5];
		for (int i = 0; i < 5; i++) {
			array[i] = 0;
		}
		return array;
	}
	
	/**
	 * @return the userId
	 */
	public long getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(long userId) {
		this.userId = userId;
	}

	/**
	 * @return the minIn
	 */
	public byte getMinIn() {
		return minIn;
	}

  /**
   * @param minIn
   *            the minIn to set
   */
  public void setMinIn(byte minIn) {
    this.minIn = minIn;
  }

  /**
   * @return the minOut
   */
  public byte getMinOut() {
    return minOut;
  }

  /**
   * @param minOut
   *            the minOut to set
   */
  public void setMinOut(byte minOut) {
    this.minOut = minOut;
  }

  /**
   * @return the idsTmr
   */
  public long[] getIdsTmr() {
    // Returns the internal array itself, so writing into the result changes this Tmr.
    return idsTmr;
  }

  /**
   * @param idsTmr
   *            the idsTmr to set
   */
  public void setIdsTmr(long[] idsTmr) {
    // Stores the reference as given. A null array, or one whose length is not 5, replaces the
    // zero-filled default without complaint.
    this.idsTmr = idsTmr;
  }

  /**
   * @return the fhTypeIn
   */
  public byte[] getFhTypeIn() {
    return fhTypeIn;
  }

  /**
   * @param fhTypeIn
   *            the fhTypeIn to set
   */
  public void setFhTypeIn(byte[] fhTypeIn) {
    this.fhTypeIn = fhTypeIn;
  }

	/**
	 * @return the fhIdxIn
	 */
	public int[] getFhIdxIn() {
		return fhIdxIn;
	}

	/**
	 * @param fhIdxIn
	 *            the fhIdxIn to set
	 */
	public void setFhIdxIn(int[] fhIdxIn) {
		this.fhIdxIn = fhIdxIn;
	}

	/**
	 * @return the fhIdxOut
	 */
	public int[] getFhIdxOut() {
		return fhIdxOut;
	}

	/**
	 * @param fhIdxOut
	 *            the fhIdxOut to set
	 */
	public void setFhIdxOut(int[] fhIdxOut) {
		this.fhIdxOut = fhIdxOut;
	}

	/**
	 * @return the fhTypeOut
	 */
	public byte[] getFhTypeOut() {
		return fhTypeOut;
	}

	/**
	 * @param fhTypeOut
	 *            the fhTypeOut to set
	 */
	public void setFhTypeOut(byte[] fhTypeOut) {
		this.fhTypeOut = fhTypeOut;
	}

	/**
	 * @return the tecIn
	 */
	public byte[] getTecIn() {
		// Like every array getter here, this hands out the live array, not a copy.
		return tecIn;
	}

	/**
	 * @param tecIn
	 *            the tecIn to set
	 */
	public void setTecIn(byte[] tecIn) {
		this.tecIn = tecIn;
	}

	/**
	 * @return the tecOut
	 */
	public byte[] getTecOut() {
		return tecOut;
	}

	/**
	 * @param tecOut
	 *            the tecOut to set
	 */
	public void setTecOut(byte[] tecOut) {
		this.tecOut = tecOut;
	}

}
