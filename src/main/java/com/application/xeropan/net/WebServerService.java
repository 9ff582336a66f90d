/*
 * Builds a Retrofit REST client and exposes each endpoint as a method that passes the caller's
 * callback through Unwrap. Unwrap turns the server's RestResponse envelope into either its data or
 * a failure. Every request goes through TokenInterceptor, which adds an Authorization header
 * whenever the application holds an access token. init must run before any request, because
 * restService stays null until then; WebServerService_ runs it on first access. syncTimer is the
 * only method that gives its callback to Retrofit directly, without unwrapping.
 */
package com.application.xeropan.net;

import android.content.Context;
import android.os.Build;

import com.application.xeropan.R;
import com.application.xeropan.classroom.model.NameRequest;
import com.application.xeropan.android.XeropanApplication_;
import com.application.xeropan.core.event.TimerDTO;
import com.application.xeropan.models.dto.DailyLessonsDTO;
import com.application.xeropan.models.dto.LessonCatalogueCategoryDTO;
import com.application.xeropan.models.dto.LessonTimerRequest;
import com.application.xeropan.models.dto.LearningReminderSettings;
import com.application.xeropan.models.dto.ChatBotGroupsDTO;
import com.application.xeropan.models.dto.FriendDTO;
import com.application.xeropan.models.dto.InAppNotificationsWrapperDTO;
import com.application.xeropan.models.dto.IslandProgressionDTO;
import com.application.xeropan.models.dto.GrammarsByIdRequestDTO;
import com.application.xeropan.models.dto.GrammarsDTO;
import com.application.xeropan.models.dto.LessonDTO;
import com.application.xeropan.models.dto.NotificationDTO;
import com.application.xeropan.models.dto.OptionsDTO;
import com.application.xeropan.models.dto.ProductListDTO;
import com.application.xeropan.models.dto.ProfileDTO;
import com.application.xeropan.models.dto.UserDTO;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;

/**
 * The app's REST client: sends the session's access token and hands callers the data of the
 * server's envelope.
 */
@EBean(scope = EBean.Scope.Singleton)
public class WebServerService {

    /**
     * Injected root context; init reads the API base URL from its resources.
     */
    @RootContext
    Context context;

    /**
     * Retrofit proxy for the endpoint interface; it is created in init and is null before init
     * runs.
     */
    private RESTWebService restService;

    /**
     * Runs after injection, so context is already set when the endpoint URL is read from it.
     */
    @AfterInject
    void init() {
        // Gson maps camel-case fields to underscore-separated JSON keys, e.g. a field accessToken
        // is read from and written as access_token; the interceptor applies to every request built
        // from this adapter.
        restService = new RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.api_url))
                .setConverter(new GsonConverter(new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()))
                .setRequestInterceptor(new TokenInterceptor())
                .build()
                .create(RESTWebService.class);
    }

    public void updateLanguage(String languageId, Callback<ProfileDTO> callback) {
        restService.updateLanguage(languageId, new Unwrap<>(callback));
    }

    public void getPushNotificationSettings(Callback<LearningReminderSettings> callback) {
        restService.getPushNotificationSettings(new Unwrap<>(callback));
    }

    public void setPushNotificationSettings(LearningReminderSettings settings, Callback<LearningReminderSettings> callback) {
        restService.setPushNotificationSettings(settings, new Unwrap<>(callback));
    }

    public void registerDevice(String deviceToken, String oldDeviceToken, String deviceName, Callback<UserDTO> callback) {
        restService.registerDevice(deviceToken, oldDeviceToken, deviceName, new Unwrap<>(callback));
    }

    public void setOption(HashMap<String, HashMap<String, String>> options, Callback<OptionsDTO> callback) {
        restService.setOption(options, new Unwrap<>(callback));
    }

    /**
     * Adds the device model and the default locale's country to the provider and token; the other
     * arguments are the fixed values shown.
     */
    public void login(String provider, String accessToken, Callback<UserDTO> callback) {
        restService.login(provider, accessToken, null, null, Build.MODEL, Locale.getDefault().getCountry(),
                true, false, false, null, null, null, null, new Unwrap<>(callback));
    }

    /**
     * Sends the fixed value "tutorial" together with the device model, the default locale's
     * country, and the onboarding goal, level and the two opt-in choices.
     */
    public void loginTutorial(int goal, int level, boolean optInSystem, boolean optInMarketing, Callback<UserDTO> callback) {
        restService.loginTutorial("tutorial", null, null, Build.MODEL, Locale.getDefault().getCountry(), goal, level,
                optInSystem, optInMarketing, null, null, null, new Unwrap<>(callback));
    }

    /**
     * Sends the language, goal and level, with the fourth argument always null.
     */
    public void updateProfile(String language, int goal, int level, Callback<ProfileDTO> callback) {
        restService.updateProfile(language, goal, level, null, new Unwrap<>(callback));
    }

    public void getPlacementTest(Callback<LessonDTO> callback) {
        restService.getPlacementTest(new Unwrap<>(callback));
    }

    public void getProductList(Callback<ProductListDTO> callback) {
        restService.getProductList(new Unwrap<>(callback));
    }

    public void updateTutorialComplete(Boolean tutorialSuccess, Callback<ProfileDTO> callback) {
        restService.updateTutorialComplete(tutorialSuccess, new Unwrap<>(callback));
    }

    /**
     * Scopes are sent as given; ProfileScopes.getForSimpleUser supplies the lowercase names of all
     * its constants, e.g. "classroom_info".
     */
    public void getProfileWithScopes(List<String> scopes, Callback<ProfileDTO> callback) {
        restService.getProfileWithScopes(scopes, new Unwrap<>(callback));
    }

    public void updateUserName(NameRequest nameRequest, Callback<ProfileDTO> callback) {
        restService.updateUserName(nameRequest, new Unwrap<>(callback));
    }

    public void getNotification(Callback<NotificationDTO> callback) {
        restService.getNotification(new Unwrap<>(callback));
    }

    /**
     * Overload that adds a notification id to the request.
     */
    public void getNotification(int id, Callback<NotificationDTO> callback) {
        restService.getNotification(id, new Unwrap<>(callback));
    }

    /**
     * The list result matches a LevelDataProvider skeleton, and the single result of the per-level
     * call below matches one of its level pages.
     */
    public void getGrammars(Callback<List<GrammarsDTO>> callback) {
        restService.getGrammars(new Unwrap<>(callback));
    }

    public void getGrammarsForLevel(int level, Callback<GrammarsDTO> callback) {
        restService.getGrammarsForLevel(level, new Unwrap<>(callback));
    }

    public void getGrammarsForIdList(GrammarsByIdRequestDTO request, Callback<List<LessonDTO>> callback) {
        restService.getGrammarsForIdList(request, new Unwrap<>(callback));
    }

    public void getChatBots(Callback<List<ChatBotGroupsDTO>> callback) {
        restService.getChatBots(new Unwrap<>(callback));
    }

    public void getChatBotsForLevel(int level, Callback<ChatBotGroupsDTO> callback) {
        restService.getChatBotsForLevel(level, new Unwrap<>(callback));
    }

    public void getLesson(int id, Callback<LessonDTO> callback) {
        restService.getLesson(id, new Unwrap<>(callback));
    }

    public void getFriendProfile(int userId, Callback<ProfileDTO> callback) {
        restService.getFriendProfile(userId, new Unwrap<>(callback));
    }

    public void getIslandProgressionList(Callback<List<IslandProgressionDTO>> callback) {
        restService.getIslandProgressionList(new Unwrap<>(callback));
    }

    public void getAllFriends(Callback<List<FriendDTO>> callback) {
        restService.getAllFriends(new Unwrap<>(callback));
    }

    /**
     * Always passes the fixed flag true before the page number.
     */
    public void getFriendsInAppNotifications(int page, Callback<InAppNotificationsWrapperDTO> callback) {
        restService.getFriendsInAppNotifications(true, page, new Unwrap<>(callback));
    }

    public void getWeeklyLessons(int page, Callback<DailyLessonsDTO> callback) {
        restService.getWeeklyLessons(page, new Unwrap<>(callback));
    }

    /**
     * Passes its three extra arguments as null.
     */
    public void getCatalogue(Callback<List<LessonCatalogueCategoryDTO>> callback) {
        restService.getCatalogue(null, null, null, new Unwrap<>(callback));
    }

    /**
     * The callback receives Retrofit's result directly, without Unwrap, so no check of an envelope
     * error is made.
     */
    public void syncTimer(LessonTimerRequest request, Callback<TimerDTO> callback) {
        restService.syncTimer(request, callback);
    }

    /**
     * Reads the token at request time, so a later login or logout changes the header of subsequent
     * requests without rebuilding the client.
     */
    static class TokenInterceptor implements RequestInterceptor {
        @Override
        public void intercept(RequestFacade request) {
            String token = XeropanApplication_.getInstance().getAccessToken();
            // With no token, the request is sent without an Authorization header.
            if (token != null) {
                // The header value is the word Token, a space, then the token, e.g. "Token
                // abc123".
                request.addHeader("Authorization", "Token " + token);
            }
        }
    }

    /**
     * Passes the envelope's data on, or its error as a failure.
     */
    static class Unwrap<T> implements Callback<RestResponse<T>> {
        /**
         * The caller's callback, which only ever receives the unwrapped data or a failure.
         */
        private final Callback<T> callback;

        Unwrap(Callback<T> callback) {
            this.callback = callback;
        }

        /**
         * Retrofit calls this on HTTP success; the envelope still decides between data and error.
         */
        @Override
        public void success(RestResponse<T> restResponse, Response response) {
            // Data is passed on only when the envelope exists and its error is null; the data
            // itself may still be null.
            if (restResponse != null && restResponse.getError() == null) {
                callback.success(restResponse.getData(), response);
            } else {
                // A null body becomes the message "Empty response"; otherwise the server's error
                // text becomes the message.
                String error = restResponse == null ? "Empty response" : restResponse.getError();
                // Wrapped as an unexpected RetrofitError around an IOException, with the request
                // URL attached, so callers handle it in failure just like a transport error.
                callback.failure(RetrofitError.unexpectedError(response.getUrl(), new IOException(error)));
            }
        }

        @Override
        public void failure(RetrofitError error) {
            // Network and HTTP errors are passed on unchanged.
            callback.failure(error);
        }
    }
}
