/*
 * Package-private mutable pair of a flag, initially false, and a string, initially empty.
 */
package br.com.syvitec.util;

class ReturnFunction {
	
	public boolean isReturn = false;
	
	public String value = "";
}
