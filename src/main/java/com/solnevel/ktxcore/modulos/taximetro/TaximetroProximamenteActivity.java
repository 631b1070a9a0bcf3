/*
 * Displays the activity_taximetro_proximamente layout when created and defines no other behavior
 * or state of its own.
 */
package com.solnevel.ktxcore.modulos.taximetro;

import android.os.Bundle;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.modulos.base.BaseActivity;

public class TaximetroProximamenteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taximetro_proximamente);
    }
}
