// Stand-in for Firebase's InstanceIdResult (not served here): the push token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
