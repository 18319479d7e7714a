/*
 * Enum with exactly two constants, SND and RCV, and no other members.
 */
package br.com.obvidex.ObvidexUtils.Enums;

public enum LogType {
	SND,
	RCV;
}
