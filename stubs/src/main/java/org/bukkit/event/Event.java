// Stand-in for the Bukkit server API, not the real server.
package org.bukkit.event;

/**
 * An event carries what its maker put in it. Every event holds the cancelled flag, but only a
 * Cancellable event is one that can be cancelled.
 */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    public HandlerList getHandlers() {
        return new HandlerList();
    }
}
