/*
 * Describes the media attached to a post: an image, a list of videos, a content object and a list
 * of URLs, each filled by Gson from the keys shown. Only the image and the content have getters.
 */
package app.business.model;

import app.model.ImageMedia;
import app.model.MediaContent;
import app.model.VideoItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaItem {

    @SerializedName(value = "image")
    @Expose
    private ImageMedia image;
    @SerializedName(value = "video")
    @Expose
    private List<VideoItem> videos = null;
    /**
     * Gson matches the key text "conatin" exactly. The field name contain and the key therefore
     * differ, and only the annotation decides what fills it.
     */
    @SerializedName(value = "conatin")
    @Expose
    private MediaContent contain;
    /**
     * The elements are typed Object, so Gson builds plain values such as strings, numbers, maps or
     * lists instead of a model class.
     */
    @SerializedName(value = "url")
    @Expose
    private List<Object> urls = null;

    public MediaContent getContain() {
        return contain;
    }

    public ImageMedia getImage() {
        return image;
    }
}
