/*
 * Holds one category entry parsed from "category_id" and "category_name". Both are Strings, so a
 * numeric JSON id such as 7 arrives as the text "7".
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryInfo {
    @Expose
    @SerializedName("category_id")
    private String categoryId;

    @Expose
    @SerializedName("category_name")
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

}
