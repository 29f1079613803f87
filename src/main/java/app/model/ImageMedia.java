/*
 * Wraps the single "image" string of a post's media block, held by PostMedia's image field.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageMedia {
    @Expose
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
