package com.galsaza.view.pagesmsccontent.rhapsody;

// Shows the first three playlists in turn, switching every five seconds.
final class ArtworkRotator extends Thread {

  /**
   * Swaps the featured playlist every five seconds until stopRotation is called.
   */
  final RhapsodyMainFragment owner;
  private volatile boolean running;

  ArtworkRotator(RhapsodyMainFragment owner) {
    this.running = true;
    this.owner = owner;
  }

  public final void stopRotation() {
    this.running = false;
  }

  @Override
  public final void run() {
    super.run();
    int count = 0;
    // If playlists is null, the loop keeps polling without sleeping until a list arrives.
    while (this.running) {
      if (this.owner.playlists != null && !this.owner.playlists.isEmpty()) {
        // count % 3 cycles the indexes 0, 1, 2, 0, and so on, limited to the entries the list
        // has.
        this.owner.selectedPlaylist =
            this.owner.playlists.get(count % Math.min(3, this.owner.playlists.size()));
        // The view update is posted to the handler instead of run on this thread.
        this.owner.handler.post(new ArtworkUpdater(this));
        try {
          Thread.sleep(5000L);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        count++;
      }
    }
  }

}
