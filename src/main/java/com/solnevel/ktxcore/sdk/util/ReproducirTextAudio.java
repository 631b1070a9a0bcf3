package com.solnevel.ktxcore.sdk.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Reads notices aloud in Spanish (e.g. that the client has boarded) with the device's speech
 * engine.
 */
public class ReproducirTextAudio {

    private final TextToSpeech textToSpeech;

    public ReproducirTextAudio(Context context) {
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(new Locale("es"));
                }
            }
        });
    }

    public void speak(String texto) {
        textToSpeech.speak(texto, TextToSpeech.QUEUE_ADD, null, texto);
    }

    /** Stops speaking and frees the engine. */
    public void terminarProceso() {
        textToSpeech.stop();
        textToSpeech.shutdown();
    }
}
