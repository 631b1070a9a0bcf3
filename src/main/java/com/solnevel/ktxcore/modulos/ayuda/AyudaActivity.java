/*
 * A screen that lists help categories. onCreate finds the ListView and asks CategoryRequest for
 * the categories of the configured app id. When the list arrives, an AdapterAyuda is attached, and
 * a subcategory tap opens DetalleAyudaActivity with that subcategory's idAc. An error or exception
 * shows a toast and closes the screen. toggleDetails and rotate repeat the adapter's expand logic
 * but look up views through the whole activity.
 */
package com.solnevel.ktxcore.modulos.ayuda;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ModelAnswerConsult;
import com.solnevel.ktxcore.data.models.ModelCalifique;
import com.solnevel.ktxcore.data.models.ModelCategory;
import com.solnevel.ktxcore.data.models.ModelSubCategory;
import com.solnevel.ktxcore.data.peticiones.CategoryRequest;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.sdk.KtaxiSdk;
import com.solnevel.ktxcore.util.ExpandAndCollapseViewUtil;

import java.util.List;

public class AyudaActivity extends BaseActivity {
    private ListView list;
    private AdapterAyuda adapterAyuda;
    private ViewGroup linearLayoutDetails;
    private static final int DURATION = 250;
    private ImageView imageViewExpand;
    private RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayuda);
        list = findViewById(R.id.list);
        // The request is issued only after list is assigned, because onLista sets the adapter on
        // it.
        listCategories();
    }
    /**
     * findViewById on the activity returns the first matching view in the hierarchy, so when
     * several category rows exist this toggles the first one found.
     */
    public void toggleDetails(View view) {
        final TextView textView = findViewById(R.id.txtOption);
        linearLayoutDetails = findViewById(R.id.linearLayoutDetails);
        imageViewExpand = findViewById(R.id.imageViewExpand);
        recyclerView = findViewById(R.id.card_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // GONE means collapsed: expand, show the "more" icon, rotate -180 and read "Opciones".
        // Otherwise the steps are reversed.
        if (linearLayoutDetails.getVisibility() == View.GONE) {
            ExpandAndCollapseViewUtil.expand(linearLayoutDetails, DURATION);
            imageViewExpand.setImageResource(R.mipmap.more);
            rotate(-180.0F);
            textView.setText("Opciones");
        } else {
            ExpandAndCollapseViewUtil.collapse(linearLayoutDetails, DURATION);
            imageViewExpand.setImageResource(R.mipmap.less);
            rotate(180.0F);
            textView.setText("Ver más");
        }
    }
    /**
     * imageViewExpand is set only in toggleDetails, so that must run before rotate.
     */
    private void rotate(float angle) {
        Animation animation = new RotateAnimation(0.0F, angle, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setFillAfter(true);
        animation.setDuration(DURATION);
        imageViewExpand.startAnimation(animation);
    }
    public void listCategories (){
        CategoryRequest categoryRequest= new CategoryRequest(getApplicationContext());
        categoryRequest.listCategory(KtaxiSdk.getConfiguration().getIdAplicativo(), new CategoryRequest.ReservaListener() {
            // This listing uses only onLista, onError and onException, so onResponse and
            // onInfoConsult do nothing here.
            @Override
            public void onResponse(ModelCalifique modelCalifique) {

            }

            @Override
            public void onError(String msg) {
                // On a failed load the message is shown and the screen closes instead of staying
                // empty.
                showToast(msg);
                finish();
            }

            @Override
            public void onInfoConsult(ModelAnswerConsult modelAnswerConsult) {

            }

            @Override
            public void onLista(List<ModelCategory> modelAnswerConsult) {
                // Each onLista call replaces the ListView's adapter with a new one built from the
                // received list.
                adapterAyuda =new AdapterAyuda(AyudaActivity.this,modelAnswerConsult,new AdapterAyuda.OnItemClicklistener() {
                    @Override
                    public void onClic(ModelSubCategory modelSubCategory) {
                        Intent intent=new Intent(AyudaActivity.this,DetalleAyudaActivity.class);
                        // The subcategory id travels to the detail screen under the extra key
                        // "idAc".
                        intent.putExtra("idAc",modelSubCategory.getIdAc());
                        startActivity(intent);
                    }
                });
                list.setAdapter(adapterAyuda);
            }

            @Override
            public void onException() {
                // An exception during the request is reported as "No hay datos", and the screen
                // closes.
                showToast("No hay datos");
                finish();
            }
        });
    }
}
