/*
 * Holds operation codes as long constants, with the settings below each given set and get codes
 * and some also a delete code; none are read in this class.
 */
package br.com.Obvidex.bootloader.model;

public class DefineOpcodes32bits_DELETAR{
	
	/**
	 * The 100-series codes (100 to 105) are declared out of numeric order, so read the values
	 * rather than the line order.
	 */
	public static final long SEND_LOG_CONFIG=105;
	public static final long GET_IP_ORIGIN=104;
	
	public static final long SET_LOGIN_MODE=102;
	public static final long GET_LOGIN_MODE=103;
	public static final long SET_ACCESS_HOSTS_CONFIGURATIONS=100;
	public static final long GET_ACCESS_HOSTS_CONFIGURATIONS=101;
	
	/**
	 * Each band kind takes three consecutive codes for set, get and delete: basic is 300-302 and
	 * group is 304-306, with 303 left undefined.
	 */
	public static final long SET_BASIC_BAND_TIME=300;
	public static final long GET_BASIC_BAND_TIME=301;
	public static final long DELETE_BASIC_BAND_TIME=302;
	
	public static final long SET_GROUP_BAND_TIME=304;
	public static final long GET_GROUP_BAND_TIME=305;
	public static final long DELETE_GROUP_BAND_TIME=306;
	
	public static final long SET_HOLIDAY=311;
	public static final long GET_HOLIDAY=312;
	public static final long DELETE_HOLIDAY=313;

	public static final long SET_MULTIHOST_CONFIGURATION=314;
	public static final long GET_MULTIHOST_CONFIGURATION=315;
	public static final long GET_STATUS_MULTIHOST=316;

	
}
