package ir.velroria.users.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of checkUser: the signed-in user. Only the name is read.
 */
public class UsersModel {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
