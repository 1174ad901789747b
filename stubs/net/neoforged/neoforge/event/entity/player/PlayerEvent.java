// Stand-in for NeoForge's player events.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.level.GameType;

public interface PlayerEvent {
    record PlayerLoggedInEvent(Object getEntity) {}
    record PlayerLoggedOutEvent(Object getEntity) {}
    /**
     * Here isCanceled is fixed at construction, whereas NeoForge's event can be canceled by a
     * listener.
     */
    record PlayerChangeGameModeEvent(Object getEntity, GameType getNewGameMode, boolean isCanceled) {}
}
