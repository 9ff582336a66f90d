/*
 * Declares the app's HTTP API as a Retrofit 1 interface, for which Retrofit creates an
 * implementation at runtime. The implementation turns each call into a request, taking its path,
 * query, header, multipart parts or serialized body from the annotated parameters. Every method
 * returns void and takes a Callback as its last argument, so each call is asynchronous and its
 * result or error arrives through that callback. Every callback except syncTimer's receives a
 * RestResponse wrapper around the payload. Several methods share one endpoint and differ only in
 * which parameters they send.
 */
package com.application.xeropan.net;

import com.application.xeropan.classroom.model.LessonIdListRequest;
import com.application.xeropan.classroom.model.NameRequest;
import com.application.xeropan.core.event.TimerDTO;
import com.application.xeropan.models.LessonInfoDTO;
import com.application.xeropan.models.UpdateProfileImageRequest;
import com.application.xeropan.models.VisitorClassificationDTO;
import com.application.xeropan.models.dto.AssetDTO;
import com.application.xeropan.models.dto.CertificationShareDTO;
import com.application.xeropan.models.dto.ChatBotGroupsDTO;
import com.application.xeropan.models.dto.ContactsDTO;
import com.application.xeropan.models.dto.CountryCheckDTO;
import com.application.xeropan.models.dto.DailyChallengesDTO;
import com.application.xeropan.models.dto.DailyLessonsDTO;
import com.application.xeropan.models.dto.DeleteProfileResponseDTO;
import com.application.xeropan.models.dto.ExpressionCategoryDTO;
import com.application.xeropan.models.dto.ExpressionDTO;
import com.application.xeropan.models.dto.ExpressionLearnerDTO;
import com.application.xeropan.models.dto.FetchGoogleContactsDTO;
import com.application.xeropan.models.dto.FollowDTO;
import com.application.xeropan.models.dto.FollowersDTO;
import com.application.xeropan.models.dto.FriendDTO;
import com.application.xeropan.models.dto.FriendListDTO;
import com.application.xeropan.models.dto.GoogleAuthCodeDTO;
import com.application.xeropan.models.dto.GrammarsByIdRequestDTO;
import com.application.xeropan.models.dto.GrammarsDTO;
import com.application.xeropan.models.dto.IABPurchaseDTO;
import com.application.xeropan.models.dto.InAppNotificationsWrapperDTO;
import com.application.xeropan.models.dto.IslandDTO;
import com.application.xeropan.models.dto.IslandProgressionDTO;
import com.application.xeropan.models.dto.IslandProgressionItemDTO;
import com.application.xeropan.models.dto.LeagueDTO;
import com.application.xeropan.models.dto.LearningReminderSettings;
import com.application.xeropan.models.dto.LessonCatalogueCategoryDTO;
import com.application.xeropan.models.dto.LessonDTO;
import com.application.xeropan.models.dto.LessonFriendsDTO;
import com.application.xeropan.models.dto.LessonTimerRequest;
import com.application.xeropan.models.dto.MapDTO;
import com.application.xeropan.models.dto.NotificationDTO;
import com.application.xeropan.models.dto.OpenIslandDTO;
import com.application.xeropan.models.dto.OptionsDTO;
import com.application.xeropan.models.dto.PlacementTestResultDTO;
import com.application.xeropan.models.dto.PricingDTO;
import com.application.xeropan.models.dto.ProductListDTO;
import com.application.xeropan.models.dto.ProfileDTO;
import com.application.xeropan.models.dto.ProfileFriendsDTO;
import com.application.xeropan.models.dto.PurchaseDTO;
import com.application.xeropan.models.dto.RewardedVideoRequestDTO;
import com.application.xeropan.models.dto.SetAvatarDTO;
import com.application.xeropan.models.dto.ShopItemDTO;
import com.application.xeropan.models.dto.SubscriptionPurchaseDTO;
import com.application.xeropan.models.dto.SurveyDTO;
import com.application.xeropan.models.dto.ThematicDTO;
import com.application.xeropan.models.dto.UpdateResponseDTO;
import com.application.xeropan.models.dto.UploadedContactsDTO;
import com.application.xeropan.models.dto.UserDTO;
import com.application.xeropan.models.dto.VerifySubscriptionRequestDTO;
import com.application.xeropan.models.responses.LessonResultResponse;
import com.application.xeropan.models.responses.RedeemCouponRestResponse;
import com.application.xeropan.models.tests.LessonResult;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Header;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;

/**
 * Relative paths are used exactly as written, and some have a trailing slash while others do not,
 * so near-identical pairs such as getExpressions and getExpressionsByPage request distinct URLs.
 */
public interface RESTWebService {
    /**
     * The id is substituted into the path segment; for example, id 12 requests
     * /contents/thematics/12/.
     */
    @GET("/contents/thematics/{id}/")
    void getThematic(@Path("id") int id,
                     Callback<RestResponse<ThematicDTO>> callback);

    /**
     * Same endpoint as getSampleLesson, which adds a key query parameter; this variant sends only
     * the id.
     */
    @GET("/contents/lesson/{id}/")
    void getLesson(@Path("id") int id,
                   Callback<RestResponse<LessonDTO>> callback);

    @GET("/contents/lesson/{id}/info")
    void getLessonInfo(@Path("id") int id,
                       @Query("league_code") String leagueCode,
                       Callback<RestResponse<LessonInfoDTO>> callback);

    /**
     * The three deprecated daily-challenge calls all return DailyChallengesDTO. This GET reads
     * that state, and skip is a primitive, so it is always sent as true or false.
     */
    @Deprecated
    @GET("/daily_challenges/")
    void getDailyChallenges(@Query("skip") boolean skip,
                            Callback<RestResponse<DailyChallengesDTO>> callback);

    /**
     * Starting the next challenge carries no data of its own; the EmptyOutput argument is the
     * entire POST body.
     */
    @Deprecated
    @POST("/daily_challenges/start/")
    void getNextDailyChallenges(@Body EmptyOutput emptyOutput,
                                Callback<RestResponse<DailyChallengesDTO>> callback);

    /**
     * The challenge id goes into the path and the body is again EmptyOutput; the reply is an
     * updated DailyChallengesDTO.
     */
    @Deprecated
    @POST("/daily_challenges/{id}/collect/")
    void collectDailyChallengeReward(@Path("id") int dailyChallengeId,
                                     @Body EmptyOutput emptyOutput,
                                     Callback<RestResponse<DailyChallengesDTO>> callback);

    /**
     * Returns a LessonDTO like getLesson, but the lesson is selected by level rather than by id.
     */
    @GET("/contents/monster/{level}/")
    void getMonsterLesson(@Path("level") int level,
                          Callback<RestResponse<LessonDTO>> callback);

    /**
     * languageTag is sent in the Accept-Languages header for this request only; a null value
     * leaves the header out.
     */
    @GET("/contents/thematics/level/{level}/")
    void getThematicsByLevel(@Header("Accept-Languages") String languageTag,
                             @Path("level") int level,
                             Callback<RestResponse<IslandDTO>> callback);

    /**
     * Grammar content for one level; getGrammars instead reads a list of GrammarsDTO from the
     * grammars_skeleton path and takes no level.
     */
    @GET("/contents/grammars/{level}/")
    void getGrammarsForLevel(@Path("level") int level,
                             Callback<RestResponse<GrammarsDTO>> callback);

    /**
     * Level-specific counterpart of getChatBots, which reads a list from chatbots_skeleton; this
     * call returns a single ChatBotGroupsDTO.
     */
    @GET("/contents/chatbots/{level}/")
    void getChatBotsForLevel(@Path("level") int level,
                             Callback<RestResponse<ChatBotGroupsDTO>> callback);

    /**
     * No trailing slash here. The matching submission call is evaluateRandomExercise, which posts
     * to /evaluate/exercise/ and sends no level.
     */
    @GET("/contents/exercise/{level}")
    void getRandomExercise(@Path("level") int level,
                           Callback<RestResponse<LessonDTO>> callback);

    @GET("/contents/grammars_skeleton/")
    void getGrammars(Callback<RestResponse<List<GrammarsDTO>>> callback);

    @GET("/contents/asset/{id}/")
    void getContentAsset(@Path("id") int contentAssetId,
                         Callback<RestResponse<AssetDTO>> callback);

    @Multipart
    @POST("/users/login/")
    void login(@Part("provider") String provider,
               @Part("access_token") String accessToken,
               @Part("device_token") String pushID,
               @Part("advertising_token") String deviceID,
               @Part("device_name") String bundleName,
               @Part("country_code") String country,
               @Part("tutorial_success") boolean isTutorialCompleted,
               @Part("opt_in_system") boolean optInSystem,
               @Part("opt_in_marketing") boolean optInMarketing,
               @Part("change_account") Boolean changeAccount,
               @Part("inviter_code") String inviterName,
               @Part("ab_test_level_chooser_reduce") String levelChooserReduce,
               @Part("solved_placement_lesson_before_created") Integer solvedPlacementLessonBeforeTutorial,
               Callback<RestResponse<UserDTO>> callback);

    /**
     * Posts to the same /users/login/ endpoint as login but with a different set of parts. It has
     * no access_token, tutorial_success or change_account, and it adds the primitive goal and
     * user_level, which are always included.
     */
    @Multipart
    @POST("/users/login/")
    void loginTutorial(@Part("provider") String provider,
                       @Part("advertising_token") String deviceID,
                       @Part("device_token") String pushID,
                       @Part("device_name") String bundleName,
                       @Part("country_code") String country,
                       @Part("goal") int goal,
                       @Part("user_level") int selectedLevel,
                       @Part("opt_in_system") boolean optInSystem,
                       @Part("opt_in_marketing") boolean optInMarketing,
                       @Part("inviter_code") String inviterName,
                       @Part("ab_test_level_chooser_reduce") String levelChooserReduce,
                       @Part("solved_placement_lesson_before_created") Integer solvedPlacementLessonBeforeTutorial,
                       Callback<RestResponse<UserDTO>> callback);

    /**
     * Both parts are primitives, so action_type and value are always present; the reply carries
     * the updated UserDTO.
     */
    @Multipart
    @POST("/users/user_action/")
    void sendUserAction(@Part("action_type") int actionType,
                        @Part("value") long value,
                        Callback<RestResponse<UserDTO>> callback);

    @GET("/contents/lesson/{id}/friends/")
    void refreshFriends(@Path("id") int lessonId,
                        Callback<RestResponse<LessonFriendsDTO>> callback);

    /**
     * SetAvatarDTO is serialized by the adapter's converter as the whole request body; unlike most
     * user paths, this one has no trailing slash.
     */
    @POST("/users/set_avatar")
    void setAvatar(@Body SetAvatarDTO setAvatarDTO,
                   Callback<RestResponse<UserDTO>> callback);

    /**
     * The placement test is fetched as an ordinary LessonDTO. Its answers go back as a
     * LessonResult to evaluatePlacementTest, which returns PlacementTestResultDTO rather than the
     * LessonResultResponse of the other evaluations.
     */
    @GET("/contents/placement_test/")
    void getPlacementTest(Callback<RestResponse<LessonDTO>> callback);

    @POST("/evaluate/placement_test/")
    void evaluatePlacementTest(@Body LessonResult lessonResult,
                               Callback<RestResponse<PlacementTestResultDTO>> callback);

    /**
     * Results are posted to the lesson's own evaluate path; evaluateSampleLesson reuses this path
     * and adds the key query.
     */
    @POST("/evaluate/lesson/{lesson_id}/")
    void evaluateLesson(@Path("lesson_id") int id,
                        @Body LessonResult result,
                        Callback<RestResponse<LessonResultResponse>> callback);

    @POST("/evaluate/exercise/")
    void evaluateRandomExercise(@Body LessonResult result,
                                Callback<RestResponse<LessonResultResponse>> callback);

    /**
     * Shares getLesson's path, and the key query is the only difference; with a null key, the key
     * is dropped and the request matches getLesson's.
     */
    @GET("/contents/lesson/{id}/")
    void getSampleLesson(@Path("id") int id,
                         @Query("key") String key,
                         Callback<RestResponse<LessonDTO>> callback);

    /**
     * Each element of scopes becomes a separate scopes[] query pair, so [a, b] yields
     * scopes[]=a&scopes[]=b. An empty list sends no scopes pairs at all.
     */
    @GET("/users/profile")
    void getProfileWithScopes(@Query("scopes[]") List<String> scopes,
                              Callback<RestResponse<ProfileDTO>> callback);

    /**
     * Same GET as getProfileWithScopes, plus inviter_code, whose value is taken from the userId
     * argument.
     */
    @GET("/users/profile")
    void getProfileForFriendInvitation(@Query("scopes[]") List<String> scope,
                                       @Query("inviter_code") String userId,
                                       Callback<RestResponse<ProfileDTO>> callback);

    /**
     * Combines the path id, the key query and the result body; it mirrors evaluateLesson for the
     * lessons fetched through getSampleLesson.
     */
    @POST("/evaluate/lesson/{lesson_id}/")
    void evaluateSampleLesson(@Path("lesson_id") int id,
                              @Query("key") String key,
                              @Body LessonResult result,
                              Callback<RestResponse<LessonResultResponse>> callback);

    /**
     * Account deletion sends nothing beyond EmptyOutput as the body; the reply is a
     * DeleteProfileResponseDTO.
     */
    @POST("/users/destroy")
    void deleteProfile(@Body EmptyOutput emptyOutput,
                       Callback<RestResponse<DeleteProfileResponseDTO>> callback);

    @POST("/users/survey/")
    void completeSurvey(@Body SurveyDTO surveyDTO,
                        Callback<RestResponse<UserDTO>> callback);

    /**
     * Several methods post multipart data to /users/profile/, each sending a different subset of
     * fields. This one sends language, goal and level together, and omits
     * solved_placement_lesson_before_created when that Integer is null.
     */
    @Multipart
    @POST("/users/profile/")
    void updateProfile(@Part("language_id") String language,
                       @Part("goal") int goal,
                       @Part("user_level") int level,
                       @Part("solved_placement_lesson_before_created") Integer solvedPlacementLessonBeforeTutorial,
                       Callback<RestResponse<ProfileDTO>> callback);

    /**
     * Sends only language_id, so no other profile field is part of the request.
     */
    @Multipart
    @POST("/users/profile/")
    void updateLanguage(@Part("language_id") String language,
                        Callback<RestResponse<ProfileDTO>> callback);


    /**
     * Unlike the multipart profile updates, the name goes as a converter-serialized NameRequest
     * body, and the path lacks the trailing slash that updateProfileImage uses.
     */
    @POST("/users/profile")
    void updateUserName(@Body NameRequest setNameDTO,
                        Callback<RestResponse<ProfileDTO>> callback);


    /**
     * Image changes also use a serialized body object rather than multipart parts, on the
     * slash-terminated profile path.
     */
    @POST("/users/profile/")
    void updateProfileImage(@Body UpdateProfileImageRequest updateProfileImageDTO,
                            Callback<RestResponse<ProfileDTO>> callback);

    @Multipart
    @POST("/users/profile/")
    void updateGoal(@Part("goal") int goal,
                    Callback<RestResponse<ProfileDTO>> callback);

    @Multipart
    @POST("/users/profile/")
    void updateEmail(@Part("email") String email,
                     Callback<RestResponse<ProfileDTO>> callback);

    /**
     * tutorialSuccess is boxed, so a null value omits the only part this request would carry.
     */
    @Multipart
    @POST("/users/profile/")
    void updateTutorialComplete(@Part("tutorial_success") Boolean tutorialSuccess,
                      Callback<RestResponse<ProfileDTO>> callback);

    //--------------------------------------------------------------------------------------
    // Shop
    //--------------------------------------------------------------------------------------

    @GET("/payments/shop_items/")
    void getShopItems(Callback<RestResponse<List<ShopItemDTO>>> callback);

    /**
     * The purchased item is chosen solely by the path id; the body is EmptyOutput and the reply is
     * a PurchaseDTO.
     */
    @POST("/payments/buy_item/{tradable_content_id}/")
    void buyTradableContent(@Path("tradable_content_id") int tradableContentId, @Body EmptyOutput emptyOutput,
                            Callback<RestResponse<PurchaseDTO>> callback);


    /**
     * The coupon code is the single multipart part; the outcome arrives as a
     * RedeemCouponRestResponse inside the usual wrapper.
     */
    @Multipart
    @POST("/users/redeem_coupon/")
    void redeemCoupon(@Part("coupon_code") String couponCode,
                      Callback<RestResponse<RedeemCouponRestResponse>> callback);


    //--------------------------------------------------------------------------------------
    // Settings
    //--------------------------------------------------------------------------------------

    @POST("/users/settings/")
    void setOption(@Body HashMap<String, HashMap<String, String>> data,
                   Callback<RestResponse<OptionsDTO>> callback);

    /**
     * Reads the same /users/settings/ resource that setOption writes to. setOption posts a nested
     * map as the body, mapping an outer key to a map of string keys and values, and both calls
     * return OptionsDTO.
     */
    @GET("/users/settings/")
    void getSettings(Callback<RestResponse<OptionsDTO>> callback);

    /**
     * The expression id goes in the path with an EmptyOutput body, and the reply is the
     * ExpressionDTO.
     */
    @POST("/contents/favourite_expression/{expression_id}")
    void setFavouriteExpression(@Path("expression_id") int expressionId, @Body EmptyOutput emptyOutput,
                                Callback<RestResponse<ExpressionDTO>> callback);

    //--------------------------------------------------------------------------------------
    // Friends/Groups
    //--------------------------------------------------------------------------------------

    @GET("/users/all_friends")
    void getAllFriends(Callback<RestResponse<List<FriendDTO>>> callback);

    /**
     * listType is inserted into the path as a free string; getAllFriends, by contrast, returns a
     * flat list of FriendDTO instead of a FriendListDTO.
     */
    @GET("/users/friend_list/{list_type}")
    void getFriendList(@Path("list_type") String listType,
                       Callback<RestResponse<FriendListDTO>> callback);

    /**
     * The user id is a path segment here, whereas the profile calls above read /users/profile with
     * query scopes.
     */
    @GET("/users/{user_id}/profile")
    void getFriendProfile(@Path("user_id") int userId,
                          Callback<RestResponse<ProfileDTO>> callback);

    /**
     * Removal posts to a student_group path with an EmptyOutput body and returns
     * ProfileFriendsDTO.
     */
    @POST("/users/student_group/remove/{user_id}/")
    void removeFriend(@Path("user_id") int userId,
                      @Body EmptyOutput emptyOutput,
                      Callback<RestResponse<ProfileFriendsDTO>> callback);

    /**
     * Following is a POST with the target id in the path and EmptyOutput as the body; the reply is
     * a FollowDTO.
     */
    @POST("/users/followers/{follow_user_id}/")
    void follow(@Path("follow_user_id") int userId,
                @Body EmptyOutput emptyOutput,
                Callback<RestResponse<FollowDTO>> callback);

    @GET("/users/followers/")
    void getFollowers(Callback<RestResponse<FollowersDTO>> callback);

    @GET("/users/ceo_messages")
    void getCeoMessages(Callback<RestResponse<List<NotificationDTO>>> callback);

    /**
     * All three query values are boxed Integers, so any that is null is left out of the URL; for
     * example, page 2 with a null group and tag requests /contents/catalog?page=2.
     */
    @GET("/contents/catalog")
    void getCatalogue(@Query("group_number") Integer group,
                      @Query("page") Integer page,
                      @Query("tag_id") Integer expressionTagId,
                      Callback<RestResponse<List<LessonCatalogueCategoryDTO>>> callback);

    /**
     * Uses the same catalog path as getCatalogue but sends only key, so searching and paging are
     * separate requests.
     */
    @GET("/contents/catalog")
    void searchInCatalogue(@Query("key") String key,
                           Callback<RestResponse<List<LessonCatalogueCategoryDTO>>> callback);

    //--------------------------------------------------------------------------------------
    // Classroom
    //--------------------------------------------------------------------------------------

    @GET("/leagues/{classCode}")
    void getLeagueForClassroom(@Path("classCode") String id,
                               @Query("key") String key,
                               Callback<RestResponse<LeagueDTO>> callback);

    /**
     * Lesson ids travel in a LessonIdListRequest body on a POST, not in the query string.
     * getLeagueForClassroom, just above, reads a league by classCode in the path plus a key query.
     */
    @POST("/contents/lessons_by_lesson_ids")
    void getLessonsByLessonIds(@Body LessonIdListRequest lessonIdListRequest,
                               Callback<RestResponse<List<LessonDTO>>> callback);

    /**
     * Each Integer in testTypes becomes its own test_type_ids[] pair, while tests_number is always
     * sent; for example, {3, 5} and 10 give test_type_ids[]=3&test_type_ids[]=5&tests_number=10.
     */
    @GET("/contents/debug/test")
    void getDebugTests(@Query("test_type_ids[]") Integer[] testTypes,
                       @Query("tests_number") int testsNumber,
                       Callback<RestResponse<LessonDTO>> callback);

    //--------------------------------------------------------------------------------------
    // Timer
    //--------------------------------------------------------------------------------------

    @POST("/users/sync_timer")
    void syncTimer(@Body LessonTimerRequest lessonTimerRequest,
                   Callback<TimerDTO> callback);
    //--------------------------------------------------------------------------------------
    // Push Notification
    //--------------------------------------------------------------------------------------

    @POST("/users/push_notification_do_disturb")
    void setPushNotificationSettings(@Body LearningReminderSettings learningReminderSettings,
                                     Callback<RestResponse<LearningReminderSettings>> callback);

    /**
     * Reads the settings that setPushNotificationSettings posts to the same path; both exchange
     * LearningReminderSettings.
     */
    @GET("/users/push_notification_do_disturb")
    void getPushNotificationSettings(Callback<RestResponse<LearningReminderSettings>> callback);

    //--------------------------------------------------------------------------------------
    // Put device token
    //--------------------------------------------------------------------------------------

    @Multipart
    @POST("/users/register_device")
    void registerDevice(@Part("device_token") String deviceToken,
                                   @Part("old_device_token") String oldDeviceToken,
                                   @Part("device_name") String bundleName,
                                   Callback<RestResponse<UserDTO>> callback);

    /**
     * The token, platform and currency are strings left out when null, while the price is a
     * primitive double and is always present.
     */
    @Multipart
    @POST("/payments/buy_virtual_cash/")
    void buyVirtualCurrency(@Part("payment_token") String paymentToken,
                            @Part("platform") String platform,
                            @Part("price") double price,
                            @Part("currency") String currency,
                            Callback<RestResponse<IABPurchaseDTO>> callback);

    /**
     * Weekly lessons are paged; page is a primitive, so it always appears in the query, and the
     * reply is a DailyLessonsDTO.
     */
    @GET("/contents/lesson/weekly_lessons/")
    void getWeeklyLessons(@Query("page") int page,
                          Callback<RestResponse<DailyLessonsDTO>> callback);

    /**
     * The request body is a GrammarsByIdRequestDTO, and the callback receives a list of LessonDTO.
     */
    @POST("/contents/grammars_by_lesson_ids/")
    void getGrammarsForIdList(@Body GrammarsByIdRequestDTO grammarsByIdRequestDTO,
                              Callback<RestResponse<List<LessonDTO>>> callback);

    /**
     * Fetches the expression exercise tied to one lesson; its results are posted by
     * evaluateExpressionExerciseForLesson to the matching evaluate path.
     */
    @GET("/contents/lesson/{lesson_id}/expression_exercise/")
    void getExpressionExerciseForLesson(@Path("lesson_id") int id,
                                        Callback<RestResponse<LessonDTO>> callback);

    /**
     * Differs from getExpressions by the page query and the trailing slash; a null expressionTagId
     * drops tag_id, while page is always sent.
     */
    @GET("/contents/expressions/{type}/{group}/")
    void getExpressionsByPage(@Path("type") String type,
                              @Path("group") String group,
                              @Query("page") int page,
                              @Query("tag_id") Integer expressionTagId,
                              Callback<RestResponse<ExpressionCategoryDTO>> callback);

    @GET("/contents/expressions/{type}/{group}")
    void getExpressions(@Path("type") String type,
                        @Path("group") String group,
                        @Query("tag_id") Integer expressionTagId,
                        Callback<RestResponse<ExpressionCategoryDTO>> callback);

    @GET("/contents/expression/{id}/")
    void getExpression(@Path("id") int id,
                       Callback<RestResponse<ExpressionDTO>> callback);

    /**
     * This parameterless variant has no path segments. getExpressionTestForCategory adds one tag
     * id, getExpressionTestByCategory adds type, group and tag id, and an overload further down
     * adds type and group only.
     */
    @GET("/contents/expression_test/")
    void getExpressionTest(Callback<RestResponse<LessonDTO>> callback);

    @GET("/contents/expression_test/{expression_tag_id}/")
    void getExpressionTestForCategory(@Path("expression_tag_id") int expressionTagId,
                                   Callback<RestResponse<LessonDTO>> callback);

    /**
     * tagId fills the last path segment, and there is no trailing slash, unlike the single-tag
     * variant above.
     */
    @GET("/contents/expression_test/{type}/{group}/{id}")
    void getExpressionTestByCategory(@Path("type") String type,
                                @Path("group") String group,
                                @Path("id") int tagId,
                                Callback<RestResponse<LessonDTO>> callback);

    /**
     * Collecting an achievement sends nothing beyond EmptyOutput and returns a UserDTO.
     */
    @POST("/users/collect_achievement/")
    void collectAchievement(@Body EmptyOutput emptyOutput,
                            Callback<RestResponse<UserDTO>> callback);

    /**
     * Combines an EmptyOutput body with a certification_key query taken from packKey; a null
     * packKey removes that query parameter.
     */
    @POST("/users/share_certification")
    void shareCertification(@Body EmptyOutput emptyOutput,
                            @Query("certification_key") String packKey,
                            Callback<RestResponse<CertificationShareDTO>> callback);

    /**
     * Overloaded: without an id this reads /users/notification/, and with an id it reads that
     * notification's own path.
     */
    @GET("/users/notification/")
    void getNotification(Callback<RestResponse<NotificationDTO>> callback);

    @GET("/users/notification/{id}/")
    void getNotification(@Path("id") int id,
                         Callback<RestResponse<NotificationDTO>> callback);

    /**
     * A GET on a status-change path whose callback uses the raw RestResponse, so the caller
     * receives no typed payload.
     */
    @GET("/users/notification_status_change/{notification_id}")
    void consumeNotification(@Path("notification_id") int notificationId,
                             Callback<RestResponse> callback);

    @GET("/users/notification/{notification_id}/make_read")
    void markNotificationAsRead(@Path("notification_id") int notificationId,
                                Callback<RestResponse<NotificationDTO>> callback);

    /**
     * Collecting the free daily coins returns the full ProfileDTO rather than a separate coin
     * result.
     */
    @POST("/users/collect_free_daily_coin/")
    void collectGiftCoins(@Body EmptyOutput emptyOutput,
                          Callback<RestResponse<ProfileDTO>> callback);

    //--------------------------------------------------------------------------------------
    // In App Notifications
    //--------------------------------------------------------------------------------------

    @GET("/users/profile_notifications")
    void getInAppNotifications(@Query("page") int page,
                               Callback<RestResponse<InAppNotificationsWrapperDTO>> callback);

    /**
     * Shares the profile_notifications resource with getInAppNotifications, but with a trailing
     * slash and an extra friends flag. Both the flag and page are primitives and are always sent.
     */
    @GET("/users/profile_notifications/")
    void getFriendsInAppNotifications(@Query("friends") boolean isFriend,
                                      @Query("page") int page,
                                      Callback<RestResponse<InAppNotificationsWrapperDTO>> callback);

    /**
     * The argument named gender is sent as data_type and value as data_value; any of the three
     * that is null is left out of the query.
     */
    @GET("/users/visitor_classification")
    void classifyVisitor(@Query("visitor_key") String visitorKey,
                         @Query("data_type") String gender,
                         @Query("data_value") String value,
                         Callback<RestResponse<VisitorClassificationDTO>> callback);

    @GET("/contents/expression_tags/")
    void getExpressionCategories(Callback<RestResponse<ExpressionLearnerDTO>> callback);

    /**
     * Like getExpressionCategories, but on the all_expression_tags path with a key query; both
     * return ExpressionLearnerDTO.
     */
    @GET("/contents/all_expression_tags")
    void getAllExpressionCategories(@Query("key") String key,
                         Callback<RestResponse<ExpressionLearnerDTO>> callback);

    //--------------------------------------------------------------------------------------
    // Chatbot
    //--------------------------------------------------------------------------------------

    @GET("/contents/chatbots_skeleton/")
    void getChatBots(Callback<RestResponse<List<ChatBotGroupsDTO>>> callback);

    /**
     * Contacts go in the body, while invite and invite_all are primitive query flags that always
     * appear, for example invite=true&invite_all=false.
     */
    @POST("/users/upload_contacts")
    void uploadContacts(@Body ContactsDTO contacts,
                        @Query("invite") boolean invite,
                        @Query("invite_all") boolean inviteAll,
                        Callback<RestResponse<UploadedContactsDTO>> callback);

    /**
     * The auth code object is posted as the body, and the reply is a FetchGoogleContactsDTO.
     */
    @POST("/users/fetch_google_contacts")
    void fetchGoogleContacts(@Body GoogleAuthCodeDTO googleAuthCode,
                             Callback<RestResponse<FetchGoogleContactsDTO>> callback);

    @GET("/users/country_check")
    void checkEuropeanCountry(Callback<RestResponse<CountryCheckDTO>> callback);

    /**
     * Overload of getExpressionTest that takes type and group but no tag id, on a path without a
     * trailing slash.
     */
    @GET("/contents/expression_test/{type}/{group}")
    void getExpressionTest(@Path("type") String type,
                           @Path("group") String group,
                           Callback<RestResponse<LessonDTO>> callback);

    /**
     * The callback payload is a Boolean inside RestResponse rather than a DTO.
     */
    @POST("/contents/open_island")
    void openIsland(@Body OpenIslandDTO openIslandDTO,
                    Callback<RestResponse<Boolean>> callback);

    /**
     * Returns a MapDTO from a contents path, while getIslandProgressionList reads a list of
     * IslandProgressionDTO from a users path.
     */
    @GET("/contents/islands/progression/")
    void getIslandsProgression(Callback<RestResponse<MapDTO>> callback);

    @POST("/evaluate/expression_test/")
    void evaluateExpressionTest(@Body LessonResult result,
                               Callback<RestResponse<LessonResultResponse>> callback);

    /**
     * Posts expression exercise results for one lesson; evaluateExpressionTest, above, posts
     * results of a standalone expression test with no id.
     */
    @POST("/evaluate/lesson/{lesson_id}/expression_exercise/")
    void evaluateExpressionExerciseForLesson(@Path("lesson_id") int id,
                               @Body LessonResult result,
                               Callback<RestResponse<LessonResultResponse>> callback);

    @GET("/payments/tradable_content/pricing/{tradable_content_id}")
    void getPricingForTradableContent(@Path("tradable_content_id") int contentId,
                                      Callback<RestResponse<PricingDTO>> callback);

    @GET("/users/island_progression_list/")
    public void getIslandProgressionList(
            Callback<RestResponse<List<IslandProgressionDTO>>> callback);

    /**
     * The islandId argument is sent as the level query parameter and, being a primitive, is always
     * present.
     */
    @GET("/users/island_progression_item/")
    public void getIslandProgressionItem(@Query("level") int islandId,
                                         Callback<RestResponse<IslandProgressionItemDTO>> callback);

    /**
     * The update check is a POST with EmptyOutput as the body, returning UpdateResponseDTO.
     */
    @POST("/users/need_update/")
    void checkForUpdates(@Body EmptyOutput emptyOutput,
                         Callback<RestResponse<UpdateResponseDTO>> callback);

    /**
     * The provider value is written into the relative URL, so every call sends the same query and
     * callers cannot change it.
     */
    @GET("/subscriptions/product_list?provider=playstore")
    public void getProductList(Callback<RestResponse<ProductListDTO>> callback);

    /**
     * Starting and ending a rewarded video both post a RewardedVideoRequestDTO to separate payment
     * paths, and both return a ProfileDTO.
     */
    @POST("/payments/start_reward_video")
    void startRewardedVideo(@Body RewardedVideoRequestDTO rewardedVideoRequestDTO,
                            Callback<RestResponse<ProfileDTO>> callback);

    @POST("/payments/end_reward_video")
    void endRewardedVideo(@Body RewardedVideoRequestDTO rewardedVideoRequestDTO,
                          Callback<RestResponse<ProfileDTO>> callback);

    /**
     * The subscription data to verify travels in the request body, and the reply is a
     * SubscriptionPurchaseDTO.
     */
    @POST("/subscriptions/verify_playstore")
    void verifySubscription(@Body VerifySubscriptionRequestDTO verifySubscription,
                            Callback<RestResponse<SubscriptionPurchaseDTO>> callback);
}
