/*
 * A language update sent with an empty id, as a newly created user on the local server, must end
 * in the callback's failure. Its error body, read as a RestResponse, must carry the server's
 * message.
 */
package com.application.xeropan.net;

import static org.junit.Assert.assertEquals;

import com.application.xeropan.Robo;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.models.dto.ProfileDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import server.StubServer;
import server.Users;

@RunWith(RobolectricTestRunner.class)
public class WebServerServiceTest {
    /**
     * Set by the failure callback and polled by Robo.until; it stays null until a failure arrives.
     */
    private RetrofitError failure;

    @Test
    public void errorEnvelopeReachesFailure() throws Exception {
        StubServer.start();
        XeropanApplication_.getInstance().setAccessToken(Users.create("Ben").accessToken);
        WebServerService_.getInstance_(RuntimeEnvironment.getApplication()).updateLanguage("", new Callback<ProfileDTO>() {
            @Override
            public void success(ProfileDTO profileDTO, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {
                failure = error;
            }
        });
        Robo.until(() -> failure != null);
        assertEquals("language_id is required", ((RestResponse<?>) failure.getBody()).getError());
    }
}
