/*
 * Retrofit client for the classroom chat server that asks how many messages of a class are unread.
 * The bean's injected context must be set before init builds the adapter from the
 * classroom_chat_url resource, and every public call goes through the adapter that init built.
 */
package com.application.xeropan.classroom.net;

import android.content.Context;

import com.application.xeropan.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;

/**
 * The classroom chat's client: the messages of a class that the student has not read.
 */
@EBean
public class ClassRoomChatWebServerService {

    /**
     * Retrofit builds the implementation of this interface; the unread count comes back to the
     * callback as an Integer.
     */
    interface ClassRoomChatRESTWebService {
        @GET("/classes/{id}/unread/")
        void getUnreadMessages(@Path("id") String classId,
                               @Header("Authorization") String token,
                               Callback<Integer> callback);
    }

    @RootContext
    Context context;

    private ClassRoomChatRESTWebService restService;

    @AfterInject
    void init() {
        // Runs after injection because it reads context; calling getUnreadMessages before init
        // would find restService still null.
        restService = new RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.classroom_chat_url))
                .build()
                .create(ClassRoomChatRESTWebService.class);
    }

    public void getUnreadMessages(String classId, String token, Callback<Integer> callback) {
        // The server expects the scheme word before the raw token, so a stored token abc is sent
        // as "Token abc".
        restService.getUnreadMessages(classId, "Token " + token, callback);
    }
}
