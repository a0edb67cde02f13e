/*
 * An object with no setters that travels between screens as a Serializable intent extra. Any field
 * may be null: the automatic server has no ovpn value, and servers from AdapterAPI carry no
 * credentials.
 */
package com.selvabex.freevpn.model;

import java.io.Serializable;

/**
 * A server to connect to: its OpenVPN config (or where to get it), country and credentials.
 */
public class Server implements Serializable {

    private String ovpn;
    private String country;
    private String ovpnUserName;
    private String ovpnUserPassword;

    public Server(String ovpn, String country, String ovpnUserName, String ovpnUserPassword) {
        this.ovpn = ovpn;
        this.country = country;
        this.ovpnUserName = ovpnUserName;
        this.ovpnUserPassword = ovpnUserPassword;
    }

    public String getOvpn() {
        return ovpn;
    }

    public String getCountry() {
        return country;
    }

    public String getOvpnUserName() {
        return ovpnUserName;
    }

    public String getOvpnUserPassword() {
        return ovpnUserPassword;
    }
}
