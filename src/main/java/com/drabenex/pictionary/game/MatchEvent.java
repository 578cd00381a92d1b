/*
 * Holds one immutable, serializable match event made of a type string, a timestamp, a player id
 * and a score. Its predicates classify the event by comparing the type against fixed strings.
 */
package com.drabenex.pictionary.game;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class MatchEvent implements Serializable {

   private final String type;
   private final long timestamp;
   private final int playerId;
   private final int score;

   public MatchEvent(String type, long timestamp, int playerId, int score) {
      Intrinsics.checkParameterIsNotNull(type, "type");
      this.type = type;
      this.timestamp = timestamp;
      this.playerId = playerId;
      this.score = score;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final int getPlayerId() {
      return this.playerId;
   }

   public final int getScore() {
      return this.score;
   }

   // True for guessed events as well as missed ones.
   public final boolean isMissed() {
      return this.isGuessed() || Intrinsics.areEqual("MISSED", this.type);
   }

   public final boolean isGuessed() {
      // The comparison is exact and case-sensitive, so any other spelling of the type, such as a
      // lowercase one, yields false.
      return Intrinsics.areEqual("GUESSED", this.type);
   }
}
