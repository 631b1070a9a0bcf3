/*
 * Dialog for picking an e-mail domain. The domain list comes from a string array resource. A list
 * item or the "other" view both go through elegir, which closes the dialog and then passes the
 * choice to the listener.
 */
package com.ktx.widgets.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ktx.widgets.R;

/**
 * Dialog that offers the usual e-mail domains ("@gmail.com", ...). Picking one gives it to the
 * listener; "Otro" gives an empty string. Either closes the dialog.
 */
public class DialogMainSelector extends Dialog {

    public interface MailSelectorListener {
        void onMainSelected(String mainSelected);
    }

    private MailSelectorListener listener;

    public DialogMainSelector(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ktx_dialog_correo);
        final String[] dominios = context.getResources().getStringArray(R.array.ktx_dominios_correo);
        ListView lista = findViewById(R.id.ktx_correo_dominios);
        lista.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, dominios));
        // position indexes the same array the adapter shows, so the string passed on is the one
        // tapped.
        lista.setOnItemClickListener((parent, view, position, id) -> elegir(dominios[position]));
        findViewById(R.id.ktx_correo_otro).setOnClickListener(v -> elegir(""));
    }

    private void elegir(String dominio) {
        // The dialog closes even when no listener is set; with no listener the choice is simply
        // dropped.
        dismiss();
        if (listener != null) listener.onMainSelected(dominio);
    }

    public void setMailSelectorListener(MailSelectorListener listener) {
        this.listener = listener;
    }
}
