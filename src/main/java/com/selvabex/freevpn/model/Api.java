/*
 * A plain bean with one getter and setter per field, filled by whatever parses the server-list
 * data. AdapterAPI reads vpn_servers as the row name, field6 as the country and field15 as the
 * config it hands on as the Server's ovpn value.
 */
package com.selvabex.freevpn.model;

/**
 * A server of the server-list web API, as its JSON and the apis table name its fields.
 */
public class Api {

    private String vpn_servers;
    private String field4;
    private String field6;
    private String field7;
    private String field15;

    public String getVpn_servers() {
        return vpn_servers;
    }

    public void setVpn_servers(String vpn_servers) {
        this.vpn_servers = vpn_servers;
    }

    public String getField4() {
        return field4;
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }

    public String getField6() {
        return field6;
    }

    public void setField6(String field6) {
        this.field6 = field6;
    }

    public String getField7() {
        return field7;
    }

    public void setField7(String field7) {
        this.field7 = field7;
    }

    public String getField15() {
        return field15;
    }

    public void setField15(String field15) {
        this.field15 = field15;
    }
}
