/*
 * One feed post as parsed by Gson: its id, a like value, three counters held as strings, the
 * posting user as a UserSummary and the attached MediaItem. Gson builds the nested objects from
 * the "posted" and "media" keys, and each stays null when its key is absent.
 */
package app.business.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostItem {

    @SerializedName(value = "post_id")
    @Expose
    private String postId;
    @SerializedName(value = "like")
    @Expose
    private String like;
    /**
     * The counts arrive as strings. Showing them needs no conversion, but any arithmetic on them
     * needs parsing first.
     */
    @SerializedName(value = "liked_count")
    @Expose
    private String likedCount;
    @SerializedName(value = "commented_count")
    @Expose
    private String commentedCount;
    /**
     * Has no getter, so the shared count is stored but cannot be read through this class.
     */
    @SerializedName(value = "shared_count")
    @Expose
    private String sharedCount;
    @SerializedName(value = "posted")
    @Expose
    private UserSummary posted;
    @SerializedName(value = "media")
    @Expose
    private MediaItem media;

    public String getCommentedCount() {
        return commentedCount;
    }

    public String getLike() {
        return like;
    }

    public String getLikedCount() {
        return likedCount;
    }

    public MediaItem getMedia() {
        return media;
    }

    public String getPostId() {
        return postId;
    }

    public UserSummary getPosted() {
        return posted;
    }
}
