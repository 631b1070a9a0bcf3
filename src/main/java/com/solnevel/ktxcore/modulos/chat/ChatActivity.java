/*
 * Shows a chat screen bound to BaseSolicitudService. Once connected, it registers itself as the
 * service's ChatListener and asks for the history, which comes back through retomarMensajes.
 * activarAudio switches whether the voice button replaces the text send button. Outgoing text,
 * typed or from the canned-phrase buttons, goes to the service and is added to the local list at
 * once. A voice note starts with a long press on the audio button (permission check, MediaRecorder
 * and a timer thread) and ends on ACTION_UP, which stops both and sends the file from a background
 * thread; the shared flag finalizarGrabacion ends the timer loop.
 */
package com.solnevel.ktxcore.modulos.chat;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.solnevel.ktxcore.R;
import com.solnevel.ktxcore.data.models.ChatMessage;
import com.solnevel.ktxcore.modulos.base.BaseActivity;
import com.solnevel.ktxcore.modulos.servicios.service.BaseSolicitudService;
import com.solnevel.ktxcore.sdk.interfaces.ChatListener;
import com.solnevel.ktxcore.sdk.util.UtilStream;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ChatActivity extends BaseActivity implements ChatListener {

    private ChatAdapter adapter;
    /**
     * Set true in onResume and false in onPause; this is what isActive() reports to the service.
     */
    private boolean isActive;
    /**
     * Null until onServiceConnected runs; onResume and enviarMensaje skip the service while it is
     * null.
     */
    private BaseSolicitudService servicioKtaxiService;
    /**
     * Last state pushed by activarAudio; decides which send button shows while the text box is
     * empty.
     */
    private boolean isAudio;
    /**
     * The recording in progress, or null. The release handler and onDestroy take it and clear the
     * field so each recorder is stopped by one owner.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Bare file name of the current recording, handed to enviarAudio; the file itself is written
     * under getFilesDir().
     */
    private String nombreArchivo;
    /**
     * Loop condition of the timer thread. Cleared by iniciarCronometroGrabacion and set on finger
     * release, on recorder failure and in onDestroy.
     */
    private boolean finalizarGrabacion;
    /**
     * Seconds shown by the timer, starting at 1 and incremented once per tick on the UI thread.
     */
    private int tiempoGrabacion;
    @BindView(R.id.listaMensajes)
    ListView listaMensajes;
    @BindView(R.id.txtMensaje)
    EditText txtMensaje;
    @BindView(R.id.ibtn_enviar_audio)
    ImageButton ibtnEnviarAudio;
    @BindView(R.id.ibtn_enviar_mensaje)
    ImageButton ibtnEnviarMensaje;
    @BindView(R.id.llTiempoGrabacion)
    LinearLayout llTiempoGrabacion;
    @BindView(R.id.tvTiempoGrabacion)
    TextView tvTiempoGrabacion;
    @BindView(R.id.ivMicrofono)
    ImageView ivMicrofono;

    /**
     * When the service connects, this activity is first registered as the chat client and then the
     * service is asked to replay the history.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder binder) {
            BaseSolicitudService.LocalBinder mLocalBinder = (BaseSolicitudService.LocalBinder) binder;
            servicioKtaxiService = mLocalBinder.getServicio();
            servicioKtaxiService.registerClientChat(ChatActivity.this);
            servicioKtaxiService.retomarMensajes();
        }

        public void onServiceDisconnected(ComponentName arg0) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        // The adapter starts empty; history arrives later through retomarMensajes.
        adapter = new ChatAdapter(this, new ArrayList<>());
        listaMensajes.setAdapter(adapter);
        txtMensaje.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!txtMensaje.getText().toString().isEmpty()) {
                    ibtnEnviarMensaje.setVisibility(View.VISIBLE);
                    ibtnEnviarAudio.setVisibility(View.GONE);
                } else {
                    if (isAudio) {
                        ibtnEnviarMensaje.setVisibility(View.GONE);
                        ibtnEnviarAudio.setVisibility(View.VISIBLE);
                    } else {
                        ibtnEnviarMensaje.setVisibility(View.VISIBLE);
                        ibtnEnviarAudio.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Only the finger-up event is handled. Returning false leaves the gesture to the click and
        // long-click listeners, so the long press that starts a recording and the release that
        // ends it come through the same button.
        ibtnEnviarAudio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    finalizarGrabacion = true;
                    llTiempoGrabacion.setVisibility(View.GONE);
                    txtMensaje.setVisibility(View.VISIBLE);
                    // The recorder and file name are copied to locals and the field is cleared
                    // before the thread runs, so a new long press can build a fresh recorder
                    // without this thread touching it.
                    if (mediaRecorder != null) {
                        final MediaRecorder grabadora = mediaRecorder;
                        final String archivo = nombreArchivo;
                        mediaRecorder = null;
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Waits 500 ms before stopping. If stop() throws
                                    // RuntimeException, as MediaRecorder does when it captured no
                                    // valid data, the recorder is only released and no audio is
                                    // sent.
                                    Thread.sleep(500);
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                                try {
                                    grabadora.stop();
                                    grabadora.release();
                                    servicioKtaxiService.enviarAudio(archivo);
                                } catch (RuntimeException e) {
                                    grabadora.release();
                                }
                            }
                        });
                        thread.start();
                    }
                }
                return false;
            }
        });
        // BIND_AUTO_CREATE starts the service if needed; onDestroy undoes the binding.
        bindService(new Intent(this, BaseSolicitudService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Stamps the message with local time as HH:mm:ss (for example 14:05:09) and a fixed id, and
     * forwards it to the service when bound. It is always appended locally, so a message sent
     * before binding shows on screen but is not delivered.
     */
    private void enviarMensaje(String msg) {
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setId(2L);
        chatMessage.setMessage(msg);
        chatMessage.setDate(dateFormat.format(new Date()));
        chatMessage.setMe(false);
        if (servicioKtaxiService != null) {
            servicioKtaxiService.enviarMensaje(chatMessage);
        }
        displayMessage(chatMessage);
    }

    /**
     * Handles the four canned phrases and the text send button. A click on the audio button also
     * lands here but matches no branch, so recording is driven only by the long press and touch
     * listeners.
     */
    @OnClick({R.id.btnMsgEsperando, R.id.btnMsgSalgoAhora, R.id.btnMsgEstaBien, R.id.btnMsgEsperandoGracias, R.id.ibtn_enviar_mensaje, R.id.ibtn_enviar_audio})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btnMsgEsperando) {
            enviarMensaje(getString(R.string.str_estoy_esperando));
        } else if (id == R.id.btnMsgSalgoAhora) {
            enviarMensaje(getString(R.string.str_salgo_ahora));
        } else if (id == R.id.btnMsgEstaBien) {
            enviarMensaje(getString(R.string.str_esta_bien));
        } else if (id == R.id.btnMsgEsperandoGracias) {
            enviarMensaje(getString(R.string.str_gracias));
        } else if (id == R.id.ibtn_enviar_mensaje) {
            // Text is trimmed; whitespace-only input is ignored and the box is left unchanged.
            String mensaje = txtMensaje.getText().toString().trim();
            if (TextUtils.isEmpty(mensaje)) {
                return;
            }
            enviarMensaje(mensaje);
            txtMensaje.setText("");
        }
    }

    /**
     * Starts recording after the permission check. Returning false leaves the long press
     * unconsumed, so the following release also arrives as a click, which onViewClicked ignores
     * for this button.
     */
    @OnLongClick(R.id.ibtn_enviar_audio)
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.ibtn_enviar_audio) {
            verificarPermisosAudio();
        }
        return false;
    }

    /**
     * Runs on the UI thread: clears the list, adds the whole history, refreshes and jumps to the
     * last entry. The null check covers a call that arrives before onCreate has built the adapter.
     */
    @Override
    public void retomarMensajes(final ArrayList<ChatMessage> chatHistory) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.clear();
                    adapter.add(chatHistory);
                    adapter.notifyDataSetChanged();
                    scroll();
                }
            }
        });
    }

    /**
     * Stores the mode for the text watcher and swaps the two buttons at once, whatever the box
     * holds at that moment.
     */
    @Override
    public void activarAudio(final boolean estado) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isAudio = estado;
                if (estado) {
                    ibtnEnviarMensaje.setVisibility(View.GONE);
                    ibtnEnviarAudio.setVisibility(View.VISIBLE);
                } else {
                    ibtnEnviarMensaje.setVisibility(View.VISIBLE);
                    ibtnEnviarAudio.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean isActive() {
        return isActive;
    }

    /**
     * Asks for the history again on return when already bound. The first resume normally comes
     * before the connection, and onServiceConnected makes that request instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (servicioKtaxiService != null) {
            servicioKtaxiService.retomarMensajes();
        }
        isActive = true;
    }

    /**
     * isActive() reports false from a pause on; the chat closes once it is no longer visible (a
     * permission prompt only pauses it).
     */
    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
    }

    /**
     * Stopping finishes the activity, so onDestroy follows and releases the recorder and the
     * binding.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }

    /**
     * Ends the timer loop and stops the recorder if one is still set, logging a failed stop but
     * releasing either way, then unbinds. A recording still running here is discarded, not sent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        finalizarGrabacion = true;
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                Log.e("ChatActivity", "onDestroy", e);
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (mConnection != null) {
            unbindService(mConnection);
        }
    }

    /**
     * Back finishes the activity. Every key returns true, so all key presses are consumed here and
     * none reach the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return true;
    }

    /**
     * Request code 1 is the one onRequestPermissionsResult matches. When permission is missing,
     * only the request is made and this long press records nothing.
     */
    private void verificarPermisosAudio() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        } else {
            grabarAudio();
        }
    }

    /**
     * The name from UtilStream is kept in nombreArchivo for the upload, while the recorder writes
     * to that name inside the app's private files directory.
     */
    private void grabarAudio() {
        nombreArchivo = UtilStream.getNameFile();
        iniciarCronometroGrabacion();
        recordAudio(getFilesDir().getAbsolutePath() + "/" + nombreArchivo);
    }

    /**
     * Resets the flag and counter, swaps the text box for the timer panel and starts a thread that
     * ticks once a second until finalizarGrabacion is set. Each tick posts to the UI thread, which
     * shows the count (00:01 first), increments it and blinks the microphone icon between VISIBLE
     * and INVISIBLE.
     */
    private void iniciarCronometroGrabacion() {
        finalizarGrabacion = false;
        tiempoGrabacion = 1;
        llTiempoGrabacion.setVisibility(View.VISIBLE);
        txtMensaje.setVisibility(View.GONE);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!finalizarGrabacion) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvTiempoGrabacion.setText(intToTime(tiempoGrabacion));
                            tiempoGrabacion++;
                            if (ivMicrofono.getVisibility() == View.VISIBLE) {
                                ivMicrofono.setVisibility(View.INVISIBLE);
                            } else {
                                ivMicrofono.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Log.e("ChatActivity", "onCreate", e);
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Formats seconds as two-digit mm:ss. For example, 75 gives minutos 1 and segundos 15, so the
     * result is 01:15. Minutes do not wrap, so 6000 gives 100:00.
     */
    private String intToTime(int duracion) {
        String tiempo;
        String aux;
        int minutos = (duracion / 60);
        aux = (minutos < 10) ? "0" + minutos : "" + minutos;
        tiempo = aux + ":";
        int segundos = (duracion % 60);
        aux = (segundos < 10) ? "0" + segundos : "" + segundos;
        tiempo += aux;
        return tiempo;
    }

    /**
     * Any previous recorder is stopped and released first. The new one is set up in the order
     * MediaRecorder needs: source, output format, encoder settings, output file, then prepare and
     * start. On any failure the partial recorder is released and the timer and panel are reverted,
     * so the text box shows again.
     */
    public void recordAudio(String name) {
        if (mediaRecorder != null) {
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        try {
            // media recorder
            mediaRecorder = new MediaRecorder();
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.MediaColumns.TITLE, name);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            mediaRecorder.setAudioSamplingRate(8000);
            mediaRecorder.setAudioEncodingBitRate(128);
            mediaRecorder.setOutputFile(name);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            finalizarGrabacion = true;
            llTiempoGrabacion.setVisibility(View.GONE);
            txtMensaje.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends one message, refreshes the list and scrolls to it; only outgoing messages take this
     * path.
     */
    private void displayMessage(ChatMessage message) {
        adapter.add(message);
        adapter.notifyDataSetChanged();
        scroll();
    }

    /**
     * Selects the last row; with an empty list the position passed is -1.
     */
    private void scroll() {
        if (listaMensajes != null) {
            listaMensajes.setSelection(listaMensajes.getCount() - 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            }
        }
    }
}
