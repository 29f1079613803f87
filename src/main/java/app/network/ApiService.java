/*
 * Declares the Retrofit client for the app's PHP backend. Each method describes one form-encoded
 * POST to a relative path, which is resolved against the base URL of the Retrofit instance that
 * builds the implementation. Every request carries a token field. User-scoped calls add
 * access_key, and most calls under business/ identify the business by busi_access_key instead.
 * Methods return an unexecuted Call: the caller runs execute or enqueue, and each Call object can
 * run only once, so a retry needs clone. The response body is turned into the declared model type
 * by whatever converter that Retrofit instance has registered.
 */
package app.network;

import app.business.model.BusinessProfile;
import app.business.model.PostItem;
import app.business.model.BusinessDetail;
import app.business.model.FriendListResponse;
import app.model.JobDetail;
import app.model.UserListResponse;
import app.model.BusinessKeyResponse;
import app.model.CategoryListResponse;
import app.model.CityListResponse;
import app.model.CommentListResponse;
import app.model.CompanyListResponse;
import app.model.ContactListResponse;
import app.model.RecordListResponse;
import app.model.SummaryListResponse;
import app.model.BriefListResponse;
import app.model.ReviewListResponse;
import app.model.StatusResponse;
import app.model.ArticleListResponse;
import app.model.LikedListResponse;
import app.model.UserPageResponse;
import app.model.NotificationCountResponse;
import app.model.PollListResponse;
import app.model.PostListResponse;
import app.model.DetailResponse;
import app.model.FeedListResponse;
import app.model.GroupListResponse;
import app.model.ProfileResponse;
import app.model.MemberListResponse;
import app.model.SharedListResponse;
import app.model.BaseResponse;
import app.model.StateListResponse;
import app.model.PageTagResponse;
import app.model.MedicalListResponse;
import app.model.ProfessionalListResponse;
import app.model.ApiResponse;
import app.model.NotificationResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * Retrofit URL-encodes each value into the form body and leaves out any field whose argument
     * is null, rather than sending an empty value.
     */
    @POST("login.php")
    @FormUrlEncoded
    Call<ProfileResponse> login(
            @Field("token") String token,
            @Field("email") String email,
            @Field("password") String password
    );

    /**
     * Unlike login and register, this names the account by access_key rather than email, so the
     * caller must already hold that key.
     */
    @POST("otp_resend.php")
    @FormUrlEncoded
    Call<BaseResponse> resendOtp(
            @Field("token") String token,
            @Field("access_key") String accessKey
    );

    /**
     * Sends the same access_key as resendOtp plus the code, and parses the reply into
     * ProfileResponse, the same type that login returns.
     */
    @POST("otp.php")
    @FormUrlEncoded
    Call<ProfileResponse> verifyOtp(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("otp") String otp
    );

    /**
     * Birthday and gender go out as free strings, and nothing here checks their format; that is up
     * to the caller and the server.
     */
    @POST("register.php")
    @FormUrlEncoded
    Call<ProfileResponse> register(
            @Field("token") String token,
            @Field("fname") String fname,
            @Field("lname") String lname,
            @Field("email") String email,
            @Field("password") String password,
            @Field("birthday") String birthday,
            @Field("gender") String gender
    );

    /**
     * Only the email identifies the account here, yet the reply is parsed as ProfileResponse
     * rather than BaseResponse.
     */
    @POST("forgot_password.php")
    @FormUrlEncoded
    Call<ProfileResponse> forgotPassword(
            @Field("token") String token,
            @Field("email") String email
    );

    /**
     * Sends the same three fields as saveFcmToken, under the same fcm_notication_token key; the
     * two requests differ only in path.
     */
    @POST("logout.php")
    @FormUrlEncoded
    Call<BaseResponse> logout(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("fcm_notication_token") String fcmToken
    );

    /**
     * Registers the device's push token for the account named by access_key.
     */
    @POST("fcm_notication_token.php")
    @FormUrlEncoded
    Call<BaseResponse> saveFcmToken(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("fcm_notication_token") String fcmToken
    );

    /**
     * The post body goes under the key contain. The image travels as an ordinary text field, not a
     * multipart part, so any image data must already be a string before this call.
     */
    @POST("posts_add.php")
    @FormUrlEncoded
    Call<BaseResponse> addPost(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("contain") String content,
            @Field("image") String image
    );

    /**
     * start and end are Strings and are sent exactly as given; this interface does no paging
     * arithmetic.
     */
    @POST("posts_wall.php")
    @FormUrlEncoded
    Call<PostListResponse> getPostWall(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("start") String start,
            @Field("end") String end
    );

    /**
     * Adds user_access_key next to the caller's own access_key to choose whose profile wall is
     * paged, using the same start and end fields as getPostWall.
     */
    @POST("posts_wall_profile.php")
    @FormUrlEncoded
    Call<PostListResponse> getProfileWall(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("user_access_key") String userAccessKey,
            @Field("start") String start,
            @Field("end") String end
    );

    /**
     * A single post comes back in PostListResponse, the same list type the walls use.
     */
    @POST("posts_single.php")
    @FormUrlEncoded
    Call<PostListResponse> getPost(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("postid") String postId
    );

    /**
     * Shares its fields with the like and share calls below; only the path selects the action.
     */
    @POST("posts_remove.php")
    @FormUrlEncoded
    Call<BaseResponse> removePost(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("postid") String postId
    );

    /**
     * addPostLike and removePostLike send identical fields, so the path alone decides whether a
     * like is added or taken away.
     */
    @POST("posts_likes_add.php")
    @FormUrlEncoded
    Call<BaseResponse> addPostLike(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("postid") String postId
    );

    /**
     * Mirrors addPostLike, field for field.
     */
    @POST("posts_likes_remove.php")
    @FormUrlEncoded
    Call<BaseResponse> removePostLike(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("postid") String postId
    );

    /**
     * Returns LikedListResponse for the post named by postid.
     */
    @POST("posts_likes.php")
    @FormUrlEncoded
    Call<LikedListResponse> getPostLikes(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("postid") String postId
    );

    /**
     * The comment text goes under the key comment.
     */
    @POST("posts_comment_add.php")
    @FormUrlEncoded
    Call<BaseResponse> addPostComment(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("postid") String postId,
            @Field("comment") String comment
    );

    /**
     * Returns the comments of one post as CommentListResponse.
     */
    @POST("posts_comment_list.php")
    @FormUrlEncoded
    Call<CommentListResponse> getPostComments(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("postid") String postId
    );

    /**
     * The comment id travels under the same comment key that addPostComment uses for the text, and
     * postid is sent as well.
     */
    @POST("posts_comment_remove.php")
    @FormUrlEncoded
    Call<BaseResponse> removePostComment(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("postid") String postId,
            @Field("comment") String commentId
    );

    /**
     * Lists the shares of one post; sharePost below sends the same three fields to a different
     * path.
     */
    @POST("posts_share_list.php")
    @FormUrlEncoded
    Call<SharedListResponse> getPostShares(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("postid") String postId
    );

    /**
     * Needs only the post id; no text of its own is sent with the share.
     */
    @POST("posts_share.php")
    @FormUrlEncoded
    Call<BaseResponse> sharePost(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("postid") String postId
    );

    /**
     * Sends the same four fields as uploadProfileCoverPhoto, with the image as a string under
     * upload; only the path differs.
     */
    @POST("profile_photo_uplaod.php")
    @FormUrlEncoded
    Call<BaseResponse> uploadProfilePhoto(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("tag") String tag,
            @Field("upload") String image
    );

    /**
     * Mirrors uploadProfilePhoto, field for field.
     */
    @POST("profile_cover_photo_upload.php")
    @FormUrlEncoded
    Call<BaseResponse> uploadProfileCoverPhoto(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("tag") String tag,
            @Field("upload") String image
    );

    /**
     * user_access_key chooses whose friends are listed. The reply type is UserPageResponse, while
     * the blocked list uses UserListResponse.
     */
    @POST("friend_list.php")
    @FormUrlEncoded
    Call<UserPageResponse> getFriendList(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("user_access_key") String userAccessKey
    );

    /**
     * Needs only the caller's token and access_key.
     */
    @POST("friend_blocked_list.php")
    @FormUrlEncoded
    Call<UserListResponse> getBlockedFriends(
            @Field("token") String token,
            @Field("access_key") String accessKey
    );

    /**
     * Suggestions and incoming requests are both parsed into ReviewListResponse.
     */
    @POST("friend_suggestion.php")
    @FormUrlEncoded
    Call<ReviewListResponse> getFriendSuggestions(
            @Field("token") String token,
            @Field("access_key") String accessKey
    );

    /**
     * Sends the same fields as getFriendSuggestions.
     */
    @POST("friend_request_list.php")
    @FormUrlEncoded
    Call<ReviewListResponse> getFriendRequests(
            @Field("token") String token,
            @Field("access_key") String accessKey
    );

    /**
     * send_access_key names the other user. The send, remove, confirm and block calls below use
     * the same key and the same three fields, so only the path chooses the action.
     */
    @POST("friend_status.php")
    @FormUrlEncoded
    Call<StatusResponse> getFriendStatus(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("send_access_key") String sendAccessKey
    );

    /**
     * Identical request to removeFriendRequest apart from its path.
     */
    @POST("friend_request_send.php")
    @FormUrlEncoded
    Call<BaseResponse> sendFriendRequest(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("send_access_key") String sendAccessKey
    );

    /**
     * Identical request to sendFriendRequest apart from its path.
     */
    @POST("friend_request_remove.php")
    @FormUrlEncoded
    Call<BaseResponse> removeFriendRequest(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("send_access_key") String sendAccessKey
    );

    /**
     * Uses the same send_access_key as the other friend calls.
     */
    @POST("friend_request_confirm.php")
    @FormUrlEncoded
    Call<BaseResponse> confirmFriendRequest(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("send_access_key") String sendAccessKey
    );

    /**
     * Uses the same send_access_key as the other friend calls.
     */
    @POST("friend_block.php")
    @FormUrlEncoded
    Call<BaseResponse> blockFriend(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("send_access_key") String sendAccessKey
    );

    /**
     * Both passwords go in the form body in plain form; only the transport configured on the
     * Retrofit instance protects them.
     */
    @POST("change_password.php")
    @FormUrlEncoded
    Call<BaseResponse> changePassword(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("old_password") String oldPassword,
            @Field("new_password") String newPassword
    );

    /**
     * The search text is sent under the key search.
     */
    @POST("search.php")
    @FormUrlEncoded
    Call<MemberListResponse> search(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("search") String query
    );

    /**
     * Paged with string start and end values, like the post walls.
     */
    @POST("notification_list.php")
    @FormUrlEncoded
    Call<NotificationResponse> getNotifications(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("start") String start,
            @Field("end") String end
    );

    /**
     * Takes no filter fields; the reply is ArticleListResponse.
     */
    @POST("advertisement_job_list.php")
    @FormUrlEncoded
    Call<ArticleListResponse> getJobList(
            @Field("token") String token,
            @Field("access_key") String accessKey
    );

    /**
     * The job id goes under job_details, whereas applyForJob and cancelJobApplication send it
     * under job_id.
     */
    @POST("advertisement_details.php")
    @FormUrlEncoded
    Call<JobDetail> getJobDetails(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("job_details") String jobId
    );

    /**
     * Identical fields to cancelJobApplication; only the path differs.
     */
    @POST("advertisement_job_apply.php")
    @FormUrlEncoded
    Call<BaseResponse> applyForJob(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("job_id") String jobId
    );

    /**
     * Mirrors applyForJob.
     */
    @POST("advertisement_job_apply_cancel.php")
    @FormUrlEncoded
    Call<BaseResponse> cancelJobApplication(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("job_id") String jobId
    );

    /**
     * Needs only the token. The ids in this reply are what getStates expects as country_id.
     */
    @POST("country.php")
    @FormUrlEncoded
    Call<RecordListResponse> getCountries(
            @Field("token") String token
    );

    /**
     * Depends on a country id from getCountries.
     */
    @POST("states.php")
    @FormUrlEncoded
    Call<StateListResponse> getStates(
            @Field("token") String token,
            @Field("country_id") String countryId
    );

    /**
     * The key sent is state_id, so this needs a state id from getStates, whatever the argument is
     * called.
     */
    @POST("city.php")
    @FormUrlEncoded
    Call<CityListResponse> getCities(
            @Field("token") String token,
            @Field("state_id") String cityId
    );

    /**
     * The tag field carries editType. The country, state and city values are ids from the lookup
     * chain above.
     */
    @POST("about_me.php")
    @FormUrlEncoded
    Call<BaseResponse> editAboutMe(
            @Field("token") String token,
            @Field("tag") String editType,
            @Field("access_key") String accessKey,
            @Field("country") String countryId,
            @Field("state") String stateId,
            @Field("city") String cityId,
            @Field("website") String website,
            @Field("about_me") String aboutMe
    );

    /**
     * The userId argument travels under send_access_key, the same key the friend calls use for the
     * other user.
     */
    @POST("personal_information.php")
    @FormUrlEncoded
    Call<ProfessionalListResponse> getPersonalInformation(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("send_access_key") String userId
    );

    /**
     * Uses first_name and last_name, unlike register's fname and lname. It returns
     * ProfessionalListResponse, the same type as getPersonalInformation.
     */
    @POST("personal_information_edit.php")
    @FormUrlEncoded
    Call<ProfessionalListResponse> editPersonalInformation(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("first_name") String fName,
            @Field("last_name") String lName,
            @Field("birthday") String birthday,
            @Field("country") String countryId,
            @Field("state") String stateId,
            @Field("city") String cityId,
            @Field("about_me") String aboutMe,
            @Field("website") String website
    );

    /**
     * Needs only the caller's token and access_key.
     */
    @POST("education_list.php")
    @FormUrlEncoded
    Call<BriefListResponse> getEducationList(
            @Field("token") String token,
            @Field("access_key") String accessKey
    );

    /**
     * The reply is parsed as GroupListResponse.
     */
    @POST("profession_background_list.php")
    @FormUrlEncoded
    Call<GroupListResponse> getProfessionalBackgrounds(
            @Field("token") String token,
            @Field("access_key") String accessKey
    );

    /**
     * tag comes before access_key here, unlike most methods, so call sites must follow this
     * parameter order.
     */
    @POST("education.php")
    @FormUrlEncoded
    Call<BaseResponse> addEducation(
            @Field("token") String token,
            @Field("tag") String editType,
            @Field("access_key") String accessKey,
            @Field("college") String college,
            @Field("degree") String degree,
            @Field("from_year") String fromYear,
            @Field("to_year") String toYear,
            @Field("location") String location
    );

    /**
     * Lookup list that needs only the token.
     */
    @POST("education_degree_list.php")
    @FormUrlEncoded
    Call<SummaryListResponse> getDegreeList(
            @Field("token") String token
    );

    /**
     * Same tag-then-access_key order as addEducation, with designation, company and description
     * added.
     */
    @POST("professional_background.php")
    @FormUrlEncoded
    Call<BaseResponse> addProfessionalBackground(
            @Field("token") String token,
            @Field("tag") String editType,
            @Field("access_key") String accessKey,
            @Field("designation") String designation,
            @Field("company") String company,
            @Field("from_year") String fromYear,
            @Field("to_year") String toYear,
            @Field("location") String location,
            @Field("description") String description
    );

    /**
     * Lookup list that needs only the token.
     */
    @POST("professional_background_company_list.php")
    @FormUrlEncoded
    Call<CompanyListResponse> getCompanyList(
            @Field("token") String token
    );

    /**
     * The value passed as editType is sent under education_id, the same key deleteEducation uses
     * to pick the record.
     */
    @POST("education_edit.php")
    @FormUrlEncoded
    Call<BaseResponse> editEducation(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("education_id") String editType,
            @Field("college") String college,
            @Field("degree") String degree,
            @Field("from_year") String fromYear,
            @Field("to_year") String toYear,
            @Field("location") String location
    );

    /**
     * Removes the record named by education_id.
     */
    @POST("education_delete.php")
    @FormUrlEncoded
    Call<BaseResponse> deleteEducation(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("education_id") String educationId
    );

    /**
     * The educationId argument is sent under pro_back_id, matching deleteProfessionalBackground.
     */
    @POST("profession_background_edit.php")
    @FormUrlEncoded
    Call<BaseResponse> editProfessionalBackground(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("pro_back_id") String educationId,
            @Field("designation") String designation,
            @Field("company") String company,
            @Field("from_year") String fromYear,
            @Field("to_year") String toYear,
            @Field("location") String location,
            @Field("description") String description
    );

    /**
     * Removes the record named by pro_back_id.
     */
    @POST("profession_background_delete.php")
    @FormUrlEncoded
    Call<BaseResponse> deleteProfessionalBackground(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("pro_back_id") String educationId
    );

    /**
     * Needs only the caller's token and access_key.
     */
    @POST("contact_number_list.php")
    @FormUrlEncoded
    Call<ContactListResponse> getContactNumbers(
            @Field("token") String token,
            @Field("access_key") String accessKey
    );

    /**
     * Sends the number with a tag value, as the other add calls do.
     */
    @POST("contact_number.php")
    @FormUrlEncoded
    Call<BaseResponse> addContactNumber(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("tag") String tag,
            @Field("contact_number") String contactNumber
    );

    /**
     * Names the entry by the number itself under contact_number, not by a separate id.
     */
    @POST("contact_number_delete.php")
    @FormUrlEncoded
    Call<BaseResponse> deleteContactNumber(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("contact_number") String contactNumber
    );

    /**
     * This call names the number under mobile, not contact_number.
     */
    @POST("contact_number_otp_verify.php")
    @FormUrlEncoded
    Call<BaseResponse> verifyContactNumberOtp(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("mobile") String mobile,
            @Field("otp") String otp
    );

    /**
     * Returns the same MedicalListResponse as getMedicalProfessionals, but this one needs the
     * caller's access_key.
     */
    @POST("type_of_medical_professional_user_list.php")
    @FormUrlEncoded
    Call<MedicalListResponse> getMedicalProfessionalUsers(
            @Field("token") String token,
            @Field("access_key") String accessKey
    );

    /**
     * Needs only the token.
     */
    @POST("type_of_medical_professional_list.php")
    @FormUrlEncoded
    Call<MedicalListResponse> getMedicalProfessionals(
            @Field("token") String token
    );

    /**
     * check_list is one String, so any set of selections reaches the server as a single form
     * value.
     */
    @POST("type_of_medical_professional.php")
    @FormUrlEncoded
    Call<BaseResponse> addMedicalProfessionalType(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("tag") String type,
            @Field("check_list") String medProTypes
    );

    /**
     * Parsed into FeedListResponse.
     */
    @POST("private_practice_details_list.php")
    @FormUrlEncoded
    Call<FeedListResponse> getPrivatePractices(
            @Field("token") String token,
            @Field("access_key") String accessKey
    );

    /**
     * The practice name goes under clinic. tag precedes access_key, as in addEducation.
     */
    @POST("private_practice_details.php")
    @FormUrlEncoded
    Call<BaseResponse> addPrivatePractice(
            @Field("token") String token,
            @Field("tag") String type,
            @Field("access_key") String accessKey,
            @Field("clinic") String name,
            @Field("country") String countryId,
            @Field("state") String stateId,
            @Field("city") String cityId,
            @Field("address") String address,
            @Field("website") String website,
            @Field("description") String description
    );

    /**
     * Names the record by pri_pra_id and otherwise sends the same fields as addPrivatePractice,
     * without tag.
     */
    @POST("private_practice_details_edit.php")
    @FormUrlEncoded
    Call<BaseResponse> editPrivatePractice(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("pri_pra_id") String id,
            @Field("clinic") String name,
            @Field("country") String countryId,
            @Field("state") String stateId,
            @Field("city") String cityId,
            @Field("address") String address,
            @Field("website") String website,
            @Field("description") String description
    );

    /**
     * Removes the record named by pri_pra_id.
     */
    @POST("private_practice_details_delete.php")
    @FormUrlEncoded
    Call<BaseResponse> deletePrivatePractice(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("pri_pra_id") String id
    );

    /**
     * Returns NotificationCountResponse for the caller.
     */
    @POST("counts.php")
    @FormUrlEncoded
    Call<NotificationCountResponse> getCounts(
            @Field("token") String token,
            @Field("access_key") String accessKey
    );

    /**
     * Parsed into PageTagResponse.
     */
    @POST("step_wizard.php")
    @FormUrlEncoded
    Call<PageTagResponse> getStepWizard(
            @Field("token") String token,
            @Field("access_key") String accessKey
    );

    /**
     * This call and the next two need only the token and share DetailResponse, so one model parses
     * all three.
     */
    @POST("about_us.php")
    @FormUrlEncoded
    Call<DetailResponse> getAboutUs(
            @Field("token") String token
    );

    /**
     * Same shape as getAboutUs.
     */
    @POST("term_condition.php")
    @FormUrlEncoded
    Call<DetailResponse> getTermsAndConditions(
            @Field("token") String token
    );

    /**
     * Same shape as getAboutUs.
     */
    @POST("privacy_policy.php")
    @FormUrlEncoded
    Call<DetailResponse> getPrivacyPolicy(
            @Field("token") String token
    );

    //Business Profile API

    @POST("business/login.php")
    @FormUrlEncoded
    Call<BusinessProfile> businessLogin(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("busi_access_key") String busiAccessKey
    );

    /**
     * Sends the user's access_key with the company fields. The reply is BusinessKeyResponse rather
     * than BaseResponse.
     */
    @POST("business/registrator.php")
    @FormUrlEncoded
    Call<BusinessKeyResponse> registerBusiness(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("company_name") String name,
            @Field("company_category") String category,
            @Field("date") String date,
            @Field("country") String country,
            @Field("state") String state,
            @Field("city") String city,
            @Field("address") String address,
            @Field("website") String website,
            @Field("description") String description
    );

    /**
     * Sends the same fields and returns the same type as getBusinessProfile; the two differ only
     * by the business/ prefix in the path.
     */
    @POST("business_details.php")
    @FormUrlEncoded
    Call<BusinessDetail> getBusinessDetails(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("busi_access_key") String businessId
    );

    /**
     * The business/ counterpart of getBusinessDetails.
     */
    @POST("business/business_details.php")
    @FormUrlEncoded
    Call<BusinessDetail> getBusinessProfile(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("busi_access_key") String busiAccessKey
    );

    /**
     * Carries no access_key, only busi_access_key, plus the same company fields as
     * registerBusiness.
     */
    @POST("business/business_details_edit.php")
    @FormUrlEncoded
    Call<BaseResponse> editBusinessDetails(
            @Field("token") String token,
            @Field("busi_access_key") String busiAccessKey,
            @Field("company_name") String name,
            @Field("company_category") String category,
            @Field("date") String date,
            @Field("country") String country,
            @Field("state") String state,
            @Field("city") String city,
            @Field("address") String address,
            @Field("website") String website,
            @Field("description") String description
    );

    /**
     * Produces exactly the same request as uploadBusinessImage: same path, same fields.
     */
    @POST("business/photo_uplaod.php")
    @FormUrlEncoded
    Call<BaseResponse> uploadBusinessPhoto(
            @Field("token") String token,
            @Field("busi_access_key") String busiAccessKey,
            @Field("upload") String image
    );

    /**
     * Same fields as uploadBusinessPhoto, sent to a different path.
     */
    @POST("business/cover_photo_uplaod.php")
    @FormUrlEncoded
    Call<BaseResponse> uploadBusinessCoverPhoto(
            @Field("token") String token,
            @Field("busi_access_key") String busiAccessKey,
            @Field("upload") String image
    );

    /**
     * As with addPost, the text goes under contain and the image is a plain string field.
     */
    @POST("business/posts_add.php")
    @FormUrlEncoded
    Call<BaseResponse> addBusinessPost(
            @Field("token") String token,
            @Field("busi_access_key") String busiAccessKey,
            @Field("contain") String text,
            @Field("image") String image
    );

    /**
     * The business's own wall returns app.business.model.PostListResponse, the same type as the user-side
     * timeline.
     */
    @POST("business/posts_wall.php")
    @FormUrlEncoded
    Call<app.business.model.PostListResponse> getBusinessPostWall(
            @Field("token") String token,
            @Field("busi_access_key") String busiAccessKey,
            @Field("start") String start,
            @Field("end") String end
    );

    /**
     * The business post calls that follow mirror the user-side ones, with busi_access_key in place
     * of access_key.
     */
    @POST("business/posts_likes_add.php")
    @FormUrlEncoded
    Call<BaseResponse> addBusinessPostLike(
            @Field("token") String token,
            @Field("busi_access_key") String busiAccessKey,
            @Field("postid") String postId
    );

    /**
     * Returns LikedListResponse, the same type as the user-side getPostLikes.
     */
    @POST("business/posts_likes.php")
    @FormUrlEncoded
    Call<LikedListResponse> getBusinessPostLikes(
            @Field("token") String token,
            @Field("busi_access_key") String busiAccessKey,
            @Field("postid") String postId
    );

    /**
     * The comment text goes under comment, as in addPostComment.
     */
    @POST("business/posts_comment_add.php")
    @FormUrlEncoded
    Call<BaseResponse> addBusinessPostComment(
            @Field("token") String token,
            @Field("busi_access_key") String busiAccessKey,
            @Field("postid") String postId,
            @Field("comment") String comment
    );

    /**
     * Produces exactly the same request as uploadBusinessPhoto.
     */
    @POST("business/photo_uplaod.php")
    @FormUrlEncoded
    Call<BaseResponse> uploadBusinessImage(
            @Field("token") String token,
            @Field("busi_access_key") String busiAccessKey,
            @Field("upload") String image
    );

    /**
     * Identical fields to addBusinessPostLike; only the path differs.
     */
    @POST("business/posts_likes_remove.php")
    @FormUrlEncoded
    Call<BaseResponse> removeBusinessPostLike(
            @Field("token") String token,
            @Field("busi_access_key") String busiAccessKey,
            @Field("postid") String postId
    );

    /**
     * Returns CommentListResponse, the same type as the user-side list.
     */
    @POST("business/posts_comment_list.php")
    @FormUrlEncoded
    Call<CommentListResponse> getBusinessPostComments(
            @Field("token") String token,
            @Field("busi_access_key") String busiAccessKey,
            @Field("postid") String postId
    );

    /**
     * The comment id travels under the comment key, as in removePostComment.
     */
    @POST("business/posts_comment_remove.php")
    @FormUrlEncoded
    Call<BaseResponse> removeBusinessPostComment(
            @Field("token") String token,
            @Field("busi_access_key") String busiAccessKey,
            @Field("postid") String postId,
            @Field("comment") String commentId
    );

    /**
     * Removes the post named by postid for the business.
     */
    @POST("business/posts_remove.php")
    @FormUrlEncoded
    Call<BaseResponse> removeBusinessPost(
            @Field("token") String token,
            @Field("busi_access_key") String busiAccessKey,
            @Field("postid") String postId
    );

    /**
     * The reply is parsed as ApiResponse.
     */
    @POST("business_list.php")
    @FormUrlEncoded
    Call<ApiResponse> getBusinessList(
            @Field("token") String token,
            @Field("access_key") String accessKey
    );

    /**
     * Root-path business calls like this one send both the user's access_key and busi_access_key.
     * FriendListResponse here is the app.business.model type.
     */
    @POST("business_follow_list.php")
    @FormUrlEncoded
    Call<FriendListResponse> getBusinessFollowList(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("busi_access_key") String busiAccessKey
    );

    /**
     * Same fields and type as getBusinessFollowList.
     */
    @POST("business_employee_list.php")
    @FormUrlEncoded
    Call<FriendListResponse> getBusinessEmployees(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("busi_access_key") String busiAccessKey
    );

    /**
     * Lookup list that needs only the token.
     */
    @POST("business/category.php")
    @FormUrlEncoded
    Call<CategoryListResponse> getBusinessCategories(
            @Field("token") String token
    );

    /**
     * The type must be fully qualified, because the simple name PostListResponse already refers to
     * app.model.PostListResponse through the import. This call adds the user's access_key to the
     * business wall fields.
     */
    @POST("business_timeline_user_side.php")
    @FormUrlEncoded
    Call<app.business.model.PostListResponse> getBusinessTimeline(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("busi_access_key") String busiAccessKey,
            @Field("start") String start,
            @Field("end") String end
    );

    /**
     * Sends the same three fields as removeBusinessFollow; only the path decides whether the
     * follow is added or removed.
     */
    @POST("business_follow_add.php")
    @FormUrlEncoded
    Call<BaseResponse> addBusinessFollow(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("busi_access_key") String busiAccessKey
    );

    /**
     * Mirrors addBusinessFollow.
     */
    @POST("business_follow_remove.php")
    @FormUrlEncoded
    Call<BaseResponse> removeBusinessFollow(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("busi_access_key") String busiAccessKey
    );

    //Business Notification API

    @POST("business/notification_list.php")
    @FormUrlEncoded
    Call<NotificationResponse> getBusinessNotifications(
            @Field("token") String token,
            @Field("busi_access_key") String busiAccessKey,
            @Field("start") String start,
            @Field("end") String end
    );


    /**
     * Polls are fetched with just the caller's token and access_key.
     */
    @POST("polls_notications.php")
    @FormUrlEncoded
    Call<PollListResponse> getPollNotifications(
            @Field("token") String token,
            @Field("access_key") String accessKey
    );

    /**
     * Sends poll_id and the chosen poll_opt. The reply is parsed into PollListResponse, the same
     * type getPollNotifications returns.
     */
    @POST("polls_add.php")
    @FormUrlEncoded
    Call<PollListResponse> addPoll(
            @Field("token") String token,
            @Field("access_key") String accessKey,
            @Field("poll_id") String id,
            @Field("poll_opt") String pollOption
    );
}
