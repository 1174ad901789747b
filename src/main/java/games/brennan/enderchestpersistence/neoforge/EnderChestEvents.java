/*
 * Connects NeoForge player and server lifecycle events to EnderChestStore. Login restores a
 * player's stored ender chest, an uncancelled game mode change swaps it for the new mode, logout
 * calls save, flush and evict in that order, and server stopping calls flushAll. Every handler is
 * static and shares state only through EnderChestStore.
 */
package games.brennan.enderchestpersistence.neoforge;

import games.brennan.enderchestpersistence.EnderChestStore;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

@EventBusSubscriber(modid = "enderchestpersistence")
public final class EnderChestEvents {

    private EnderChestEvents() {}

    @SubscribeEvent
    public static void onPlayerLogin(final PlayerEvent.PlayerLoggedInEvent event) {
        // Only ServerPlayer instances are handled, so events for any other player type pass
        // through untouched.
        if (event.getEntity() instanceof ServerPlayer player) {
            EnderChestStore.restore(player);
        }
    }

    // Low priority so that cancellations by other listeners are seen before swapping.
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onPlayerChangeGameMode(final PlayerEvent.PlayerChangeGameModeEvent event) {
        if (event.isCanceled()) {
            return;
        }
        if (event.getEntity() instanceof ServerPlayer player) {
            EnderChestStore.swapGameMode(player, event.getNewGameMode());
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(final PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // The UUID is read once up front so that flush and evict both receive the same key.
            UUID uuid = player.getUUID();
            // Save runs first so that flush and evict act on the player's current contents.
            EnderChestStore.save(player);
            EnderChestStore.flush(uuid);
            EnderChestStore.evict(uuid);
        }
    }

    @SubscribeEvent
    public static void onServerStopping(final ServerStoppingEvent event) {
        EnderChestStore.flushAll();
    }
}
