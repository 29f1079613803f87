/*
 * Groups the media of one post: the "conatin" object as MediaContent, the "image" object as
 * ImageMedia, and the "url" and "video" arrays. Each video entry is parsed into a VideoItem.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PostMedia {
    @Expose
    @SerializedName("conatin")
    private MediaContent content;
    @Expose
    @SerializedName("image")
    private ImageMedia image;
    @Expose
    @SerializedName("url")
    private List<Object> urls = null;
    @Expose
    @SerializedName("video")
    private List<VideoItem> videos = null;

    public MediaContent getContent() {
        return content;
    }

    public ImageMedia getImage() {
        return image;
    }

    public List<VideoItem> getVideos() {
        return videos;
    }

}
