/*
 * Gson target for the home payload, filled by reflection from the JSON keys slider, categories and
 * products; a key missing from the reply leaves its list null.
 */
package ir.velroria.users.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeModel  {

    @SerializedName("slider")
    private List<SliderModel> slider;

    @SerializedName("categories")
    private List<CategoryModel> categories;

    @SerializedName("products")
    private List<ProductModel> products;

    public List<SliderModel> getSlider() {
        return slider;
    }

    public List<CategoryModel> getCategories() {
        return categories;
    }

    public List<ProductModel> getProducts() {
        return products;
    }
}
