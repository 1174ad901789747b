// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.level.GameType;

/**
 * Here the ender chest is a string list, not Minecraft's item container.
 */
public record ServerPlayer(UUID getUUID, List<String> getEnderChestInventory, GameType gameMode) {}
