// Stand-in for Firebase's FirebaseInstanceId. Setting: system property stub.firebase.token is the
// device's push token; without it getToken() answers null (no token yet).
package com.google.firebase.iid;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    public static FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return System.getProperty("stub.firebase.token");
    }
}
