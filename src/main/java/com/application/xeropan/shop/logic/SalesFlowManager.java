/*
 * Wraps the callback-based profile request in a jdeferred promise. The request asks for every
 * profile scope, stores the returned user in the application when the profile is valid, and then
 * settles the promise.
 */
package com.application.xeropan.shop.logic;

import com.application.xeropan.android.XeropanApplication;
import com.application.xeropan.models.dto.ProfileDTO;
import com.application.xeropan.models.enums.ProfileScopes;
import com.application.xeropan.net.WebServerService;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.jdeferred.Deferred;
import org.jdeferred.Promise;
import org.jdeferred.impl.DeferredObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

@EBean
public class SalesFlowManager {

    @App
    XeropanApplication app;
    @Bean
    WebServerService webServerService;

    /**
     * Reloads the user's profile into the session; resolves with the ProfileDTO, rejects with the
     * RetrofitError.
     */
    public Promise<ProfileDTO, RetrofitError, Void> refreshUser() {
        // The deferred is settled exactly once from the callback; the caller only receives its
        // promise.
        final Deferred<ProfileDTO, RetrofitError, Void> deferred = new DeferredObject<>();
        webServerService.getProfileWithScopes(ProfileScopes.getForSimpleUser(), new Callback<ProfileDTO>() {
            @Override
            public void success(ProfileDTO profile, Response response) {
                // An invalid profile is not stored but still resolves the promise, so callers can
                // check isValid themselves.
                if (profile.isValid()) {
                    app.setUser(profile.getUser());
                }
                deferred.resolve(profile);
            }

            @Override
            public void failure(RetrofitError error) {
                // Any failure, including an envelope error that Unwrap turns into one, rejects the
                // promise with the RetrofitError.
                deferred.reject(error);
            }
        });
        // Returned before the request completes; handlers attached later still run once it
        // settles.
        return deferred.promise();
    }
}
