/*
 * Retrofit interface for the classroom server, which ClassRoomWebServerService builds and wraps so
 * that the Token scheme is added to the Authorization header. Every call is asynchronous and
 * reports its result or error through its Callback.
 */
package com.application.xeropan.classroom.net;

import com.application.xeropan.classroom.model.ClassRoom;
import com.application.xeropan.classroom.model.Student;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.http.Path;

import java.util.List;

public interface ClassRoomRESTWebService {

    /**
     * The header must already hold the scheme word; the wrapper passes "Token " followed by the
     * stored token.
     */
    @GET("/students/{id}/")
    void getStudentById(@Path("id") int id,
                        @Header("Authorization") String token,
                        Callback<Student> callback);

    /**
     * The classes of the student whose token it is.
     */
    @GET("/classes/")
    void getClassRooms(@Header("Authorization") String token,
                       Callback<List<ClassRoom>> callback);

    /**
     * Sends no Authorization header, so a class can be looked up by its code alone before any
     * join.
     */
    @GET("/classes/{code}/")
    void getClassRoomByCode(@Path("code") String code,
                            Callback<ClassRoom> callback);

    /**
     * The student's access token tells the service who joins.
     */
    @POST("/classes/{code}/students/")
    void joinToClassWithoutInvitationToken(@Path("code") String code,
                                           @Body Student student,
                                           Callback<Student> callback);
}
