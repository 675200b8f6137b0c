/*
 * Slide with only an image URL, read by Gson.
 */
package ir.velroria.users.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One slide of getHomeData.
 */
public class SliderModel {

    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
