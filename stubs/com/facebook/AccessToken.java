// Stand-in for the Facebook SDK's AccessToken: it carries the stand-in account
// (see login/LoginManager for the setting that gives it).
package com.facebook;

public class AccessToken {
    final String userId;
    final String name;
    final String email;

    public AccessToken(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    public String getUserId() {
        return userId;
    }
}
