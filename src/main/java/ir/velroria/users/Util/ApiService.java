/*
 * Retrofit declarations for the login and user endpoints. Paths are resolved against the base URL
 * of whichever Retrofit instance creates this interface. Form-encoded POSTs send their @Field
 * values in the request body. Every call after verifyOtp passes the caller's token unchanged as
 * the Authorization header.
 */
package ir.velroria.users.Util;

import ir.velroria.users.Model.BlogsModel;
import ir.velroria.users.Model.FaqModel;
import ir.velroria.users.Model.HomeModel;
import ir.velroria.users.Model.ResponseModel;
import ir.velroria.users.Model.UsersModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Declared with the raw ResponseModel type, so result carries no declared type here and Gson
     * fills it without a target class.
     */
    @FormUrlEncoded
    @POST("login/sendOtp.php")
    Call<ResponseModel> sendOtp(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("login/verifyOtp.php")
    Call<ResponseModel> verifyOtp(@Field("mobile") String mobile,
                                     @Field("code") String code);

    @GET("login/checkUser.php")
    Call<ResponseModel<UsersModel>> checkUser(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST("login/register.php")
    Call<ResponseModel> register(@Header("Authorization") String token,
                                         @Field("type") String type,
                                         @Field("name") String name);

    @GET("user/blogsGet.php")
    Call<ResponseModel<List<BlogsModel>>> getBlogs(@Header("Authorization") String token);

    @GET("user/faqGet.php")
    Call<ResponseModel<List<FaqModel>>> getFaq(@Header("Authorization") String token);

    /**
     * Uses POST so that category_id travels as a form field; the single reply carries slider,
     * categories and products together.
     */
    @FormUrlEncoded
    @POST("user/homeGet.php")
    Call<ResponseModel<HomeModel>> getHomeData(@Header("Authorization") String token,
                                               @Field("category_id") String category_id);
}
