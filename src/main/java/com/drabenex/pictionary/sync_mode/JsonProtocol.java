/*
 * Converts between socket text frames and Packets using a JSON envelope of event name, payload
 * object and sender id. Inbound, the sender id is copied into the payload and a status-update
 * event is replaced by the payload's status value. Outbound, sender_id is pulled back out of the
 * payload into the envelope. Binary frames are refused in both directions.
 */
package com.drabenex.pictionary.sync_mode;

import com.drabenex.socket.Packet;
import com.drabenex.socket.Protocol;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("UnusedDeclaration")
public class JsonProtocol implements Protocol {

  private static final String EMPTY_JSON_AS_STRING = "{}";
  private static final String EMPTY_STRING = "";

  private static final String GENERAL_CHANNEL = "*";
  private static final String EVENT_KEY = "event";
  private static final String PAYLOAD_KEY = "payload";
  private static final String SENDER_ID_KEY = "sender_id";

  public String version() {
    return "0.1";
  }

  @Override
  public Packet<String> adaptString(String txtPacket) throws Exception {
    if (txtPacket == null)
      throw new IllegalStateException("Invalid data");

    // An empty frame becomes "{}", which yields a packet on the general channel "*" with payload
    // "{}".
    if (EMPTY_STRING.equals(txtPacket))
      txtPacket = EMPTY_JSON_AS_STRING;

    Proto proto;

    try {
      proto = new Gson().fromJson(txtPacket, Proto.class);
      
      if (proto.payload == null)
        proto.payload = new JsonObject();
    }
    catch (Exception ex) {
      // Malformed JSON and other parse errors all surface as IllegalStateException.
      throw new IllegalStateException(ex);
    }
    
    if (proto.sender_id != null)
      proto.payload.addProperty(SENDER_ID_KEY, proto.sender_id);
    
    // A missing or empty event maps to the general channel.
    String event = proto.event != null && proto.event.length() > 0 ? proto.event : GENERAL_CHANNEL;

    // filter updates
    if (SyncMode.EVENT_UPDATE.equals(event)) {

      JsonElement status = proto.payload.get("status");
      // For example, GAME_STATUS_UPDATE with payload {"status":"FINISHED","result":"TIMEOUT"}
      // becomes event FINISHED with payload {"result":"TIMEOUT"}.
      event = status.getAsString();

      proto.payload.remove("status");
    }

    String payloadAsStr = proto.payload != null ? proto.payload.toString() : "";
    return new Packet<String>(Packet.Type.EVENT, event, payloadAsStr);
  }

  @Override
  public Packet<byte[]> adaptBinary(byte[] binPacket) throws Exception {
    throw new RuntimeException("binary not supported");
  }


  @Override
  public String adaptTextPacket(Packet<String> packet) throws Exception {
    String payloadAsJson = packet.getPayload();
    // The general channel goes back out as an empty event string, mirroring the inbound mapping.
    String event = GENERAL_CHANNEL.equals(packet.getEvent()) ? "" : packet.getEvent();

    JsonObject payload = new JsonParser().parse(payloadAsJson).getAsJsonObject();
    JsonElement senderAsElement = payload.get(SENDER_ID_KEY);

    String sender_id = senderAsElement != null ? senderAsElement.getAsString() : "";

    // The sender id travels in the envelope rather than the payload; when absent it is sent as an
    // empty string.
    payload.remove(SENDER_ID_KEY);

    return new Gson().toJson(new Proto(event, sender_id, payload));
  }


  @Override
  public byte[] adaptBinaryPacket(Packet<byte[]> packet) throws Exception {
    throw new RuntimeException("binary not supported");
  }

  protected static class Proto {

    @SerializedName(EVENT_KEY)
    String event;

    @SerializedName(PAYLOAD_KEY)
    JsonObject payload;

    @SerializedName(SENDER_ID_KEY)
    String sender_id;


    Proto(String event, String sender_id, JsonObject payload) {
      this.event = event;
      this.payload = payload;
      this.sender_id = sender_id;
    }

  }
}
