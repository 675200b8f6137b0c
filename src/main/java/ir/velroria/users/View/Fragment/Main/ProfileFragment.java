/*
 * Shows the profile screen, with a greeting built from the cached user name and rows that open the
 * about, support and FAQ screens, trigger a theme change, or log out. Setup runs as a chain:
 * onCreateView calls init, which calls getIntents, then setFirstSettings, then setClicks, then
 * runFunctions. The fragment itself is the single click listener and dispatches in onClick by view
 * id. Logging out asks for confirmation, clears a cached value and restarts the app at the splash
 * screen.
 */
package ir.velroria.users.View.Fragment.Main;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ir.velroria.users.R;
import ir.velroria.users.Util.AlertListener;
import ir.velroria.users.Util.ApiClient;
import ir.velroria.users.Util.ApiService;
import ir.velroria.users.Util.Cache;
import ir.velroria.users.View.Activity.AboutActivity;
import ir.velroria.users.View.Activity.FaqActivity;
import ir.velroria.users.View.Activity.MainActivity;
import ir.velroria.users.View.Activity.SplashActivity;
import ir.velroria.users.View.Activity.SupportActivity;
import ir.velroria.users.View.Dialog.MyAlertDialog;
import ir.velroria.users.View.Dialog.MyCustomProgressDialog;

public class ProfileFragment extends Fragment implements View.OnClickListener {

    MyCustomProgressDialog myCustomProgressDialog;
    ApiService apiService;

    RelativeLayout rlEdit,rlAbout,rlSupport,rlFaq,rlQuit;
    ImageView ivTheme;
    TextView tvHello;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.fragment_profile, container, false);
        init(view);
        return view;
    }

    /**
     * Every view lookup must finish before getIntents starts the setup chain, since
     * setFirstSettings writes to tvHello and setClicks uses all the fields.
     */
    private void init(View view){
        tvHello=view.findViewById(R.id.tvHello);
        rlEdit=view.findViewById(R.id.rlEdit);
        rlAbout=view.findViewById(R.id.rlAbout);
        rlSupport=view.findViewById(R.id.rlSupport);
        rlFaq=view.findViewById(R.id.rlFaq);
        rlQuit=view.findViewById(R.id.rlQuit);
        ivTheme=view.findViewById(R.id.ivTheme);
        getIntents();
    }
    private void getIntents(){
        setFirstSettings();
    }
    private void setFirstSettings(){
        // Records this fragment as the current one in Cache and has MainActivity update its shared
        // UI for the "Profile" tab.
        Cache.setCurrentFragment(getContext(),"Profile");
        MainActivity.changeUi("Profile",getContext());
        apiService = ApiClient.getClient().create(ApiService.class);
        // The cached user name is wrapped in the greeting text with a space on each side.
        String s= " سلام "+Cache.getUserName(getContext())+" ! ";
        tvHello.setText(s);
        setClicks();
    }
    private void setClicks(){
        // All six views share this fragment as listener, so a newly added clickable view also
        // needs a branch in onClick.
        ivTheme.setOnClickListener(this);
        rlEdit.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlSupport.setOnClickListener(this);
        rlFaq.setOnClickListener(this);
        rlQuit.setOnClickListener(this);
        runFunctions();

    }
    private void runFunctions(){

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlEdit) {
        } else if (id == R.id.rlAbout) {
            startActivity(new Intent(getContext(), AboutActivity.class));
        } else if (id == R.id.rlSupport) {
            startActivity(new Intent(getContext(),SupportActivity.class));
        } else if (id == R.id.rlFaq) {
            startActivity(new Intent(getContext(),FaqActivity.class));
        } else if (id == R.id.ivTheme) {
            // Theme changes go through the static listener on MainActivity, which must be set
            // before this icon is tapped.
            MainActivity.eventListener.onEventDoing("ChangeTheme");
        } else if (id == R.id.rlQuit) {
            manageQuit();
        }
    }

    private void manageQuit(){
        // The message is shown with a yes label and a no label; only the yes callback does
        // anything.
        final MyAlertDialog myAlertDialog=new MyAlertDialog(getContext(),"مطمئنی میخوای از حسابت خارج بشی؟","بله","خیر");
        myAlertDialog.setAlertListener(new AlertListener() {
            @Override
            public void onYesClicked() {
                // Clears the cached check time before the app restarts at SplashActivity.
                Cache.setCheckTime(getContext(),"");
                Intent intent=new Intent(getContext(), SplashActivity.class);
                startActivity(intent);
                // finishAffinity closes every activity in the task, so Back cannot return to the
                // logged-in screens.
                getActivity().finishAffinity();
            }

            @Override
            public void onNoClicked() {

            }
        });
        // Touching outside cannot dismiss the dialog, so the user must pick an answer; the
        // transparent window lets the dialog layout's own background show.
        myAlertDialog.setCanceledOnTouchOutside(false);
        myAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myAlertDialog.show();
    }
}
