/*
 * Blog post as Gson fills it from the JSON keys named in each @SerializedName. There are no
 * setters, so the values come only from deserialization. The id is kept as text, exactly as
 * received.
 */
package ir.velroria.users.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One blog post of getBlogs. The content is HTML.
 */
public class BlogsModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("summary")
    private String summary;

    @SerializedName("content")
    private String content;

    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
