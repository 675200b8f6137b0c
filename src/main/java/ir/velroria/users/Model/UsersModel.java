package ir.velroria.users.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of checkUser: the signed-in user.
 */
public class UsersModel {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("block")
    private String block;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getBlock() {
        return block;
    }
}
