/*
 * Wraps ClassRoomRESTWebService and adds the Token scheme to each authorized call. init builds the
 * adapter for the classroom_url resource, and setRestService can rebuild it for the nexus_url
 * resource. Each call uses whichever adapter was built last, so a switch affects every later
 * request made through this instance.
 */
package com.application.xeropan.classroom.net;

import android.content.Context;

import com.application.xeropan.R;
import com.application.xeropan.classroom.model.ClassRoom;
import com.application.xeropan.classroom.model.Student;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * The classroom service's client; Nexus members are served by its Nexus address.
 */
@EBean
public class ClassRoomWebServerService {

    @RootContext
    Context context;

    private ClassRoomRESTWebService restService;

    @AfterInject
    void init() {
        // Starts on the classroom address; reaching the other one takes a later
        // setRestService(true).
        setRestService(false);
    }

    public void setRestService(boolean nexus) {
        // Replaces the adapter outright; requests already sent are not moved to the new endpoint.
        restService = new RestAdapter.Builder()
                .setEndpoint(context.getString(nexus ? R.string.nexus_url : R.string.classroom_url))
                .setConverter(new GsonConverter(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
                .build()
                .create(ClassRoomRESTWebService.class);
    }

    public void getStudentById(int id, String token, Callback<Student> callback) {
        restService.getStudentById(id, "Token " + token, callback);
    }

    public void getClassRooms(String token, Callback<List<ClassRoom>> callback) {
        restService.getClassRooms("Token " + token, callback);
    }

    public void getClassRoomByCode(String code, Callback<ClassRoom> callback) {
        restService.getClassRoomByCode(code, callback);
    }

    public void joinToClassWithoutInvitationToken(String code, Student student, Callback<Student> callback) {
        restService.joinToClassWithoutInvitationToken(code, student, callback);
    }
}
