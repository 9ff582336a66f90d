package com.application.xeropan.classroom.net;

import com.application.xeropan.classroom.model.Student;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Path;

public interface ClassRoomRESTWebService {

    @GET("/students/{id}/")
    void getStudentById(@Path("id") int id,
                        @Header("Authorization") String token,
                        Callback<Student> callback);
}
