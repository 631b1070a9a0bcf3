/*
 * Wires ChatActivity's views and click handlers from a root view. Each required view is looked up
 * by id and cast into the activity's fields, and the buttons get listeners that forward to
 * onViewClicked; the audio button also forwards long presses to onLongClick. Views that carry
 * listeners are kept in fields so unbind can detach them. unbind clears the view fields and those
 * listeners, and it can succeed only once.
 */
package com.solnevel.ktxcore.modulos.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnevel.ktxcore.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ChatActivity target;

  private View viewBtnMsgEsperandoGracias;

  private View viewIbtnEnviarAudio;

  private View viewIbtnEnviarMensaje;

  private View viewBtnMsgEsperando;

  private View viewBtnMsgSalgoAhora;

  private View viewBtnMsgEstaBien;

  /**
   * Binds against the window's decor view, so setContentView must run first, as
   * ChatActivity.onCreate does before ButterKnife.bind.
   */
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is absent from the layout or
    // has another view type, so the layout and the fields must stay in step.
    target.listaMensajes = Utils.findRequiredViewAsType(source, R.id.listaMensajes, "field 'listaMensajes'", ListView.class);
    target.txtMensaje = Utils.findRequiredViewAsType(source, R.id.txtMensaje, "field 'txtMensaje'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ibtn_enviar_audio, "field 'ibtnEnviarAudio', method 'onViewClicked', and method 'onLongClick'");
    target.ibtnEnviarAudio = Utils.castView(view, R.id.ibtn_enviar_audio, "field 'ibtnEnviarAudio'", ImageButton.class);
    viewIbtnEnviarAudio = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Passes back the activity's result, which is false, so the long press is not consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_enviar_mensaje, "field 'ibtnEnviarMensaje' and method 'onViewClicked'");
    target.ibtnEnviarMensaje = Utils.castView(view, R.id.ibtn_enviar_mensaje, "field 'ibtnEnviarMensaje'", ImageButton.class);
    viewIbtnEnviarMensaje = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTiempoGrabacion = Utils.findRequiredViewAsType(source, R.id.llTiempoGrabacion, "field 'llTiempoGrabacion'", LinearLayout.class);
    target.tvTiempoGrabacion = Utils.findRequiredViewAsType(source, R.id.tvTiempoGrabacion, "field 'tvTiempoGrabacion'", TextView.class);
    target.ivMicrofono = Utils.findRequiredViewAsType(source, R.id.ivMicrofono, "field 'ivMicrofono'", ImageView.class);
    // The canned-phrase buttons have no field in the activity; they are looked up only to attach
    // the click forwarder.
    view = Utils.findRequiredView(source, R.id.btnMsgEsperando, "method 'onViewClicked'");
    viewBtnMsgEsperando = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMsgSalgoAhora, "method 'onViewClicked'");
    viewBtnMsgSalgoAhora = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMsgEstaBien, "method 'onViewClicked'");
    viewBtnMsgEstaBien = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMsgEsperandoGracias, "method 'onViewClicked'");
    viewBtnMsgEsperandoGracias = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw before it reaches the fields that are already
   * null.
   */
  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listaMensajes = null;
    target.txtMensaje = null;
    target.ibtnEnviarAudio = null;
    target.ibtnEnviarMensaje = null;
    target.llTiempoGrabacion = null;
    target.tvTiempoGrabacion = null;
    target.ivMicrofono = null;

    // Detaching the listeners stops these views from holding references back to the activity.
    viewIbtnEnviarAudio.setOnClickListener(null);
    viewIbtnEnviarAudio.setOnLongClickListener(null);
    viewIbtnEnviarAudio = null;
    viewIbtnEnviarMensaje.setOnClickListener(null);
    viewIbtnEnviarMensaje = null;
    viewBtnMsgEsperando.setOnClickListener(null);
    viewBtnMsgEsperando = null;
    viewBtnMsgSalgoAhora.setOnClickListener(null);
    viewBtnMsgSalgoAhora = null;
    viewBtnMsgEstaBien.setOnClickListener(null);
    viewBtnMsgEstaBien = null;
    viewBtnMsgEsperandoGracias.setOnClickListener(null);
    viewBtnMsgEsperandoGracias = null;
  }
}
