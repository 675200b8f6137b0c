/*
 * Product as Gson reads it from the JSON keys named in its annotations. The price is kept as the
 * text received, and nothing here parses it.
 */
package ir.velroria.users.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One product of getHomeData. An unused gallery slot holds "".
 */
public class ProductModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("price")
    private String price;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    /**
     * The extra images sit in four fixed fields, not a list, so anything that builds a gallery
     * must check gallery1 to gallery4 one by one.
     */
    @SerializedName("gallery1")
    private String gallery1;

    @SerializedName("gallery2")
    private String gallery2;

    @SerializedName("gallery3")
    private String gallery3;

    @SerializedName("gallery4")
    private String gallery4;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getGallery1() {
        return gallery1;
    }

    public String getGallery2() {
        return gallery2;
    }

    public String getGallery3() {
        return gallery3;
    }

    public String getGallery4() {
        return gallery4;
    }
}
