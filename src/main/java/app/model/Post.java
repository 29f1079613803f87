/*
 * Models one feed item as Gson reads it from JSON: counts, like state and link as strings, the
 * advertisement fields, a nested PostMedia under "media" and a nested PostAuthor under "posted".
 * Callers reach those two objects through getMedia() and getAuthor(), and either is null when its
 * key is absent. Counts such as liked_count stay strings, so arithmetic needs a parse first.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Post {
    /**
     * The Java name is adId, and the JSON key is "adv_id".
     */
    @Expose
    @SerializedName("adv_id")
    private String adId;
    @Expose
    @SerializedName("applying")
    private String applying;
    @Expose
    @SerializedName("commented_count")
    private String commentedCount;
    @Expose
    @SerializedName("like")
    private String like;
    @Expose
    @SerializedName("liked_count")
    private String likedCount;
    /**
     * The three advertisement fields read the keys "advertiment_containt", "advertiment_image" and
     * "advertiment_title" exactly as written.
     */
    @Expose
    @SerializedName("advertiment_containt")
    private String advertisementContent;
    @Expose
    @SerializedName("advertiment_image")
    private String advertisementImage;
    @Expose
    @SerializedName("advertiment_title")
    private String advertisementTitle;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("media")
    private PostMedia media;
    @Expose
    @SerializedName("post_id")
    private String postId;
    @Expose
    @SerializedName("post_type")
    private String postType;
    /**
     * The author object arrives under the key "posted", and Gson builds a PostAuthor from it.
     */
    @Expose
    @SerializedName("posted")
    private PostAuthor author;
    @Expose
    @SerializedName("shared_count")
    private String sharedCount;

    public String getAdId() {
        return adId;
    }

    public String getAdvertisementContent() {
        return advertisementContent;
    }

    public String getAdvertisementImage() {
        return advertisementImage;
    }

    public String getAdvertisementTitle() {
        return advertisementTitle;
    }

    public String getApplying() {
        return applying;
    }

    public String getCommentedCount() {
        return commentedCount;
    }

    public String getLike() {
        return like;
    }

    public String getLikedCount() {
        return likedCount;
    }

    public String getLink() {
        return link;
    }

    public PostMedia getMedia() {
        return media;
    }

    public String getPostId() {
        return postId;
    }

    public String getPostType() {
        return postType;
    }

    public PostAuthor getAuthor() {
        return author;
    }

    public String getSharedCount() {
        return sharedCount;
    }

}
