/*
 * Shows one product passed in by the caller entirely through intent extras: title, price,
 * description, main image and up to four gallery image URLs. The screen makes no network call; the
 * header fields are filled from the extras, the main image is loaded with Glide, and a horizontal
 * list shows the main image followed by each non-empty gallery URL. The call button opens the
 * dialer with a fixed number without placing the call.
 */
package ir.velroria.users.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.velroria.users.Adapter.DetailGalleryAdapter;
import ir.velroria.users.Model.DetailGalleryModel;
import ir.velroria.users.R;
import ir.velroria.users.Util.ApiClient;
import ir.velroria.users.Util.ApiService;
import ir.velroria.users.Util.Cache;
import ir.velroria.users.Util.Utils;
import ir.velroria.users.View.Dialog.MyCustomProgressDialog;

import java.util.ArrayList;

public class DetailActivity extends AppCompatActivity implements View.OnClickListener {
    //---------------------------------------------------------------------------------------------------------widget
    RecyclerView rvGallery;
    RelativeLayout rlBack;
    CardView cvProduct;
    TextView tvPrice,tvProductTitle,tvDetail,tvCall;
    public static ImageView ivProduct;
    //---------------------------------------------------------------------------------------------------------class
    DetailGalleryAdapter detailGalleryAdapter;
    ArrayList<DetailGalleryModel> detailGalleryModels=new ArrayList<>();
    ApiService apiService;
    MyCustomProgressDialog myCustomProgressDialog;
    //-----------------------------------------------------------------------------------------------------------------variable
    String getId,getTitle,getPrice,getDes,getImage,getGallery1,getGallery2,getGallery3,getGallery4;
    //---------------------------------------------------------------------------------------------------------override
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeManager(this,Cache.getTheme(this));
        setContentView(R.layout.activity_detail);
        init();
    }
    //---------------------------------------------------------------Different methods
    private void init() {
        rlBack=findViewById(R.id.rlBack);
        cvProduct=findViewById(R.id.cvProduct);
        ivProduct=findViewById(R.id.ivProduct);
        tvProductTitle=findViewById(R.id.tvProductTitle);
        tvPrice=findViewById(R.id.tvPrice);
        tvDetail=findViewById(R.id.tvDetail);
        rvGallery=findViewById(R.id.rvGallery);
        tvCall=findViewById(R.id.tvCall);
        getIntents();
    }
    private void getIntents() {
        // Every extra is read as a string before setup, and all later steps read these fields, so
        // the extras must be present under exactly these keys; loadGallery treats an empty string
        // in a gallery key as no image.
        getId=getIntent().getExtras().getString("Id");
        getTitle=getIntent().getExtras().getString("Title");
        getPrice=getIntent().getExtras().getString("Price");
        getDes=getIntent().getExtras().getString("Des");
        getImage=getIntent().getExtras().getString("Image");
        getGallery1=getIntent().getExtras().getString("Gallery1");
        getGallery2=getIntent().getExtras().getString("Gallery2");
        getGallery3=getIntent().getExtras().getString("Gallery3");
        getGallery4=getIntent().getExtras().getString("Gallery4");
        setFirstSettings();
    }
    private void setFirstSettings() {
        apiService = ApiClient.getClient().create(ApiService.class);
        tvProductTitle.setText(getTitle);
        // The raw price string goes through Utils.setCommaOnCurrency before the currency suffix is
        // appended; the formatting itself is decided by that helper.
        tvPrice.setText(Utils.setCommaOnCurrency(getPrice) + " تومان ");
        tvDetail.setText(getDes);
        Glide.with(this).load(getImage).into(ivProduct);
        setClicks();
    }
    private void setClicks() {
        rlBack.setOnClickListener(this);
        tvCall.setOnClickListener(this);
        runFunctions();
    }
    private void runFunctions() {
        Utils.responsiveWide(cvProduct);
        createGalleryList();
    }
    //---------------------------------------------------------------------------------------------------------override
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlBack){
            finish();
        }
        // Not an else-if after the back check, but the two ids differ, so at most one branch runs
        // per click.
        if (id == R.id.tvCall){
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed and the user must place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            String mobile = "tel:" + "09120000000";
            intent.setData(Uri.parse(mobile));
            startActivity(intent);
        }
    }

    private void createGalleryList() {
        // The adapter is built over detailGalleryModels while it is still empty; loadGallery then
        // adds to that same list object and notifies the adapter.
        detailGalleryAdapter=new DetailGalleryAdapter(detailGalleryModels,this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        rvGallery.setLayoutManager(linearLayoutManager);
        rvGallery.setAdapter(detailGalleryAdapter);
        loadGallery();
    }
    private void loadGallery() {
        // The main image always comes first; each gallery URL follows in order only when it is not
        // empty. For example, with Gallery2 empty and the rest set, the list holds four items:
        // main image, Gallery1, Gallery3, Gallery4.
        detailGalleryModels.add(new DetailGalleryModel(getImage));
        if (!getGallery1.equals("")){
            detailGalleryModels.add(new DetailGalleryModel(getGallery1));
        }
        if (!getGallery2.equals("")){
            detailGalleryModels.add(new DetailGalleryModel(getGallery2));
        }
        if (!getGallery3.equals("")){
            detailGalleryModels.add(new DetailGalleryModel(getGallery3));
        }
        if (!getGallery4.equals("")){
            detailGalleryModels.add(new DetailGalleryModel(getGallery4));
        }
        // One notifyDataSetChanged after all additions refreshes the whole list at once.
        detailGalleryAdapter.notifyDataSetChanged();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
