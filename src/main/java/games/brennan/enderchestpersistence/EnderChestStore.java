/*
 * Keeps each player's ender chest contents per game mode in memory, loading a player's map lazily
 * from a UUID-named serialized file on first use. swapGameMode saves the chest under the current
 * mode, then loads the target mode's; flush writes a map back to disk and evict drops it without
 * writing.
 */
package games.brennan.enderchestpersistence;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

public final class EnderChestStore {

    private static final Map<UUID, Map<GameType, List<String>>> PLAYERS = new HashMap<>();

    private EnderChestStore() {}

    public static void restore(final ServerPlayer player) {
        Optional.ofNullable(chests(player.getUUID()).get(player.gameMode())).ifPresent(items -> replace(player, items));
    }

    public static void swapGameMode(final ServerPlayer player, final GameType newGameMode) {
        // save keys by player.gameMode(), so this must run while the player still reports the old
        // mode.
        save(player);
        // A mode never saved yields an empty chest.
        replace(player, chests(player.getUUID()).getOrDefault(newGameMode, List.of()));
    }

    public static void save(final ServerPlayer player) {
        chests(player.getUUID()).put(player.gameMode(), new ArrayList<>(player.getEnderChestInventory()));
    }

    public static void flush(final UUID uuid) {
        // Relative path: the file is written to the working directory.
        try (ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(uuid + ".enderchest"))) {
            output.writeObject(chests(uuid));
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    public static void evict(final UUID uuid) {
        PLAYERS.remove(uuid);
    }

    public static void flushAll() {
        PLAYERS.keySet().forEach(EnderChestStore::flush);
    }

    @SuppressWarnings("unchecked")
    private static Map<GameType, List<String>> chests(final UUID uuid) {
        return PLAYERS.computeIfAbsent(uuid, key -> {
            try (ObjectInputStream input = new ObjectInputStream(Files.newInputStream(Path.of(key + ".enderchest")))) {
                return (Map<GameType, List<String>>) input.readObject();
            } catch (NoSuchFileException exception) {
                return new HashMap<>();
            } catch (Exception exception) {
                throw new IllegalStateException(exception);
            }
        });
    }

    private static void replace(final ServerPlayer player, final List<String> items) {
        player.getEnderChestInventory().clear();
        player.getEnderChestInventory().addAll(items);
    }
}
