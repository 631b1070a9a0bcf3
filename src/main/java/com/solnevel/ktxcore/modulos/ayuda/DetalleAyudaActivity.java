/*
 * Shows one help answer and lets the signed-in user rate it with a happy face or a bad face.
 * onCreate reads the answer id from the intent extras and calls listInfoConsult. That method's
 * callback fills in the title and text and restores any earlier rating. The rating field is shared
 * by the load callback, the click handler and the send callback. A click acts only while rating is
 * 0 and sets it before sendCalifique runs, and the send callbacks put it back to 0 on any failure
 * so the user can try again.
 */
package com.solnevel.ktxcore.modulos.ayuda;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.DatosCliente;
import com.solnevel.ktxcore.data.models.ModelAnswerConsult;
import com.solnevel.ktxcore.data.models.ModelCalifique;
import com.solnevel.ktxcore.data.models.ModelCategory;
import com.solnevel.ktxcore.data.peticiones.CategoryRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.util.SesionManager;

import java.util.List;

public class DetalleAyudaActivity extends BaseActivity {

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDescConsult)
    TextView txtDescConsult;
    @BindView(R.id.btnFaceHappy)
    ImageButton btnFaceHappy;
    @BindView(R.id.btnFaceBad)
    ImageButton btnFaceBad;


    /**
     * Answer id taken from the intent; it is also sent with every rating from onClick.
     */
    private int idAc = 0;
    /**
     * 0 means not rated yet and clicks are accepted; 2 is the happy face and 3 the bad face, the
     * same codes read from getE and sent through sendCalifique.
     */
    private int rating = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desc_sub_category);
        ButterKnife.bind(this);
        Bundle i = getIntent().getExtras();
        // Falls back to answer id 1 when the extra is absent; getExtras itself must not return
        // null here.
        idAc = i.getInt("idAc", 1);
        listInfoConsult(idAc);
    }

    /**
     * Fetches the answer for the session user's id and idcon; only onInfoConsult, onError and
     * onException do any work, while the other listener methods are left empty.
     */
    public void listInfoConsult(int idcon) {
        DatosCliente.Usuario usuario = new SesionManager(getApplicationContext()).getUser();
        CategoryRequest ch = new CategoryRequest(getApplicationContext());
        ch.infoConsult(usuario.getId(), idcon, new CategoryRequest.ReservaListener() {
            @Override
            public void onResponse(ModelCalifique modelCalifique) {
            }

            @Override
            public void onError(String error) {
                Toast.makeText(DetalleAyudaActivity.this.getApplicationContext(), error, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onException() {
                Toast.makeText(DetalleAyudaActivity.this.getApplicationContext(), "No hay datos", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLista(List<ModelCategory> list) {

            }


            @Override
            public void onInfoConsult(ModelAnswerConsult consult) {

                // A getEn of 1 marks success; any other value shows the server message getM
                // instead of filling the views.
                if (consult.getEn() == 1) {
                    txtTitle.setText(String.valueOf(consult.getA().getT()));
                    txtDescConsult.setText(String.valueOf(consult.getA().getA()));
                    // Restores an earlier rating. For example, getE 2 highlights the happy face
                    // and sets rating to 2, so onClick then ignores both buttons. Any value other
                    // than 2 or 3 shows both plain faces and reopens rating with 0.
                    if (consult.getA().getE() == 2) {
                        btnFaceHappy.setImageDrawable(getResources().getDrawable(R.drawable.facehappy2));
                        rating = 2;
                    } else if (consult.getA().getE() == 3) {
                        btnFaceBad.setImageDrawable(getResources().getDrawable(R.drawable.facebad2));
                        rating = 3;
                    } else {
                        btnFaceHappy.setImageDrawable(getResources().getDrawable(R.drawable.facehappy));
                        btnFaceBad.setImageDrawable(getResources().getDrawable(R.drawable.facebad));
                        rating = 0;
                    }

                } else {
                    Toast.makeText(DetalleAyudaActivity.this, consult.getM(), Toast.LENGTH_SHORT). show();
                }
            }
        });
    }

    /**
     * Sends the chosen rating. On success, rating stays nonzero, so the choice is final for this
     * screen. A reply whose getEn is not 1, onError or onException restores both plain faces and
     * sets rating back to 0.
     */
    public void sendCalifique(int id, int idconsult, int rating){
        CategoryRequest ch = new CategoryRequest(getApplicationContext());
        ch.califiqueAnswer(id, idconsult, rating, new CategoryRequest.ReservaListener() {
            @Override
            public void onResponse(ModelCalifique modelCalifique) {
                if (modelCalifique.getEn() == 1) {
                    Toast.makeText(DetalleAyudaActivity.this.getApplicationContext(), modelCalifique.getM(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(DetalleAyudaActivity.this.getApplicationContext(), modelCalifique.getM(), Toast.LENGTH_LONG).show();
                    btnFaceHappy.setImageDrawable(getResources().getDrawable(R.drawable.facehappy));
                    btnFaceBad.setImageDrawable(getResources().getDrawable(R.drawable.facebad));
                    // Qualified with the activity because the parameter named rating shadows the
                    // field inside this method.
                    DetalleAyudaActivity.this.rating = 0;
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(DetalleAyudaActivity.this.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                btnFaceHappy.setImageDrawable(getResources().getDrawable(R.drawable.facehappy));
                btnFaceBad.setImageDrawable(getResources().getDrawable(R.drawable.facebad));
                DetalleAyudaActivity.this.rating = 0;
            }

            @Override
            public void onException() {
                Toast.makeText(DetalleAyudaActivity.this.getApplicationContext(), "ERROR", Toast.LENGTH_LONG).show();
                btnFaceHappy.setImageDrawable(getResources().getDrawable(R.drawable.facehappy));
                btnFaceBad.setImageDrawable(getResources().getDrawable(R.drawable.facebad));
                DetalleAyudaActivity.this.rating = 0;
            }

            @Override
            public void onLista(List<ModelCategory> list) {

            }


            @Override
            public void onInfoConsult(ModelAnswerConsult consult) {

            }
        });
    }

    @OnClick({R.id.btnFaceHappy, R.id.btnFaceBad})
    public void onClick(View view) {
        int id = view.getId();
        // The user is read from the session on every click; its id goes to sendCalifique together
        // with idAc.
        DatosCliente.Usuario usuario = new SesionManager(getApplicationContext()).getUser();

        // The face is highlighted and rating set before the request is sent. Any later click is
        // ignored unless a callback resets rating to 0.
        if (id == R.id.btnFaceHappy) {
            if (rating == 0) {
                btnFaceHappy.setImageDrawable(getResources().getDrawable(R.drawable.facehappy2));
                rating = 2;
                sendCalifique(usuario.getId(), idAc, rating);
            }
        } else if (id == R.id.btnFaceBad) {
            if (rating == 0) {
                btnFaceBad.setImageDrawable(getResources().getDrawable(R.drawable.facebad2));
                rating = 3;
                sendCalifique(usuario.getId(), idAc, rating);
            }
        }
    }
}
