package br.com.obvidex.OpcodeManager.tests;

/**
 * Listener sample
 */
public class listenerSample  {
}
