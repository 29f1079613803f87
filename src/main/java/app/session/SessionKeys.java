/*
 * Holds two public, non-final static strings that any code can read or reassign.
 */
package app.session;

public class SessionKeys {

public static String sessionIdKey = "sid";
public static String emptyValue = "";

}
