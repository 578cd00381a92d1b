/*
 * Tracks per-step state for a drawing id: an active flag, a limit, and running hit and miss
 * counts, which start at false and zero.
 */
package com.drabenex.pictionary.speedguess.model;

import java.io.Serializable;

public final class RoundCounter implements Serializable {

   private final long id;
   private int limit;
   private int hits;
   private int misses;
   private boolean active;

   public RoundCounter(long id, int limit) {
      this.id = id;
      this.limit = limit;
   }

   public final long getId() {
      return this.id;
   }

   public final int getLimit() {
      return this.limit;
   }

   public final int getHits() {
      return this.hits;
   }

   public final int getMisses() {
      return this.misses;
   }

   public final boolean isActive() {
      return this.active;
   }

   /**
    * Activates the counter and replaces the limit given at construction; stop clears only the flag
    * and keeps the new limit and the counts.
    */
   public final void start(int time) {
      this.active = true;
      this.limit = time;
   }

   public final void stop() {
      this.active = false;
   }

   public final void addHit() {
      ++this.hits;
   }

   public final void addMiss() {
      ++this.misses;
   }
}
