/*
 * Creates a Socket.IO client socket for the server URL loaded through UrlManager. It uses secure,
 * websocket-only transport, a fresh manager on each call and automatic reconnection. The hostname
 * verifier installed here is a static IO default that delegates each check to HttpsURLConnection's
 * default verifier.
 */
package com.solnevel.ktxcore.sdk.socket;

import android.content.Context;

import com.solnevel.ktxcore.sdk.urls.UrlManager;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URISyntaxException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class SocketConfig {

    public Socket getSocket(Context context) throws URISyntaxException {
        IO.Options options = new IO.Options();
        options.secure = true;
        options.forceNew = true;
        options.transports = new String[]{"websocket"};
        IO.setDefaultHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        Socket socket = IO.socket(new UrlManager(context).load().getUrlServer(), options);
        socket.io().reconnection(true);
        return socket;
    }
}
