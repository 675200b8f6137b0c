/*
 * A plain Dialog that inflates dialog_my_custom_progress in onCreate. Its setup chain, init
 * through runFunctions, looks up no views and registers no listeners. The empty switch in onClick
 * means a click on any view does nothing.
 */
package ir.velroria.users.View.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import ir.velroria.users.R;

public class MyCustomProgressDialog extends Dialog implements View.OnClickListener{
    Context context;

    /**
     * The given context is passed to Dialog and also kept in a field.
     */
    public MyCustomProgressDialog(Context context){
        super(context);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set in onCreate, so its content appears only once show() has been called.
        setContentView(R.layout.dialog_my_custom_progress);
        init();
    }
    private void init(){
        getIntents();
    }
    private void getIntents(){
        setFirstSettings();
    }
    private void setFirstSettings(){
        setClicks();
    }
    private void setClicks(){
        runFunctions();
    }
    private void runFunctions(){
    }
    @Override
    public void onClick(View view){
        switch (view.getId()){
        }
    }
}
