package com.solnevel.ktxcore.sdk.interfaces;

import com.solnevel.ktxcore.data.models.ChatMessage;

import java.util.ArrayList;

/**
 * The chat screen as the request service sees it: it is handed the conversation so far and told
 * whether voice messages may be sent.
 */
public interface ChatListener {

    void retomarMensajes(ArrayList<ChatMessage> chatHistory);

    void activarAudio(boolean estado);

    boolean isActive();
}
