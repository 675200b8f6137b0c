/*
 * Custom dialog showing a message and two button labels passed to the constructor. The strings are
 * kept in fields and applied to the views in onCreate, once dialog_alert has been inflated.
 * Tapping either label calls the matching AlertListener method, if a listener is set, and then
 * dismisses the dialog.
 */
package ir.velroria.users.View.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import ir.velroria.users.R;
import ir.velroria.users.Util.AlertListener;

public class MyAlertDialog extends Dialog implements View.OnClickListener {

    Context context;
    TextView tvMessage, tvYes, tvNo;
    private AlertListener listener;
    String message, yes, no;

    /**
     * May be called any time before a tap. With no listener, a tap only dismisses.
     */
    public void setAlertListener(AlertListener listener) {
        this.listener = listener;
    }
    /**
     * Stores the texts only; views do not exist until onCreate inflates the layout.
     */
    public MyAlertDialog(Context context, String message, String yes, String no) {
        super(context);
        this.context = context;
        this.message = message;
        this.yes = yes;
        this.no = no;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);

        init();
    }
    private void init(){
        tvMessage = findViewById(R.id.tvMessage);
        tvYes = findViewById(R.id.tvYes);
        tvNo = findViewById(R.id.tvNo);

        getIntents();
    }

    private void getIntents() {
        setFirstSettings();
    }

    /**
     * Runs after setContentView, which is why the stored strings can be applied to the views here.
     */
    private void setFirstSettings() {
        tvMessage.setText(message);
        tvYes.setText(yes);
        tvNo.setText(no);

        setClicks();
    }

    private void setClicks() {

        tvYes.setOnClickListener(this);
        tvNo.setOnClickListener(this);

        runFunctions();
    }

    private void runFunctions() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.tvYes) {

            // The listener runs before dismiss, so a callback that finishes the activity does so
            // while the dialog is still showing.
            if (listener != null) {
                listener.onYesClicked();
            }
            dismiss();

        } else if (id == R.id.tvNo) {
            if (listener != null) {
                listener.onNoClicked();
            }
            dismiss();
        }
    }
}
