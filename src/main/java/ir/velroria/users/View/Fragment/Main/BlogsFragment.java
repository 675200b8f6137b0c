/*
 * Shows a vertical list of blog posts fetched from the server and opens a tapped post in
 * BlogsActivity. Creating the view starts a fixed chain of private calls, each ending by calling
 * the next: view lookup, setup of the cache, main UI and API client, the theme click, the adapter,
 * and finally the network request. The post list and its adapter are static, so one list is shared
 * across instances; it is cleared at setup before the adapter is bound to it. The request's
 * callback fills that list, shows the empty label or shows a toast, and closes the progress dialog
 * while the fragment is still attached.
 */
package ir.velroria.users.View.Fragment.Main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.velroria.users.Adapter.BlogsAdapter;
import ir.velroria.users.Model.BlogsModel;
import ir.velroria.users.Model.ResponseModel;
import ir.velroria.users.R;
import ir.velroria.users.Util.ApiClient;
import ir.velroria.users.Util.ApiService;
import ir.velroria.users.Util.Cache;
import ir.velroria.users.View.Activity.BlogsActivity;
import ir.velroria.users.View.Activity.MainActivity;
import ir.velroria.users.View.Dialog.MyCustomProgressDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogsFragment extends Fragment implements View.OnClickListener{
    /**
     * Static, so this adapter and the list below are shared across all instances; the reply in
     * loadBlogs refreshes the list through this field.
     */
    public static BlogsAdapter blogsAdapter;
    public static List<BlogsModel> blogsModels = new ArrayList<>();
    ApiService apiService;
    ImageView ivTheme;
    RecyclerView rvBlogs;
    TextView tvEmpty;
    MyCustomProgressDialog myCustomProgressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_blogs, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        ivTheme = view.findViewById(R.id.ivTheme);
        rvBlogs = view.findViewById(R.id.rvBlogs);
        tvEmpty = view.findViewById(R.id.tvEmpty);
        getIntents();
    }

    private void getIntents() {
        setFirstSettings();
    }

    private void setFirstSettings() {
        // Records this tab in Cache and tells MainActivity to update its UI for it before anything
        // loads.
        Cache.setCurrentFragment(getContext(), "Blog");
        MainActivity.changeUi("Blog", getContext());
        // Must run before loadBlogs, which sends its request through this service.
        apiService = ApiClient.getClient().create(ApiService.class);
        // Empties the shared list left from an earlier visit, so the new adapter starts empty
        // until the reply arrives.
        blogsModels.clear();
        tvEmpty.setVisibility(View.GONE);
        setClicks();
    }

    private void setClicks() {
        ivTheme.setOnClickListener(this);
        runFunctions();
    }

    private void runFunctions() {
        createBlogsList();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivTheme) {
            // The theme icon only forwards a ChangeTheme event; MainActivity's listener does the
            // work.
            MainActivity.eventListener.onEventDoing("ChangeTheme");
        }
    }

    private void createBlogsList() {
        blogsAdapter = new BlogsAdapter(blogsModels, getContext(), new BlogsAdapter.OnItemClick() {
            @Override
            public void onItemClick(String id, String title, String summary, String content) {
                Intent intent = new Intent(getContext(), BlogsActivity.class);
                intent.putExtra("Title", title);
                intent.putExtra("content", content);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvBlogs.setLayoutManager(linearLayoutManager);
        rvBlogs.setAdapter(blogsAdapter);
        loadBlogs();
    }

    private void loadBlogs() {
        myCustomProgressDialog = new MyCustomProgressDialog(getContext());
        // The dialog is shown first, then made non-cancelable by outside touches and given a
        // transparent window background.
        myCustomProgressDialog.show();
        myCustomProgressDialog.setCanceledOnTouchOutside(false);
        myCustomProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Sends the cached token with a Bearer prefix; the list, label and dialog are only touched
        // in the callbacks.
        apiService.getBlogs("Bearer " + Cache.getToken(getContext())).enqueue(new Callback<ResponseModel<List<BlogsModel>>>() {
            @Override
            public void onResponse(Call<ResponseModel<List<BlogsModel>>> call, Response<ResponseModel<List<BlogsModel>>> response) {
                // A tab already left has no context for a toast, so its reply is dropped.
                if (!isAdded()) return;
                myCustomProgressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    ResponseModel<List<BlogsModel>> res = response.body();
                    // The message picks one of three outcomes: success replaces the list with the
                    // result and hides the empty label; empty shows the label and leaves the list
                    // as cleared at setup; any other message hides the label and toasts the
                    // server's show text. Calling equals on the literal keeps a null message from
                    // throwing.
                    if ("success".equals(res.getMessage())) {
                        blogsModels.clear();
                        blogsModels.addAll(res.getResult());
                        blogsAdapter.notifyDataSetChanged();
                        tvEmpty.setVisibility(View.GONE);
                    } else if ("empty".equals(res.getMessage())) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        tvEmpty.setVisibility(View.GONE);
                        Toast.makeText(getContext(), res.getShow(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // An HTTP error or a missing body hides the empty label and shows a fixed
                    // error toast.
                    tvEmpty.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "خطا در پاسخ سرور", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseModel<List<BlogsModel>>> call, Throwable t) {
                if (!isAdded()) return;
                myCustomProgressDialog.dismiss();
                // String.valueOf logs the text null instead of throwing when the exception has no
                // message.
                Log.e("Failure", String.valueOf(t.getMessage()));
                Toast.makeText(getContext(), "ارتباط با سرور برقرار نشد", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
