// Stand-in for Minecraft's MinecraftServer: the overworld, recipes, commands and the queue of server tasks.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.WorldStorage;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final RecipeManager recipeManager = new RecipeManager();
    private final Commands commands = new Commands();
    private final ServerLevel overworld;
    private final Path worldFolder;

    public MinecraftServer(Path worldFolder, WorldStorage storage) {
        this.worldFolder = worldFolder;
        this.overworld = new ServerLevel(this, storage, new DimensionDataStorage(worldFolder.resolve("data")));
    }

    public ServerLevel overworld() { return overworld; }

    public Path getWorldFolder() { return worldFolder; }

    public RecipeManager getRecipeManager() { return recipeManager; }

    public Commands getCommands() { return commands; }

    /** Queues a task for the server thread; the host runs the queue after each action, as a tick would. */
    public void execute(Runnable task) { tasks.add(task); }

    public void runAllTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) task.run();
    }

    public void saveAll() { overworld.getDataStorage().saveAll(); }
}
