/*
 * Builds a home screen of an auto-scrolling image slider with dot indicators, a horizontal
 * category strip and a vertical product list, filled from one home-data request. Creating the view
 * runs a chain of private calls that records the tab, creates the API client, clears the static
 * lists, binds the adapters and sends that request; its reply rebuilds the slider and starts
 * auto-scroll. Tapping a category toggles it, derives catId and repeats the request, keeping only
 * the products. Auto-scroll is a Runnable on a main-thread Handler, stopped in onPause, restarted
 * in onResume and cleared in onDestroy.
 */
package ir.velroria.users.View.Fragment.Main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ir.velroria.users.Adapter.CategoryAdapter;
import ir.velroria.users.Adapter.ProductAdapter;
import ir.velroria.users.Adapter.SliderAdapter;
import ir.velroria.users.Model.CategoryModel;
import ir.velroria.users.Model.HomeModel;
import ir.velroria.users.Model.ProductModel;
import ir.velroria.users.Model.ResponseModel;
import ir.velroria.users.Model.SliderModel;
import ir.velroria.users.R;
import ir.velroria.users.Util.ApiClient;
import ir.velroria.users.Util.ApiService;
import ir.velroria.users.Util.Cache;
import ir.velroria.users.Util.DepthPageTransformer;
import ir.velroria.users.Util.Utils;
import ir.velroria.users.View.Activity.DetailActivity;
import ir.velroria.users.View.Activity.MainActivity;
import ir.velroria.users.View.Dialog.MyCustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements View.OnClickListener{
    ImageView ivTheme;
    /**
     * The slider, category and product lists, their adapters, the API service and the progress
     * dialog are static, so they are shared across instances of this class.
     */
    public static SliderAdapter sliderAdapter;
    public static List<SliderModel> sliderModels = new ArrayList<>();
    CardView cvSlider;
    public static CategoryAdapter categoryAdapter;
    public static List<CategoryModel> categoryModels = new ArrayList<>();
    RecyclerView rvCategory;
    public static ApiService apiService;
    public static MyCustomProgressDialog myCustomProgressDialog;
    public static ProductAdapter productAdapter;
    public static List<ProductModel> productModels = new ArrayList<>();
    RecyclerView rvProducts;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Category filter sent with every home-data request; touchOnCategory sets it from the selected
     * category.
     */
    String catId = "";
    /**
     * Bound to the main looper, so autoScroll runs on the UI thread where it may move the
     * ViewPager.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index of the slide shown; autoScroll steps it, and the page-change listeners overwrite it on
     * each selection, so a manual swipe becomes the next starting point.
     */
    private int currentPage = 0;
    /**
     * Direction of travel, flipped by autoScroll at either end; interval is the delay between
     * automatic changes in milliseconds.
     */
    private boolean forward = true;
    private long interval = 4000;
    private boolean isAutoScrolling = false;
    /**
     * Moves the slider one page per run and reposts itself, so it repeats until removed from the
     * handler. It bounces instead of wrapping: with three slides it goes 0, 1, 2; stepping to 3
     * equals the count, so it jumps to 1 and turns back, then shows 0; stepping to -1 sets it to 1
     * and turns forward, giving 0, 1, 2, 1, 0, 1, 2.
     */
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            // With no adapter or no slides it returns without reposting, so scrolling stays
            // stopped until startAutoScroll posts it again.
            if (sliderAdapter == null || sliderAdapter.getCount() == 0) return;
            if (forward) {
                currentPage++;
                if (currentPage == sliderAdapter.getCount()) {
                    currentPage = sliderAdapter.getCount() - 2;
                    forward = false;
                }
            } else {
                currentPage--;
                if (currentPage < 0) {
                    currentPage = 1;
                    forward = true;
                }
            }
            // The animated change also fires onPageSelected, which writes the same index back into
            // currentPage.
            viewPager.setCurrentItem(currentPage, true);
            handler.postDelayed(this, interval);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        init(view);
        return view;
    }

    private void init(View view){
        ivTheme = view.findViewById(R.id.ivTheme);
        cvSlider = view.findViewById(R.id.cvSlider);
        rvCategory = view.findViewById(R.id.rvCategory);
        rvProducts = view.findViewById(R.id.rvProducts);
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        getIntents();
    }

    private void getIntents(){
        setFirstSettings();
    }

    private void setFirstSettings(){
        // Records this tab in Cache and tells MainActivity to update its UI for it before anything
        // loads.
        Cache.setCurrentFragment(getContext(), "Home");
        MainActivity.changeUi("Home", getContext());
        // Created before any request, since getHomeData and getProductsOnly both send through it.
        apiService = ApiClient.getClient().create(ApiService.class);
        // Clears the shared lists so the adapters built next start empty.
        sliderModels.clear();
        categoryModels.clear();
        productModels.clear();
        setClicks();
    }

    private void setClicks(){
        ivTheme.setOnClickListener(this);
        runFunctions();
    }

    private void runFunctions(){
        Utils.responsiveWide(cvSlider);
        // Order matters: both adapters exist before createProductList ends by calling getHomeData,
        // whose reply notifies them.
        createSliderList();
        createCategoryList();
        createProductList();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivTheme) {
            MainActivity.eventListener.onEventDoing("ChangeTheme");
        }
    }

    private void createSliderList(){
        // Gives any tabs already in the layout a custom dot view, then marks the first as active.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tab_indicator);
            }
        }
        updateTabIndicator(0);
        // Keeps the dots and currentPage in step with the page the user lands on.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int position) {
                updateTabIndicator(position);
                currentPage = position;
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void createCategoryList(){
        categoryAdapter = new CategoryAdapter(categoryModels, getContext(), new CategoryAdapter.OnItemClick() {
            @Override
            public void onItemClick(String id) {
                touchOnCategory(id);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvCategory.setLayoutManager(linearLayoutManager);
        rvCategory.setAdapter(categoryAdapter);
    }

    /**
     * Toggles the tapped category and unselects every other one, so at most one is selected;
     * selection is stored as the strings true and false. catId then becomes the first selected id,
     * or empty when none is: tapping B while A is selected gives catId B, tapping B again clears
     * it. With an empty category list neither loop runs and catId keeps its previous value.
     */
    private void touchOnCategory(String newTouchedCategoryId){
        for (int i = 0; i < categoryModels.size(); i++) {
                if (categoryModels.get(i).getId().equals(newTouchedCategoryId)) {
                    if (categoryModels.get(i).getSelected().equals("true")) {
                        categoryModels.get(i).setSelected("false");
                    } else {
                        categoryModels.get(i).setSelected("true");
                    }
                } else {
                    categoryModels.get(i).setSelected("false");
                }
            }
        categoryAdapter.notifyDataSetChanged();
        for (int i = 0; i < categoryModels.size(); i++){
            if (categoryModels.get(i).getSelected().equals("true")){
                catId = categoryModels.get(i).getId();
                break;
            } else {
                catId = "";
            }
        }
        // Reloads only the products, filtered by the new catId.
        getProductsOnly();
    }

    private void createProductList(){
        productAdapter = new ProductAdapter(productModels, getContext(), new ProductAdapter.OnItemClick() {
            @Override
            public void onItemClick(String id, String title, String price, String des, String image, String gallery1, String gallery2, String gallery3, String gallery4) {
                Intent intent = new Intent(getContext(), DetailActivity.class);
                intent.putExtra("Id", id);
                intent.putExtra("Title", title);
                intent.putExtra("Price", price);
                intent.putExtra("Des", des);
                intent.putExtra("Image", image);
                intent.putExtra("Gallery1", gallery1);
                intent.putExtra("Gallery2", gallery2);
                intent.putExtra("Gallery3", gallery3);
                intent.putExtra("Gallery4", gallery4);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvProducts.setLayoutManager(linearLayoutManager);
        rvProducts.setAdapter(productAdapter);
        getHomeData();
    }

    private void getHomeData() {
        // Replaces the shared dialog field; the callbacks close the local copy taken below.
        myCustomProgressDialog = new MyCustomProgressDialog(getContext());
        myCustomProgressDialog.show();
        myCustomProgressDialog.setCanceledOnTouchOutside(false);
        myCustomProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Each reply closes the dialog its own request opened, even if another request has since
        // replaced the shared field.
        final MyCustomProgressDialog dialog = myCustomProgressDialog;

        // Emptied before the request; the adapters are notified again only when a success reply
        // refills the lists.
        sliderModels.clear();
        categoryModels.clear();
        productModels.clear();

        // Sends the cached token with a Bearer prefix together with the current catId.
        apiService.getHomeData("Bearer " + Cache.getToken(getContext()), catId).enqueue(new Callback<ResponseModel<HomeModel>>() {
            @Override
            public void onResponse(Call<ResponseModel<HomeModel>> call, Response<ResponseModel<HomeModel>> response) {
                // A tab already left has no context for a toast, so its reply is dropped.
                if (!isAdded()) return;
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    ResponseModel<HomeModel> body = response.body();
                    // Any message other than success toasts the server's show text instead.
                    if (body.getMessage().equals("success")) {
                        HomeModel data = body.getResult();
                        List<SliderModel> sliders = data.getSlider();
                        List<CategoryModel> categories = data.getCategories();
                        List<ProductModel> products = data.getProducts();

                        //Slider
                        sliderModels.addAll(sliders);
                        // A new SliderAdapter is built for every successful reply, and the
                        // indicators and auto-scroll below are set up against it.
                        sliderAdapter = new SliderAdapter(getContext(), sliderModels);
                        viewPager.setAdapter(sliderAdapter);
                        // The true argument asks ViewPager to draw pages in reverse order while
                        // the transformer runs.
                        viewPager.setPageTransformer(true, new DepthPageTransformer());
                        // Rebuilds the dots to one per slide before auto-scroll starts, so
                        // updateTabIndicator works on the new count.
                        setupSliderIndicators();
                        // startAutoScroll cancels any pending run first, so a later reply does not
                        // start a second scroll loop.
                        startAutoScroll();

                        //Categories
                        categoryModels.addAll(categories);
                        categoryAdapter.notifyDataSetChanged();

                        //Products
                        productModels.addAll(products);
                        productAdapter.notifyDataSetChanged();

                        //Clear Selected Category for first time
                        for (int i = 0; i < categoryModels.size(); i++){
                            // Every category starts unselected, so the first tap in
                            // touchOnCategory selects it.
                            categoryModels.get(i).setSelected("false");
                        }
                    } else {
                        Toast.makeText(getContext(), body.getShow(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An HTTP error or a missing body gives a fixed error toast.
                    Toast.makeText(getContext(), "خطا در پاسخ سرور", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<HomeModel>> call, Throwable t) {
                if (!isAdded()) return;
                dialog.dismiss();
                // String.valueOf logs the text null instead of throwing when the exception has no
                // message.
                Log.e("Failure", String.valueOf(t.getMessage()));
                Toast.makeText(getContext(), "ارتباط با سرور برقرار نشد", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getProductsOnly(){
        myCustomProgressDialog = new MyCustomProgressDialog(getContext());
        myCustomProgressDialog.show();
        myCustomProgressDialog.setCanceledOnTouchOutside(false);
        myCustomProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Each reply closes the dialog its own request opened, even if another request has since
        // replaced the shared field.
        final MyCustomProgressDialog dialog = myCustomProgressDialog;

        // The product list is emptied before the request and cleared again when the reply arrives.
        productModels.clear();

        apiService.getHomeData("Bearer " + Cache.getToken(getContext()), catId).enqueue(new Callback<ResponseModel<HomeModel>>() {
            @Override
            public void onResponse(Call<ResponseModel<HomeModel>> call, Response<ResponseModel<HomeModel>> response) {
                // A tab already left has no context for a toast, so its reply is dropped.
                if (!isAdded()) return;
                dialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    ResponseModel<HomeModel> body = response.body();
                    if (body.getMessage().equals("success")) {
                        HomeModel data = body.getResult();
                        // Slider and category data in this response are ignored.
                        List<ProductModel> products = data.getProducts();

                        //Products
                        // Cleared again so overlapping category requests replace the list instead
                        // of appending to each other.
                        productModels.clear();
                        productModels.addAll(products);
                        productAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getContext(), body.getShow(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "خطا در پاسخ سرور", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<HomeModel>> call, Throwable t) {
                if (!isAdded()) return;
                dialog.dismiss();
                Log.e("Failure", String.valueOf(t.getMessage()));
                Toast.makeText(getContext(), "ارتباط با سرور برقرار نشد", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Removes all tabs, adds one dot tab per slide, marks the first as active and registers a
     * page-change listener that keeps the dots and currentPage in step with the pager.
     */
    private void setupSliderIndicators() {
        tabLayout.removeAllTabs();
        for (int i = 0; i < sliderAdapter.getCount(); i++) {
            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setCustomView(R.layout.tab_indicator);
            tabLayout.addTab(newTab);
        }
        updateTabIndicator(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int position) {
                updateTabIndicator(position);
                currentPage = position;
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Paints the dot at selectedPosition active and every other dot inactive, skipping tabs
     * without a custom view; a position beyond the tab count leaves all dots inactive.
     */
    private void updateTabIndicator(int selectedPosition) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View tabView = tabLayout.getTabAt(i).getCustomView();
            if (tabView != null) {
                ImageView indicator = tabView.findViewById(R.id.tabIndicatorImage);
                if (i == selectedPosition) {
                    indicator.setBackgroundResource(R.drawable.indicator_active);
                } else {
                    indicator.setBackgroundResource(R.drawable.indicator_inactive);
                }
            }
        }
    }

    private void startAutoScroll() {
        // Removing first keeps at most one pending autoScroll, whether this is called from
        // onResume or from a data reply.
        handler.removeCallbacks(autoScroll);
        if (!isAutoScrolling) {
            isAutoScrolling = true;
        }
        // The first page change comes one interval after the call, not at once.
        handler.postDelayed(autoScroll, interval);
    }

    /**
     * Stops scrolling; autoScroll runs again only once something posts it.
     */
    private void pauseAutoScroll() {
        handler.removeCallbacks(autoScroll);
        isAutoScrolling = false;
    }

    /**
     * Reposts autoScroll after a full interval without changing isAutoScrolling.
     */
    private void resumeAutoScroll() {
        handler.removeCallbacks(autoScroll);
        handler.postDelayed(autoScroll, interval);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts scrolling after a pause; if no slides are loaded yet, autoScroll returns
        // without reposting.
        startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseAutoScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message on this handler, so no autoScroll run
        // fires after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
