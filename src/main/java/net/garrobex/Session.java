/*
 * Static token and error code shared by the HTTP interceptors.
 */
package net.garrobex;

public class Session {
    public static String token = "";
    public static int errorCode = -11;
}
