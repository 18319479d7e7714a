/*
 * Maps command names to numeric opcodes for the 32-bit command set and offers a reverse lookup
 * from a value back to its name. The constants are plain public static final long fields that
 * callers read directly. getName recovers a constant's name by scanning this class's fields
 * through reflection on every call, with no cache, so each lookup costs a full pass over all
 * fields. The lookup only searches this class, so values from DefineOpcodes16bits are never named
 * here.
 */
package br.com.obvidex.commboxdrivermanager.defines;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Declares no instance state; every member shown is static.
 */
public class DefineOpcodes32bits {

	/**
	 * First block: values rise strictly from 0x01 up to 0x3F6 at GET_FILE_FIRMWARE_PERIPHERALS,
	 * each written with a (long) cast; gaps in the sequence, such as 0x04 and 0x0C, have no
	 * constant.
	 */
	public static final long SET_ACT_OUTPUTS                             = (long) 0x00000001;
	/**
	 * Most SET/GET pairs sit on consecutive values with GET one above SET, e.g. SET_ACT_OUTPUTS
	 * 0x01 and GET_ACT_OUTPUTS 0x02.
	 */
	public static final long GET_ACT_OUTPUTS                             = (long) 0x00000002;
	public static final long GET_STATUS_INPUT_OUTPUT                     = (long) 0x00000003;
	public static final long SET_ARM_DISARM                              = (long) 0x00000005;
	public static final long SET_DISPLAY_ARM_DISARM                      = (long) 0x00000006;
	public static final long GET_DISPLAY_ARM_DISARM                      = (long) 0x00000007;
	public static final long GET_EQUIP_MODEL                             = (long) 0x00000008;
	public static final long RESET_EQUIP                                 = (long) 0x00000009;
	public static final long SET_INPUTS_CONFIGURATION                    = (long) 0x0000000A;
	public static final long GET_INPUTS_CONFIGURATION                    = (long) 0x0000000B;
	public static final long SET_HOST_NETWORK_CONFIGURATION              = (long) 0x0000000D;
	public static final long GET_HOST_NETWORK_CONFIGURATION              = (long) 0x0000000E;
	public static final long SET_OPERATION_MODE                          = (long) 0x00000012;
	public static final long GET_OPERATION_MODE                          = (long) 0x00000013;
	public static final long SET_APB_CONFIGURATION                       = (long) 0x00000015;
	public static final long GET_APB_CONFIGURATION                       = (long) 0x00000016;
	public static final long SET_NETWORK_CONFIGURATION                   = (long) 0x00000018;
	public static final long GET_NETWORK_CONFIGURATION                   = (long) 0x00000019;
	public static final long GET_MAC_ADDRESS                             = (long) 0x0000001A;
	public static final long SET_CONTROLLER_PROPERTIES                   = (long) 0x00000020;
	public static final long GET_CONTROLLER_PROPERTIES                   = (long) 0x00000021;
	public static final long SET_RTC                                     = (long) 0x00000022;
	public static final long GET_RTC                                     = (long) 0x00000023;
	public static final long SET_OPERATION_STATUS                        = (long) 0x00000024;
	public static final long GET_OPERATION_STATUS                        = (long) 0x00000025;
	public static final long SET_GRATUITOUS_ARP                          = (long) 0x00000028;
	public static final long GET_GRATUITOUS_ARP                          = (long) 0x00000029;
	public static final long GET_FIRMWARE_VERSION                        = (long) 0x0000002A;
	public static final long SET_LOG_SEND                                = (long) 0x0000002B;
	public static final long GET_LOG_SEND                                = (long) 0x0000002C;
	public static final long GET_STATUS_ARM_DISARM                       = (long) 0x0000002D;
	/**
	 * The ascending block skips 0x2E through 0x31 between 0x2D and 0x32; the partitioned-alarm
	 * constants further down take exactly those four values.
	 */
	public static final long SET_IDENTIFIER_REGISTER                     = (long) 0x00000032;
	public static final long GET_IDENTIFIER_REGISTER                     = (long) 0x00000033;
	/**
	 * The biometrics codes break the SET/GET+1 pattern: DEL_USER_BIOMETRICS (0x35) and
	 * CLEAR_MEMORY (0x36) sit between SET (0x34) and GET (0x37).
	 */
	public static final long SET_USER_BIOMETRICS                         = (long) 0x00000034;
	public static final long DEL_USER_BIOMETRICS                         = (long) 0x00000035;
	/**
	 * DefineOpcodes16bits also declares CLEAR_MEMORY with the value 0x27, so the two names collide
	 * and must be qualified by class when both are in use.
	 */
	public static final long CLEAR_MEMORY                                = (long) 0x00000036;
	public static final long GET_USER_BIOMETRICS                         = (long) 0x00000037;
	public static final long DEL_IDENTIFIER_REGISTER                     = (long) 0x00000038;
	public static final long SET_SETUP_SERIAL                            = (long) 0x0000003C;
	public static final long GET_SETUP_SERIAL                            = (long) 0x0000003D;
	public static final long GET_INPUTS_READING                          = (long) 0x0000003F;
	public static final long SET_DRIVE_OUTPUTS                           = (long) 0x00000040;
	public static final long SET_DEBUG_CONFIGURATION                     = (long) 0x00000042;
	public static final long GET_DEBUG_CONFIGURATION                     = (long) 0x00000043;
	public static final long SET_INTERLOCK_INDEX                         = (long) 0x00000046;
	public static final long GET_INTERLOCK_INDEX                         = (long) 0x00000047;
	public static final long DEL_INTERLOCK_INDEX                         = (long) 0x00000048;
	public static final long SET_INTERLOCK_ENABLE                        = (long) 0x0000004A;
	public static final long GET_INTERLOCK_ENABLE                        = (long) 0x0000004B;
	public static final long SET_DISPLAY_CONFIGURATION                   = (long) 0x0000004C;
	public static final long GET_DISPLAY_CONFIGURATION                   = (long) 0x0000004D;
	public static final long RESET_DISPLAY_CONFIGURATION                 = (long) 0x0000004E;
	public static final long GET_FIRMWARE_SERIAL                         = (long) 0x0000004F;
	public static final long SET_DISPLAY_MESSAGE                         = (long) 0x00000050;
	public static final long GET_DISPLAY_MESSAGE                         = (long) 0x00000051;
	public static final long SET_KEEP_ALIVE                              = (long) 0x00000052;
	public static final long GET_KEEP_ALIVE                              = (long) 0x00000053;
	public static final long SET_DISPLAY_PRINT_STRING                    = (long) 0x00000055;
	public static final long SET_ACCESS_HOSTS_CONFIGURATIONS             = (long) 0x00000064;
	public static final long GET_ACCESS_HOSTS_CONFIGURATIONS             = (long) 0x00000065;
	public static final long SET_LOGIN_MODE                              = (long) 0x00000066;
	public static final long GET_LOGIN_MODE                              = (long) 0x00000067;
	public static final long GET_IP_ORIGIN                               = (long) 0x00000068;
	public static final long SEND_LOG_CONFIG                             = (long) 0x00000069;
	public static final long SET_MEMORY_MAP                              = (long) 0x00000079;
	public static final long GET_MEMORY_MAP                              = (long) 0x0000007A;
	public static final long GET_MEMORY_REGISTER_QUANTITY                = (long) 0x0000007B;
	public static final long CAPTURE_BIOMETRICS                          = (long) 0x0000008C;
	public static final long RESET_KP100                                 = (long) 0x0000008D;
	public static final long SET_KP100                                   = (long) 0x0000008E;
	public static final long GET_KP100                                   = (long) 0x0000008F;
	public static final long SET_TMR_GROUP                               = (long) 0x00000090;
	public static final long GET_TMR_GROUP                               = (long) 0x00000091;
	public static final long DEL_TMR_GROUP                               = (long) 0x00000092;
	/**
	 * Each WITH_SLOT code is its plain counterpart plus 0x64 (100): SET_IDENTIFIER_REGISTER 0x32
	 * becomes 0x96, and DEL_IDENTIFIER_REGISTER 0x38 becomes 0x9C.
	 */
	public static final long SET_IDENTIFIER_REGISTER_WITH_SLOT           = (long) 0x00000096;
	public static final long GET_IDENTIFIER_REGISTER_WITH_SLOT           = (long) 0x00000097;
	public static final long SET_USER_BIOMETRICS_WITH_SLOT               = (long) 0x00000098;
	public static final long DEL_USER_BIOMETRICS_WITH_SLOT               = (long) 0x00000099;
	/**
	 * No constant holds 0x9A, which CLEAR_MEMORY plus 0x64 would give, so the slot family has six
	 * members against the seven plain codes 0x32 to 0x38.
	 */
	public static final long GET_USER_BIOMETRICS_WITH_SLOT               = (long) 0x0000009B;
	public static final long DEL_IDENTIFIER_REGISTER_WITH_SLOT           = (long) 0x0000009C;
	/**
	 * From here the groups start at round decimal values: 0x12C is 300, SET_SMS_CONFIGURATION
	 * 0x190 is 400, SET_TCP_TIMEOUT 0x1F4 is 500 and SET_SNM_INTERLOCK 0x258 is 600.
	 */
	public static final long SET_TIME_BAND_BASIC                         = (long) 0x0000012C;
	public static final long GET_TIME_BAND_BASIC                         = (long) 0x0000012D;
	public static final long DEL_TIME_BAND_BASIC                         = (long) 0x0000012E;
	/**
	 * The grouped time-band codes repeat the basic SET/GET/DEL triple four values higher: 0x12C,
	 * 0x12D, 0x12E become 0x130, 0x131, 0x132.
	 */
	public static final long SET_TIME_BAND_GROUPED                       = (long) 0x00000130;
	public static final long GET_TIME_BAND_GROUPED                       = (long) 0x00000131;
	public static final long DEL_TIME_BAND_GROUPED                       = (long) 0x00000132;
	public static final long SET_HOLIDAY                                 = (long) 0x00000137;
	public static final long GET_HOLIDAY                                 = (long) 0x00000138;
	public static final long DEL_HOLIDAY                                 = (long) 0x00000139;
	public static final long SET_MULTIHOST_CONFIGURATION                 = (long) 0x0000013A;
	public static final long GET_MULTIHOST_CONFIGURATION                 = (long) 0x0000013B;
	public static final long GET_STATUS_MULTIHOST                        = (long) 0x0000013C;
	public static final long LIBERATE_ACCESS                             = (long) 0x0000013D;
	public static final long UNLOCK_LID                                  = (long) 0x0000013E;
	public static final long LOCK_LID                                    = (long) 0x0000013F;
	public static final long WRITE_LID                                   = (long) 0x00000140;
	public static final long READ_LID                                    = (long) 0x00000141;
	public static final long SET_SCRIPT                                  = (long) 0x00000142;
	public static final long GET_SCRIPT                                  = (long) 0x00000143;
	public static final long DEL_SCRIPT                                  = (long) 0x00000144;
	public static final long SET_PROFILE_RFID                            = (long) 0x00000145;
	public static final long GET_PROFILE_RFID                            = (long) 0x00000146;
	public static final long DEL_PROFILE_RFID                            = (long) 0x00000147;
	public static final long SET_SCRIPT_COMMAND                          = (long) 0x00000148;
	public static final long GET_SCRIPT_COMMAND                          = (long) 0x00000149;
	public static final long DEL_SCRIPT_COMMAND                          = (long) 0x0000014A;
	public static final long GET_STATUS_SERIAL                           = (long) 0x0000014B;
	public static final long SET_ARM_AUTOMATIC                           = (long) 0x0000014C;
	public static final long GET_ARM_AUTOMATIC                           = (long) 0x0000014D;
	public static final long GET_VERSION_PERIPHERAL_BOOT                 = (long) 0x0000014E;
	public static final long SET_SMS_CONFIGURATION                       = (long) 0x00000190;
	public static final long GET_SMS_CONFIGURATION                       = (long) 0x00000191;
	public static final long SET_TCP_TIMEOUT                             = (long) 0x000001F4;
	public static final long GET_TCP_TIMEOUT                             = (long) 0x000001F5;
	public static final long SET_SNM_INTERLOCK                           = (long) 0x00000258;
	public static final long GET_SNM_INTERLOCK                           = (long) 0x00000259;
	public static final long SET_SNM_INTERLOCK_ENABLED                   = (long) 0x0000025A;
	public static final long GET_SNM_INTERLOCK_ENABLED                   = (long) 0x0000025B;
	public static final long SET_AUTOMATION_ENABLED                      = (long) 0x0000025C;
	public static final long GET_AUTOMATION_ENABLED                      = (long) 0x0000025D;
	public static final long SET_AUTOMATION_CONFIG                       = (long) 0x0000025E;
	public static final long GET_AUTOMATION_CONFIG                       = (long) 0x0000025F;
	public static final long ACT_AUTOMATION                               = (long) 0x00000260;
	public static final long WRITE_ALARM_DOORS_CONFIG                    = (long) 0x00000320;
	public static final long READ_ALARM_DOORS_CONFIG                     = (long) 0x00000321;
	public static final long DELETE_ALARM_DOORS_CONFIG                   = (long) 0x00000322;
	public static final long GET_INPUTS_TENSION                          = (long) 0x00000326;
	public static final long DISCOVERY_DEVICES_NETWORK                   = (long) 0x00000386;
	public static final long MANUAL_INFRA_TEST_REQUEST                   = (long) 0x00000387;
	/**
	 * Boot-peripheral family: size, send, version, update and status on five consecutive values
	 * from 0x3EC (1004 decimal).
	 */
	public static final long GET_SIZE_BLOCK_BOOT_PERIPHERALS             = (long) 0x000003EC;
	public static final long SEND_BLOCKS_BOOT_PERIPHERALS                = (long) 0x000003ED;
	public static final long GET_VERSION_BOOT_PERIPHERALS                = (long) 0x000003EE;
	public static final long UPDATE_VERSION_BOOT_PERIPHERALS             = (long) 0x000003EF;
	public static final long STATUS_VERSION_BOOT_PERIPHERALS             = (long) 0x000003F0;
	/**
	 * Each app-peripheral code is its boot counterpart plus 5, e.g.
	 * GET_SIZE_BLOCK_BOOT_PERIPHERALS 0x3EC becomes 0x3F1 and STATUS 0x3F0 becomes 0x3F5.
	 */
	public static final long GET_SIZE_BLOCK_APP_PERIPHERALS              = (long) 0x000003F1;
	public static final long SEND_BLOCKS_APP_PERIPHERALS                 = (long) 0x000003F2;
	public static final long GET_VERSION_APP_PERIPHERALS                 = (long) 0x000003F3;
	public static final long UPDATE_VERSION_APP_PERIPHERALS              = (long) 0x000003F4;
	public static final long STATUS_VERSION_APP_PERIPHERALS              = (long) 0x000003F5;
	public static final long GET_FILE_FIRMWARE_PERIPHERALS               = (long) 0x000003F6;
	/**
	 * From here on the constants are unsorted and have no cast; each int literal is widened to
	 * long on assignment, so both the stored value and its boxed type in getName match the cast
	 * ones. 0x0000154 has seven hex digits but equals 0x00000154.
	 */
	public static final long GET_CONF_ACESSO_ASSISTIDO                   = 0x0000154;
	public static final long SET_CONF_ACESSO_ASSISTIDO                   = 0x0000155;
	/**
	 * These four fill the 0x2E to 0x31 gap between GET_STATUS_ARM_DISARM (0x2D) and
	 * SET_IDENTIFIER_REGISTER (0x32) in the first block.
	 */
	public static final long GET_PARTITIONED_MODE_ENABLE                 = 0x0000002E;
	public static final long SET_PARTITIONED_MODE_ENABLE                 = 0x0000002F;
	public static final long SET_PARTITIONED_ARM_DISARM                  = 0x00000030;
	public static final long GET_PARTITIONED_ALARM_STATUS                = 0x00000031;
	public static final long SET_ALARM_SCHEDULER_ENTRY_CONFIG            = 0x000004BA;
	public static final long GET_ALARM_SCHEDULER_ENTRY_CONFIG            = 0x000004BB;
	public static final long DELETE_ALARM_SCHEDULER_ENTRY_CONFIG         = 0x000004BC;
	/**
	 * 0x93 and 0x94 fall between DEL_TMR_GROUP (0x92) and the slot codes that start at 0x96.
	 */
	public static final long SET_CANCEL_TIMER                            = 0x00000093;
	public static final long GET_CANCEL_TIMER                            = 0x00000094;
	public static final long SET_CONFIG_SHOT_DURATION                    = 0x000004B4;
	public static final long SET_GSM_NETWORK_CONFIG                      = 0x0000032A;
	public static final long SET_ALARM_ON_ARM_DELAY_BEEPS_ENABLE         = 0x000004CE;
	public static final long SET_ALARM_ACCESS_PERMISSION_CONFIG_BY_TIME_TEMP = 0x000004DA;
	public static final long SET_ALARM_ACCESS_PERMISSION_CONFIG          = 0x000004D8;
	public static final long SET_PARTITION_RELATED_KPS_MASK_CONFIG       = 0x000004E2;
	
	/**
	 * Reverse lookup from an opcode value to its constant's name. Example: getName(0x2A) walks the
	 * fields until GET_FIRMWARE_VERSION, whose boxed value 42L equals the boxed argument, and
	 * returns "GET_FIRMWARE_VERSION". When nothing matches it returns an empty string, so callers
	 * cannot tell an unknown code apart from a missing name.
	 */
	public static String getName(long opcode) {
		
		// getDeclaredFields returns fields in no order the JVM guarantees, so if two constants
		// ever held the same value, which name comes back would not be fixed.
		for (Field field : DefineOpcodes32bits.class.getDeclaredFields()) 
		{
			int modifiers = field.getModifiers();
		    // field.get(null) reads a field without an instance, which works only for static
		    // fields; this filter ensures that every field reaching it is public, static and
		    // final.
		    if (Modifier.isStatic(modifiers) && Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers)) 
		    {              	        
	            try 
	            {
	            	
					// field.get boxes the long constant to a Long, and equals autoboxes the long
					// argument to a Long too. Long.equals matches only another Long of the same
					// value, which holds here because every constant is declared long.
					if (field.get(null).equals(opcode))
					{
						return field.getName();
					}
					
				} 
	            catch (Exception e) 
	            {
					// An exception from one field is printed, and the scan moves on to the next
					// field rather than ending the lookup.
					e.printStackTrace();
				}
		    	
		    }
		}
		
		// Reached only after every field has been compared without a match.
		return "";
		
	}
	
}
