package ir.velroria.users.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One category of getHomeData.
 */
public class CategoryModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    /**
     * Kept on the device only: "true" for the category chosen on the home screen, else "false".
     */
    private String selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
