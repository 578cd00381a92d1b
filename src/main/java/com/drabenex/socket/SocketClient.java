package com.drabenex.socket;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * A web socket to one real-time room. Incoming text frames are adapted by the protocol and handed,
 * on the main thread, to the listeners of their event and of the general channel "*". A failed or
 * closed socket is reported as the DISCONNECTED event.
 */
public class SocketClient {

    public static final String ALL_EVENTS = "*";
    public static final String EVENT_DISCONNECTED = "DISCONNECTED";

    public interface Listener {
        void onPacket(Packet<String> packet);
    }

    private final OkHttpClient httpClient;
    private final Protocol protocol;
    private final Gson gson = new Gson();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Map<String, List<Listener>> listeners = new HashMap<>();
    private WebSocket socket;

    public SocketClient(OkHttpClient httpClient, Protocol protocol) {
        this.httpClient = httpClient;
        this.protocol = protocol;
    }

    public void connect(String url) {
        disconnect();
        socket = httpClient.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                try {
                    dispatch(protocol.adaptString(text));
                } catch (Exception e) {
                    // A frame the protocol cannot read is dropped.
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // The server's close is answered, after which onClosed follows.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                onDisconnected(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                onDisconnected(webSocket);
            }
        });
    }

    private void onDisconnected(WebSocket webSocket) {
        // A socket replaced by connect or closed by disconnect reports nothing.
        if (webSocket == socket) {
            socket = null;
            dispatch(new Packet<>(Packet.Type.EVENT, EVENT_DISCONNECTED, "{}"));
        }
    }

    public boolean isConnected() {
        return socket != null;
    }

    /**
     * Sends the payload, written as a JSON object, under the event; false when not connected.
     */
    public boolean send(String event, Object payload) {
        if (socket == null) {
            return false;
        }
        try {
            return socket.send(protocol.adaptTextPacket(new Packet<>(Packet.Type.EVENT, event, gson.toJson(payload))));
        } catch (Exception e) {
            return false;
        }
    }

    public void disconnect() {
        WebSocket closing = socket;
        socket = null;
        if (closing != null) {
            closing.close(1000, null);
        }
    }

    public synchronized void on(String event, Listener listener) {
        List<Listener> eventListeners = listeners.get(event);
        if (eventListeners == null) {
            eventListeners = new ArrayList<>();
            listeners.put(event, eventListeners);
        }
        eventListeners.add(listener);
    }

    public synchronized void off(Listener listener) {
        for (List<Listener> eventListeners : listeners.values()) {
            eventListeners.remove(listener);
        }
    }

    /**
     * Reads a packet's payload into one of the SyncMode data classes.
     */
    public <T> T read(Packet<String> packet, Class<T> type) {
        return gson.fromJson(packet.getPayload(), type);
    }

    private void dispatch(Packet<String> packet) {
        mainThread.post(() -> {
            for (Listener listener : listenersOf(packet.getEvent())) {
                listener.onPacket(packet);
            }
        });
    }

    private synchronized List<Listener> listenersOf(String event) {
        List<Listener> found = new ArrayList<>();
        if (listeners.containsKey(event)) {
            found.addAll(listeners.get(event));
        }
        if (!ALL_EVENTS.equals(event) && listeners.containsKey(ALL_EVENTS)) {
            found.addAll(listeners.get(ALL_EVENTS));
        }
        return found;
    }
}
