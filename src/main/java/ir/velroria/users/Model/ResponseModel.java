/*
 * Generic envelope that Gson fills from API replies: message and show as strings, plus result
 * typed by T, e.g. HomeModel for getHomeData.
 */
package ir.velroria.users.Model;

import com.google.gson.annotations.SerializedName;

public class ResponseModel<T> {

    @SerializedName("message")
    private String message;

    @SerializedName("show")
    private String show;

    @SerializedName("result")
    private T result;

    public String getMessage() {
        return message;
    }

    public String getShow() {
        return show;
    }

    public T getResult() {
        return result;
    }
}
